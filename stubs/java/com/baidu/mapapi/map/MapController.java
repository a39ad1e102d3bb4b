/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Moves and zooms its MapView. The stand-in only records the requested centre and zoom level.
 */
public class MapController {
    private GeoPoint center;
    private int zoomLevel;

    MapController() {
    }

    /** No-op: the stand-in view has no touch handling. */
    public void enableClick(boolean enabled) {
    }

    public void setZoom(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /** For tests: the level last passed to setZoom, 0 before that. */
    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Records point as the new centre, at once. */
    public void animateTo(GeoPoint point) {
        this.center = point;
    }

    /** For tests: the point last passed to animateTo, or null. */
    public GeoPoint getCenter() {
        return center;
    }
}
