/*
 * Drives the sticker store under Robolectric against the backend started once for the class,
 * creating fresh accounts through AppFlow.newAccount. Helpers prepare and read backend state
 * through separate peer clients: postSeenBy makes a post the viewer follows,
 * storeOfUserWithFollowers adds followers before login, and stickerComments reads comments back.
 * commentsOfFirstPost logs in through the app and builds the comments activity by hand from the
 * intent the feed starts. This lets the test hold its ActivityController and pause, stop, restart
 * and resume it around the store visit. Downloads are checked on screen and by counting files
 * under the app's StickerPacks directory.
 */
package com.jalromex.popjam.ui.sticker_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemCommentLookup;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.MessageContents;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.superawesome.popjamapac.R;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProgressDialog;

/**
 * The sticker store and a pack's details, reached from the sticker keyboard of a post's comments: packs come from
 * the backend's downloadable content, a download fetches the pack's stickers from the stand-in, and packs that need
 * invites stay locked until the user has that many followers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerStoreTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called for its effect only; the returned backend is not kept because these tests reach
        // it through AppFlow.
        AppFlow.backend();
    }

    /** Another user's post, which {@code viewer} follows; returns its id. */
    private static FeedItemId postSeenBy(String viewer) {
        // Each call creates a new poster, so the viewer follows a poster who has made just this
        // one post.
        ClientDetails poster = AppFlow.peerLogIn(AppFlow.newAccount("Poster"));
        ClientDetails follower = AppFlow.peerLogIn(viewer);
        // The front-end id is random, so each call posts a distinct item; the fixed byte array is
        // passed as the image data.
        FeedItemToPost item = new FeedItemToPost().setFrontEndId(UUID.randomUUID().toString()).setText("A drawing")
                .setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        return AppFlow.peer(client -> {
            // Within one peer call the follow is made before the post is created.
            UserId posterId = client.getCurrentUser(poster.getSessionToken(), poster).getUser().getUserId();
            client.followUser(follower.getSessionToken(), posterId, "session", follower);
            return client.postCreation(poster.getSessionToken(), item, poster, new FeedItemPostingOptions())
                    .getFeedItem().getFeedItemId();
        });
    }

    /** The first view under {@code view} that reacts to a tap. */
    private static View tappable(View view) {
        // Depth-first: the view itself is returned if it has a click listener; otherwise its
        // children are searched in order and the first match wins, and null means nothing in the
        // subtree listens.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in and opens the comments of the first post of the feed by tapping its picture. */
    private static ActivityController<FeedItemCommentsActivity> commentsOfFirstPost(String user) {
        Activity main = AppFlow.logIn(user, "standin1");
        // Drains queued starts such as the permission request, so the next nextStarted returns the
        // comments intent.
        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
        ListView feed = main.findViewById(R.id.mFragmentListView);
        // At least two rows are needed because the next line selects position 1 as the post.
        AppFlow.waitUntil("the post in the feed", () -> feed.getCount() > 1);
        feed.setSelection(1);
        // The picture view is looked up by id after the selection and may not exist yet, so it is
        // polled for.
        AppFlow.waitUntil("the post's picture", () -> main.findViewById(R.id.mFeedImageView) != null);
        // The id may sit on a view without its own listener; tappable finds the first listening
        // view at or under it.
        tappable(main.findViewById(R.id.mFeedImageView)).performClick();
        Intent comments = AppFlow.nextStarted(5000);
        // Building the activity here from the started intent gives the caller the
        // ActivityController, whose lifecycle the test drives by hand.
        return Robolectric.buildActivity(FeedItemCommentsActivity.class, comments).setup().visible();
    }

    @Test
    public void packDownloadedFromTheCommentKeyboardIsSentAsAStickerComment() throws Exception {
        String viewer = AppFlow.newAccount("Stickerer");
        FeedItemId post = postSeenBy(viewer);
        ActivityController<FeedItemCommentsActivity> controller = commentsOfFirstPost(viewer);
        FeedItemCommentsActivity comments = controller.get();
        comments.findViewById(R.id.emoticonImage).performClick();
        View keyboard = comments.findViewById(R.id.sticker_keyboard_root);
        AppFlow.waitUntil("the sticker keyboard", () -> keyboard.getVisibility() == View.VISIBLE);
        HListView packs = comments.findViewById(R.id.stickerCategoryLV);
        // A new account has downloaded no packs, so the keyboard's pack list is empty before the
        // store visit.
        assertEquals(0, packs.getAdapter().getCount());

        comments.findViewById(R.id.more_sticker_button).performClick();
        // Pausing and stopping the comments screen by hand, as leaving it would, lets the later
        // restart and resume reload its pack list.
        controller.pause().stop();
        JCStoreActivity store = (JCStoreActivity) AppFlow.next();
        ListView rows = store.findViewById(R.id.storeListView);
        // More than four rows are awaited because the tests read rows up to index 4.
        AppFlow.waitUntil("the packs", () -> rows.getCount() > 4);
        AppFlow.shot(store, "store");
        // getChildAt indexes the laid-out child views, so this relies on the packs appearing in
        // this order.
        View doodles = rows.getChildAt(1);
        assertEquals("Doodles", ((TextView) doodles.findViewById(R.id.pack_name_text)).getText().toString());
        TextView free = doodles.findViewById(R.id.store_button);
        assertEquals(store.getString(R.string.free), free.getText().toString());
        free.performClick();
        // Completion shows as the downloaded image becoming visible; the free button is then
        // INVISIBLE, hidden but still taking its space.
        AppFlow.waitUntil("the download", () -> doodles.findViewById(R.id.downloaded_image).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, free.getVisibility());
        File[] files = new File(store.getFilesDir(), "StickerPacks/Doodles").listFiles();
        // The Doodles folder holds five files after the download; the Space pack below yields
        // four.
        assertEquals(5, files.length);

        // Back on the comments, the keyboard offers the pack; a tap on a sticker sends it.
        controller.restart().resume();
        AppFlow.waitUntil("the pack in the keyboard", () -> packs.getAdapter().getCount() == 1);
        ((ViewGroup) packs.getChildAt(0)).getChildAt(0).performClick();
        ViewPager pages = comments.findViewById(R.id.sticker_pager);
        // Waits for a page and for a sticker view in its grid before one is tapped.
        AppFlow.waitUntil("the stickers", () -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getChildCount() > 0);
        GridView firstPage = (GridView) pages.getChildAt(0);
        AppFlow.shot(comments, "store-keyboard");
        // Tapping the first sticker sends it and closes the keyboard to GONE.
        firstPage.performItemClick(firstPage.getChildAt(0), 0, 0);
        assertEquals(View.GONE, keyboard.getVisibility());

        ClientDetails peer = AppFlow.peerLogIn(viewer);
        // Read back through a separate login of the same viewer; the comment may arrive after the
        // tap, so it is polled.
        AppFlow.waitUntil("the sticker comment", () -> !stickerComments(peer, post).isEmpty());
        assertEquals("Doodles", stickerComments(peer, post).get(0).getSticker().getStickerPackName());
    }

    private static List<MessageContents> stickerComments(ClientDetails peer, FeedItemId post) {
        // Collects the contents of comments that carry a sticker and skips the rest; an empty list
        // means no sticker comment yet.
        return AppFlow.peer(client -> {
            List<MessageContents> found = new java.util.ArrayList<>();
            client.getFeedItemComments(peer.getSessionToken(), post, new FeedItemCommentLookup(), peer)
                    .getFeedItemComments().forEach(comment -> {
                        if (comment.getMessage().getMessageContents().isSetSticker()) {
                            found.add(comment.getMessage().getMessageContents());
                        }
                    });
            return found;
        });
    }

    /** A new account with {@code followers} followers, logged in through the app, on the store screen. */
    private static JCStoreActivity storeOfUserWithFollowers(int followers) {
        // Followers are added through peer clients before the app logs in, so the store reads the
        // final count.
        String user = AppFlow.newAccount("Collector");
        ClientDetails self = AppFlow.peerLogIn(user);
        UserId id = AppFlow.peer(client -> client.getCurrentUser(self.getSessionToken(), self).getUser().getUserId());
        // Each follower is a new account that follows once, so the count equals the argument, and
        // zero adds none.
        for (int i = 0; i < followers; i++) {
            ClientDetails fan = AppFlow.peerLogIn(AppFlow.newAccount("Fan"));
            AppFlow.peer(client -> client.followUser(fan.getSessionToken(), id, "session", fan));
        }
        AppFlow.logIn(user, "standin1");
        // The store is opened directly after login rather than through the comment keyboard.
        JCStoreActivity store = AppFlow.launch(JCStoreActivity.class);
        ListView rows = store.findViewById(R.id.storeListView);
        AppFlow.waitUntil("the packs", () -> rows.getCount() > 4);
        return store;
    }

    @Test
    public void packStaysLockedWhileTheFollowersAreFewerThanTheInvitesRequired() throws Exception {
        JCStoreActivity store = storeOfUserWithFollowers(2);
        ListView rows = store.findViewById(R.id.storeListView);
        // Free packs first, then the locked ones by the invites they need: Space needs 3, Monsters 10.
        View space = rows.getChildAt(3);
        assertEquals("Space", ((TextView) space.findViewById(R.id.pack_name_text)).getText().toString());
        // With 2 of the 3 followers needed, the row shows "2 / 3", hides the store button and
        // shows the unlock hint.
        assertEquals("2 / 3", ((TextView) space.findViewById(R.id.invites_required_text)).getText().toString());
        assertEquals(View.VISIBLE, space.findViewById(R.id.add_friends_to_unlock_text).getVisibility());
        assertEquals(View.INVISIBLE, space.findViewById(R.id.store_button).getVisibility());

        rows.performItemClick(space, 3, 3);
        StoreItemDetailsActivity details = (StoreItemDetailsActivity) AppFlow.next();
        View invite = details.findViewById(R.id.sticker_store_invite_container);
        // The details screen fetches the follower count itself, so the invite container's
        // visibility is polled.
        AppFlow.waitUntil("the follower count", () -> invite.getVisibility() == View.VISIBLE);
        AppFlow.shot(details, "store-locked-pack");
        // The details screen writes the same count without spaces, "2/3", unlike the list's "2 /
        // 3".
        assertEquals("2/3", ((TextView) details.findViewById(R.id.invites_required_text)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.invite_button).getVisibility());
        // While locked, the details show the invite button and remove the download button.
        assertEquals(View.GONE, details.findViewById(R.id.sticker_pack_download_button).getVisibility());
    }

    @Test
    public void packUnlocksWhenTheFollowersReachTheInvitesRequired() {
        // Exactly 3 followers unlocks Space, which needs 3, while Monsters still reads "3 / 10": a
        // count equal to the invites required is enough.
        JCStoreActivity store = storeOfUserWithFollowers(3);
        ListView rows = store.findViewById(R.id.storeListView);
        View space = rows.getChildAt(3);
        assertEquals("Space", ((TextView) space.findViewById(R.id.pack_name_text)).getText().toString());
        assertEquals(View.VISIBLE, space.findViewById(R.id.store_button).getVisibility());
        assertEquals("Monsters", ((TextView) rows.getChildAt(4).findViewById(R.id.pack_name_text)).getText().toString());
        assertEquals("3 / 10", ((TextView) rows.getChildAt(4).findViewById(R.id.invites_required_text)).getText().toString());

        rows.performItemClick(space, 3, 3);
        StoreItemDetailsActivity details = (StoreItemDetailsActivity) AppFlow.next();
        TextView download = details.findViewById(R.id.sticker_pack_download_button);
        AppFlow.waitUntil("the follower count", () -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.sticker_store_invite_container).getVisibility());
        download.performClick();
        // The progress dialog is shown on the tap and gone once the download ends; the end is
        // detected by the button becoming disabled.
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        AppFlow.waitUntil("the download", () -> !download.isEnabled());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals(details.getString(R.string.downloaded), download.getText().toString());
        // Four sticker files land in the Space folder, against five for Doodles.
        assertEquals(4, new File(details.getFilesDir(), "StickerPacks/Space").listFiles().length);
    }
}
