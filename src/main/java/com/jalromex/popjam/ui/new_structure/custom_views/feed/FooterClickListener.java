/*
 * Binds one FeedPost to a FeedCommentFooterView, so that a click calls the footer's onPlayClicked
 * with that post and the clicked view. The post is captured when the listener is created, so a
 * footer that shows a different post needs a new listener.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

final class FooterClickListener implements View.OnClickListener {

  private final FeedCommentFooterView footerView;
  private final FeedPost feedPost;

  private FooterClickListener(final FeedCommentFooterView footerView, final FeedPost feedPost) {
    this.footerView = footerView;
    this.feedPost = feedPost;
  }

  public static View.OnClickListener create(final FeedCommentFooterView footerView,
                                            final FeedPost feedPost) {
    return new FooterClickListener(footerView, feedPost);
  }

  @Override public void onClick(final View v) {
    footerView.onPlayClicked(feedPost, v);
  }
}
