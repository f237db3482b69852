/*
 * Progress and max are the only drawing state. The setters clamp and redraw, and onDraw turns
 * their ratio into the sweep angle of the white arc.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a grey circle with the part done drawn over it clockwise from the top, from
 * 0 to max (100 unless set).
 */
public class DonutProgress extends View {
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress = 0;
    private int max = 100;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings use a 4dp stroke, so at density 3 the line is 12px thick.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, which keeps max a positive divisor in onDraw.
        // Re-applying progress pulls it down to a smaller max: progress 80 becomes 50 after
        // setMax(50).
        if (max > 0) {
            this.max = max;
            setProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the line inside the view, since a stroke is centred
        // on the oval's edge.
        float inset = finishedPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, unfinishedPaint);
        // An angle of -90 starts at the top, and the sweep is a share of 360 degrees: progress 25
        // of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90, 360 * progress / max, false, finishedPaint);
    }
}
