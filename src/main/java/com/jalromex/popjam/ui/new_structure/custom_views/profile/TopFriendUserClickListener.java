package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;

/**
 * The user is fixed when the listener is created. Each click passes that user and the clicked view
 * to TopFriendButtonView.onBffClick.
 */
final class TopFriendUserClickListener implements View.OnClickListener {

    private final TopFriendButtonView buttonView;
    private final JCUser user;

    private TopFriendUserClickListener(TopFriendButtonView buttonView, JCUser user) {
        this.buttonView = buttonView;
        this.user = user;
    }

    public static View.OnClickListener create(TopFriendButtonView buttonView, JCUser user) {
        return new TopFriendUserClickListener(buttonView, user);
    }

    @Override
    public void onClick(final View v) {
        buttonView.onBffClick(user, v);
    }
}
