package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot showing the chosen stroke: its diameter is the stroke size relative to the largest one,
 * filled with the paint colour, a rainbow for a brush, or outlined in grey for the eraser.
 */
public class StrokePreviewView extends View {

    private static final int[] RAINBOW = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private boolean rainbow = false;
    private boolean eraser = false;
    private float sizeRatio = 1.f;

    public StrokePreviewView(Context context) {
        this(context, null);
    }

    public StrokePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFF979797);
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setColor(int color, boolean rainbow) {
        this.color = color;
        this.rainbow = rainbow;
        invalidate();
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
        invalidate();
    }

    /**
     * For example size 12 of a largest size 36 draws the dot at a third of the view.
     */
    public void setSizeRatio(float size, float maxSize) {
        this.sizeRatio = size / maxSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.max(1.f, (Math.min(getWidth(), getHeight()) - strokePaint.getStrokeWidth()) / 2 * sizeRatio);
        if (eraser) {
            fillPaint.setShader(null);
            fillPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        } else {
            fillPaint.setShader(rainbow ? new SweepGradient(cx, cy, RAINBOW, null) : null);
            fillPaint.setColor(color);
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }
    }
}
