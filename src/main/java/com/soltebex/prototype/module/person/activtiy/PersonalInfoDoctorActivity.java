/*
 * Shows the logged-in doctor's profile from UserSession as a column of setting rows. From this
 * screen the user can change the avatar and sex, and open editors for specialty and introduction.
 * initView reads the doctor once into currentDoctor and fills the rows. The sex popup and the
 * avatar picker result send changes to the server through UserApi.updateSettings, and each change
 * then posts a PersonInfoEvent on EventBus. onUpdateInfoEvent takes those events, writes the
 * changed field into the session doctor, refreshes the row and replaces currentDoctor, so later
 * clicks read the newest values.
 */
package com.soltebex.prototype.module.person.activtiy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.activity.TxImageBrowserActivity;
import com.soltebex.prototype.baselibrary.flags.PersonInfoEvent;
import com.soltebex.prototype.baselibrary.view.ChoosePopupWindow;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.activtiy.my.MySpecialtyActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.bean.ImageBean;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalInfoDoctorActivity extends BaseLoginTitleActivity {

    @BindView(R.id.sivAvatar)
    SettingItemView sivAvatar;
    @BindView(R.id.sivNick)
    SettingItemView sivNick;
    @BindView(R.id.sivSex)
    SettingItemView sivSex;
    @BindView(R.id.sivTitle)
    SettingItemView sivTitle;
    @BindView(R.id.sivHospital)
    SettingItemView sivHospital;
    @BindView(R.id.sivExpertTime)
    SettingItemView sivExpertTime;
    @BindView(R.id.sivExpertSpecialty)
    SettingItemView sivExpertSpecialty;
    @BindView(R.id.sivExpertInfo)
    SettingItemView sivExpertInfo;
    /**
     * Doctor whose fields the click handlers read (head URL, specialty, introduction). It is set
     * in initView and replaced on every PersonInfoEvent, so it follows edits made here and in the
     * editor screens.
     */
    private TxDoctor currentDoctor;

    /**
     * Starts the screen with no extras; all shown data comes from UserSession.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInfoDoctorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_personal_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_personal_info_doctor;
    }

    @Override
    public void initView() {
        // Enables the EventBus subscription that onUpdateInfoEvent depends on; without it, posted
        // changes would not refresh this screen.
        setEventBusEnabled();
        currentDoctor = UserSession.getDoctor();
        fillDoctorInfo(currentDoctor);

        // A tap on the avatar image itself opens a one-image browser on the current head URL at
        // index 0. A tap on the rest of the row goes to onClick and the avatar picker instead.
        sivAvatar.getIvRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ImageBean> list = new ArrayList<>();
                ImageBean bean = new ImageBean();
                bean.setUrl(currentDoctor.getHeadUrl());
                list.add(bean);
                TxImageBrowserActivity.start(PersonalInfoDoctorActivity.this, list, 0);
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Writes every row from the given doctor. An empty head URL falls back to the default avatar
     * drawable, an empty name falls back to the username, and an empty title or hospital shows the
     * "暂无" placeholder. Outpatient time, specialty and introduction are set as they are, with no
     * fallback.
     */
    public void fillDoctorInfo(TxDoctor doctor) {
        String headUrl = doctor.getHeadUrl();
        if (TextUtils.isEmpty(headUrl)) {
            // The drawable resource id becomes a decimal string, so the same displayImage(String)
            // call serves both a URL and the default image.
            headUrl = String.valueOf(R.drawable.default_user_avatar_m);
        }
        sivAvatar.getIvRightIcon().setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(this, headUrl, sivAvatar.getIvRightIcon());

        String name = doctor.getName();
        sivNick.setRightText(TextUtils.isEmpty(name) ? doctor.getUsername() : name);

        updateSexText(doctor.getSex());

        String healthTitle = doctor.getHealthJobTitle();
        sivTitle.setRightText(TextUtils.isEmpty(healthTitle) ? "暂无" : healthTitle);

        String hospital = doctor.getHosName();
        sivHospital.setRightText(TextUtils.isEmpty(hospital) ? "暂无" : hospital);

        sivExpertTime.setRightText(doctor.getOutpatientTimeStr());
        sivExpertSpecialty.setRightText(doctor.getAdeptContent());
        sivExpertInfo.setRightText(doctor.getDetailIntroduce());
    }

    /**
     * Maps the sex code to a label: "1" gives 男, "0" gives 女, and anything else, null included,
     * gives 未知. Calling equals on the literal avoids a null dereference.
     */
    private void updateSexText(String sex) {
        if ("1".equals(sex)) {
            sivSex.setRightText("男");
        } else if ("0".equals(sex)) {
            sivSex.setRightText("女");
        } else {
            sivSex.setRightText("未知");
        }
    }

    /**
     * Only the avatar, sex, specialty and introduction rows start something. The specialty and
     * introduction editors receive the current text from currentDoctor, with a screen title for
     * each.
     */
    @OnClick({R.id.sivAvatar, R.id.sivNick, R.id.sivSex, R.id.sivTitle, R.id.sivHospital, R.id.sivExpertSpecialty, R.id.sivExpertInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sivAvatar:
                // Opens the avatar picker at size 100. onActivityResult handles request codes 1
                // and 2 carrying a TxFileResult.
                com.soltebex.txutils.widget.avatar.AvatarPicker.getInstance().setSize(100).start(this);
                break;
            case R.id.sivNick:
                break;
            case R.id.sivSex:
                showSexDialog();
                break;
            case R.id.sivTitle:
                break;
            case R.id.sivHospital:
                break;
            case R.id.sivExpertSpecialty:
                MySpecialtyActivity.start(this, "专家特长", currentDoctor.getAdeptContent());
                break;
            case R.id.sivExpertInfo:
                MySpecialtyActivity.start(this, "专家简介", currentDoctor.getDetailIntroduce());
                break;
        }
    }

    /**
     * Position 0 (男) sends sex "1", and any other position sends "0". The label and the event
     * change only in onSuccess, so a failed request leaves the row as it was.
     */
    private void showSexDialog() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        ChoosePopupWindow popupWindow = new ChoosePopupWindow(this, list);
        popupWindow.setListener((item, position) -> {
            Map<String, String> map = new HashMap<>();
            if (position == 0) {
                map.put("sex", "1");
            } else {
                map.put("sex", "0");
            }
            addCall(UserApi.updateSettings(map, new HttpCallback2<HttpResult<String>>(this) {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    if (position == 0) {
                        updateSexText("1");
                        // This event also reaches onUpdateInfoEvent on this screen, which stores
                        // the sex in the session doctor and sets the label again.
                        EventBus.getDefault().post(new PersonInfoEvent(2, "1"));
                    } else {
                        updateSexText("0");
                        EventBus.getDefault().post(new PersonInfoEvent(2, "0"));
                    }
                }

                @Override
                public void onError(TxException exception) {

                }
            }));
        });
        popupWindow.showAtActivity(this);
    }

    /**
     * On RESULT_OK for request 1 or 2, reads the uploaded file URL from the "result" extra, saves
     * it as headUrl and posts a type 0 event. Result code 99 with data shows the "result_error"
     * text in a toast. A null data makes the 99 branch return quietly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 || requestCode == 2) {
                TxFileResult fileResult = (TxFileResult) data.getSerializableExtra("result");
                if (fileResult != null) {
                    String avatarUrl = fileResult.getFileUrl();
                    uploadHeadUrl(avatarUrl);
                    // Posted right after the request is queued, not in its callback, so the shown
                    // avatar and the session change before the server answers.
                    EventBus.getDefault().post(new PersonInfoEvent(0, avatarUrl));
                }
            }
        } else if (resultCode == 99) {
            if (data == null) {
                return;
            }
            showToast("头像上传失败，" + data.getStringExtra("result_error"));
        }
    }

    /**
     * Sends only the headUrl field and toasts the outcome. The session copy is updated by the
     * event, not here.
     */
    private void uploadHeadUrl(String userHeadUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("headUrl", userHeadUrl);
        addCall(UserApi.updateSettings(map, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                showToast("头像修改成功");
            }

            @Override
            public void onError(TxException exception) {
                showToast("头像修改失败，" + exception);
            }
        }));
    }

    /**
     * Takes the session doctor and changes one field by event type: 0 head URL, 1 name, 2 sex. It
     * refreshes the matching row and writes the doctor back with setDoctor. Any other type changes
     * no field, but currentDoctor still becomes the session doctor.
     */
    @Subscribe
    public void onUpdateInfoEvent(PersonInfoEvent event) {
        TxDoctor doctor = UserSession.getDoctor();
        switch (event.getType()) {
            case 0:
                doctor.setHeadUrl(event.getValue());
                ImageLoader.getInstance().displayImage(this, doctor.getHeadUrl(), sivAvatar.getIvRightIcon());
                UserSession.getInstance().setDoctor(doctor);
                break;
            case 1:
                doctor.setName(event.getValue());
                sivNick.setRightText(doctor.getName());
                UserSession.getInstance().setDoctor(doctor);
                break;
            case 2:
                doctor.setSex(event.getValue());
                updateSexText(event.getValue());
                UserSession.getInstance().setDoctor(doctor);
                break;
        }
        currentDoctor = doctor;
    }
}
