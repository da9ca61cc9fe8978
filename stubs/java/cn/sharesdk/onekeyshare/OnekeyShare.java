/*
 * Stand-in for ShareSDK's OnekeyShare (no registry serves ShareSDK; the real one talks to the
 * social platforms): show hands a plain ACTION_SEND share (title as subject; the text, then the
 * link, as text) to the system's share sheet, no network. The callback hears onComplete once the
 * system has taken the share, onError when no application can take it.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    /**
     * The system share sheet never signs in to a platform: nothing to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        String title = (String) params.get("title");
        String text = (String) params.get("text");
        String link = (String) (params.get("url") != null ? params.get("url") : params.get("titleUrl"));
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(link)) {
            body.append(body.length() > 0 ? "\n" : "").append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Platform platform = new Platform("System");
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, Platform.ACTION_SHARE, e);
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>(params));
        }
    }
}
