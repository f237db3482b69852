/*
 * Draws a horizontal brightness slider: a rounded track fades from black to a base colour, with a
 * selector bitmap and a dot at the chosen position. Touches and setPos move a normalised position
 * that stays inside an inset band at each end. dispatchColour turns that position into the base
 * colour scaled toward black, paints the dot with it, reports it to the PageIndexListener and
 * redraws. setColour and onMeasure rebuild the gradient, because its endpoints are in pixels.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.colourpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalromex.popjam.ui.new_structure.listeners.drawing.PageIndexListener;
import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

public class ColourGradient extends View {
    private PageIndexListener listener = null;
    private int colour = 100;
    private float edgeInset = 0.1f;
    /**
     * Normalised selector position across the width; it starts at 0.9, the right end of the usable
     * band, which gives full brightness.
     */
    private float position = 1.0f - edgeInset;
    private Paint trackPaint;
    private Paint colourPaint;
    private RectF trackRect = new RectF(0, 0, 0, 0);
    float selectorSizeDp = 36;
    float radiusDp = 10;
    /**
     * Field initialisers run after the View super constructor, so getContext() is already set when
     * these pixel sizes are computed.
     */
    float selectorSizePx = DimensionUtils.dpToPx(selectorSizeDp, getContext());
    float radiusPx = DimensionUtils.dpToPx(radiusDp, getContext());
    private Bitmap selectorBitmap;
    private Rect bitmapBounds = new Rect(0, 0, 0, 0);
    private Rect selectorBounds = new Rect(0, 0, 0, 0);

    public ColourGradient(Context context) {
        super(context);
        initPaints();
    }

    public ColourGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ColourGradient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.FILL);
        colourPaint = new Paint();
        colourPaint.setStyle(Paint.Style.FILL);
        colourPaint.setColor(0xFFFF0000);
        selectorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ico_colourselector2);
        bitmapBounds.right = selectorBitmap.getWidth();
        bitmapBounds.bottom = selectorBitmap.getHeight();
    }

    public void setColour(int colour) {
        this.colour = colour;
        // The current width is 0 before layout; onMeasure rebuilds the shader once a width has
        // been measured.
        updateShader(getWidth());
        colourPaint.setColor(this.colour);
        dispatchColour();
    }

    private void updateShader(float length) {
        // Stops at 0, edgeInset, 1 - edgeInset and 1 keep the left inset black and the right inset
        // solid base colour, so the ramp spans exactly the band the selector can reach.
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                length,
                0,
                new int[]{
                        0xFF000000,
                        0xFF000000,
                        colour,
                        colour
                },
                new float[]{
                        0, edgeInset, 1 - edgeInset, 1
                },
                Shader.TileMode.CLAMP
        );
        trackPaint.setShader(gradient);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any action except ACTION_UP, such as DOWN or MOVE, moves the selector; returning true
        // keeps this view receiving the rest of the gesture.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            float deltaPos = event.getX() / getWidth();
            // Clamps into the band: with width 400, a touch at x = 20 gives 0.05 and is raised to
            // 0.1, and x = 390 gives 0.975 and is lowered to 0.9.
            if (deltaPos < edgeInset)
                deltaPos = edgeInset;
            else if (deltaPos > 1 - edgeInset)
                deltaPos = 1 - edgeInset;
            position = deltaPos;
            dispatchColour();
        }
        return true;
    }

    public void setPos(float pos) {
        // Maps a 0 to 1 value into the band, so 0 gives 0.1, 0.5 gives 0.5 and 1 gives 0.9; this
        // is the inverse of the brightness formula in dispatchColour.
        this.position = pos * (1.0f - edgeInset * 2) + edgeInset;
        dispatchColour();
    }

    // Scales the base colour by the selector's position along the track and reports the result.
    private void dispatchColour() {
        // Example: position 0.75 gives (0.75 - 0.1) / 0.8 = 0.8125, so a red channel of 200
        // becomes 162; position 0.1 gives black and 0.9 leaves the colour unchanged.
        float brightness = (position - edgeInset) / (1.0f - edgeInset * 2);
        int displayColour = Color.argb(
                255,
                (int) (Color.red(colour) * brightness),
                (int) (Color.green(colour) * brightness),
                (int) (Color.blue(colour) * brightness)
        );
        if (listener != null) {
            listener.onPageIndex(displayColour);
        }
        colourPaint.setColor(displayColour);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        updateShader(getMeasuredWidth());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackRect.right = getWidth();
        trackRect.bottom = getHeight();
        int x = (int) Math.floor(position * getWidth());

        selectorBounds.left = (int) (x - selectorSizePx / 2f);
        selectorBounds.top = (int) (getHeight() / 2 - selectorSizePx / 2f);
        selectorBounds.right = (int) (x + selectorSizePx / 2f);
        selectorBounds.bottom = (int) (getHeight() / 2 + selectorSizePx / 2f);

        int cornerRadius = getHeight() / 10;

        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        // The bitmap is stretched into a selectorSizePx square centred on the track's vertical
        // middle. The dot is drawn after it so that it sits on top, filled with the last
        // dispatched colour.
        canvas.drawBitmap(selectorBitmap, bitmapBounds, selectorBounds, colourPaint);
        canvas.drawCircle(x, getHeight() / 2, radiusPx, colourPaint);
    }

    public void setGradientListener(PageIndexListener listener) {
        this.listener = listener;
    }
}
