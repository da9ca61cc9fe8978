/*
 * Shows one expert team's detail screen. The team id from the launching intent drives a detail
 * request, and its result fills in the name, a horizontal member list and an HTML introduction
 * shown in a WebView. A separate sign-status request, made only for logged-in users, sets the
 * signed flag that controls the appointment button. All button handling waits until the team has
 * loaded. Full-screen video from the WebView is shown by wrapping the page's custom view in a
 * black container on the window's decor view and switching to landscape. The back key, the hide
 * callback and exitFullScreen undo this in reverse.
 */
package com.soltebex.prototype.module.v3consult.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionPublicActivity;
import com.soltebex.prototype.module.v3consult.model.SignTypeBean;
import com.soltebex.prototype.module.v3consult.model.V3TeamBean;
import com.soltebex.prototype.module.v3consult.model.V3TeamMemberBean;
import com.soltebex.prototype.feature.consult.event.EapSignEvent;
import com.soltebex.prototype.ui.team.adapter.TeamMemberAdapter;
import com.soltebex.prototype.view.LollipopFixedWebView;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:专家团队
 */
public class TeamDetailActivity extends BaseLoginActivity {

    @BindView(R.id.v3_team_bg)
    ImageView v3TeamBg;
    @BindView(R.id.v3_team_tv_name)
    TextView v3TeamTvName;
    @BindView(R.id.v3_team_member_underline)
    TextView v3TeamMemberUnderline;
    @BindView(R.id.v3_team_member)
    TextView v3TeamMember;
    @BindView(R.id.v3_team_rv_member)
    RecyclerView v3TeamRvMember;
    @BindView(R.id.v3_team_intro_underline)
    TextView v3TeamIntroUnderline;
    @BindView(R.id.v3_team_intro)
    TextView v3TeamIntro;
    @BindView(R.id.v3_team_btn_appoint)
    TextView v3TeamBtnAppoint;
    @BindView(R.id.v3_activity_btn_consult)
    TextView v3ActivityBtnConsult;
    @BindView(R.id.v3_team_button)
    LinearLayout v3TeamButton;
    @BindView(R.id.v3_team_wv_intro)
    LollipopFixedWebView v3TeamWvIntro;
    @BindView(R.id.v3_team_iv_back)
    ImageView v3TeamIvBack;

    /**
     * Stays false until the sign-status request reports the user as signed. While it is false, the
     * appointment button shows the unsigned dialog instead of opening booking.
     */
    private boolean signed;
    /**
     * Read from intent extra key_1, with 0 as the default when the extra is absent, and sent to
     * the detail request as a decimal string.
     */
    private long teamId;
    /**
     * Non-null only while a WebView full-screen view is shown. Both back-key handling and
     * exitFullScreen test it to decide whether full screen is active.
     */
    private View customView;
    /**
     * Black wrapper added to the decor view around customView; it is removed and nulled when full
     * screen ends.
     */
    private FrameLayout fullScreenContainer;
    /**
     * Set together with customView in showCustomView, so it is non-null whenever customView is,
     * which exitFullScreen relies on.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent in both dimensions. One shared instance sizes both the wrapper inside the decor
     * view and the custom view inside the wrapper.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_GRAVITY_CENTER = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Null until a detail response with data arrives. While it is null, onClick ignores every
     * click except the back icon.
     */
    private V3TeamBean team;

