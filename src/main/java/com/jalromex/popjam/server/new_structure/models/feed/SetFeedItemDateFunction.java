/*
 * A Function built around a fixed date: applied to a GetFeedItemResponse, it passes the date and
 * the response to FeedPost.setDateOnResponse and returns the result. Unlike the singleton
 * functions, each call to of creates a new instance.
 */
package com.jalromex.popjam.server.new_structure.models.feed;

import com.google.common.base.Function;
import com.jalromex.jellychat.GetFeedItemResponse;

final class SetFeedItemDateFunction implements Function {
    private final long date;
    private SetFeedItemDateFunction(final long date) {
        this.date = date;
    }

    public static Function of(long date) {
        return new SetFeedItemDateFunction(date);
    }

    @Override
    public Object apply(Object input) {
        return FeedPost.setDateOnResponse(date, (GetFeedItemResponse) input);
    }
}
