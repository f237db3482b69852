/*
 * Stateless singleton function that maps a blacklist entry to its feed item id through
 * BlacklistResponseCallback. In the blacklist chain it runs after FeedItemBlacklistPredicate,
 * because only entries holding a feed item can be unwrapped.
 */
package com.jalromex.popjam.server.blacklist;

import com.google.common.base.Function;
import com.jalromex.jellychat.BlacklistedItem;
import com.jalromex.jellychat.FeedItemId;

final class FeedItemIdFunction implements Function<BlacklistedItem, FeedItemId> {

  private static final FeedItemIdFunction INSTANCE = new FeedItemIdFunction();
  
  private FeedItemIdFunction() {
  }
  
  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public FeedItemId apply(BlacklistedItem blacklistItem) {
    // Returns whatever id the feed item carries, including null, which the chain then filters out.
    return BlacklistResponseCallback.getFeedItemIdOf(blacklistItem);
  }
    
}
