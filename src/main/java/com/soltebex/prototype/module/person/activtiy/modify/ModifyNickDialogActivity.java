/*
 * Dialog-style screen for entering a nickname. The negative button posts CancelEvent on EventBus
 * and closes. The positive button trims the input and passes it to saveNick only when it is
 * non-empty and at most 10 characters. Window transitions are forced to no animation.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.flags.CancelEvent;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickDialogActivity extends BaseLoginActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.negativeButton)
    Button negativeButton;
    @BindView(R.id.positiveButton)
    Button positiveButton;
    /**
     * Trimmed input from the last checkInput call, handed to saveNick.
     */
    private String nick;

    @Override
    public void initView() {
        //将光标定位到最后位置
        edtInput.setSelection(edtInput.getText().length());
    }

    @OnClick(R.id.negativeButton)
    public void negativeButton() {
        EventBus.getDefault().post(CancelEvent.class);
        finish();
    }

    @OnClick(R.id.positiveButton)
    public void positiveButton() {
        if (checkInput()) {
            saveNick(nick);
        }
    }

    /**
     * Empty input is rejected first with its own toast, then anything over 10 characters. For
     * example, 11 characters shows the length toast.
     */
    private boolean checkInput() {
        nick = edtInput.getText().toString().trim();

        if (TextUtils.isEmpty(nick)) {
            showToast(R.string.person_tips_empty_nickname);
            return false;
        }
        if (nick.length() > 10) {
            showToast(R.string.person_toast_nick_length);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_modify_name_activity;
    }

    /**
     * Ignores the requested animations and always passes 0, 0, so this screen opens and closes
     * without animation.
     */
    @Override
    public void overridePendingTransition(int animIn, int animOut) {
        super.overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {

    }

    private void saveNick(String nick) {
    }
}
