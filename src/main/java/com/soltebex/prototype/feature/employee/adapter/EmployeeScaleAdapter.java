/*
 * The tests an employee took, on the employee detail page: the scale's name and when it was
 * taken.
 */
package com.soltebex.prototype.feature.employee.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3consult.model.EmployeeDetailBean;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class EmployeeScaleAdapter extends BaseQuickAdapter<EmployeeDetailBean.QListBean, BaseViewHolder> {

    public EmployeeScaleAdapter(List<EmployeeDetailBean.QListBean> data) {
        super(R.layout.v3_eap_item_employee_scale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeDetailBean.QListBean item) {
        helper.setText(R.id.v3_eap_tv_scale_name, item.getName())
                .setText(R.id.v3_eap_tv_scale_time, DateUtils.formatTime(item.getCreateTime()));
    }
}
