/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Collections;

/**
 * A small offline route planner. Each search builds a one-step, straight-line route from the
 * start node to the end node, measured along the great circle, and hands it to the listener's
 * matching method before returning. If a node or its pt is missing, the listener gets a null
 * result and the error code 100 instead. Cities and the policies do not affect the result.
 */
public class MKSearch {
    /** Error passed to the listener when a node or its point is missing. */
    private static final int ERROR_NO_RESULT = 100;
    private static final double EARTH_RADIUS_METRES = 6371000.0;

    private MKSearchListener listener;

    /** Registers the listener for all later searches. Always succeeds. */
    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    /** The policy does not change the one-step route; returns 0. */
    public int setDrivingPolicy(int policy) {
        return 0;
    }

    /** The policy does not change the one-step route; returns 0. */
    public int setTransitPolicy(int policy) {
        return 0;
    }

    /** Returns 0 once the listener has been called, or -1 if there is no listener. */
    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        if (listener == null) {
            return -1;
        }
        if (!hasPoint(start) || !hasPoint(end)) {
            listener.onGetDrivingRouteResult(null, ERROR_NO_RESULT);
        } else {
            listener.onGetDrivingRouteResult(new MKDrivingRouteResult(start,
                    Collections.singletonList(planFor(start, end))), 0);
        }
        return 0;
    }

    /** Returns 0 once the listener has been called, or -1 if there is no listener. */
    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        if (listener == null) {
            return -1;
        }
        if (!hasPoint(start) || !hasPoint(end)) {
            listener.onGetWalkingRouteResult(null, ERROR_NO_RESULT);
        } else {
            listener.onGetWalkingRouteResult(new MKWalkingRouteResult(start,
                    Collections.singletonList(planFor(start, end))), 0);
        }
        return 0;
    }

    /** Returns 0 once the listener has been called, or -1 if there is no listener. */
    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        if (listener == null) {
            return -1;
        }
        if (!hasPoint(start) || !hasPoint(end)) {
            listener.onGetTransitRouteResult(null, ERROR_NO_RESULT);
        } else {
            MKTransitRoutePlan plan = new MKTransitRoutePlan(distanceMetres(start.pt, end.pt));
            listener.onGetTransitRouteResult(
                    new MKTransitRouteResult(start, Collections.singletonList(plan)), 0);
        }
        return 0;
    }

    private static boolean hasPoint(MKPlanNode node) {
        return node != null && node.pt != null;
    }

    private static MKRoutePlan planFor(MKPlanNode start, MKPlanNode end) {
        String content = "From " + label(start, "start") + " to " + label(end, "end");
        MKStep step = new MKStep(content);
        MKRoute route = new MKRoute(distanceMetres(start.pt, end.pt),
                Collections.singletonList(step));
        return new MKRoutePlan(Collections.singletonList(route));
    }

    private static String label(MKPlanNode node, String fallback) {
        return node.name != null ? node.name : fallback;
    }

    /** Great-circle (haversine) distance, rounded to whole metres. */
    static int distanceMetres(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitudeE6() / 1e6);
        double lat2 = Math.toRadians(to.getLatitudeE6() / 1e6);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((to.getLongitudeE6() - from.getLongitudeE6()) / 1e6);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (int) Math.round(EARTH_RADIUS_METRES * c);
    }
}
