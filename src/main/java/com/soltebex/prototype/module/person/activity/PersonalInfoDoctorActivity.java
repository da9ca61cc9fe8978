/*
 * Shows the logged-in doctor's profile as setting rows and lets the user change the avatar and
 * sex, or open the specialty and introduction pages. initView enables the event bus, reads the
 * stored doctor from UserManager and fills the rows through updateUserInfo. A picked avatar
 * returns through onActivityResult, which uploads it and posts an EventMessage. onUpdateInfoEvent
 * applies avatar, name and sex edits to the stored doctor, the rows and the user store. The doctor
 * field holds the latest copy, which the click handlers and the avatar image browser read.
 */
package com.soltebex.prototype.module.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.baselibrary.activity.TxImageBrowserActivity;
import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.prototype.baselibrary.view.OptionPickerDialog;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.activity.my.MySpecialtyActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.bean.ImageBean;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.widget.avatar.AvatarPicker;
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
    @BindView(R.id.sivWork)
    SettingItemView sivWork;
    @BindView(R.id.sivExpertTime)
    SettingItemView sivExpertTime;
    @BindView(R.id.sivExpertSpecialty)
    SettingItemView sivExpertSpecialty;
    @BindView(R.id.sivExpertInfo)
    SettingItemView sivExpertInfo;
    /**
     * Latest doctor copy: set in initView and replaced after every event. The avatar-image click
     * and the specialty rows read it when tapped.
     */
    private TxDoctor doctor;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PersonalInfoDoctorActivity.class));
    }

    @Override
    public void initView() {
        // Event bus delivery is turned on here in initView, together with the title bar, before
        // any rows are filled.
        setEventBusEnabled();
        doctor = UserManager.getDoctor();
        updateUserInfo(doctor);
        // Tapping the avatar image itself, not the row, opens the image browser on a one-item list
        // at index 0, showing the head URL current at tap time.
        sivAvatar.getIvRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ImageBean> images = new ArrayList<>();
                ImageBean bean = new ImageBean();
                bean.setUrl(doctor.getHeadUrl());
                images.add(bean);
                TxImageBrowserActivity.start(PersonalInfoDoctorActivity.this, images, 0);
            }
        });
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_personal_info_doctor;
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_personal_info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled the same way as the patient screen: RESULT_OK with request 1 or 2 uploads and
        // posts the new URL, and result code 99 shows the "result_error" text.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                    case 2:
                        // A missing "result" extra yields null and skips both the upload and the
                        // event.
                        TxFileResult fileResult = (TxFileResult) data.getSerializableExtra("result");
                        if (fileResult != null) {
                            String url = fileResult.getFileUrl();
                            // The upload is started, then the local event is posted at once, so
                            // the new avatar appears before the server replies.
                            uploadAvatar(url);
                            // type 0: avatar changed
                            EventBus.getDefault().post(new EventMessage(0, url));
                        }
                        break;
                }
                break;
            case 99:
                // A null intent on the error path returns without a toast.
                if (data == null) return;
                String error = data.getStringExtra("result_error");
                toast("头像上传失败，" + error);
                break;
        }
    }

    /**
     * The work and expert-time rows are not listed, so tapping them does nothing. The nick, title
     * and hospital cases are listed but their branches are empty.
     */
    @OnClick({R.id.sivAvatar, R.id.sivNick, R.id.sivSex, R.id.sivTitle, R.id.sivHospital,
            R.id.sivExpertSpecialty, R.id.sivExpertInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sivAvatar:
                AvatarPicker avatarPicker = AvatarPicker.getInstance();
                avatarPicker.setMaxSize(100);
                avatarPicker.start(this);
                break;

            case R.id.sivNick:
                break;
            case R.id.sivSex:
                showSexPicker();
                break;
            case R.id.sivTitle:
                break;
            case R.id.sivHospital:
                break;
            case R.id.sivExpertSpecialty:
                // Both expert rows open MySpecialtyActivity with a fixed page title and the
                // doctor's current text for that field.
                MySpecialtyActivity.newInstance(this, "专家特长", doctor.getAdeptContent());
                break;
            case R.id.sivExpertInfo:
                MySpecialtyActivity.newInstance(this, "专家简介", doctor.getDetailIntroduce());
                break;
        }
    }

    /**
     * Handles types 0 avatar, 1 name and 2 sex. Each sets the doctor field, refreshes the row and
     * saves through the user store. Other types change nothing, but the field is still replaced
     * with the freshly read doctor.
     */
    @Subscribe
    public void onUpdateInfoEvent(EventMessage message) {
        // Reads the doctor again from UserManager so the edit lands on the copy that is saved.
        TxDoctor doctor = UserManager.getDoctor();
        switch (message.getType()) {
            case 0: // avatar
                doctor.setHeadUrl(message.getValue());
                ImageLoader.getInstance().load(this, doctor.getHeadUrl(), sivAvatar.getIvRightIcon());
                UserManager.getUserStore().save(doctor);
                break;
            case 1: // name
                doctor.setName(message.getValue());
                sivNick.setRightText(doctor.getName());
                UserManager.getUserStore().save(doctor);
                break;
            case 2: // sex
                doctor.setSex(message.getValue());
                // The sex row is relabelled from the raw code, so "1" shows "男" and "0" shows "女".
                setSexText(message.getValue());
                UserManager.getUserStore().save(doctor);
                break;
        }
        this.doctor = doctor;
    }

    @Override
    public void initData() {

    }

    /**
     * Position 0 sends sex "1" and position 1 sends "0", matching setSexText's codes.
     */
    private void showSexPicker() {
        List<String> itemList = new ArrayList<>();
        itemList.add("男");
        itemList.add("女");
        OptionPickerDialog dialog = new OptionPickerDialog(this, itemList);
        dialog.setOnOptionSelectedListener((item, position) -> {
            Map<String, String> params = new HashMap<>();
            if (position == 0) {
                params.put("sex", "1");
            } else {
                params.put("sex", "0");
            }
            // Uses the doctor update endpoint. DoctorSexCallback receives this activity twice and
            // the chosen position.
            addCallList(PatientService.updateDoctorInfo(params, new DoctorSexCallback(this, this, position)));
        });
        dialog.show(this);
    }

    /**
     * init user view by user bean
     */
    public void updateUserInfo(TxDoctor doctor) {
        // An empty head URL falls back to the default drawable's resource id as a string. Unlike
        // the patient screen, no separate fallback image is passed to the loader.
        String avatarUrl = doctor.getHeadUrl();
        if (TextUtils.isEmpty(avatarUrl))
            avatarUrl = String.valueOf(R.drawable.default_user_avatar_m);
        sivAvatar.getIvRightIcon().setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(this, avatarUrl, sivAvatar.getIvRightIcon());
        String nickName = doctor.getName();
        // Shows the doctor's name, or the username when the name is empty.
        sivNick.setRightText(TextUtils.isEmpty(nickName) ? doctor.getUsername() : nickName);
        setSexText(doctor.getSex());
        String title = doctor.getHealthJobTitle();
        // Empty title, hospital and job values are shown as "暂无". Outpatient time, specialty and
        // introduction are shown as returned, with no fallback.
        title = TextUtils.isEmpty(title) ? "暂无" : title;
        sivTitle.setRightText(title);
        String hospital = doctor.getHosName();
        hospital = TextUtils.isEmpty(hospital) ? "暂无" : hospital;
        sivHospital.setRightText(hospital);
        sivHospital.setRightText(hospital);
        String work = doctor.getJob();
        work = TextUtils.isEmpty(work) ? "暂无" : work;
        sivWork.setRightText(work);
        sivExpertTime.setRightText(doctor.getOutpatientTimeStr());
        sivExpertSpecialty.setRightText(doctor.getAdeptContent());
        sivExpertInfo.setRightText(doctor.getDetailIntroduce());
    }

    private void setSexText(String sex) {
        if ("1".equals(sex)) {
            sivSex.setRightText("男");
        } else if ("0".equals(sex)) {
            sivSex.setRightText("女");
        } else {
            sivSex.setRightText("未知");
        }
    }

    private void uploadAvatar(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("headUrl", url);
        // The doctor endpoint's reply is typed HttpResult<String>. It is ignored apart from
        // choosing the success or failure toast.
        addCallList(PatientService.updateDoctorInfo(params, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                PersonalInfoDoctorActivity.this.toast("头像修改成功");
            }

            @Override
            public void onError(TxException e) {
                PersonalInfoDoctorActivity.this.toast("头像修改失败，" + e);
            }
        }));
    }
}
