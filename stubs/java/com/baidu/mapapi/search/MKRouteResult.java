/** Part of the stand-in for the Baidu map SDK 2.x: what the three route results share. */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans found by a route search, with the start node it was asked about.
 */
public class MKRouteResult<P> {
    private final MKPlanNode start;
    private final List<P> plans;

    MKRouteResult(MKPlanNode start, List<P> plans) {
        this.start = start;
        this.plans = new ArrayList<P>(plans);
    }

    public MKPlanNode getStart() {
        return start;
    }

    public P getPlan(int index) {
        return plans.get(index);
    }
}
