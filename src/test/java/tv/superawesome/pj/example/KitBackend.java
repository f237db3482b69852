package tv.superawesome.pj.example;

import android.app.Activity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import standin.backend.KitRestApi;
import tv.superawesome.pj.ui.R;

/**
 * The stand-in REST endpoints on a free localhost port, seeded with the demo accounts, and the
 * base-URL setting pointed at them. ana (secret1) and bob (secret2) have posted; carl is banned;
 * bob follows ana and likes her post.
 */
final class KitBackend implements AutoCloseable {
    final HttpServer server;
    final KitRestApi api;
    final String baseUrl;
    final String ana, bob, carl, anaPost, bobPost;

    KitBackend() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api = KitRestApi.register(server);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(KitExampleActivity.BASE_URL, baseUrl);
        ana = api.addUser("ana", "secret1", "I make games");
        bob = api.addUser("bob", "secret2", "Hello!");
        carl = api.addUser("carl", "secret3", null);
        api.ban(carl);
        anaPost = api.addFeedItem(ana, "My first game", null, null, "games");
        bobPost = api.addFeedItem(bob, "Try my game, @ana", null, null, "games");
        api.setRichContent(bobPost, baseUrl + "/rich/bob-game");
        api.seedFollow(bob, ana);
        api.seedLike(bob, anaPost);
    }

    /** The kit set going in a plain activity with the kit's theme. */
    KitExample example() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.kit_theme);
        return new KitExample(activity, baseUrl);
    }

    /**
     * Runs the main looper until condition holds (network answers arrive on it), its clock moving
     * 20 ms a turn (the video player's ticks follow it).
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
