/*
 * Menu screen listing four service tools, each a SettingItemView wired through ButterKnife to a
 * single click handler. The handler opens the matching tool activity, and this screen stays open
 * underneath. Only the drug helper entry checks UserSession first and sends a logged-out user to
 * LoginActivity instead.
 */
package com.soltebex.prototype.module.tools;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.tools.drughelper.activity.DrugHelperActivity;
import com.soltebex.prototype.module.tools.map.activity.AroundListActivity;
import com.soltebex.prototype.module.tools.medicineprice.activity.MedicalPriceActivity;
import com.soltebex.prototype.module.tools.serviceprice.activity.ServicePriceActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils_ui.setting.SettingItemView;

/**
 * <p>服务工具列表
 */
public class ToolsActivity extends BaseTitleActivity {

    @BindView(R.id.sivDrug) SettingItemView sivDrug;
    @BindView(R.id.sivMap) SettingItemView sivMap;
    @BindView(R.id.sivMedicine) SettingItemView sivMedicine;
    @BindView(R.id.sivService) SettingItemView sivService;

    public static void start(Context context) {
        Intent starter = new Intent(context, ToolsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // The title view comes from BaseTitleActivity, and its text colour is set to black here.
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.sivMedicine, R.id.sivService, R.id.sivDrug, R.id.sivMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sivMedicine:
                MedicalPriceActivity.start(this);
                break;
            case R.id.sivService:
                ServicePriceActivity.start(this);
                break;
            case R.id.sivDrug:
                // The drug helper is the only tool gated by login. For a logged-out user the tap
                // opens LoginActivity, and the drug helper itself is not started.
                if (UserSession.isLoggedIn()) {
                    DrugHelperActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.sivMap:
                AroundListActivity.start(this);
                break;
        }
    }

    @Override
    protected String getTitle2() {
        // The title text shown for this screen, supplied through the getTitle2 override.
        return "服务工具";
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_activity_tools_list;
    }

}
