/*
 * View holder for a horizontal strip of trending videos. Construction sets up the RecyclerView
 * once. Each bind builds a fresh VideoAdapter from the post's trending videos, and recycling
 * detaches it so the next bind starts empty.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.new_structure.adapters.VideoAdapter;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.superawesome.popjamapac.R;

public final class FeedTrendingVideosViewHolder extends BaseViewHolder<FeedPost> {


    private RecyclerView recyclerView;

    public FeedTrendingVideosViewHolder(Context context, int layoutId, ViewGroup parent, AbsListView container) {
        super(context, layoutId, parent, container);
        setupRecyclerView();
    }

    /**
     * Horizontal, not reversed. setHasFixedSize tells the RecyclerView that adapter content
     * changes will not change its own size.
     */
    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.rcTrendingVideos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
    }


    @Override
    public void onRecycle() {
        // Dropping the adapter and removing the child views prevents the previous post's videos
        // from showing in a reused holder.
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    @Override
    public void bind(int position, FeedPost data) {
        // A new adapter is created on every bind; no adapter is reused between posts.
        VideoAdapter adapter = new VideoAdapter();
        adapter.addVideos(data.getTrendingVideos());
        recyclerView.setAdapter(adapter);
    }
}
