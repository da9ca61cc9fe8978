/*
 * Shows one talk appointment and lets the viewer either confirm it or join its video meeting.
 * newInstance puts a talk id and a view mode into the intent. initData reads them back and
 * requests the talk detail. The first record returned is kept in appointBean and written into the
 * bound views by bindAppointment, and the click handler later reads that stored record. Starting
 * video is a chain of two steps: a server call for the talk, then, on error code 0, Jitsi defaults
 * are set and the room named by the record's video id is opened. Confirming sends a server call,
 * closes the page and builds a TalkConfirmedEvent that is handed to EventBus.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.prototype.AppState;
import com.soltebex.prototype.R;
import com.soltebex.prototype.event.talk.model.TalkConfirmedEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.prototype.module.v3consult.model.EapAppointBean2;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

public class TalkDetailActivity extends BaseLoginTitleActivity {

    @BindView(R.id.v3_eap_tv_name)
    TextView v3EapTvName;
    @BindView(R.id.v3_eap_name)
    LinearLayout v3EapName;
    @BindView(R.id.v3_eap_tv_phone)
    TextView v3EapTvPhone;
    @BindView(R.id.v3_eap_phone)
    LinearLayout v3EapPhone;
    @BindView(R.id.v3_eap_tv_question)
    TextView v3EapTvQuestion;
    @BindView(R.id.v3_eap_question)
    LinearLayout v3EapQuestion;
    @BindView(R.id.v3_eap_tv_talk_way)
    TextView v3EapTvTalkWay;
    @BindView(R.id.v3_eap_talk_way)
    LinearLayout v3EapTalkWay;
    @BindView(R.id.v3_eap_rv_times)
    RecyclerView v3EapRvTimes;
    @BindView(R.id.v3_eap_appoint_time)
    LinearLayout v3EapAppointTime;
    @BindView(R.id.v3_eap_ngv_question)
    NineGridView v3EapNgvQuestion;
    @BindView(R.id.v3_eap_civ_avatar)
    CircleImageView v3EapCivAvatar;
    @BindView(R.id.v3_eap_tv_nickname)
    TextView v3EapTvNickname;
    @BindView(R.id.v3_eap_tv_time)
    TextView v3EapTvTime;
    @BindView(R.id.v3_eap_ll_talk_operate)
    LinearLayout v3EapLlTalkOperate;
    @BindView(R.id.v3_eap_btn_video)
    TextView v3EapBtnVideo;
    @BindView(R.id.v3_eap_btn_confirm)
    TextView v3EapBtnConfirm;
    @BindView(R.id.v3_eap_tv_tip)
    TextView v3EapTvTip;
    @BindView(R.id.v3_eap_tv_specialist)
    TextView v3EapTvSpecialist;
    @BindView(R.id.v3_eap_maketime)
    TextView v3EapMaketime;

    /**
     * Mode 0 turns on the confirm dialog and can show the operate row. Mode 1 hides the tip about
     * a missing appointment time. A missing extra gives 0.
     */
    private int viewMode;
    /**
     * This is the first record from the detail request. It is null until that request succeeds
     * with a non-empty list, and onClick reads it when the video button is pressed.
     */
    private EapAppointBean2 appointBean;
    /**
     * This id is sent with the detail, confirm and video-start requests. It is 0 when the
     * launching intent has no such extra.
     */
    private long talkId;

    /**
     * The extra keys and value types must match initData, which reads "key_1" as a long and
     * "key_2" as an int. Any other type falls back to the default of 0.
     */
    public static void newInstance(Context context, long talkId, int viewMode) {
        Intent intent = new Intent(context, TalkDetailActivity.class);
        intent.putExtra("key_1", talkId);
        intent.putExtra("key_2", viewMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This fills every @BindView field and wires both @OnClick buttons to onClick through the
        // generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_talk_detail;
    }

    @Override
    protected String getTitle2() {
        return "详情";
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // With no extras both values become 0, so the detail request goes out for talk id 0 in
        // mode 0.
        talkId = getIntent().getLongExtra("key_1", 0);
        viewMode = getIntent().getIntExtra("key_2", 0);
        loadAppointment();
    }

    private void loadAppointment() {
        addCallList(PatientApi.getTalkDetail(talkId, new HttpCallback<HttpResult<List<EapAppointBean2>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<EapAppointBean2>> result) {
                // A null or empty list leaves appointBean unset and the views unfilled. Only index
                // 0 is used even when more records arrive.
                if (result.getData() != null && result.getData().size() > 0) {
                    appointBean = result.getData().get(0);
                    bindAppointment(appointBean);
                }
            }

            @Override
            public void onError(TxException exception) {

            }
        }));
    }

    @OnClick({R.id.v3_eap_btn_confirm, R.id.v3_eap_btn_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v3_eap_btn_video:
                // The record's start time, the current time formatted as yyyy-MM-dd HH:mm:ss, and
                // the record's end time are passed in that order. Only inside that window does the
                // video request run; otherwise the dialog below is built instead.
                if (DateUtils.isBetween(appointBean.getAppointmentTime(), DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"), appointBean.getEndTime())) {
                    startVideoCall(talkId, appointBean.getVideoId());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请在预约时间内发起会谈.");
                    builder.setPositiveButton("是", null);
                    builder.show();
                }
                break;
            case R.id.v3_eap_btn_confirm:
                // In mode 1 the confirm button does nothing. In mode 0 the server call runs only
                // from the dialog's positive button.
                if (viewMode == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("是否确认已沟通?");
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmAppoint();
                        }
                    });
                    builder.setNegativeButton("否", null);
                    builder.show();
                }
                break;
        }
    }

    private void confirmAppoint() {
        // On success the page is closed first and the event is created afterwards, so code that
        // receives it runs while this screen is already finishing.
        addCallList(PatientApi.confirmTalk(talkId, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.show(TalkDetailActivity.this, "确认成功");
                TalkDetailActivity.this.finish();
                EventBus.getDefault().post(new TalkConfirmedEvent());
            }

            @Override
            public void onError(TxException exception) {

            }
        }));
    }

    /**
     * Each text view takes one field of the record. Called only after a successful detail load, so
     * the record is never null here.
     */
    private void bindAppointment(EapAppointBean2 appointBean) {
        ImageLoader.getInstance().loadImage(this, appointBean.getHeadUrl(), v3EapCivAvatar);
        v3EapTvNickname.setText(appointBean.getDisplayName());
        v3EapTvTime.setText(appointBean.getCreateTime());
        v3EapTvQuestion.setText(appointBean.getContent());
        v3EapTvName.setText(appointBean.getRealName());
        v3EapTvPhone.setText(appointBean.getContactPhone());
        showQuestionImages(appointBean.getPicUrls());
        // An empty or null expert name shows the pending placeholder in place of a name.
        v3EapTvSpecialist.setText(TextUtils.isEmpty(appointBean.getPointExpertName()) ? "待确认中" : appointBean.getPointExpertName());

        if (!TextUtils.isEmpty("" + appointBean.getTalkWay())) {
            // A talk way of 0 shows the voice/video label; any other value, for example 1, shows
            // face to face.
            if (appointBean.getTalkWay() == 0) {
                v3EapTvTalkWay.setText("语音/视频");
            } else {
                v3EapTvTalkWay.setText("面对面");
            }
        }
        String talkWayText = "数据源getTalkWay是==" + appointBean.getTalkWay() + "--" + "mingzi=";
        // When there is a start time, start and end are joined by 到. For example, a start of
        // "2020-01-01 10:00" and an end of "11:00" give "2020-01-01 10:00到11:00". Without a start
        // time the pending placeholder shows.
        v3EapMaketime.setText(TextUtils.isEmpty(appointBean.getAppointmentTime()) ? "待确认中" : appointBean.getAppointmentTime() + "到" + appointBean.getEndTime());


        // AppState.appointTimeEmpty is shared state that is overwritten each time a record is
        // bound, so it describes the talk shown most recently. In mode 1 the tip is made visible
        // and then hidden straight away, so it never shows there.
        if (TextUtils.isEmpty(appointBean.getAppointmentTime())) {
            v3EapTvTip.setVisibility(View.VISIBLE);
            AppState.appointTimeEmpty = true;
            if (viewMode == 1) {
                v3EapTvTip.setVisibility(View.GONE);
            }
        } else {
            AppState.appointTimeEmpty = false;
            v3EapTvTip.setVisibility(View.GONE);
        }

        // Only the assigned expert may operate on a pending talk
        if (viewMode == 0 && UserManager.getCurrentUser().getName().equals(appointBean.getPointExpertName())) {
            v3EapLlTalkOperate.setVisibility(View.VISIBLE);
        } else {
            // Any mode other than 0, or a name mismatch, hides the row. A null expert name also
            // hides it, because equals(null) is false.
            v3EapLlTalkOperate.setVisibility(View.GONE);
        }

    }
    /**
     * A null or empty string leaves the grid untouched. Otherwise each comma-separated piece becomes
     * one image, used for both thumbnail and full size. For example, "a.jpg,b.jpg" gives two entries.
     */
    private void showQuestionImages(String picUrls) {
        if (!TextUtils.isEmpty(picUrls)) {
            String[] urls = picUrls.split(",");
            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (String url : urls) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                imageInfo.setBigImageUrl(url);
                imageInfoList.add(imageInfo);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(this, imageInfoList);
            v3EapNgvQuestion.setAdapter(adapter);
        }
    }

    /**
     * 发起视频会谈
     */
    private void startVideoCall(long talkId, final String videoId) {
        // Jitsi is set up only when the server answers with error code 0. Any other code or a
        // failed request leaves the user on this page.
        addCallList(PatientApi.startVideoTalk(talkId, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                String words = "详情数据=" + result.getErrcode();
                if (result.getErrcode() == 0) {
                    String words2 = "详情数据ID==" + videoId;
                    // Defaults are set again before every join, so they are in place for the
                    // launch that follows.
                    initJitsiOptions();
                    joinMeetingRoom(videoId);
                }
            }

            @Override
            public void onError(TxException exception) {

            }
        }));
    }

    private void initJitsiOptions() {
        URL serverURL;
        try {
            serverURL = new URL("https://conference.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        // Turns off invites, the welcome page, meeting passwords, chat, raise-hand, recording,
        // picture-in-picture, live streaming and captions, and lets the toolbox hide.
        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setFeatureFlag("invite.enabled", false)
                .setFeatureFlag("welcomepage.enabled", false)
                .setFeatureFlag("meeting-password.enabled", false)
                .setFeatureFlag("chat.enabled", false)
                .setFeatureFlag("raise-hand.enabled", false)
                .setFeatureFlag("toolbox.alwaysVisible", false)
                .setFeatureFlag("recording.enabled", false)
                .setFeatureFlag("pip.enabled", false)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("close-captions.enabled", false)
                .setWelcomePageEnabled(false)
                .build();
        // These defaults are stored process-wide by JitsiMeet and apply to later launches, such as
        // joinMeetingRoom, for every option that launch does not set itself.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
    }

    private void joinMeetingRoom(String roomId) {
        // An empty or null video id launches nothing and leaves AppState.inVideoMeeting unchanged.
        if (!TextUtils.isEmpty(roomId)) {
            JitsiMeetConferenceOptions options
                    = new JitsiMeetConferenceOptions.Builder()
                    .setRoom(roomId)
                    .build();
            // Launch the new activity with the given options. The launch() method takes care
            // of creating the required Intent and passing the options.
            JitsiMeetActivity.launch(this, options);
            // The flag is set right after launch and is never cleared in this class, so other
            // readers see true from here on.
            AppState.inVideoMeeting = true;
        }
    }

}
