/*
 * Stateless singleton predicate that keeps blacklist entries whose details are set to a feed item.
 * It delegates to BlacklistResponseCallback so the rule is defined in one place.
 */
package com.jalromex.popjam.server.blacklist;

import com.google.common.base.Predicate;
import com.jalromex.jellychat.BlacklistedItem;

final class FeedItemBlacklistPredicate implements Predicate<BlacklistedItem> {

  private final static FeedItemBlacklistPredicate INSTANCE = new FeedItemBlacklistPredicate();

  private FeedItemBlacklistPredicate() {
  }
  
  /**
   * The one shared instance is reused on every call, since the predicate holds no state.
   */
  public static Predicate getInstance() {
    return INSTANCE;
  }
  
  @Override
  public boolean apply(BlacklistedItem blacklistItem) {
    return BlacklistResponseCallback.isFeedItemBlacklisted(blacklistItem);
  }

}
