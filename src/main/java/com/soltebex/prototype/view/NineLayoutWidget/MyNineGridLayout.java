/*
 * Grid of pictures given by URL, three to a row, square cells with the set spacing between them.
 * Unless all are to be shown, at most nine pictures are laid out.
 */
package com.soltebex.prototype.view.NineLayoutWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.prototype.R;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Children are created only in setUrlList; onMeasure sizes each one as a square cell and onLayout
 * places them row by row.
 */
public class MyNineGridLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX_SHOWN = 9;

    private final List<String> urls = new ArrayList<>();
    private boolean showAll;
    /**
     * Spacing is in pixels and is used for both the gaps between columns and the gaps between
     * rows. setSpacing does not request a layout, so it takes effect on the next layout pass.
     */
    private float spacing;

    public MyNineGridLayout(Context context) {
        super(context);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This flag is read only in setUrlList, so it has to be set before the URLs are given.
     */
    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    /**
     * Replaces the pictures; each cell loads its URL.
     */
    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        removeAllViews();
        // With 12 URLs, 9 cells are built, or 12 if showAll is set; urls still keeps all 12.
        int count = showAll ? urls.size() : Math.min(urls.size(), MAX_SHOWN);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().loadImage(getContext(), urls.get(i), image, R.drawable.default_blank);
            addView(image);
        }
        // The number of children has changed, so the grid has to be measured again for its new
        // height.
        requestLayout();
    }

    private int cellSize(int width) {
        // The two gaps in a row are taken out before the width is split, and the result is
        // truncated: a width of 300 with spacing 6 gives (300 - 12) / 3 = 96.
        return (int) ((width - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rows are counted by rounding up: 4 children give (4 + 2) / 3 = 2 rows, and no children
        // give 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // The clamp keeps the cell size from going negative when the width is smaller than the two
        // gaps.
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 96 with spacing 6 give a height of 198; an empty grid has a height of 0.
        int height = rows == 0 ? 0 : (int) (rows * cell + (rows - 1) * spacing);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is recomputed from the width actually given at layout time, so it matches
        // onMeasure when both see the same width.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child 4 falls in column 1 of row 1, so with a cell of 96 and spacing 6 both its left
            // and its top are 102.
            int left = (int) ((i % COLUMNS) * (cell + spacing));
            int top = (int) ((i / COLUMNS) * (cell + spacing));
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
