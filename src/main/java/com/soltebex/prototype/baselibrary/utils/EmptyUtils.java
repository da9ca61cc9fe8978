/*
 * Builds a tap-to-retry placeholder view for list screens. It inflates empty_view, weights spacer
 * views above and below a message, and picks the message text from a TxException. Every overload
 * ends in the ViewGroup version. The overloads fill in default weights of 1.0, a fixed grey text
 * colour and no listener. The RecyclerView versions use the list's parent as the inflation parent.
 * The empty-view helpers wrap either result code 4500 or the caller's text in a new exception.
 */
package com.soltebex.prototype.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.txutils.network.exception.TxException;

public class EmptyUtils {
    public static View getErrorView(Context context, ViewGroup viewGroup, TxException ex,
                                    int color,
                                    float topWeight, float bottomWeight,
                                    final onRetryListener listener) {
        // Returns null instead of a view when context, parent or exception is missing, so callers
        // must handle null. A RecyclerView that has no parent also arrives here as a null group.
        if (context == null || viewGroup == null || ex == null) {
            return null;
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // where to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, viewGroup, false);

        View topView = view.findViewById(R.id.topView);
        View bottomView = view.findViewById(R.id.bottomView);
        // A zero height with a weight lets the two spacers split the free space. Weights of 1.0
        // and 1.0 centre the message, while 1 and 3 place it about a quarter of the way down.
        topView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, topWeight));
        bottomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, bottomWeight));

        TextView tv_error = (TextView) view.findViewById(R.id.tv_error_msg);
        tv_error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_error.setTextColor(color);
        String error;
        // getDetailMessage is called on both sides, so it must not be null. A connection failure
        // or a message about an expired login both show the generic retry text.
        if (ex.getDetailMessage().equals(TxException.CONNECT_FAIL_MESSAGE) | ex.getDetailMessage().contains("登录已过期")) {
            error = "系统开小差，请稍后\n点击屏幕重试";
        } else if (ex.getResultCode() == 4500) {
            error = "暂时没有相关数据哦~";
        } else {
            error = ex.getDetailMessage();
        }
        tv_error.setText(error);
        // The whole view is the tap target. Without a listener, a tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRetryClick();
                }
            }
        });
        return view;
    }

    public static View getErrorView(Context context, RecyclerView xrv, TxException ex,
                                    int color,
                                    float topWeight, float bottomWeight,
                                    final onRetryListener listener) {
        // Stays null when the list is null, which makes the ViewGroup overload return null.
        ViewGroup viewGroup = null;
        if (xrv != null) {
            viewGroup = (ViewGroup) xrv.getParent();
        }
        return getErrorView(context, viewGroup, ex, color, topWeight, bottomWeight, listener);
    }

    public static View getErrorView(Context context, RecyclerView xrv, TxException ex,
                                    int color,
                                    final onRetryListener listener) {
        return getErrorView(context, xrv, ex, color, 1.0f, 1.0f, listener);
    }

    public static View getErrorView(Context context, RecyclerView xrv, TxException ex, int color) {
        return getErrorView(context, xrv, ex, color, null);
    }

    public static View getErrorView(Context context, RecyclerView xrv, TxException ex,
                                    float topWeight, float bottomWeight,
                                    final onRetryListener listener) {
        // Supplies the fixed grey shared by every overload that takes no colour.
        return getErrorView(context, xrv, ex, Color.parseColor("#a2a2a2"), topWeight, bottomWeight, listener);
    }

    public static View getErrorView(Context context, RecyclerView xrv, TxException ex,
                                    final onRetryListener listener) {
        return getErrorView(context, xrv, ex, 1.0f, 1.0f, listener);
    }

    public static View getErrorView(Context context, RecyclerView xrv, TxException ex) {
        return getErrorView(context, xrv, ex, null);
    }

    public static View getEmptyView(Context context, RecyclerView xrv) {
        // Result code 4500 selects the no-data message in the ViewGroup overload.
        return getErrorView(context, xrv, new TxException(4500, ""), null);
    }

    public static View getEmptyView(Context context, RecyclerView xrv, String error) {
        // Wraps the caller's text in a TxException so it goes through the same message selection.
        return getErrorView(context, xrv, new TxException(error), null);
    }

    /**
     * Callback run when the placeholder view is tapped.
     */
    public interface onRetryListener {
        void onRetryClick();
    }
}
