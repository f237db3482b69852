/*
 * Click listener tied to one winner user and its YesterdaysWinnerFragment. Tapping the avatar
 * hands that user and the view to the fragment's openProfile, which starts FriendProfileActivity
 * for the user. Instances are built only through create.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;

final class WinnerAvatarClickListener implements View.OnClickListener {
    private final YesterdaysWinnerFragment fragment;
    private final JCUser user;

    private WinnerAvatarClickListener(final YesterdaysWinnerFragment fragment, final JCUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    public static View.OnClickListener create(final YesterdaysWinnerFragment fragment, final JCUser user) {
        return new WinnerAvatarClickListener(fragment, user);
    }

    @Override
    public void onClick(final View view) {
        fragment.openProfile(user, view);
    }
}
