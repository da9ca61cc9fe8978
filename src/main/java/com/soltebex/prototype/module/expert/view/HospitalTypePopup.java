/*
 * Grid of the hospital types under the hospital filter bar. The chosen type is highlighted;
 * tapping one checks it, reports its position and type to the select listener (which closes the
 * popup).
 */
package com.soltebex.prototype.module.expert.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.expert.model.ExpertCateBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HospitalTypePopup extends BasePopupWindow {

    private OnItemSelectListener selectListener;

    public HospitalTypePopup(Context context, List<ExpertCateBean.HospitalTypeBean> types, int spanCount) {
        super(context);
        setContentView(R.layout.popup_choice_grid);
        RecyclerView rv = findViewById(R.id.rv_choice);
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        BaseQuickAdapter<ExpertCateBean.HospitalTypeBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<ExpertCateBean.HospitalTypeBean, BaseViewHolder>(R.layout.item_popup_choice, types) {
                    @Override
                    protected void convert(BaseViewHolder helper, ExpertCateBean.HospitalTypeBean item) {
                        helper.setText(R.id.tv_choice, item.getText());
                        helper.getView(R.id.tv_choice).setSelected(item.isCheck());
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < types.size(); i++) {
                types.get(i).setCheck(i == position);
            }
            a.notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onItemSelect(position, types.get(position));
            }
        });
        rv.setAdapter(adapter);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, ExpertCateBean.HospitalTypeBean item);
    }
}
