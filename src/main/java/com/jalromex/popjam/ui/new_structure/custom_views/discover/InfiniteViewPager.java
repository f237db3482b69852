/*
 * Pages wrap around for a CarouselAdapter. Positions set by callers are shifted by the real count
 * times 100, and positions read back are reduced modulo the real count. Other adapters get an
 * offset of 0 and unchanged reads.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.jalromex.popjam.ui.new_structure.adapters.looping.CarouselAdapter;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Jumps to logical item 0 right after the adapter is set, which lands on the offset page
        // rather than the adapter's first page.
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        // Single-argument calls always jump without animation.
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(final int item, boolean smoothScroll) {
        if (getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            // Example: real count 4 and item = 2 give 400 + 2 = 402.
            super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()), smoothScroll);
        }
    }

    @Override
    public int getCurrentItem() {
        // An adapter must be set, because getCount is called on it. An empty adapter skips the
        // mapping.
        if (getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        } else {
            final int position = super.getCurrentItem();
            if (getAdapter() instanceof CarouselAdapter) {
                // Example: a real count of 4 and a pager position of 405 give 405 % 4 = 1.
                return position % ((CarouselAdapter) getAdapter()).getRealCount();
            }
            return super.getCurrentItem();
        }
    }

    private int getOffsetAmount() {
        if (getAdapter().getCount() == 0) {
            return 0;
        } else if (getAdapter() instanceof CarouselAdapter) {
            // Make sure we offset by a factor of our real count
            return ((CarouselAdapter) getAdapter()).getRealCount() * 100;
        }
        return 0;
    }

}
