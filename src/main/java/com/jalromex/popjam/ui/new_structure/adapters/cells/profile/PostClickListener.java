/*
 * Click listener that forwards each click on a profile post thumbnail to its ProfilePostInnerCell.
 * The cell's handlePress then either reports a selection event or opens the post's comments.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.profile;

import android.view.View;

final class PostClickListener implements View.OnClickListener {
    private final ProfilePostInnerCell cell;

    private PostClickListener(final ProfilePostInnerCell cell) {
        this.cell = cell;
    }

    public static View.OnClickListener create(final ProfilePostInnerCell cell) {
        return new PostClickListener(cell);
    }

    @Override
    public void onClick(final View v) {
        this.cell.handlePress(v);
    }
}
