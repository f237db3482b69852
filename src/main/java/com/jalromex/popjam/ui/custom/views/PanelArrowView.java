/*
 * Draws a downward-pointing triangle that spans the full width of the view, with its tip at 60% of
 * the height, filled white over a grey 2dp outline. The path is rebuilt on every draw from the
 * current canvas size.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.utils.ui.DimensionUtils;

public class PanelArrowView extends View {

    Path arrowPath = new Path();
    Paint strokePaint = new Paint();
    Paint fillPaint = new Paint();

    public PanelArrowView(Context context) {
        super(context);
        initPaints();
    }

    public PanelArrowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public PanelArrowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    private void initPaints(){

        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);    // round the joins
        strokePaint.setStrokeCap(Paint.Cap.ROUND);      // round the caps too
        strokePaint.setStrokeWidth(DimensionUtils.dpToPx(2, getContext()));

        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = canvas.getWidth();
        float height = canvas.getHeight();

        // Reset clears the previous draw's segments, which would otherwise build up on the reused
        // path.
        arrowPath.reset();
        arrowPath.moveTo(0, 0);

        // For a 100 by 50 canvas the corners are (0,0), (50,30) and (100,0), and close adds the
        // top edge back to the start.
        arrowPath.lineTo(width / 2, height * 0.6f);
        arrowPath.lineTo(width, 0);

        arrowPath.close();

        canvas.drawPath(arrowPath, strokePaint);
        // Filling after stroking paints over the inner half of the outline, so only the outer 1dp
        // of the grey stroke stays visible.
        canvas.drawPath(arrowPath, fillPaint);

    }

}
