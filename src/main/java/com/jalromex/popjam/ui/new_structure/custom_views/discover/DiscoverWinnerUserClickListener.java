/*
 * Binds a winner view to a user. A click passes the user and the clicked view to that view's
 * onUserClicked.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.view.View;

import com.jalromex.popjam.server.contact_book.JCUser;

final class DiscoverWinnerUserClickListener implements View.OnClickListener {


    private final DiscoverWinnerView view;
    private final JCUser user;

    private DiscoverWinnerUserClickListener(DiscoverWinnerView view, JCUser user) {
        this.view = view;
        this.user = user;
    }


    /**
     * Static factory that builds a new listener for the given view and user on each call.
     */
    public static View.OnClickListener create(DiscoverWinnerView view, JCUser user) {
        return new DiscoverWinnerUserClickListener(view, user);
    }


    @Override
    public void onClick(View view) {
        this.view.onUserClicked(this.user, view);
    }
}
