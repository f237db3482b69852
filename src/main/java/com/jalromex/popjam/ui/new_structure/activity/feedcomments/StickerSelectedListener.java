package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerGridAdapter;

/**
 * Sticker grid callback that hands the chosen sticker straight to onReplyCellClicked on the
 * comments activity, without checks of its own.
 */
final class StickerSelectedListener implements StickerGridAdapter.OnStickerSelectedListener {
    private final FeedItemCommentsActivity activity;

    private StickerSelectedListener(FeedItemCommentsActivity activity) {
        this.activity = activity;
    }

    public static StickerGridAdapter.OnStickerSelectedListener create(FeedItemCommentsActivity activity) {
        return new StickerSelectedListener(activity);
    }

    @Override
    public void onStickerSelected(AvatarItem sticker) {
        activity.onReplyCellClicked(sticker);
    }

}
