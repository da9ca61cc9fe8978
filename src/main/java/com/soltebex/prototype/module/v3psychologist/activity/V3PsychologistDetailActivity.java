/*
 * Shows one psychologist article with its title, date, read count, HTML body and an optional
 * video, plus toolbar buttons to share it and to add it to or remove it from the user's
 * collection. The item id arrives as the "key_1" extra from newInstance. initView reads that id
 * and wires the toolbar, then initData starts the detail request and the collect-status check. The
 * collected flag is the shared state: the status check sets it, the collect and cancel calls flip
 * it, and updateCollectIcon mirrors it on the second toolbar image. A completed share requests
 * score points.
 */
package com.soltebex.prototype.module.v3psychologist.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.CollectResult;
import com.soltebex.prototype.common.activity.BaseHtmlActivity;
import com.soltebex.prototype.module.expert.view.SampleCoverVideo;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.prototype.module.tools.score.view.ScoreHint;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.prototype.remote.service.CollectService;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Description: 心理名家详情
 */

public class V3PsychologistDetailActivity extends BaseHtmlActivity {

    private long detailId;

    @BindView(R.id.sp_video)
    SampleCoverVideo spVideo;
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;

    /**
     * Starts false, so the icon shows uncollected until the status check answers; the click
     * handler reads this flag to choose between collect and cancel.
     */
    private boolean collected = false;

    /**
     * Null until loadDetail succeeds, and share does nothing while it is null.
     */
    private V3PsychologistBean detail;

    /**
     * Callers must pass a nonzero id, because initView treats 0 as absent and calls finish.
     */
    public static void newInstance(Context mContext, long detailId) {
        Intent intent = new Intent(mContext, V3PsychologistDetailActivity.class);
        intent.putExtra("key_1", detailId);
        mContext.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.news_activity_news_detail;
    }

    @Override
    public void initView() {
        detailId = getIntent().getLongExtra("key_1", 0);
        String idLog = "详情页ID==" + detailId;
        //id为0，结束当前界面
        if (detailId == 0) {
            finish();
        }

        setupActions();
        spVideo.getFullscreenButton().setVisibility(View.GONE);//隐藏全屏按键
    }

    @Override
    public void initData() {
        loadDetail();
        checkCollectStatus();
    }

    @Override
    protected String getTitle2() {
        return "名家详情";
    }

    /**
     * Answers true to the base activity's login requirement; addSharePoints reads the current
     * patient or doctor from UserManager.
     */
    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected WebView createWebView() {
        return webContent;
    }

