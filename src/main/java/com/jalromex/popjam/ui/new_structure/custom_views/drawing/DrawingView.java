/*
 * A square view that hands drawing, touch and tap handling to a DrawingController it builds
 * itself, and shows a toast when that controller reports a history limit through
 * DrawingViewHistoryNotifier. On each size change it takes a bitmap of the new size from
 * BitmapCache and then tells the controller the size. On each draw it fills the view with white.
 * When the controller is ready, it also wipes the buffer and has the controller render its layers
 * into it. It then copies the buffer onto the view canvas, and the controller draws straight onto
 * the view canvas last.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.controller.DrawingController;
import com.jalromex.popjam.ui.new_structure.listeners.NamedCountListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingControllerHolder;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.ui.new_structure.utils.BitmapCanvas;
import com.jalromex.popjam.utils.singletons.BitmapCache;
import com.superawesome.popjamapac.R;

/**
 * <p>A square view whose content is drawn by its controller into a cached bitmap.</p>
 * <p>Touch events are forwarded to the controller.</p>
 */
public final class DrawingView extends View implements DrawingControllerHolder {

    /**
     * Used only to copy the buffer bitmap onto the view canvas.
     */
    private final Paint paint = new Paint(Paint.DITHER_FLAG);
    /**
     * Absent until the first onSizeChanged, so any draw before layout skips the bitmap step.
     */
    private Optional<BitmapCanvas> bitmapBuffer = Optional.absent();
    private DrawingViewListener controller;
    private GestureDetectorCompat gestureDetector;
    private DrawingContainer container;

    public DrawingView(Context context) {
        super(context);
        initControllers(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControllers(context);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControllers(context);
    }

    /**
     * Shared by all three constructors. The tap listener reads the controller field when a tap
     * happens, so the controller must exist before any touch arrives.
     */
    private void initControllers(Context context) {
        NamedCountListener countListener = DrawingViewHistoryNotifier.create(this);
        controller = new DrawingController(countListener, context);
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            // Completed single taps reach the controller here as well as through the raw events in
            // onTouchEvent.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                controller.onTap(e);
                return true;
            }
        });
    }

    /**
     * Called when a history limit is reached.
     * @param actionName the action label
     * @param limitCount the limit count
     */
    final void showHistoryLimitToast(final String actionName, final int limitCount) {
        // The string resource takes two format arguments: the action name, then the count.
        String message = String.format(getResources().getString(R.string.history_limit_reached), actionName, limitCount);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the width spec is used, so an offer of 1080 by 1920 measures as 1080 by 1080.
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override protected void onSizeChanged(final int width, final int height, final int oldW, final int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);

        // Each resize replaces the previous buffer with a cached bitmap of the new dimensions.
        BitmapCanvas bitmapCanvas = BitmapCache.INSTANCE.get().getSecondarySizedBitmap(width, height);
        bitmapBuffer = Optional.of(bitmapCanvas);

        controller.onCanvasSize(width, height);
    }

    @Override protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);

        if (bitmapBuffer.isPresent()) {
            BitmapCanvas bitmapCanvas = bitmapBuffer.get();

            if (controller.isReady()) {
                // Clearing with PorterDuff CLEAR removes the last frame's pixels so layers are not
                // stacked on old content. When the controller is not ready, the previous buffer
                // content is shown unchanged.
                bitmapCanvas.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                controller.drawLayers(bitmapCanvas.canvas);
            }
            // A recycled bitmap cannot be drawn, so in that case this frame shows only white plus
            // the controller's direct drawing.
            if (!bitmapCanvas.bitmap.isRecycled()) {
                canvas.drawBitmap(bitmapCanvas.bitmap, 0, 0, paint);
            }
        }
        // Drawn after the bitmap so it sits on top, and it runs even when no buffer exists yet.
        controller.draw(canvas);

        // While the controller reports any animated stickers, each draw schedules the next one, so the view
        // redraws continuously.
        if(getDrawingViewController().getAnimatedStickerCount() > 0){
            invalidate();
        }
    }

    @Override public boolean onTouchEvent(final MotionEvent event) {
        controller.onTouch(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so move and up events keep reaching this view.
        return true;
    }

    /**
     * Gets the controller that handles drawing for this view.
     * @return the drawing controller.
     */
    @Override
    public DrawingViewListener getDrawingViewController() {
        return controller;
    }

    public void setContainer(DrawingContainer container) {
        this.container = container;
    }
}
