/*
 * Opens the ShareSDK one-key share panel with a title, links, text, image, comment and site
 * details. The shorter overloads chain into the nine-argument version, each supplying a default.
 * The one-argument form uses the fixed promotion texts and image. A missing url reuses titleUrl, a
 * missing comment becomes an empty string, and the site name and URL fall back to the company
 * constants.
 */
package com.soltebex.prototype.baselibrary.utils;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtils {

    public static final String NAME_COMPANY = "示例公司";


    public static final String URL_TXBY = "http://www.sample-company.example";


    public static final String SHARE_TITLE = "下载公众版App，做健康达人";
    public static final String SHARE_TEXT = "公众版APP方便的一键预约挂号，就诊随访全程呵护您的健康";
    public static final String SHARE_IMAGE_URL = "http://www.sample-company.example/pic/logo-web.jpg";
    public static final String SHARE_TITLE_URL = "http://www.sample-company.example";

    public static void showShare(Context context) {
        // Passes URL_TXBY as the share url while SHARE_TITLE_URL is the title link. The empty
        // comment and company site defaults are then added through the six-argument overload.
        showShare(context, SHARE_TITLE, SHARE_TITLE_URL, SHARE_TEXT, SHARE_IMAGE_URL, URL_TXBY);
    }

    public static void showShare(Context context, String title, String titleUrl, String text, String imageUrl, String url, String comment, String site, String siteUrl) {
        // A new OnekeyShare is built on each call, so no settings carry over between shares.
        final OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(titleUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // 微信和易信不会显示此内容
        oks.setImageUrl(imageUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(comment);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(site);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(siteUrl);

        // 启动分享GUI
        oks.show(context);
    }

    public static void showShare(Context context, String title, String titleUrl, String text, String imageUrl, String url, String comment) {
        // Fills the site name and site URL with NAME_COMPANY and URL_TXBY.
        showShare(context, title, titleUrl, text, imageUrl, url, comment, NAME_COMPANY, URL_TXBY);
    }

    public static void showShare(Context context, String title, String titleUrl, String text, String imageUrl, String url) {
        showShare(context, title, titleUrl, text, imageUrl, url, "");
    }

    /**
     * With no separate url given, the title link is also used as the url.
     */
    public static void showShare(Context context, String title, String titleUrl, String text, String imageUrl) {
        showShare(context, title, titleUrl, text, imageUrl, titleUrl);
    }

}
