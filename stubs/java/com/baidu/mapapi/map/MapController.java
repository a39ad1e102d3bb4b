/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Moves and zooms its MapView. The stand-in only records the requested centre.
 */
public class MapController {
    private GeoPoint center;

    MapController() {
    }

    /** No-op: the stand-in view has no touch handling. */
    public void enableClick(boolean enabled) {
    }

    /** No-op: the stand-in draws no map to zoom. */
    public void setZoom(int zoomLevel) {
    }

    /** Records point as the new centre, at once. */
    public void animateTo(GeoPoint point) {
        this.center = point;
    }
}
