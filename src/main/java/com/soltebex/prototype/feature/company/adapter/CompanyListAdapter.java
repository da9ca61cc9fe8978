/*
 * Company rows (the EAP client companies): one name each, in the company row layout whose text
 * view the pickers also use for their 重置 header.
 */
package com.soltebex.prototype.feature.company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.CompanyBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    public CompanyListAdapter() {
        this(new ArrayList<>());
    }

    public CompanyListAdapter(List<CompanyBean> data) {
        super(R.layout.v3_eap_item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.setText(R.id.v3_eap_tv_company, item.getCompanyName());
    }
}
