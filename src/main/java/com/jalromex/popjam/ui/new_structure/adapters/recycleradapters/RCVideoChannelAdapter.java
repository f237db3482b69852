/*
 * Shows feed posts as video rows, building a VideoPostCell for each holder and binding it with the
 * row position and the post. addPosts appends in order, with no duplicate check, and redraws all
 * rows.
 */
package com.jalromex.popjam.ui.new_structure.adapters.recycleradapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.VideoPostCell;

import java.util.ArrayList;
import java.util.List;

public class RCVideoChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FeedPost> posts = new ArrayList<>();
    private Context context;

    private enum ViewType {
        HEADER, NORMAL
    }

    public static class VideoChannelViewHolder extends RecyclerView.ViewHolder {

        public final VideoPostCell cell;

        public VideoChannelViewHolder(final VideoPostCell rootView) {
            // The item view is the cell's own view from getView, and the cell object is kept so it
            // can be bound later.
            super(rootView.getView());
            this.cell = rootView;
        }
    }

    public RCVideoChannelAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cast to JCActivity, so this adapter must be built with a JCActivity, or
        // creating a row throws ClassCastException.
        VideoPostCell cell = new VideoPostCell(
            ((JCActivity) context), parent, null, null);
        return new VideoChannelViewHolder(cell);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoChannelViewHolder viewHolder = (VideoChannelViewHolder) holder;
        viewHolder.cell.bindPost(position, posts.get(position));

    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public void addPosts(List<FeedPost> posts) {
        this.posts.addAll(posts);

        notifyDataSetChanged();

    }

    /**
     * Returns the live list that backs the adapter.
     */
    public List<FeedPost> getPosts() {
        return posts;
    }

}
