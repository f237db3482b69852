/*
 * Logs SkyPainter in and follows the home feed end to end: a post is liked, commented on,
 * reopened, and its tag results are opened. Two tests reach the FeedFollowingFragment through the
 * support fragment manager and use its package-visible adapter and feedListView to drive refreshes
 * and paging directly. The last test checks AnimatedStickersView on its own, in a bare activity.
 * The static cell and texts helpers search only the list rows currently laid out, and
 * FeedPostActionsTest uses them too.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.new_structure.model.response.DiscoveryGalleryResponse;
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.adapters.FeedArrayAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home feed on the stand-in backend, from the log-in: a post made by a followed user shows, is liked, commented on,
 * and its comment read back when the post is opened again; its tag opens the tag's results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeFeedTest {
    /**
     * Posts the feed posts and reads their likes and comments back from the backend; it is shared
     * by all tests in the class.
     */
    private static final FeedPeer FOX = new FeedPeer("DoodleFox");

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void aFollowedUsersPostIsLikedCommentedReadBackAndItsTagOpened() throws Exception {
        String tag = "kites" + System.nanoTime() % 100000;
        String postId = FOX.post("Kites over the beach #" + tag);
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the post in the feed", () -> cell(feed, tag) != null);
        AppFlow.shot(main, "feed-home");
        View cell = cell(feed, tag);

        TextView heart = cell.findViewById(R.id.mHeartButton);
        // A fresh post starts at zero likes. The count changes to 1 on the click itself, before
        // the backend is checked to have recorded the like.
        assertEquals("0", heart.getText().toString());
        heart.performClick();
        assertEquals("1", heart.getText().toString());
        AppFlow.waitUntil("the like on the backend", () -> FOX.item(postId).getLikeCount() == 1);

        cell.findViewById(R.id.mCommentButton).performClick();
        Activity comments = AppFlow.nextScreen();
        assertTrue(comments instanceof FeedItemCommentsActivity);
        EditText input = comments.findViewById(R.id.chat_input);
        input.setText("Such a windy day!");
        comments.findViewById(R.id.send_button).performClick();
        AppFlow.waitUntil("the comment on the backend", () -> FOX.commentTexts(postId).contains("Such a windy day!"));
        // The comment screen is closed, and tapping the picture opens the post's comments again as
        // a new screen.
        comments.finish();

        cell(feed, tag).findViewById(R.id.mPostImage).performClick();
        Activity again = AppFlow.nextScreen();
        ListView chat = again.findViewById(R.id.chat_list);
        AppFlow.waitUntil("the comment read back", () -> texts(chat, R.id.mMessageTV).contains("Such a windy day!"));
        // Exactly one message shows that the sent comment was neither lost nor listed twice.
        assertEquals(1, texts(chat, R.id.mMessageTV).size());
        AppFlow.shot(again, "feed-post-comments");

        TextView caption = cell(feed, tag).findViewById(R.id.mCaption);
        Spanned text = (Spanned) caption.getText();
        // The caption has a single hashtag, so the first clickable span is its link. Calling
        // onClick directly opens the tag results screen.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(caption);
        Activity results = AppFlow.nextScreen();
        assertTrue(results instanceof TagResultsActivity);
        assertEquals("#" + tag, ((TextView) results.findViewById(R.id.hashtag_header_title)).getText().toString());
        android.widget.GridView grid = results.findViewById(R.id.mResultsGridView);
        AppFlow.waitUntil("the tag's post", () -> grid.getCount() > 0);
        AppFlow.shot(results, "feed-tag-results");
    }

    @Test
    public void aGalleryWithoutVideosAddsNoEmptyPostAndTheFeedStillRefreshes() throws Exception {
        FragmentActivity main = (FragmentActivity) AppFlow.logIn("SkyPainter", "standin1");
        AbstractFeedFragment home = null;
        // Keeps the last FeedFollowingFragment found. If there were none, home would stay null and
        // the next line would throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedFollowingFragment) home = (AbstractFeedFragment) fragment;
        }
        FeedArrayAdapter adapter = home.adapter;
        AppFlow.waitUntil("the feed under the trending row", () -> adapter.getCount() > 1 && adapter.getItem(0).isTrendingVideos());
        // Replaces the gallery data with a response whose videos section is empty, parsed by Gson.
        ViewModelProviders.of(home).get(PostListViewModel.class).getGalleryData().setValue(new com.google.gson.Gson()
                .fromJson("{\"sections\": {\"videos\": []}}", DiscoveryGalleryResponse.class));
        home.refreshFeed();
        // After the refresh, the trending row must be gone and every row must carry a feed item
        // id, meaning no placeholder post was added for the empty gallery.
        AppFlow.waitUntil("the feed refreshed without the row", () -> !adapter.getItem(0).isTrendingVideos());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(adapter.getItem(i).getFeedItemId().isPresent());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFeedRebuiltUnderAnOverlayLoadsTheNextPageAtItsEnd() throws Exception {
        int pageSize = AppFlow.backend().settings().getPageSize();
        AppFlow.backend().settings().setPageSize(2);
        try {
            MainTabActivity main = (MainTabActivity) AppFlow.logIn("SkyPainter", "standin1");
            AbstractFeedFragment home = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FeedFollowingFragment) home = (AbstractFeedFragment) fragment;
            }
            FeedArrayAdapter first = home.adapter;
            AppFlow.waitUntil("the feed under the trending row", () -> first.getCount() > 1 && first.getItem(0).isTrendingVideos());
            // With the overlay shown, detaching and reattaching rebuilds the fragment's view.
            main.setOverlayShown(true);
            main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
            home.refreshFeed();
            // The adapter field is read again after the rebuild, because paging is checked on the
            // adapter the rebuilt feed uses.
            FeedArrayAdapter adapter = home.adapter;
            AppFlow.waitUntil("the rebuilt feed under the trending row", () -> adapter.getCount() > 1 && adapter.getItem(0).isTrendingVideos());
            int firstPage = adapter.getCount();
            // Selecting the last row scrolls to the end, which must load the second page into this
            // adapter.
            home.feedListView.setSelection(home.feedListView.getCount() - 1);
            AppFlow.waitUntil("the second page", () -> adapter.getCount() > firstPage);
        } finally {
            AppFlow.backend().settings().setPageSize(pageSize);
        }
    }

    @Test
    public void aStickerViewReboundToAPostWithoutStickersRedraws() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AnimatedStickersView view = new AnimatedStickersView(activity);
        activity.setContentView(view);
        // A one-byte image and a single default StickerPosition are enough for a post that has
        // stickers.
        FeedPost withStickers = new FeedPost(new FeedItemToPost().setImageData(new byte[1])
                .setStickerPositions(java.util.Collections.singleton(new StickerPosition())));
        view.setFeedPost(withStickers, withStickers.getAnimatedStickerPositions(), true);
        // Idling runs the work the first bind posted. Clearing the flag afterwards means only the
        // rebind can set it again.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(view).clearWasInvalidated();
        view.setFeedPost(new FeedPost(), new FeedPost().getAnimatedStickerPositions(), true);
        shadowOf(Looper.getMainLooper()).idle();
        // Rebinding to a post without stickers must invalidate the view so the old stickers are
        // not left drawn.
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @After
    public void closePopups() {
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    /** The feed cell whose caption holds the text, or null. */
    public static View cell(ListView list, String text) {
        // Only laid-out children are searched, so a post scrolled off screen gives null even when
        // it is in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView caption = list.getChildAt(i).findViewById(R.id.mCaption);
            if (caption != null && caption.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static java.util.List<String> texts(ListView list, int id) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Collects the text of the given view from each laid-out row, skipping rows that lack that
        // id.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
