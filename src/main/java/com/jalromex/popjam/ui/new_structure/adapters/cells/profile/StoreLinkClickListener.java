/*
 * Click listener that forwards thumbnail clicks, on posts that need an update, to its
 * ProfilePostInnerCell, which then opens the app's store listing.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.profile;

import android.view.View;

final class StoreLinkClickListener implements View.OnClickListener {
    private final ProfilePostInnerCell cell;

    private StoreLinkClickListener(final ProfilePostInnerCell cell) {
        this.cell = cell;
    }

    public static View.OnClickListener create(final ProfilePostInnerCell cell) {
        return new StoreLinkClickListener(cell);
    }

    @Override
    public void onClick(final View v) {
        this.cell.openStoreListing(v);
    }
}
