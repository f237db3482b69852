/*
 * Lists feed posts through BaseListAdapter, which asks createCell for a ProfilePostCell at each
 * position; every cell is built the same way, from the context and parent view only.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.apputils.adapters.BaseListAdapter;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostCell;

import java.util.List;

public final class ProfilePostAdapter extends BaseListAdapter<FeedPost> {

    public ProfilePostAdapter(Context context, List<FeedPost> items) {
        super(context, items);
    }

    @Override
    protected BaseCell<FeedPost> createCell(int position, ViewGroup parent) {
        return new ProfilePostCell(getContext(), parent);
    }
}
