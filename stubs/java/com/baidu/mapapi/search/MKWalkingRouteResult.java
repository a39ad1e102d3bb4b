/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import java.util.List;

/**
 * The plans found by a walking search.
 */
public class MKWalkingRouteResult extends MKRouteResult<MKRoutePlan> {
    public MKWalkingRouteResult(MKPlanNode start, List<MKRoutePlan> plans) {
        super(start, plans);
    }
}
