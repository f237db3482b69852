/*
 * Draws an HSV colour wheel in three layers. A sweep gradient sets hue by angle, a white radial
 * fade lowers saturation toward the centre, and a black circle whose alpha comes from setDarkness
 * dims the wheel. Touches and setHueSaturation update the hue (in degrees) and the saturation (0
 * to 1), colour the selector with the full-value HSV colour, report it to the ValueListener and
 * redraw. onDraw records the canvas size in clipBounds, and onTouchEvent takes the wheel's centre
 * and radius from those bounds.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.colourpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalromex.popjam.ui.new_structure.listeners.drawing.ValueListener;
import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

public class ColourWheel extends View {

    boolean selecting = false;
    float selectorSizeDp = 36;
    /**
     * The wheel is inset by half the selector size, so a selector sitting on the rim still fits
     * inside the view.
     */
    float insetDp = selectorSizeDp / 2;
    float insetPx = DimensionUtils.dpToPx(insetDp, getContext());
    float dotRadiusDp = 10;
    float selectorSizePx = DimensionUtils.dpToPx(selectorSizeDp, getContext());
    float dotRadiusPx = DimensionUtils.dpToPx(dotRadiusDp, getContext());
    private SweepGradient sweepGradient;
    private RadialGradient radialGradient;
    private Paint selectorPaint;
    private Paint darknessPaint;
    private Paint huePaint;
    private Paint saturationPaint;
    private Bitmap selectorBitmap;
    private Rect selectorSource = new Rect(0, 0, 0, 0);
    private Rect selectorTarget = new Rect(0, 0, 0, 0);
    private float hue = 0;
    private float saturation = 0;
    private float darkness = 0;
    /**
     * Hues every 60 degrees: red, yellow, green, cyan, blue, magenta, red. SweepGradient starts at
     * 3 o'clock and runs clockwise, which matches atan2 on screen coordinates where y points down,
     * so a touch's angle picks the hue drawn under the finger.
     */
    private int sweepColours[] = {
            0xFFFF0000,
            0xFFFFFF00,
            0xFF00FF00,
            0xFF00FFFF,
            0xFF0000FF,
            0xFFFF00FF,
            0xFFFF0000
    };
    private float sweepPositions[] = {
            0,
            0.167f,
            0.333f,
            0.5f,
            0.667f,
            0.833f,
            1f
    };
    /**
     * Opaque white at the centre fading to fully transparent at the rim, so colours wash toward
     * white nearer the middle.
     */
    private int radialColours[] = {
            0xFFFFFFFF, 0x00FFFFFF
    };
    private float radialPositions[] = {
            0f, 1f
    };
    private Rect clipBounds;
    private ValueListener listener = null;

    public ColourWheel(Context context) {
        super(context);
        initPaints();
    }

    public ColourWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ColourWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    private void initPaints() {
        clipBounds = new Rect(0, 0, 0, 0);
        selectorPaint = new Paint();
        selectorPaint.setStyle(Paint.Style.FILL);

        darknessPaint = new Paint();
        // Starts as fully transparent black; setDarkness changes only its alpha and keeps the RGB
        // at black.
        darknessPaint.setColor(0x00000000);

        selectorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ico_colourselector2);
        selectorSource.right = selectorBitmap.getWidth();
        selectorSource.bottom = selectorBitmap.getHeight();

        invalidate();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        updateShaders(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    private void updateShaders(int width, int height) {
        float x = width / 2;
        float y = height / 2;
        sweepGradient = new SweepGradient(
                x, y, sweepColours, sweepPositions
        );
        radialGradient = new RadialGradient(
                x, y, Math.max(width / 2 - insetPx, 1f), radialColours, radialPositions,
                Shader.TileMode.CLAMP
        );
        huePaint = new Paint();
        huePaint.setShader(sweepGradient);
        saturationPaint = new Paint();
        saturationPaint.setShader(radialGradient);
    }

    // Converts hue (angle) and saturation (distance from centre) into a point on the wheel.
    private float[] getSelectorXY() {
        // Example: width 400 with insetPx 50 gives radius 150; hue 90 and saturation 0.5 put the
        // selector 75 px straight below the centre, since a positive sine points down on screen.
        float radius = getWidth() / 2 - insetPx;
        float x = getWidth() / 2 + (radius * saturation) * (float) Math.cos(Math.toRadians(hue));
        float y = getHeight() / 2 + (radius * saturation) * (float) Math.sin(Math.toRadians(hue));
        return new float[]{x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] xy = getSelectorXY();
        float x = xy[0];
        float y = xy[1];
        selectorTarget.left = (int) (x - selectorSizePx / 2f);
        selectorTarget.top = (int) (y - selectorSizePx / 2f);
        selectorTarget.right = (int) (x + selectorSizePx / 2f);
        selectorTarget.bottom = (int) (y + selectorSizePx / 2f);
        // Stored for onTouchEvent, which takes the wheel's centre and radius from these bounds
        // rather than from getWidth().
        clipBounds.right = canvas.getWidth();
        clipBounds.bottom = canvas.getHeight();
        float radius = (canvas.getWidth() / 2) - insetPx;
        // Layer order matters: hue first, then the white saturation fade over it, then the
        // darkness overlay, so the darkness dims the whole wheel.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, huePaint);
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, saturationPaint);
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, darknessPaint);
        canvas.drawBitmap(selectorBitmap, selectorSource, selectorTarget, selectorPaint);
        canvas.drawCircle(x, y, dotRadiusPx, selectorPaint);
        // The dot gets the same darkness overlay, so it matches the dimmed wheel under it.
        canvas.drawCircle(x, y, dotRadiusPx, darknessPaint);
        super.onDraw(canvas);
    }

    public void setHueSaturation(float hue, float sat) {
        this.hue = hue;
        this.saturation = sat;
        // Value is fixed at 1, so darkness shows only through the overlay and never enters the
        // reported colour.
        int colour = Color.HSVToColor(new float[]{hue, sat, 1});
        selectorPaint.setColor(colour);
        if (colour != 0 && listener != null) {
            listener.onValue(colour);
        }
        invalidate();
    }

    public void setDarkness(float dark) {
        // The argument is inverted into the overlay's alpha: 1 leaves it transparent, 0.25 gives
        // floor(255 * 0.75) = 191, and 0 makes it opaque black.
        darkness = 1 - dark;
        int colour = darknessPaint.getColor();
        colour = Color.argb(
                (int) Math.floor(255 * darkness),
                Color.red(colour),
                Color.green(colour),
                Color.blue(colour)
        );
        darknessPaint.setColor(colour);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            double deltaX = event.getX();
            double deltaY = event.getY();
            // The centre comes from the bounds recorded by the last onDraw; before any draw all
            // four bounds are 0.
            float centreX = (clipBounds.left + clipBounds.right) / 2;
            float centreY = (clipBounds.top + clipBounds.bottom) / 2;

            deltaX -= centreX;
            deltaY -= centreY;

            double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            float radius = clipBounds.width() / 2 - insetPx;

            double angle = Math.atan2(deltaY, deltaX);
            // Touches outside the wheel are clamped to the rim, so saturation never exceeds 1
            // while the angle still sets the hue.
            if (distance > radius) {
                distance = radius;
                deltaX = Math.cos(angle);
                deltaY = Math.sin(angle);
            }
            // atan2 gives -180 to 180 degrees; negative angles are shifted into 0 to 360. Example:
            // with radius 150, a touch 75 px right of the centre gives hue 0 and saturation 0.5, a
            // half-saturated red.
            float hue = (float) Math.toDegrees(angle);
            if (hue < 0) hue += 360;
            float saturation = (float) (distance / radius);
            this.hue = hue;
            this.saturation = saturation;
            int colour = Color.HSVToColor(new float[]{hue, saturation, 1});
            selectorPaint.setColor(colour);
            if (colour != 0 && listener != null) {
                listener.onValue(colour);
            }
            invalidate();
        }
        return true;
    }
}
