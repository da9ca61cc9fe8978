/*
 * Fragment whose layout login_fragment_login_sms supplies the phone-number and code edit fields
 * plus a code text view. It binds them by id, but its initViews and initData hooks do nothing.
 */
package com.soltebex.prototype.module.login.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.txutils.widget.CleanableEditText;

public class LoginBySmsFragment extends BaseFragment {

    @BindView(R.id.edtPhone)
    CleanableEditText edtPhone;
    @BindView(R.id.edtCode)
    CleanableEditText edtCode;
    /**
     * Bound as a TextView, so the layout's tvCode must be a TextView or one of its subclasses.
     */
    @BindView(R.id.tvCode)
    TextView tvCode;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_login_sms;
    }

    @Override
    public void initData() {

    }
}
