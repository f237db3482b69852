/*
 * Forwards each click, with the clicked view, to the LinkCopiedActivity's onBackClick; the private
 * constructor leaves create as the only way to build one.
 */
package com.jalromex.popjam.ui.find_user;

import android.view.View;

final class LinkCopiedClickListener implements View.OnClickListener {
    private final LinkCopiedActivity activity;

    private LinkCopiedClickListener(final LinkCopiedActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final LinkCopiedActivity activity) {
        return new LinkCopiedClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        activity.onBackClick(view);
    }
}
