/*
 * Each update works out which feed posts sit in the visible range and compares them with the posts
 * from the previous update. A post that newly appears gets a start time. A post that has
 * disappeared gets its on-screen time measured and reported. Posts come from the ListView's items
 * or from the RecyclerView adapter's post list. Callers should pass every scroll's first visible
 * index and item count to update, and call reset to report whatever is still on screen.
 */
package com.jalromex.popjam.ui.new_structure.utils.tracking;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.ProfileRecyclerAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.RCVideoChannelAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Times how long each FeedPost stays on screen. When a post leaves, it sends impression events if
 * the post stayed past the thresholds. A RecyclerView must have a ProfileRecyclerAdapter or an RCVideoChannelAdapter.
 */
public class RecyclerVisibilityTracker {
    private ListView listView = null;
    private RecyclerView recyclerView = null;

    /**
     * Arguments of the last update call. Starting at -1 ensures the first real update is not
     * skipped as unchanged.
     */
    private int lastFirstPosition = -1, lastCount = -1;

    /**
     * Posts found on the last update; each one that was newly added got a start time in
     * visibleSince.
     */
    private Set<FeedPost> visiblePosts = new HashSet<>();

    /**
     * Start time for each post currently on screen, matched by FeedPost's equals and hashCode.
     */
    private Map<FeedPost, Date> visibleSince = new HashMap<>();

    /**
     * Both thresholds are in milliseconds and must be strictly exceeded; for example, exactly 1000
     * ms is not an impression.
     */
    private int impressionThresholdMs = 1000;
    private int adImpressionThresholdMs = 500;

    public RecyclerVisibilityTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerVisibilityTracker(ListView listView) {
        this.listView = listView;
    }

    /**
     * Gathers the posts at positions first through first+count-1. Positions past the end of the
     * data and null items are skipped, and repeated posts collapse into one because the result is
     * a set.
     */
    private Set<FeedPost> getVisiblePosts(int firstVisiblePosition, int visibleItemCount) {
        Set<FeedPost> posts = new HashSet<>();

        List<FeedPost> adapterPosts = null;

        if (this.recyclerView != null) {
            // The profile grid's ProfileRecyclerAdapter or the videos tab's RCVideoChannelAdapter.
            adapterPosts = this.recyclerView.getAdapter() instanceof RCVideoChannelAdapter
                    ? ((RCVideoChannelAdapter) this.recyclerView.getAdapter()).getPosts()
                    : ((ProfileRecyclerAdapter) (this.recyclerView.getAdapter())).getPosts();
        }

        for (int i = firstVisiblePosition; i < firstVisiblePosition + visibleItemCount; i++) {
            Optional<FeedPost> feedPost = Optional.absent();
            if (listView != null) {
                if (listView.getAdapter().getCount() > i) {
                    feedPost = Optional.fromNullable((FeedPost) listView.getItemAtPosition(i));
                }
            } else if (recyclerView != null) {
                if (i < adapterPosts.size()) {
                    feedPost = Optional.fromNullable(adapterPosts.get(i));
                }
            }

            if (feedPost.isPresent()) {
                posts.add(feedPost.get());
            }
        }

        return posts;
    }

    /**
     * Passing -1 and -1 selects no positions, so every post still on screen counts as having left
     * and has its time reported.
     */
    public void reset() {
        update(-1, -1);
    }

    public void update(int firstVisibleItem, int visibleItemCount) {
        // Repeated callbacks with the same range return early, so timings are neither restarted
        // nor reported twice.
        if (lastFirstPosition == firstVisibleItem && lastCount == visibleItemCount) {
            return;
        }

        // True for a tracker built on a RecyclerView, false for one built on a ListView; this
        // value is passed to feedPostImpression.
        boolean isViewingTimeline = listView == null;

        Set<FeedPost> currentVisiblePosts = getVisiblePosts(firstVisibleItem, visibleItemCount);

        // mark cells that have appeared recently as now visible
        for (FeedPost post : currentVisiblePosts) {
            // Only posts that were not already visible get a new time, so a post that stays on
            // screen keeps its original start.
            if (!visiblePosts.contains(post)) {
                visibleSince.put(post, new Date());
            }
        }

        // check the cells that were on the screen last update, but are no
        // longer visible now
        for (FeedPost post : visiblePosts) {
            // if we find a cell that was visible, but now isn't,
            if (!currentVisiblePosts.contains(post) && post.getFeedItemId().isPresent()) {

                // calculate the time that cell was on the screen for
                Date appearedAt = visibleSince.get(post);
                Date now = new Date();

                // Example: a post that appeared at 2000 ms and left at 3200 ms was visible for
                // 1200 ms, which passes both thresholds, so both impression events fire.
                long timeVisibleInMillis = now.getTime() - appearedAt.getTime();

                String feedPostId = post.getFeedItemId().get().getValue();

                // Uses the literal "not set" when the posting user's id has no value.
                String postUserId = post.getPostingUserId().isSetValue() ? post.getPostingUserId().getValue() : "not set";

                if (post.getFeedItemId().isPresent()) {

                    if (timeVisibleInMillis > impressionThresholdMs) {
                        Eventing.INSTANCE.feedPostImpression(feedPostId, postUserId, isViewingTimeline);
                    }

                    if (timeVisibleInMillis > adImpressionThresholdMs) {
                        Eventing.INSTANCE.feedPostAdImpression(feedPostId, postUserId);
                    }
                }

                // custom ad event ids
                if (timeVisibleInMillis > impressionThresholdMs && post.isAd()) {
                    post.getAdPayload().registerCustomEvent(6);
                }

                if (timeVisibleInMillis > adImpressionThresholdMs && post.isAd()) {
                    post.getAdPayload().registerCustomEvent(10);
                }

                if (timeVisibleInMillis > adImpressionThresholdMs && post.isAd()) {
                    post.getAdPayload().registerCustomEvent(11);
                }

                // Removing the start time lets the post get a fresh one if it scrolls back into
                // view.
                visibleSince.remove(post);
            }
        }
        // The current set becomes the baseline that the next update compares against.
        visiblePosts = currentVisiblePosts;

        lastFirstPosition = firstVisibleItem;
        lastCount = visibleItemCount;
    }
}
