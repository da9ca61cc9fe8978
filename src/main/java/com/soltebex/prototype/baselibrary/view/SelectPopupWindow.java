package com.soltebex.prototype.baselibrary.view;

import android.content.Context;

import java.util.List;

/**
 * The bottom action sheet of {@link ChoosePopupWindow}, under the name the older screens use.
 */
public class SelectPopupWindow extends ChoosePopupWindow {
    public SelectPopupWindow(Context context, List<String> items) {
        super(context, items);
    }
}
