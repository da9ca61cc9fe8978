/*
 * Declares a QR-code screen that requires login and binds avatar, name, gender and code views from
 * its layout. The back button closes the screen.
 */
package com.soltebex.prototype.module.person.activtiy.my;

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
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.ivCode)
    ImageView ivCode;

    @Override
    public int getLayoutId() {
        // The login flag is set inside getLayoutId, so it is in place by the time the base class
        // has obtained the layout.
        setLoginRequired(true);
        return R.layout.person_activity_qr_code;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ibBack)
    public void onClick() {
        finish();
    }
}
