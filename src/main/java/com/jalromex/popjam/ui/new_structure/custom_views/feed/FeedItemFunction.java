/*
 * Stateless RxJava Func1 shared through a single instance. It casts its input to FeedItem and
 * returns FeedHeaderView.fetchPostingUser for it; any other input type throws ClassCastException.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import com.jalromex.jellychat.FeedItem;

import rx.functions.Func1;

final class FeedItemFunction implements Func1 {
    private static final Func1 INSTANCE = new FeedItemFunction();

    private FeedItemFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feedItem) {
        return FeedHeaderView.fetchPostingUser((FeedItem) feedItem);
    }
}
