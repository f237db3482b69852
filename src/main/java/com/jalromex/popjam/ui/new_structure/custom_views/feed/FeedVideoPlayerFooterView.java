/*
 * Footer shown under a feed video player. It binds a post to a comment footer and a paging view,
 * shows the posting user's avatar once that user loads, and fills a related-videos section.
 * setPost stores currentPost and starts the asynchronous user lookup. setRelatedVideos reads
 * currentPost, so setPost must run first, and it blocks on that same lookup. Tapping the avatar
 * opens the user's profile unless the user has no unique name, is the logged-in user, or the app
 * is in the tutorial state.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.GroupItemsView;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.UserAvatarAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.d.FeedAdapter;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Video player footer view.
 */
public class FeedVideoPlayerFooterView extends RelativeLayout {

    private JCTextView titleText;
    private LinearLayout channelLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private MultipleFeedItemPagingView feedPostPagerView;
    private FeedCommentFooterView commentFooterView;
    private GroupItemsView relatedVideosView;

    private FeedAdapter adapter;

    /**
     * Handed to FutureUtils.cancel when the next post is bound, so a late result for the previous
     * post does not replace the avatar.
     */
    private ListenableFuture<JCUser> postingUserFuture;

    /**
     * Written by setPost and read by setRelatedVideos. It is null until setPost has run.
     */
    private FeedPost currentPost;
    private ViewListener eventListener;

    public FeedVideoPlayerFooterView(Context context) {
        super(context);
        inflateLayout();
        titleText = (JCTextView) findViewById(R.id.video_player_tv_videos);
        channelLayout = (LinearLayout) findViewById(R.id.video_player_ll_channel);
        progressBar = (ProgressBar) findViewById(R.id.video_player_progress_bar);
        recyclerView = (RecyclerView) findViewById(R.id.video_player_recycler_view);
        recyclerView.setVisibility(View.GONE);
        feedPostPagerView = (MultipleFeedItemPagingView) findViewById(R.id.video_player_feed_post_pager_view);
        commentFooterView = (FeedCommentFooterView) findViewById(R.id.video_player_feed_comment_footer_view);
        relatedVideosView = (GroupItemsView ) findViewById(R.id.group_related_videos);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.feed_item_video_player_footer_layout, this, true);
    }

    public void setPost(final FeedPost post) {
        currentPost = post;
        // Emptied so an earlier post's related items do not stay on screen until setRelatedVideos
        // runs again.
        relatedVideosView.removeAllViews();
        commentFooterView.bind(post);
        feedPostPagerView.bindFeedPost(post, false);
        // Forces landscape when the rich content requires it. The cast expects the view's context
        // to be a JCActivity. Nothing in this class switches the orientation back.
        if(currentPost.getRichContent().isPresent() && currentPost.getRichContent().get().isRequiresLandscape()){
            ((JCActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        FutureUtils.cancel(postingUserFuture);
        postingUserFuture = post.getPostingUser();
        // The callback runs on the UI executor because showPostingUser changes views.
        Futures.addCallback(postingUserFuture, new RequestCallback() {
            @Override
            public void onSuccess(final Object result) {
                onUserLoaded((JCUser) result);
            }

            public void onUserLoaded(final JCUser user) {
                Preconditions.checkNotNull(user, "cant be null");
                showPostingUser(user);
            }
        }, MCExecutors.UI());
    }

    /**
     * Replaces any previous avatar with one row, built by asking a single-user UserAvatarAdapter
     * for position 0. The whole channel area becomes the tap target for that user's profile.
     */
    private void showPostingUser(final JCUser user){
        channelLayout.removeAllViews();
        List<JCUser> users = new ArrayList<>();
        users.add(user);
        UserAvatarAdapter userAvatarAdapter = new UserAvatarAdapter(getContext(), users);
        View view = userAvatarAdapter.getView(0, null, channelLayout);
        view.setBackgroundColor(Color.parseColor("#E0E0E0"));
        channelLayout.addView(view);
        channelLayout.setOnClickListener(v -> onUserClicked(user, v));
    }

    final void onUserClicked(final JCUser user, final View clickedView) {
        openFriendProfileIfNamed(user);
    }

    public MultipleFeedItemPagingView getMultipleFeedItemPagingView() {
        return feedPostPagerView;
    }

    public FeedCommentFooterView getFeedCommentFooterView() {
        return commentFooterView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Leaves currentPost, the pending user lookup and the related-videos section as they are.
     */
    public void clearContent() {
        commentFooterView.clear();
        feedPostPagerView.clear();
        recyclerView.setAdapter(null);
        adapter = null;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    private void openFriendProfileIfNamed(final JCUser user) {
        // A null inner user, or a null or empty unique name, stops here without opening anything.
        if (user.getUser() != null && user.getUser().getUniqueName() != null && !user.getUser().getUniqueName().isEmpty()) {
            openFriendProfile(user);
        }
    }

    private void openFriendProfile(final JCUser user) {
        // Also returns without opening during the tutorial login state, or when the user is the
        // logged-in user.
        if (JCApp.getLoginState(getContext()).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL ||
            user.getUser() == null || CurrentUser.isLoggedInUser(user.getUserId())) {
            return;
        }
        FriendProfileActivity.openProfile(getContext(), user);
    }

    public void setRelatedVideos(List<FeedPost> relatedVideos) {
        try {
            relatedVideosView.removeAllViews();
            // An empty list hides the whole lnRelatedVideos container rather than showing an empty
            // group.
            if(relatedVideos.size() == 0) {
                findViewById(R.id.lnRelatedVideos).setVisibility(GONE);
            } else{
                findViewById(R.id.lnRelatedVideos).setVisibility(VISIBLE);
                // Future.get blocks the calling thread until the posting user lookup finishes. If
                // that lookup fails, the exception is printed and the section is hidden again.
                relatedVideosView.addPostViews(relatedVideos, currentPost.getPostingUser().get());
                // Passes on whatever listener setEventListener last stored, or null if it was
                // never called.
                relatedVideosView.setEventListener(eventListener);
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            findViewById(R.id.lnRelatedVideos).setVisibility(GONE);
        } catch (InterruptedException e) {
            e.printStackTrace();
            findViewById(R.id.lnRelatedVideos).setVisibility(GONE);
            // Restores the interrupt flag that the blocked get cleared, so code further up the
            // call stack still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Only stored here. It takes effect on the next non-empty setRelatedVideos call, not on
     * related videos already shown.
     */
    public void setEventListener(ViewListener eventListener){
        this.eventListener = eventListener ;
    }
}
