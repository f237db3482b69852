package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerGridAdapter;

/**
 * Sticker grid callback for the video comments activity. The chosen sticker goes straight to
 * onCommentCellSelected there with no checks here.
 */
final class VideoStickerSelectedListener implements StickerGridAdapter.OnStickerSelectedListener {
    private final FeedItemVideoCommentsActivity activity;

    private VideoStickerSelectedListener(FeedItemVideoCommentsActivity activity) {
        this.activity = activity;
    }

    public static StickerGridAdapter.OnStickerSelectedListener create(FeedItemVideoCommentsActivity activity) {
        return new VideoStickerSelectedListener(activity);
    }

    @Override
    public void onStickerSelected(AvatarItem sticker) {
        activity.onCommentCellSelected(sticker);
    }

}
