/*
 * Edits the user's age. The save action starts disabled and gray, and the text watcher enables it
 * only while the trimmed text is non-empty and differs from the starting age passed as "key_1". On
 * save, checkAge checks the range. submitAge then sends the age to updateSettings for doctors or
 * updateProfile for everyone else; on success it posts PersonInfoEvent type 3 and closes.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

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

public class ModifyAgeActivity extends BaseLoginTitleActivity {

    @BindView(R.id.etAge)
    EditText etAge;
    /**
     * Trimmed text last read by checkAge; submitAge and its success callback send and post this
     * value.
     */
    private String age;

    public static void start(Context context, String age) {
        Intent intent = new Intent(context, ModifyAgeActivity.class);
        intent.putExtra("key_1", age);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_age;
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return "修改年龄";
    }

    @Override
    public void initView() {
        // Save starts disabled; only afterTextChanged can enable it.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgray));
        setRightText(R.string.person_common_save, view -> {
            if (checkAge(etAge)) {
                submitAge();
            }
        });

        String initialAge = getIntent().getStringExtra("key_1");
        etAge.setText(initialAge);
        etAge.setSelection(etAge.length());
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Text equal to the starting age (for example "30" left as "30") or blank keeps
                // save disabled, while "31" enables it. TextUtils.equals also handles a null
                // starting age.
                if (TextUtils.equals(initialAge, text) || TextUtils.isEmpty(text)) {
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyAgeActivity.this, R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyAgeActivity.this, R.color.black));
                }
            }
        });
    }

    /**
     * Empty text passes without a check. Otherwise it is parsed as an int and must be within 10 to
     * 150 inclusive, so "9" and "151" show the toast and fail, while "10" and "150" pass.
     */
    private boolean checkAge(EditText etAge) {
        age = etAge.getText().toString().trim();
        if (!TextUtils.isEmpty(age)) {
            int i = Integer.parseInt(age);
            if (i < 10 || i > 150) {
                showToast("年龄为10~150的整数");
                return false;
            }
        }
        return true;
    }

    private void submitAge() {
        KeyboardUtils.hideSoftInput(etAge, this);
        Map<String, String> map = new HashMap<>();
        map.put("age", age);
        HttpCallback2<HttpResult<String>> callback2 = new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                showToast(R.string.common_modify_success);
                EventBus.getDefault().post(new PersonInfoEvent(3, age));
                finish();
            }

            @Override
            public void onError(TxException exception) {

            }
        };

        // The role decides the endpoint; both calls get the same map and callback.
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
