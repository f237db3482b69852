/*
 * Makes an ImageView square by measuring it normally first and then copying the measured width
 * into the height.
 */
package com.jalromex.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Our measurement logic depends on us being able
        // to afford square dimensions from *some* spec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width from the normal measure becomes both sides; measuring 300 by 200 ends as 300
        // by 300.
        int mw = getMeasuredWidth();

        // Set dimensions
        setMeasuredDimension(mw, mw);
    }
}
