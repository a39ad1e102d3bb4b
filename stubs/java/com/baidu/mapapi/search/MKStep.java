/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.search;

/**
 * One instruction of a route.
 */
public class MKStep {
    private final String content;

    public MKStep(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
