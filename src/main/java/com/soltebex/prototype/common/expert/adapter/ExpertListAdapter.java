package com.soltebex.prototype.common.expert.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.ExpertBean;

import java.util.List;

/**
 * The expert rows of {@link com.soltebex.prototype.module.expert.adapter.ExpertListAdapter} (name,
 * intro, hospital and title tags, avatar), with one row that can be marked as chosen: its index in
 * the data, -1 for none.
 */
public class ExpertListAdapter extends com.soltebex.prototype.module.expert.adapter.ExpertListAdapter {
    private static final int SELECTED_COLOR = Color.parseColor("#E6F2FF");

    private int selectedPosition = -1;

    public ExpertListAdapter(List<ExpertBean> data) {
        super(data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        super.convert(helper, item);
        boolean selected = selectedPosition >= 0 && mData.indexOf(item) == selectedPosition;
        helper.itemView.setBackgroundColor(selected ? SELECTED_COLOR : Color.WHITE);
    }
}
