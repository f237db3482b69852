/*
 * The only state beyond the paints is the selected index. setViewPager, notifyDataSetChanged and
 * onPageSelected each refresh it and then invalidate. The page count is read from the pager's
 * adapter on every measure and draw.
 */
package com.jalromex.popjam.ui.custom.views.circle_pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot filled. Follows the
 * pager it is bound to with setViewPager; notifyDataSetChanged picks up a changed page count.
 */
public class JCCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels, 3dp scaled by screen density. At density 2 it is 6px, and each dot
     * takes a slot four radii wide.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public JCCirclePageIndicator(Context context) {
        this(context, null);
    }

    public JCCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0x66FFFFFF);
        currentPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks the previous pager first, so page changes on an old pager no longer move this
        // indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (viewPager != null) {
            currentPage = viewPager.getCurrentItem();
        }
        // The measured width depends on the page count, so a changed count needs a new layout, not
        // just a redraw.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is four radii per page plus padding: 5 pages at 6px give 120px wide and
        // 12px tall. resolveSize then lets an exact or at-most spec override it.
        int width = (int) (getPageCount() * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // Dots are 4 radii apart and centred in the view.
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
        float cy = getHeight() / 2f;
        // With a 200px width, 5 pages and a 6px radius, start is (200 - 120) / 2 + 12 = 52, so the
        // centres fall at 52, 76, 100, 124 and 148. With no adapter the count is 0 and nothing is
        // drawn.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * radius * 4, cy, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
