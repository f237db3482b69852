/*
 * Turns a list of feed items into an Observable that emits each item in list order and then
 * completes, so a flatMap step can unroll a list into single items. An empty list completes at
 * once.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.FeedItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class FeedItemListToObservable implements Func1<List<FeedItem>, Observable<FeedItem>> {
    private FeedItemListToObservable() {
    }

    private static final FeedItemListToObservable INSTANCE = new FeedItemListToObservable();

    public static Func1<List<FeedItem>, Observable<FeedItem>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<FeedItem> call(List<FeedItem> feedItems) {
        return Observable.from(feedItems);
    }
}
