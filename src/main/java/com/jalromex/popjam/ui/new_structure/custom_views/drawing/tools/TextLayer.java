/*
 * Draws user text as a block that can be moved, scaled and rotated: a centred StaticLayout over a
 * rectangle filled with the border paint. bounds is the layout size plus tenDp of padding. It is
 * changed in place with set and never replaced, and it is the Rect that CollisionDetection was
 * built with and that the draw transforms pivot on. Touches feed both a double-tap detector, which
 * hands this layer to the constructor's callback, and GestureHandler, which updates the transform
 * read by both draw methods. The layout must be rebuilt after any text or typeface change, and
 * updateLayout and onTypeface both do this.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;
import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;
import com.superawesome.popjamapac.R;

public final class TextLayer extends BaseTool implements TextToolListener {
    private final TextPaint textPaint = new TextPaint();
    private final Paint borderPaint = new Paint();
    private final com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform transform;
    private final com.jalromex.popjam.ui.new_structure.utils.drawing.GestureHandler gestureController;
    private final com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection collisionDetection;
    private StaticLayout layout;
    private final Rect bounds;
    private final int wrapWidth;
    private final String fontName;
    private String text;
    private final float fontSize;
    /**
     * Stays true until the first draw(Canvas), which uses the canvas width to place the block
     * once.
     */
    private boolean firstDraw = true;
    private final android.support.v4.view.GestureDetectorCompat gestureDetector;
    private final int offset;
    private final float tenDp;
    private int borderAlpha;

    public TextLayer(Context context, CharSequence text, String fontName, Typeface typeface,int color, int borderColor , int width, int height, final ResultCallback<TextLayer> callback ){
        // The wrap width is 20% wider than the given width, e.g. 500 gives 600. The given height
        // only sets bounds until updateLayout resizes it.
        this.wrapWidth = (int) (width * 1.2f);
        this.fontName = fontName;
        this.text = text.toString();
        offset = (int) context.getResources().getDimension(R.dimen.offset);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.creationFontSize));
        textPaint.setColor(color);
        tenDp = context.getResources().getDimension(R.dimen.tenDp);
        fontSize = context.getResources().getDimension(R.dimen.creationFontSize);

        bounds = new Rect(0, 0,width, height);
        borderPaint.setColor(borderColor);
        // Kept so unGreyOut can restore the border colour's own alpha instead of forcing 255, e.g.
        // a half-transparent border stays half-transparent.
        borderAlpha = borderPaint.getAlpha();
        transform = new com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform(0.25f, 10.0f);

        gestureController = new com.jalromex.popjam.ui.new_structure.utils.drawing.GestureHandler(context);
        collisionDetection = new com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection(transform, bounds);

        // layout is null until this call, and draw, onTypeface and the bounds line below all read
        // it.
        updateLayout();

        bounds.set(0, 0, (int)(layout.getWidth() + tenDp), (int)(layout.getHeight() + tenDp));

        // Only double taps are handled, and the callback receives this layer on each one.
        gestureDetector = new android.support.v4.view.GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                callback.onSuccess(TextLayer.this);
                return super.onDoubleTap(e);
            }
        });

    }

    /**
     * Rebuilt on each text change. Like onTypeface, this also resizes the padded bounds.
     */
    private void updateLayout() {
        layout = new StaticLayout(text, textPaint, this.wrapWidth,
                        Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        bounds.set(0, 0, (int)(layout.getWidth() + tenDp), (int)(layout.getHeight() + tenDp));

        app.logging.AppLogger.log("Line count - " + layout.getLineCount());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        if (firstDraw) {
            firstDraw = false;
            // Centres the block horizontally once: on a 1080 px canvas with bounds centred at 300,
            // x becomes 240, and y is the offset dimension.
            float xTranslate = ((float) canvas.getWidth() / 2.0f) - (float) bounds.centerX();
            transform.setPosition((int) (xTranslate), offset);
        }

        canvas.translate(transform.getPosition().x, transform.getPosition().y);
        // Scale and rotation pivot on the bounds centre, so the block turns in place rather than
        // around its top-left corner.
        canvas.scale(transform.getScale(), transform.getScale(), bounds.centerX(), bounds.centerY());
        canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());

        // The background rectangle is drawn in the border colour with the paint's default fill
        // style.
        canvas.drawRect(bounds, borderPaint);

        // Shifts the text down by half the font size inside the padded rect before the layout
        // draws at its own origin.
        canvas.translate(0.0f,(fontSize / 2.0f));

        layout.draw(canvas);
        // Restoring undoes the translate, scale and rotate so that later layers draw unaffected.
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas, float ratio) {
        canvas.save();

        // Here the transform's own matrix replaces the manual steps, and ratio then scales the
        // result for a canvas of another size. The first-draw centring is not applied in this
        // method.
        Matrix matrix = transform.getMatrix(bounds);

        Matrix scale = new Matrix();
        scale.setScale(ratio, ratio);
        matrix.postConcat(scale);

        canvas.concat(matrix);


        canvas.drawRect(bounds, borderPaint);
        canvas.translate(0.0f,(fontSize / 2.0f));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void drawMask(Canvas canvas, float ratio) {

    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The detector's result is ignored because it only watches for double taps; the gesture
        // handler decides whether the event is consumed.
        gestureDetector.onTouchEvent(event);
        return gestureController.dispatchTouchEvent(event, transform);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            unGreyOut();
        } else {
            greyOut();
        }
    }

    @Override
    public MultiTouchTransform getMultiTouchTransform() {
        return transform;
    }

    @Override
    public Rect getRect() {
        return bounds;
    }

    @Override
    public boolean isTouchInside(float x, float y) {

        return collisionDetection.isInside(x, y);
    }

    private void greyOut() {
        textPaint.setAlpha(100);
        borderPaint.setAlpha(100);
    }

    private void unGreyOut() {
        textPaint.setAlpha(255);
        borderPaint.setAlpha(borderAlpha);
    }

    //getters and setters for TextTool operations
    @Override
    public String getText() {
        return text;
    }

    public int getColor() {
        return textPaint.getColor();
    }

    @Override
    public void onTextColor(int color) {
        // The text drawer's colour grid calls this with the text colour (TextDrawerFragment.onFontColor).
        textPaint.setColor(color);
    }

    public int getBorderColor() {
        return borderPaint.getColor();
    }

    @Override
    public void onBorderColor(int color) {
        // The outline grid calls this with the border colour (TextDrawerFragment.onFontBorderColor).
        borderPaint.setColor(color);
        borderAlpha = borderPaint.getAlpha();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    @Override
    public Typeface onTypeface(Typeface typeface) {

        textPaint.setTypeface(typeface);

        // A new typeface changes glyph widths and so the line breaks, so the layout and padded
        // bounds are rebuilt with the same wrap width.
        layout = new StaticLayout(text, textPaint, this.wrapWidth,
                                                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        bounds.set(0, 0, (int)(layout.getWidth() + tenDp), (int) (layout.getHeight() + tenDp));

        return textPaint.getTypeface();
    }

    public String getFontName() {
        return fontName;
    }

    public void setText(String text) {
        // The new text takes effect only through updateLayout, which rebuilds the layout and
        // bounds used by draw and hit tests.
        this.text = text;
        updateLayout();
    }
}
