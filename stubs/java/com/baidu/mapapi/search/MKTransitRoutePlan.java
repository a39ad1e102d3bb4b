/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * One public transport plan: its ends and length in metres.
 */
public class MKTransitRoutePlan {
    private final GeoPoint start;
    private final GeoPoint end;
    private final int distance;

    public MKTransitRoutePlan(GeoPoint start, GeoPoint end, int distance) {
        this.start = start;
        this.end = end;
        this.distance = distance;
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
}
