/*
 * Shows two side-by-side swatches: the left half holds the palette colour, or a rainbow gradient
 * when the rainbow brush is on, and the right half holds the preview colour. Setters store the
 * value, copy the colours into the paints through updatePaints and request a redraw. onDraw lays
 * out every rectangle again from the current size before drawing, so the halves follow the view's
 * size.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.colourpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColourPreview extends View {
    private Paint palettePaint;
    private Paint previewPaint;
    private Paint rainbowPaint;
    private LinearGradient rainbowShader;
    private int paletteColour = 100;
    private int previewColour = 100;
    private RectF leftRect = new RectF(0, 0, 0, 0);
    private RectF rightRect = new RectF(0, 0, 0, 0);
    private RectF leftSampleRect = new RectF(0, 0, 0, 0);
    private RectF rightSampleRect = new RectF(0, 0, 0, 0);
    /**
     * When true, the left swatch is filled with the rainbow shader instead of the palette colour.
     */
    private boolean rainbowBrush = false;

    public ColourPreview(Context context) {
        super(context);
        initPaints();
    }

    public ColourPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ColourPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        palettePaint = new Paint();
        palettePaint.setStyle(Paint.Style.FILL);

        previewPaint = new Paint();
        previewPaint.setStyle(Paint.Style.FILL);

        rainbowPaint = new Paint();
        rainbowPaint.setStyle(Paint.Style.FILL);

        updateRainbowShader();
        updatePaints();
    }

    public void setPaletteColour(int colour) {
        this.paletteColour = colour;
        updatePaints();
        invalidate();
    }

    public void setPreviewColour(int colour) {
        this.previewColour = colour;
        updatePaints();
        invalidate();
    }

    public void setRainbowBrush(boolean isRainbow) {
        this.rainbowBrush = isRainbow;
        invalidate();
    }

    void updatePaints() {
        palettePaint.setColor(paletteColour);
        previewPaint.setColor(previewColour);
    }

    /**
     * Seven stops about a sixth apart run red, magenta, blue, cyan, green, yellow and back to red
     * across the left half, from x 0 to width / 2; CLAMP repeats the end colours beyond that span.
     */
    void updateRainbowShader() {
        rainbowShader = new LinearGradient(
                0, 0,
                getWidth() / 2, 0,
                new int[]{
                        0xFFFF0000,
                        0xFFFF00FF,
                        0xFF0000FF,
                        0xFF00FFFF,
                        0xFF00FF00,
                        0xFFFFFF00,
                        0xFFFF0000
                },
                new float[]{
                        0,
                        0.167f,
                        0.333f,
                        0.5f,
                        0.667f,
                        0.833f,
                        1f
                },
                Shader.TileMode.CLAMP
        );
        rainbowPaint.setShader(rainbowShader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rectangles are also set here, but onDraw recomputes them from the current size
        // before every draw.
        leftRect.right = getWidth() / 2;
        leftRect.bottom = getHeight();

        rightRect.left = getWidth() / 2;
        rightRect.right = getWidth();
        rightRect.bottom = getHeight();

        leftSampleRect.right = getWidth() / 2;
        leftSampleRect.left = leftSampleRect.right - 100;
        leftSampleRect.bottom = getHeight();
        rightSampleRect.left = getWidth() / 2;
        rightSampleRect.right = rightSampleRect.left + 100;
        rightSampleRect.bottom = getHeight();

        updateRainbowShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = getHeight() / 10;
        // The left swatch extends radius pixels past the middle, so its rounded right corners are
        // hidden under the right swatch, which is drawn after it.
        leftRect.right = getWidth() / 2 + radius;
        leftRect.bottom = getHeight();

        rightRect.left = getWidth() / 2;
        rightRect.right = getWidth();
        rightRect.bottom = getHeight();

        leftSampleRect.right = getWidth() / 2;
        leftSampleRect.left = leftSampleRect.right - 100;
        leftSampleRect.bottom = getHeight();
        rightSampleRect.left = getWidth() / 2;
        rightSampleRect.right = rightSampleRect.left + 100;
        rightSampleRect.bottom = getHeight();

        if (rainbowBrush) {
            // Rebuilt on each draw because the gradient's span depends on the current width, which
            // is 0 when initPaints first builds it.
            updateRainbowShader();
            canvas.drawRoundRect(leftRect, radius, radius, rainbowPaint);
        } else {
            canvas.drawRoundRect(leftRect, radius, radius, palettePaint);
        }
        canvas.drawRoundRect(rightRect, radius, radius, previewPaint);
        // A square-cornered block 100 px wide, starting at the middle, repaints the right swatch's
        // rounded left corners in the preview colour, so the seam between the halves is a straight
        // edge.
        canvas.drawRect(rightSampleRect, previewPaint);
    }
}
