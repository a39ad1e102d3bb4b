/*
 * Opens the social-share panel for one piece of content through a single static Umeng share
 * service. share() first writes WeChat, Moments, QZone and QQ content onto that service. It then
 * registers the WeChat and QQ handlers with the activity, sets the panel's platform list and opens
 * the panel. Every call uses the same service, so each share replaces the content and handlers set
 * by the previous one.
 */
package com.calmeren.childfun.util;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {
    /**
     * Created once when the class loads and reused by every share() call.
     */
    private static UMSocialService shareController = UMServiceFactory.getUMSocialService("com.umeng.share");

    private static void setupWeixin(Activity activity){

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(activity,"YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(activity,"YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        // setToCircle(true) makes this second handler serve Moments rather than a chat.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    public static void share(Activity activity,String shareContent, String shareUrl, String thumb, String title) {
        prepareShareContent(activity, shareContent, shareUrl, thumb, title);
        setupWeixin(activity);
        setupQq(activity);
        // The panel lists eight platforms; this class prepares content and handlers only for
        // WeChat, Moments, QQ and QZone.
        shareController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.RENREN);
        // Opens the panel over the given activity once all content and handlers are in place.
        shareController.openShare(activity,false);
    }
    private static void setupQq(Activity activity) {
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
        // The QQ and QZone handlers use the same app id and key pair.
        qqSsoHandler.addToSocialSDK();

        // 添加QQ空间支持
        QZoneSsoHandler umQzoneSsoHandler = new QZoneSsoHandler(activity,"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        umQzoneSsoHandler.addToSocialSDK();
    }

    /**
     * Every platform receives the same text, title and target URL.
     */
    private static void prepareShareContent(Activity activity,String shareContent, String shareUrl, String thumb, String title) {
        // The one image built from thumb goes to WeChat, Moments and QZone; the QQ content below
        // gets no image.
        UMImage share_img = new UMImage(activity, thumb);
        // 设置分享微信内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(shareContent);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(shareUrl);
        weixinContent.setShareMedia(share_img);
        shareController.setShareMedia(weixinContent);

        // 设置朋友圈分享的内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(shareContent);
        circleMedia.setTitle(title);
        circleMedia.setShareMedia(share_img);
        circleMedia.setTargetUrl(shareUrl);
        shareController.setShareMedia(circleMedia);

        // 设置QQ空间分享内容
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(shareContent);
        qzone.setTargetUrl(shareUrl);
        qzone.setTitle(title);
        qzone.setShareMedia(share_img);
        shareController.setShareMedia(qzone);

        // 设置QQ分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle(title);
        qqShareContent.setTargetUrl(shareUrl);
        shareController.setShareMedia(qqShareContent);
    }
}
