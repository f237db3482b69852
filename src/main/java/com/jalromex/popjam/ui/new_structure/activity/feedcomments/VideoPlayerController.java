/*
 * Connects a video player and its footer to the comment list for one feed post. The footer becomes
 * a header of the comments list and the player goes into the given root; both send their view
 * events here. Whenever the comment sender reports a change, the post is fetched again by id and
 * rebound to the player, the footer and the comments listener together. Dragging the footer's
 * pager turns pull-to-refresh off until the finger lifts or the gesture is cancelled.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.Futures;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CommentSender;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedVideoPlayerFooterView;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedVideoPlayerView;
import com.jalromex.popjam.ui.new_structure.listeners.FeedPostListener;
import com.jalromex.popjam.ui.new_structure.listeners.ToggleListener;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import app.logging.AppLogger;

public final class VideoPlayerController implements ToggleListener, ViewListener {
    /**
     * The post given at construction. Its id is used for every refetch, and bindPost does not
     * replace it.
     */
    private final FeedPost feedPost;

    private final FeedCommentsActivityListener commentsListener;
    private final FeedVideoPlayerView playerView;
    final FeedVideoPlayerFooterView footerView;
    final Context context;


    public VideoPlayerController(final JCActivity activity,
                                 FeedCommentsActivityListener listener,
                                 FeedPost feedPost,
                                 CommentSender commentSender,
                                 ViewGroup playerViewRoot,
                                 final FeedPostListener postListener) {
        this.feedPost = feedPost;
        commentsListener = listener;
        // The comments listener needs the post for its ad impression checks.
        commentsListener.setFeedPost(this.feedPost);
        context = activity;

        footerView = new FeedVideoPlayerFooterView(activity);
        footerView.setEventListener(this);

        // As a list header, the footer scrolls with the comments.
        listener.getListView().addHeaderView(footerView);

        // The wrapper updates the footer with the post before forwarding it to the caller's
        // listener.
        playerView = new FeedVideoPlayerView(activity, footerView, new FeedPostListener() {
            @Override
            public void onFeedPost(FeedPost post) {
                footerView.setPost(post);
                postListener.onFeedPost(post);
            }
        });

        playerView.setEventListener(this);

        playerViewRoot.addView(playerView);

        playerView.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(activity,v);
            }
        });

        // Each change the sender reports reaches onToggled, which refetches the post.
        commentSender.addListener(this);

        footerView.getMultipleFeedItemPagingView()
                .getFeedPostSwitcherViewPager()
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return onPagerTouch(v, event);
                    }
                });
    }

    static void closeActivity(final JCActivity activity, View v) {
        activity.onBackPressed();
    }

    // disable pull-to-refresh while the pager is being dragged
    private boolean onPagerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                commentsListener.getRefreshLayout().setEnabled(false);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                commentsListener.getRefreshLayout().setEnabled(true);
                break;
        }
        // Returning false leaves the touch to the pager, so it can still swipe.
        return false;
    }

    public FeedVideoPlayerFooterView getFooterView() {
        return footerView;
    }

    public FeedVideoPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Binds the post to the player, the footer and the comments listener together so they show the
     * same post.
     */
    public void bindPost(FeedPost post) {
        playerView.loadPost(post);
        footerView.setPost(post);
        commentsListener.setFeedPost(post);
    }

    public void refreshPostFromServer() {
        AppLogger.log("refreshPostFromServer");
        // The result is delivered on the UI executor, so onPostLoaded can update views directly.
        Futures.addCallback(new FeedPostRequest(feedPost.getFeedItemId().get()).fetch(),
                new RequestCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        onPostLoaded((FeedPost) result);
                    }

                    public void onPostLoaded(FeedPost refreshed) {
                        bindPost(refreshed);

                        // The comment button is wired only outside the SHOW_TUTORIAL state, and it
                        // is wired again on every refetch.
                        if (JCApp.getLoginState(context).getLoginState() !=
                            JCLoginState.LoginState.SHOW_TUTORIAL) {

                            footerView.getFeedCommentFooterView()
                                    .getCommentButton()
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The cast requires the context to be a
                                            // FeedItemVideoCommentsActivity.
                                            FeedItemVideoCommentsActivity activityHandle = (FeedItemVideoCommentsActivity) context;
                                            refreshCommentsView(activityHandle);
                                        }
                                    });
                        }
                    }


                }, MCExecutors.UI());
    }

    @Override
    public void onToggled(int position, boolean checked) {
        refreshPostFromServer();
    }

    @Override
    public void onViewEvent(int eventType ,View v, Object data) {
        // Event 1 forces portrait and opens the comment input; event 2 plays the post passed as
        // data; other event types are ignored.
        if (eventType == 1) {
            FeedItemVideoCommentsActivity activityHandle = (FeedItemVideoCommentsActivity) context;
            activityHandle.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            refreshCommentsView(activityHandle);
        } else if (eventType == 2) {
            playerView.playPost((FeedPost)data);
        }
    }

    /**
     * Scrolls the list through scrollToBottom, then toggles the keyboard and focuses the chat
     * input.
     */
    private void refreshCommentsView(FeedItemVideoCommentsActivity activityHandle) {
        commentsListener.scrollToBottom();

        activityHandle.toggleKeyboard();
        activityHandle.focusChatInput();
    }
}
