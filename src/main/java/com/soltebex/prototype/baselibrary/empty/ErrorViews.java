/*
 * Inflates a one-line failure view for a list, with the reason and a retry hint, and forwards taps
 * to the given RetryListener.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.txutils.network.exception.TxException;

/**
 * The view a list shows in place of its rows when loading failed: the reason and 点击重试; a tap
 * loads again.
 */
public class ErrorViews {
    public interface RetryListener {
        void onRetry();
    }

    public static View create(Context context, RecyclerView recyclerView, TxException e, RetryListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_layout_empty_text,
                (ViewGroup) recyclerView.getParent(), false);
        TextView hint = view.findViewById(R.id.tv_hint);
        String reason = e == null ? null : e.getDetailMessage();
        // A null exception or an empty message gives 加载失败，点击重试; otherwise the server's message is
        // shown with the same suffix.
        hint.setText((reason == null || reason.isEmpty() ? "加载失败" : reason) + "，点击重试");
        view.setOnClickListener(v -> {
            // A null listener leaves the tap without effect.
            if (listener != null) {
                listener.onRetry();
            }
        });
        return view;
    }
}
