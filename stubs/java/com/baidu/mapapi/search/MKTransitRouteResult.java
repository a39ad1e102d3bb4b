/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import java.util.List;

/**
 * The plans found by a transit search.
 */
public class MKTransitRouteResult extends MKRouteResult<MKTransitRoutePlan> {
    public MKTransitRouteResult(MKPlanNode start, List<MKTransitRoutePlan> plans) {
        super(start, plans);
    }
}
