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
 * Cell that shows an image post.
 */
public class ImagePostCell extends BaseFeedPostCell {


    /**
     * Nothing is stored here; every listener is attached in bindItem.
     */
    public ImagePostCell(Context context, ViewGroup viewGroup, AbsListView listView) {
        super(context, viewGroup, listView);
    }

    /**
     * Registers the click listeners unless the post is pending moderation.
     *
     * @param position position of the cell
     * @param feedPost post shown in the cell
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
                    handleAdAction(feedPost, view);
                }
            });
        }

        // The comment button gets a listener only outside the SHOW_TUTORIAL login state. In that
        // state this cell attaches none.
        if (JCApp.getLoginState(getContext()).getLoginState()
                != JCLoginState.LoginState.SHOW_TUTORIAL) {
            // attach click listener to the comment button

            getCommentFooterView().getCommentButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onCommentClick(feedPost, view);
                }
            });
        }
    }

    /**
     * Custom event 4 is recorded on every image tap before branching, so it is counted whether the
     * ad payload or this cell handles the tap.
     */
    private void handleAdAction(final FeedPost feedPost, View view) {
        feedPost.getAdPayload().registerCustomEvent(4);
        // action types 3 and 4 are handled by the ad payload itself
        if (feedPost.getAdPayload().getActionType() != 3
                && feedPost.getAdPayload().getActionType() != 4) {
            // At STEP4 the tap is recorded but nothing opens and the listener stays attached, so a
            // later tap can still open the image.
            if (JCApp.getTutorialManager(getContext()).getCurrentState() != TutorialManager.TUTORIAL_STATE.STEP4) {
                if (getFeedImageView().getImageWithAnimatedStickers().isPresent()) {
                    // open the create screen and pass it the image content
                    CreateActivity.launchWithBitmap((Activity) getContext(), getFeedImageView().getImageWithAnimatedStickers().get(),
                            400, Optional.of(feedPost.containsPhotoInImage()), false);
                }
                // The listener is cleared even when no image is present. Further taps on this cell
                // do nothing until bindItem runs again.
                getFeedImageView().setOnClickListener(null);
            }
        } else {
            feedPost.getAdPayload().doClick(getContext());
        }
    }



    private void onCommentClick(FeedPost feedPost, View view) {
        // Event 1 is recorded right away. The scroll itself waits until the posted Runnable runs.
        feedPost.getAdPayload().registerCustomEvent(1);
        // scroll to the comment list
        getListView().post(new Runnable() {
            @Override
            public void run() {
                scrollToComments();
            }
        });
    }

    /**
     * Runs from a Runnable posted to the list, so the selection happens after the current click
     * has been dispatched.
     */
    final void scrollToComments() {
        // Select row 1 so it will scroll into view...
        getListView().setSelection(1);
    }

    @Override
    protected boolean allowsMultiItem() {
        // Returns true, as the other image cells do. The rich content and video cells return
        // false.
        return true;
    }
}
