/*
 * Shows the association description in a WebView. On startup it requests the description list,
 * joins each entry's text with newlines, wraps the result in an HTML page and loads it. When a
 * video on the page goes fullscreen, the chrome client passes the player view to showCustomView.
 * That method lays the player over the window's decor view and forces landscape, and
 * hideCustomView or the back key takes it down again. customView, customViewContainer and
 * customViewCallback are set together on show, and a non-null customView means the overlay is up.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.soltebex.prototype.module.association;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.manager.AssociationManager;
import com.soltebex.prototype.api.model.AssociationDescriptionBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.view.LollipopFixedWebView;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class AssociationAbstractActivity extends BaseTitleActivity {

    /**
     * Shared match-parent params, used both for the player inside its container and for the
     * container inside the decor view, so the overlay covers the whole window.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Non-null only while a fullscreen video overlay is showing; showCustomView, hideCustomView
     * and the back key all check it.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout customViewContainer;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;

    /**
     * Black overlay that consumes every touch by returning true, so taps never reach the page
     * underneath while a video is fullscreen.
     */
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            return true;
        }
    }

    /**
     * Undoes showCustomView: it restores the window flags, detaches the container from the decor
     * view, clears the overlay fields, tells the WebView through its callback that the player is
     * gone, and shows the WebView again. It returns at once when no overlay is up, so a second
     * hide does nothing.
     */
    private void hideCustomView() {
        if (this.customView == null) {
            return;
        }
        // Passing true clears FLAG_FULLSCREEN, leaving fullscreen mode.
        setFullscreen(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(this.customViewContainer);
        this.customViewContainer = null;
        this.customView = null;
        // customViewCallback is not cleared, so this is still the callback stored by the matching
        // showCustomView.
        this.customViewCallback.onCustomViewHidden();
        this.webView.setVisibility(View.VISIBLE);
    }


    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AssociationAbstractActivity.class));
    }

    @Override
    public void initData() {
        // The request is registered through addCallList from the base activity. Nothing is loaded
        // when the data is null or empty, and errors are ignored, which leaves the WebView blank.
        addCallList(AssociationManager.getAssociationDescription(new ResponseCallback<HttpResult<List<AssociationDescriptionBean>>>() {

            @Override
            public void onSuccess(HttpResult<List<AssociationDescriptionBean>> listHttpResult) {
                if (listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < listHttpResult.getData().size(); i++) {
                        // Each description is followed by a newline, so two entries A and B become
                        // A, newline, B, newline.
                        stringBuilder.append(listHttpResult.getData().get(i)
                                .getAssociationDesc() + "\n");
                    }
                    // With no base URL and no history URL, the built page is loaded as UTF-8 HTML.
                    webView.loadDataWithBaseURL(null, buildHtmlPage(stringBuilder.toString()), "text/html", "utf-8", null);
                }

            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @Override
    public void initView() {
        WebChromeClient webChromeClient = new WebChromeClient();

        // Script, a wide viewport and overview mode let the page fit its width to the screen, and
        // caching is off so each load fetches fresh content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(webChromeClient);
        // Every navigation is loaded inside this same WebView; returning true tells the WebView
        // the override has handled it.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        };

        webView.setWebViewClient(webViewClient);
        // This client replaces the plain WebChromeClient set above and is the one that stays in
        // effect.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(AssociationAbstractActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                hideCustomView();
                //还原屏幕方向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The overlay is shown before landscape is requested. If an overlay is already up,
                // showCustomView refuses the new view, but landscape is still requested.
                showCustomView(view, callback);
                //强制横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy and the reference is dropped, so
        // the null checks in onPause and onResume skip it afterwards. Any exception, such as a
        // null parent, is only printed, so super.onDestroy still runs.
        try {
            if (webView != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes a fullscreen video, then steps back through WebView history, and
        // finishes the activity only when neither applies; in all three cases the key is consumed.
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
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check is needed because onDestroy sets the field to null.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Keeps landscape while it is requested for a fullscreen video. Otherwise the system
        // chooses the orientation, which also replaces the portrait lock set when a video was
        // closed.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Wraps the content in a fixed head that sets a device-width viewport and 150% line height and
     * keeps images and videos within the screen width. Returns an empty string for null input.
     */
    private String buildHtmlPage(String content) {

        if (content == null) {
            return "";

        }

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n" +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style><style>video {display: block;max-width:100%; max-hight:100%;\n" +
                "margin-top:10px; margin-bottom:10px;}</style><style type=\"text/css\"> \n" +
                "</style> \n" +
                "</head><body>";
        String tail = "</body></html>";
        // Every opening video tag gets an object-fit style and a fixed poster attribute appended
        // after its name; for example, a video tag followed by src becomes video,
        // then the style and poster attributes, then src.
        if (content.indexOf("<video") != -1) {

            content = content.replaceAll("<video\\b", "<video  style=\"object-fit:fill;\"  poster=\"https://image.example/big/2020/20200630/__37.jpg\"");
        }
        return head + content + tail;

    }


    @Override
    public int getViewByXml() {
        return R.layout.association_activity_abstract;
    }

    @Override
    protected String getTitle2() {
        return "协会简介";
    }


    /**
     * Shows the player fullscreen by wrapping it in a FullscreenContainer and adding that on top
     * of the decor view. It then sets FLAG_FULLSCREEN and stores the view and callback for
     * hideCustomView. If an overlay is already showing, the new view is refused at once through
     * its own callback and the current state is left unchanged.
     */
    private void showCustomView(View customView, WebChromeClient.CustomViewCallback customViewCallback) {
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.getWindow().getDecorView();
        FrameLayout frameLayout = (FrameLayout) this.getWindow().getDecorView();
        this.customViewContainer = new FullscreenContainer(this);
        this.customViewContainer.addView(customView, fullScreenParams);
        frameLayout.addView(this.customViewContainer, fullScreenParams);
        this.customView = customView;
        this.setFullscreen(false);
        this.customViewCallback = customViewCallback;

    }

    /**
     * 设置全屏状态，enabled 为 true 时退出全屏
     */
    private void setFullscreen(boolean enabled) {
        // FLAG_FULLSCREEN is the mask, so only that flag changes: bits of 0 clear it and the flag
        // value sets it.
        int bits = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
