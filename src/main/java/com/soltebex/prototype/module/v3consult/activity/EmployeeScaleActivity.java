/*
 * Lists the employees that PatientApi.getEmployeeScales returns for a company and the id passed
 * under "key_1". The base list activity calls startRequest to load, then parseData to turn the
 * response into rows, which EmployeeAdapter draws from items.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.ui.eap.adapter.EmployeeAdapter;
import com.soltebex.prototype.module.v3consult.model.EmployeeBean;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

public class EmployeeScaleActivity extends BaseTitleListActivity {
    /**
     * "key_1" holds a long, "key_2" becomes the title and "key_3" is the company id;
     * EmployeeListActivity puts the chosen scale id in "key_1" and the company name in "key_2".
     */
    public static void newInstance(Context context, long departId, String departName, String companyId) {
        Intent intent = new Intent(context, EmployeeScaleActivity.class);
        intent.putExtra("key_1", departId);
        intent.putExtra("key_2", departName);
        intent.putExtra("key_3", companyId);
        context.startActivity(intent);
    }

    @Override
    protected List parseData(Object data) {
        List<EmployeeBean> employees = (List<EmployeeBean>) data;
        processList(employees);
        return employees;
    }

    @Override
    public void initView() {
        rv.setPadding(0,0,0,0);
        super.initView();
    }

    @Override
    protected String getTitle2() {
        String departName = getIntent().getStringExtra("key_2");
        return TextUtils.isEmpty(departName) ? "我的单位" : departName;
    }

    @Override
    protected BaseQuickAdapter<EmployeeBean, BaseViewHolder> createAdapter() {
        return new EmployeeAdapter(items);
    }

    @Override
    protected void startRequest(ApiCallback callback) {
        // A missing "key_1" extra reads as 0.
        long departId = getIntent().getLongExtra("key_1", 0);
        String companyId = getIntent().getStringExtra("key_3");
        addCallList(PatientApi.getEmployeeScales(companyId,departId, callback));
    }

    protected List<EmployeeBean> processList(List<EmployeeBean> list) {
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
