/*
 * Fragment with user-id and password fields. When its views are set up, it fills the user-id field
 * with the value stored under key_username through SpUtils.
 */
package com.soltebex.prototype.module.login.fragment;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.widget.CleanableEditText;

public class LoginByIdFragment extends BaseFragment {

    @BindView(R.id.edtUserId)
    CleanableEditText edtUserId;
    @BindView(R.id.edtPwd)
    CleanableEditText edtPwd;

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_login_id;
    }

    @Override
    public void initViews() {
       // The cast assumes a String is stored under this key; the default passed in is one too.
       String username = (String) SpUtils.get(getActivity(),"key_username","");
       edtUserId.setText(username);

    }

    @Override
    public void initData() {

    }
}
