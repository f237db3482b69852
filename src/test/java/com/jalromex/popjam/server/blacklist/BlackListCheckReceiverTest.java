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

    /** The posts of the app's news feed, as the feed screen rebuilds them after a change. */
    private static List<FeedItemId> newsFeed(Context context) {
        List<FeedItemId> ids = new ArrayList<>();
        for (FeedPost post : JCApp.getFeedRequests(context).loadAround(new FeedItemId("none")).toBlocking().first()) {
            ids.add(post.getFeedItemId().get());
        }
        return ids;
    }

    @Test
    public void postDeletedByItsPosterLeavesTheNewsFeedWhenTheAlarmGoesOff() throws Exception {
        String viewer = AppFlow.newAccount("Watcher");
        ClientDetails poster = AppFlow.peerLogIn(AppFlow.newAccount("Regretter"));
        ClientDetails follower = AppFlow.peerLogIn(viewer);
        FeedItemToPost item = new FeedItemToPost().setFrontEndId(UUID.randomUUID().toString()).setText("Oops")
                .setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        FeedItemId post = AppFlow.peer(client -> {
            UserId posterId = client.getCurrentUser(poster.getSessionToken(), poster).getUser().getUserId();
            client.followUser(follower.getSessionToken(), posterId, "session", follower);
            return client.postCreation(poster.getSessionToken(), item, poster, new FeedItemPostingOptions())
                    .getFeedItem().getFeedItemId();
        });

        Activity main = AppFlow.logIn(viewer, "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the post in the feed", () -> feed.getCount() > 1);
        AppFlow.waitUntil("the post in the news feed", () -> newsFeed(main).contains(post));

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
    }
}
