/*
 * Extends BaseArrayAdapter, handing the posts list straight to its constructor; the only behaviour
 * added is the choice of cell in createCell.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostCell;

import java.util.List;

/**
 * Posts shown as a grid of tiles, the same tiles as a profile's posts.
 */
public final class FeedPostGridAdapter extends BaseArrayAdapter<FeedPost> {

    public FeedPostGridAdapter(final Context context, final List<FeedPost> objects) {
        super(context, objects);
    }

    @Override
    protected BaseCell<FeedPost> createCell(final int position, final ViewGroup parent) {
        // The position is not used, so every post gets a ProfilePostCell built with the adapter's
        // context and the given parent.
        return new ProfilePostCell(getContext(), parent);
    }
}
