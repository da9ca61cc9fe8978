/*
 * Hosts a WebView supplied by a subclass and configures it for JavaScript, DOM storage, zoom and
 * no caching, keeping every link inside the same view. When the page asks for full-screen video,
 * its view is placed in a black, touch-absorbing container on top of the window decor, and the
 * window switches to full screen and landscape. The video is removed again on back or when the
 * page ends it. The back key first leaves video, then walks the WebView history, and only then
 * finishes the activity. loadHtml wraps an HTML fragment with mobile viewport and media sizing
 * styles before loading it.
 */
package com.soltebex.prototype.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserManager;

/**
 * 简化加载网页过程
 */

public abstract class BaseHtmlActivity extends BaseTitleActivity {

    /**
     * Created in initViewAndData through createWebView. It stays null when the login check
     * redirects, and onDestroy sets it back to null after destroying it.
     */
    private WebView webView;
    /**
     * Callback from the latest onShowCustomView; hideCustomView reports back through it so the
     * page knows full screen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while a video view is shown, holding that view inside the window decor.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Doubles as the flag for whether full-screen video is active; the back key and showCustomView
     * both test it.
     */
    private View customView;


    /**
     * The returned view is expected to sit in a parent already. onDestroy removes it from that
     * parent, and a missing parent ends in the caught exception there.
     */
    protected abstract WebView createWebView();

    private void hideCustomView() {
        // Returning at once when nothing is shown makes repeated back presses or a second
        // onHideCustomView harmless.
        if (customView == null)
            return;

        // Passing true gives 0 for the flag, so this clears FLAG_FULLSCREEN and undoes the true
        // full-screen state set by showCustomView.
        setFullscreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the page the custom view is gone so its player can leave full-screen mode.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and destroyed before super.onDestroy. Any
        // exception on the way is printed and does not stop the rest of destruction.
        try {
            if (webView != null) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                viewGroup.removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every back key release is consumed here, in this order: a shown video is closed, else
        // the WebView goes back one history entry, else the activity finishes. Other keys go to
        // the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers the login redirect, where no WebView was created.
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // A landscape lock left by full-screen video is kept on return. Any other request,
        // including the portrait lock set after video closes, is relaxed to unspecified.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    protected void initViewAndData() {

        // Without a login when one is required, the user is sent to the login screen and this
        // activity finishes before any WebView is made or the superclass setup runs.
        if (requiresLogin() && !UserManager.isLogin()) {
            toast(getString(R.string.login_first));
            LoginActivity.start(this);
            finish();
            return;
        }
        webView = createWebView();
        webView.getSettings().setLoadWithOverviewMode(true);
        WebChromeClient mWebChromeClient = new WebChromeClient();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This plain chrome client is replaced by the video-aware one set below, and only the
        // later one stays in effect.
        webView.setWebChromeClient(mWebChromeClient);
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the page follows loads in this same WebView, and returning true stops
                // the default handling. Navigation therefore stays here and builds the history the
                // back key walks.
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(mWebViewClient);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Gives the page an empty full-size frame to show while a video is loading.
                FrameLayout frameLayout = new FrameLayout(BaseHtmlActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                hideCustomView();
                // After video closes the screen is locked to portrait; onResume later turns that
                // lock into unspecified.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                // Landscape is requested only after the view is already on screen.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        super.initViewAndData();
    }


    /**
     * video, 全屏播放配置
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is shown at a time. A second request is answered at once by
        // reporting it hidden, leaving the current one in place.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The page's view goes into a container added to the decor over the whole content, so the
        // activity layout underneath is covered but left untouched.
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        // Passing false sets FLAG_FULLSCREEN, so the boolean is the opposite of the flag it
        // produces.
        setFullscreen(false);
        customViewCallback = callback;
    }

    private void setFullscreen(boolean enabled) {
        // The mask limits the change to FLAG_FULLSCREEN: true yields 0 and clears it, false yields
        // the flag and sets it.
        int visibility = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(visibility, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes every touch that reaches it so nothing falls through to the page beneath
            // the video.
            return true;
        }
    }

    /**
     * Subclasses return true to require a login before the page opens.
     */
    protected boolean requiresLogin() {
        return false;
    }

    /**
     * 使html适应移动端
     *
     * @param html
     */
    protected void loadHtml(String html) {
        // The wrapped fragment is loaded as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, wrapHtml(html), "text/html", "utf-8", null);
        // Move events are consumed before the WebView sees them, so dragging does not scroll or
        // pan the content, while taps and other actions still pass through.
        webView.setOnTouchListener((v, event) -> {
            return event.getAction() == MotionEvent.ACTION_MOVE;
        });
    }

    private String wrapHtml(String html) {
        // A null fragment becomes an empty string, without the head and body wrapper.
        if (html == null) {
            return "";
        }
        // The head fixes the viewport to the device width with user zoom off, sets 150% line
        // height, and caps images and videos at the screen width.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> " +
                "\n<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "<style>video {display: block;max-width:100%; max-hight:100%;\n" +
                "margin-top:10px; margin-bottom:10px;}</style>" +
                "<style type=\"text/css\"> \n</style> \n</head><body>";
        String foot = "</body></html>";
        // The replacement works on plain text: each opening video tag in the fragment gets a
        // fill object-fit style and a fixed poster image written right after its name. For example,
        // <video src=a> becomes <video  style=... poster=... src=a>.
        if (html.indexOf("video") != -1) {
            html = html.replaceAll("<video\\b", "<video  style=\"object-fit:fill;\"  poster=\"https://images.example/big/2020/20200630/__37.jpg\"");
        }
        return head + html + foot;
    }

}
