/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view that draws nothing. It keeps the overlays and the one controller so callers can
 * read back what was put on the map.
 */
public class MapView extends View {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController();

    public MapView(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The live, mutable list of overlays. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    /** No-op: the stand-in shows no zoom buttons. */
    public void setBuiltInZoomControls(boolean enabled) {
    }

    public void refresh() {
        invalidate();
    }

    /** Drops all overlays. */
    public void destroy() {
        overlays.clear();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** No-op: the stand-in has no map state worth saving. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** No-op, see onSaveInstanceState(Bundle). */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
