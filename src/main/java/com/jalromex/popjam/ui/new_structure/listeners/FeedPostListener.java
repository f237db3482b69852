/*
 * Callback that passes a single FeedPost model to the implementer.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

public interface FeedPostListener {

	void onFeedPost(FeedPost post);
}
