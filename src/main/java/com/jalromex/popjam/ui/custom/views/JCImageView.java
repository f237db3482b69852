/*
 * Measures an image view so its height follows the drawable's aspect ratio at the given width;
 * with no drawable, both sides come straight from the measure specs.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class JCImageView extends ImageView {

    public JCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is taken whatever the spec's mode, so an AT_MOST spec yields the full available
        // width.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if(getDrawable() != null) {
            // Height follows the drawable's aspect ratio at the given width. Example: width 300
            // with a 200x100 drawable gives height 150.
            int height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
        }
    }

}
