/*
 * Time slots of a clinic session: start to end time and the places left.
 */
package com.soltebex.prototype.ui.adapter.appoint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.appoint.model.SourceBean;

import java.util.List;

/**
 * Each row shows one SourceBean from the list given to the constructor.
 */
public class SourceAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {

    public SourceAdapter(List<SourceBean> data) {
        super(R.layout.appoint_item_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        // A slot from "08:00" to "08:30" with 3 places left reads "08:00 - 08:30" and "剩余3".
        helper.setText(R.id.tv_source_time, item.getStart_time() + " - " + item.getEnd_time())
                .setText(R.id.tv_left_num, "剩余" + item.getLeft_num());
    }
}
