package com.soltebex.txutils.network.callback.download;

import java.io.File;

/**
 * Told on the main thread how a download ends.
 */
public abstract class DownloadCallback {
    /** How far the download is: percent of total bytes, -1 where the size is unknown. */
    public void onProgress(int percent, long total) {
    }

    public abstract void onSuccess(File file);

    public abstract void onError(Throwable e);
}
