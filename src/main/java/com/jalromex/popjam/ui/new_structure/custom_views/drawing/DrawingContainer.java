package com.jalromex.popjam.ui.new_structure.custom_views.drawing;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Square frame that pinch-zooms and pans its DrawingView child. setView must be called before any
 * pinch, because the scale listener reads drawingView without a null check.
 */
public final class DrawingContainer extends FrameLayout {

    /**
     * Scale applied to drawingView. A pinch keeps it between 0.5 and 5, and animateResetZoom sets
     * it back to 1 when its animation ends.
     */
    private float zoom = 1f;
    private float panOriginX = -1L;
    private float panOriginY = -1L;
    private float focusX = -1L;
    private float focusY = -1L;
    /**
     * Edges of the scaled drawing in container pixels. Recompute them with updateContentBounds
     * after any change to pivot, position or zoom.
     */
    private float contentLeft, contentRight, contentTop, contentBottom;
    private int animDuration = 100;

    private ScaleGestureDetector scaleDetector;
    private DrawingView drawingView = null;

    public DrawingContainer(Context context) {
        super(context);
        initScaleDetector();
    }

    public DrawingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector();
    }

    public DrawingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleDetector();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The side is the smaller measured size, e.g. 1080x1920 gives 1080x1080.
        width = (width > height) ? height : width;
        height = width;

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event goes to the scale detector, but returning false lets the children still
        // receive the touches.
        onTouchEvent(ev);
        return false;
    }

    public void setView(final DrawingView view) {
        drawingView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return false;
    }

    /**
     * Initialises the scale detector
     */
    private void initScaleDetector() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            /**
             * Called when the user starts scaling
             */
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Zooming only happens while the tool state is idle or selecting. In other states
                // the gesture is accepted and ignored.
                if (drawingView.getDrawingViewController().getToolSet().isIdle() || drawingView.getDrawingViewController().getToolSet().isSelecting()) {
                    // Update the content bounds
                    updateContentBounds();

                    // Calculate the content width and height
                    float contentWid = contentRight - contentLeft;
                    float contentHei = contentBottom - contentTop;

                    // Calculate the new pivot points
                    float pivX = (detector.getFocusX() - contentLeft) / contentWid;
                    float pivY = (detector.getFocusY() - contentTop) / contentHei;

                    // Convert these new pivot points to a pixel-value
                    float wid = (float) DrawingContainer.this.getWidth();
                    float hei = (float) DrawingContainer.this.getHeight();
                    // The fraction maps to unscaled view pixels, which is what setPivotX expects.
                    float pivotPointX = pivX * wid;
                    float pivotPointY = pivY * hei;

                    // Cache the current pivot point and drawing view x/y to calculate the difference later
                    float fromPivotX = drawingView.getPivotX();
                    float fromPivotY = drawingView.getPivotY();
                    float fromX = drawingView.getX();
                    float fromY = drawingView.getY();

                    // Update the pivot point to the new pivot point
                    drawingView.setPivotX(pivotPointX);
                    drawingView.setPivotY(pivotPointY);

                    // Now offset the x & y by the new pivot offset's scale
                    drawingView.setX(fromX + ((drawingView.getPivotX() - fromPivotX) * (zoom - 1f)));
                    drawingView.setY(fromY + ((drawingView.getPivotY() - fromPivotY) * (zoom - 1f)));

                    drawingView.setX(fromX + ((drawingView.getPivotX() - fromPivotX) * (zoom - 1f)));
                    drawingView.setY(fromY + ((drawingView.getPivotY() - fromPivotY) * (zoom - 1f)));

                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();

                    // Update the pan origin x & y to the current position
                    panOriginX = drawingView.getX();
                    panOriginY = drawingView.getY();

                    // Force an update of the content's bounds
                    updateContentBounds();
                }

                // continue
                return true;
            }

            /**
             * Called while the user is still scaling
             */
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if ((drawingView.getDrawingViewController().getToolSet().isIdle() || drawingView.getDrawingViewController().getToolSet().isSelecting())) {
                    // Multiply the zoom by the scaling factor that the detector provides
                    zoom *= detector.getScaleFactor();

                    // Constrain the zoom to this minimum and maximum
                    zoom = clamp(zoom, 0.5f, 5f);

                    // Set the scaling to the current zoom level
                    drawingView.setScaleX(zoom);
                    drawingView.setScaleY(zoom);

                    // How far the focus has moved since onScaleBegin. The view is panned by that
                    // amount from panOriginX/Y.
                    float changeX = focusX - detector.getFocusX();
                    float changeY = focusY - detector.getFocusY();

                    drawingView.setX(panOriginX - changeX);
                    drawingView.setY(panOriginY - changeY);

                    // Update the content bounds
                    updateContentBounds();

                    // default the offsets to zero
                    float xOffset = 0f;
                    float yOffset = 0f;

                    // if the left edge is right of the left side of the container
                    if (contentLeft > 0f) {
                        // subtract half the gap to pull the image back
                        xOffset += 0f - contentLeft / 2f;
                    }

                    // if the right edge is left of the right side of the container
                    if (contentRight < getWidth())
                        // pull the image back into frame
                        xOffset += (getWidth() - contentRight) / 2f;

                    // if the top edge is below the top of the container
                    if (contentTop > 0f)
                        yOffset += 0f - contentTop / 2f;

                    // if the bottom edge is above the bottom of the container
                    if (contentBottom < getHeight())
                        // pull the image back into frame
                        yOffset += (getHeight() - contentBottom) / 2f;

                    // apply the translation to the view
                    drawingView.setX(drawingView.getX() + xOffset);
                    drawingView.setY(drawingView.getY() + yOffset);
                }

                // continue listening
                return true;
            }

            /**
             * Called when the user stops scaling
             */
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if ((drawingView.getDrawingViewController().getToolSet().isIdle() || drawingView.getDrawingViewController().getToolSet().isSelecting())) {

                    // The pivot goes back to the container centre, with the same compensation as
                    // onScaleBegin so the content does not jump.
                    float fromPivotX = drawingView.getPivotX();
                    float fromPivotY = drawingView.getPivotY();
                    float fromX = drawingView.getX();
                    float fromY = drawingView.getY();

                    drawingView.setPivotX(DrawingContainer.this.getWidth() / 2);
                    drawingView.setPivotY(DrawingContainer.this.getHeight() / 2);

                    drawingView.setX(fromX + ((drawingView.getPivotX() - fromPivotX) * (zoom - 1f)));
                    drawingView.setY(fromY + ((drawingView.getPivotY() - fromPivotY) * (zoom - 1f)));

                    focusX = drawingView.getPivotX();
                    focusY = drawingView.getPivotY();

                    updateContentBounds();

                    // Below 1x, the view animates back to 1x at the origin. Otherwise any gap is
                    // closed in one animation, and left/top take precedence over right/bottom.
                    if (zoom < 1f) {
                        animateResetZoom();
                    } else {
                        float xToDrag = 0f;
                        float yToDrag = 0f;

                        if (contentLeft > 0f) {
                            xToDrag = 0f - contentLeft;
                        } else if (contentRight < getWidth()) {
                            xToDrag = getWidth() - contentRight;
                        }

                        if (contentTop > 0f) {
                            yToDrag = 0f - contentTop;
                        } else if (contentBottom < getHeight()) {
                            yToDrag = getHeight() - contentBottom;
                        }

                        if (xToDrag != 0f || yToDrag != 0f) {
                            animateContentBy(xToDrag, yToDrag);
                        }
                    }

                    updateContentBounds();
                }
            }
        });

        // Quick scale (double tap then drag) is switched off on API 19 and above, so only
        // two-finger pinches zoom.
        if (Build.VERSION.SDK_INT >= 19) {
            scaleDetector.setQuickScaleEnabled(false);
        }
    }

    /**
     * Recomputes the edges of the zoomed content in container coordinates
     */
    private void updateContentBounds() {
        // Example: width 600, zoom 2, x 0, pivot 400 gives overCutX 200, left -400 and right 800.
        // This matches x + pivot * (1 - zoom) for the left edge.
        float zoomedWidth = getWidth() * zoom;
        float zoomedHeight = getHeight() * zoom;

        // How much of the zoom is 'cut off' due to the pivot points being offset
        float overCutX = getWidth() / 2;
        overCutX = drawingView.getPivotX() - overCutX;
        overCutX *= zoom;

        float overCutY = getHeight() / 2;
        overCutY = drawingView.getPivotY() - overCutY;
        overCutY *= zoom;

        contentLeft = drawingView.getPivotX() + drawingView.getX() - (zoomedWidth / 2f) - overCutX;
        contentRight = drawingView.getPivotX() + drawingView.getX() + (zoomedWidth / 2f) - overCutX;

        contentTop = drawingView.getPivotY() + drawingView.getY() - (zoomedHeight / 2f) - overCutY;
        contentBottom = drawingView.getPivotY() + drawingView.getY() + (zoomedHeight / 2f) - overCutY;
    }

    /**
     * Animates the zoom level back to the default
     */
    public void animateResetZoom() {
        // zoom keeps its old value until the animation ends. The end listener then syncs zoom,
        // pivot and focus so the next pinch starts consistent.
        drawingView.animate().setDuration(animDuration).setInterpolator(new DecelerateInterpolator()).scaleX(1f).scaleY(1f).x(0f).y(0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                zoom = 1f;

                drawingView.setX(0f);
                drawingView.setY(0f);
                drawingView.setPivotX(DrawingContainer.this.getWidth() / 2);
                drawingView.setPivotY(DrawingContainer.this.getHeight() / 2);

                focusX = drawingView.getPivotX();
                focusY = drawingView.getPivotY();
                updateContentBounds();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Translate the view by the supplied 'by' amounts
     *
     * @param x the x amount to translate by
     * @param y the y amount to translate by
     */
    private void animateContentBy(float x, float y) {
        // The target is taken from x at call time. onScaleEnd has already centred the pivot, so
        // re-centring it on end does not shift the content.
        drawingView.animate().setDuration(animDuration).setInterpolator(new DecelerateInterpolator()).x(drawingView.getX() + x).y(drawingView.getY() + y).setListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                drawingView.setPivotX(DrawingContainer.this.getWidth() / 2);
                drawingView.setPivotY(DrawingContainer.this.getHeight() / 2);

                focusX = drawingView.getPivotX();
                focusY = drawingView.getPivotY();

                updateContentBounds();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }

    /**
     * Bounds are inclusive and assume min <= max.
     */
    private float clamp(float value, float min, float max) {
        return (value < min) ? min : ((value > max) ? max : value);
    }
}
