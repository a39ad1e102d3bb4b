/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

/**
 * One driving or walking plan, made of one or more routes.
 */
public class MKRoutePlan {
    private final List<MKRoute> routes;

    public MKRoutePlan(List<MKRoute> routes) {
        this.routes = new ArrayList<MKRoute>(routes);
    }

    public MKRoute getRoute(int index) {
        return routes.get(index);
    }
}
