/*
 * Camera view that forces a square shape, using the smaller of the two measure-spec sizes for both
 * sides.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.util.AttributeSet;

public class SquareCameraView extends CameraView {

    public SquareCameraView(Context context) {
        super(context);
    }

    public SquareCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure still runs, but its result is replaced below with sizes taken
        // straight from the specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // A 1080 x 1920 spec gives 1080 x 1080; equal sizes take the else branch and stay
        // unchanged.
        if (width> height) {
            width = height;
        }else {
            height = width;
        }
        setMeasuredDimension(width, height);
    }

}
