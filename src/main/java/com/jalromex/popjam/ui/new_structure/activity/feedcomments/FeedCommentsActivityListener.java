/*
 * Keeps a comment list in step with a CommentSender and counts ad impressions for the post shown
 * above it. The sender calls onToggled whenever its messages change. That call refills the adapter
 * from the sender's whole list, installs a paging scroll listener the first time, performs a
 * one-off scroll if one was requested, and stops the refresh spinner. attach registers with the
 * sender and asks for a refresh, so the list fills through onToggled rather than directly. Scroll
 * callbacks time how long the top row stays visible, and for an ad post they register an
 * impression once that row leaves after at least adViewDelay.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.server_helper.CommentSender;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.ChatArrayAdapter;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;
import com.jalromex.popjam.ui.new_structure.listeners.ToggleListener;
import com.jalromex.popjam.ui.new_structure.utils.EndlessScrollListener;

import java.util.ArrayList;

public class FeedCommentsActivityListener extends FeedCommentsManager implements ToggleListener {
    private final Activity activity;
    private final ArrayAdapter<ChatMessage> adapter;
    private final SwipeRefreshLayout refreshLayout;
    private CommentSender commentSender;
    /**
     * One-shot flag set by the caller: the first onToggled clears it and scrolls once.
     */
    private boolean pendingScrollToBottom;
    private boolean scrollListenerAttached = false;
    /**
     * -1 means no scroll callback has run yet, so the first callback cannot look like the top row
     * leaving.
     */
    private int lastFirstVisibleItem = -1;
    /**
     * Time in ms when the top row became visible; -1 means no timer is running.
     */
    private long adStartTime = -1;
    private int adViewDelay = 1000; // ms
    private FeedPost feedPost = null;

    /**
     * currentCount is the sender's message count at the last onToggled, and requestedCount is the
     * count when the last page was asked for. While the two are equal, no further page is
     * requested.
     */
    private int currentCount = 0;
    private int requestedCount = 0;


    public FeedCommentsActivityListener(final JCActivity activity, final ListView listView,
                                        final SwipeRefreshLayout refreshLayout,
                                        final CommentSender commentSender,
                                        boolean pendingScrollToBottom,
                                        boolean readOnly,
                                        StringCallback mentionCallback) {
        super(listView);
        this.activity = activity;
        this.commentSender = commentSender;
        this.refreshLayout = refreshLayout;
        this.adapter = new ChatArrayAdapter(activity, new ArrayList<ChatMessage>(),
                this.commentSender, mentionCallback,
                readOnly, getListView());
        this.pendingScrollToBottom = pendingScrollToBottom;
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A swipe asks the sender for fresh messages; onToggled turns the spinner off when they
        // arrive.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FeedCommentsActivityListener.this.onRefresh();
            }
        });
        getListView().setStackFromBottom(false);
    }

    final void onRefresh() {
        commentSender.refreshMessages();
    }

    /**
     * The adapter is set before registering, and the refresh then reaches onToggled, which fills
     * it.
     */
    void attach() {
        getListView().setAdapter(this.adapter);
        commentSender.addListener((ToggleListener) this);
        commentSender.refreshMessages();
    }

    void detach() {
        getListView().setAdapter(null);
        commentSender.removeListener((ToggleListener) this);
        commentSender.refreshMessages();
    }

    /**
     * For a closing screen: the list stops asking for pages and the sender stops telling this
     * listener of its messages.
     */
    void cleanUp() {
        getListView().setOnScrollListener(null);
        refreshLayout.setOnRefreshListener(null);
        commentSender.removeActivityListener(this);
    }

    @Override
    public final void onToggled(final int position, final boolean isChecked) {

        // The adapter is cleared and refilled from the sender's full list each time, so it mirrors
        // that list rather than accumulating pages.
        currentCount = commentSender.getMessages().size();
        adapter.clear();
        adapter.addAll(commentSender.getMessages());
        adapter.notifyDataSetChanged();
        // The paging listener is installed once, after the first data arrives, so paging cannot
        // start on an empty list.
        if (!scrollListenerAttached) {
            scrollListenerAttached = true;

            getListView().setOnScrollListener(new EndlessScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                    // once the first item scrolls away after being visible long enough, count an ad impression
                    if (lastFirstVisibleItem == 0 && firstVisibleItem > 0) {
                        // we only care about ads
                        if (feedPost.isAd()) {
                            // Example: top row visible at 0 ms and scrolled away at 1500 ms gives
                            // 1500 >= 1000, so an impression is registered and the timer is reset.
                            // Leaving at 600 ms registers nothing and keeps the start time, so the
                            // next departure is measured from the same start.
                            if (feedPost.getCachedData() != null && System.currentTimeMillis() - adStartTime >= adViewDelay) {
                                registerAdImpression();
                                adStartTime = -1;
                            }
                        }
                    } else if (firstVisibleItem == 0) {
                        // The timer starts only when none is running, so staying on the top row
                        // does not push the start forward.
                        if (adStartTime == -1) {
                            adStartTime = System.currentTimeMillis();
                        }
                    }

                    // keep track of the last first item we saw
                    lastFirstVisibleItem = firstVisibleItem;

                }

                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    // Example: 20 messages loaded gives currentCount 20 with requestedCount 0, so
                    // a page is requested and requestedCount becomes 20. Further calls do nothing
                    // until onToggled reports a different count, such as 40. If a load adds
                    // nothing, the counts stay equal and paging stops.
                    if (requestedCount != currentCount) {
                        requestedCount = commentSender.getMessages().size();
                        commentSender.loadMoreMessages();
                    }
                }


                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                    }
                }
            });

        }

        if (pendingScrollToBottom) {
            pendingScrollToBottom = false;
            scrollToBottom();
        }
        getRefreshLayout().setRefreshing(false);
    }


    /**
     * Does nothing for an empty adapter. Otherwise it posts scrollToFirst to the list with a 50 ms
     * delay, and that call selects list position 1.
     */
    protected void scrollToBottom() {
        if (adapter.getCount() > 0) {
            getListView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToFirst();
                }
            }, 50);
        }
    }

    final void scrollToFirst() {
        getListView().setSelection(1);
    }

    protected final SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setFeedPost(FeedPost feedPost) {
        this.feedPost = feedPost;
    }

    /**
     * Checks on demand rather than on scroll. It registers an impression if, as of the last scroll
     * callback, the top row is visible, the post is an ad with cached data and the timer has run
     * for at least adViewDelay.
     */
    public void checkAdImpression() {
        if (lastFirstVisibleItem == 0 && feedPost.isAd()) {
            if (feedPost.getCachedData() != null && System.currentTimeMillis() - adStartTime >= adViewDelay) {
                registerAdImpression();
            }
        }
    }

    private void registerAdImpression() {
        feedPost.getAdPayload()
                .registerCustomEvent(6);
    }

    /**
     * Goes through attach with the new sender (adapter set, listener added, refresh requested),
     * then routes the chat adapter's message events to that sender.
     */
    public void setCommentSender(CommentSender commentSender) {
        this.commentSender = commentSender;
        attach();
        getChatAdapter().setChatMessageListener(commentSender);
    }

    public ChatArrayAdapter getChatAdapter() {
        return (ChatArrayAdapter) this.adapter;
    }
}
