/*
 * Drives the create screen through CreateFlow: logging in as a named account, tapping create,
 * opening the started CreateActivity under a Robolectric controller and drawing strokes on it.
 * Each test then follows the creation to where it goes. The result intent is handed back to the
 * screen that started it with deliverResult, and the outcome is checked on the backend or in a
 * newly launched feed. Drafts are checked through DraftStorage across back presses, the save and
 * load dialogs and a cut network. One test moves the backend's opening hours so that create is
 * refused. The helpers at the end search feed adapters and read profiles through a peer client.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.ProfileImage;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.SelectAvatarActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.utils.DraftStorage;
import com.superawesome.popjamapac.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The create screen from the main tab's create button to where the creation goes: the home feed,
 * a comment, the profile picture; and the draft kept when the screen is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void drawingWithTextStickerAndCaptionIsPostedToTheHomeFeed() throws Exception {
        Activity main = CreateFlow.home("SkyPainter");
        // the store's download of a free pack, so the sticker keyboard has it
        AppFlow.waitUntil("sticker pack", new StickerPackManager("Doodles", main).loadPack()::isDone);
        Intent started = CreateFlow.tapCreate(main);
        CreateActivity create = CreateFlow.open(started).get();

        // One stroke from (20,290) to (300,300), relative to the drawing view, gives the creation
        // its content.
        CreateFlow.stroke(create, 20, 290, 300, 300);

        create.findViewById(R.id.mTextButton).performClick();
        CreateFlow.idle();
        // The text tool opens an alert dialog; its first EditText takes the text and the positive
        // button adds it to the drawing.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        CreateFlow.find(prompt.getWindow().getDecorView(), EditText.class).setText("Hello world");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends only when the drawing holds exactly one text and the send button is shown.
        AppFlow.waitUntil("text check", () -> create.getDrawingListener().get().getTexts().size() == 1
                && create.findViewById(R.id.sendButton).isShown());

        create.findViewById(R.id.stickerButton).performClick();
        CreateFlow.idle();
        ViewGroup packs = (ViewGroup) ((ViewGroup) create.findViewById(R.id.stickerCategoryLV)).getChildAt(0);
        // The wait expects two pack entries once the downloaded pack is listed, and the test then
        // opens the second one.
        AppFlow.waitUntil("sticker packs", () -> packs.getChildCount() == 2);
        packs.getChildAt(1).performClick();
        CreateFlow.idle();
        GridView grid = CreateFlow.find(create.findViewById(R.id.sticker_pager), GridView.class);
        // Places the first sticker of the opened pack.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        // The action bar's caption input opens the caption fragment, and its Done button applies
        // the typed caption.
        create.getSupportActionBar().getCustomView().findViewById(R.id.mCaptionInput).performClick();
        CreateFlow.idle();
        ((EditText) create.getTabController().getCaptionFragment().getView().findViewById(R.id.mCaptionInput))
                .setText("My garden #art");
        create.getTabController().getCaptionFragment().getView().findViewById(R.id.mDoneBtn).performClick();
        CreateFlow.idle();
        AppFlow.shot(create, "create-before-post");

        create.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the post to leave", create::isFinishing);
        // The result intent is checked before deliverResult hands it to the main tab, after which
        // the post reaches the backend.
        Intent result = org.robolectric.Shadows.shadowOf(create).getResultIntent();
        assertEquals("My garden #art", result.getStringExtra("CREATION_CAPTION"));
        assertEquals(new ArrayList<>(java.util.Arrays.asList("Hello world")), result.getStringArrayListExtra("CREATION_TEXT_ON_IMAGES"));
        CreateFlow.deliverResult(main, started, create);

        // A fresh home tab reads the news feed from the backend: the post is there with its uploaded image.
        MainTabActivity home = AppFlow.launch(MainTabActivity.class);
        ListView feed = home.findViewById(R.id.mFragmentListView);
        FeedPost[] posted = new FeedPost[1];
        // The one-element array lets the lambda keep the post it found; find accepts a post only
        // once its image URL starts with http.
        AppFlow.waitUntil("the post in the home feed", () -> (posted[0] = find(feed, "My garden #art")) != null);
        String imageUrl = posted[0].getImageUrl();
        // The image must be served from the test backend's own HTTP address.
        assertTrue(imageUrl, imageUrl.startsWith(AppFlow.backend().httpBaseUrl()));
        Bitmap image;
        try (InputStream in = new URL(imageUrl).openStream()) {
            image = BitmapFactory.decodeStream(in);
        }
        // The uploaded image is expected to be 608 pixels wide.
        assertEquals(608, image.getWidth());
        // Scrolls to the post before the screenshot; indexOf gives 0 when the post is not found by
        // identity.
        feed.setSelection(feed.getHeaderViewsCount() + indexOf(feed, posted[0]));
        // Gives image loading a second before the screenshot.
        CreateFlow.settle(1000);
        AppFlow.shot(home, "create-home-feed");
    }

    @Test
    public void draftIsKeptWhenTheScreenIsLeftAndOfferedOnTheNextCreate() throws Exception {
        Activity main = CreateFlow.home("DoodleFox");
        ActivityController<CreateActivity> first = CreateFlow.open(CreateFlow.tapCreate(main));
        CreateFlow.stroke(first.get(), 40, 40, 200, 150);

        // Back, with a stroke on the drawing, asks whether to save a draft.
        first.get().onBackPressed();
        Dialog save = ShadowDialog.getLatestDialog();
        // The title shown is the string resource in upper case.
        assertEquals(main.getString(R.string.save_draft_title).toUpperCase(), ((TextView) save.findViewById(R.id.text_view_title)).getText().toString());
        save.findViewById(R.id.button_yes).performClick();
        assertTrue(first.get().isFinishing());
        // Runs the rest of the lifecycle, because the draft is checked only once the screen is
        // destroyed.
        first.pause().stop().destroy();
        assertTrue(DraftStorage.draftExists(main));

        main.findViewById(R.id.mCreateButton).performClick();
        main.findViewById(R.id.mDrawingButton).performClick();
        // Waits until a newer dialog replaces the save dialog; this new one asks whether to load
        // the draft.
        AppFlow.waitUntil("dialog 43", () -> ShadowDialog.getLatestDialog() != save);
        Dialog load = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.load_draft_title).toUpperCase(), ((TextView) load.findViewById(R.id.text_view_title)).getText().toString());
        load.findViewById(R.id.button_yes).performClick();
        // Loading the draft starts a new create screen.
        ActivityController<CreateActivity> second = CreateFlow.open(CreateFlow.started());
        DrawingViewListener drawing = second.get().getDrawingListener().get();
        // The stored draft is removed once it is loaded, so its absence shows that loading is
        // done.
        AppFlow.waitUntil("the draft to load", () -> !DraftStorage.draftExists(main));
        // The single stroke drawn before leaving comes back as one draft tool.
        assertEquals(1, drawing.getDraftTools().size());
        AppFlow.shot(second.get(), "create-draft-loaded");

        // Leaving again and discarding: no draft is kept.
        second.get().onBackPressed();
        // Choosing no in the save dialog discards the drawing instead of keeping it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();
        second.pause().stop().destroy();
        assertFalse(DraftStorage.draftExists(main));
    }

    @Test
    public void drawingRefusedOfflineIsKeptAsADraft() throws Exception {
        Activity main = CreateFlow.home("DoodleFox");
        ActivityController<CreateActivity> create = CreateFlow.open(CreateFlow.tapCreate(main));
        CreateFlow.stroke(create.get(), 40, 40, 200, 150);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so that the finally block can restore it for later tests.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline to the app.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            create.get().findViewById(R.id.sendButton).performClick();
            // The refusal shows as a toast, and the wait ends on any toast text.
            AppFlow.waitUntil("the offline refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
        // Destroying the screen after the refused send leaves the drawing stored as a draft.
        create.pause().stop().destroy();
        assertTrue(DraftStorage.draftExists(main));
    }

    @Test
    public void creationFromTheCommentScreenIsPostedAsAComment() throws Exception {
        Activity main = CreateFlow.home("StarMaker");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        FeedPost[] post = new FeedPost[1];
        // StarMaker's home feed must contain this post with an http image; the comment is added to
        // that post.
        AppFlow.waitUntil("the home feed", () -> (post[0] = find(feed, "Rocket to the moon! #space #doodle")) != null);
        FeedItemCommentsActivity.open(main, post[0]);
        Activity comments = AppFlow.next();
        ListView chat = comments.findViewById(R.id.chat_list);
        AppFlow.waitUntil("the comments", () -> chat.getAdapter() != null && chat.getAdapter().getCount() > 0);
        // The count is taken only after comments have loaded, so the new image comment shows as an
        // increase.
        int before = chat.getAdapter().getCount();

        // The rainbow button starts the create screen for a comment.
        comments.findViewById(R.id.rainbow_button).performClick();
        Intent started = CreateFlow.started();
        CreateActivity create = CreateFlow.open(started).get();
        // a comment has no caption bar
        assertFalse(create.getSupportActionBar().getCustomView() instanceof com.jalromex.popjam.ui.new_structure.custom_views.TagActionbarView);
        CreateFlow.stroke(create, 60, 60, 220, 200);
        create.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the creation to leave", create::isFinishing);
        // The result goes back to the comment screen, which started the create screen, so that is
        // where the creation is posted.
        CreateFlow.deliverResult(comments, started, create);

        AppFlow.waitUntil("the image comment", () -> chat.getAdapter().getCount() > before);
        AppFlow.shot(comments, "create-comment");
    }

    @Test
    public void creationBecomesTheProfilePicture() throws Exception {
        Activity main = CreateFlow.home("PixelPup");
        SelectAvatarActivity.startEditAvatar(main);
        Activity avatars = AppFlow.next();
        // The picker's create-your-own button starts the create screen for a profile picture.
        avatars.findViewById(R.id.mCreateYourOwn).performClick();
        Intent started = CreateFlow.started();
        CreateActivity create = CreateFlow.open(started).get();
        CreateFlow.stroke(create, 40, 160, 260, 160);
        create.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the creation to leave", create::isFinishing);
        CreateFlow.deliverResult(avatars, started, create);

        // Polls the backend through a peer log-in until the profile image has an image location,
        // which is set after the upload.
        AppFlow.waitUntil("the uploaded picture", () -> profileImage("PixelPup").isSetImageLocation());
        assertNotNull(profileImage("PixelPup").getImageLocation().getLocation());
    }

    @Test
    public void createIsRefusedOutsideTheOpeningHours() throws Exception {
        Activity main = CreateFlow.home("SkyPainter");
        // The window starts two hours from now in UTC and lasts one hour, so create is closed now.
        // For example, at 14:30 UTC it is 16:30-17:30, and at 23:00 it is 01:00-02:00.
        java.time.LocalTime now = java.time.LocalTime.now(java.time.ZoneOffset.UTC);
        java.time.format.DateTimeFormatter hhmm = java.time.format.DateTimeFormatter.ofPattern("HH:mm");
        AppFlow.backend().settings().setOpeningHours(now.plusHours(2).format(hhmm) + "-" + now.plusHours(3).format(hhmm));
        try {
            // The dialog showing before the tap, kept so the wait can tell when a new one appears.
            Dialog before = ShadowDialog.getLatestDialog();
            main.findViewById(R.id.mCreateButton).performClick();
            main.findViewById(R.id.mDrawingButton).performClick();
            AppFlow.waitUntil("the closed dialog", () -> ShadowDialog.getLatestDialog() != before);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // No screen may be started within two seconds.
            assertEquals(null, AppFlow.nextStarted(2_000));
        } finally {
            // Reset in finally so that later tests sharing the backend do not run under this
            // window, even when an assertion fails.
            AppFlow.backend().settings().setOpeningHours("");
        }
    }

    /**
     * Logs in as the named account with its own session through the peer client and returns the
     * profile image the backend holds for it.
     */
    private static ProfileImage profileImage(String name) {
        return AppFlow.peer(client -> {
            ClientDetails details = new ClientDetails();
            return client.getCurrentUser(client.usernamePasswordLogin(name, "standin1", details).getSessionToken(), details)
                    .getUser().getProfileDetails().getProfileImage();
        });
    }

    /**
     * Returns the first post with exactly this text whose image URL starts with http, or null
     * while the adapter is unset or no such post is listed.
     */
    private static FeedPost find(ListView feed, String text) {
        if (feed.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Object item = feed.getAdapter().getItem(i);
            if (item instanceof FeedPost && text.equals(((FeedPost) item).getText())
                    && ((FeedPost) item).getImageUrl().startsWith("http")) {
                return (FeedPost) item;
            }
        }
        return null;
    }

    /**
     * Matches by identity and returns 0 when the item is not found.
     */
    private static int indexOf(ListView feed, Object item) {
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            if (feed.getAdapter().getItem(i) == item) {
                return i;
            }
        }
        return 0;
    }
}
