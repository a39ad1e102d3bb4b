/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.bean;

/**
 * The share targets the app lists in the share panel.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    TENCENT,
    DOUBAN,
    RENREN
}
