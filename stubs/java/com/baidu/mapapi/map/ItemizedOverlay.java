/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

/**
 * An overlay of markers supplied by the subclass through createItem and size. The constructor
 * calls neither, so subclasses may fill their items afterwards.
 */
public abstract class ItemizedOverlay extends Overlay {
    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    protected abstract OverlayItem createItem(int index);

    public abstract int size();

    /** Called when item index is tapped; returns whether the tap was handled. */
    public boolean onTap(int index) {
        return false;
    }
}
