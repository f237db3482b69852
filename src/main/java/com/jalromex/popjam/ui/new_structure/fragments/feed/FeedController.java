/*
 * Receives the post that an ad refers to, or its original when that post is a rejam, and turns it
 * into an ad post in the fragment's list. AbstractFeedFragment.handleAdAction builds it with the
 * action id and data parsed from the ad's custom JSON. onSuccess passes the post to handlePost,
 * which reads the same future again for the FeedItem, sets up the ad payload, stores the ad in the
 * app's ad cache and, on the UI thread, replaces the plain post with the ad.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import android.app.Activity;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;

import java.util.concurrent.ExecutionException;

import tv.superawesome.lib.samodelspace.saad.SAAd;

class FeedController extends RequestCallback {
	final AbstractFeedFragment fragment;
	/**
	 * The future whose result arrives in onSuccess; handlePost calls get() on it again to reach
	 * the FeedItem.
	 */
	final ListenableFuture future;
	final int actionId;
	final JsonObject actionData;
	final SAAd ad;
	final Activity activity;
	final JsonObject customAction;
	final FeedItemId feedItemId;

	FeedController(AbstractFeedFragment feedFragment, ListenableFuture future, int actionId, JsonObject actionData, SAAd ad, Activity activity, JsonObject customAction, FeedItemId feedItemId) {
		this.fragment = feedFragment;
		this.future = future;
		this.actionId = actionId;
		this.actionData = actionData;
		this.ad = ad;
		this.activity = activity;
		this.customAction = customAction;
		this.feedItemId = feedItemId;
	}

	@Override public void onSuccess(Object item) {
		handlePost((FeedPost) item);
	}

	public void handlePost(FeedPost item) {
		FeedItem feedItem = null;
		try {
			// The future has already completed when onSuccess runs, so get() does not block. On
			// failure feedItem stays null and is passed to addAd as null.
			FeedPost feedPost = (FeedPost) future.get();
			feedItem = feedPost.getFeedItem().get();
		} catch (InterruptedException e) {
			e.printStackTrace();
			feedItem = null;
		} catch (ExecutionException e) {
			e.printStackTrace();
			feedItem = null;
		}

		item.setIsAd(true);
		// Only a successful payload setup dates the post to now, caches it and shows it; otherwise
		// the ad is dropped.
		if (item.setUpAdPayload(actionId, actionData, ad.g, ad.e, ad.r.a)) {

			item.setFeedItemDate(System.currentTimeMillis());
			item.getAdPayload().setUpCustomUrls();

			if (activity != null) {
				// The cache entry is kept on the post, and later refreshes merge cached ads back
				// into the list.
				item.setCachedAdData(JCApp.getFeedPostAdCache(activity).addAd(activity, feedItem, item, customAction, ad.g, ad.e, ad.r.a));
				activity.runOnUiThread(() -> showAdPost(feedItemId, item));
			}
		}
	}

	final void showAdPost(FeedItemId feedItemId, FeedPost item) {
		// Removal comes first so insertFeedPost can place the ad at index 1 without the plain copy
		// still in the list.
		fragment.onFeedItemHandled(feedItemId);
		fragment.insertFeedPost(item);

	}
}
