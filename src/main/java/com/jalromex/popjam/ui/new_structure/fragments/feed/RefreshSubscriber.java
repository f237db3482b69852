/*
 * Handles the result of a feed refresh. A non-empty list replaces the whole feed after cached ads
 * are merged in. Those ads are dated from the last returned post's display date up to now, and
 * each is tagged with its timestamp and cache entry. Everything is sorted newest first, then a
 * fresh ad is requested if allowed. An empty result leaves the list and noMorePosts unchanged.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.utils.ads.FeedPostAdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class RefreshSubscriber extends CallbackSubscriber<List<FeedPost>> {
	final AbstractFeedFragment fragment;

	RefreshSubscriber(AbstractFeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override public void onCompleted() {
		fragment.refreshLayout.setRefreshing(false);
		fragment.setLoadingVisible(false);
        if (fragment.commentsManager.isPresent()) fragment.commentsManager.get().saveState();
		super.onCompleted();
	}

	@Override public void onValue(List<FeedPost> posts) {
		if (posts.size() > 0) {
			fragment.noMorePosts = false;

			long start_time = (posts.get(posts.size() - 1)).getDisplayDate();
			long end_time = System.currentTimeMillis();
			ArrayList<FeedPostAdData> ads = fragment.getAdsBetween(start_time, end_time);

			ArrayList<FeedPost> items = new ArrayList<FeedPost>();
			//add the ads in reverse order
			if (ads.size() > 0) {
				// Collections.sort is stable, so this reverse order only decides where ads with
				// equal display dates end up.
				for (int i = ads.size() - 1; i >= 0; i--) {
					FeedPost adPost = ads.get(i).getFeedPost();
					adPost.setIsAd(true);
					adPost.setFeedItemDate(ads.get(i).getTimestamp());
					adPost.setCachedAdData(ads.get(i));
					items.add(adPost);
				}
			}

			items.addAll(posts);
			//sort descending
			Collections.sort(items, (lhs, rhs) -> compare(lhs, rhs));

			// Replacing happens before maybeShowAd, so isAdAllowed checks the adapter with the
			// merged ads already in it.
			fragment.replacePosts(items);
			fragment.setLoadingVisible(false);
			fragment.maybeShowAd();
		}
	}

	static int compare(FeedPost lhs, FeedPost rhs) {
		return new Date(rhs.getDisplayDate()).compareTo(new Date(lhs.getDisplayDate()));
	}
}
