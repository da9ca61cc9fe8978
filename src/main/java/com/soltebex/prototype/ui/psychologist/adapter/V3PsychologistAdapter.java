/*
 * Psychologist articles in the 心理名家 grid: title, date and read count.
 */
package com.soltebex.prototype.ui.psychologist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

/**
 * Binds each row from the bean alone and wires no click listeners; PsychologistListFragment
 * handles a tap on an article.
 */
public class V3PsychologistAdapter extends BaseQuickAdapter<V3PsychologistBean, BaseViewHolder> {

    public V3PsychologistAdapter(List<V3PsychologistBean> data) {
        super(R.layout.v3_item_psychologist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V3PsychologistBean item) {
        // The date is createTime run through DateUtils.formatDate, and the count gets the suffix
        // appended directly, so a readCount of 12 shows as "12人阅读".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatDate(item.getCreateTime()))
                .setText(R.id.tv_read_count, item.getReadCount() + "人阅读");
    }
}
