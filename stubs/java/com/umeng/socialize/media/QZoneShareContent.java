/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.media;

/**
 * Content shared to QZone.
 */
public class QZoneShareContent extends BaseShareContent {
}
