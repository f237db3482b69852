/*
 * Always measures itself to the full size of the default display, ignoring the size its parent
 * offers. The Point field is reused on every measure pass.
 */
package com.jalromex.utils.ui.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

public final class FullScreenImage extends ImageView {

    private final Point size = new Point();

    public FullScreenImage(Context context) {
        super(context);
    }

    public FullScreenImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        // Both measure specs are ignored, so layout constraints cannot shrink the view.
        setMeasuredDimension(size.x, size.y);
    }
}
