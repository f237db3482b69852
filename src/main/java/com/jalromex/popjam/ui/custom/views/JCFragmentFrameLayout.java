package com.jalromex.popjam.ui.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout exposing xFraction, so animators can move it in fractions of its own width.
 */
public class JCFragmentFrameLayout extends FrameLayout {

    public JCFragmentFrameLayout(final Context context) {
        super(context);
    }

    public JCFragmentFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public JCFragmentFrameLayout(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JCFragmentFrameLayout(final Context context, final AttributeSet attrs,
            final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Determines the fractional X value of this view relative to its width. Use
     * getXFraction() / setXFraction() when doing animations that move views on and off screen from
     * start to end. The x property of a view is relative and is a pixel value. By creating animate
     * the
     * xfraction (0.0 -> 1.0) of a view you can animate to the next page very easily.
     */
    public final float getXFraction() {
        final int width = getWidth();
        // With zero width, the raw X in pixels is returned, which avoids dividing by zero.
        return width != 0 ? getX() / width : getX();
    }

    /**
     * Sets the fractional X value of this view based on its width. See getXFraction() for some more
     * information.
     *
     * @param xfraction the fractional X value to be set for this view
     */
    public final void setXFraction(final float xfraction) {
        final int width = getWidth();
        // Before layout, when the width is 0, the view is parked at -9999 px, off screen to the
        // left. Example: width 400 and fraction 0.5 give X = 200.
        final float x = width > 0 ? xfraction * width : -9999.0f;
        setX(x);
    }
}
