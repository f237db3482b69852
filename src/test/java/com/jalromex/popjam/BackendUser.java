package com.jalromex.popjam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.signup.JCLoginActivity;
import com.superawesome.popjamapac.R;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.imageio.ImageIO;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A user of the stand-in backend acting outside the app (another user), through a JellyChat.Client on the backend's
 * Thrift port: a new named account per instance, so tests sharing the backend do not see each other's state.
 */
public final class BackendUser {
    public static final String PASSWORD = "secret1";
    private static final AtomicInteger COUNT = new AtomicInteger();

    public final JellyChat.Client client;
    public final String name;
    public final SessionToken token;
    public final UserId id;

    public BackendUser(String prefix) throws Exception {
        TTransport transport = new TFramedTransport(new TSocket("127.0.0.1", AppFlow.backend().thriftPort()));
        transport.open();
        client = new JellyChat.Client(new TBinaryProtocol(transport, true, true));
        name = prefix + COUNT.incrementAndGet() + "x" + System.nanoTime() % 10000;
        token = client.createAnonymousAccount(new ClientDetails()).getSessionToken();
        client.createNewIdentityUser(details(), name, PASSWORD);
        id = client.getCurrentUser(token, details()).getUser().getUserId();
    }

    /**
     * Logs this user in through the app's log-in screen and returns the main screen it opens, created and shown (its
     * controller, for tests that take it through pause and resume); the storage permission request that screen makes
     * on creation is dropped from the started activities. The user logged in before (by another test) is logged out
     * first.
     */
    public ActivityController<MainTabActivity> logIn() {
        // The app's singletons outlive a Robolectric test: start, as a fresh process does, without a current user.
        CurrentUser.logout();
        JCLoginActivity login = AppFlow.launch(JCLoginActivity.class);
        ((EditText) login.findViewById(R.id.mUsernameInput)).setText(name);
        ((EditText) login.findViewById(R.id.mPasswordInput)).setText(PASSWORD);
        login.findViewById(R.id.mSubmitBtn).performClick();
        Intent main = AppFlow.nextStarted(20_000);
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class, main).setup().visible();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return screen;
    }

    /** Posts a creation (a plain orange square) with the given text as this user. */
    public FeedItemId post(String text) throws Exception {
        return post(new FeedItemToPost().setText(text));
    }

    /** Rejams another post as this user. */
    public FeedItemId rejam(FeedItemId original) throws Exception {
        return post(new FeedItemToPost().setRejamId(original));
    }

    private FeedItemId post(FeedItemToPost item) throws Exception {
        item.setFrontEndId(UUID.randomUUID().toString());
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.ORANGE);
        graphics.fillRect(0, 0, 96, 96);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        item.setImageData(png.toByteArray());
        return client.postCreation(token, item, details(), new FeedItemPostingOptions()).getFeedItem().getFeedItemId();
    }

    /** Client details carrying this user's session. */
    public ClientDetails details() {
        return new ClientDetails().setSessionToken(token);
    }
}
