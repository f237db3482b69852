/*
 * Draws a trapezoid across the full width, centred vertically, and fills it with a two-colour
 * gradient, a rainbow gradient or flat grey. The setters only store their inputs and invalidate,
 * so onDraw rebuilds both the path and the shader on every draw. The eraser flag outranks the
 * rainbow flag, which in turn outranks the two colours.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tapered track drawn behind a paint slider: its height grows from startSize to endSize (as
 * fractions of the view height) and its colour runs from startColor to endColor. A brush shows a
 * rainbow instead of the colours, and the eraser a plain light grey.
 */
public class SeekBarBackgroundView extends View {

    /**
     * Passing null positions to the gradient spreads these six colours evenly from the left edge
     * to the right edge.
     */
    private static final int[] RAINBOW = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * These defaults apply until setSizesAndColors is called.
     */
    private float startSize = 0.1f;
    private float endSize = 0.5f;
    private int startColor = Color.WHITE;
    private int endColor = Color.BLACK;
    private boolean rainbow = false;
    private boolean eraser = false;

    public SeekBarBackgroundView(Context context) {
        super(context);
    }

    public SeekBarBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizesAndColors(float startSize, float endSize, int startColor, int endColor) {
        this.startSize = startSize;
        this.endSize = endSize;
        // Going through setColors always clears the rainbow flag and triggers the invalidate, but
        // it leaves the eraser flag unchanged.
        setColors(startColor, endColor, false);
    }

    public void setColors(int startColor, int endColor, boolean rainbow) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.rainbow = rainbow;
        invalidate();
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float cy = height / 2;
        // The sizes are fractions of the height. With height 40, startSize 0.1 gives a half-height
        // of 2, so the left edge runs from y 18 to 22. endSize 0.5 gives 10, so the right edge
        // runs from y 10 to 30.
        float startHalf = height * startSize / 2;
        float endHalf = height * endSize / 2;

        // The same Path object is cleared and reused on each draw instead of allocating a new one.
        path.reset();
        path.moveTo(0, cy - startHalf);
        path.lineTo(width, cy - endHalf);
        path.lineTo(width, cy + endHalf);
        path.lineTo(0, cy + startHalf);
        path.close();

        if (eraser) {
            // The shader must be cleared because a paint's shader takes precedence over its
            // colour; otherwise the last gradient would still be drawn.
            paint.setShader(null);
            paint.setColor(Color.LTGRAY);
        } else if (rainbow) {
            // The gradient is built from the current width on each draw, so it always spans the
            // view exactly, even after a resize.
            paint.setShader(new LinearGradient(0, 0, width, 0, RAINBOW, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawPath(path, paint);
    }
}
