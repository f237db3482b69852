/*
 * Notification cell that previews a feed post, or a reputation level-up, under the shared user
 * header. For a feed event, bind resolves the event's feed item through FeedItemFunction, which
 * swaps a re-jam for a fetch of the post it points to. It then shows the post on the UI executor
 * and wires it to open the comments screen. postFuture holds the latest pending load: each bind
 * cancels the previous one and the callback compares identities, so only the most recent bind may
 * fill the preview. Taps on the preview, and press events reported back through onFinished, mark
 * the event as clicked.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJFeedEvent;
import com.jalromex.popjam.server.app_events.events.PJReputationLevelUpEvent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostInnerCell;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

/**
 * {@link FeedPostCell} for {@link PJFeedEvent}
 */
public final class FeedPostCell extends BaseNotificationCell implements LoadListener {
    final ProfilePostInnerCell postImage;
    PJFeedEvent feedEvent;
    ListenableFuture<FeedPost> postFuture;

    public FeedPostCell(Context context, ViewGroup parent) {
        super(context, R.layout.notification_list_item, parent);
        postImage = (ProfilePostInnerCell) findView(R.id.mPostImage);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        setSelected(false);
    }

    @Override
    public void bind(int position, PJBaseEvent item) {
        super.bind(position, item);
        // Cancelling before rebinding stops a slow load from an earlier item; the identity check
        // in the callback covers a result that was already on its way.
        if (postFuture != null) {
            postFuture.cancel(true);
            postFuture = null;
        }
        // This cell can receive other event types. Only PJFeedEvent binds the post preview; a
        // reputation level-up hides it and shows the reputation's badge and text.
        if (item instanceof PJFeedEvent) {
            final PJFeedEvent event = (PJFeedEvent) item;
            this.feedEvent = event;


            postImage.setPressListener(this);
            final ListenableFuture<FeedPost> future =
                    Futures.transformAsync(event.getFeedItem(), FeedItemFunction.getInstance(), MoreExecutors.directExecutor());
            postFuture = future;
            Futures.addCallback(
                    future,
                    new RequestCallback<FeedPost>() {
                        @Override
                        public void onSuccess(final FeedPost post) {
                            // Example: bind A sets postFuture to fA, then bind B replaces it with
                            // fB; if fA still succeeds, fA != postFuture and the stale post is
                            // dropped.
                            if (postFuture == future) {
                                onPostLoaded(post);
                            }
                        }


                        public void onPostLoaded(final FeedPost post) {
                            postImage.setVisibility(View.VISIBLE);
                            postImage.bindPost(post);
                            // The click listener clears itself after opening comments, so repeated
                            // taps do not open the screen twice within one bind.
                            postImage.setOnClickListener(v -> {
                                markClicked(item);
                                FeedItemCommentsActivity.open(v.getContext(), post);
                                postImage.setOnClickListener(null);
                            });
                        }

                    }, MCExecutors.UI());
            getAlertTypeIcon().setImageResource(event.getIconResId());
            getAlertTypeIcon2().setVisibility(View.GONE);
            getActionText().setText(event.getStringResId());

        } else if (item instanceof PJReputationLevelUpEvent) {
            final PJReputationLevelUpEvent event = (PJReputationLevelUpEvent) item;
            // INVISIBLE rather than GONE keeps the preview's space, so the row keeps the same
            // layout as a feed-event row.
            postImage.setVisibility(View.INVISIBLE);
            getAlertTypeIcon().setImageResource(event.getJcUserReputation().mDrawableBadge);
            getAlertTypeIcon2().setVisibility(View.GONE);
            getActionText().setText(event.getJcUserReputation().getNotificationString(getContext()));
        }

    }

    /**
     * A re-jam post is replaced by the post named by its re-jam id, fetched with a
     * FeedPostRequest; any other post is wrapped as an already completed future. getReJamId is
     * read with get, so a re-jam post must carry that id.
     */
    static private ListenableFuture<FeedPost> fetchPost(final FeedPost feedPost) throws Exception {
        ListenableFuture<FeedPost> post;
        if (feedPost.isReJamPost()) {
            FeedPostRequest postRequest = new FeedPostRequest(feedPost.getReJamId().get());
            post = postRequest.fetch();
        } else {
            post = Futures.immediateFuture(feedPost);
        }
        return post;
    }

    @Override
    protected void bindUser() {
        if (getUser().isPresent()) {
        }
    }

    /**
     * Called by the post preview's press listener that bind installs; it marks the last bound feed
     * event as clicked.
     */
    @Override
    public void onFinished() {
        if (feedEvent != null) {
            markClicked(feedEvent);
        }

    }

    /**
     * Holds no state, so one shared instance serves the transform for every cell.
     */
    private static final class FeedItemFunction implements AsyncFunction<FeedPost, FeedPost> {
        private static final FeedItemFunction instance = new FeedItemFunction();

        private FeedItemFunction() {
            //no-op
        }


        public static AsyncFunction<FeedPost, FeedPost> getInstance() {
            return instance;
        }

        @Override
        public ListenableFuture<FeedPost> apply(final FeedPost feedPost) throws Exception {
            return FeedPostCell.fetchPost(feedPost);
        }
    }
}
