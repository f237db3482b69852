/*
 * Adapts the BooleanListener callback to the video comments activity. Each onBoolean value goes
 * unchanged to toggleStickerKeyboard, which alone decides what the flag does.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

/**
 * Same forwarding as ToggleStickerKeyboardListener, but bound to the video comments activity
 * instead.
 */
final class EmoticonClickListener implements BooleanListener {
    private final FeedItemVideoCommentsActivity activity;

    private EmoticonClickListener(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on each call; the constructor is private.
     */
    public static BooleanListener create(FeedItemVideoCommentsActivity activity) {
        return new EmoticonClickListener(activity);
    }

    @Override
    public void onBoolean(boolean selected) {
        activity.toggleStickerKeyboard(selected);
    }

}
