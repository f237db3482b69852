/*
 * Forwards each heart-button click to VerticalCommentFeedView.toggleLike, passing the FeedPost
 * captured at creation and the clicked view. setUpHeartButton creates a new instance on every
 * bind, so after a bind the button refers to that bind's post rather than an earlier one.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class HeartClickListener implements View.OnClickListener {

  private final VerticalCommentFeedView commentFeedView;
  private final FeedPost feedPost;

  private HeartClickListener(final VerticalCommentFeedView commentFeedView,
                             final FeedPost feedPost) {
    this.commentFeedView = commentFeedView;
    this.feedPost = feedPost;
  }

  public static View.OnClickListener create(final VerticalCommentFeedView feedView,
                                            final FeedPost feedPost) {
    return new HeartClickListener(feedView, feedPost);
  }

  @Override public void onClick(final View v) {
    commentFeedView.toggleLike(feedPost, v);
  }
}
