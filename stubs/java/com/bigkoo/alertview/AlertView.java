/*
 * Stand-in for AlertView (no registry serves it): a dialog with a title, a message (shown when
 * there are no buttons to list), the destructive then the other buttons as a list, and a cancel
 * button. The listener gets the index of the tapped button, or -1 for cancel.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    private static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context,
                     Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        builder = new AlertDialog.Builder(context).setTitle(title);
        if (items.isEmpty()) {
            builder.setMessage(msg);
        } else {
            builder.setItems(items.toArray(new String[0]), (d, which) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, which);
                }
            });
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, CANCELPOSITION);
                }
            });
        }
    }

    /**
     * Whether a tap outside or the back key closes it.
     */
    public AlertView setCancelable(boolean isCancelable) {
        builder.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }
}
