package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.utils.ui.DimensionUtils;

/**
 * Previews the roto brush: one dot per mirrored stroke, spaced evenly around a circle, so a count
 * of 6 shows six dots.
 */
public class RotoPreviewView extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 1;

    public RotoPreviewView(Context context) {
        super(context);
        initPaints();
    }

    public RotoPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public RotoPreviewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        dotPaint.setColor(Color.BLACK);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFF979797);
        ringPaint.setStrokeWidth(DimensionUtils.dpToPx(1, getContext()));
    }

    public void setCount(int count) {
        this.count = Math.max(1, count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - DimensionUtils.dpToPx(1, getContext());
        float orbit = radius * 0.6f;
        float dot = Math.max(1f, radius * 0.12f);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            canvas.drawCircle(cx + (float) (orbit * Math.cos(angle)), cy + (float) (orbit * Math.sin(angle)), dot, dotPaint);
        }
    }
}
