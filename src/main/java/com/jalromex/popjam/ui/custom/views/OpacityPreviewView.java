/*
 * A circular colour swatch. onDraw paints a grey outline, then a tiled checkerboard, then either a
 * fill in previewColor or a tiled rainbow bitmap, so a translucent colour shows the checkerboard
 * through it. setPreviewColor replaces the RGB and keeps the alpha, setPreviewOpacity replaces the
 * alpha and keeps the RGB, and both redraw.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

public class OpacityPreviewView extends View {

    private Paint fillPaint;
    private Paint strokePaint;
    private Paint checkerPaint;
    private Paint rainbowPaint;
    private BitmapShader checkerShader;
    private BitmapShader rainbowShader;
    /**
     * Starts at 0, so the alpha is 0 and the fill is transparent until setPreviewOpacity sets an
     * opacity.
     */
    private int previewColor;
    private boolean useRainbow = false;

    public OpacityPreviewView(Context context) {
        super(context);
        initPaints();
    }

    public OpacityPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public OpacityPreviewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    public void initPaints(){

        setDrawingCacheEnabled(true);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFF979797);
        strokePaint.setStrokeWidth(DimensionUtils.dpToPx(1, getContext()));

        // retrieve the checkered graphic
        Bitmap checker = BitmapFactory.decodeResource(getResources(),R.drawable.checker);
        // REPEAT tiling lets the small checker bitmap cover any circle size, and the rainbow
        // shader below works the same way.
        checkerShader = new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkerPaint.setShader(checkerShader);

        // load the rainbow shader
        Bitmap rainbow = BitmapFactory.decodeResource(getResources(),R.drawable.rainbow_button);
        rainbowShader = new BitmapShader(rainbow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        rainbowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rainbowPaint.setShader(rainbowShader);

    }

    public void setPreviewColor(int color, boolean rainbow) {
        // keep the alpha, replace the colour
        this.previewColor = Color.argb(Color.alpha(this.previewColor), Color.red(color), Color.green(color), Color.blue(color));
        this.useRainbow = rainbow;
        invalidate();
    }

    public void setPreviewOpacity(float opacity) {
        // set the alpha
        this.previewColor = Color.argb((int) (opacity * 255), Color.red(previewColor), Color.green(previewColor), Color.blue(previewColor));
        // redraw to call onDraw
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division happens before the float conversion, so an odd width of 101 puts the
        // centre at 50.
        float cx = canvas.getWidth() / 2;
        float cy = canvas.getHeight() / 2;
        // reduce the size to leave space for the stroke
        float radius = (canvas.getWidth() - DimensionUtils.dpToPx(1, getContext())) / 2;

        fillPaint.setColor(previewColor);

        canvas.drawCircle(cx, cy, radius, strokePaint);
        canvas.drawCircle(cx, cy, radius, checkerPaint);

        if (useRainbow) {
            // The rainbow paint ignores previewColor, including its alpha, so opacity changes show
            // only in plain fill mode.
            canvas.drawCircle(cx, cy, radius, rainbowPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }

    }
}
