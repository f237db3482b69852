/*
 * Drives the app end to end under Robolectric with native graphics by opening links in the app's
 * custom scheme and checking which screens follow. Each test first sets up its accounts, peer
 * posts and login through AppFlow. It then calls open, which sends the link through the package
 * manager to LauncherActivity, and reads the started intents from AppFlow's queue to see what the
 * link led to. drain empties that queue between steps, so a later check reads the intent the link
 * caused and not one left over from logging in.
 */
package com.jalromex.popjam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.LauncherActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.signup.JCRegisterOrRestoreActivity;
import com.superawesome.popjamapac.R;

import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Links in the app's scheme, opened through the launcher's intent filter: the action waits for a logged-in screen
 * of the app and then opens the post, follows the user, or starts a creation (with the linked image when its host is
 * on the app's list).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkManagerTest {

    /**
     * Runs once for the class, before any test's account, login or peer helper talks to the
     * backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    /** Opens the link as the system does: the activity whose intent filter takes it, from the launcher on. */
    private static Activity open(String query) {
        // The query is appended to the fixed scheme and host as is, so callers must encode their
        // own values, as the creation tests do with Uri.encode for imageUrl.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jellychat.jalromex.special.scheme://open?" + query));
        // With flags 0 the package manager returns the best match among the manifest's intent
        // filters, and the assertion below fails the test if that is any activity but
        // LauncherActivity.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(LauncherActivity.class.getName(), handler.activityInfo.name);
        // Making the intent explicit sends the launch to exactly the activity that was resolved.
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        AppFlow.launch(link);
        // Returns the screen that comes after the launcher: the tests expect MainTabActivity when
        // logged in and JCRegisterOrRestoreActivity when not.
        return AppFlow.next();
    }

    /**
     * Polls with a zero timeout, so the loop ends as soon as nextStarted returns null for an empty
     * queue and never waits.
     */
    private static void drain() {
        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
    }

    /** A post by a new account; returns its id. */
    private static FeedItemId newPost(String text) {
        // The poster is a new account logged in on the peer client, not the account the test logs
        // the app into, so the linked post belongs to another user.
        ClientDetails poster = AppFlow.peerLogIn(AppFlow.newAccount("Linker"));
        // A random front-end id keeps each post distinct across tests, and a short fixed byte
        // array serves as the image data.
        FeedItemToPost item = new FeedItemToPost().setFrontEndId(UUID.randomUUID().toString()).setText(text)
                .setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Returns the id the server assigned in the creation reply, which the link then carries as
        // feedItemID.
        return AppFlow.peer(client -> client.postCreation(poster.getSessionToken(), item, poster, new FeedItemPostingOptions())
                .getFeedItem().getFeedItemId());
    }

    /** The next started intent that names a screen. */
    private static Intent nextStartedScreen() {
        // Intents without a component are skipped. Each wait lasts up to 10 seconds, and a null
        // result makes getComponent throw, which fails the test.
        Intent next;
        do {
            next = AppFlow.nextStarted(10_000);
        } while (next.getComponent() == null);
        return next;
    }

    private static FeedPost postOf(Intent comments) {
        // Fails unless the intent opens the comments screen, then reads the post it carries under
        // the JC_FEED_ITEM extra.
        assertEquals(FeedItemCommentsActivity.class.getName(), comments.getComponent().getClassName());
        return (FeedPost) comments.getSerializableExtra("JC_FEED_ITEM");
    }

    @Test
    public void linkToAPostOpensIt() throws Exception {
        FeedItemId post = newPost("Linked drawing");
        AppFlow.logIn("StarMaker", "standin1");
        // Clears the intents queued by logging in, so the next intent read is the one the link
        // caused.
        drain();

        // When logged in, the launcher hands over to the main tab, which then starts the comments
        // screen for the linked id.
        assertTrue(open("action=viewFeedItem&feedItemID=" + post.getValue()) instanceof MainTabActivity);
        Intent comments = AppFlow.nextStarted(10_000);
        // The id of the carried post must equal the one in the link.
        assertEquals(post, postOf(comments).getFeedItemId().get());
        drain();
        // Building the screen from the captured intent gives a live activity to screenshot.
        Activity shown = AppFlow.launch(comments);
        AppFlow.shot(shown, "deep-link-post");
        // Reads from the same intent the text that newPost sent, showing that the whole item was
        // carried and not just its id.
        assertEquals("Linked drawing", postOf(comments).getFeedItem().get().getContents().getText());
    }

    @Test
    public void linkOpenedWhileLoggedOutWaitsForTheLogIn() {
        FeedItemId post = newPost("Waiting drawing");
        // Without a login the launcher goes to the register-or-restore screen, and nothing else
        // starts for half a second, so the link is held rather than acted on.
        assertTrue(open("action=viewFeedItem&feedItemID=" + post.getValue()) instanceof JCRegisterOrRestoreActivity);
        assertEquals(null, AppFlow.nextStarted(500));

        // Logging in afterwards must lead to the main tab and then to the held link's comments
        // screen, without opening the link a second time.
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        assertTrue(main instanceof MainTabActivity);
        Intent comments = nextStartedScreen();
        assertEquals(post, postOf(comments).getFeedItemId().get());
    }

    @Test
    public void followLinkFollowsTheUserAndOpensTheirProfile() {
        String fan = AppFlow.newAccount("Fan");
        String star = AppFlow.newAccount("Star");
        ClientDetails starApp = AppFlow.peerLogIn(star);
        // Reads the star's user id through the peer session; the follow link passes this id as
        // feedID.
        UserId starId = AppFlow.peer(client -> client.getCurrentUser(starApp.getSessionToken(), starApp).getUser().getUserId());
        AppFlow.logIn(fan, "standin1");
        drain();

        open("action=follow&feedID=" + starId.getValue());
        Intent profile = nextStartedScreen();
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the followed user, whose name must equal the star's account
        // name.
        assertEquals(star, ((JCUser) profile.getSerializableExtra("JC_USER")).getUser().getName());
        // Polls the star's follower list through the peer client until it holds exactly one user,
        // since the follow is not awaited by the app flow.
        AppFlow.waitUntil("the follow", () -> AppFlow.peer(client -> client.getFollowers(starApp.getSessionToken(),
                starId, new UserIdLookup(), starApp)).getResult().getUsersSize() == 1);
    }

    @Test
    public void creationLinkDropsAnImageFromAHostOffTheList() {
        AppFlow.logIn("PixelPup", "standin1");
        drain();

        // The image host is off the app's list, so the link must still open creation, but without
        // the image.
        open("action=launchCreation&imageUrl=" + Uri.encode("https://images.elsewhere.example/cat.png"));
        Intent create = nextStartedScreen();
        // A plain creation for the feed, not one started from the image.
        assertEquals(CreateActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(ECreateCaller.FEED_POST, create.getSerializableExtra("CALLED_FROM"));
        // The absence of the bitmap extra shows the image was not passed into the creation.
        assertFalse(create.hasExtra("CREATION_BITMAP_WITH_STICKERS"));
    }

    @Test
    public void creationLinkAfterAPostLinkOpensAPlainCreation() {
        FeedItemId post = newPost("Earlier drawing");
        AppFlow.logIn("PixelPup", "standin1");
        drain();
        // A post link is handled first, and its comments screen is checked, so the creation link
        // that follows runs after an earlier link has been consumed.
        open("action=viewFeedItem&feedItemID=" + post.getValue());
        Intent next = nextStartedScreen();
        assertEquals(post, postOf(next).getFeedItemId().get());
        drain();

        // The second link carries no image and must reach CreateActivity, not the comments screen
        // of the earlier post.
        open("action=launchCreation");
        next = nextStartedScreen();
        assertEquals(CreateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void creationLinkWithAnImageFromAListedHostOpensTheCreateScreenWithIt() throws Exception {
        AppFlow.logIn("PixelPup", "standin1");
        drain();

        // The test run's hosts file (src/test/resources/hosts) puts this listed host on this machine, at the stand-in.
        String image = "http://images.appsite.example:" + AppFlow.backend().httpPort() + "/files/gen/links/kite.png";
        // Encoding keeps the URL's colon, slashes and port together as a single imageUrl query
        // value.
        open("action=launchCreation&imageUrl=" + Uri.encode(image));
        // nextScreen returns the created activity itself rather than its intent, so its views can
        // be laid out and drawn.
        Activity create = AppFlow.nextScreen();
        assertTrue(create instanceof CreateActivity);
        AppFlow.shot(create, "deep-link-create");
        // The drawing's background is the linked image: its corner has the image's corner colour.
        View drawing = create.findViewById(R.id.mDrawingView);
        // Draws the drawing view into an ARGB_8888 bitmap of the view's own size; native graphics
        // mode makes these pixels real renderings.
        Bitmap drawn = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(drawn));
        // Fetches the linked image separately from the app to get the expected colour, and
        // try-with-resources closes the stream.
        try (InputStream linked = new URL(image).openStream()) {
            assertEquals(BitmapFactory.decodeStream(linked).getPixel(1, 1), drawn.getPixel(1, 1));
        }
    }
}
