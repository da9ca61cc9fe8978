/*
 * Shows one ethics publicity announcement in a web view, with its title and a publisher and time
 * line above it. A caller starts it through newInstance with the announcement as an extra;
 * initView reads that extra, configures the web view and fills the publisher line, and initData
 * then fetches the announcement by id and loads the first result's content as HTML built by
 * buildHtml. When a page video goes fullscreen, the chrome client hands its view to
 * showCustomView, which overlays it on the window decor, and exitCustomView reverses that; a
 * non-null customView marks this state, and the back key checks it too.
 */
package com.soltebex.prototype.module.association.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.AnnouncementBean;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.data.api.AnnouncementApi;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class EthicsPublicityDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.webContent)
    WebView webContent;

    /**
     * Shared match-parent params that size the video inside the fullscreen container and the
     * container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private AnnouncementBean announcement;
    private String announcementId;
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set to true only when the server's flag equals FlagBean.FLAG_LOVE; nothing in this class
     * sets it back to false.
     */
    private boolean loved;

    /**
     * The extra key "key_1" must match the one initView reads.
     */
    public static void newInstance(Context context, AnnouncementBean item) {
        Intent intent = new Intent(context, EthicsPublicityDetailActivity.class);
        intent.putExtra("key_1", item);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.news_activity_news_detail;
    }

    @Override
    protected String getTitle2() {
        return "伦理详情";
    }

    @Override
    public void initView() {
        announcement = (AnnouncementBean) getIntent().getSerializableExtra("key_1");
        // Without the extra, no web settings or listeners are applied and announcementId stays
        // null, which initData then uses as its request id.
        if (announcement == null) return;
        WebSettings s = webContent.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);

        // This plain chrome client is replaced by the fullscreen-aware one set further down, so
        // only the later one takes effect.
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings webSettings = webContent.getSettings();
        //设置webView 支持显示JavaScript界面
        webSettings.setJavaScriptEnabled(true);
        //主要设置:设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webContent.setWebChromeClient(wvcc);

        // Converted to a string once here and reused as the request id for both calls in initData.
        announcementId = String.valueOf(announcement.getId_());
        String publisher = announcement.getPublisher();
        if (TextUtils.isEmpty(publisher)) {
            publisher = "示例诊所";
        }
        // The line reads as the prefix with the publisher or a fixed fallback name, a space, then
        // the creation time from DateUtils; initData rebuilds it the same way.
        tvPublisher.setText(String.format("作者：%s", publisher));
        tvPublisher.append(" ");
        tvPublisher.append(DateUtils.formatTime(announcement.getCreateTime()));

        // while loading the web pages inside the app, define webview client
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回 true 表示由应用接管网页加载，在当前 WebView 中打开
                webContent.loadUrl(url);
                // Returning true after loadUrl keeps link navigation inside this web view instead
                // of handing it to another app.
                return true;
            }
        };
        webContent.setWebViewClient(client);

        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {//为视频添加加载圈
                FrameLayout frameLayout = new FrameLayout(EthicsPublicityDetailActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                // Entering video fullscreen forces landscape, and leaving it forces portrait;
                // onResume keeps the landscape lock but releases the portrait one.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                exitCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void initData() {
        // On success only the first list element is used; a null or empty result, like an error,
        // leaves the title and content as initView left them.
        addCallList(AnnouncementApi.getAnnouncement(announcementId, new HttpCallback<HttpResult<List<AnnouncementBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<AnnouncementBean>> result) {
                if (result == null || result.getData() == null || result.getData().isEmpty()) return;
                // Publisher and time still come from the announcement passed in the intent; only
                // the title and content come from the response.
                String publisher = announcement.getPublisher();
                if (TextUtils.isEmpty(publisher)) {
                    publisher = "示例诊所";
                }
                tvTitle.setText(result.getData().get(0).getTitle());
                tvPublisher.setText(String.format("作者：%s", publisher));
                tvPublisher.append(" ");
                tvPublisher.append(DateUtils.formatTime(announcement.getCreateTime()));

                // With a null base URL, relative paths in the content have no site to resolve
                // against.
                webContent.loadDataWithBaseURL(null, buildHtml(result.getData().get(0).getContent()), "text/html", "utf-8", null);
            }

            @Override
            public void onError(TxException e) {
            }
        }));
        // 是否已收藏
        if (UserSession.isLoggedIn()) {
            // Only logged-in users get the favourite check; a null flag or an error leaves loved
            // unchanged.
            addCallList(PatientService.getLoveFlag(announcementId, new HttpCallback<HttpResult<FlagBean>>() {
                @Override
                public void onSuccess(HttpResult<FlagBean> result) {
                    FlagBean flagBean = result.getData();
                    if (flagBean != null && flagBean.getIsFlag() == FlagBean.FLAG_LOVE) {
                        loved = true;
                    }
                }

                @Override
                public void onError(TxException e) {
                }
            }));
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (webContent != null) {
                ((ViewGroup) webContent.getParent()).removeView(webContent);
                webContent.destroy();
                webContent = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first leaves video fullscreen, then steps back in web history, and finishes
                // the activity only when neither applies; the key is always consumed.
                if (customView != null) {
                    exitCustomView();
                } else if (webContent.canGoBack()) {
                    webContent.goBack();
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
        if (webContent != null) {
            webContent.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webContent != null) {
            webContent.onResume();
        }
        // Unless a video has forced landscape, the orientation lock is released so the device
        // chooses again, which undoes the portrait lock set when fullscreen ends.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Returns an empty string for null content. Otherwise every <video tag gets a fill style and a
     * fixed poster image, and the content is wrapped in a page whose viewport matches the device
     * width with zoom disabled, a body line height of 150%, and images and videos capped at the
     * screen width; for example <video src=a> becomes <video style=... poster=... src=a>.
     */
    private String buildHtml(String content) {
        if (content == null) {
            return "";
        }
        String poster = "https://images.example/big/2020/20200630/__37.jpg";
        // A plain substring test, so any text mentioning video passes it, but replaceAll only
        // alters actual <video tags.
        if (content.indexOf("video") != -1) {
            content = content.replaceAll("<video", "<video " + " style=\"object-fit:fill;\" " + " poster=\"" + poster +
                    "\"");
        }

        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>video {display: block;max-width:100%; max-hight:100%;\nmargin-top:10px; margin-bottom:10px;}</style>" +
                "<style type=\"text/css\"> \n</style> \n" +
                "</head>" +
                "<body>" +
                content +
                "</body></html>");
        return html.toString();
    }


    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a video is already fullscreen, the new request is refused at once by telling its
        // callback the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout parentLayout = (FrameLayout) getWindow().getDecorView();
        parentLayout = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(EthicsPublicityDetailActivity.this);
        // The video fills a black container, and the container fills the window decor, covering
        // the whole activity including its title bar.
        fullscreenContainer.addView(view, fullscreenParams);
        parentLayout.addView(fullscreenContainer, fullscreenParams);
        customView = view;
        //false表示进入全屏
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    private void setFullscreenFlag(boolean enabled) {
        // Here enabled means leaving fullscreen: true clears FLAG_FULLSCREEN (0 under that mask),
        // and false sets it.
        int flag = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    private void exitCustomView() {
        // Does nothing when no video is fullscreen, so both the back key and onHideCustomView may
        // call it.
        if (customView == null) {
            return;
        }

        setFullscreenFlag(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webContent.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-size backdrop that consumes every touch, so gestures do not reach the page
     * underneath.
     */
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            //set bg to masking the under view
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;   //don't drag the screen
        }

    }
}
