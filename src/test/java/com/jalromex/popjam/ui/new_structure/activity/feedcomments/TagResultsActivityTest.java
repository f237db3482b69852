/*
 * Tests the tag results screen. Two tests reach it through the tag link in a home feed caption and
 * check the tag's posts, follower count and follow button against the backend. The paging tests
 * instead build TagResultsActivity with an ActivityController and a "HASHTAG" extra. Between
 * create and start, they swap its private feedRequest field for a TagFeed subclass that counts
 * requests for later pages and can fail them. Paging is driven by calling the grid's
 * EndlessScrollListener, read by reflection; that field being null is taken to mean paging has
 * ended.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase.FollowState;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton;
import com.jalromex.popjam.server.new_structure.requests.feed.TagFeed;
import com.jalromex.popjam.ui.new_structure.fragments.feed.HomeFeedTest;
import com.jalromex.popjam.ui.new_structure.fragments.search.SearchFragment;
import com.jalromex.popjam.ui.new_structure.utils.EndlessScrollListener;
import com.superawesome.popjamapac.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tag's results on the stand-in backend, opened from a caption in the home feed: the tag's posts by anyone, its
 * follower count, and its follow button, which shows whether the user follows the tag.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class TagResultsActivityTest {
    private static final FeedPeer FOX = new FeedPeer("DoodleFox");
    private static final FeedPeer STAR = new FeedPeer("StarMaker");

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @After
    public void closeScreens() {
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    @Test
    public void aTagsPostsShowAndItIsFollowedThenUnfollowed() throws Exception {
        // The nanoTime remainder keeps each run's tag apart; for example, 987654321 % 100000 gives
        // "comets54321".
        String tag = "comets" + System.nanoTime() % 100000;
        FOX.post("Comet tails #" + tag);
        STAR.post("A comet! #" + tag);
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        TagResultsActivity results = openTag(main, tag);
        GridView grid = results.findViewById(R.id.mResultsGridView);
        // Posts by two different accounts both show, so the grid holds the tag's posts by anyone.
        AppFlow.waitUntil("the tag's posts", () -> grid.getCount() == 2);
        TextView followers = results.findViewById(R.id.hashtag_header_follower_count);
        MCFollowButton follow = results.findViewById(R.id.hashtag_header_follow_button);
        // The count text must equal followed_by formatted with 0, since the tag is new.
        AppFlow.waitUntil("the tag's follower count", () -> results.getString(R.string.followed_by, 0).equals(followers.getText().toString()));
        AppFlow.waitUntil("the follow state", () -> follow.getFollowState() == FollowState.FOLLOW);
        AppFlow.shot(results, "tag-results");

        follow.performClick();
        // The follow state and the count change on screen as soon as the button is clicked, while
        // the backend's follower count is awaited afterwards.
        assertEquals(FollowState.FOLLOWING, follow.getFollowState());
        assertEquals(results.getString(R.string.followed_by, 1), followers.getText().toString());
        AppFlow.waitUntil("the follow on the backend", () -> FOX.tagFollowers(tag) == 1);

        results.finish();
        // Reopening from the same main screen shows whether the followed state comes back from the
        // backend rather than from the old screen's views.
        TagResultsActivity again = openTag(main, tag);
        MCFollowButton followAgain = again.findViewById(R.id.hashtag_header_follow_button);
        AppFlow.waitUntil("the tag shown followed", () -> followAgain.getFollowState() == FollowState.FOLLOWING);
        followAgain.performClick();
        assertEquals(again.getString(R.string.followed_by, 0),
                ((TextView) again.findViewById(R.id.hashtag_header_follower_count)).getText().toString());
        AppFlow.waitUntil("the unfollow on the backend", () -> FOX.tagFollowers(tag) == 0);
    }

    @Test
    public void aFailedNextPageDoesNotStopPaging() throws Exception {
        String tag = "stars" + System.nanoTime() % 100000;
        FOX.post("Shooting star #" + tag);
        // The counter is shared between the request override and the wait conditions, and it
        // counts only requests for pages after the first.
        AtomicInteger pagesAsked = new AtomicInteger();
        ActivityController<TagResultsActivity> shown = shownCountingPages(tag, pagesAsked, true);
        GridView grid = shown.get().findViewById(R.id.mResultsGridView);
        // Paging can only be driven once the grid has its scroll listener, which this test takes
        // as a sign the first page is in.
        AppFlow.waitUntil("the first page", () -> ReflectionHelpers.getField(grid, "mOnScrollListener") != null);
        // a failed page is asked once and retried three times
        askNextPagesUntil(grid, "the failed page", () -> pagesAsked.get() >= 4);
        // The count after the retries is kept, so that the next check needs a further request
        // beyond them.
        int failed = pagesAsked.get();
        askNextPagesUntil(grid, "the page asked again", () -> pagesAsked.get() > failed);
        // The screen was built by hand here, so here it is taken through pause, stop and destroy.
        shown.pause().stop().destroy();
    }

    @Test
    public void pagingStartsAgainWhenTheTagIsShownAgainAfterItsLastPage() throws Exception {
        String tag = "moons" + System.nanoTime() % 100000;
        FOX.post("Full moon #" + tag);
        AtomicInteger pagesAsked = new AtomicInteger();
        ActivityController<TagResultsActivity> shown = shownCountingPages(tag, pagesAsked, false);
        GridView grid = shown.get().findViewById(R.id.mResultsGridView);
        // the one post fills the first page, so the next page is empty and ends paging
        askNextPagesUntil(grid, "the empty next page",
                () -> pagesAsked.get() > 0 && ReflectionHelpers.getField(grid, "mOnScrollListener") == null);
        int asked = pagesAsked.get();
        // Restarting and resuming the controller stands for the user coming back to the screen; a
        // new page request then shows that paging began again.
        shown.pause().stop().restart().resume();
        askNextPagesUntil(grid, "the next page asked after the return", () -> pagesAsked.get() > asked);
        shown.pause().stop().destroy();
    }

    @Test
    public void aRecreatedTagScreenKeepsOneSearch() throws Exception {
        String tag = "planets" + System.nanoTime() % 100000;
        AppFlow.logIn("SkyPainter", "standin1");
        // setup runs create, start and resume before the screen is recreated.
        ActivityController<TagResultsActivity> shown = Robolectric.buildActivity(TagResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagResultsActivity.class).putExtra("HASHTAG", tag)).setup();
        shown.recreate();
        AppFlow.waitUntil("the recreated screen", () -> true);
        // After recreation exactly one SearchFragment may exist; a restored one plus a newly added
        // one would count 2.
        assertEquals(1, shown.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SearchFragment).count());
        shown.pause().stop().destroy();
    }

    /** Taps the tag in the caption of the followed user's post. */
    /** The tag's screen, shown to SkyPainter, counting the next pages it asks for; with failing, each of them fails. */
    private static ActivityController<TagResultsActivity> shownCountingPages(String tag, AtomicInteger pagesAsked,
            boolean failing) throws Exception {
        AppFlow.logIn("SkyPainter", "standin1");
        ActivityController<TagResultsActivity> shown = Robolectric.buildActivity(TagResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagResultsActivity.class).putExtra("HASHTAG", tag)).create();
        // The field is replaced after create and before start, resume and visible.
        ReflectionHelpers.setField(shown.get(), "feedRequest", new TagFeed(shown.get(), tag) {
            @Override
            protected ListenableFuture<GetFeedResponse> requestFeed(FeedLookup lookup) {
                // A lookup not set from existing results asks for the first page; it passes
                // through uncounted.
                if (!lookup.isSetFromExisting()) {
                    return super.requestFeed(lookup);
                }
                pagesAsked.incrementAndGet();
                // In failing mode every later page fails with an IOException at once, so the
                // screen's retry handling is what gets exercised.
                return failing ? Futures.immediateFailedFuture(new IOException("no network")) : super.requestFeed(lookup);
            }
        });
        shown.start().resume().visible();
        return shown;
    }

    /** Asks the grid's paging listener, while it has one, for the next page until done holds. */
    private static void askNextPagesUntil(GridView grid, String what, java.util.function.BooleanSupplier done) {
        AppFlow.waitUntil(what, () -> {
            EndlessScrollListener paging = ReflectionHelpers.getField(grid, "mOnScrollListener");
            if (paging != null) {
                // Called on every poll of the wait, so pages are asked for repeatedly until done
                // holds; once the listener is null, nothing more is asked.
                paging.onLoadMore(2, 1);
            }
            return done.getAsBoolean();
        });
    }

    private static TagResultsActivity openTag(Activity main, String tag) {
        ListView feed = main.findViewById(R.id.mFragmentListView);
        // The feed cell with the tag in its caption is found with HomeFeedTest's cell helper.
        AppFlow.waitUntil("the post in the feed", () -> HomeFeedTest.cell(feed, tag) != null);
        TextView caption = HomeFeedTest.cell(feed, tag).findViewById(R.id.mCaption);
        Spanned text = (Spanned) caption.getText();
        // The first ClickableSpan of the caption is tapped as the tag link, with the caption as
        // its view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(caption);
        Activity results = AppFlow.nextScreen();
        assertTrue(results instanceof TagResultsActivity);
        return (TagResultsActivity) results;
    }
}
