/*
 * Binds a feed post carrying rich content: it fills the rich content footer, hides the share
 * button and routes taps on the footer and the image through launchAndDisableInteractions. The
 * comment button scrolls the list when the cell sits inside FeedItemCommentsActivity and opens
 * that activity otherwise. A non-ad post whose content has a leaderboard URL also gets a visible
 * leaderboard button that opens that URL. After a launch, the listeners involved are set to null,
 * so further taps do nothing until bindItem runs again.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.common.base.Optional;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.RichContent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;

/**
 * Taps on the image or on the rich content footer launch the content only for the types listed in
 * launchAndDisableInteractions.
 */
public final class RichContentPostCell extends BaseFeedPostCell {

    public RichContentPostCell(Context context, ViewGroup viewGroup, AbsListView listView) {
        super(context, viewGroup, listView);
    }

    @Override
    public void onRecycleExtras() {
    }

    @Override
    public void bindItem(int position, final FeedPost feedPost) {
        getRichContentFooterView().bindFeedPost(feedPost);
        getCommentFooterView().getCommentButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentClick(feedPost, v);
            }
        });

        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        getCommentFooterView().getShareButton().setVisibility(View.INVISIBLE);

        // The type is computed once per bind, and both the footer and image listeners share it.
        final RichContentType type = RichContentType.fromFeedItem(feedPost);

        getRichContentFooterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentTypeClick(type, feedPost, v);
            }
        });

        getFeedImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLaunchClick(type, feedPost, v);
            }
        });

        // The leaderboard button is shown only when three things hold: the content is present, the
        // post is not an ad and the content has a leaderboard URL set.
        final Optional<RichContent> richContent = feedPost.getRichContent();
        if (richContent.isPresent()) {
            final RichContent content = richContent.get();
            if (!feedPost.isAd() && content.isSetLeaderboardUrl()) {
                getCommentFooterView().getLeaderboardButton().setVisibility(View.VISIBLE);
                getCommentFooterView().getLeaderboardButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeaderboardClick(content, feedPost, v);
                    }
                });
            }
        }
    }

    private void onCommentClick(FeedPost feedPost, View view) {
        //if the user is in the Comments Activity or anywhere else in the app
        if (FeedItemCommentsActivity.class.isInstance(getContext())) {
            // Posting defers setSelection to the list's message queue, so it runs after the
            // current click has been handled.
            getListView().post(new Runnable() {
                @Override
                public void run() {
                    scrollToComments();
                }
            });
        } else {
            FeedItemCommentsActivity.openAfterTutorial(getContext(), feedPost);
        }
    }

    final void scrollToComments() {
        // Select row 1 so it will scroll into view...
        getListView().setSelection(1);
    }

    final void onContentTypeClick(RichContentType type, FeedPost feedPost, View view) {
        launchAndDisableInteractions(type, feedPost);
    }

    private void onLaunchClick(RichContentType type, FeedPost feedPost, View view) {
        launchAndDisableInteractions(type, feedPost);
    }

    /**
     * Only the footer and leaderboard listeners are cleared here; the image listener stays bound,
     * so an image tap can still launch the content afterward.
     */
    private void onLeaderboardClick(RichContent richContent, FeedPost feedPost, View view) {
        RichContentActivity.startWithFeedPost(getContext(), richContent.getLeaderboardUrl(), feedPost, true);
        getRichContentFooterView().setOnClickListener(null);
        getCommentFooterView().getLeaderboardButton().setOnClickListener(null);
    }

    /**
     * Only these six types launch and clear the listeners. For example, POLL launches and nulls
     * all three listeners, while any other type does nothing and leaves every listener in place.
     */
    private void launchAndDisableInteractions(RichContentType type, FeedPost feedPost) {
        if (type == RichContentType.QUIZ
                || type == RichContentType.GAME
                || type == RichContentType.POLL
                || type == RichContentType.PERSONALITY_TEST
                || type == RichContentType.TRIVIA_CHALLENGE
                || type == RichContentType.TRUTH_DARE_CHALLENGE) {
            launchRichContent(feedPost);
            getCommentFooterView().getLeaderboardButton().setOnClickListener(null);
            getRichContentFooterView().setOnClickListener(null);
            getFeedImageView().setOnClickListener(null);
        }
    }

    /**
     * Nothing happens without rich content. The launch event is sent only when the feed item id is
     * present, but the activity starts with the content URL either way.
     */
    private void launchRichContent(FeedPost feedPost) {
        Optional<RichContent> richContent = feedPost.getRichContent();
        if (richContent.isPresent()) {
            Optional<FeedItemId> feedItemId = feedPost.getFeedItemId();
            if (feedItemId.isPresent()) {
                Eventing.INSTANCE.richContentLaunched(feedItemId.get().getValue(), feedPost.getPostingUserId().getValue(), feedPost.getRichContentId());
            }
            RichContentActivity.startWithFeedPost(getContext(), richContent.get().getContentUrl(), feedPost, true);
        }
    }

    /**
     * Returns false, unlike the image and commentable cells, which return true.
     */
    @Override
    protected boolean allowsMultiItem() {
        return false;
    }

}
