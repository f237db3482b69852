/*
 * Dialog click listener for share options. It fixes an Optional and a boolean at creation and
 * forwards them, together with the dialog and the clicked index, to the header's
 * onShareOptionSelected.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.DialogInterface;

import com.google.common.base.Optional;

final class FeedHeaderShareOptionListener implements DialogInterface.OnClickListener {
    private final FeedHeaderView headerView;
    private final Optional optional;
    private final boolean flag;

    private FeedHeaderShareOptionListener(FeedHeaderView headerView, Optional optional,
                                             boolean flag) {
        this.headerView = headerView;
        this.optional = optional;
        this.flag = flag;
    }

    /**
     * Both captured values are final. A dialog shown with different values needs its own listener
     * from this factory.
     */
    public static DialogInterface.OnClickListener create(FeedHeaderView headerView,
                                                         Optional optional, boolean flag) {
        return new FeedHeaderShareOptionListener(headerView, optional, flag);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The index i is passed through as received from the dialog, so its meaning is decided by
        // onShareOptionSelected.
        headerView.onShareOptionSelected(optional, flag, dialogInterface, i);
    }
}
