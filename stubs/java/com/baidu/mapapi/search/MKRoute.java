/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving or walking route: its ends, length in metres and steps.
 */
public class MKRoute {
    private final GeoPoint start;
    private final GeoPoint end;
    private final int distance;
    private final List<MKStep> steps;

    public MKRoute(GeoPoint start, GeoPoint end, int distance, List<MKStep> steps) {
        this.start = start;
        this.end = end;
        this.distance = distance;
        this.steps = new ArrayList<MKStep>(steps);
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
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
