package com.jalromex.popjam;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.LauncherActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in backend, launches LauncherActivity under Robolectric, follows each
 * activity the app starts, writes a PNG of each screen to target/screens and prints which screens it reached.
 * {@code -Dstart.user=NAME -Dstart.password=PASSWORD} logs in through the log-in screen first, so the launcher finds a
 * logged-in user; {@code -Dstart.minVersion=V} makes the stand-in answer isCompatible false below version V;
 * {@code -Dstandin.geoAllowed=false} makes its geo config refuse the app; with {@code -Dstandin.adCampaigns=...} (a
 * campaign on the stand-in) the home feed's sponsored post is waited for, scrolled to and shot. Intents for other apps
 * (the system's permission dialog) are printed, not followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend().settings().setMinVersion(System.getProperty("start.minVersion", ""));
    }

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user");
        if (user != null) {
            Activity after = AppFlow.logIn(user, System.getProperty("start.password", ""));
            System.out.println("Logged in as " + user + ": " + after.getClass().getSimpleName());
            while (AppFlow.nextStarted(0) != null) {
                // what that session's screens started is not part of the new start
            }
        }
        Activity screen = AppFlow.launch(LauncherActivity.class);
        Activity last = screen;
        for (int step = 1; screen != null; step++) {
            last = screen;
            String name = screen.getClass().getSimpleName();
            System.out.println("Reached " + name + " -> " + AppFlow.shot(screen, step + "-" + name));
            Intent next = AppFlow.nextStarted(10_000);
            while (next != null && next.getComponent() == null) {
                System.out.println("Asked the system: " + next.getAction());
                next = AppFlow.nextStarted(10_000);
            }
            screen = next == null ? null : AppFlow.launch(next);
        }
        if (System.getProperty("standin.adCampaigns") != null && last instanceof MainTabActivity) {
            ListView feed = last.findViewById(R.id.mFragmentListView);
            AppFlow.waitUntil("a sponsored post in the home feed", () -> adPosition(feed) >= 0);
            feed.setSelection(adPosition(feed));
            AppFlow.waitUntil("the feed scrolled", () -> true);
            // the post's foot (its caption and action button) at the list's foot
            feed.setSelectionFromTop(adPosition(feed), feed.getHeight() - feed.getChildAt(0).getHeight());
            AppFlow.waitUntil("the feed scrolled", () -> true);
            FeedPost ad = (FeedPost) feed.getItemAtPosition(adPosition(feed));
            System.out.println("Sponsored post " + ad.getFeedItemId().get().getValue() + " in the home feed (action type "
                    + ad.getAdPayload().getActionType() + ") -> " + AppFlow.shot(last, "sponsored-post"));
        }
    }

    private static int adPosition(ListView feed) {
        for (int i = 0; i < feed.getCount(); i++) {
            if (feed.getItemAtPosition(i) instanceof FeedPost && ((FeedPost) feed.getItemAtPosition(i)).isAd()) {
                return i;
            }
        }
        return -1;
    }
}
