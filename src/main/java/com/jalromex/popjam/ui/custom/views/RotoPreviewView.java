/*
 * Draws count lines from the view's centre, spaced evenly around it, and redraws whenever setCount
 * changes the count.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Previews the roto (rotational symmetry) tool: count spokes spread evenly around the centre, one
 * per copy the tool draws.
 */
public class RotoPreviewView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default of 1 draws a single spoke pointing up. A count of 0 or less draws nothing,
     * because the loop never runs and so never divides by zero.
     */
    private int count = 1;

    public RotoPreviewView(Context context) {
        this(context, null);
    }

    public RotoPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotoPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        // The stroke is 2 dp converted to pixels, for example 6 px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the stroke width off the radius keeps the round caps inside the view's bounds.
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        for (int i = 0; i < count; i++) {
            // The minus PI/2 turns the first spoke to point up. For count 4 the angles are -90, 0,
            // 90 and 180 degrees, which give up, right, down and left, since canvas y grows
            // downward.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), paint);
        }
    }
}
