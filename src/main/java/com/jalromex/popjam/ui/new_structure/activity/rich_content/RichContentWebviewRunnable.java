/*
 * Wraps the activity's goBack call in a Runnable built by the static factory, so going back can be
 * passed anywhere a Runnable is accepted.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

final class RichContentWebviewRunnable implements Runnable {
    private final RichContentWebviewActivity activity;

    private RichContentWebviewRunnable(RichContentWebviewActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(RichContentWebviewActivity activity) {
        return new RichContentWebviewRunnable(activity);
    }

    @Override
    public void run() {
        activity.goBack();
    }
}
