package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.follow.FollowCell;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedRelatedVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that appends one cell per user or post. Children are never removed here, so
 * repeated calls keep adding views.
 */
public class GroupItemsView extends LinearLayout {

    private ViewListener eventListener;

    public GroupItemsView(Context context) {
        super(context);
    }

    public GroupItemsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GroupItemsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Adds one follow cell per user in list order, and an empty list adds nothing. Tapping a cell
     * opens that user's profile.
     */
    public void addUserViews(ArrayList<JCUser> users){
        for(int i = 0; i < users.size(); i++) {
            final FollowCell followCell = new FollowCell(getContext(), this);
            followCell.bind(i, users.get(i));
            addView(followCell.getView());
            // This is a final local so the anonymous listener can capture it, and each iteration's
            // handler keeps its own user.
            final JCUser user = users.get(i);
            followCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FriendProfileActivity.openProfile(followCell.getView().getContext(), user);
                }
            });
        }
    }

    /**
     * Set the event listener of the subview of this group card
     *
     * @param eventListener event listener
     */
    public void setEventListener(ViewListener eventListener) {
        this.eventListener = eventListener;
    }

    public void addPostViews(List<FeedPost> posts, JCUser jcUser){
        // At most three posts are shown. A shorter list shows all of its posts.
        for(int i = 0; i < 3 && i < posts.size(); i++) {
            FeedRelatedVideoViewHolder holder = new FeedRelatedVideoViewHolder(getContext(), this);
            final FeedPost post = posts.get(i);
            holder.bind(i, post, jcUser);
            addView(holder.getView());
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after the views were
                    // added still receives the taps. Taps before that are dropped.
                    if (eventListener != null) {
                        eventListener.onViewEvent(2, v, post);
                    }
                }
            });
        }
    }
}
