/*
 * Builds the post cell shown as the header of the comments list, chooses its type from the post's
 * flags, and attaches it to the listener's list view. It registers itself with the comment sender,
 * so each like toggle refetches the post and rebinds the cell. While the post pager is dragged, it
 * turns off the listener's refresh layout. It turns it back on when the touch ends.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CommentSender;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.BaseFeedPostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.FlaggedImagePostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.ImagePostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentPostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.VideoPostCell;
import com.jalromex.popjam.ui.new_structure.listeners.ToggleListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;

/**
 * Controller for the post displayed above the comments list. Creates the matching
 * {@link BaseFeedPostCell} for the post and adds it as the listview header
 */
public final class FeedPostHeaderController implements ToggleListener {
    private final FeedPost feedPost;
    private final Context context;
    private final BaseFeedPostCell cell;
    private final FeedCommentsActivityListener listener;

    public FeedPostHeaderController(final JCActivity activity, final FeedCommentsActivityListener listener, FeedPost feedPost,
                                    CommentSender commentSender, boolean fullscreenEnabled) {
        this.feedPost = feedPost;
        this.listener = listener;
        // The listener gets the post before any cell is built or attached.
        this.listener.setFeedPost(this.feedPost);
        this.context = activity;
        // Order matters: an ad with cached data gets an image cell even if it is also a video or
        // game; the video check only runs for posts that fail the ad test.
        if (this.feedPost.isAd() && this.feedPost.getCachedData() != null) {
            cell = new ImagePostCell(this.context, null, listener.getListView());
        } else if (this.feedPost.isVideo()) {
            cell = new VideoPostCell(activity, null, listener.getListView(), activity.getSupportFragmentManager());
        } else if (this.feedPost.isGame()) {
            cell = new RichContentPostCell(context, null, listener.getListView());
        } else {
            cell = new FlaggedImagePostCell(this.context, null, listener.getListView(), fullscreenEnabled);
        }
        // The cell's view becomes a list header, so it scrolls with the comments above them.
        listener.getListView().addHeaderView(cell.getView());

        // From here on, onToggled from the sender calls refreshPost.
        commentSender.addListener(this);

        // The touch handler is set on the cell's pager so drags there reach handleTouch.
        cell.getPagingView().getFeedPostSwitcherViewPager().setOnTouchListener(PostTouchListener.create(this));
    }

    /**
     * Keeps the swipe refresh from triggering while the post pager is being dragged
     * @param view view that received the event
     * @param motionEvent the touch event containing the action
     */
    boolean handleTouch(View view, MotionEvent motionEvent) {
        switch(motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Re-enabled on both UP and CANCEL, so an interrupted gesture does not leave
                // refresh off.
                listener.getRefreshLayout().setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Any move, including small ones, turns refresh off until the gesture ends.
                listener.getRefreshLayout().setEnabled(false);
                break;
            case MotionEvent.ACTION_DOWN:
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls normally.
        return false;
    }

    public void releaseVideo() {
        // Only video cells have their player released; for other cell types this does nothing.
        if(cell instanceof VideoPostCell) {
            cell.releasePlayer();
        }
    }

    public BaseFeedPostCell getCell() {
        return cell;
    }

    /**
     * Refresh the posts details with updated information
     */
    public void refreshPost() {
        timber.log.Timber.d("refreshPostFromServer");
        // The post is refetched by its feed item id; the stored feedPost itself is never replaced.
        ListenableFuture<FeedPost> feedPostRequest = new FeedPostRequest(feedPost.getFeedItemId().get()).fetch();
        Futures.addCallback(feedPostRequest, new RequestCallback<FeedPost>() {
            @Override
            public void onSuccess(FeedPost post) {
                updatePost(post);
            }

            public void updatePost(FeedPost post) {
                // The fetched post takes its ad flag, cached ad data and payload from the post
                // given to the constructor, on every refresh, not from the last fetched one.
                post.setIsAd(feedPost.isAd());
                post.setCachedAdData(feedPost.getCachedData());
                post.setAdPayload(feedPost.getAdPayload());
                // Bound at position 0, and the comment footer is bound from the same fetched post.
                cell.bindPost(0, post);
                cell.bindCommentFooter(post);
            }
        }, MCExecutors.UI());
    }

    @Override
    public void onToggled(int position, boolean liked) {
        // Position and liked are ignored; any toggle triggers a full refetch of this post.
        refreshPost();
    }
}
