/*
 * Static shortcuts that open the dialer with a number, view a URL through ACTION_VIEW, or put text
 * on the system clipboard.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentHelper {

    public static void dial(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text serves as both clip label and content.
        ClipData clipData = ClipData.newPlainText(text, text);
        cm.setPrimaryClip(clipData);
    }

}
