package com.soltebex.txutils.network.callback.download;

import java.io.File;

/**
 * Told on the main thread how a download ends.
 */
public abstract class DownloadCallback {
    public abstract void onSuccess(File file);

    public abstract void onError(Throwable e);
}
