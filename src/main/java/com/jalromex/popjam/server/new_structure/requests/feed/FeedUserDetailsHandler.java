package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedUserDetails;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every subscriber; values go to Feed.saveUser.
 */
final class FeedUserDetailsHandler implements Action1<Object> {
    private FeedUserDetailsHandler() {
    }

    private static final FeedUserDetailsHandler INSTANCE = new FeedUserDetailsHandler();

    public static Action1<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Feed.saveUser((FeedUserDetails) o);
    }
}
