package com.soltebex.prototype.baselibrary.view.decoration;

import android.content.Context;

/**
 * The line between list rows of {@link ListDividerDecoration}.
 */
public class ColorDividerDecoration extends ListDividerDecoration {
    public ColorDividerDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
