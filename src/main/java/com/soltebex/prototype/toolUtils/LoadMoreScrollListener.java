package com.soltebex.prototype.toolUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down comes to rest with its last row in view.
 * currentPage counts the pages asked for, starting with 1 for the first load; the total is not
 * known here and is passed as 0.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 1;
    private boolean scrolledDown;

    protected abstract void onLoadMore(int currentPage, int totalPage);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            scrolledDown = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrolledDown) {
            return;
        }
        scrolledDown = false;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= 0 && last == layoutManager.getItemCount() - 1) {
            onLoadMore(++currentPage, 0);
        }
    }
}
