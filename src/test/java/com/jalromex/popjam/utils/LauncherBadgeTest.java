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
 * The count of unseen alerts on the alerts tab and on the launcher's icon badge (through ShortcutBadger, here to a
 * launcher that takes the common badge broadcast).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherBadgeTest {
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    private static List<Integer> badgeCounts() {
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
        shadowOf(packages).addReceiverIfNotPresent(launcher);
        shadowOf(packages).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));

        // Two users follow a new account before it logs in.
        String user = AppFlow.newAccount("Popular");
        ClientDetails self = AppFlow.peerLogIn(user);
        UserId id = AppFlow.peer(client -> client.getCurrentUser(self.getSessionToken(), self).getUser().getUserId());
        for (int i = 0; i < 2; i++) {
            ClientDetails fan = AppFlow.peerLogIn(AppFlow.newAccount("Fan"));
            AppFlow.peer(client -> client.followUser(fan.getSessionToken(), id, "session", fan));
        }

        Activity main = AppFlow.logIn(user, "standin1");
        TextView alerts = main.findViewById(R.id.mAlertsButton).findViewById(R.id.mNotificationTV);
        AppFlow.waitUntil("the alerts count", () -> alerts.getText().length() > 0);
        int unseen = Integer.parseInt(alerts.getText().toString());
        assertTrue("the two follows among the alerts", unseen >= 2);
        AppFlow.waitUntil("the launcher badge", () -> badgeCounts().contains(unseen));
        assertEquals("org.example.launcher", lastBadge().getPackage());

        main.findViewById(R.id.mAlertsButton).performClick();
        AppFlow.waitUntil("the alerts seen", () -> alerts.getText().length() == 0);
        assertEquals(0, lastBadge().getIntExtra("badge_count", -1));
    }

    private static Intent lastBadge() {
        Intent last = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (BADGE.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }
}
