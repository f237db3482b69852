package com.jalromex.popjam.server.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The main tab's alarm runs the blacklist check every five minutes: posts the backend has taken down leave the
 * app's feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListCheckReceiverTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    /** The posts the app's news feed holds, as the feed screen rebuilds them after a change (no request). */
    private static List<FeedItemId> newsFeed(Context context) {
        List<FeedItemId> ids = new ArrayList<>();
        for (FeedPost post : JCApp.getFeedRequests(context).loadAround(new FeedItemId("none")).toBlocking().first()) {
            ids.add(post.getFeedItemId().get());
        }
        return ids;
    }

    /** A post by the user of the session given; returns its id. */
    private static FeedItemId post(ClientDetails poster, String text) {
        FeedItemToPost item = new FeedItemToPost().setFrontEndId(UUID.randomUUID().toString()).setText(text)
                .setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        return AppFlow.peer(client -> client.postCreation(poster.getSessionToken(), item, poster, new FeedItemPostingOptions())
                .getFeedItem().getFeedItemId());
    }

    @Test
    public void postDeletedByItsPosterLeavesTheNewsFeedWhenTheAlarmGoesOff() throws Exception {
        String viewer = AppFlow.newAccount("Watcher");
        ClientDetails poster = AppFlow.peerLogIn(AppFlow.newAccount("Regretter"));
        ClientDetails follower = AppFlow.peerLogIn(viewer);
        AppFlow.peer(client -> {
            UserId posterId = client.getCurrentUser(poster.getSessionToken(), poster).getUser().getUserId();
            return client.followUser(follower.getSessionToken(), posterId, "session", follower);
        });
        FeedItemId kept = post(poster, "Fine");
        FeedItemId post = post(poster, "Oops");

        Activity main = AppFlow.logIn(viewer, "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the posts in the feed", () -> feed.getCount() > 2);
        // The feed screen goes on to the (empty) next page once the first is shown; the news feed is fetched again,
        // as a pull does, after it (the app's requests run one after another).
        long shown = System.currentTimeMillis();
        AppFlow.waitUntil("the next page asked for", () -> System.currentTimeMillis() - shown > 500);
        boolean[] fetched = new boolean[1];
        JCApp.getFeedRequests(main).refresh().subscribe(posts -> fetched[0] = true);
        AppFlow.waitUntil("the news feed", () -> fetched[0]);
        assertTrue(newsFeed(main).containsAll(Arrays.asList(kept, post)));

        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm check = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(300_000L, check.getIntervalMs());
        assertEquals(BlackListCheckReceiver.class.getName(),
                shadowOf(check.operation).getSavedIntent().getComponent().getClassName());

        // A check before the post is taken down changes nothing.
        check.operation.send();
        AppFlow.waitUntil("the check", () -> true);
        Thread.sleep(500);
        assertTrue(newsFeed(main).contains(post));

        AppFlow.peer(client -> client.deleteMyFeedItem(poster, post));
        check.operation.send();
        AppFlow.waitUntil("the post to leave the news feed", () -> !newsFeed(main).contains(post));
        assertTrue(newsFeed(main).contains(kept));
    }
}
