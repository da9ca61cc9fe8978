/*
 * Opens a web page inside the app: start puts the title and the address in the intent, getTitle2
 * and initData read them back, and back first walks the page history.
 */
package com.soltebex.prototype.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

/**
 * A web page under a title bar: extra "key_1" is the title, "key_2" the address.
 */
public class TxWebViewActivity extends BaseTitleActivity {
    protected WebView webView;

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, TxWebViewActivity.class)
                .putExtra("key_1", title).putExtra("key_2", url));
    }

    public static void open(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    protected String getTitle2() {
        return getIntent().getStringExtra("key_1");
    }

    @Override
    public int getViewByXml() {
        return R.layout.tx_activity_webview;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        initWebView();
    }

    protected void initWebView() {
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on so that pages relying on them work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("key_2"));
    }

    @Override
    protected void onBackClick() {
        // Back first steps through the page's own history and leaves the screen only when there is
        // nothing left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackClick();
        }
    }
}
