/*
 * Runnable that, when run, shows the blocked popup by calling the comments activity's static
 * showBlockedPopup with the context captured by create.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.Context;

final class BlockedPopupRunnable implements Runnable {
    private final Context context;

    private BlockedPopupRunnable(Context context) {
        this.context = context;
    }

    public static Runnable create(Context context) {
        return new BlockedPopupRunnable(context);
    }

    @Override
    public void run() {
        // The context is held from creation until run, so it must still be usable when this runs.
        FeedItemCommentsActivity.showBlockedPopup(context);
    }

}
