package com.soltebex.prototype.module.home.activity;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;

/**
 * The doctor's main screen.
 */
public class MainActivity_Doctor extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
    }
}
