/*
 * Shows a real-name certification form with a name field and an ID-card field. If the intent
 * carries both a card number ("key_1") and a name ("key_2"), the form becomes read-only: the tips
 * are hidden and the card number is shown masked by FormValidator. Otherwise a save action in the
 * title bar validates both fields and hides the keyboard.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.empty.FormValidator;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.util.KeyboardUtils;

public class CertificateActivity extends BaseLoginTitleActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Filled from the intent extras at start, then overwritten with the trimmed field text on
     * every save tap.
     */
    private String realName;
    private String cardNum;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_name;
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.person_certification);
    }

    @Override
    public void initView() {
        cardNum = getIntent().getStringExtra("key_1");
        realName = getIntent().getStringExtra("key_2");
        // Both values must be non-empty for the read-only view; if either is missing, the editable
        // form with a save action is shown.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(cardNum)) {
            setRightText(R.string.person_common_save, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!validateInput(etName, etCardNum)) {
                        return;
                    }
                    hideKeyboard();
                }
            });
        } else {
            // Hides the right-side title actions and locks both fields, so only the stored record
            // is shown.
            setRightVisibility(false, false, false);
            tvTips.setVisibility(View.GONE);
            etName.setEnabled(false);
            etCardNum.setEnabled(false);
            etName.setText(realName);
            etCardNum.setText(FormValidator.getInstance().hideIdCardNumber(cardNum));
        }
    }

    /**
     * Stores the trimmed text in the fields even when it is invalid. Because of &&, checkIdCard
     * runs only after checkName passes.
     */
    private boolean validateInput(EditText etName, EditText etCardNum) {
        this.realName = etName.getText().toString().trim();
        this.cardNum = etCardNum.getText().toString().trim();
        return FormValidator.getInstance().checkName(this, realName) && FormValidator.getInstance().checkIdCard(this, cardNum);

    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(etCardNum, this);
        KeyboardUtils.hideSoftInput(etName, this);
    }

    /**
     * Hides the keyboard of whichever view has focus before closing.
     */
    @Override
    public void finish() {
        KeyboardUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }
}
