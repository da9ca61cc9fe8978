/*
 * Builds a fresh AlertDialog on each showDialog from the given labels; the index a tap reports is
 * the label's position in that list.
 */
package com.soltebex.prototype.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list dialog of types; tapping one closes it and tells the listener its index.
 */
public class TypeSelectDialog {
    /**
     * Null until setDialogOnClick is called; a tap with no listener only closes the dialog.
     */
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int index);
    }

    public void setDialogOnClick(OnSelectListener listener) {
        this.listener = listener;
    }

    public void showDialog(Context context, List<String> types) {
        new AlertDialog.Builder(context)
                .setItems(types.toArray(new String[0]), (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelect(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
