package com.jalromex.popjam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.ui.signup.JCLoginActivity;
import com.superawesome.popjamapac.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/**
 * Runs the app as the program joins it, under Robolectric: the stand-in backend in this JVM with the app's hosts
 * pointed at it, activities created as the app starts them, screens written as PNGs. Shared by the tests and the start
 * command ({@code StartRun}).
 */
public final class AppFlow {
    private static StandInBackend backend;
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    private AppFlow() {
    }

    /**
     * Starts the stand-in backend once per Robolectric sandbox (the app's singletons live as long as it, across test
     * classes) and points the app's settings at it. {@code StandInApp}, the tests' application, calls it before each
     * JCApp starts; tests call it for the backend's settings and store.
     */
    public static synchronized StandInBackend backend() throws Exception {
        if (backend == null) {
            backend = StandInBackend.start(0, 0);
        }
        // Set again on each call: a test class in another sandbox (another graphics mode) has its own backend.
        String http = backend.httpBaseUrl();
        System.setProperty("popjam.server.host", "127.0.0.1");
        System.setProperty("popjam.server.port", String.valueOf(backend.thriftPort()));
        System.setProperty("popjam.server.secure", "false");
        System.setProperty("popjam.geo.url", http + "/v1/geo");
        System.setProperty("popjam.ab.base", http);
        System.setProperty("popjam.ads.base", http);
        System.setProperty("popjam.rest.baseUrl", http + "/v2/");
        System.setProperty("popjam.giphy.page", http + "/rich/giphy.html");
        System.setProperty("popjam.giphy.base", http);
        return backend;
    }

    /** A call another user's app makes to the stand-in backend. */
    public interface PeerCall<T> {
        T call(JellyChat.Client client) throws Exception;
    }

    /** Calls the stand-in backend (started by backend()) as another user's app would, on a connection of its own. */
    public static <T> T peer(PeerCall<T> call) {
        try (TSocket socket = new TSocket("127.0.0.1", backend.thriftPort())) {
            socket.open();
            return call.call(new JellyChat.Client(new TBinaryProtocol(new TFramedTransport(socket), true, true)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Creates an account on the stand-in backend as another device would; it logs in with its name and standin1. */
    public static String newAccount(String prefix) {
        String name = prefix + ACCOUNTS.incrementAndGet() + System.nanoTime() % 10000;
        peer(client -> {
            ClientDetails details = new ClientDetails();
            details.setSessionToken(client.createAnonymousAccount(details).getSessionToken());
            return client.createNewIdentityUser(details, name, "standin1");
        });
        return name;
    }

    /** The session of another user's app, for {@link #peer} calls made as that user. */
    public static ClientDetails peerLogIn(String name) {
        SessionToken token = peer(client -> client.usernamePasswordLogin(name, "standin1", new ClientDetails()).getSessionToken());
        return new ClientDetails().setSessionToken(token);
    }

    /** Lets the main looper and the app's background threads run until {@code done} holds (20 s at most). */
    public static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return type.cast(launch(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
            LAUNCHED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pauses, stops and destroys the activities this test launched, as the system does when they close: the app's static
     * parts (its event bus, its singletons) outlive a test, and would otherwise still tell them of a later test's events.
     */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : LAUNCHED) {
            // Only this test's: an earlier test's activities went with its application.
            if (controller.get().getApplication() == RuntimeEnvironment.getApplication()) {
                controller.pause().stop().destroy();
            }
        }
        LAUNCHED.clear();
        waitUntil("the activities closed", () -> true);
    }

    /** The intent of the next activity the app starts, waited for; null when none starts within the time given. */
    public static Intent nextStarted(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            waitUntilTrue(50);
        }
        return intent;
    }

    /** The shown dialog that holds the view, or null. */
    public static Dialog shownWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Closes the popups the main screen opens (level-up, rate-us, privacy notice, add-email) through their own buttons
     * (the app keeps each in a singleton until a button is pressed, and would show it again in a later test), then the
     * other shown dialogs.
     */
    public static void closePopups() {
        int[] buttons = {R.id.mLevelUpPopUpOK, R.id.mRateUsSkipBtn, R.id.mPIIButtonOK, R.id.mAddEmailButtonCancel};
        for (int button : buttons) {
            Dialog dialog = shownWith(button);
            if (dialog != null) {
                dialog.findViewById(button).performClick();
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        waitUntil("the popups closed", () -> true);
    }

    /** The next screen the app opens, waited for (5 s at most; null when none), skipping its run-time permission prompts. */
    public static Activity nextScreen() {
        Intent intent;
        do {
            intent = nextStarted(5_000);
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : launch(intent);
    }

    /** The next activity the app starts, waited for, then created and shown as the system would. */
    public static Activity next() {
        Intent intent = nextStarted(20_000);
        if (intent == null) {
            throw new AssertionError("No activity was started");
        }
        return launch(intent);
    }

    /** Logs in through the log-in screen, as a user would, and returns the screen the app goes on to. */
    public static Activity logIn(String username, String password) {
        JCLoginActivity login = launch(JCLoginActivity.class);
        ((EditText) login.findViewById(R.id.mUsernameInput)).setText(username);
        ((EditText) login.findViewById(R.id.mPasswordInput)).setText(password);
        login.findViewById(R.id.mSubmitBtn).performClick();
        return next();
    }

    /**
     * Draws the activity's window into target/screens/{name}.png (the test class needs NATIVE graphics), as it stands
     * once its view animations (fade-ins) have played: off screen the drawing time does not move, so they are ended.
     */
    public static File shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        endAnimations(view);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void endAnimations(View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().setStartTime(Long.MIN_VALUE / 2); // started long ago: played out
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void waitUntilTrue(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("time to pass", () -> System.currentTimeMillis() >= end);
    }
}
