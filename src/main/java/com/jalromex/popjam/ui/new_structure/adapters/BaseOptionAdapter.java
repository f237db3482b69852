/*
 * Abstract base for ViewPager adapters whose page object is the page View itself. isViewFromObject
 * therefore compares by equality, and destroyItem removes that same view from the container.
 * Subclasses supply the page count, page creation and getPageItems.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseOptionAdapter<T> extends PagerAdapter {
    private final Context context;
    private final int pageSize;

    BaseOptionAdapter(Context context, int pageSize) {
        this.context = context;
        this.pageSize = pageSize;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so
        // all pages are destroyed and rebuilt.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    final Context getContext() {
        return context;
    }

    protected abstract List<T> getPageItems(int position);
}
