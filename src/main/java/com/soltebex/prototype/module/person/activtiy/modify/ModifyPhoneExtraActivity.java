/*
 * Edits the emergency contact's name and phone. The current values arrive as extras and are shown
 * as hints. Two TextWatchers record the trimmed text into newName and newPhone and enable the save
 * control only when either value differs from the old one. Saving first validates any non-empty
 * field, then fills an empty field with its old value. Both values go through updateProfile, and
 * on success a PersonInfoEvent carrying the sent values is posted and the screen closes. finish()
 * is overridden so the keyboard is hidden on every exit.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.flags.PersonInfoEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPhoneExtraActivity extends BaseLoginTitleActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * oldName and oldPhone come from the start extras and may be null. newName and newPhone are
     * written by the watchers and rewritten by validateInput and saveContacts.
     */
    private String oldName;
    private String oldPhone;
    private String newName;
    private String newPhone;
    /**
     * key_1 carries the current contact name and key_2 the current contact phone.
     */
    public static void start(Context context,String oldName,String oldPhone){
        Intent intent = new Intent(context,ModifyPhoneExtraActivity.class);
        intent.putExtra("key_1",oldName);
        intent.putExtra("key_2",oldPhone);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        setRightText(R.string.person_common_save, v -> {
            if (validateInput()) {
                saveContacts();
            }
        });
        // Save starts disabled and is enabled only by a text change in one of the fields.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this,R.color.dimgray));
        oldName = getIntent().getStringExtra("key_1");
        oldPhone = getIntent().getStringExtra("key_2");
        // The old values are hints, not text, so both fields start empty and an untouched field
        // reads as "".
        if (!TextUtils.isEmpty(oldName)) {
            etName.setHint(oldName);
        }
        if (!TextUtils.isEmpty(oldPhone)) {
            etPhone.setHint(oldPhone);
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                newName = editable.toString().trim();
                // TextUtils.equals treats two nulls as equal. newPhone stays null until the phone
                // field changes, so with oldPhone "123" any name edit enables save, even retyping
                // the old name.
                if (TextUtils.equals(oldName, newName) && TextUtils.equals(oldPhone, newPhone)) {
                    // 不可编辑
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this,R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this,R.color.black));
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the name watcher, with the same comparison of both fields.
                newPhone = editable.toString().trim();
                if (TextUtils.equals(oldName, newName) && TextUtils.equals(oldPhone, newPhone)) {
                    // 不可编辑
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this,R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyPhoneExtraActivity.this,R.color.black));
                }
            }
        });
    }
    @Override
    public void initData() {

    }
    @Override
    protected String getTitle2() {
        return "修改紧急联系人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_phone_extra;
    }

    private boolean validateInput() {
        // The fields are re-read here, so the values checked and sent are the current text even if
        // a watcher has not yet recorded it.
        newName = etName.getText().toString().trim();
        newPhone = etPhone.getText().toString().trim();

        // An empty name skips every name rule; saveContacts then substitutes the old name when
        // there is one.
        if (!TextUtils.isEmpty(newName)) {
            // \s matches any whitespace, and this check runs before the Chinese-only check so a
            // space gets its own message.
            Pattern pattern = Pattern.compile("\\s");
            Matcher matcher = pattern.matcher(newName);

            if (matcher.find()) {
                Toast.makeText(this, "姓名不能包含空格", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!Pattern.matches("^[\\u4e00-\\u9fa5]+$", newName)) {
                Toast.makeText(this, "姓名必须为中文", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Length is counted in chars and must be 2 to 10. A one-character name such as "张" is
            // rejected.
            if (newName.length() < 2 || newName.length() > 10) {
                Toast.makeText(this, "姓名字数2-10位", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (!TextUtils.isEmpty(newPhone)) {
            // Under the non-empty guard only the upper limit can fail: 15 characters pass and 16
            // are rejected. No digit or format check is made.
            if (newPhone.length() < 1 || newPhone.length() > 15) {
                showToast("联系人电话应为1-15位");
                return false;
            }
        }
        return true;
    }

    private void saveContacts() {
        KeyboardUtils.hideKeyboard(etName, this);
        KeyboardUtils.hideKeyboard(etPhone, this);

        Map<String, String> map = new HashMap<>();
        // An empty field keeps its old value, so only the edited field changes on the server.
        if (TextUtils.isEmpty(newName) && !TextUtils.isEmpty(oldName)) {
            newName = oldName;
        }
        if (TextUtils.isEmpty(newPhone) && !TextUtils.isEmpty(oldPhone)) {
            newPhone = oldPhone;
        }
        // If both the new and old values are empty, "" is sent for that key.
        map.put("firstContact", newName);
        map.put("firstContactTel", newPhone);
        addCallList(UserApi.updateProfile(map, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> entity) {
                showToast(R.string.common_modify_success);

                // The event carries 5 and the values actually sent, including any old values
                // substituted above.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PersonInfoEvent(5, newName, newPhone));

                finish();
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers every exit, including the finish() after a successful
        // save.
        KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
        super.finish();
    }
}
