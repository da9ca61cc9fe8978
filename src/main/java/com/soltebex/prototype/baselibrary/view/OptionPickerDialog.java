/*
 * Only renames ChoosePopupWindow's calls: the options become the sheet's rows,
 * setOnOptionSelectedListener sets the listener told the chosen text and index, and show opens the
 * sheet at the activity's bottom.
 */
package com.soltebex.prototype.baselibrary.view;

import android.app.Activity;
import android.content.Context;

import com.soltebex.prototype.baselibrary.view.listener.OnChooseListener;

import java.util.List;

/**
 * Picks one option from a bottom action sheet (see {@link ChoosePopupWindow}).
 */
public class OptionPickerDialog extends ChoosePopupWindow {
    public OptionPickerDialog(Context context, List<String> options) {
        super(context, options);
    }

    public void setOnOptionSelectedListener(OnChooseListener listener) {
        setListener(listener);
    }

    public void show(Activity activity) {
        showAtActivity(activity);
    }
}
