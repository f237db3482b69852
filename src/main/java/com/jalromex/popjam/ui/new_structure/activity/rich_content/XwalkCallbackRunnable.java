/*
 * Wraps the resource client's closeActivity call in a Runnable built by the static factory, so
 * closing the activity can be handed anywhere a Runnable is accepted.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

final class XwalkCallbackRunnable implements Runnable {
    private final RichContentXwalkActivity.RichContentResourceClient callback;

    private XwalkCallbackRunnable(RichContentXwalkActivity.RichContentResourceClient callback) {
        this.callback = callback;
    }

    public static Runnable create(RichContentXwalkActivity.RichContentResourceClient callback) {
        return new XwalkCallbackRunnable(callback);
    }

    @Override
    public void run() {
        callback.closeActivity();
    }
}
