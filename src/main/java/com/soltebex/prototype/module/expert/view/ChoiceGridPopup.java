/*
 * Grid of choices under a filter bar. The chosen one is highlighted; tapping one checks it,
 * reports its position and item to the select listener (which closes the popup). The item types
 * share no interface, so each popup hands in how its items are labelled and checked.
 */
package com.soltebex.prototype.module.expert.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceGridPopup<T> extends BasePopupWindow {

    private OnItemSelectListener<T> selectListener;

    ChoiceGridPopup(Context context, List<T> items, int spanCount, Function<T, String> label,
                    Predicate<T> checked, BiConsumer<T, Boolean> check) {
        super(context);
        setContentView(R.layout.popup_choice_grid);
        RecyclerView rv = findViewById(R.id.rv_choice);
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_popup_choice, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_choice, label.apply(item));
                helper.getView(R.id.tv_choice).setSelected(checked.test(item));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < items.size(); i++) {
                check.accept(items.get(i), i == position);
            }
            a.notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onItemSelect(position, items.get(position));
            }
        });
        rv.setAdapter(adapter);
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T item);
    }
}
