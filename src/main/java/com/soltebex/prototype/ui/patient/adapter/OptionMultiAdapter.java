/*
 * Options with a check box, several of which may be checked: department names for type 1, label
 * names otherwise. The box follows the option's check flag.
 */
package com.soltebex.prototype.ui.patient.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.OptionBean;

import java.util.List;

public class OptionMultiAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {

    private final int type;

    public OptionMultiAdapter(List<OptionBean> data, int type) {
        super(R.layout.v3_patient_item_option, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {
        helper.setText(R.id.v3_patient_tv_option, type == 1 ? item.getDepartmentName() : item.getLabelName());
        ((CheckBox) helper.getView(R.id.v3_patient_cb_option)).setChecked(item.isCheck());
    }
}
