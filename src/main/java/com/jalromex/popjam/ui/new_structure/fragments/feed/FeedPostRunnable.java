package com.jalromex.popjam.ui.new_structure.fragments.feed;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

/**
 * Wraps one showAdPost call with its arguments fixed, so it can be queued and run later. The
 * controller stays referenced until then.
 */
final class FeedPostRunnable implements Runnable {
    private final FeedController controller;
    private final FeedItemId itemId;
    private final FeedPost post;

    private FeedPostRunnable(FeedController controller, FeedItemId itemId, FeedPost post) {
        this.controller = controller;
        this.itemId = itemId;
        this.post = post;
    }

    public static Runnable create(FeedController controller, FeedItemId itemId, FeedPost post) {
        return new FeedPostRunnable(controller, itemId, post);
    }

    @Override
    public void run() {
        controller.showAdPost(itemId, post);
    }
}
