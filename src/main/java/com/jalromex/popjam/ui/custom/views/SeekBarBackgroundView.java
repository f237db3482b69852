package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.superawesome.popjamapac.R;

/**
 * The wedge drawn behind a slider: its height grows from the start ratio of the view's height on
 * the left to the end ratio on the right, filled with a gradient from the start colour to the end
 * colour. The rainbow pattern or, for the eraser, the checkerboard can stand in for the colours.
 */
public class SeekBarBackgroundView extends View {

    private final Paint wedgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rainbowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wedge = new Path();
    private float startRatio = 0.5f;
    private float endRatio = 0.5f;
    private int startColor;
    private int endColor;
    private boolean rainbow = false;
    private boolean eraser = false;

    public SeekBarBackgroundView(Context context) {
        super(context);
        initPaints();
    }

    public SeekBarBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public SeekBarBackgroundView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        Bitmap checker = BitmapFactory.decodeResource(getResources(), R.drawable.checker);
        checkerPaint.setShader(new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap rainbowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow_button);
        rainbowPaint.setShader(new BitmapShader(rainbowBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setSizesAndColors(float startRatio, float endRatio, int startColor, int endColor) {
        this.startRatio = startRatio;
        this.endRatio = endRatio;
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
        float cy = height / 2f;
        wedge.reset();
        wedge.moveTo(0, cy - height * startRatio / 2f);
        wedge.lineTo(width, cy - height * endRatio / 2f);
        wedge.lineTo(width, cy + height * endRatio / 2f);
        wedge.lineTo(0, cy + height * startRatio / 2f);
        wedge.close();
        if (eraser) {
            canvas.drawPath(wedge, checkerPaint);
        } else if (rainbow) {
            canvas.drawPath(wedge, checkerPaint);
            canvas.drawPath(wedge, rainbowPaint);
        } else {
            wedgePaint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
            canvas.drawPath(wedge, checkerPaint);
            canvas.drawPath(wedge, wedgePaint);
        }
    }
}
