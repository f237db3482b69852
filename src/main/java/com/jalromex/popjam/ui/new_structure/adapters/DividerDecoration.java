/*
 * Draws a tinted divider after each visible child of a RecyclerView that uses a
 * LinearLayoutManager, and reserves space for it. The drawable comes from the theme's listDivider
 * attribute and is tinted by the given color. getItemOffsets adds the divider's intrinsic height
 * below each item (vertical) or its width to the right (horizontal). onDrawOver then paints into
 * that gap. The direction is read from the layout manager's orientation on every call.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    public DividerDecoration(Context context, int color) {
        // The divider drawable is read before recycle() hands the TypedArray back, since a
        // recycled array must not be used again.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // MULTIPLY scales the drawable's colors by the given color, so a white divider takes that
        // color exactly and darker pixels come out darker.
        divider.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        styledAttributes.recycle();
    }

    private int getOrientation(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager;
        try {
            // A layout manager of any other type fails this cast and is rethrown as
            // IllegalStateException, which keeps the original exception as its cause.
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, clamped so it never begins above
            // the top padding or runs past the bottom padding. Example: top padding 10, child
            // bottom 40, margin 4 and divider height 2 give bounds 44 to 46.
            final int dividerTop = Math.max(top, child.getBottom() + params.bottomMargin);
            final int dividerBottom = Math.min(bottom, dividerTop + divider.getIntrinsicHeight());
            divider.setBounds(left, dividerTop, right, dividerBottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same clamping along the x axis: the divider sits right of the child's right margin
            // and spans the full padded height.
            final int dividerLeft = Math.max(left, child.getRight() + params.rightMargin);
            final int dividerRight = Math.min(right, dividerLeft + divider.getIntrinsicWidth());
            divider.setBounds(dividerLeft, top, dividerRight, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any exception, such as the IllegalStateException from getOrientation, is printed, and
        // outRect keeps the zero offsets the base decoration sets.
        try {
            super.getItemOffsets(outRect, view, parent, state);
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                // Space is reserved only on the bottom edge (or the right edge when horizontal),
                // which is where drawVertical and drawHorizontal paint the divider.
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
