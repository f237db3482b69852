/*
 * Drives the logged-in home feed in Robolectric against a backend that AppFlow.backend() starts
 * once per class. Each test posts through a FeedPeer account and finds the new cell by a caption
 * tag made unique with System.nanoTime. Popup menus are worked through choose, which searches the
 * window manager's root views, while list and confirm dialogs are found through Robolectric's
 * record of shown dialogs. Results are checked by reading the post back through FOX.item, by
 * reading the feed adapter, or by the toast or dialog text the app shows. The two header tests
 * bind posts straight into a FeedHeaderView, and the backend page size is always restored in a
 * finally block because the backend outlives each test.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedHeaderView;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * What a user does to the posts of the home feed on the stand-in backend: the options menu of another's post (copy its
 * link, report it) and of an own post (save, set as avatar or profile background, delete it), a rejam with a caption,
 * pull to refresh and the next page on scrolling, and a post header recycled for an own post.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class FeedPostActionsTest {
    /**
     * Used both to post what SkyPainter's feed shows and to read any post back from the backend,
     * SkyPainter's own included (as in the deletion check).
     */
    private static final FeedPeer FOX = new FeedPeer("DoodleFox");

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void anotherUsersPostsLinkIsCopiedAndThePostReported() throws Exception {
        // The remainder keeps the suffix to at most five digits. It still differs between runs on
        // the shared backend, which matters because cells are matched by caption substring: a
        // nanoTime ending in 1234567 gives "boats34567".
        String tag = "boats" + System.nanoTime() % 100000;
        String postId = FOX.post("Paper boats #" + tag);
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        View cell = cellOnceShown(main, tag);

        cell.findViewById(R.id.mMoreOptions).performClick();
        choose(main, main.getString(R.string.feed_share_post));
        // Index 3 is the fourth entry of the share list. On another user's post, the next
        // assertion expects it to put text containing feedItemID=<postId> on the clipboard.
        shadowOf(optionsDialog()).clickOnItem(3);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("feedItemID=" + postId));

        // Every action starts again from the more-options button. The report is confirmed in a
        // dialog titled report_feed_post and is checked only through the toast the app shows.
        cell.findViewById(R.id.mMoreOptions).performClick();
        choose(main, main.getString(R.string.feed_report_post));
        confirm(main.getString(R.string.report_feed_post));
        AppFlow.waitUntil("the report", () -> main.getString(R.string.post_reported).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOwnPostIsSavedSetAsAvatarAndBackgroundThenDeleted() throws Exception {
        FeedPeer sky = new FeedPeer("SkyPainter");
        String tag = "lanterns" + System.nanoTime() % 100000;
        String postId = sky.post("Paper lanterns #" + tag);
        // Grants the permission in the shadow application, so the app's checks for it succeed
        // without any prompt before the save option runs.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        View cell = cellOnceShown(main, tag);
        // The share options are run only once the post image has a drawable. Option 0 is checked
        // only by not failing, while options 1 and 2 are each checked by the dialog text they
        // show.
        AppFlow.waitUntil("the picture", () -> ((android.widget.ImageView) cell.findViewById(R.id.mPostImage)).getDrawable() != null);

        shareOption(main, cell, 0);
        shareOption(main, cell, 1);
        AppFlow.waitUntil("the avatar saved", () -> dialogText(main.getString(R.string.avatar_saved)));
        shareOption(main, cell, 2);
        AppFlow.waitUntil("the background saved", () -> dialogText(main.getString(R.string.profile_background_saved)));

        cell.findViewById(R.id.mMoreOptions).performClick();
        choose(main, main.getString(R.string.feed_delete_post));
        confirm(main.getString(R.string.delete_creation));
        // The backend still returns the deleted item, now marked with a deletion time, so the
        // check reads that mark rather than expecting the item to be absent.
        AppFlow.waitUntil("the post deleted", () -> FOX.item(postId).getPosterDetails().isSetDeletedByPostingUserAt());
        ListView feed = main.findViewById(R.id.mFragmentListView);
        // The app's deletion is checked separately by the cell leaving the laid-out rows of the
        // list.
        AppFlow.waitUntil("the post gone from the feed", () -> HomeFeedTest.cell(feed, tag) == null);
    }

    @Test
    public void aPostIsRejammedWithACaption() throws Exception {
        String tag = "clouds" + System.nanoTime() % 100000;
        String postId = FOX.post("Cloud animals #" + tag);
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        View cell = cellOnceShown(main, tag);
        TextView rejam = cell.findViewById(R.id.mReJamButton);
        // Clicks are sent only once the button is enabled.
        AppFlow.waitUntil("the rejam button", () -> rejam.isEnabled());

        rejam.performClick();
        AppFlow.waitUntil("the caption dialog", () -> AppFlow.shownWith(R.id.mReJamCaptionInput) != null);
        Dialog dialog = AppFlow.shownWith(R.id.mReJamCaptionInput);
        ((EditText) dialog.findViewById(R.id.mReJamCaptionInput)).setText("Look at this one!");
        dialog.findViewById(R.id.mReJamDoneBtn).performClick();
        // At least one: a main screen another test class left open (the app's event bus outlives a test) rejams too.
        AppFlow.waitUntil("the rejam on the backend", () -> FOX.item(postId).getRejamCount() >= 1);
    }

    @Test
    public void afterTheDaysRejamsTheCooldownShowsUntilTheNextDay() throws Exception {
        String tag = "kites" + System.nanoTime() % 100000;
        FOX.post("More kites #" + tag);
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        View cell = cellOnceShown(main, tag);
        TextView rejam = cell.findViewById(R.id.mReJamButton);
        AppFlow.waitUntil("the rejam button", () -> rejam.isEnabled());
        // With no rejams left and the stored time set to now, the click must show the cooldown
        // dialog (found by its back button) instead of the caption dialog.
        AppPreferences.setRejamCount(main, 0);
        AppPreferences.setRejamTime(main, System.currentTimeMillis());

        rejam.performClick();
        AppFlow.waitUntil("the cooldown", () -> AppFlow.shownWith(R.id.mBackButton) != null);
        TextView message = AppFlow.shownWith(R.id.mBackButton).findViewById(R.id.mMessage);
        // The cooldown message is expected to name the per-day limit that AppPreferences reports.
        assertTrue(message.getText().toString().contains(String.valueOf(AppPreferences.getRejamLimitPerDay(main))));
        AppFlow.shownWith(R.id.mBackButton).findViewById(R.id.mBackButton).performClick();
        // The back button closes the cooldown without leading on to the caption dialog.
        assertEquals(null, AppFlow.shownWith(R.id.mReJamCaptionInput));

        // 24 * 60 * 60 * 1000L is 86,400,000 ms, so the stored time is one full day old. The same
        // click must then open the caption dialog.
        AppPreferences.setRejamTime(main, System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        rejam.performClick();
        AppFlow.waitUntil("the caption dialog", () -> AppFlow.shownWith(R.id.mReJamCaptionInput) != null);
    }

    @Test
    public void pullToRefreshShowsANewPost() throws Exception {
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        // The new post is made only after the first load shows more than three rows, so its cell
        // appearing later depends on the refresh.
        AppFlow.waitUntil("the feed", () -> feed.getCount() > 3);
        String tag = "fresh" + System.nanoTime() % 100000;
        FOX.post("Fresh paint #" + tag);

        View refresh = main.findViewById(R.id.swipe_refresh_container);
        // A synthetic drag: the finger goes down at y=100, then 14 moves run from 120 to 900 in
        // 60-pixel steps, then it lifts at 900. Each event's time is offset by its y in
        // milliseconds.
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 100, 900, 0));
        // Off screen, the spinner's animation (at whose end the refresh starts) plays out as the screen is drawn: one
        // frame to its end, one more to finish it.
        AppFlow.shot(main, "feed-pulled");
        AppFlow.shot(main, "feed-refreshing");
        AppFlow.waitUntil("the new post", () -> HomeFeedTest.cell(feed, tag) != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Page size 2 forces the feed into several pages, and the old value is put back in the
        // finally block because the backend settings persist across tests.
        int pageSize = AppFlow.backend().settings().getPageSize();
        AppFlow.backend().settings().setPageSize(2);
        try {
            Activity main = AppFlow.logIn("SkyPainter", "standin1");
            ListView feed = main.findViewById(R.id.mFragmentListView);
            AppFlow.waitUntil("the first page", () -> posts(feed) > 0);
            int firstPage = posts(feed);
            // Fewer than five posts shows the first load really was cut to a page. Selecting the
            // last row then scrolls to the end, which must add posts.
            assertTrue(firstPage < 5);
            feed.setSelection(feed.getCount() - 1);
            AppFlow.waitUntil("the second page", () -> posts(feed) > firstPage);
        } finally {
            AppFlow.backend().settings().setPageSize(pageSize);
        }
    }

    @Test
    public void anOwnPostBoundWhileAnotherPostersFetchIsPendingKeepsItsOwnName() throws Exception {
        String theirsId = new FeedPeer(AppFlow.newAccount("Painter")).post("Paper birds");
        String mineId = new FeedPeer("SkyPainter").post("Paper planes");
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        // Both posts are built the way the app builds them, before the header is bound to them.
        FeedPost theirs = fetchedPost(theirsId);
        FeedPost mine = fetchedPost(mineId);
        FeedHeaderView header = new FeedHeaderView(main);
        JCUserNameAndBadgeLayout name = header.findViewById(R.id.mUserNameAndBadgeLayout);

        // The network thread is held, so the other poster's fetch is still pending when the view is recycled.
        java.util.concurrent.CountDownLatch network = new java.util.concurrent.CountDownLatch(1);
        // The task blocks on the latch until the finally block opens it. Meanwhile
        // bindPost(theirs) queues its fetch of the other poster behind it.
        MCExecutors.network().submit(() -> {
            network.await();
            return null;
        });
        try {
            // Bind, reset, bind is how a recycled header is reused; the pending fetch for the
            // first post must not overwrite the name shown for the second.
            header.bindPost(theirs);
            header.reset();
            header.bindPost(mine);
        } finally {
            // This fetch is submitted while the earlier one is still pending and is awaited once
            // the latch opens. That gives the earlier result time to arrive before the name is
            // read.
            ListenableFuture<JCUser> again = new UserRequest(theirs.getPostingUserId()).fetch();
            network.countDown();
            AppFlow.waitUntil("the other poster fetched", again::isDone);
        }
        // The name must be the logged-in user's and stay visible after the late result.
        assertEquals(CurrentUser.get().getName(), name.getUserNameText());
        assertEquals(View.VISIBLE, name.getVisibility());
    }

    @Test
    public void anOwnPostBoundAfterAnUnfollowedPostersOneHasNoFollowButton() throws Exception {
        String theirsId = new FeedPeer(AppFlow.newAccount("Painter")).post("Paper boats");
        String mineId = new FeedPeer("SkyPainter").post("Paper cranes");
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        FeedPost mine = fetchedPost(mineId);
        FeedHeaderView header = new FeedHeaderView(main);
        View follow = header.findViewById(R.id.mFollowButton);
        header.bindPost(fetchedPost(theirsId));
        // A listener on the follow button shows the header has finished handling the unfollowed
        // poster before it is recycled.
        AppFlow.waitUntil("the follow button", () -> follow.hasOnClickListeners());

        header.reset();
        header.bindPost(mine);
        AppFlow.waitUntil("the own post bound", () -> true);
        // After rebinding to an own post, the follow button must be hidden and must have no
        // listener left over from the previous poster.
        assertEquals(View.GONE, follow.getVisibility());
        assertFalse(follow.hasOnClickListeners());
    }

    /** The posts the feed lists (not its daily challenge card nor its trending videos). */
    private static int posts(ListView feed) {
        int posts = 0;
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Object item = feed.getAdapter().getItem(i);
            // The adapter also holds rows that are not FeedPost, and one FeedPost that is flagged
            // as the trending row; only the other FeedPosts count.
            if (item instanceof FeedPost && !((FeedPost) item).isTrendingVideos()) {
                posts++;
            }
        }
        return posts;
    }

    @After
    public void closePopups() {
        // Runs after every test, pass or fail, so no dialog or screen carries into the next test's
        // fresh log-in.
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    /** The post as the app fetches it. */
    private static FeedPost fetchedPost(String postId) throws Exception {
        // The wait ends once the future is done, whether it succeeded or failed. If it failed,
        // get() rethrows the failure as an ExecutionException.
        ListenableFuture<FeedPost> post = new FeedPostRequest(new FeedItemId(postId)).fetch();
        AppFlow.waitUntil("the post", post::isDone);
        return post.get();
    }

    /** The feed cell of the post with the tag, once the feed shows it. */
    private static View cellOnceShown(Activity main, String tag) {
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the post in the feed", () -> HomeFeedTest.cell(feed, tag) != null);
        // The lookup is repeated because waitUntil returns no view. It searches only the rows
        // currently laid out, so the post must be on screen; the tall class-level qualifier leaves
        // room for that.
        return HomeFeedTest.cell(feed, tag);
    }

    private static void shareOption(Activity main, View cell, int option) {
        // The share options are reached through the more-options menu each time. The index refers
        // to the order of the share list.
        cell.findViewById(R.id.mMoreOptions).performClick();
        choose(main, main.getString(R.string.feed_share_post));
        shadowOf(optionsDialog()).clickOnItem(option);
    }

    private static boolean dialogText(String text) {
        // The shown-dialogs record can include dismissed dialogs, so a match counts only while its
        // dialog is still showing. findViewsWithText matches a case-insensitive substring of a
        // view's text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Taps Yes in the shown two-button dialog with the title. */
    public static void confirm(String title) {
        // Takes the first dialog that is showing and whose title equals the text, ignoring case.
        // It does not wait, so the dialog must already be up, and it fails with an AssertionError
        // if none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView titleView = dialog.findViewById(R.id.text_view_title);
            if (dialog.isShowing() && titleView != null && titleView.getText().toString().equalsIgnoreCase(title)) {
                dialog.findViewById(R.id.button_yes).performClick();
                return;
            }
        }
        throw new AssertionError("No dialog " + title);
    }

    /** The post's share options (a list dialog). */
    private static AlertDialog optionsDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The list view tells the share-options dialog apart from the app's two-button
            // dialogs.
            if (dialog.isShowing() && dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("No options dialog");
    }

    /** Taps the item with the title in the popup menu that is showing. */
    public static void choose(Activity activity, String title) {
        AppFlow.waitUntil("the menu", () -> true);
        // A popup menu is not a Dialog, so it is found among the window manager's root views
        // instead.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        java.util.List<View> roots = windows.getViews();
        // Roots are walked from the end of the list, so later-added windows are searched first.
        // Within each root, only the first ListView that findList finds is checked.
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = findList(roots.get(i));
            if (list != null) {
                for (int position = 0; position < list.getChildCount(); position++) {
                    java.util.ArrayList<View> found = new java.util.ArrayList<>();
                    list.getChildAt(position).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
                    if (!found.isEmpty()) {
                        // performItemClick passes the row view, its position and its id, as a tap
                        // on the row would.
                        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
                        AppFlow.waitUntil("the menu item", () -> true);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    private static ListView findList(View view) {
        // Depth-first over children in order. The first ListView found is returned without looking
        // inside it, and null means there is none under the view.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
