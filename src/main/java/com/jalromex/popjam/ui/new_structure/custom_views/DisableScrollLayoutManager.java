/*
 * Keeps a RecyclerView's linear layout from scrolling horizontally, while vertical scrolling is
 * left to LinearLayoutManager.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * LinearLayoutManager whose canScrollHorizontally() override always returns false.
 */
public class DisableScrollLayoutManager extends LinearLayoutManager {
    /**
     * The only constructor takes attributes, which is the form RecyclerView uses when the manager
     * is named in XML.
     */
    public DisableScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
