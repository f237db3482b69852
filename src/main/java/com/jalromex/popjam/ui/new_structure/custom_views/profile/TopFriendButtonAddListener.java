package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.view.View;

/**
 * Forwards clicks to onAddClick of the captured button view. The constructor is private, so
 * instances come only from create.
 */
final class TopFriendButtonAddListener implements View.OnClickListener {
    private final TopFriendButtonView buttonView;

    private TopFriendButtonAddListener(TopFriendButtonView buttonView) {
        this.buttonView = buttonView;
    }

    public static View.OnClickListener create(TopFriendButtonView buttonView) {
        return new TopFriendButtonAddListener(buttonView);
    }

    @Override
    public void onClick(final View v) {
        buttonView.onAddClick(v);
    }
}
