/*
 * Screen for changing the user's age. The current age arrives as key_1, and the save action in the
 * title bar stays disabled and gray until the trimmed text is non-empty and differs from that
 * value. Saving runs checkAge, and then submit sends the age to the doctor or patient endpoint
 * depending on UserManager.isDoctor(). On success it posts an EventMessage carrying the new age on
 * EventBus and closes.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.service.PatientService;
import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.util.InputUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyAgeActivity extends BaseLoginTitleActivity {
    @BindView(R.id.etAge)
    EditText etAge;
    /**
     * Trimmed text captured by checkAge. submit and both success callbacks read it, so checkAge
     * must run before submit.
     */
    private String age;

    public static void newInstance(Context context, String age) {
        Intent intent = new Intent(context, ModifyAgeActivity.class);
        intent.putExtra("key_1", age);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        InputUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }

    @Override
    public void initView() {
        // Starts disabled because the field is about to be filled with the unchanged original
        // value.
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgray));
        setRightText(R.string.person_common_save, v -> {
            if (checkAge(etAge)) {
                submit();
            }
        });
        // Captured by the watcher below as the baseline for detecting an unchanged value.
        final String originalAge = getIntent().getStringExtra("key_1");
        etAge.setText(originalAge);
        // Moves the cursor to the end of the prefilled text.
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
                String input = s.toString().trim();
                // Example with an original of "30": typing "30 " trims to "30" and stays disabled,
                // "31" enables the save action, and clearing the field disables it again.
                if (TextUtils.equals(originalAge, input) || TextUtils.isEmpty(input)) {
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyAgeActivity.this, R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyAgeActivity.this, R.color.black));
                }
            }
        });
    }

    @Override
    protected String getTitle2() {
        return "修改年龄";
    }

    @Override
    public void initData() {

    }

    //校验输入内容
    private boolean checkAge(EditText etAge) {
        age = etAge.getText().toString().trim();
        if (!TextUtils.isEmpty(age)) {
            int age1 = Integer.parseInt(age);
            // The range is inclusive: 10 and 150 pass, while 9 and 151 show a toast and return
            // false.
            if (age1 < 10 || age1 > 150) {
                toast("年龄为10~150的整数");
                return false;
            }
        }
        // Empty text also returns true here. It is the watcher's disabled state that keeps an
        // empty value from being saved.
        return true;
    }

    private void submit() {
        // Hides the keyboard before the request starts.
        InputUtils.hideSoftInput(etAge, this);
        Map<String, String> params = new HashMap<>();
        params.put("age", age);
        // Doctors go through modifyUserInfo and everyone else through modifyPatientInfo. The two
        // callbacks differ only in result type and do the same toast, event post and finish. The
        // chosen call is handed to addCallList.
        addCallList(UserManager.isDoctor() ? PatientService.modifyUserInfo(params, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                toast(R.string.common_modify_success);
                EventBus.getDefault().post(new EventMessage(3, age));
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }) : PatientService.modifyPatientInfo(params, new HttpCallback<HttpResult<List<TxPatient>>>() {
            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                toast(R.string.common_modify_success);
                EventBus.getDefault().post(new EventMessage(3, age));
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_age;
    }
}
