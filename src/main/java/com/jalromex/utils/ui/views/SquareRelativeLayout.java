package com.jalromex.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Our measurement logic depends on us being able
        // to afford square dimensions from *some* spec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children were measured by super with the original height spec, yet the layout reports a
        // square of its width.
        int mw = getMeasuredWidth();

        // Set dimensions
        setMeasuredDimension(mw, mw);
    }

}
