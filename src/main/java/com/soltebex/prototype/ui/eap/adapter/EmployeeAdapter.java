/*
 * Employee rows: avatar, name and sex, and the department when the row is a full employee record.
 * The employee lists hand it EmployeeBean rows; the company page hands it the company members
 * (CompanyDetailBean.CmListBean), which carry no department.
 */
package com.soltebex.prototype.ui.eap.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.CompanyDetailBean;
import com.soltebex.prototype.module.v3consult.model.EmployeeBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public EmployeeAdapter() {
        this(new ArrayList<>());
    }

    public EmployeeAdapter(List<T> data) {
        super(R.layout.v3_eap_item_employee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof EmployeeBean) {
            EmployeeBean employee = (EmployeeBean) item;
            bind(helper, employee.getHeadUrl(), employee.getName(), employee.getSex(), employee.getDepartmentName());
        } else if (item instanceof CompanyDetailBean.CmListBean) {
            CompanyDetailBean.CmListBean member = (CompanyDetailBean.CmListBean) item;
            bind(helper, member.getHeadUrl(), member.getName(), member.getSex(), null);
        }
    }

    /**
     * sex is "0" for a woman and "1" for a man.
     */
    private void bind(BaseViewHolder helper, String headUrl, String name, String sex, String department) {
        ImageLoader.getInstance().loadAvatar(mContext, headUrl, (ImageView) helper.getView(R.id.v3_eap_iv_employee_avatar), R.drawable.default_avatar);
        helper.setText(R.id.v3_eap_tv_employee_name, name)
                .setText(R.id.v3_eap_tv_employee_sex, "0".equals(sex) ? "女" : "1".equals(sex) ? "男" : "")
                .setText(R.id.v3_eap_tv_employee_dept, department == null ? "" : department);
    }
}
