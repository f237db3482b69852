/*
 * Rx function that wraps a pending feed-response future in an Observable. With RxJava's
 * Observable.from(Future), subscribing blocks the subscribing thread until the future completes,
 * then emits its value once or passes the failure to onError.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetFeedResponse;

import rx.Observable;
import rx.functions.Func1;

final class FutureToObservable implements Func1<ListenableFuture<GetFeedResponse>, Observable<GetFeedResponse>> {
    private FutureToObservable() {
    }

    private static final FutureToObservable INSTANCE = new FutureToObservable();

    public static Func1<ListenableFuture<GetFeedResponse>, Observable<GetFeedResponse>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<GetFeedResponse> call(ListenableFuture<GetFeedResponse> feedResponse) {
        return Observable.from(feedResponse);
    }
}
