/*
 * Stand-in for RongCloud's ImageMessage: a picture, by the URI it was picked from.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final String thumUri;
    private final String localUri;

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri == null ? null : thumUri.toString();
        this.localUri = localUri == null ? null : localUri.toString();
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public Uri getThumUri() {
        return thumUri == null ? null : Uri.parse(thumUri);
    }

    public Uri getLocalUri() {
        return localUri == null ? null : Uri.parse(localUri);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
