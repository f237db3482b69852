/*
 * Dialog click listener for confirming a report. It forwards the Optional captured at creation,
 * the dialog, and the button index from the callback to the header's onReportConfirmed.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.DialogInterface;

import com.google.common.base.Optional;

final class FeedHeaderReportConfirmListener implements DialogInterface.OnClickListener {
    private final FeedHeaderView headerView;
    private final Optional optional;

    private FeedHeaderReportConfirmListener(FeedHeaderView headerView, Optional optional) {
        this.headerView = headerView;
        this.optional = optional;
    }

    /**
     * The Optional is raw-typed and stored as given. Its contents are interpreted only by
     * onReportConfirmed.
     */
    public static DialogInterface.OnClickListener create(FeedHeaderView headerView,
                                                         Optional optional) {
        return new FeedHeaderReportConfirmListener(headerView, optional);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        headerView.onReportConfirmed(optional, dialogInterface, i);
    }
}
