package com.soltebex.prototype.baselibrary.view.decoration;

import android.content.Context;

/**
 * The line between list rows of {@link ListDividerDecoration}.
 */
public class LineDividerDecoration extends ListDividerDecoration {
    public LineDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
