/*
 * Standard feed post row with multi-item paging enabled. For posts not awaiting moderation, it
 * wires the comment button to the comments screen and the image tap to either comments or the
 * post's ad action. Each tap first logs a custom event on the post's ad payload.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;

public class FeedPostCell extends BaseFeedPostCell {

    public FeedPostCell(Context context, ViewGroup parent, AbsListView listView) {
        super(context, parent, listView);
    }

    @Override
    protected void bindItem(int position, final FeedPost post) {
        // Posts pending moderation get no click handlers at all.
        if (!post.isPendingModeration()) {

            // Image taps are wired only when the post does not need an update.
            if (!post.isUpdateNeeded()) {
                getFeedImageView().setOnClickListener(view -> openAdOrComments(post, view));
            }

            getCommentFooterView().getCommentButton().setOnClickListener(view -> openComments(post, view));
        }
    }


    private void openAdOrComments(FeedPost feedPost, View v) {

        // Event 4 is recorded before either branch, so every image tap is counted whichever screen
        // opens.
        feedPost.getAdPayload().registerCustomEvent(4);

        // action types 3 and 4 are handled by the ad payload itself
        if (feedPost.getAdPayload().getActionType() != 3
                && feedPost.getAdPayload().getActionType() != 4) {

            FeedItemCommentsActivity.open(getContext(), feedPost);
        } else {
            feedPost.getAdPayload().doClick(getContext());
        }
    }


    private void openComments(FeedPost feedPost, View v) {
        // Records event 1 before opening the comments.
        feedPost.getAdPayload().registerCustomEvent(1);
        FeedItemCommentsActivity.openAfterTutorial(getContext(), feedPost);
    }

    @Override
    protected boolean allowsMultiItem() {
        return true;
    }
}
