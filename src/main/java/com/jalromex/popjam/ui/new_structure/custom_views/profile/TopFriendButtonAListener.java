package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards clicks to onDeleteClick of the captured button view. The constructor is private, so
 * instances come only from create.
 */
final class TopFriendButtonAListener implements View.OnClickListener {
    private final TopFriendButtonView buttonView;

    private TopFriendButtonAListener(TopFriendButtonView buttonView) {
        this.buttonView = buttonView;
    }

    public static View.OnClickListener create(TopFriendButtonView buttonView) {
        return new TopFriendButtonAListener(buttonView);
    }

    @Override
    public void onClick(final View v) {
        buttonView.onDeleteClick(v);
    }
}