    /**
     * Picks the account for the score request: a patient sends its id with type 1, and anyone else
     * is treated as a doctor with type 0.
     */
    private void addSharePoints() {
        String id;
        int type;
        if (UserManager.isPatient()) {
            id = UserManager.getPatient().getId_();
            type = 1;
        } else {
            id = UserManager.getDoctor().getId_();
            type = 0;
        }
        addCallList(PatientService.addScore(id, type, 7, new HttpCallback<HttpResult<Integer>>() {
            @Override
            public void onSuccess(HttpResult<Integer> result) {
                int score = result.getData();
                // The returned number selects the hint: for example, a score of 3 shows the
                // message with the 2-point award, while 6 shows only the plain success text.
                ScoreHint.show(V3PsychologistDetailActivity.this, score <= 5 ? "分享成功！已获得2积分" : "分享成功！");
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private void collect() {
        // Disabling the button first stops a second tap from sending another request while this
        // one is in flight. updateCollectIcon re-enables it on success, and the error branch
        // re-enables it directly.
        getRightImageTwo().setEnabled(false);
        addCallList(CollectService.collect("" + detailId, 4, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ToastUtils.show("收藏成功");
                collected = true;
                updateCollectIcon();
                // Subscribers on the default EventBus are told the collection changed;
                // cancelCollect posts the same event.
                EventBus.getDefault().post(new LikeEvent(2));
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("收藏失败");
                getRightImageTwo().setEnabled(true);
            }
        }));
    }

    private void checkCollectStatus() {
        // The id is sent as a string with the same code 4 that collect and cancelCollect use, so
        // all three calls address the same entry.
        addCallList(CollectService.checkCollect("" + detailId, 4, new HttpCallback<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                // Only a mark of exactly 1 counts as collected. If the request fails, the flag
                // keeps its initial false.
                collected = (result.getMark() == 1);
                updateCollectIcon();
            }

            @Override
            public void onError(TxException e) {

            }
        }));

    }

    private void loadDetail() {
        ExpertApi.getPsychologistDetail(detailId, new HttpCallback<HttpResult<V3PsychologistBean>>(this) {
            @Override
            public void onSuccess(HttpResult<V3PsychologistBean> result) {
                detail = result.getData();
                String dataLog = "详情页数据==" + detail.getId_();
                tvTitle.setText(detail.getTitle());
                // Builds the subtitle as the formatted creation date, two spaces, then the read
                // count followed by the reader suffix.
                tvPublisher.setText(DateUtils.formatDate(detail.getCreateTime()) + "  " + detail.getReadCount() + "人阅读");
                loadHtml(detail.getContent());

                try {
                    String abc = detail.getVideoUrl();
                    // The player stays hidden unless a video address is present, so an empty or
                    // null address leaves only the text and HTML.
                    if (!TextUtils.isEmpty(abc)) {
                        spVideo.setVisibility(View.VISIBLE);
                        // The tail of the address, after the last slash, is URL-encoded in UTF-8
                        // and put back in with replace, so characters such as spaces in the file
                        // name are escaped before the player loads it. The cover frame below still
                        // uses the raw address.
                        String title = abc.substring(abc.lastIndexOf("/") + 1);
                        abc = abc.replace(title, URLEncoder.encode(title, "utf-8"));
                        spVideo.setUpLazy(abc, true, null, null, "");//设置视频的Url、是否设置缓存
                        spVideo.setCoverFrame(detail.getVideoUrl(), R.drawable.default_blank);//设置视频封面
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TxException e) {

            }
        });
    }

    private void updateCollectIcon() {
        // Re-enables the button as well as setting the image, which ends the disabled period that
        // collect and cancelCollect start.
        getRightImageTwo().setEnabled(true);
        if (collected) {
            getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collected);
        } else {
            getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collect);
        }
    }

    private void setupActions() {
        setRightVisibility(true, false, true);
        getRightImageOne().setImageResource(R.drawable.v3_article_ic_transmit);
        getRightImageTwo().setImageResource(R.drawable.v3_article_ic_collect);

        getRightImageOne().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        getRightImageTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collected) {
                    cancelCollect();
                } else {
                    collect();
                }
            }
        });
    }

    private void share() {
        // Share waits for the loaded detail because the title and image come from it.
        if (detail == null) {
            return;
        }

        String url = "http://wechat.example/patient/1116/share/newsInfo.html?id=" + detailId + "&type=2";

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(detail.getTitle());
        // 标题的网络链接
        oks.setTitleUrl(url);
        // 分享文本
        oks.setText(detail.getTitle());
        oks.setImageUrl(detail.getVideoUrl());
        // 分享链接
        oks.setUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Points are requested only after a completed share; errors and cancellations
                // award nothing.
                addSharePoints();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    private void cancelCollect() {
        // Uses the same disable-then-request pattern as collect, so repeated taps cannot send
        // overlapping requests.
        getRightImageTwo().setEnabled(false);
        addCallList(CollectService.cancelCollect("" + detailId, 4, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ToastUtils.show("已取消收藏");
                collected = false;
                updateCollectIcon();
                EventBus.getDefault().post(new LikeEvent(2));
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("取消收藏失败");
                getRightImageTwo().setEnabled(true);
            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();//页面销毁时，停止视频播放
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();//页面停止时，视频播放暂停
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();//页面继续时，视频继续播放
    }
}
