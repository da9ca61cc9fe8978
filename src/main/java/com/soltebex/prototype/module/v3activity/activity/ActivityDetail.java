/*
 * Shows one activity record, loaded by the id passed in the launching intent. initView reads that
 * id and sets up the WebView and the share and collect buttons; initData depends on the id, so it
 * must run after initView. initData loads the detail, which bindActivity renders, and sends a
 * mark-read call. User actions and EventBus events then change the registration, collection and
 * comment state held in activityBean. Full-screen web video uses the customView,
 * customViewContainer and customViewCallback fields, which showCustomView fills and exitCustomView
 * clears.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.data.api.ActivityApi;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.common.activity.adapter.CommentAdapter;
import com.soltebex.prototype.common.activity.dialog.ApplyListDialog;
import com.soltebex.prototype.common.activity.event.ActivityOperateEvent;
import com.soltebex.prototype.common.activity.event.ApplySuccessEvent;
import com.soltebex.prototype.module.lesson.activity.LessonPDFReaderActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.prototype.module.tools.util.toast.ToastHelper;
import com.soltebex.prototype.module.v3activity.model.ACommentBean;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.prototype.module.v3consult.activity.EapApplySignActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：活动详情
 */
public class ActivityDetail extends BaseLoginTitleActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.v3_activity_tv_start_time)
    TextView v3ActivityTvStartTime;
    @BindView(R.id.v3_activity_tv_end_time)
    TextView v3ActivityTvEndTime;
    @BindView(R.id.v3_activity_tv_address)
    TextView v3ActivityTvAddress;
    @BindView(R.id.v3_activity_fuzeren)
    TextView v3ActivityFuzeren;
    @BindView(R.id.v3_cl_public_activity)
    ConstraintLayout v3ClPublicActivity;
    @BindView(R.id.v3_activity_capita)
    TextView v3ActivityCapita;
    @BindView(R.id.welfare)
    TextView welfare;
    @BindView(R.id.v3_activity_tv_welfare)
    TextView v3ActivityTvWelfare;
    @BindView(R.id.v3_activity_deadline)
    TextView v3ActivityDeadline;
    @BindView(R.id.v3_cl_sign_activity)
    ConstraintLayout v3ClSignActivity;
    @BindView(R.id.v3_activity_tv_service_crowd)
    TextView v3ActivityTvServiceCrowd;
    @BindView(R.id.v3_activity_rl_comment)
    RelativeLayout v3ActivityRlComment;
    @BindView(R.id.v3_activity_rv_comment)
    RecyclerView v3ActivityRvComment;
    @BindView(R.id.v3_activity_cet_comment)
    CleanableEditText v3ActivityCetComment;
    @BindView(R.id.v3_activity_btn_send)
    TextView v3ActivityBtnSend;
    @BindView(R.id.v3_activity_ll_comment)
    LinearLayout v3ActivityLlComment;
    @BindView(R.id.v3_activity_tv_apply)
    TextView v3ActivityTvApply;
    @BindView(R.id.v3_ll_applyed)
    LinearLayout v3LlApplyed;
    @BindView(R.id.v3_activity_tv_leave)
    TextView v3ActivityTvLeave;
    @BindView(R.id.v3_activity_tv_sign_in)
    TextView v3ActivityTvSignIn;
    @BindView(R.id.v3_activity_tv_see_courseware)
    TextView v3ActivityTvSeeCourseware;

    /**
     * Read from the "key_1" extra; the default -1 makes initView return before the title-bar
     * buttons and WebView clients are set up. toggleCollect sends this field, not the loaded
     * bean's id.
     */
    private long activityId;
    /**
     * Null until loadActivity gets a non-null bean; onClick and shareActivity do nothing while it
     * is null.
     */
    private ActivityBean activityBean;
    /**
     * Mirrors the server's collect mark (getMark() == 1). The collect button uses it to send
     * markType 1 (remove) when true and 0 (add) when false.
     */
    private boolean collected = false;
    /**
     * initCommentSection runs again on every rebind, including the initData calls after a comment
     * is sent, so this flag keeps the input field to a single TextWatcher.
     */
    private boolean commentWatcherAdded = false;

    /**
     * Reports a completed share with user type 1 for doctors and 0 otherwise. The toast depends on
     * the returned integer: 3 gives the reward text, 6 gives the plain success text. Errors are
     * ignored.
     */
    private void showShareReward() {
        String userId;
        int userType;
        if (UserManager.isDoctor()) {
            userId = UserManager.getDoctor().getId_();
            userType = 1;
        } else {
            userId = UserManager.getUser().getId_();
            userType = 0;
        }
        addCallList(PatientService.recordShare(userId, userType, 4, new HttpCallback<HttpResult<Integer>>() {
            @Override
            public void onError(TxException exception) {

            }

            @Override
            public void onSuccess(HttpResult<Integer> result) {
                int score = result.getData();
                ToastHelper.show(ActivityDetail.this, score <= 5 ? "分享成功！已获得2积分" : "分享成功！");
            }
        }));
    }

    /**
     * Puts the activity id under "key_1" and the title under "key_2". The id under "key_3" is used
     * only by markActivityRead, which skips it unless it is greater than 0.
     */
    public static void newInstance(Context context, long activityId, String title, long id) {
        Intent intent = new Intent(context, ActivityDetail.class);
        intent.putExtra("key_1", activityId);
        intent.putExtra("key_2", title);
        intent.putExtra("key_3", id);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_activity_detail;
    }

    @Override
    protected String getTitle2() {
        return "活动详情";
    }

    /**
     * Also called after a comment or reply succeeds, so the detail is fetched and rebound again
     * and the mark-read call is sent again.
     */
    @Override
    public void initData() {
        loadActivity();
        markActivityRead();
    }

    /**
     * A null bean returns early and leaves the screen as it is. onResult, onFinish and onError do
     * nothing, so a failed load shows no message here.
     */
    private void loadActivity() {
        addCallList(ActivityApi.getActivityDetail(activityId, new ApiError<ActivityBean>() {
            @Override
            public void onResult(HttpResult<ActivityBean> result) {
            }

            @Override
            public void onSuccess(ActivityBean bean) {
                if (bean == null) {
                    return;
                }
                activityBean = bean;
                bindActivity(bean);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        webContent.getSettings().setUseWideViewPort(true);   //设置此属性，可任意比例缩放
        webContent.getSettings().setLoadWithOverviewMode(true);
        WebChromeClient webChromeClient = new WebChromeClient();
        webContent.getSettings().setJavaScriptEnabled(true);//设置webView可以加载js脚本
        webContent.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webContent.getSettings().setSupportZoom(true);//支持缩放
        webContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        webContent.getSettings().setAppCacheEnabled(true);
        webContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webContent.setWebChromeClient(webChromeClient);
        ///得到传递参数
        activityId = getIntent().getLongExtra("key_1", -1);
        // A missing "key_1" extra yields -1, so the rest of the setup is skipped.
        if (activityId < 0) {
            return;
        }
        setRightVisibility(true, false, true);   //设置右部两个按钮可见
        getRightImageOne().setImageResource(R.drawable.v3_article_ic_transmit);    //分享按钮
        getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collect);     //设置收藏按钮
        //设置分享监听器
        getRightImageOne().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActivity();
            }
        });
        //设置收藏的监听器
        getRightImageTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the collected flag are only updated in toggleCollect after the
                // server call succeeds, not at the moment of the tap.
                if(collected)
                {
                    //取消收藏
                    toggleCollect(1);

                }else
                {

                    //收藏
                    toggleCollect(0);

                }


            }
        });
        //设置webView点击网页的事件监听
        WebViewClient webViewClient = new WebViewClient() {
            // Every link the page opens is loaded back into this same WebView, and true is
            // returned so no outside app takes it. The back handling in onKeyUp walks this history
            // with goBack.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { ///当有新连接的时候调用这个方法 返回true 的时候，代表不要在该webView上显示,需要重新定位
                webContent.loadUrl(url);    //在点击webview 修改源地址
                return true;
            }
        };
        webContent.setWebViewClient(webViewClient); //配置webViewClient

        // Replaces the plain chrome client set above. This client shows full-screen video: it adds
        // the video view through showCustomView and forces landscape while it is shown, then
        // restores portrait when it is hidden.
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Uses an empty full-size frame as the placeholder while a video loads.
                FrameLayout frameLayout = new FrameLayout(ActivityDetail.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view,callback);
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
    /**
     * Every button does nothing until the detail has loaded. Leave (type 1) and sign-in (type 2,
     * with the score) act only when registerMark is 1. operateEvent moves that value to 2 or 3, so
     * each of those actions can be done once.
     */
    @OnClick({R.id.v3_activity_tv_leave, R.id.v3_activity_tv_sign_in, R.id.v3_activity_tv_apply, R.id.v3_activity_tv_see_courseware, R.id.v3_activity_btn_send})
    public void onClick(View v) {
        if (activityBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.v3_activity_btn_send:
                sendComment();
                break;
            case R.id.v3_activity_tv_apply:
                // Activities of type 1 open the sign-up screen directly; all others call the apply
                // API first and show the list dialog only if it succeeds.
                if (activityBean.getActivityType() == 1) {
                    EapApplySignActivity.newInstance(this);
                } else {
                    showApplyList(activityBean.getId_());
                }
                break;
            case R.id.v3_activity_tv_leave:
                if (activityBean.getRegisterMark() == 1) {
                    ActivityOperate.newInstance(this, activityBean.getId_(), 1);
                }
                break;
            case R.id.v3_activity_tv_sign_in:
                if (activityBean.getRegisterMark() == 1) {
                    ActivityOperate.newInstance(this, activityBean.getId_(), 2, activityBean.getActivityScore());
                }
                break;
            case R.id.v3_activity_tv_see_courseware:
                LessonPDFReaderActivity.start(this, activityBean.getCourseFileUrl());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields, so every view field is null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     *展示活动报名列表
     */
    private void showApplyList(int activityId) {
        // The int parameter hides the long activityId field, so both the request and the dialog
        // use the bean's id.
        addCallList(ActivityApi.apply(activityId, new HttpCallback<HttpResult>(this) {
            @Override
            public void onError(TxException exception) {
            }

            @Override
            public void onSuccess(HttpResult result) {
                //展示报名列表
                new ApplyListDialog(ActivityDetail.this, activityId).show();
            }

        }));
    }
    /**
     * 带输入框的评论
     */
    private void initCommentSection() {
        // Makes the comment area visible each time it is called. The watcher enables send only for
        // a non-empty field; sendComment still checks the trimmed 3–1000 length.
        v3ActivityRlComment.setVisibility(View.VISIBLE);
        //输入框
        if (!commentWatcherAdded) {
        commentWatcherAdded = true;
        v3ActivityCetComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    v3ActivityBtnSend.setEnabled(true);
                } else {
                    v3ActivityBtnSend.setEnabled(false);
                }
            }
        });
        }
        v3ActivityRvComment.setFocusable(false);
        v3ActivityRvComment.setFocusableInTouchMode(false);
        // The count check stops repeated rebinds from stacking a second divider onto the list.
        if (v3ActivityRvComment.getItemDecorationCount() == 0) {
            v3ActivityRvComment.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        // A new adapter is built from the current bean's list on every call; an empty list shows
        // the "快来评论吧" empty view.
        List<ACommentBean> commentList = activityBean.getCommentList();
        CommentAdapter commentAdapter = new CommentAdapter(commentList);
        commentAdapter.setEmptyView(ErrorViewHelper.getEmptyView(this, v3ActivityRvComment, "快来评论吧"));
        v3ActivityRvComment.setLayoutManager(new LinearLayoutManager(this));
        v3ActivityRvComment.setAdapter(commentAdapter);

        String  tip = "取值  是否有权限回复 数据==" + UserManager.getPermission().getReplyPermission();
        // 有回复权限时点击评论可回复，否则直接显示评论输入框
        if(UserManager.isDoctor())
        {

            // Doctors tap a comment to reply. A reply permission of 1 sets replyToCommentId and
            // shows the input bar with a hint; any other value only shows a toast. Non-doctors get
            // the input bar at once and never set a reply target, so they always post top-level
            // comments.
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(UserManager.getPermission().getReplyPermission()==1){

                        // Indexes the same list passed to the adapter, so the position matches the
                        // tapped row.
                        ACommentBean item = commentList.get(position);
                        replyToCommentId = item.getId_();
                        v3ActivityLlComment.setVisibility(View.VISIBLE);
                        v3ActivityCetComment.setHint("回复：" + item.getCreater());
                    }else
                    {
                        toast("对不起,您暂时没有回复权限...");
                    }

                }
            });
        }else
        {
            v3ActivityLlComment.setVisibility(View.VISIBLE);


        }


    }

    /**
     * 回复的评论id
     */
    private int replyToCommentId;


    /**
     * Checks the trimmed text: empty text, or text shorter than 3 or longer than 1000 characters,
     * gets a toast and no request. For example, "ab" is rejected and "abc" is sent.
     */
    private void sendComment() {
        String comment = v3ActivityCetComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        if (comment.length() < 3 || comment.length() > 1000) {
            ToastUtils.show("评论内容应为3-1000个字");
            return;
        }
        // Send is disabled before the request so a second tap can't post twice. Clearing the field
        // also fires the watcher, which keeps send disabled.
        v3ActivityBtnSend.setEnabled(false);
        v3ActivityCetComment.setText("");
        hideSoftInput();
        // A positive replyToCommentId sends a reply to that comment; 0 posts a new comment on the
        // activity.
        if (replyToCommentId > 0) {
            addCallList(ActivityApi.replyComment(activityBean.getId_(), comment, replyToCommentId, new HttpCallback<HttpResult>(ActivityDetail.this) {
                @Override
                public void onSuccess(HttpResult result) {
                    v3ActivityLlComment.setVisibility(View.GONE);

                    ToastUtils.show("回复发送成功");
                    initData();

                    // Send is re-enabled even though the field is now empty; the empty-text check
                    // in sendComment handles a tap in that state.
                    v3ActivityBtnSend.setEnabled(true);

                }

                @Override
                public void onError(TxException exception) {
                    ToastUtils.show("回复发送失败");
                    // Puts the typed text back so a failed send loses nothing.
                    v3ActivityCetComment.setText(comment);
                    v3ActivityBtnSend.setEnabled(true);

                }
            }));

        } else {
            // addComment takes the bean's int id as a long, while replyComment is passed the int
            // as it is.
            addCallList(ActivityApi.addComment((long) activityBean.getId_(), comment, new HttpCallback<HttpResult>(ActivityDetail.this) {
                @Override
                public void onSuccess(HttpResult result) {
                    ToastUtils.show("评论发送成功");

                    initData();
                    v3ActivityBtnSend.setEnabled(true);


                }

                @Override
                public void onError(TxException exception) {
                    ToastUtils.show("评论发送失败");
                    v3ActivityCetComment.setText(comment);
                    v3ActivityBtnSend.setEnabled(true);


                }
            }));

        }
    }
    /**
     * 标记已阅读功能
     */
    private void markActivityRead() {
        // The "key_3" extra defaults to 0, so the call is made only when a positive id was passed.
        // Its result is ignored.
        long id = getIntent().getLongExtra("key_3", 0);
        if (id > 0) {
            addCallList(ActivityApi.markRead(id, new HttpCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult result) {

                }
                @Override
                public void onError(TxException exception) {
                }
            }));
        }
    }

    /**
     * 分享
     */
    private void shareActivity() {
        if (activityBean == null) {
            return;
        }
        // The share link appends the bean's id to a fixed page address. The activity title is used
        // as both the title and the text.
        String url = "http://wechat.example/patient/1116/share/acticityInfo.html?id=" + activityBean.getId_();
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(activityBean.getActivityTitle());
        onekeyShare.setTitleUrl(url);
        onekeyShare.setText(activityBean.getActivityTitle());
        onekeyShare.setImageUrl(activityBean.getActivityPicUrl());
        onekeyShare.setUrl(url);
        // Only a completed share reaches showShareReward; errors do nothing and a cancel only
        // prints to standard output.
        onekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareReward();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                System.out.println("cancel----");
            }
        });
        onekeyShare.show(this);
    }

    /**
     * Sets the bean to registered (1) so the leave and sign-in buttons work. It then swaps the
     * apply button for that row and opens the success screen with the activity's score.
     */
    @Subscribe
    public void applyEvent(ApplySuccessEvent event) {
        activityBean.setRegisterMark(1);
        v3ActivityTvApply.setVisibility(View.GONE);
        v3LlApplyed.setVisibility(View.VISIBLE);
        ActivitySuccess.newInstance(this, activityBean.getActivityScore(), 1);
    }

    @Subscribe
    public void operateEvent(ActivityOperateEvent event) {
        // Type 1 (leave) maps to registerMark 2 and every other type to 3. These are the same
        // values bindActivity uses in cases 2 and 3, so a reload shows the same state.
        if (event.getType() == 1) {//请假成功
            v3ActivityTvSignIn.setEnabled(false);
            v3ActivityTvLeave.setText("请假成功");
            activityBean.setRegisterMark(2);
        } else {
            v3ActivityTvLeave.setEnabled(false);
            v3ActivityTvSignIn.setText("签到成功");
            activityBean.setRegisterMark(3);
        }
    }

    /**
     * The collect icon stays disabled until the response arrives, which stops overlapping
     * requests. markType 0 sets collected, the filled icon and mark 1; 1 clears them. Either way a
     * LikeEvent(0) is posted.
     */
    private void toggleCollect(int markType) {

        getRightImageTwo().setEnabled(false);
        addCallList(ActivityApi.collect(activityId, markType, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                getRightImageTwo().setEnabled(true);
                //收藏

                if(markType==0) {

                    collected = true;
                    getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collected);
                    if (activityBean != null) {
                        activityBean.setMark(1);
                    }
                    EventBus.getDefault().post(new LikeEvent(0));
                }else
                {
                    collected=false;
                    getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collect);
                    if (activityBean != null) {
                        activityBean.setMark(0);
                    }
                    EventBus.getDefault().post(new LikeEvent(0));

                }
            }
            @Override
            public void onError(TxException exception) {
                getRightImageTwo().setEnabled(true);

            }
        }));
    }

    private void bindActivity(ActivityBean bean) {
        tvTitle.setText(bean.getActivityTitle());
        // Shows the formatted creation time, two spaces, then the browse count followed by "人阅读".
        tvPublisher.setText(DateUtils.formatTime(bean.getCreateTime()) + "  " + bean.getBrowse() + "人阅读");
        webContent.loadDataWithBaseURL(null, wrapHtml(bean.getActivityContent()), "text/html", "utf-8", null);


        String s = "数据=" + bean.getActivityContent();
        // Only mark 1 switches the icon to collected. Any other value keeps the default icon set
        // in initView.
        collected = bean.getMark() == 1 ? true : false;//是否收藏
        if(collected)
        {

            getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collected);
        }



        // Keeps the first 16 characters of each time string, so both values must be at least 16
        // characters long or substring throws.
        v3ActivityTvStartTime.setText(bean.getActivityStartTime().substring(0, 16));
        v3ActivityTvEndTime.setText(bean.getActivityEndTime().substring(0, 16));
        v3ActivityTvAddress.setText(bean.getActivityAddress());
        v3ActivityFuzeren.setText(bean.getCreater());

        // Type 1 shows the sign section, a title icon and the company name, and has no comment
        // section. Every other type shows the public section.
        if (bean.getActivityType() == 1) {
            v3ClSignActivity.setVisibility(View.VISIBLE);
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.v3_activity_ic_sign, 0, 0, 0);
            tvTitle.setCompoundDrawablePadding(12);
            v3ActivityTvServiceCrowd.setText(bean.getCompanyName());
        } else {
            v3ClPublicActivity.setVisibility(View.VISIBLE);
            v3ActivityCapita.setText(bean.getMaxPersonNum() + "人");
            // A score of 0 hides both the welfare label and its value; a score of 5 shows
            // "参加此次活动可加5分".
            if (bean.getActivityScore() == 0) {
                v3ActivityTvWelfare.setVisibility(View.GONE);
                welfare.setVisibility(View.GONE);
            } else {
                v3ActivityTvWelfare.setText("参加此次活动可加" + bean.getActivityScore() + "分");
            }
            v3ActivityDeadline.setText(bean.getActivitySignUpEndTime());
            // Doctors always get comments. Other users get a UI chosen by registerMark: 1 shows
            // the leave and sign-in row; 2 and 3 show it after a leave or sign-in; 4 shows a
            // disabled "报名已截止" button; 5 shows "报名参加"; 0 shows no extra control. Any other value
            // shows no comment section either.
            if (UserManager.isDoctor()) {
                initCommentSection();
            } else {
                switch (bean.getRegisterMark()) {
                    case 0:
                        initCommentSection();
                        break;
                    case 1:
                        v3LlApplyed.setVisibility(View.VISIBLE);
                        initCommentSection();
                        break;
                    case 2:
                        v3LlApplyed.setVisibility(View.VISIBLE);
                        v3ActivityTvSignIn.setEnabled(false);
                        v3ActivityTvLeave.setText("请假成功");
                        initCommentSection();
                        break;
                    case 3:
                        v3LlApplyed.setVisibility(View.VISIBLE);
                        v3ActivityTvLeave.setEnabled(false);
                        v3ActivityTvSignIn.setText("签到成功");
                        initCommentSection();
                        break;
                    case 4:
                        v3ActivityTvApply.setVisibility(View.VISIBLE);
                        v3ActivityTvApply.setEnabled(false);
                        v3ActivityTvApply.setText("报名已截止");
                        initCommentSection();
                        break;
                    case 5:
                        v3ActivityTvApply.setVisibility(View.VISIBLE);
                        v3ActivityTvApply.setText("报名参加");
                        initCommentSection();
                        break;
                    default:
                        break;
                }
            }
        }
        // Only shown when a courseware URL is present; nothing here hides it again on a later
        // rebind.
        if (!TextUtils.isEmpty(bean.getCourseFileUrl())) {
            v3ActivityTvSeeCourseware.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理活动内容
     */
    private String wrapHtml(String content) {
        // Null content renders an empty page.
        if (content == null) {
            return "";
        }
        // Any occurrence of "video", even in plain text, triggers the rewrite. The \b in the
        // pattern makes only whole "<video" tags gain the inline fill style and a fixed poster, so
        // "<video src=a>" becomes "<video  style=… poster=… src=a>".
        if (content.indexOf("video") != -1) {
            content = content.replaceAll("<video\\b", "<video  style=\"object-fit:fill;\"  poster=\"https://image.example/big/2020/20200630/__37.jpg\"");
        }
        // Wraps the fragment in a page with a device-width viewport and no user scaling, 150% line
        // height, and images and videos capped to the screen width.
        String html = "<html><head><meta " +
                "name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style " +
                "type=\"text/css\"> body { line-height:150%} </style> \n" +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>video {display: block;max-width:100%; max-hight:100%;\nmargin-top:10px; margin-bottom:10px;}</style>"
                + "<style type=\"text/css\"> \n</style> \n</head><body>"
                + content + "</body></html>";
        return html;
    }

    @Override
    protected void onDestroy() {

        // The WebView is removed from its parent before destroy() and then set to null. The try
        // block catches exceptions from this teardown, such as a missing parent, so
        // super.onDestroy still runs.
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
        // Back is handled in this order: leave full-screen video, then go back in web history,
        // then finish. The key is consumed in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(customView != null){

                exitCustomView();

            }else {
                if (webContent.canGoBack()) {
                    webContent.goBack();
                } else {
                    finish();
                }
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (webContent != null) {
            // Pauses the WebView together with the activity, and onResume resumes it.
            webContent.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webContent != null) {
            webContent.onResume();
        }

        // Landscape is kept so a full-screen video survives a pause; any other orientation,
        // including the portrait set on exit, goes back to unspecified.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
    /**
     * Black backing for full-screen video. It consumes every touch that reaches it, so touches do
     * not fall through to the page underneath.
     */
    static class TouchBlockingFrameLayout extends FrameLayout {

        public TouchBlockingFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(
                    android.R.color.black));
        }

        //	  拦截Touch事件
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true claims the touch for this container.
            return true;
        }
    }


    /**
     * 视频全屏参数
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * A non-null customView means a video is full screen; the other two fields are only valid
     * while it is set.
     */
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;


    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback){

        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request while one video is shown is refused at once through its own
            // callback.
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // The container sits on the window's decor view, above the whole activity layout.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new TouchBlockingFrameLayout(this);

        customViewContainer.addView(view, fullScreenParams);
        decor.addView(customViewContainer, fullScreenParams);
        customView = view;
        // false here sets FLAG_FULLSCREEN.
        setFullScreen(false);
        customViewCallback = callback;

    }


    //	  设置全屏：传 true 时清除全屏标志，传 false 时设置全屏
    private void setFullScreen(boolean isfull) {
        // The mask limits the change to FLAG_FULLSCREEN, so other window flags stay as they are.
        int flag;
        if (isfull) {
            flag = 0;
        } else {
            flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 视频播放退出全屏
     **/
    private void exitCustomView() {
        // Does nothing if no video is full screen, so repeat calls from onHideCustomView or the
        // back key are harmless.
        if (customView == null) {
            return;
        }
        setFullScreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        // The fields are cleared before the callback runs; if that callback leads back into this
        // method, the null check above ends it.
        customView = null;
        customViewCallback.onCustomViewHidden();
        webContent.setVisibility(View.VISIBLE);
    }
}
