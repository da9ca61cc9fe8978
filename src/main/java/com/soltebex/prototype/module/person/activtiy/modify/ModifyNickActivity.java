/*
 * Edits the nickname with the same flow as the age editor. Save stays disabled until the trimmed
 * text is non-empty and differs from the "key_1" starting value. checkNick then applies the space,
 * character-set and length rules in order, and submitNick sends "nickName" to updateSettings or
 * updateProfile by role. On success it posts PersonInfoEvent type 1 and closes.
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
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyNickActivity extends BaseLoginTitleActivity {

    @BindView(R.id.etNick)
    EditText etNick;
    /**
     * Trimmed nickname from the last checkNick call; submitNick and its callback use it.
     */
    private String nick;

    public static void start(Context context, String nickname) {
        Intent intent = new Intent(context, ModifyNickActivity.class);
        intent.putExtra("key_1", nickname);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_nick;
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return getString(R.string.person_change_nick);
    }

    @Override
    public void initView() {
        setRightText(R.string.person_common_save, view -> {
            if (checkNick(etNick)) {
                submitNick();
            }
        });
        // Save starts disabled and gray; only afterTextChanged can enable it.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgray));

        String initialNick = getIntent().getStringExtra("key_1");
        // The field is prefilled only for a non-empty starting nickname; a null value simply
        // leaves it blank.
        if (!TextUtils.isEmpty(initialNick)) {
            etNick.setText(initialNick);
            etNick.setSelection(etNick.length());
        }
        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Text that is unchanged or blank disables save, so clearing the field cannot
                // reach checkNick.
                if (TextUtils.equals(initialNick, text) || TextUtils.isEmpty(text)) {
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyNickActivity.this, R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyNickActivity.this, R.color.black));
                }
            }
        });
    }

    /**
     * Empty text passes. Otherwise the first failing rule shows its toast and returns false.
     */
    private boolean checkNick(EditText etNick) {
        nick = etNick.getText().toString().trim();
        if (!TextUtils.isEmpty(nick)) {
            // The value is already trimmed, so this catches inner whitespace only, such as "张 三".
            Pattern spacePattern = Pattern.compile("\\s");
            Matcher spaceMatcher = spacePattern.matcher(nick);
            if (spaceMatcher.find()) {
                Toast.makeText(this, "昵称不能包含空格", Toast.LENGTH_SHORT).show();
                return false;
            }
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9@、_\u4e00-\u9fa5]+$");
            Matcher matcher = pattern.matcher(nick);
            // A nick passes only if it is made entirely of letters, digits, CJK characters, @, 、
            // and _. For example, "张三!" is rejected because of the "!".
            if (!matcher.find()) {
                Toast.makeText(this, "昵称仅支持1-10位数字、字母、中文 @ 、_", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Length counts UTF-16 chars, so ten Chinese characters pass and eleven fail.
            // "abcdefghijk" passes the pattern but fails here.
            if (nick.length() < 1 || nick.length() > 10) {
                Toast.makeText(this, "昵称字数应为1-10位", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void submitNick() {
        KeyboardUtils.hideSoftInput(etNick, this);
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nick);
        HttpCallback2<HttpResult<String>> callback2 = new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                showToast(R.string.common_modify_success);
                // Type 1 carries the new nickname; PersonalInfoDoctorActivity stores it as the
                // doctor's name.
                EventBus.getDefault().post(new PersonInfoEvent(1, nick));
                finish();
            }

            @Override
            public void onError(TxException exception) {

            }
        };

        // The role picks the endpoint; the map and callback are the same for both.
        if (UserSession.isDoctor()) {
            addCall(UserApi.updateSettings(map, callback2));
        } else {
            addCall(UserApi.updateProfile(map, callback2));
        }
    }

    @Override
    public void finish() {
        KeyboardUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }
}
