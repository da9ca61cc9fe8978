/*
 * Grid of the community categories under the category bar; tapping one reports its position and
 * category to the select listener and closes the popup.
 */
package com.soltebex.prototype.module.main.View;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommunityCg;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CategoryPopup extends BasePopupWindow {

    private OnCategorySelectListener selectListener;

    public CategoryPopup(Context context, List<CommunityCg> categories, int spanCount) {
        super(context);
        setContentView(R.layout.popup_choice_grid);
        RecyclerView rv = findViewById(R.id.rv_choice);
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        BaseQuickAdapter<CommunityCg, BaseViewHolder> adapter =
                new BaseQuickAdapter<CommunityCg, BaseViewHolder>(R.layout.item_popup_choice, categories) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommunityCg item) {
                        helper.setText(R.id.tv_choice, item.getTypeName());
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (selectListener != null) {
                selectListener.onCategorySelect(position, categories.get(position));
            }
            dismiss();
        });
        rv.setAdapter(adapter);
    }

    public void setOnCategorySelectListener(OnCategorySelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnCategorySelectListener {
        void onCategorySelect(int position, CommunityCg category);
    }
}
