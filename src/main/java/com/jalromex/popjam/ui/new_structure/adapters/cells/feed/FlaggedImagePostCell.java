package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.common.base.Optional;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;

/**
 * Cell that shows a 'flagged' feed post; tapping its image opens it in the create flow.
 */
public class FlaggedImagePostCell extends BaseFeedPostCell {

    /**
     * Passed to the create screen as its last argument. ImagePostCell always passes false there.
     */
    private final boolean editable;

    public FlaggedImagePostCell(Context context, ViewGroup viewGroup, AbsListView listView, boolean editable) {
        super(context, viewGroup, listView);
        this.editable = editable;
    }

    /**
     * There is no pending-moderation check here, unlike ImagePostCell. Only posts needing an
     * update skip binding.
     */
    @Override
    protected final void bindItem(int position, final FeedPost feedPost) {

        // if the feed post is in update state we dont bind the click listeners
        if (feedPost.isUpdateNeeded()) {
            // This early return also skips the comment button listener, not just the image one.
            return;
        }

        // attach click listener to the feed image
        getFeedImageView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleImageClick(feedPost, v);
            }
        });

        if (JCApp.getLoginState(getContext()).getLoginState()
                != JCLoginState.LoginState.SHOW_TUTORIAL) {
            // attach click listener to the comment button
            getCommentFooterView().getCommentButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onCommentClick(view);
                }
            });
        }
    }

    private void handleImageClick(FeedPost feedPost, View v) {
        // the image can't be opened while the tutorial is at step 4
        if (JCApp.getTutorialManager(getContext()).getCurrentState() != TutorialManager.TUTORIAL_STATE.STEP4) {
            if (getFeedImageView().getImageWithAnimatedStickers().isPresent()) {
                // open the create screen and pass it the image content
                CreateActivity.launchWithBitmap((Activity) getContext(), getFeedImageView().getImageWithAnimatedStickers().get(),
                        400, Optional.of(feedPost.containsPhotoInImage()), editable);
            }
            // Cleared even when no image is present, so only the first tap outside STEP4 can open
            // the create screen.
            getFeedImageView().setOnClickListener(null);
        }
    }

    /**
     * Unlike ImagePostCell, no ad event is recorded before scrolling.
     */
    private void onCommentClick(View view) {
        // scroll to the comment list
        getListView().post(new Runnable() {
            @Override
            public void run() {
                scrollToComments();
            }
        });
    }

    /**
     * Runs from a posted Runnable, so the list selection happens after the click has been
     * dispatched.
     */
    final void scrollToComments() {
        // Select row 1 so it will scroll into view...
        getListView().setSelection(1);
    }

    @Override
    protected boolean allowsMultiItem() {
        return true;
    }
}