    /**
     * Starts this screen with the team id in extra key_1, the same key that initData reads.
     */
    public static void newInstance(Context context, long teamId) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("key_1", teamId);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_team_activity_detail;
    }

    @Override
    public void initData() {
        teamId = getIntent().getLongExtra("key_1", 0);
        loadTeamDetail(teamId);
        // 签约信息
        if (UserManager.isLogin()) {
            // Skipped for guests, so signed stays false and the appointment button always opens
            // the unsigned dialog for them.
            loadSignStatus();
        }
    }

    @Override
    public void initView() {
        WebChromeClient wcc = new WebChromeClient();

        // Wide viewport with overview mode (set again in showTeam) scales page content to the
        // screen width. Caching is off, so every load fetches its resources fresh.
        v3TeamWvIntro.getSettings().setJavaScriptEnabled(true);
        v3TeamWvIntro.getSettings().setUseWideViewPort(true);
        v3TeamWvIntro.getSettings().setAllowFileAccess(false);
        v3TeamWvIntro.getSettings().setSupportZoom(true);
        v3TeamWvIntro.getSettings().setLoadWithOverviewMode(true);
        v3TeamWvIntro.getSettings().setPluginState(WebSettings.PluginState.ON);
        v3TeamWvIntro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        v3TeamWvIntro.setWebChromeClient(wcc);

        // Every link tapped in the introduction is loaded in this same WebView. This builds the
        // history that the back key walks through in onKeyUp.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                v3TeamWvIntro.loadUrl(url);
                return true;
            }
        };

        v3TeamWvIntro.setWebViewClient(webViewClient);
        v3TeamWvIntro.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size frame as the video loading view, so the loading
                // placeholder is a blank frame.
                FrameLayout frameLayout = new FrameLayout(TeamDetailActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Attaches the page's video view full screen before the orientation is forced to
                // landscape.
                showCustomView(view, callback);
                //竖屏切换为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                // Restores the normal layout before forcing portrait; onResume later releases the
                // portrait lock back to unspecified.
                exitFullScreen();
                //横屏切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }


    private void exitFullScreen() {
        // Returns early when nothing is full screen, so a second call from the back key or from
        // onHideCustomView does nothing.
        if (customView == null) {
            return;
        }
        // 退出
        setFullScreenFlag(true);
        // The decor view is cast to FrameLayout, matching how showCustomView added the wrapper to
        // it.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;
        // Fields are cleared before the callback runs. If the callback triggers onHideCustomView,
        // the nested exitFullScreen finds customView null and returns.
        customViewCallback.onCustomViewHidden();
        v3TeamWvIntro.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.v3_team_iv_back, R.id.v3_team_btn_appoint, R.id.v3_activity_btn_consult})
    public void onClick(View view) {
        if (team == null && view.getId() != R.id.v3_team_iv_back) {
            return;
        }
        switch (view.getId()) {
            // 预约会诊
            case R.id.v3_team_btn_appoint:
                // signed comes from loadSignStatus. If that request has not finished yet, the flag
                // is still false and the dialog appears.
                if (signed) {
                    EapAppointActivity.newInstance(TeamDetailActivity.this, team.getTeamId());
                } else {
                    showUnsignDialog();
                }
                break;
            // 即可咨询
            case R.id.v3_activity_btn_consult:
                // Passes the first member's expert id, and does nothing
                // when the member list is null or empty.
                if (team.getList() == null || team.getList().isEmpty()) {
                    break;
                }
                QuestionPublicActivity.start(TeamDetailActivity.this, team.getList().get(0).getExpertId() + "");
                break;
            case R.id.v3_team_iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showUnsignDialog() {
        // The dialog content comes from layout v3_eap_dialog_unsign. Its views are looked up
        // through the view returned by dialog.d().
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("提示");
        builder.customView(R.layout.v3_eap_dialog_unsign, false);
        builder.positiveText("确认");
        final MaterialDialog dialog = builder.show();
        View view = dialog.getCustomView();
        view.findViewById(R.id.v3_eap_tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then posts EapSignEvent on the default EventBus for its
                // subscribers and opens EapIntroActivity.
                dialog.dismiss();
                EventBus.getDefault().post(new EapSignEvent());
                EapIntroActivity.newInstance(TeamDetailActivity.this);
            }
        });
        TextView tipTv = (TextView) view.findViewById(R.id.v3_eap_unsign_tip);
        tipTv.setText("您还不是签约用户，不能进行预约会谈。请签约EAP后再进行预约会谈。");
    }

    @Override
    protected void onDestroy() {
        try {
            // Detaches the WebView from its parent before destroy and nulls the field so the
            // onPause and onResume guards skip it. Any exception here, such as a missing parent,
            // is printed and does not stop super.onDestroy.
            if (v3TeamWvIntro != null) {
                ((ViewGroup) v3TeamWvIntro.getParent()).removeView(v3TeamWvIntro);
                v3TeamWvIntro.destroy();
                v3TeamWvIntro = null;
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
                // 先退出全屏再退activity
                if (customView != null) {
                    exitFullScreen();
                } else {
                    // Without full screen, back first steps through the WebView history built by
                    // in-page navigation, and closes the screen only when there is none.
                    if (v3TeamWvIntro.canGoBack()) {
                        v3TeamWvIntro.goBack();
                    } else {
                        finish();
                    }
                }
                // The back key is always consumed here, so the default back handling never runs
                // for it.
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the screen's pause to the WebView; the null check covers the field cleared in
        // onDestroy.
        if (v3TeamWvIntro != null) {
            v3TeamWvIntro.onPause();
        }
    }

    //加载签约信息
    private void loadSignStatus() {
        addCallList(PatientApi.getSignType(new HttpCallback<SignTypeBean>() {
            @Override
            public void onSuccess(SignTypeBean signTypeBean) {
                // Matches the server's not-signed message exactly. Any other message, including
                // null, marks the user as signed, and errors leave the flag unchanged.
                if ("您不是签约用户".equals(signTypeBean.getErrmsg())) {
                    signed = false;
                } else {
                    signed = true;
                }
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (v3TeamWvIntro != null) {
            v3TeamWvIntro.onResume();
        }
        // While a video is full screen, the landscape request is kept. Otherwise any lock, such as
        // portrait set after leaving full screen, is released so the device orientation applies
        // again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Black wrapper for full-screen video. Returning true from onTouchEvent consumes the touches
     * its children leave unhandled, so they don't reach the page views beneath it in the decor
     * view.
     */
    static class FullScreenContainer extends FrameLayout {

        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    //加载团队详情
    private void loadTeamDetail(long teamId) {
        // The long id becomes a decimal string, e.g. 42 becomes "42". Failures leave team
        // null, so only the back icon responds.
        addCallList(ExpertApi.getTeamDetail(teamId + "", new HttpCallback<HttpResult<V3TeamBean>>() {
            @Override
            public void onSuccess(HttpResult<V3TeamBean> result) {
                showTeam(result.getData());
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    private void showTeam(V3TeamBean data) {
        // A response without data is ignored, so the screen keeps its empty state.
        if (data == null) {
            return;
        }
        team = data;
        v3TeamTvName.setText(data.getTeamName());

        v3TeamWvIntro.getSettings().setUseWideViewPort(true);
        v3TeamWvIntro.getSettings().setLoadWithOverviewMode(true);

        // Falls back to the placeholder text when the intro is null or empty.
        String dataStr = "无";

        if (!TextUtils.isEmpty(data.getIntro())) {
            dataStr = data.getIntro();
        }

        // 只替换简介内容里的video标签，给视频加封面
        if (dataStr.indexOf("video") != -1) {
            // replace inserts the fill-fit style and the fixed poster after every opening video
            // tag in the intro. For example, <video src=x>
            // becomes <video  style="object-fit:fill;"  poster="..." src=x>.
            dataStr = dataStr.replace(
                    "<video",
                    "<video  style=\"object-fit:fill;\"  poster=\"https://img.example/big/2020/20200630/__37.jpg\""
            );
        }

        // Wraps the intro in a page with a device-width viewport, zooming disabled by the meta tag
        // and 150% line height. Images and videos are capped at the view width so they fit without
        // horizontal scrolling.
        String stringBuffer = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style type=\"text/css\"> " +
                "body { line-height:150%} " +
                "</style> \n" +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>video {display: block;max-width:100%; max-hight:100%;\n" +
                "margin-top:10px; margin-bottom:10px;}</style>" +
                "<style type=\"text/css\"> \n" +
                "</style> \n" +
                "</head><body>" +
                dataStr +
                "</body></html>";


        // Loads the page from a string as UTF-8 HTML, with no base URL.
        v3TeamWvIntro.loadDataWithBaseURL(null, stringBuffer, "text/html", "utf-8", null);

        // Members scroll horizontally, with HORIZONTAL passed to k. Every showTeam call replaces
        // the layout manager and adapter with new ones.
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        v3TeamRvMember.setLayoutManager(llManager);
        TeamMemberAdapter adapter = new TeamMemberAdapter(data.getList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each member opens ExpertDetailActivity for that member's expert id.
                V3TeamMemberBean data = (V3TeamMemberBean) adapter.getItem(position);
                ExpertDetailActivity.start(TeamDetailActivity.this, data.getExpertId() + "");
            }
        });
        v3TeamRvMember.setAdapter(adapter);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one full-screen view at a time. A second request is told at once that its view is
        // hidden, and nothing is added.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The wrapper holds the video view and is added on top of all window content in the decor
        // view.
        fullScreenContainer = new FullScreenContainer(TeamDetailActivity.this);
        fullScreenContainer.addView(view, COVER_SCREEN_GRAVITY_CENTER);
        decor.addView(fullScreenContainer, COVER_SCREEN_GRAVITY_CENTER);
        customView = view;
        // Sets FLAG_FULLSCREEN, hiding the status bar. The callback is kept so exitFullScreen can
        // call onCustomViewHidden.
        setFullScreenFlag(false);
        customViewCallback = callback;
    }

    private void setFullScreenFlag(boolean redistribution) {
        // true clears the full-screen flag and false sets it. The mask limits setFlags to
        // FLAG_FULLSCREEN, so other window flags stay as they were.
        int flag = redistribution ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
