/*
 * Dialog-style activity with a nickname input and a negative and a positive button. The negative
 * button posts CloseDialogEvent.class on EventBus and finishes. The positive button runs
 * validateInput and, if it passes, hands the trimmed text to handleInput.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.event.CloseDialogEvent;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickDialogActivity extends BaseLoginActivity {


    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.negativeButton)
    Button negativeButton;
    @BindView(R.id.positiveButton)
    Button positiveButton;
    /**
     * Trimmed text stored by validateInput and passed to handleInput.
     */
    private String input;

    @Override
    public int getViewByXml() {
        return R.layout.person_modify_name_activity;
    }

    @Override
    public void initData() {

    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ModifyNickDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Places the cursor after any text already in the field.
        edtInput.setSelection(edtInput.getText().length());
    }

    private boolean validateInput() {
        input = edtInput.getText().toString().trim();
        // Text that is empty after trimming, or longer than 10 chars, shows a toast and fails. For
        // example, 11 chars shows person_toast_nick_length, and exactly 10 passes.
        if (TextUtils.isEmpty(input)) {
            toast(R.string.person_tips_empty_nickname);
            return false;
        } else if (input.length() > 10) {
            toast(R.string.person_toast_nick_length);
            return false;
        } else {
            return true;
        }
    }

    private void handleInput(String input) {

    }

    /**
     * Ignores the requested animations and always passes 0, 0, so any transition requested through
     * this method is replaced by none.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

    @OnClick(R.id.negativeButton)
    public void negativeButton() {
        // Posts the CloseDialogEvent Class object itself, not an instance, as the event.
        EventBus.getDefault().post(CloseDialogEvent.class);
        finish();
    }

    @OnClick(R.id.positiveButton)
    public void positiveButton() {
        if (validateInput()) {
            handleInput(input);
        }

    }

}
