package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedUserDetails;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every subscriber; values go to Feed.saveUserStats.
 */
final class FeedUserDetailsReceiver implements Action1<Object> {
    private FeedUserDetailsReceiver() {
    }

    private static final FeedUserDetailsReceiver INSTANCE = new FeedUserDetailsReceiver();

    public static Action1<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Feed.saveUserStats((FeedUserDetails) o);
    }
}
