/*
 * Rx function built per response by create, so the captured response travels with every value of
 * one stream. Each incoming value must itself be a GetFeedResponse, or the cast throws
 * ClassCastException.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.jalromex.jellychat.GetFeedResponse;

import rx.functions.Func1;

/**
 * Holds one response and pairs it with each incoming value in Feed.userDetailsOf.
 */
final class ResponseFeedFunction implements Func1<Object, Object> {
    private final GetFeedResponse response;

    private ResponseFeedFunction(GetFeedResponse response) {
        this.response = response;
    }

    public static Func1<Object, Object> create(GetFeedResponse response) {
        return new ResponseFeedFunction(response);
    }

    @Override
    public Object call(Object o) {
        return Feed.userDetailsOf(response, (GetFeedResponse) o);
    }
}
