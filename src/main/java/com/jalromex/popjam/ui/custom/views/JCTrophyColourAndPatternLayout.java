/*
 * A RelativeLayout that draws a tiled pattern at 30% opacity over a solid background colour.
 * initLayout adds a translucent child layer. After the first layout pass, it sizes that layer to
 * this view's measured size and tiles pattern_trophy into it. setColour changes only the colour
 * underneath.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

public class JCTrophyColourAndPatternLayout extends RelativeLayout {

    private RelativeLayout patternLayer;

    public JCTrophyColourAndPatternLayout(Context context) {
        super(context);
        initLayout();
    }

    public JCTrophyColourAndPatternLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public JCTrophyColourAndPatternLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    void initLayout() {
        patternLayer = new RelativeLayout(getContext());
        addView(patternLayer);
        patternLayer.setAlpha(0.3f);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the resizing runs once; later size changes
                // do not resize the pattern layer.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                // The layer is added with no children or explicit size, so it takes its dimensions
                // from the parent's measured width and height here before the pattern is tiled
                // into it.
                patternLayer.setLayoutParams(new LayoutParams(width, height));
                applyPattern();
            }
        });
    }

    final public void setColour(int colour) {
        setBackgroundColor(colour);
    }

    final void applyPattern() {
        patternLayer.setBackgroundDrawable(DrawableUtils.getTiledDrawable(getContext(), R.drawable.pattern_trophy));
    }

}
