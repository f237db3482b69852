/*
 * Click listener that captures one user. A tap passes that user and the tapped view to
 * onUserClicked on the video player footer.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;

final class FeedVideoFooterClickListener implements View.OnClickListener {
    private final FeedVideoPlayerFooterView view;
    private final JCUser user;

    private FeedVideoFooterClickListener(FeedVideoPlayerFooterView view, JCUser user) {
        this.view = view;
        this.user = user;
    }

    /**
     * The user is fixed at creation, so a footer that shows another user needs a new listener from
     * this factory.
     */
    public static View.OnClickListener create(FeedVideoPlayerFooterView view, JCUser user) {
        return new FeedVideoFooterClickListener(view, user);
    }

    @Override
    public void onClick(View v) {
        view.onUserClicked(user, v);
    }
}
