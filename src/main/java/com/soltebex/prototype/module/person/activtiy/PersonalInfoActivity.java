/*
 * Shows and edits the signed-in user's profile, which is read from UserSession. initView takes the
 * session TxPatient and fills each SettingItemView row. Taps open the avatar selector, a modify
 * screen for the field, or a sex picker. Changes return as PersonInfoEvent posts on EventBus;
 * onUpdateInfoEvent writes each value into the session patient, refreshes the row and stores the
 * patient in the field. Avatar picks come back through onActivityResult, which uploads the new URL
 * and posts an avatar event.
 */
package com.soltebex.prototype.module.person.activtiy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.flags.PersonInfoEvent;
import com.soltebex.prototype.baselibrary.view.SelectPopupWindow;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.activtiy.modify.ModifyAgeActivity;
import com.soltebex.prototype.module.person.activtiy.modify.ModifyNickActivity;
import com.soltebex.prototype.module.person.activtiy.modify.ModifyPhoneExtraActivity;
import com.soltebex.prototype.module.person.activtiy.modify.ModifyPhoneSimpleActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.widget.avatar.AvatarSelector;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalInfoActivity extends BaseLoginTitleActivity {

    @BindView(R.id.sivAvatar)
    SettingItemView sivAvatar;
    @BindView(R.id.sivLoginName)
    SettingItemView sivLoginName;
    @BindView(R.id.sivNick)
    SettingItemView sivNick;
    @BindView(R.id.sivSex)
    SettingItemView sivSex;
    @BindView(R.id.sivAge)
    SettingItemView sivAge;
    @BindView(R.id.sivPhone)
    SettingItemView sivPhone;
    @BindView(R.id.sivPhoneExtra)
    SettingItemView sivPhoneExtra;
    /**
     * This is the snapshot the modify screens are started with; onUpdateInfoEvent replaces it
     * after every change, so those screens open with current values.
     */
    private TxPatient patient;

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_personal_info);
    }

    @Override
    public int getLayoutId() {
        // EventBus is switched on for this activity here; without it onUpdateInfoEvent would
        // receive no posts and the rows would not update after edits.
        setEventBusEnabled();
        return R.layout.person_activity_personal_info;
    }

    @Override
    public void initView() {
        // Every onClick branch except the avatar and sex ones reads from this patient, so it must
        // not be null before any tap.
        patient = UserSession.getPatient();
        showPatient(patient);
    }

    @OnClick({R.id.sivAvatar, R.id.sivNick, R.id.sivSex, R.id.sivAge, R.id.sivPhone, R.id.sivPhoneExtra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sivAvatar:
                // The picked file comes back through onActivityResult, where request codes 1 and 2
                // carry a TxFileResult.
                AvatarSelector.getInstance().setSize(100).start(this);
                break;
            case R.id.sivNick:
                ModifyNickActivity.start(this, patient.getNickName());
                break;
            case R.id.sivSex:
                showSexDialog();
                break;
            case R.id.sivAge:
                ModifyAgeActivity.start(this, patient.getAge());
                break;
            case R.id.sivPhone:
                ModifyPhoneSimpleActivity.start(this, patient.getMobileNO());
                break;
            case R.id.sivPhoneExtra:
                ModifyPhoneExtraActivity.start(this, patient.getFirstContact(), patient.getFirstContactTel());
                break;
        }
    }

    public void showPatient(TxPatient patient) {
        String headUrl = patient.getHeadUrl();
        // With no head URL, the resource id of def_avatar_doctor is passed as a string, which is
        // the same drawable used as the placeholder.
        String url = TextUtils.isEmpty(headUrl) ? String.valueOf(R.drawable.def_avatar_doctor) : headUrl;
        // The row's right icon is the avatar view, so it is made visible before the image is
        // loaded into it.
        sivAvatar.getIvRightIcon().setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadAvatar(this, url, sivAvatar.getIvRightIcon(), R.drawable.def_avatar_doctor);
        sivLoginName.setRightText(patient.getLoginName());
        sivNick.setRightText(patient.getNickName());
        updateSex(patient.getSex());
        sivAge.setRightText(patient.getAge());
        String mobileNO = patient.getMobileNO();
        // With no mobile number the title view shows the "unbind" text; otherwise the row shows
        // the number and its title turns gray. The extra contact row below follows the same rule.
        if (TextUtils.isEmpty(mobileNO)) {
            sivPhone.getTvRightTitle().setText(getString(R.string.person_unbind));
        } else {
            sivPhone.setRightText(mobileNO);
            sivPhone.getTvRightTitle().setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
        String firstContactTel = patient.getFirstContactTel();
        if (TextUtils.isEmpty(firstContactTel)) {
            sivPhoneExtra.getTvRightTitle().setText(getString(R.string.person_unbind));
        } else {
            sivPhoneExtra.setRightText(this.patient.getFirstContact() + " " + firstContactTel);
            sivPhoneExtra.getTvRightTitle().setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    private void updateSex(String sex) {
        // Sex codes: "1" shows male and "0" shows female; anything else, null included, shows
        // unknown. For example, "2" shows 未知.
        if ("1".equals(sex)) {
            sivSex.setRightText("男");
        } else if ("0".equals(sex)) {
            sivSex.setRightText("女");
        } else {
            sivSex.setRightText("未知");
        }
    }

    private void showSexDialog() {
        // The order of the options matters: position 0 is sent as "1" and any other position as
        // "0", matching the codes read by updateSex.
        List<String> sexs = new ArrayList<>();
        sexs.add("男");
        sexs.add("女");
        SelectPopupWindow popupWindow = new SelectPopupWindow(this, sexs);
        popupWindow.setListener((s, position) -> {
            Map<String, String> params = new HashMap<>();
            if (position == 0) {
                params.put("sex", "1");
            } else {
                params.put("sex", "0");
            }
            // Only the "sex" key is sent, and the row and session change only after the server
            // accepts it.
            addCallList(UserApi.updateProfile(params, new HttpCallback2<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    // event type 2: sex changed
                    if (position == 0) {
                        updateSex("1");
                        // updateSex has already refreshed the row, so case 2 of onUpdateInfoEvent
                        // only writes the new value into the session patient.
                        EventBus.getDefault().post(new PersonInfoEvent(2, "1"));
                    } else {
                        updateSex("0");
                        EventBus.getDefault().post(new PersonInfoEvent(2, "0"));
                    }
                }

                // On failure nothing changes, so the row and the session keep the old sex.
                @Override
                public void onError(TxException e) {

                }
            }));
        });
        popupWindow.showAtActivity(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch checks resultCode: RESULT_OK carries a picked file, and 99 carries an
        // upload error text under "result_error".
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                    case 2:
                        // A missing TxFileResult skips both the upload and the event.
                        TxFileResult result = (TxFileResult) data.getSerializableExtra("result");
                        if (result != null) {
                            String fileUrl = result.getFileUrl();
                            // The avatar event is posted right after the upload starts, without
                            // waiting for its result, so the row and session show the new URL even
                            // if updateProfile later fails.
                            uploadHeadUrl(fileUrl);
                            // event type 0: avatar changed
                            EventBus.getDefault().post(new PersonInfoEvent(0, fileUrl));
                        }
                        break;
                }
                break;
            case 99:
                // A 99 result without data shows no toast.
                if (data == null) {
                    return;
                }
                String error = data.getStringExtra("result_error");
                showToast("头像上传失败，" + error);
                break;
        }
    }

    /**
     * Sends only the "headUrl" key and reports the outcome in a toast; the view and session are
     * updated by the event posted in onActivityResult.
     */
    private void uploadHeadUrl(String headUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("headUrl", headUrl);
        addCallList(UserApi.updateProfile(params, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                showToast("头像修改成功");
            }

            @Override
            public void onError(TxException e) {
                showToast("头像修改失败，" + e);
            }
        }));
    }

    @Subscribe
    public void onUpdateInfoEvent(PersonInfoEvent event) {
        // The patient is read again from the session, changed for this event's type, and then
        // written back with setPatient.
        TxPatient patient = UserSession.getPatient();
        // event types: 0 avatar, 1 nick, 2 sex, 3 age, 4 phone, 5 extra contact
        switch (event.getType()) {
            case 0:
                patient.setHeadUrl(event.getValue());
                ImageLoader.getInstance().loadAvatarDefault(this, patient.getHeadUrl(), sivAvatar.getIvRightIcon());
                UserSession.getInstance().setPatient(patient);
                break;
            case 1:
                patient.setNickName(event.getValue());
                sivNick.setRightText(patient.getNickName());
                UserSession.getInstance().setPatient(patient);
                break;
            // The row is not refreshed here because showSexDialog's success handler already called
            // updateSex.
            case 2:
                patient.setSex(event.getValue());
                UserSession.getInstance().setPatient(patient);
                break;
            case 3:
                patient.setAge(event.getValue());
                sivAge.setRightText(patient.getAge());
                UserSession.getInstance().setPatient(patient);
                break;
            case 4:
                patient.setMobileNO(event.getValue());
                sivPhone.setRightText(patient.getMobileNO());
                UserSession.getInstance().setPatient(patient);
                break;
            case 5:
                patient.setFirstContact(event.getValue());
                // Type 5 is the only one that uses both fields: value is the contact name and
                // extra is the phone. For example, "X" and "555" show as "X 555".
                patient.setFirstContactTel(event.getExtra());
                String rightText = patient.getFirstContact() + " " + patient.getFirstContactTel();
                sivPhoneExtra.setRightText(rightText);
                UserSession.getInstance().setPatient(patient);
                break;
        }
        // Keeping the field in step means the next tap opens a modify screen with the new value.
        this.patient = patient;
    }
}
