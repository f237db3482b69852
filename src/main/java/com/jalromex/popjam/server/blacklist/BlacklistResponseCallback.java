/*
 * Handles the server's blacklist reply by extracting the ids of blacklisted feed items and
 * dropping them from both the regular feed requests and the featured feed. The two singleton
 * helpers call back into the static methods here: one keeps entries whose details name a feed
 * item, and the other extracts that item's id.
 */
package com.jalromex.popjam.server.blacklist;

import android.content.Context;

import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.jalromex.jellychat.BlacklistedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetBlacklistResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;

import app.logging.AppLogger;

class BlacklistResponseCallback extends RequestCallback {

	private BlackListCheckReceiver receiver;
	private Context context;

	BlacklistResponseCallback(BlackListCheckReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
		
	@Override
	public void onSuccess(final Object result) {
	  handleBlacklistResponse((GetBlacklistResponse)result);
	}

  public void handleBlacklistResponse(final GetBlacklistResponse aGetBlacklistResponse) {
    AppLogger.log("BlackListCheckReceiver onSuccess!");
    // The order of steps matters: the feed-item test runs before getFeedItem is read, because
    // details of another kind have no feed item to unwrap. Null ids are removed before the list is
    // built, because ImmutableList rejects nulls.
    ImmutableList<FeedItemId> blackListedItems = FluentIterable.from(aGetBlacklistResponse.getBlacklistedItems())
        .filter(FeedItemBlacklistPredicate.getInstance())
        .filter(Predicates.notNull())
        .transform(FeedItemIdFunction.getInstance())
        .filter(Predicates.notNull())
        .toList();
    // The same list goes to both feeds, and an empty blacklist still makes both calls.
    JCApp.getFeedRequests(context).dropItems(blackListedItems);
    JCApp.getFeaturedFeed(context).dropItems(blackListedItems);
    AppLogger.log("BlackListCheckReceiver complete!");
  }

  static boolean isFeedItemBlacklisted(BlacklistedItem blacklistItem) {
    return blacklistItem.getDetails().isSetFeedItem();
  }
  
  static FeedItemId getFeedItemIdOf(BlacklistedItem blacklistItem) {
    return blacklistItem.getDetails().getFeedItem().getFeedItemId();
  }

	
}
