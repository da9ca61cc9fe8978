/*
 * Edits a contact name and phone that arrive as the "key_1" and "key_2" extras and are shown only
 * as hints, so both fields start empty. Two text watchers keep contactName and contactPhone in
 * step with the fields. They enable Save only while that pair differs from the originals. Save
 * validates the fields and posts them as firstContact and firstContactTel through
 * PatientService.modifyInfo. On success it hands EventMessage(5, name, phone) to
 * EventBus.getDefault().b and finishes.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.util.InputUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPhoneExtraActivity extends BaseLoginTitleActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Originals come from the intent and never change; the contact values start null and are
     * filled by the watchers and by validateInput.
     */
    private String originalName, originalPhone;
    private String contactName, contactPhone;

    @Override
    protected String getTitle2() {
        return "修改紧急联系人";
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_phone_extra;
    }

    @Override
    public void initData() {

    }

    /**
     * Hides the keyboard on every finish, including the one after a successful save.
     */
    @Override
    public void finish() {
        InputUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }

    @Override
    public void initView() {
        setRightText(R.string.person_common_save, v -> {
            if (validateInput()) {
                saveContact();
            }
        });
        // Save starts disabled and grey because nothing has been typed yet.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgray));

        originalName = getIntent().getStringExtra("key_1");
        originalPhone = getIntent().getStringExtra("key_2");

        if (!TextUtils.isEmpty(originalName)) {
            etName.setHint(originalName);
        }
        if (!TextUtils.isEmpty(originalPhone)) {
            etPhone.setHint(originalPhone);
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contactName = editable.toString().trim();
                // TextUtils.equals treats two nulls as equal but null and text as different.
                // Example: originals "A" and "123"; typing "B" in the name and then back to "A"
                // leaves contactPhone null, which differs from "123", so Save stays enabled.
                if (TextUtils.equals(originalName, contactName) &&
                        TextUtils.equals(originalPhone, contactPhone)) {
                    ModifyPhoneExtraActivity.this.getRightTextView().setEnabled(false);
                    ModifyPhoneExtraActivity.this.getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this, R.color.dimgray));
                } else {
                    ModifyPhoneExtraActivity.this.getRightTextView().setEnabled(true);
                    ModifyPhoneExtraActivity.this.getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this, R.color.black));
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the name watcher; both compare the full pair, so editing either field
                // re-evaluates the button.
                contactPhone = editable.toString().trim();
                if (TextUtils.equals(originalName, contactName) &&
                        TextUtils.equals(originalPhone, contactPhone)) {
                    ModifyPhoneExtraActivity.this.getRightTextView().setEnabled(false);
                    ModifyPhoneExtraActivity.this.getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this, R.color.dimgray));
                } else {
                    ModifyPhoneExtraActivity.this.getRightTextView().setEnabled(true);
                    ModifyPhoneExtraActivity.this.getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this, R.color.black));
                }
            }
        });
    }

    /**
     * Both fields are optional, and an empty one skips its checks; values are re-read and trimmed
     * here, overwriting what the watchers stored.
     */
    private boolean validateInput() {
        contactName = etName.getText().toString().trim();
        contactPhone = etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(contactName)) {
            // Runs after trim, so only inner whitespace such as "A B" is caught; it precedes the
            // CJK test so that case gets its own message.
            Pattern pattern = Pattern.compile("\\s");
            Matcher matcher = pattern.matcher(contactName);
            if (matcher.find()) {
                Toast.makeText(this, "姓名不能包含空格", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Anchored match: every character must be in U+4E00–U+9FA5, so any Latin letter or
            // digit fails.
            if (!Pattern.matches("^[\\u4e00-\\u9fa5]+$", contactName)) {
                Toast.makeText(this, "姓名必须为中文", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Counted in chars: 1 fails, 2 through 10 pass, 11 fails.
            if (contactName.length() < 2 || contactName.length() > 10) {
                Toast.makeText(this, "姓名字符2-10位", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            // The field is non-empty here, so only the upper bound can reject: 15 characters pass,
            // 16 fail.
            if (contactPhone.length() < 1 || contactPhone.length() > 15) {
                toast("联系人电话应为1-15位");
                return false;
            }
        }
        return true;
    }


    public static void newInstance(Context context, String contactName, String contactPhone) {
        Intent intent = new Intent(context, ModifyPhoneExtraActivity.class);
        intent.putExtra("key_1", contactName);
        intent.putExtra("key_2", contactPhone);
        context.startActivity(intent);
    }

    /**
     * Sends what validateInput left in the fields; an empty field keeps its original value, so only
     * the edited one changes on the server.
     */
    private void saveContact() {
        InputUtils.hideSoftInput(etName, this);
        InputUtils.hideSoftInput(etPhone, this);
        if (TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(originalName)) {
            contactName = originalName;
        }
        if (TextUtils.isEmpty(contactPhone) && !TextUtils.isEmpty(originalPhone)) {
            contactPhone = originalPhone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("firstContact", contactName);
        params.put("firstContactTel", contactPhone);
        addCallList(PatientService.modifyInfo(params, new HttpCallback<HttpResult<List<TxPatient>>>() {
            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                toast(R.string.common_modify_success);
                // Posted with the saved pair before finish closes the screen; on error nothing is
                // shown and the screen stays open.
                EventBus.getDefault().post(new EventMessage(5, contactName, contactPhone));
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }
}
