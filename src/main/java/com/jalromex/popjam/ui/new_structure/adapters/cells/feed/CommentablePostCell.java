/*
 * Wires the tap handlers of a feed post cell: tapping the image opens the post in
 * FeedItemCommentsActivity through open, and the comment button opens it through
 * openAfterTutorial. A post pending moderation gets no listeners at all. A post that needs an
 * update gets only the comment-button listener.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;

public class CommentablePostCell extends BaseFeedPostCell {

    public CommentablePostCell(Context context, ViewGroup viewGroup, AbsListView listView) {
        super(context, viewGroup, listView);
    }

    /**
     * The moderation check runs first, so it outranks the update check. For example, a post that
     * is not pending but needs an update skips the image listener and still gets the comment
     * listener.
     */
    @Override
    protected void bindItem(int position, final FeedPost feedPost) {
        // posts pending moderation get no click listeners
        if (feedPost.isPendingModeration()) {
            return;
        }

        // if the feed post is in update state we dont bind the click listener on the image
        if (!feedPost.isUpdateNeeded()) {
            // attach click listener to the feed image
            getFeedImageView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onPostClick(feedPost, view);
                }
            });
        }

        getCommentFooterView().getCommentButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommentButtonClick(feedPost, view);
            }
        });
    }

    /**
     * Both taps reach the same activity; they differ only in which launcher they call, open here
     * and openAfterTutorial below.
     */
    private void onPostClick(FeedPost feedPost, View view) {
        FeedItemCommentsActivity.open(getContext(), feedPost);
    }

    private void onCommentButtonClick(FeedPost feedPost, View view) {
        FeedItemCommentsActivity.openAfterTutorial(getContext(), feedPost);
    }

    /**
     * Reports true here, while RichContentPostCell reports false.
     */
    @Override
    protected boolean allowsMultiItem() {
        return true;
    }

}
