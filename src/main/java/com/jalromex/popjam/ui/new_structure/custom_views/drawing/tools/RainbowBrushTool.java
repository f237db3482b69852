package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.utils.ScalingUtils;
import com.jalromex.popjam.ui.new_structure.utils.drawing.BrushPainter;
import com.jalromex.popjam.ui.new_structure.utils.drawing.TouchDispatcher;
import com.jalromex.utils.ui.DimensionUtils;

/**
 * Allows the user draw paths on the canvas, the path being a tiled image slightly different colours
 *
 * You can also set the thickness of the brush and symmetry count of the brush. Symmetry uses the rotation of
 * the brush around the pre determined centre of the jam view to achieve its effect.
 */
public class RainbowBrushTool implements Decal {

    private final Context context;
    private BrushPainter brushPainter;
    private final float size;
    private final float alpha;
    /**
     * Starting hue for the painter; the first constructor leaves it at 0.
     */
    private float hue;
    private int canvasSize;
    private int symmetryCount = 1;

    /**
     * Constructor
     *
     * @param context context
     * @param size size
     * @param canvasSize width and height of the square canvas
     */
    public RainbowBrushTool(Context context, float size, int canvasSize, int symmetryCount, float alpha) {

        this.context = context;

        this.size = size;
        this.alpha = alpha;
        this.canvasSize = canvasSize;
        this.symmetryCount = symmetryCount;

        // Called last because the painter reads size, hue, canvasSize and symmetryCount, which must be
        // set first.
        createBrushPainter();
    }

    /**
     * Constructor
     *
     * @param context context
     * @param size size
     * @param canvasSize width and height of the square canvas
     */
    public RainbowBrushTool(Context context, float size, int canvasSize, int symmetryCount, float alpha, float hue) {

        this.context = context;

        this.size = size;
        this.alpha = alpha;
        this.canvasSize = canvasSize;
        this.symmetryCount = symmetryCount;
        this.hue = hue;

        createBrushPainter();
    }

    /**
     * Private Constructor for creating a duplicate
     *
     * @param other RainbowBrushTool to duplicate
     */
    private RainbowBrushTool(RainbowBrushTool other) {
        // A new painter is built, so the copy keeps the settings but none of the drawn strokes.
        this.context = other.context;
        this.size = other.size;
        this.alpha = other.alpha;
        this.hue = other.hue;
        this.canvasSize = other.canvasSize;
        this.symmetryCount = other.symmetryCount;
        createBrushPainter();
    }

    /**
     * Private Constructor for creating a scaled up/down RainbowBrushTool from a previous RainbowBrushTool
     *
     * @param other RainbowBrushTool to scale
     * @param newSize size to scale to
     */
    private RainbowBrushTool(RainbowBrushTool other, int newSize) {
        // The int size is converted from dp again for the new painter.
        this.context = other.context;
        this.size = newSize;
        this.alpha = other.alpha;
        this.hue = other.hue;
        this.canvasSize = other.canvasSize;
        this.symmetryCount = other.symmetryCount;
        createBrushPainter();
    }

    /**
     * Private Constructor for creating a scaled up/down RainbowBrushTool from a previous RainbowBrushTool
     *
     * @param other RainbowBrushTool to scale
     * @param newAlpha opacity to scale to as a float
     */
    private RainbowBrushTool(RainbowBrushTool other, float newAlpha) {
        // The argument becomes the draw alpha; size, hue, canvas size and symmetry are kept.
        this.context = other.context;
        this.size = other.size;
        this.alpha = newAlpha;
        this.hue = other.hue;
        this.canvasSize = other.canvasSize;
        this.symmetryCount = other.symmetryCount;
        createBrushPainter();
    }

    private void createBrushPainter() {
         brushPainter = new BrushPainter(
                 DimensionUtils.dpToPx(size, context),
                 hue,
                 canvasSize,
                 symmetryCount
         );
    }

    @Override
    public Decal duplicate() {
        // Copying the painter's current hue lets the duplicate continue the colour cycle where
        // this tool left off. It also updates this tool's stored hue.
        hue = brushPainter.getHue();
        return new RainbowBrushTool(this);
    }

    @Override
    public Decal withSize(float size) {
        // Fractional sizes are truncated, so 12.7 becomes 12.
        return new RainbowBrushTool(this, (int) size);
    }

    @Override
    public Decal withOpacity(float alpha) {
        // The argument becomes the copy's alpha.
        return new RainbowBrushTool(this, alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = brushPainter.getBitmapPaint();
        // Alpha from 0 to 1 maps to 0 to 255 by truncation, so 0.5 gives 127. It is set on the
        // painter's own bitmap paint, which is not copied first.
        paint.setAlpha((int) (255 * alpha));
        canvas.drawBitmap(
                brushPainter.getBitmap(),
                0, 0,
                paint
        );
    }

    @Override
    public void draw(Canvas canvas, float scaleFactor) {

        Path path = new Path();
        Matrix matrix = new Matrix();
        Paint scalePaint = new Paint(brushPainter.getPaint());

        matrix.setScale(scaleFactor, scaleFactor);
        brushPainter.getPath().transform(matrix, path);
        scalePaint.setStrokeWidth(scalePaint.getStrokeWidth() * scaleFactor);
        // The target is a square whose side is the bitmap width times scaleFactor. For example,
        // width 1080 at 0.5 gives 540 by 540, scaled with FIT.
        int newBitmapSize = (int) (brushPainter.getBitmap().getWidth() * scaleFactor);
        Bitmap bitmap = ScalingUtils.scaleBitmap(
                brushPainter.getBitmap(),
                newBitmapSize, newBitmapSize,
                ScalingUtils.ScalingLogic.FIT
        );

        Paint bitmapPaint = brushPainter.getBitmapPaint();
        bitmapPaint.setAlpha((int) (255 * alpha));

        canvas.drawBitmap(
                bitmap,
                0, 0,
                bitmapPaint
        );

    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The colour advances on each move event before the painter takes the point, so the hue
        // cycles as the finger moves.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            brushPainter.cycleColor();
        }
        return TouchDispatcher.dispatch(event, brushPainter);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // This tool is never greyed out
    }

    @Override
    public void release() {
        brushPainter.reset();
    }

    @Override
    public void setSymmetryCount(int count) {
        // Keeps this field and the painter's symmetry in step; getHistoryLimit() still returns 8.
        symmetryCount = count;
        brushPainter.setSymmetryCount(count);
    }

    @Override
    public int getHistoryLimit() {
        return 8;
    }

    @Override
    public String getLabel() {
        return "Rainbow Brush";
    }

    public int getSymmetryCount() {
        return symmetryCount;
    }

    public float getSize() {
        return size;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getHue() {
        return hue;
    }
}
