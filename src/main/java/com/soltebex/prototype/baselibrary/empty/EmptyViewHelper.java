/*
 * Builds the placeholder views for lists: messageOf turns a failure into text, EmptyViewHelper2
 * inflates the view with it, and createErrorView adds the tap-to-retry listener. The remaining
 * methods are other names for the empty path or the error path.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;

/**
 * The views a list shows in place of rows: empty, or failed with a tap to retry.
 */
public class EmptyViewHelper {
    public static final String EMPTY = "暂时没有相关数据哦~";
    public static final String FAILED = "系统开小差，请稍后 点击屏幕重试";

    public interface OnRetryListener {
        void onRetryClick();
    }

    /** What a failure tells the user: no data, or try again later, or the server's message. */
    static String messageOf(TxException e) {
        String message = e == null ? null : e.getDetailMessage();
        // A NO_DATA result code wins over any message, so an empty answer shows the empty text
        // instead of an error.
        if (e != null && e.getResultCode() == HttpCallback.NO_DATA) {
            return EMPTY;
        }
        // No message, an expired login or a failed connection each show the generic retry text; a
        // null exception lands here too, since its message is null.
        if (TextUtils.isEmpty(message) || message.contains("登录已过期")
                || TxException.CONNECT_FAIL_MESSAGE.equals(message)) {
            return FAILED;
        }
        // Any other server message is shown as it came.
        return message;
    }

    public static View createEmptyView(Context context, RecyclerView recyclerView) {
        return EmptyViewHelper2.createEmptyView(context, recyclerView, EMPTY);
    }

    public static View createEmptyView(Context context, RecyclerView recyclerView, TxException e, OnRetryListener listener) {
        return createErrorView(context, recyclerView, e, listener);
    }

    public static View createErrorView(Context context, RecyclerView recyclerView, TxException e, OnRetryListener listener) {
        View view = EmptyViewHelper2.createEmptyView(context, recyclerView, messageOf(e));
        // Without a listener the view shows the text but does nothing on tap.
        if (view != null && listener != null) {
            view.setOnClickListener(v -> listener.onRetryClick());
        }
        return view;
    }

    public static View getEmptyView(Context context, RecyclerView recyclerView) {
        return createEmptyView(context, recyclerView);
    }

    public static View getErrorView(Context context, RecyclerView recyclerView, TxException e) {
        return createErrorView(context, recyclerView, e, null);
    }

    public static View getErrorView(Context context, RecyclerView recyclerView, TxException e, OnRetryListener listener) {
        return createErrorView(context, recyclerView, e, listener);
    }
}
