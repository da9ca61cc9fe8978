/*
 * Shows the logged-in patient's profile as rows of setting items, and lets each row open an editor
 * screen, a sex picker or the avatar picker. initView reads the stored patient from UserManager
 * and fills every row through updateUserInfo. Changes come back by two routes. A picked avatar
 * returns through onActivityResult, which sends it to the server and posts an EventMessage. Other
 * edits arrive as EventMessage objects, which onUpdateInfoEvent writes into the stored patient,
 * the row text and the user store. The patient field keeps the latest copy, and the click handlers
 * read it to prefill the editors.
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
import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.prototype.baselibrary.view.OptionPickerDialog;
import com.soltebex.prototype.module.appoint.activity.AppointInfoActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyAgeActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyNickActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyPhoneExtraActivity;
import com.soltebex.prototype.module.person.activity.modify.ModifyPhoneSimpleActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.widget.avatar.AvatarPicker;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.ContextCompat;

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
    @BindView(R.id.sivAppointInfo)
    SettingItemView sivAppointInfo;
    /**
     * Latest patient copy: set in initView and replaced at the end of every onUpdateInfoEvent, so
     * editors opened later are prefilled with edited values.
     */
    private TxPatient patient;

    /**
     * Passes no extras; everything shown is read from UserManager once the screen starts.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    public int getViewByXml() {
        // Turns on event bus delivery so onUpdateInfoEvent receives the EventMessage posts from
        // the editor screens and from onActivityResult.
        setEventBusEnabled();
        return R.layout.person_activity_personal_info;
    }

    @Override
    public void initView() {
        patient = UserManager.getPatient();
        // Fills the rows from the object just read into the field; updateUserInfo also reads the
        // field directly, so both must refer to the same patient here.
        updateUserInfo(patient);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_personal_info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code first, then on the request code. Only RESULT_OK with request
        // 1 or 2 is acted on; other request codes fall through silently.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                    case 2:
                        // The picked file arrives as a Serializable TxFileResult under "result".
                        // If that extra is absent, the cast yields null and nothing is uploaded or
                        // posted.
                        TxFileResult fileResult = (TxFileResult) data.getSerializableExtra("result");
                        if (fileResult != null) {
                            String url = fileResult.getFileUrl();
                            // Starts the server update, then posts the local event without waiting
                            // for the reply. The avatar on screen and in the store therefore
                            // changes even if the upload toast later reports failure.
                            uploadAvatar(url);
                            // type 0: avatar changed
                            EventBus.getDefault().post(new EventMessage(0, url));
                        }
                        break;
                }
                break;
            // Result code 99 carries an error text under "result_error". A null intent returns
            // without any toast.
            case 99:
                if (data == null) return;
                String error = data.getStringExtra("result_error");
                toast("头像上传失败，" + error);
                break;
        }
    }

    @OnClick({R.id.sivAvatar, R.id.sivNick, R.id.sivSex, R.id.sivAge,
            R.id.sivPhone, R.id.sivPhoneExtra, R.id.sivAppointInfo})
    public void onClick(View view) {
        // Every row listed in @OnClick is routed here by id. The login-name row has no handler.
        switch (view.getId()) {
            case R.id.sivAvatar:
                AvatarPicker avatarPicker = AvatarPicker.getInstance();
                // Sets the picker's maximum size to 100 before starting it from this activity; its
                // outcome comes back through onActivityResult.
                avatarPicker.setMaxSize(100);
                avatarPicker.start(this);
                break;

            case R.id.sivNick:
                // Each editor is started with the current value from the patient field so it can
                // prefill its input.
                ModifyNickActivity.newInstance(this, patient.getNickName());
                break;
            case R.id.sivSex:
                showSexPicker();
                break;
            case R.id.sivAge:
                ModifyAgeActivity.newInstance(this, patient.getAge());
                break;
            case R.id.sivPhone:
                ModifyPhoneSimpleActivity.newInstance(this, patient.getMobileNO());
                break;
            case R.id.sivPhoneExtra:
                // The emergency-contact editor needs both the contact name and the contact phone.
                ModifyPhoneExtraActivity.newInstance(this, patient.getFirstContact(), patient.getFirstContactTel());
                break;
            case R.id.sivAppointInfo:
                AppointInfoActivity.newInstance(this);
                break;

        }
    }

    /**
     * Applies one edit by type: 0 avatar, 1 nickname, 2 sex, 3 age, 4 phone, 5 emergency contact
     * (value is the name, extra value is the phone), 7 appointment info. Types 0 to 5 set the
     * model field and save it through the user store; all of them except 2 also refresh the row.
     * Type 7 only changes the row text and saves nothing. Unknown types change nothing but still
     * replace the field.
     */
    @Subscribe
    public void onUpdateInfoEvent(EventMessage message) {
        // Re-reads the patient from UserManager rather than using the field, so each edit is
        // applied to the copy that is then saved.
        TxPatient patient = UserManager.getPatient();
        switch (message.getType()) {
            case 0: // avatar
                patient.setHeadUrl(message.getValue());
                ImageLoader.getInstance().load(this, patient.getHeadUrl(), sivAvatar.getIvRightIcon());
                UserManager.getUserStore().save(patient);
                break;
            case 1: // nick name
                patient.setNickName(message.getValue());
                sivNick.setRightText(patient.getNickName());
                UserManager.getUserStore().save(patient);
                break;
            case 2: // sex
                patient.setSex(message.getValue());
                UserManager.getUserStore().save(patient);
                break;
            case 3: // age
                patient.setAge(message.getValue());
                sivAge.setRightText(patient.getAge());
                UserManager.getUserStore().save(patient);
                break;
            case 4: // phone
                patient.setMobileNO(message.getValue());
                sivPhone.setRightText(patient.getMobileNO());
                UserManager.getUserStore().save(patient);
                break;
            case 5: // emergency contact
                patient.setFirstContact(message.getValue());
                patient.setFirstContactTel(message.getExtraValue());
                // Joins name and phone with one space, e.g. contact "X" and phone "123" become "X
                // 123", the same format updateUserInfo uses.
                String phoneExtra = patient.getFirstContact() + " " + patient.getFirstContactTel();
                sivPhoneExtra.setRightText(phoneExtra);
                UserManager.getUserStore().save(patient);
                break;
            case 7: // appointment info completed
                sivAppointInfo.setRightText("已完善");
                break;
        }
        // Keeps the field in step with the saved copy so later clicks prefill with the edited
        // values.
        this.patient = patient;
    }

    @Override
    public void initData() {

    }

    /**
     * Offers two options. Position 0 sends sex "1" and position 1 sends "0", the same codes
     * setSexText maps back to labels.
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
            // The update request is registered through addCallList, and PatientSexCallback is
            // given the chosen position to handle the reply.
            addCallList(PatientService.updatePatientInfo(params, new PatientSexCallback(this, position)));
        });
        dialog.show(this);
    }

    /**
     * init user view by user bean
     */
    public void updateUserInfo(TxPatient patient) {
        // An empty avatar URL is replaced by the default drawable's resource id as a string. The
        // same drawable is also passed as the loader's fallback image.
        String avatarUrl = patient.getHeadUrl();
        if (TextUtils.isEmpty(avatarUrl))
            avatarUrl = String.valueOf(R.drawable.def_avatar_doctor);
        sivAvatar.getIvRightIcon().setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(this, avatarUrl, sivAvatar.getIvRightIcon(), R.drawable.def_avatar_doctor);
        sivLoginName.setRightText(patient.getLoginName());
        sivNick.setRightText(patient.getNickName());
        setSexText(patient.getSex());

        sivAge.setRightText(patient.getAge());
        String phone = patient.getMobileNO();
        // An empty phone shows the person_unbind text. A set phone is shown in gray, and the
        // contact row below follows the same rule.
        if (TextUtils.isEmpty(phone)) {
            sivPhone.getTvRightTitle().setText(getString(R.string.person_unbind));
        } else {
            sivPhone.setRightText(phone);
            sivPhone.getTvRightTitle().setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
        String contactPhone = patient.getFirstContactTel();
        if (TextUtils.isEmpty(contactPhone)) {
            sivPhoneExtra.getTvRightTitle().setText(getString(R.string.person_unbind));
        } else {
            // Takes the contact name from the patient field but the phone from the parameter; both
            // refer to the same object when called from initView.
            String phoneExtra = this.patient.getFirstContact() + " " + contactPhone;
            sivPhoneExtra.setRightText(phoneExtra);
            sivPhoneExtra.getTvRightTitle().setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
        // Shows "已完善" only when name, mobile number, ID card and insurance type are all non-empty
        // in the patient field; if any one is empty it shows "未完善".
        if (!TextUtils.isEmpty(this.patient.getName()) && !TextUtils.isEmpty(this.patient.getMobileNO())
                && !TextUtils.isEmpty(this.patient.getIdCard()) && !TextUtils.isEmpty(this.patient.getInsureType()))
            sivAppointInfo.setRightText("已完善");
        else
            sivAppointInfo.setRightText("未完善");
    }

    /**
     * Maps "1" to "男" and "0" to "女". Any other value, including null, gives "未知"; calling equals
     * on the literal keeps null input from throwing.
     */
    private void setSexText(String sex) {
        if ("1".equals(sex)) {
            sivSex.setRightText("男");
        } else if ("0".equals(sex)) {
            sivSex.setRightText("女");
        } else {
            sivSex.setRightText("未知");
        }
    }

    /**
     * Sends only the headUrl field. The returned patient list is ignored, and the user just sees a
     * success or failure toast that includes the exception.
     */
    private void uploadAvatar(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("headUrl", url);
        addCallList(PatientService.updatePatientInfo(params, new HttpCallback<HttpResult<List<TxPatient>>>() {
            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                PersonalInfoActivity.this.toast("头像修改成功");
            }

            @Override
            public void onError(TxException e) {
                PersonalInfoActivity.this.toast("头像修改失败，" + e);
            }
        }));
    }
}
