/*
 * Hosts a Tencent X5 web view that opens a page whose title and URL come from intent extras. The
 * newInstance overloads write extras "key_1" to "key_5". initView reads them back with defaults
 * and builds the web view with an optional progress bar, settings and two clients; initData loads
 * the URL only when it is non-empty. Back walks the web history first and otherwise blanks the
 * page and finishes. onDestroy detaches and destroys the view, then clears a static callback field
 * by reflection.
 */
package com.soltebex.prototype.module.TXX5WebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.txutils.log.Logger;

import java.lang.reflect.Field;

public class FixedTXX5WebViewActivity extends BaseTitleActivity {

    protected String pageTitle;
    protected String pageUrl;
    /**
     * Stays -1 when the intent carries no "key_5".
     */
    protected int displayMode = -1;

    protected X5WebView webView;
    protected ProgressBar progressBar;
    /**
     * Must hold its final value before initWebView runs, because the progress bar is only created
     * when this is true.
     */
    protected boolean showProgressBar = true;

    @Override
    public int getViewByXml() {
        return R.layout.activity_fixed_tx_web_view;
    }

    @Override
    protected String getTitle2() {
        // Falls back to an empty title when "key_1" was missing, so the title never becomes null.
        return TextUtils.isEmpty(pageTitle) ? "" : pageTitle;
    }

    /**
     * Sends only title and URL; initView then uses its defaults for the rest: hidden-title false,
     * progress bar true, mode -1.
     */
    public static void newInstance(Context context, String title, String url) {
        Intent intent = new Intent(context, FixedTXX5WebViewActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", url);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String title, String url, boolean isHiddenTitle) {
        Intent intent = new Intent(context, FixedTXX5WebViewActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", url);
        intent.putExtra("key_3", isHiddenTitle);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String title, String url, boolean isHiddenTitle, boolean isShowProgressBar) {
        Intent intent = new Intent(context, FixedTXX5WebViewActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", url);
        intent.putExtra("key_3", isHiddenTitle);
        intent.putExtra("key_4", isShowProgressBar);
        context.startActivity(intent);
    }

    /**
     * Does not set "key_3" or "key_4", so those fall back to false and true in initView.
     */
    public static void newInstance(Context context, String title, String url, int mode) {
        Intent intent = new Intent(context, FixedTXX5WebViewActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", url);
        intent.putExtra("key_5", mode);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Extras are read before initWebView because showProgressBar decides whether the bar gets
        // added.
        pageTitle = getIntent().getStringExtra("key_1");
        pageUrl = getIntent().getStringExtra("key_2");
        displayMode = getIntent().getIntExtra("key_5", -1);
        boolean isHiddenTitle = getIntent().getBooleanExtra("key_3", false);
        showProgressBar = getIntent().getBooleanExtra("key_4", true);

        Logger.log(pageUrl);

        initWebView();
    }

    @Override
    public void initData() {
        // A null or empty URL leaves the web view blank instead of loading anything.
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        webView.loadUrl(pageUrl);
    }

    protected void initWebView() {
        // The layout's wv view must be an X5WebView, or this cast throws ClassCastException.
        webView = (X5WebView) findViewById(R.id.wv);
        if (showProgressBar) {
            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            // Full width and 18 pixels high, added as a child of the web view itself, so the bar
            // sits inside the page area.
            progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 18));
            webView.addView(progressBar);
        }

        initWebSettings();

        webView.setWebViewClient(new FixedWebViewClient());
        webView.setWebChromeClient(new FixedChromeClient());
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebSettings() {
        // Enables JavaScript, DOM storage, zoom, wide viewport and geolocation, and points the
        // cache, database and geolocation stores at private app directories, since getDir is
        // called with mode 0.
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation",
                0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance has to run before getInstance; otherwise there is no manager to sync
        // cookies with.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onDestroy() {
        try {
            // The view is removed from its parent before destroy; any exception is caught and
            // printed, so super.onDestroy is still reached.
            if (webView != null) {
                ViewGroup parent = ((ViewGroup) webView.getParent());
                parent.removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the instance view is gone, clearing a static reference that would otherwise
        // outlive this activity.
        FixedTXX5WebViewActivity.releaseAllWebViewCallback();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, one back press moves up one page and consumes the event. On the first page
        // canGoBack is false, so the next branch blanks the page and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Replacing the content with an empty document stops the current page before finish.
            webView.loadData("", "text/html; charset=UTF-8", null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // webView is non-null from initView until onDestroy, which is the span in which these
        // lifecycle calls arrive.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    protected class FixedWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
            return false;
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    public class FixedChromeClient extends WebChromeClient {

        View customView;
        View customViewContainer;
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message,
                                 final JsResult result) {
            // The dialog is posted to the UI thread, while result.confirm() runs right away, so
            // the page's script continues without waiting for the user to tap OK.
            runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(FixedTXX5WebViewActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定", null);
                builder.show();
            });
            result.confirm();
            // The alert is fully handled here, so the default handling is skipped.
            return true;
        }

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            if (progressBar != null) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String url, String message,
                                   final JsResult result) {
            // Confirm prompts keep the default X5 handling.
            return super.onJsConfirm(webView, url, message, result);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        }

        /**
         * Calls the stored callback once and clears it, then puts customViewContainer back in the
         * parent where customView was. Nothing is done while both fields are null.
         */
        @Override
        public void onHideCustomView() {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (customView != null) {
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(customViewContainer);
            }
        }
    }

    /**
     * Uses reflection to set a static sConfigCallback field to null. Below API 16 it is reached
     * through the declared types of WebView.mWebViewCore and then mBrowserFrame; from API 16 it is
     * reached on android.webkit.BrowserFrame. Every reflection exception is caught and kept in ex,
     * so the method never throws them.
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public static void releaseAllWebViewCallback() {
        ReflectiveOperationException ex;

        if (Build.VERSION.SDK_INT < 16) {
            try {
                final Field sConfigCallback = WebView.class.getDeclaredField("mWebViewCore").getType()
                        .getDeclaredField("mBrowserFrame").getType().getDeclaredField("sConfigCallback");
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            } catch (NoSuchFieldException e) {
                ex = e;
            } catch (IllegalAccessException e) {
                ex = e;
            }
        } else {
            try {
                final Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");

                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (NoSuchFieldException e) {
                ex = e;
            } catch (ClassNotFoundException e) {
                ex = e;
            } catch (IllegalAccessException e) {
                ex = e;
            }
        }
    }
}
