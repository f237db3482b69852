/*
 * Stateless RxJava Func1 shared through a single instance. It casts its input to a Guava
 * ListenableFuture and returns FeedHeaderView.wrapFuture of it, so any other input type fails with
 * ClassCastException.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import rx.functions.Func1;

final class FeedFutureFunction implements Func1 {
    private static final Func1 INSTANCE = new FeedFutureFunction();

    private FeedFutureFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object future) {
        return FeedHeaderView.wrapFuture((com.google.common.util.concurrent.ListenableFuture) future);
    }
}
