/*
 * Every call is handed on to EmptyViewHelper, or to EmptyViewHelper2 when a message is given, so
 * the views come from there; the only work done here is turning a RetryListener into the listener
 * type EmptyViewHelper takes.
 */
package com.soltebex.prototype.baselibrary.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper2;
import com.soltebex.txutils.network.exception.TxException;

/**
 * EmptyViewHelper's views for the v3 lists, whose retry listener has its own name.
 */
public class ErrorViewHelper {

    public interface RetryListener {
        void onRetryClick();
    }

    public static View createEmptyView(Context context, RecyclerView recyclerView) {
        return EmptyViewHelper.createEmptyView(context, recyclerView);
    }

    /**
     * Gives the same view as createEmptyView; both names reach the same call.
     */
    public static View getEmptyView(Context context, RecyclerView recyclerView) {
        return EmptyViewHelper.createEmptyView(context, recyclerView);
    }

    public static View getEmptyView(Context context, RecyclerView recyclerView, String message) {
        return EmptyViewHelper2.createEmptyView(context, recyclerView, message);
    }

    /**
     * No retry listener is passed on at all.
     */
    public static View createErrorView(Context context, RecyclerView recyclerView, TxException e) {
        return EmptyViewHelper.createErrorView(context, recyclerView, e, null);
    }

    public static View createErrorView(Context context, RecyclerView recyclerView, TxException e, RetryListener listener) {
        // Writing listener::onRetryClick on a null listener would throw NullPointerException at
        // once, so a null listener is passed on as null instead.
        return EmptyViewHelper.createErrorView(context, recyclerView, e, listener == null ? null : listener::onRetryClick);
    }

    public static View getErrorView(Context context, RecyclerView recyclerView, TxException e, RetryListener listener) {
        return createErrorView(context, recyclerView, e, listener);
    }
}
