/*
 * Rows of typical EAP cases, one title each; EapCaseActivity pages them in and opens a case on
 * tap.
 */
package com.soltebex.prototype.eap.consult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3consult.model.CaseBean;

import java.util.ArrayList;

public class CaseAdapter extends BaseQuickAdapter<CaseBean, BaseViewHolder> {

    public CaseAdapter() {
        super(R.layout.v3_eap_item_case, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseBean item) {
        helper.setText(R.id.v3_eap_tv_case_title, item.getTitle());
    }
}
