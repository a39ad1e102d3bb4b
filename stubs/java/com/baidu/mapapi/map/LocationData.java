/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

/**
 * A position in degrees and a heading, as shown by MyLocationOverlay.
 */
public class LocationData {
    public double latitude;
    public double longitude;
    public float direction;
}
