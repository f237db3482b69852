/*
 * A relative layout that inflates a switch-camera button whose arrow image can be spun once on
 * demand. Every constructor runs init, so arrowsView and the animation exist before startSpinning
 * can be called.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.superawesome.popjamapac.R;

public class CameraSwitchButton extends RelativeLayout {

    private ImageView arrowsView = null;
    private Animation rotateAnimation;

    public CameraSwitchButton(final Context context) {
        super(context);
        init();
    }

    public CameraSwitchButton(final Context context,
        final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraSwitchButton(final Context context,
        final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.camera_switch_button, this);
        arrowsView = (ImageView) findViewById(R.id.switch_camera_arrows);
        // One full turn about the arrow image's own center, taking 1000 ms; startSpinning restarts
        // this same animation object on each call.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
    }

    public void startSpinning() {
        arrowsView.startAnimation(rotateAnimation);
    }
}
