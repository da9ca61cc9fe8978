/*
 * Shows one appointment, fetched by the id in the launching intent, and lets the user join its
 * video meeting. After loading, showDetail fills in the question, name, phone, photos, talk way
 * and expert. It shows the join button only when a start time is set, the current time falls
 * between start and end, and the contact state is 0; in that case it also keeps the room id.
 * Tapping the button first reports the talk start to the server. Only if that reply's errcode is 0
 * are the meeting defaults set and the meeting launched in the stored room.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.prototype.AppState;
import com.soltebex.prototype.R;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.v3consult.model.EapAppointBean2;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

public class EapAppointDetailActivity extends BaseLoginTitleActivity {

    @BindView(R.id.v3_eap_tv_question)
    TextView v3EapTvQuestion;
    @BindView(R.id.v3_eap_question)
    LinearLayout v3EapQuestion;
    @BindView(R.id.v3_eap_name)
    LinearLayout v3EapName;
    @BindView(R.id.v3_eap_tv_name)
    TextView v3EapTvName;
    @BindView(R.id.v3_eap_phone)
    LinearLayout v3EapPhone;
    @BindView(R.id.v3_eap_tv_phone)
    TextView v3EapTvPhone;
    @BindView(R.id.v3_eap_appoint_time)
    LinearLayout v3EapAppointTime;
    @BindView(R.id.v3_eap_tv_time)
    TextView v3EapTvTime;
    @BindView(R.id.v3_eap_rv_times)
    RecyclerView v3EapRvTimes;
    @BindView(R.id.v3_eap_ngv_question)
    NineGridView v3EapNgvQuestion;
    @BindView(R.id.v3_eap_talk_way)
    LinearLayout v3EapTalkWay;
    @BindView(R.id.v3_eap_tv_talk_way)
    TextView v3EapTvTalkWay;
    @BindView(R.id.v3_activity_btn)
    TextView v3ActivityBtn;
    @BindView(R.id.v3_eap_tv_specialist)
    TextView v3EapTvSpecialist;
    /**
     * Set in loadAppointDetail from the intent and reused by onClick.
     */
    private long appointmentId;
    /**
     * Set only when showDetail finds the join conditions met. Otherwise it stays null, and
     * joinVideoMeeting then returns without launching.
     */
    private String videoRoomId;

    @Override
    public int getViewByXml() {
        return R.layout.v3_eap_activity_appoint_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        loadAppointDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the bound views after the base onCreate has run; until this call the view fields
        // are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.v3_activity_btn)
    public void onClick() {
        joinVideoCall(appointmentId, videoRoomId);
    }

    /**
     * Loads the appointment whose id was passed in the intent.
     */
    private void loadAppointDetail() {
        // A missing extra yields 0, which is still sent to the server.
        appointmentId = getIntent().getLongExtra("key_1", 0);
        addCallList(PatientApi.getEapAppointDetail(appointmentId, new HttpCallback<HttpResult<List<EapAppointBean2>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<EapAppointBean2>> result) {
                // Only the first record is shown; a null or empty list leaves the screen as laid
                // out.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    showDetail(result.getData().get(0));
                }

            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    /**
     * &#x6839;&#x636e;&#x72b6;&#x6001;&#x663e;&#x793a;&#x8be6;&#x60c5;&#x9875;&#x9762;
     */
    private void showDetail(EapAppointBean2 bean) {
        String detailText = "数据=" + bean.toString();
        v3EapTvQuestion.setText(bean.getContent());
        v3EapTvName.setText(bean.getName());
        v3EapTvPhone.setText(bean.getContactPhone());

        showPhotos(bean.getPicUrls());
        if (!TextUtils.isEmpty(bean.getTalkWay() + "")) {//&#x6709;&#x503c;&#x7684;&#x8bdd;
            // Talk way 0 gets the voice/video label, and any other value gets the face-to-face
            // label.
            if (bean.getTalkWay() == 0) {
                v3EapTvTalkWay.setText("语音/视频");
            } else {
                v3EapTvTalkWay.setText("面对面");
            }
        }
        // An empty expert name shows a pending label instead.
        v3EapTvSpecialist.setText(TextUtils.isEmpty(bean.getPointExpertName())?"待确认中":bean.getPointExpertName());
        // Without a start time, the time shows the same pending label, and the join button keeps
        // the visibility the layout gave it.
        if (TextUtils.isEmpty(bean.getAppointmentTime())) {
            v3EapTvTime.setText("待确认中");
        } else {
            v3EapTvTime.setText(bean.getAppointmentTime() + "到" + bean.getEndTime());
            //&#x6839;&#x636e;&#x7ed3;&#x675f;&#x65f6;&#x95f4;&#x5224;&#x65ad;&#x662f;&#x5426;&#x663e;&#x793a;&#x6309;&#x94ae;
            boolean isBetweenTime =
                    DateUtils.isBetween(bean.getAppointmentTime(), DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), bean.getEndTime());

            // The button appears only inside the time window and with contact state 0. In every
            // other case it is hidden, and videoRoomId keeps its previous value.
            if (isBetweenTime) {
                if (bean.getContactState() == 0) {//&#x8054;&#x7cfb;&#x72b6;&#x6001;&#x4e3a;0&#x65f6;
                    videoRoomId = bean.getVideoId();
                    v3ActivityBtn.setVisibility(View.VISIBLE);
                }else {//&#x5df2;&#x7ecf;&#x4e0d;&#x662f;&#x8054;&#x7cfb;&#x72b6;&#x6001;&#x4e0d;&#x663e;&#x793a;&#x8fdb;&#x5165;&#x9a71;&#x7ba1;
                    v3ActivityBtn.setVisibility(View.GONE);
                }
            }else {//&#x4e0d;&#x5728;&#x9884;&#x7ea6;&#x65f6;&#x95f4;&#x4e0d;&#x663e;&#x793a;&#x8fdb;&#x5165;&#x9a71;&#x7ba1;
                v3ActivityBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * &#x5c55;&#x793a;&#x591a;&#x56fe;
     *
     * @param urls &#x540e;&#x53f0;&#x8fd4;&#x56de;&#x7684;&#x56fe;&#x7247;&#x5730;&#x5740;
     */
    private void showPhotos(String urls) {
        // A null or empty string shows no images. Otherwise the string is split on commas, matching the
        // form's comma-joined upload; e.g. "a,b" gives two images, each used as both thumbnail and
        // full image.
        if (!TextUtils.isEmpty(urls)) {
            List<ImageInfo> imageInfo = new ArrayList<>();
            String[] photos = urls.split(",");
            for (String photo : photos) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(photo);
                info.setBigImageUrl(photo);
                imageInfo.add(info);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter
                    = new NineGridViewClickAdapter(this, imageInfo);
            v3EapNgvQuestion.setAdapter(nineGridViewClickAdapter);
        }
    }

    /**
     * Uses the same key_1 extra as EapAppointActivity.newInstance.
     */
    public static void newInstance(Context context, long appointmentId) {
        Intent intent = new Intent(context, EapAppointDetailActivity.class);
        intent.putExtra("key_1", appointmentId);
        context.startActivity(intent);
    }

    /**
     * &#x5fc5;&#x987b;&#x9884;&#x7ea6;&#x4e86;&#xff1b;&#x4e14;&#x5728;&#x9884;&#x7ea6;&#x65f6;&#x95f4;&#x6bb5;&#x4e86;&#xff0c;&#x8054;&#x7cfb;&#x72b6;&#x6001;&#x4e3a;0
     */
    private void joinVideoCall(long callId, String roomId) {

        // The server call runs even when roomId is null; only the launch step checks the room id.
        addCallList(PatientApi.startEapTalk(callId, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                String resultText = "数据=" + result.getErrcode();
                // Defaults are set before joining because the options built in joinVideoMeeting
                // name only the room; the feature flags come from these defaults.
                if (result.getErrcode() == 0) {//&#x67e5;&#x8be2;&#x6570;&#x636e;&#x6210;&#x529f;
                    String roomText = "性情数据ID=" + roomId;
                    configureJitsi();//&#x914d;&#x7f6e;jitsi meet
                    joinVideoMeeting(roomId);//&#x52a0;&#x5165;&#x7f16;&#x53f7;
                }
            }

            @Override
            public void onError(TxException e) {

            }
        }));

    }

    /**
     * &#x89c6;&#x9891;&#x901a;&#x8bdd;&#x914d;&#x7f6e;
     */
    private void configureJitsi() {
        try {
            new URL("https://jitsi.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        // Turns off invite, welcome page, meeting password, chat, raise hand, always-visible
        // toolbox, recording, picture-in-picture, live streaming and captions. These become the
        // SDK's defaults for every meeting launched afterwards.
        JitsiMeetConferenceOptions defaultOptions = new JitsiMeetConferenceOptions.Builder()
            .setWelcomePageEnabled(false)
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
            .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
    }

    /**
     * &#x52a0;&#x5165;&#x89c6;&#x9891;&#x4f1a;&#x8bae;
     */
    private void joinVideoMeeting(String videoRoomId) {
        // An empty room id ends the join silently, after the server has already been told the talk
        // started.
        if (TextUtils.isEmpty(videoRoomId)) {
            return;
        }

        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
            .setRoom(videoRoomId)
            .build();
        JitsiMeetActivity.launch(this, options);
        // Sets a shared static flag right after the launch call returns.
        AppState.inVideoCall = true;
    }

    @Override
    protected String getTitle2() {
        return "预约详情";
    }
}
