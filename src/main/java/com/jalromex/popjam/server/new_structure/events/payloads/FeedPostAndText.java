/*
 * Pairs a feed post with a text string. Both are set once in the constructor and only read
 * afterwards, and neither is checked for null.
 */
package com.jalromex.popjam.server.new_structure.events.payloads;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

public class FeedPostAndText {
    private final FeedPost feedPost;
    private final String text;

    public FeedPostAndText(final FeedPost feedPost, final String text) {
        this.feedPost = feedPost;
        this.text = text;
    }

    public FeedPost getFeedPost() {
        return feedPost;
    }

    public String getText() {
        return text;
    }
}
