package com.jalromex.popjam.ui.views.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of equal segments, one per item, drawn clockwise from twelve o'clock: item i spans the
 * wheel angles [i * 360 / n, (i + 1) * 360 / n). A spin turns the whole view until the centre of the
 * chosen item stands under the arrow, then tells the listener.
 */
public class WheelView extends View {

    private static final int FULL_TURNS = 4;
    private static final long SPIN_MILLIS = 4000;

    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private final Rect iconBounds = new Rect();

    private List<WheelItem> items = new ArrayList<>();
    private WheelListener listener;
    /** Screen angle of the arrow, clockwise from twelve o'clock. */
    private float arrowAngle;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelItems(List<WheelItem> items) {
        this.items = new ArrayList<>(items);
        invalidate();
    }

    public void setWheelListener(WheelListener listener) {
        this.listener = listener;
    }

    /**
     * Spins a few full turns and stops with the centre of item {@code index} under the arrow. The
     * arrow's angle is read from where it stands around the wheel's centre; an arrow on the centre
     * points up.
     */
    public void spinToItem(int index, View arrow) {
        arrowAngle = angleOf(arrow);
        float segment = 360f / items.size();
        float itemCenter = (index + 0.5f) * segment;
        float current = getRotation();
        float target = arrowAngle - itemCenter;
        // Whole turns ahead of the current rotation, so the wheel always spins forward.
        target += 360f * (float) Math.ceil((current - target) / 360f) + 360f * FULL_TURNS;

        ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, current, target);
        spin.setDuration(SPIN_MILLIS);
        spin.setInterpolator(new DecelerateInterpolator(2f));
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onWheelStopped();
                }
            }
        });
        spin.start();
    }

    /**
     * The wheel angle (0 to 360, clockwise from the wheel's own twelve o'clock) that stands under
     * the arrow: after a spin, the centre of the chosen item.
     */
    public float getWheelItemCenter() {
        float angle = (arrowAngle - getRotation()) % 360f;
        return angle < 0 ? angle + 360f : angle;
    }

    private float angleOf(View arrow) {
        int[] wheelOnScreen = new int[2];
        int[] arrowOnScreen = new int[2];
        getLocationOnScreen(wheelOnScreen);
        arrow.getLocationOnScreen(arrowOnScreen);
        // The screen location is the transformed top-left corner; reach the centre through the same transform.
        float[] half = {getWidth() / 2f, getHeight() / 2f};
        getMatrix().mapVectors(half);
        float dx = arrowOnScreen[0] + arrow.getWidth() / 2f - (wheelOnScreen[0] + half[0]);
        float dy = arrowOnScreen[1] + arrow.getHeight() / 2f - (wheelOnScreen[1] + half[1]);
        if (Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 4f) {
            return 0f;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dx, -dy));
        return angle < 0 ? angle + 360f : angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float segment = 360f / items.size();
        int iconHalf = (int) (radius / 5f);
        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            segmentPaint.setColor(item.color);
            // Canvas angles start at three o'clock; the wheel's start at twelve.
            canvas.drawArc(bounds, i * segment - 90f, segment, true, segmentPaint);
            if (item.icon != null) {
                double middle = Math.toRadians((i + 0.5f) * segment - 90f);
                int ix = (int) (cx + Math.cos(middle) * radius * 0.6f);
                int iy = (int) (cy + Math.sin(middle) * radius * 0.6f);
                iconBounds.set(ix - iconHalf, iy - iconHalf, ix + iconHalf, iy + iconHalf);
                canvas.drawBitmap(item.icon, null, iconBounds, iconPaint);
            }
        }
    }
}
