package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemVideoCommentsActivity;

/**
 * Cell for a video post; its image and its comment button open the video comments screen.
 */
public class VideoPostCell extends BaseFeedPostCell {


    /**
     * Only the activity, root view and list view reach the base cell.
     */
    public VideoPostCell(Activity activity, ViewGroup rootView, AbsListView listView, FragmentManager fragmentManager) {
        super(activity, rootView, listView);
    }

    private String developPlayerUrl = "https://media.example/video-player/develop/index.html";
    private String masterPlayerUrl = "https://media.example/video-player/master/index.html";
    private String stagingHost = "staging.app.example";
    private String secureHost = "secure.app.example";

    /**
     * Every bind shows the play image and hides the share button. No update or moderation state is
     * checked.
     */
    @Override
    protected final void bindItem(int position, final FeedPost feedPost) {
        // Show the play button for this item..
        getVideoPlayImage().setVisibility(View.VISIBLE);
        getRichContentFooterView().bindFeedPost(feedPost);
        getCommentFooterView().getShareButton().setVisibility(View.INVISIBLE);

        // The comment button goes through onCommentButtonClick, which opens the screen with
        // launchViaComments.
        getCommentFooterView().getCommentButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCommentButtonClick(feedPost, view);
            }
        });

        // The image tap goes through onPostClick, which opens the screen with launch.
        // Neither listener is cleared after a tap.
        getFeedImageView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onPostClick(feedPost, view);
            }
        });

    }

    private void onCommentButtonClick(FeedPost feedPost, View view) {
        openVideoComments(feedPost);
    }

    private void onPostClick(FeedPost feedPost, View view) {
        openVideoCommentsScreen(feedPost);
    }

    private void openVideoComments(FeedPost feedPost) {
        FeedItemVideoCommentsActivity.launchViaComments(getContext(), feedPost);
    }

    private void openVideoCommentsScreen(FeedPost feedPost) {
        FeedItemVideoCommentsActivity.launch(getContext(), feedPost);
    }

    @Override
    protected boolean allowsMultiItem() {
        return false;
    }
}
