/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * A start or end point of a route search.
 */
public class MKPlanNode {
    public GeoPoint pt;
    public String name;
}
