/*
 * Screen for changing the nickname, built the same way as the age screen. The current nickname
 * comes in as key_1, and the save action is enabled only for a non-empty trimmed value that
 * differs from it. checkNick validates the text, and submit picks the doctor or patient endpoint
 * by UserManager.isDoctor(). On success it shows a toast, posts an EventMessage with the new
 * nickname on EventBus, and finishes.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyNickActivity extends BaseLoginTitleActivity {

    @BindView(R.id.etNick)
    EditText etNick;
    /**
     * Set by checkNick from the trimmed text and read by submit. It is distinct from the local
     * nick in initView, which holds the original value.
     */
    private String nick;

    public static void newInstance(Context context, String nick) {
        Intent intent = new Intent(context, ModifyNickActivity.class);
        intent.putExtra("key_1", nick);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        InputUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.person_change_nick);
    }

    @Override
    public void initView() {
        // Here the listener is set before the button is disabled, so the gray disabled state is
        // the last one applied.
        setRightText(R.string.person_common_save, view -> {
            if (checkNick(etNick)) {
                submit();
            }
        });
        getRightTextView().setEnabled(false);
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.dimgray));
        // This local shadows the field. The watcher compares against this original value even
        // after checkNick overwrites the field.
        final String nick = getIntent().getStringExtra("key_1");
        // A null or empty original leaves the field empty and skips setSelection.
        if (!TextUtils.isEmpty(nick)) {
            etNick.setText(nick);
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
                String input = s.toString().trim();
                // Example with an original of "tom": "tom " trims to "tom" and stays disabled,
                // "tom2" enables the save action, and an empty field disables it.
                if (TextUtils.equals(nick, input) || TextUtils.isEmpty(input)) {
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyNickActivity.this, R.color.dimgray));
                } else {
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(ContextCompat.getColor(ModifyNickActivity.this, R.color.black));
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    //校验输入内容
    private boolean checkNick(EditText etNick) {
        nick = etNick.getText().toString().trim();
        if (!TextUtils.isEmpty(nick)) {
            // Any whitespace, including inner spaces as in "a b", is rejected first. Leading and
            // trailing spaces were already trimmed.
            Pattern pCheck = Pattern.compile("\\s");
            Matcher matcher = pCheck.matcher(nick);
            if (matcher.find()) {
                Toast.makeText(this, "昵称不能包含空格", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A nickname made only of ASCII letters, digits, @, 、 or _ passes this step, for
            // example "tom_01".
            pCheck = Pattern.compile("^[a-zA-Z0-9@、_]+$");
            matcher = pCheck.matcher(nick);
            if (!matcher.find()) {
                // Otherwise it passes only if every character is one of the above or in the U+4E00
                // to U+9FA5 range. For example, "张三" passes and "tom!" fails.
                pCheck = Pattern.compile("^[a-zA-Z0-9@、_\u4E00-\u9FA5]+$");
                matcher = pCheck.matcher(nick);
                if (!matcher.find()) {
                    Toast.makeText(this, "昵称仅支持1-10位数字、字母、中文 @ 、_", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // Length is counted in UTF-16 chars, so ten CJK characters pass and eleven fail with
            // this toast.
            if (nick.length() < 1 || nick.length() > 10) {
                Toast.makeText(this, "昵称字数应为1-10位", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Empty text also returns true. The disabled save action is what keeps an empty value from
        // reaching this point.
        return true;
    }


    private void submit() {
        InputUtils.hideSoftInput(etNick, this);
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nick);
        // Doctors go through modifyUserInfo and everyone else through modifyPatientInfo. Both
        // success paths show a toast, post the new nickname and finish, and the chosen call is
        // passed to addCallList.
        addCallList(UserManager.isDoctor() ? PatientService.modifyUserInfo(map, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                toast(R.string.common_modify_success);
                EventBus.getDefault().post(new EventMessage(1, nick));
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }) : PatientService.modifyPatientInfo(map, new HttpCallback<HttpResult<List<TxPatient>>>() {
            @Override
            public void onSuccess(HttpResult<List<TxPatient>> result) {
                toast(R.string.common_modify_success);
                EventBus.getDefault().post(new EventMessage(1, nick));
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_nick;
    }
}
