/*
 * Scroll listener that asks for the next page as the list nears its end. loading starts true; each
 * time the item count grows past the last seen count, a page is counted and loading clears. When
 * no more than 10 items lie beyond the visible ones, onLoadMore receives currentPage + 1, and
 * loading is set again until the count grows. Only GridLayoutManager and LinearLayoutManager are
 * handled; any other manager throws on the first scroll.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.scrolling;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    final RecyclerView.LayoutManager layoutManager;
    /**
     * Package-visible, so subclasses can read the values from the last scroll.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;

    public <T extends RecyclerView.LayoutManager> EndlessScrollListener(T layoutManager) {
            this.layoutManager = layoutManager;

    }

    @Override
    public void onScrolled(final RecyclerView view, final int dx, final int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            throw new IllegalArgumentException("This scroll listener only support GridLayoutManager & LinearLayoutManager");
        }

        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
                // The first growth, for example from 0 to 20 items, makes currentPage 1, so the
                // first onLoadMore asks for page 2.
                currentPage++;
            }
        }

        // Example: 50 items, 8 visible and first visible position 32 give 42 <= 42, which triggers
        // a load.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 10)) {
            onLoadMore(currentPage + 1, view.getAdapter().getItemCount());
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage, int totalItemCount);
}
