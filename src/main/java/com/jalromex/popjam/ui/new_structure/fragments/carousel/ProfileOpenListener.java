/*
 * Click listener bound to one user and the UserChannelsFragment showing it. A click forwards that
 * user and the clicked view to the fragment's openProfile, which opens FriendProfileActivity for
 * the user.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;

final class ProfileOpenListener implements View.OnClickListener {
    private final UserChannelsFragment fragment;
    private final JCUser user;

    private ProfileOpenListener(final UserChannelsFragment fragment, final JCUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    public static View.OnClickListener create(final UserChannelsFragment fragment, final JCUser user) {
        return new ProfileOpenListener(fragment, user);
    }

    @Override
    public void onClick(final View view) {
        fragment.openProfile(user, view);
    }
}
