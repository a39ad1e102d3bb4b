/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans found by a driving search, with the nodes it was asked about.
 */
public class MKDrivingRouteResult {
    private final MKPlanNode start;
    private final MKPlanNode end;
    private final List<MKRoutePlan> plans;

    public MKDrivingRouteResult(MKPlanNode start, MKPlanNode end, List<MKRoutePlan> plans) {
        this.start = start;
        this.end = end;
        this.plans = new ArrayList<MKRoutePlan>(plans);
    }

    public MKPlanNode getStart() {
        return start;
    }

    public MKPlanNode getEnd() {
        return end;
    }

    public int getNumPlan() {
        return plans.size();
    }

    public MKRoutePlan getPlan(int index) {
        return plans.get(index);
    }
}
