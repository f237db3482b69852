/*
 * Makes a ViewPager appear to loop. It records the selected page and the last scroll state, and
 * when scrolling comes to rest it jumps, without animation, from the first page to the last or
 * from the last to the first.
 */
package com.jalromex.popjam.ui.custom;

import android.support.v4.view.ViewPager;

public class InfiniteScrollPageListener implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int selectedPage;
    private int scrollState;

    public InfiniteScrollPageListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}

    @Override
    public void onPageSelected(int page) {
        this.selectedPage = page;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        handleScrollState(state);
        // The state is stored only after it is handled, so isSettling still sees the previous
        // state; an idle that follows settling therefore does not wrap.
        this.scrollState = state;
    }

    private void handleScrollState(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            wrapIfNeeded();
        }
    }

    private void wrapIfNeeded() {
        if (!isSettling()) {
            wrapAround();
        }
    }

    private boolean isSettling() {
        return scrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    // Jumps from the first page to the last and from the last to the first
    private void wrapAround() {
        // count is the last index. With 4 pages it is 3, so page 0 jumps to 3, page 3 jumps to 0,
        // and pages 1 and 2 stay where they are.
        int count = viewPager.getAdapter().getCount() - 1;
        if (selectedPage == 0) {
            viewPager.setCurrentItem(count, false);
        } else if (selectedPage == count) {
            viewPager.setCurrentItem(0, false);
        }
    }
}
