/*
 * Lists the user's EAP appointments, filters them by status and starts a video consult when an
 * item's child view is clicked. requestData and the status popup handlers both fetch with the
 * shared statusFilter, so a later reload keeps the chosen status. A child click checks the
 * appointment window, asks the server to start the consult, then sets Jitsi Meet defaults and
 * joins the room named by the appointment's videoId. Tapping the row itself opens the appointment
 * detail instead.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.AppState;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.eap.consult.adapter.EapAppointAdapter;
import com.soltebex.prototype.module.login.base.BaseLoginListTitleActivity;
import com.soltebex.prototype.module.v3consult.model.EapAppointBean2;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

public class EapMyAppointActivity extends BaseLoginListTitleActivity  {


    /**
     * An empty string means all statuses, so the first load is unfiltered.
     */
    private String statusFilter = "";
    /**
     * Built in setupStatePopup during initView; onCreate reads its child views, so it must exist
     * by then.
     */
    private EasyPopup statePopup;//状态

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, EapMyAppointActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void executeRequest(ApiCallback callback) {
        // Uses the current statusFilter, so a refresh through the base class keeps whatever status
        // the popup last chose.
        addCallList(PatientApi.getMyAppointments(statusFilter, callback));
    }

    @Override
    protected BaseQuickAdapter<EapAppointBean2, BaseViewHolder> createAdapter() {
        // The adapter is given items, so it shows whatever list the base class keeps there.
        return new EapAppointAdapter(items);
    }

    private void setupStatePopup()  {
        // The popup is built from R.layout.layout_state, whose tv_all, tv_have_communicate and
        // tv_no_communicate views get their handlers in onCreate.
        BasePopup builder = EasyPopup.create();
        builder.setContentView(this, R.layout.layout_state);
        builder.setFocusAndOutsideEnable(true);
        builder.setBackgroundDimEnable(true);
        builder.setDimValue(0.4f);
        builder.apply();
        statePopup = (EasyPopup) builder;
        // The right title "状态" shows the popup against the right title view, the same view whose text
        // the popup handlers later change to the chosen status label.
        setRightText("状态", view -> {
            statePopup.showAtAnchorView(getRightTextView(), 2, 2,0,0);
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected String getTitle2() {
        return "我的预约";
    }

    @Override
    public void initView() {


        rv.setPadding(0, 0, 0, 0);
        super.initView();
        rv.addItemDecoration(new DividerItemDecoration(this, 1, 10,
                getResources().getColor(R.color.divider)));
        //初始化选择页面
        setupStatePopup();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EapAppointBean2 eapAppointBean2 = (EapAppointBean2) adapter.getItem(position);
                // Items with no appointment time ignore the child click entirely.
                if (!TextUtils.isEmpty(eapAppointBean2.getAppointmentTime())) {
                    // The current time is formatted as yyyy-MM-dd HH:mm:ss to compare with the
                    // appointment's start and end strings. The consult starts only when
                    // DateUtils.isBetween returns true; otherwise a dialog tells the user to start
                    // the talk within the appointment time.
                    if (DateUtils.isBetween(eapAppointBean2.getAppointmentTime(),DateUtils.getNowString("yyyy-MM-dd HH:mm:ss"),eapAppointBean2.getEndTime())) {
                        loadAppointments(eapAppointBean2.getId_(),eapAppointBean2.getVideoId());
                    } else {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(EapMyAppointActivity.this);
                        builder.setMessage("请在预约时间内发起会谈.");
                        builder.setPositiveButton("是",null);
                        builder.show();
                    }
                }

            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EapAppointBean2 eapAppointBean2 = (EapAppointBean2) adapter.getItem(position);
        // A row tap opens the detail screen for the appointment's id, separate from the
        // child-click path that starts a consult.
        EapAppointDetailActivity.newInstance(this,eapAppointBean2.getId_());
    }

    @Override
    protected List convertData(Object data) {
        // The raw data is cast unchecked to a list of EapAppointBean2. processList's return value
        // is dropped, so an override must change the list in place to have any effect.
        List<EapAppointBean2> newList = (List) data;
        processList(newList);
        return newList;
    }

    /**
     * 后续数据处理
     * @param list 数据列表
     */
    protected List<EapAppointBean2> processList(List<EapAppointBean2> list) {
        // The default returns the same list untouched.
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statePopup is set only by setupStatePopup from initView; these lookups need that to have
        // happened inside super.onCreate, or they throw NullPointerException.
        TextView tvAll = (TextView) statePopup.findViewById(R.id.tv_all);
         TextView tvHaveCommunicate = (TextView) statePopup.findViewById(R.id.tv_have_communicate);
        TextView tvNoCommunicate = (TextView) statePopup.findViewById(R.id.tv_no_communicate);
        //""全部,"0"未沟通,"1"已沟通
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option sets statusFilter, shows its label in the title and reloads through
                // request. For example, "1" with the label 已沟通 fetches only communicated
                // appointments, and later base-class refreshes keep that filter.
                statusFilter = "";
                getRightTextView().setText("全部");
                addCallList(PatientApi.getMyAppointments(statusFilter,request));
                statePopup.dismiss();
            }
        });
        tvHaveCommunicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusFilter = "1";
                getRightTextView().setText("已沟通");
                addCallList(PatientApi.getMyAppointments(statusFilter,request));
                statePopup.dismiss();
            }
        });
        tvNoCommunicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusFilter = "0";
                getRightTextView().setText("未沟通");
                addCallList(PatientApi.getMyAppointments(statusFilter,request));
                statePopup.dismiss();
            }
        });
    }

    private void loadAppointments(int id_, String videoId) {
        // The server is asked to start the consult first. Only an errcode of 0 moves on to the
        // meeting; other codes and errors do nothing.
        addCallList(PatientApi.startConsult(id_,new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                String message = "数据=" + result.getErrcode();
                if (result.getErrcode() == 0) {
                    String idMessage = "列表数据ID=" + videoId;
                    // loadData must run before startJitsiMeeting, because it sets the default
                    // conference options that the launched meeting picks up.
                    loadData();
                    startJitsiMeeting(videoId);
                }
            }

            @Override
            public void onError(TxException e) {
            }

        }));
    }

    private void startJitsiMeeting(String roomId) {
        // An empty room id launches nothing and leaves AppState.inMeeting unchanged.
        if (!TextUtils.isEmpty(roomId)) {
            // Build options object for joining the conference.
            JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                    .setRoom(roomId)
                    .build();
            // Launch the conference activity with the given options.
            JitsiMeetActivity.launch(this, options);
            AppState.inMeeting = true;
        }
    }

    private void loadData() {
        // Initialize default options for Jitsi Meet conferences.
        URL serverURL;
        // A malformed URL would be rethrown as an unchecked RuntimeException, because loadData
        // declares no checked exceptions.
        try {
            serverURL = new URL("https://meet.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
        // Invite, meeting password, chat, raise hand, live streaming, recording, captions,
        // picture-in-picture and the welcome page are all switched off for every meeting started
        // after this call.
        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setFeatureFlag("invite.enabled",false)
                .setFeatureFlag("welcomepage.enabled",false)
                .setFeatureFlag("meeting-password.enabled",false)
                .setFeatureFlag("chat.enabled",false)
                .setFeatureFlag("raise-hand.enabled",false)
                .setFeatureFlag("toolbox.alwaysVisible",false)
                .setFeatureFlag("pip.enabled",false)
                .setFeatureFlag("live-streaming.enabled",false)
                .setFeatureFlag("recording.enabled",false)
                .setFeatureFlag("close-captions.enabled",false)
                .setWelcomePageEnabled(false)
                .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
    }
}
