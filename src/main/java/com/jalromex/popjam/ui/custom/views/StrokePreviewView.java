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

/**
 * Previews the stroke width as a dot whose diameter is the width's share of the largest width:
 * width 12 of 36 fills a third of the view. The dot takes the paint colour, the rainbow pattern,
 * or, for the eraser, an outline over the checkerboard.
 */
public class StrokePreviewView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rainbowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sizeRatio = 1f;
    private boolean eraser = false;
    private boolean rainbow = false;

    public StrokePreviewView(Context context) {
        super(context);
        initPaints();
    }

    public StrokePreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public StrokePreviewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint.setColor(Color.BLACK);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFF979797);
        outlinePaint.setStrokeWidth(DimensionUtils.dpToPx(1, getContext()));
        Bitmap checker = BitmapFactory.decodeResource(getResources(), R.drawable.checker);
        checkerPaint.setShader(new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap rainbowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow_button);
        rainbowPaint.setShader(new BitmapShader(rainbowBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setSizeRatio(float width, float maxWidth) {
        sizeRatio = maxWidth > 0 ? Math.min(1f, width / maxWidth) : 1f;
        invalidate();
    }

    public void setColor(int color, boolean rainbow) {
        fillPaint.setColor(color);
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
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.max(1f, (Math.min(cx, cy) - DimensionUtils.dpToPx(1, getContext())) * sizeRatio);
        if (eraser) {
            canvas.drawCircle(cx, cy, radius, checkerPaint);
            canvas.drawCircle(cx, cy, radius, outlinePaint);
        } else {
            canvas.drawCircle(cx, cy, radius, rainbow ? rainbowPaint : fillPaint);
        }
    }
}
