/*
 * Draws one picture as a movable layer. The picture comes either from a Bitmap given to the
 * constructor, kept for the layer's life, or from a URL loaded through MCImageLoader and held only
 * softly. Both draw methods use the given bitmap first, then a still-live loaded one, and
 * otherwise decode the URL on the spot. mRect holds the picture's size and feeds both the draw
 * matrix and CollisionDetection, and a new CollisionDetection is built whenever the rect is
 * replaced. Touches go to GestureHandler, which updates the shared MultiTouchTransform that
 * drawing and hit tests read.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.listeners.BitmapListener;
import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.utils.ui.DrawableUtils;

import java.lang.ref.SoftReference;

import static com.google.common.base.Preconditions.checkNotNull;

public class ImageLayer extends BaseTool {

    /**
     * Dither paint whose alpha is the only setting changed here; setEnabled and setAlpha both
     * write it.
     */
    private final Paint mPaint = new Paint(Paint.DITHER_FLAG);
    /**
     * Starts empty, so get() returns null until a bitmap arrives. The garbage collector may clear
     * it under memory pressure, which sends draw back to decoding.
     */
    private SoftReference<Bitmap> mBitmap = new SoftReference<>(null);
    private Rect mRect;
    private final com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform mMultiTouchTransform;
    private final com.jalromex.popjam.ui.new_structure.utils.drawing.GestureHandler mGestureTouchController;
    private com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection mCollisionDetection;

    private final Optional<String> mUrl;
    private final Optional<Bitmap> mBackgroundBitmapOptional;
    private boolean mIsFromGallery;

    public ImageLayer(Context context, Bitmap bitmap) {

        mBackgroundBitmapOptional = Optional.of(bitmap);
        mUrl = Optional.absent();

        // Unlike the URL path, this size is the raw pixel size and is not scaled by display
        // density.
        mRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mMultiTouchTransform = new com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform(0.1f, 10.0f);
        mGestureTouchController = new com.jalromex.popjam.ui.new_structure.utils.drawing.GestureHandler(context);
        mCollisionDetection = new com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection(mMultiTouchTransform, mRect);
    }

    public ImageLayer(final Context context, String url) {


        checkNotNull(context, "Context cannot be null.");
        checkNotNull(url, "Image url cannot be null.");

        mUrl = Optional.of(url);
        mBackgroundBitmapOptional = Optional.absent();

        // System display metrics, captured once for the callback. getScaledWidth and
        // getScaledHeight convert the bitmap's pixel size to this density, e.g. 100 px at 160 dpi
        // becomes 200 on a 320 dpi display.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        MCImageLoader.loadBitmap(context, url, new BitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                mBitmap = new SoftReference<>(bitmap);

                // A new Rect replaces the old one, so the collision detector is rebuilt right
                // after to use it.
                mRect = new Rect(0, 0, mBitmap.get().getScaledWidth(displayMetrics),
                                      mBitmap.get().getScaledHeight(displayMetrics));

                mCollisionDetection = new com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection(mMultiTouchTransform, mRect);
            }
        });

        // Empty placeholder size until a bitmap is obtained, either from the loader callback or
        // from loadAndDrawBitmap.
        mRect = new Rect(0, 0, 0, 0);
        mMultiTouchTransform = new com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform(0.1f, 10.0f);
        mGestureTouchController = new com.jalromex.popjam.ui.new_structure.utils.drawing.GestureHandler(context);
        mCollisionDetection = new com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection(mMultiTouchTransform, mRect);
    }

    @Override
    public void draw(Canvas canvas) {

        // Sources are tried in order: the constructor bitmap, then the cached URL bitmap, then a
        // synchronous decode.
        if (mBackgroundBitmapOptional.isPresent()) {
            drawBitmap(mBackgroundBitmapOptional.get(), canvas, getMatrixForDraw());


        } else if(mBitmap.get() != null){
            drawBitmap(mBitmap.get(), canvas, getMatrixForDraw());
        } else {
            loadAndDrawBitmap(canvas, getMatrixForDraw());
        }
    }

    @Override
    public void draw(Canvas canvas, float ratio) {
        // Takes the transform matrix for the current rect, then post-scales it by ratio so the
        // whole result is resized; with ratio 0.5 a corner placed at (200, 100) lands at (100,
        // 50).
        Matrix matrix = mMultiTouchTransform.getMatrix(mRect);
        Matrix scale = new Matrix();
        scale.setScale(ratio, ratio);
        matrix.postConcat(scale);

        if (mBackgroundBitmapOptional.isPresent()) {

            drawBitmap(mBackgroundBitmapOptional.get(), canvas, matrix);

        } else if(mBitmap.get() != null) {

            drawBitmap(mBitmap.get(), canvas, matrix);

        } else {

            loadAndDrawBitmap(canvas, matrix);
        }
    }

    @Override
    public void drawMask(Canvas canvas, float ratio) {

    }

    @Override
    public boolean isTouchInside(float x, float y) {
        return mCollisionDetection.isInside(x, y);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return mGestureTouchController.dispatchTouchEvent(event, mMultiTouchTransform);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled layers draw at alpha 100 of 255. Enabling restores full opacity, which also
        // discards any value set through setAlpha.
        if (enabled) {
            unGreyOut();
        } else {
            greyOut();
        }
    }

    @Override
    public MultiTouchTransform getMultiTouchTransform() {
        return mMultiTouchTransform;
    }

    @Override
    public Rect getRect() {
        return mRect;
    }

    private void greyOut() {
        mPaint.setAlpha(100);
    }

    public void setAlpha(int alpha){
        mPaint.setAlpha(alpha);
    }

    private void unGreyOut() {
        mPaint.setAlpha(255);
    }

    private void loadAndDrawBitmap(Canvas canvas, Matrix matrix) {
        // Only URL layers whose soft bitmap is gone reach this point, and the decode runs on the
        // thread that is drawing.
        if(mUrl.isPresent() && mBitmap.get() == null){

            Bitmap bitmap = DrawableUtils.decodeSampledBitmap(mUrl.get(),1);

            // On a null decode nothing is drawn this frame, and the next draw tries again because
            // mBitmap is still empty.
            if(bitmap != null){
                mBitmap = new SoftReference<>(bitmap);

                // Applies the same density scaling and collision rebuild as the loader callback,
                // so both load paths leave the layer in the same state.
                mRect = new Rect(0, 0, mBitmap.get().getScaledWidth(Resources.getSystem().getDisplayMetrics()),
                        mBitmap.get().getScaledHeight(Resources.getSystem().getDisplayMetrics()));

                mCollisionDetection = new com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection(mMultiTouchTransform, mRect);

                drawBitmap(bitmap, canvas, matrix);

            }
        }
    }

    private void drawBitmap(Bitmap bitmap, Canvas canvas, Matrix transform) {
        canvas.drawBitmap(bitmap, transform, mPaint);

    }

    public String getURL(){
        // Returns an empty string for bitmap-backed layers, which have no URL.
        return mUrl.isPresent() ? mUrl.get() : "";
    }

    public Optional<Bitmap> getBackgroundBitmapOptional() {
        return mBackgroundBitmapOptional;
    }

    /**
     * Stored flag only; nothing in this class reads it for drawing or touch.
     */
    public boolean isFromGallery() {
        return mIsFromGallery;
    }

    public void setIsFromGallery(boolean isFromGallery) {
        mIsFromGallery = isFromGallery;
    }
}
