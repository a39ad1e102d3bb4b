/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

/**
 * One public transport plan and its length in metres.
 */
public class MKTransitRoutePlan {
    private final int distance;

    public MKTransitRoutePlan(int distance) {
        this.distance = distance;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }
}
