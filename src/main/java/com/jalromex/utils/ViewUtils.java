/*
 * Small static UI helpers: an API-level check, running a task on the main thread, and 500 ms alpha
 * fades that either show a view or hide it once the fade ends.
 */
package com.jalromex.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class ViewUtils {

    /**
     * Indicates whether the device is running Android lollipop or greater.
     *
     * @return {@code true} if the device is >= Lollipop. {@code false} otherwise.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void runOnUiThread(Runnable runnable) {
        final Handler UIHandler = new Handler(Looper.getMainLooper());
        // When already on the main thread the task runs inline and finishes before this returns;
        // otherwise it is queued and runs later.
        if (Thread.currentThread() != UIHandler.getLooper().getThread()) {
            UIHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void fadeOutThenSetVisibility(View view, int visibility) {
        // A view that is not VISIBLE is left untouched, and its visibility is not changed either.
        if (view.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            alphaAnimation.setDuration(500);
            view.setAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only when the fade ends, so the view stays visible while
                    // it fades.
                    view.setVisibility(visibility);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            alphaAnimation.start();
        }
    }

    public static void fadeIn(View view) {
        // Set visible first so that the fade from transparent to opaque is actually drawn.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }
}
