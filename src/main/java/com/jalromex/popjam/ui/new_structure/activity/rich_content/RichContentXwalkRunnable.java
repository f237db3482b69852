/*
 * Wraps the activity's goBack call in a Runnable built by the static factory, so going back can be
 * passed anywhere a Runnable is accepted.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

final class RichContentXwalkRunnable implements Runnable {
    private final RichContentXwalkActivity activity;

    private RichContentXwalkRunnable(RichContentXwalkActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(RichContentXwalkActivity activity) {
        return new RichContentXwalkRunnable(activity);
    }

    @Override
    public void run() {
        activity.goBack();
    }
}
