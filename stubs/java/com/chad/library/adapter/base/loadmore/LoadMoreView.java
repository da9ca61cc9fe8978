/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the last row of a list with
 * load-more, showing whether the next page is loading, failed (tap to retry) or the list has
 * ended. The stand-in builds its row in code, as it has no layouts of its own.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * The row view, made once per holder.
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Shows the current status on a row made by createView.
     */
    public abstract void convert(View view, int status);
}
