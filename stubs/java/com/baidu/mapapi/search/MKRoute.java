/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving or walking route: its length in metres and steps.
 */
public class MKRoute {
    private final int distance;
    private final List<MKStep> steps;

    public MKRoute(int distance, List<MKStep> steps) {
        this.distance = distance;
        this.steps = new ArrayList<MKStep>(steps);
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    public int getNumSteps() {
        return steps.size();
    }

    public MKStep getStep(int index) {
        return steps.get(index);
    }
}
