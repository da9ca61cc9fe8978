/*
 * Passes every argument unchanged to RecyclerViewUtils.setupRecyclerView, so both entry points
 * give the same layout manager, divider and adapter.
 */
package com.soltebex.prototype.common.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a list up as {@link RecyclerViewUtils} does.
 */
public class RecyclerUtils {
    public static void setupRecyclerView(Context context, int dividerSize, int dividerColorRes,
                                         RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        RecyclerViewUtils.setupRecyclerView(context, dividerSize, dividerColorRes, recyclerView, adapter);
    }
}
