/*
 * Passes a BooleanListener result to VerticalCommentFeedView.tryReJam for one FeedPost.
 * setUpReJamButton wraps this listener in an OpeningHoursClickListener on the rejam button. The
 * boolean becomes tryReJam's confirmed flag, and tryReJam does nothing when that flag is false.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class ReJamConfirmListener implements BooleanListener {

  private final VerticalCommentFeedView commentFeedView;
  private final FeedPost feedPost;

  private ReJamConfirmListener(final VerticalCommentFeedView commentFeedView,
                               final FeedPost feedPost) {
    this.commentFeedView = commentFeedView;
    this.feedPost = feedPost;
  }

  public static BooleanListener create(final VerticalCommentFeedView commentFeedView,
                                       final FeedPost feedPost) {
    return new ReJamConfirmListener(commentFeedView, feedPost);
  }

  @Override public void onBoolean(final boolean selected) {
    commentFeedView.tryReJam(feedPost, selected);
  }
}
