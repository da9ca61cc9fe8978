package com.soltebex.txutils.imageloader;

/**
 * The loader of the older screens; it loads as {@link ImageLoader} does.
 */
public class TxImageLoader extends ImageLoader {
    private static final TxImageLoader instance = new TxImageLoader();

    public static TxImageLoader getInstance() {
        return instance;
    }
}
