package com.soltebex.prototype.module.home.activity;

import android.content.Context;
import android.content.Intent;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;

/**
 * The patient's main screen.
 */
public class MainActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
    }
}
