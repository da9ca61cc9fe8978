/*
 * The whole view is built in code: a vertical LinearLayout holds one white 50dp row per item, then
 * a 取消 row 8dp lower, and the gray background shows through 1dp gaps as separators. Each row's
 * click handler captures its own text and index and reads the listener only at click time, so
 * setListener may come after construction.
 */
package com.soltebex.prototype.baselibrary.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.view.listener.OnChooseListener;

import java.util.List;

/**
 * An action sheet at the bottom of the screen: one row per entry and a 取消 row. Tapping an entry
 * closes the sheet and tells the listener; 取消 or a tap outside only closes it.
 */
public class ChoosePopupWindow extends PopupWindow {
    private OnChooseListener listener;

    public ChoosePopupWindow(Context context, List<String> items) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#EEEEEE"));
        for (int i = 0; i < items.size(); i++) {
            final String item = items.get(i);
            final int position = i;
            TextView row = row(context, item);
            // The sheet is dismissed before the listener runs, so a listener that throws still
            // leaves it closed; with no listener set a tap only closes it.
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onChoose(item, position);
                }
            });
            content.addView(row, rowParams(context, i == 0 ? 0 : 1));
        }
        TextView cancel = row(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        content.addView(cancel, rowParams(context, 8));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as Back; outside touch with a background
        // drawable set lets a tap outside dismiss it, and the transparent drawable itself draws
        // nothing.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the sheet at the bottom of the activity's window.
     */
    public void showAtActivity(Activity activity) {
        // The decor view only supplies the window; Gravity.BOTTOM with zero offsets puts the
        // full-width sheet against the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private static LinearLayout.LayoutParams rowParams(Context context, int topMarginDp) {
        // Dp values become pixels by multiplying by density and truncating: at density 2.75 a row
        // is (int) 137.5 = 137 px and a 1dp gap is 2 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        params.topMargin = (int) (topMarginDp * density);
        return params;
    }
}
