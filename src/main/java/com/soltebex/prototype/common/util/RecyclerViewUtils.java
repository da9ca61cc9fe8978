package com.soltebex.prototype.common.util;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;

/**
 * Sets a list up as a vertical list with its adapter and, where dividerSize is above 0, a line of
 * that many pixels in the color resource between the rows.
 */
public class RecyclerViewUtils {
    public static void setupRecyclerView(Context context, int dividerSize, int dividerColorRes,
                                         RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (dividerSize > 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,
                    dividerSize, ContextCompat.getColor(context, dividerColorRes)));
        }
        recyclerView.setAdapter(adapter);
    }
}
