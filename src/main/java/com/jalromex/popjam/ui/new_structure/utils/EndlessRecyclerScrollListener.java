package com.jalromex.popjam.ui.new_structure.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Generic endless scroll listener to be used when paging datasets
 * Extend this and add it as a scroll listener on your RecyclerView
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Counted in items. The grid constructor scales it by the span count.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so nothing loads until totalItemCount first rises above previousTotal. An empty
     * list never calls onLoadMore.
     */
    private boolean loading = true;
    private int startPage = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the largest entry, or 0 for an empty array. The first entry seeds the result, so
     * negative values are handled. For example, {3, 7, 5} gives 7.
     */
    public int findMaxPosition(int[] positions) {
        int maximumSoFar = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maximumSoFar = positions[i];
            } else if (positions[i] > maximumSoFar) {
                maximumSoFar = positions[i];
            }
        }
        return maximumSoFar;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem = 0;
        int totalItemCount = layoutManager.getItemCount();

        // There may be different types of RecyclerView layout manager, so we use instanceof.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int [] lastVisiblePositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null);
            lastVisibleItem = findMaxPosition(lastVisiblePositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading && totalItemCount > previousTotal) {
            // loading clears only when the count grows. A load that adds no items leaves it true,
            // and no further onLoadMore fires.
            loading = false;
            previousTotal = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            // The first request asks for page 1.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemCount, RecyclerView view);
}
