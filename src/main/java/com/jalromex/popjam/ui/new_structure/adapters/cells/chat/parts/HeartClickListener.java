/*
 * Forwards a click on the heart container to HeartButtonCell.onHeartClicked with the feed item id
 * captured when the listener was created.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.view.View;

import com.jalromex.jellychat.FeedItemId;

final class HeartClickListener implements View.OnClickListener {

    private final HeartButtonCell cell;
    private final FeedItemId feedItemId;

    private HeartClickListener(HeartButtonCell cell, FeedItemId feedItemId) {
        this.cell = cell;
        this.feedItemId = feedItemId;
    }

    /**
     * Each bind makes a new listener, so each carries the feed item id of the message bound at
     * that time.
     */
    public static View.OnClickListener create(HeartButtonCell cell, FeedItemId feedItemId) {
        return new HeartClickListener(cell, feedItemId);
    }

    @Override
    public void onClick(View view) {
        cell.onHeartClicked(feedItemId, view);
    }
}
