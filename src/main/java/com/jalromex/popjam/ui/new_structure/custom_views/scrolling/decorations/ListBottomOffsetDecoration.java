/*
 * Gives every item in a RecyclerView the same bottom gap in pixels, fixed at construction, and
 * leaves the other sides unchanged.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.scrolling.decorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListBottomOffsetDecoration extends RecyclerView.ItemDecoration {

    private int bottomOffset;

    public ListBottomOffsetDecoration(final int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomOffset;

    }
}
