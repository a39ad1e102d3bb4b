/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

/**
 * Shows one position and heading on the map. The stand-in only keeps the data.
 */
public class MyLocationOverlay extends Overlay {
    private LocationData data;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    /** The data last passed to setData, or null. */
    public LocationData getMyLocation() {
        return data;
    }

    /** No-op: the stand-in draws nothing. */
    public void setMarker(Drawable marker) {
    }

    /** No-op: the stand-in has no compass. */
    public void disableCompass() {
    }
}
