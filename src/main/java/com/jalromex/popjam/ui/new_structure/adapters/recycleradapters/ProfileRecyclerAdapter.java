/*
 * Lists a user's feed posts, one ProfilePostInnerCell per row. Rows are built with the listener
 * given at construction and are bound from the posts list. addPosts grows that list without
 * duplicates, and getPosts exposes it directly.
 */
package com.jalromex.popjam.ui.new_structure.adapters.recycleradapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostInnerCell;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProfileRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FeedPost> posts = new ArrayList<>();
    private final Random random = new Random();
    private int position = 0;
    private final JCUser user;

    private Context context;
    private ViewListener eventListener;

    private enum ViewType {
        HEADER, NORMAL
    }

    public static class ProfilePostViewHolder extends RecyclerView.ViewHolder {

        /**
         * The cell is the row's root view itself, so the item view must be a ProfilePostInnerCell.
         */
        public final ProfilePostInnerCell cell;

        public ProfilePostViewHolder(final View rootView) {
            super(rootView);
            this.cell = (ProfilePostInnerCell) rootView;
        }
    }

    /**
     * With this constructor the cells receive a null event listener.
     */
    public ProfileRecyclerAdapter(Context context, JCUser user) {
        this.context = context;
        this.user = user;
    }

    public ProfileRecyclerAdapter(Context context, JCUser user, ViewListener listener) {
        this.context = context;
        this.user = user;
        eventListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ProfilePostInnerCell cell = new ProfilePostInnerCell(context);
        cell.setEventListener(eventListener);
        return new ProfilePostViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ProfilePostViewHolder holder = (ProfilePostViewHolder) v;
        holder.cell.bindPost(posts.get(position));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * A post is skipped when the list already holds an equal one by equals. This also drops
     * repeats within the incoming list, because the earlier copy has been added by then. Each call
     * redraws the whole list, even when nothing was added.
     */
    public void addPosts(List<FeedPost> posts) {
        for (FeedPost post : posts) {
            if (!this.posts.contains(post)) {
                this.posts.add(post);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the live list, so changes the caller makes reach the adapter without a notify.
     */
    public List<FeedPost> getPosts() {
        return posts;
    }
}
