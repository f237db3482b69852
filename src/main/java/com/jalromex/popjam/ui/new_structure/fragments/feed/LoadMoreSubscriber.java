/*
 * Handles one page from the feed service's loadMore. An empty page sets noMorePosts so scrolling
 * stops asking for more. Otherwise, cached ads are looked up using the display dates of the page's
 * last post and of the list's current last item. They are mixed with the page's posts, which lose
 * any rich content, sorted newest first and appended to the fragment's list. onCompleted stops the
 * swipe spinner and hides the progress bar.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.utils.ads.FeedPostAdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class LoadMoreSubscriber extends CallbackSubscriber<List<FeedPost>> {
	final AbstractFeedFragment fragment;

	LoadMoreSubscriber(AbstractFeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override public void onValue(List<FeedPost> posts) {
		if (posts.size() == 0) {
			fragment.noMorePosts = true;
		} else {
			fragment.noMorePosts = false;

			ArrayList<FeedPost> items = new ArrayList<>();

			if (posts.size() > 0) {
				// get last displayDate from "posts" response array
				long start_time = (posts.get(posts.size() - 1)).getDisplayDate();

				// get last displayDate from "adapter" array
				FeedPost lastFeedItem = fragment.adapter.getItem(fragment.adapter.getCount() - 1);
				long end_time = (lastFeedItem).getDisplayDate();

				ArrayList<FeedPostAdData> ads = fragment.getAdsBetween(start_time, end_time);

				if (ads.size() > 0) {
					for (int i = 0; i < ads.size(); i++) {
						FeedPost adPost = ads.get(i).getFeedPost();
						adPost.setIsAd(true);
						adPost.setFeedItemDate(ads.get(i).getTimestamp());
						items.add(adPost);
					}
				}
			}

			for (FeedPost feedPost : posts) {
				// Rich content is filtered only from the fetched posts; cached ads are kept
				// whatever they hold.
				if(!feedPost.isRichContent()) items.add(feedPost);
			}

			//sort descending
			Collections.sort(items, (lhs, rhs) -> compare(lhs, rhs));

			fragment.appendPosts(items);
		}
	}

	/**
	 * Newest first: for dates 100 and 300, compare(post100, post300) compares 300 with 100 and
	 * returns a positive value, so the post dated 300 sorts first.
	 */
	static int compare(FeedPost lhs, FeedPost rhs) {
		return new Date(rhs.getDisplayDate()).compareTo(new Date(lhs.getDisplayDate()));
	}

	@Override public void onCompleted() {
		super.onCompleted();
		fragment.refreshLayout.setRefreshing(false);
		fragment.setLoadingVisible(false);
	}
}
