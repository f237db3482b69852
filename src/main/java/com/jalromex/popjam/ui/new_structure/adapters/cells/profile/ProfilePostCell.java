/*
 * List row holder that wraps the single ProfilePostInnerCell in the list_profile layout and hands
 * it each FeedPost. The holder keeps the event listener and passes it on during bind, so a
 * listener set with setEventListener reaches the cell only at the next bind. onRecycle resets the
 * inner cell, so a reused row keeps nothing from its previous post.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.profile;

import android.content.Context;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.superawesome.popjamapac.R;

public final class ProfilePostCell extends BaseViewHolder<FeedPost> {

    private final ProfilePostInnerCell  innerCell;
    private       ViewListener          eventListener;

    public ProfilePostCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_profile, parent);
        this.innerCell = (ProfilePostInnerCell) findView(R.id.innercell1);
        // Fails at construction with a NullPointerException when the layout lacks the inner cell,
        // instead of failing later in bind or onRecycle.
        Preconditions.checkNotNull(innerCell);
    }

    @Override
    public void onRecycle() {
        this.innerCell.reset();
    }

    @Override
    public void bind(int index, FeedPost model) {
        this.innerCell.bindPost(model);
        this.innerCell.setEventListener(eventListener);
    }

    public void setEventListener(ViewListener eventListener) {
        this.eventListener = eventListener;
    }
}
