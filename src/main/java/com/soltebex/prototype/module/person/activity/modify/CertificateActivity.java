/*
 * Screen for entering or viewing a real name and ID card number. newInstance without extras opens
 * it in edit mode. The three-argument form passes the ID number under key_1 and the name under
 * key_2, and when both are non-empty initView shows them read-only. In edit mode the save action
 * validates the trimmed inputs through InputValidator and, if they pass, hides the keyboard.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.validator.InputValidator;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.util.InputUtils;

public class CertificateActivity extends BaseLoginTitleActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Filled from the intent in initView, then overwritten with trimmed input whenever
     * validateInputs runs.
     */
    private String idCard;

    private String name;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, CertificateActivity.class));
    }

    public static void newInstance(Context context, String cardId, String name) {
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra("key_1", cardId);
        intent.putExtra("key_2", name);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Hides the keyboard from whichever view holds focus before the activity closes.
        InputUtils.hideSoftInput(getCurrentFocus(), this);
        super.finish();
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.person_certification);
    }

    @Override
    public void initView() {
        idCard = getIntent().getStringExtra("key_1");
        name = getIntent().getStringExtra("key_2");
        // If either value is null or empty the screen is in edit mode. Only when both are present
        // is it read-only.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            setRightText(R.string.person_common_save, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!validateInputs(etName, etCardNum)) {
                        return;
                    }
                    hideKeyboard();
                }
            });
        } else {
            // Read-only mode hides the tips, disables both fields, and shows the ID number passed
            // through formatIdCard rather than raw.
            setRightVisibility(false, false, false);
            tvTips.setVisibility(View.GONE);
            etName.setEnabled(false);
            etCardNum.setEnabled(false);
            etName.setText(name);
            etCardNum.setText(InputValidator.getInstance().formatIdCard(idCard));
        }
    }

    @Override
    public void initData() {

    }

    //校验输入内容
    private boolean validateInputs(EditText etName, EditText etCardNum) {
        // The name is checked first, and && short-circuits, so checkIdCard does not run when the
        // name fails.
        name = etName.getText().toString().trim();
        idCard = etCardNum.getText().toString().trim();
        return InputValidator.getInstance().checkName(this, name) && InputValidator.getInstance().checkIdCard(this, idCard);
    }

    private void hideKeyboard() {
        InputUtils.hideSoftInput(etCardNum, this);
        InputUtils.hideSoftInput(etName, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.person_activity_change_name;
    }
}
