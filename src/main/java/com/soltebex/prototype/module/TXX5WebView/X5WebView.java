package com.soltebex.prototype.module.TXX5WebView;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The Tencent X5 web view that activity_fixed_tx_web_view.xml declares as "wv" and
 * FixedTXX5WebViewActivity drives. Without a downloaded X5 core the SDK falls back to the system
 * WebView.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
