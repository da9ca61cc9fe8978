/*
 * Lets a signed-in user type a new mobile number and save it. initView reads the old number from
 * the launching Intent and shows it as the field hint. It enables the save button only while the
 * trimmed text is non-empty and differs from that number. Pressing save runs checkPhone, which
 * stores the trimmed text in phoneNumber, and requestPhoneChange then sends that stored value
 * through PatientService. On success it posts an EventMessage with the number and closes, and
 * finish hides the keyboard first on every path.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.prototype.baselibrary.validator.InputValidator;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.util.InputUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyPhoneSimpleActivity extends BaseLoginTitleActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * Written by checkPhone and read by requestPhoneChange and its success callback, so checkPhone
     * has to run before the request is built.
     */
    private String phoneNumber;

    private void requestPhoneChange() {
        InputUtils.hideSoftInput(etPhone, this);
        Map<String, String> map = new HashMap<>();
        // The request map carries a single entry, keyed mobileNO, holding the value checkPhone
        // stored.
        map.put("mobileNO", phoneNumber);
        addCallList(PatientService.updatePatientInfo(map, new HttpCallback<HttpResult<List<TxPatient>>>() {
            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                toast(R.string.common_modify_success);
                //使用EventBus通知更新UI
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(4, phoneNumber));
                finish();
            }
        }));
    }

    /**
     * Passes the current number under key_1, and initView reads it back both for the hint and for
     * the change check in the text watcher.
     */
    public static void newInstance(Context context, String oldPhone) {
        Intent intent = new Intent(context, ModifyPhoneSimpleActivity.class);
        intent.putExtra("key_1", oldPhone);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return "修改手机号";
    }

    @Override
    public void finish() {
        // Hides the keyboard from whichever view has focus, so it does not stay open after the
        // screen closes, whatever path calls finish.
        InputUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }

    @Override
    public void initView() {
        setRightText(R.string.person_common_save, v -> {
            if (checkPhone(etPhone)) {
                requestPhoneChange();
            }
        });
        // The button starts disabled and grey, and only the text watcher below turns it on.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(androidx.core.content.ContextCompat.getColor(this
                , R.color.dimgray));
        String oldPhone = getIntent().getStringExtra("key_1");
        // The old number is set only as a hint, so the field itself starts empty.
        if (!TextUtils.isEmpty(oldPhone)) etPhone.setHint(oldPhone);
        etPhone.setSelection(etPhone.length());//光标置于末尾

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // Example: with old number 13800000000, typing " 13800000000 " trims to the same
                // value and keeps the button disabled, while any other non-empty value enables it.
                // If no old number was passed, any non-empty text enables it.
                if (!TextUtils.equals(oldPhone, phone) && !TextUtils.isEmpty(phone)) {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(androidx.core.content.ContextCompat.getColor(ModifyPhoneSimpleActivity.this, R.color.black));
                } else {
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(androidx.core.content.ContextCompat.getColor(ModifyPhoneSimpleActivity.this, R.color.dimgray));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private boolean checkPhone(EditText editText) {
        // Trims before storing, so surrounding spaces never reach the request map.
        phoneNumber = editText.getText().toString().trim();
        return TextUtils.isEmpty(phoneNumber) || InputValidator.getInstance().validatePhone(this, phoneNumber);
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_phone_simple;
    }
}
