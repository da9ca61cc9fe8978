/*
 * About screen that fills a data-bound header with the app's version name and an AppInfoBean
 * during toolbar setup.
 */
package com.soltebex.prototype.module.setting.activity;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.binding.AppInfoBinding;
import com.soltebex.prototype.module.setting.model.AppInfoBean;
import com.soltebex.txutils.util.AppInfoUtil;

/**
 * Description: 关于
 */

public class TxAboutUsActivity extends BaseTitleActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TxAboutUsActivity.class));
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.setting_app_support);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The bound view is found by position, as the first child of the toolbar's parent. The
        // layout therefore has to place the AppInfoBinding root first.
        AppInfoBinding binding = DataBindingUtil.bind(((ViewGroup) toolbar.getParent()).getChildAt(0));
        // The version text is the prefix 版本 and the name from AppInfoUtil, separated by one space.
        binding.setVersion("版本 " + AppInfoUtil.getVersionName(this));
        // A fresh AppInfoBean is created each time the toolbar is set up and handed to the
        // binding.
        binding.setAppInfo(new AppInfoBean());
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_about_us;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
