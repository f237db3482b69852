/*
 * Defers TouchAreaExpander.applyTouchDelegate to a runnable posted on the parent view, so the hit
 * rectangle is read when that runnable runs rather than when the expander is built.
 */
package com.jalromex.popjam.utils;

import android.view.View;

final class TouchDelegateRunnable implements Runnable {

    private final View view;
    private final TouchAreaExpander.Builder options;

    private TouchDelegateRunnable(View view, TouchAreaExpander.Builder options) {
        this.view = view;
        this.options = options;
    }

    public static Runnable create(final View view, final TouchAreaExpander.Builder options) {
        return new TouchDelegateRunnable(view, options);
    }

    @Override
    public void run() {
        TouchAreaExpander.applyTouchDelegate(view, options);
    }
}
