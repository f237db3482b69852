package com.jalromex.popjam.ui.new_structure.custom_views.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for a list laid out by a LinearLayoutManager (grids included). Scrolling down
 * past a few pixels reports onHide, scrolling up onShow; every scroll reports the visible window
 * (first visible position, visible count) to onScrollEvent; and when the last visible row comes
 * within visibleThreshold of the end of a list that has grown since the last request, onLoadMore
 * asks for the next page with the scroll direction (1 down, -1 up).
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;

    private final RecyclerView.LayoutManager layoutManager;
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    public <T extends RecyclerView.LayoutManager> RecyclerScrollListener(T layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisibleItem = 0;
        int lastVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        int totalItemCount = layoutManager.getItemCount();
        onScrollEvent(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1);

        // Hide when scrolled down far enough, show again when scrolled up far enough
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }

        // A request is over once the list has grown
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, dy >= 0 ? 1 : -1);
            loading = true;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onScrollEvent(int firstVisibleItem, int visibleItemCount);

    public abstract void onLoadMore(int currentPage, int scrollDirection);
}
