/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

/**
 * Passed to MKSearchListener; the app reads nothing from it and the stand-in never produces one.
 */
public class MKShareUrlResult {
}
