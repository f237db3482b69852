/*
 * Boolean listener that forwards each value to toggleStickerKeyboard on the comments activity
 * given to create.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class ToggleStickerKeyboardListener implements BooleanListener {
    private final FeedItemCommentsActivity activity;

    private ToggleStickerKeyboardListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static BooleanListener create(FeedItemCommentsActivity activity) {
        return new ToggleStickerKeyboardListener(activity);
    }

    @Override
    public void onBoolean(boolean selected) {
        // The selected flag is passed on unchanged; true and false both reach the activity.
        activity.toggleStickerKeyboard(selected);
    }

}
