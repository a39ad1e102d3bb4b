/*
 * Computes the haversine distance between two map points given in micro-degrees, on a sphere of
 * radius 6371 km.
 */
package com.calmeren.childfun.util;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class DistanceUtil {
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Great-circle distance between two points in kilometres, rounded to two decimals.
     */
    public static double distance(GeoPoint a, GeoPoint b) {
        // E6 values are micro-degrees, so dividing by 1E6 gives degrees before the conversion to
        // radians.
        double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6);
        double lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
        // Keeps two decimals: one degree of latitude gives 111.1949 km, times 100 is 11119.49,
        // which rounds to 11119 and returns 111.19.
        return Math.round(km * 100) / 100.0;
    }
}
