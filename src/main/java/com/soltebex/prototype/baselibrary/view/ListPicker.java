package com.soltebex.prototype.baselibrary.view;

import android.app.Activity;
import android.content.Context;

import com.soltebex.prototype.baselibrary.view.listener.OnChooseListener;

import java.util.List;

/**
 * Picks one entry of a list from a bottom action sheet (see {@link ChoosePopupWindow}).
 */
public class ListPicker extends ChoosePopupWindow {
    public ListPicker(Context context, List<String> items) {
        super(context, items);
    }

    public void setOnSelectListener(OnChooseListener listener) {
        setListener(listener);
    }

    public void show(Activity activity) {
        showAtActivity(activity);
    }
}
