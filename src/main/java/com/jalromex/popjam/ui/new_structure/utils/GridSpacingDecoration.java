/*
 * Adds even gaps between the items of a grid RecyclerView and skips headerCount leading header
 * items, which get no offsets. Each item's column decides its left and right shares of the
 * spacing.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount = 1;
    private int spacing;
    private boolean includeEdge = false;
    private int headerCount = 0;

    public GridSpacingDecoration(int spanCount, int spacing, int headerCount) {
        this.spanCount   = spanCount;
        this.spacing     = spacing;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //position computation
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Header positions and RecyclerView.NO_POSITION (-1) come out negative here and fall
        // through to the zero-offset branch.
        int position   = adapterPosition - headerCount;

        if (position >= 0) {
            int column = position % spanCount;

            if (includeEdge) {
                outRect.left   = spacing - column * spacing / spanCount;
                outRect.right  = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
            else {
                // Each item gets spacing×(spanCount−1)/spanCount of horizontal offset in total.
                // For spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 0/20, 10/10
                // and 20/0, and every row after the first gets top 30.
                outRect.left   = column * spacing / spanCount;
                outRect.right  = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
        else {
            outRect.left   = 0;
            outRect.right  = 0;
            outRect.top    = 0;
            outRect.bottom = 0;
        }
    }
}
