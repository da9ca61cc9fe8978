/*
 * Shows a QR-code screen whose avatar, name, gender and code views are bound by Butter Knife but
 * never filled, because initData and initView are empty. Its only behavior is closing when the
 * back button is tapped.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;

public class MyQrCodeActivity extends BaseLoginActivity {


    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.ivCode)
    ImageView ivCode;


    @Override
    public int getViewByXml() {
        // The login flag is set inside the layout hook, so it is applied whenever the base class
        // asks for the layout.
        setLoginRequired(true);
        return R.layout.person_activity_qr_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        // Back only finishes the activity, and nothing is returned to the caller.
        finish();
    }
}
