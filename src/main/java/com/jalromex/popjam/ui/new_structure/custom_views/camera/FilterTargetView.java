/*
 * Square image view that darkens itself with a translucent black layer, leaving an oval window
 * uncovered.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FilterTargetView extends ImageView {

    private Paint circlePaint;
    private Path path;

    private RectF fullRect = new RectF(0, 0, 0, 0);
    private RectF ovalBounds = new RectF(0, 0, 0, 0);

    public FilterTargetView(Context context) {
        super(context);
    }

    public FilterTargetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTargetView(final Context context, final AttributeSet attrs, final int
            defStyle) {
        super(context, attrs, defStyle);
    }

    private void initDrawingObjects() {
        circlePaint = new Paint();
        path = new Path();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int
            heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The side is the smaller spec size. With 480, the oval spans x 120 to 360 and y 60 to
        // 400, so the window sits slightly above center.
        int finalSize = width > height ? height : width;
        setMeasuredDimension(finalSize, finalSize);

        fullRect.right = finalSize;
        fullRect.bottom = finalSize;

        ovalBounds.left = finalSize / 4f;
        ovalBounds.top = finalSize / 8f;
        ovalBounds.right = finalSize - finalSize / 4f;
        ovalBounds.bottom = finalSize - finalSize / 6f;

        // The paint and path are created here, so onDraw relies on a measure pass having run
        // first.
        initDrawingObjects();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        // Black at alpha 0x44 out of 0xFF.
        circlePaint.setColor(0x44000000);
        circlePaint.setStyle(Paint.Style.FILL);

        path.addOval(ovalBounds, Path.Direction.CW);
        // The rectangle winds opposite to the oval. Under the path's default winding fill, the
        // inside of the oval sums to zero and stays clear.
        path.addRect(fullRect, Path.Direction.CCW);

        canvas.drawPath(path, circlePaint);
    }
}
