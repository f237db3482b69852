/*
 * Wraps another PagerAdapter so a pager can scroll without end. It reports a huge page count and
 * maps each pager position to one of the wrapped adapter's pages by taking the position modulo the
 * real count. The remaining calls, including observer registration and change notices, go straight
 * to the wrapped adapter.
 */
package com.jalromex.popjam.ui.new_structure.adapters.looping;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CarouselAdapter extends PagerAdapter {

    private PagerAdapter adapter;

    public CarouselAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    // An effectively endless count lets the pager wrap around the wrapped adapter's pages.
    @Override
    public int getCount() {
        // Zero real pages must report 0, because the modulo in instantiateItem would otherwise
        // divide by zero.
        if (getRealCount() == 0) {
            return 0;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public int getRealCount() {
        // A null wrapped adapter counts as having no pages.
        if (adapter != null) {
            return adapter.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real pages, pager position 7 maps to page 7 % 3 = 1.
        int realPosition = position % getRealCount();
        return this.adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Guards the modulo, which would throw ArithmeticException on a count of zero.
        if (this.getRealCount() > 0) {
            int realPosition = position % this.getRealCount();
            this.adapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int realPosition = position % getRealCount();
        return adapter.getPageTitle(realPosition);
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }
}
