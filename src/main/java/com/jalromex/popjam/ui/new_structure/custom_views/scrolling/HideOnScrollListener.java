/*
 * Adds hide and show signals on top of paging. Downward scroll while the controls are shown, or
 * upward scroll while they are hidden, is summed, and going past 20 px fires onHide or onShow and
 * resets the sum. The threshold is checked before the current dy is added, so the switch fires on
 * the following scroll event. Every scroll also reports the position fields from
 * EndlessScrollListener.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.scrolling;

import android.support.v7.widget.RecyclerView;

public abstract class HideOnScrollListener extends EndlessScrollListener {
    private int scrollDistance = 0;
    private boolean controlsVisible = true;

    public <T extends RecyclerView.LayoutManager> HideOnScrollListener(T layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onScrolled(final RecyclerView view, final int dx, final int dy) {
        super.onScrolled(view, dx, dy);

        if (scrollDistance > 20 && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrollDistance = 0;
        } else if (scrollDistance < -20 && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrollDistance = 0;
        }

        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrollDistance += dy;
        }

        onPositionChanged(firstVisibleItem, visibleItemCount);
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onPositionChanged(int firstPosition, int length);
}
