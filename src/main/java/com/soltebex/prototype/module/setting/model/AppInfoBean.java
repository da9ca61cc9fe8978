/*
 * Holds the contact details shown on the about screen and reacts to taps on them: it dials the
 * phone, opens the website and copies the mpweixin account to the clipboard. Each handler does
 * nothing when its value is null or empty, and the two intent handlers share start.
 */
package com.soltebex.prototype.module.setting.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.soltebex.txutils.util.ToastUtils;

/**
 * The hospital's contact details shown on the about screen, with the handlers its links are bound
 * to: dial the phone, open the website, copy the WeChat account.
 */
public class AppInfoBean {
    private String name;
    private String logo;
    private String phone;
    private String address;
    private String mail;
    private String post_code;
    private String website;
    private String weibo;
    private String mpweixin;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getMail() {
        return mail;
    }

    public String getPost_code() {
        return post_code;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getMpweixin() {
        return mpweixin;
    }

    public void onPhoneClick(View view) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            start(view.getContext(), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    public void onWebsiteClick(View view) {
        if (!TextUtils.isEmpty(website)) {
            String url = website.startsWith("http") ? website : "http://" + website;
            start(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void onClipWechat(View view) {
        if (!TextUtils.isEmpty(mpweixin)) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled mpweixin, and the toast confirms the copy.
            clipboard.setPrimaryClip(ClipData.newPlainText("mpweixin", mpweixin));
            ToastUtils.show("公众号已复制");
        }
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK is added because the view's context need not be an activity, and starting an
        // activity from a non-activity context needs that flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
