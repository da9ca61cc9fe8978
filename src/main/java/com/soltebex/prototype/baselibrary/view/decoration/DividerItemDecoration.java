/*
 * Adds no behaviour: both constructors pass their arguments on to ListDividerDecoration, the
 * two-argument one getting its default thickness and color.
 */
package com.soltebex.prototype.baselibrary.view.decoration;

import android.content.Context;

/**
 * The line between list rows of {@link ListDividerDecoration}.
 */
public class DividerItemDecoration extends ListDividerDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
