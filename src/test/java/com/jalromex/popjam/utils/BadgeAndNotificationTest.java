/*
 * Checks the app's launcher badge and download notification under Robolectric against the backend
 * started once for the class. The badge test registers a receiver for the badge action in the
 * shadow package manager. It then reads every badge broadcast the application sent, through
 * badgeCounts and lastBadge, and compares them with the number on the alerts tab. The download
 * test posts a creation through a peer client, saves it from the app, and sends the download
 * manager's completion broadcast by hand to make the app post its notification.
 */
package com.jalromex.popjam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.popjam.ui.DownloadCreationActivitys;

import java.util.UUID;
import org.robolectric.shadows.ShadowDownloadManager;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.AppFlow;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app shows outside its screens: the count of unseen alerts on the launcher's icon badge (through
 * ShortcutBadger, here to a launcher that takes the common badge broadcast), and the local notification when the
 * creations the user saves on the device are downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeAndNotificationTest {
    /**
     * The action by which both helpers filter the application's sent broadcasts.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    private static List<Integer> badgeCounts() {
        // Every badge count sent so far, in send order; a broadcast without badge_count adds -1.
        List<Integer> counts = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (BADGE.equals(intent.getAction())) {
                counts.add(intent.getIntExtra("badge_count", -1));
            }
        }
        return counts;
    }

    @Test
    public void unseenAlertsShowOnTheAlertsTabAndTheLauncherIcon() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName launcher = new ComponentName("org.example.launcher", "org.example.launcher.BadgeReceiver");
        // The badge broadcasts are addressed to this registered receiver, and the package of the
        // last one is checked against it below.
        shadowOf(packages).addReceiverIfNotPresent(launcher);
        shadowOf(packages).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));

        // Two users follow a new account before it logs in.
        String user = AppFlow.newAccount("Popular");
        ClientDetails self = AppFlow.peerLogIn(user);
        UserId id = AppFlow.peer(client -> client.getCurrentUser(self.getSessionToken(), self).getUser().getUserId());
        // Two new accounts follow before the app logs in, so their follows are among the alerts
        // counted at login.
        for (int i = 0; i < 2; i++) {
            ClientDetails fan = AppFlow.peerLogIn(AppFlow.newAccount("Fan"));
            AppFlow.peer(client -> client.followUser(fan.getSessionToken(), id, "session", fan));
        }

        Activity main = AppFlow.logIn(user, "standin1");
        TextView alerts = main.findViewById(R.id.mAlertsButton).findViewById(R.id.mNotificationTV);
        AppFlow.waitUntil("the alerts count", () -> alerts.getText().length() > 0);
        // At least 2 is required rather than exactly 2, since other alerts may be counted as well.
        int unseen = Integer.parseInt(alerts.getText().toString());
        assertTrue("the two follows among the alerts", unseen >= 2);
        // A broadcast carrying exactly the tab's number must appear; earlier ones with other
        // counts may come before it.
        AppFlow.waitUntil("the launcher badge", () -> badgeCounts().contains(unseen));
        assertEquals("org.example.launcher", lastBadge().getPackage());

        main.findViewById(R.id.mAlertsButton).performClick();
        // Opening the alerts tab marks them seen and empties its count, after which the latest
        // badge broadcast carries 0.
        AppFlow.waitUntil("the alerts seen", () -> alerts.getText().length() == 0);
        assertEquals(0, lastBadge().getIntExtra("badge_count", -1));
    }

    private static Intent lastBadge() {
        // Ends as the last badge broadcast sent, or null if none was sent.
        Intent last = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (BADGE.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    @Test
    public void savedCreationsEndWithANotificationWhenTheirDownloadsComplete() throws Exception {
        String user = AppFlow.newAccount("Saver");
        ClientDetails self = AppFlow.peerLogIn(user);
        FeedItemToPost item = new FeedItemToPost().setFrontEndId(UUID.randomUUID().toString()).setText("Keep me")
                .setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // The creation is posted before the app logs in, so the Me tab has something to save.
        AppFlow.peer(client -> client.postCreation(self.getSessionToken(), item, self, new FeedItemPostingOptions()));

        Activity main = AppFlow.logIn(user, "standin1");
        // Drains queued starts such as the permission request, so the next AppFlow.next returns
        // the download screen.
        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
        main.findViewById(R.id.mMeButton).performClick();
        View download = main.findViewById(R.id.btnDownloadCreations);
        AppFlow.waitUntil("the download button", download::isShown);
        download.performClick();
        DownloadCreationActivitys saving = (DownloadCreationActivitys) AppFlow.next();
        // The thumbnail view exists only once the creation has loaded, so it is polled for.
        AppFlow.waitUntil("the creation", () -> saving.findViewById(R.id.mPostThumb1) != null);
        saving.findViewById(R.id.mPostThumb1).performClick();
        // Selects the creation and then downloads the selection, which should make exactly one
        // download request.
        saving.findViewById(R.id.btnDownloadCreations).performClick();

        // The system's download manager has the image; when it reports the download done, the app notifies.
        DownloadManager downloads = (DownloadManager) saving.getSystemService(Context.DOWNLOAD_SERVICE);
        // The test's first download has id 0.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // The request must point under the backend's HTTP base URL.
        assertTrue(request.getUri().toString().startsWith(AppFlow.backend().httpBaseUrl()));
        NotificationManager notifications = (NotificationManager) saving.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification exists before the completion broadcast.
        assertEquals(0, shadowOf(notifications).size());
        // The completion broadcast is sent by hand with download id 0; the app answers it with one
        // notification, which is polled for.
        saving.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        AppFlow.waitUntil("the notification", () -> shadowOf(notifications).size() == 1);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's text must be the all-downloaded message.
        assertEquals(saving.getString(R.string.all_downloaded_done), shadowOf(done).getContentText().toString());
    }
}
