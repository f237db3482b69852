/*
 * Tests the find-people hub and shake search against one backend shared by the class. openHub
 * registers an accelerometer, logs a user in, drains the screens the main tab started, and opens
 * the hub from the first menu item. One test checks the hub's buttons, including the invite share
 * chooser and what a picked or cancelled chooser result starts. Another has a second account bump
 * first, then feeds readings in through shake() and opens the listed user's profile. The last
 * narrows the backend's bump window to zero to get an empty answer, and restores it afterwards.
 */
package com.jalromex.popjam.ui.find_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchUsernameActivity;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import standin.backend.StandInBackend;

/**
 * The find-people hub reached from the main tab, and shake to find users: the accelerometer's readings go through
 * the shake detector to the backend's bump, and the users who bumped nearby are listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindPeopleTest {
    /**
     * Kept so a test can change the backend's settings and put them back.
     */
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    /** Logs in and opens the hub from the main tab's "Find users" item (the Discover tab's menu). */
    private static GetFollowersActivity openHub(String user) {
        // The device's accelerometer, which the shake screen listens to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registered before login so that the shake screen, and shake() through getDefaultSensor,
        // find an accelerometer.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainTabActivity main = (MainTabActivity) AppFlow.logIn(user, "standin1");
        // Pops queued starts until none is left, so the following next() returns the hub rather
        // than an earlier screen.
        while (AppFlow.nextStarted(0) != null) {
            // the main tab's permission request
        }
        // Item 0 of the main tab's options menu is the entry that opens the hub.
        shadowOf(main).clickMenuItem(0);
        return (GetFollowersActivity) AppFlow.next();
    }

    private static void shake(Activity activity) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // This is the sensor openHub registered; events are sent to listeners on the same manager.
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Half a second of strong readings, 50 ms apart.
        for (int i = 0; i < 10; i++) {
            // Ten events at i × 50,000,000 ns run from 0 to 450 ms; the vector (18, 9.8, 0) has a
            // magnitude of about 20.5 m/s², roughly twice gravity.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i * 50_000_000L).setValues(new float[] {18f, 9.8f, 0f}).build());
        }
    }

    @Test
    public void hubOpensShakeSearchAndAShareChooserWithTheInvite() throws Exception {
        // One app on the device shares text.
        ResolveInfo chat = new ResolveInfo();
        // A single matching activity is registered for ACTION_SEND text/plain, so the chooser's
        // initial intents hold exactly this package.
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "org.example.chat";
        chat.activityInfo.name = "org.example.chat.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);

        GetFollowersActivity hub = openHub("PixelPup");
        AppFlow.shot(hub, "find-people-hub");

        hub.findViewById(R.id.jellyShakeButton).performClick();
        // Each button starts its own screen; the started intent is checked before the next button
        // is pressed.
        assertEquals(JellyShakeActivity.class.getName(), AppFlow.nextStarted(1000).getComponent().getClassName());
        hub.findViewById(R.id.mUserNameButton).performClick();
        assertEquals(SearchUsernameActivity.class.getName(), AppFlow.nextStarted(1000).getComponent().getClassName());

        hub.findViewById(R.id.main_feature_button).performClick();
        // The invite goes out as a chooser started for a result, so the hub itself decides what to
        // start once the result comes back.
        ShadowActivity.IntentForResult chooser = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, chooser.intent.getAction());
        Intent invite = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        // The invite text is the prefilled string, one space, then the jump page string.
        assertEquals(hub.getString(R.string.invite_prefilled_text) + " " + hub.getString(R.string.jump_page),
                invite.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] apps = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("org.example.chat", ((Intent) apps[0]).getPackage());

        // The picked app is started with the invite; a cancelled chooser starts nothing.
        Intent picked = new Intent(invite).setClassName("org.example.chat", "org.example.chat.ShareActivity");
        // An OK result carrying the picked intent makes the hub start that app's activity.
        shadowOf(hub).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        assertEquals("org.example.chat.ShareActivity", AppFlow.nextStarted(1000).getComponent().getClassName());
        hub.findViewById(R.id.main_feature_button).performClick();
        Intent again = shadowOf(hub).getNextStartedActivityForResult().intent;
        // The chooser start is also in the plain started queue, so it is drained first, leaving
        // the later null check to see only what the cancelled result starts.
        while (AppFlow.nextStarted(0) != null) {
            // the chooser itself
        }
        shadowOf(hub).receiveResult(again, Activity.RESULT_CANCELED, null);
        // After a cancelled result, nothing may be started within 200 ms.
        assertNull(AppFlow.nextStarted(200));
    }

    @Test
    public void shakingFindsAUserWhoBumpedNearbyAndATapOpensTheirProfile() throws Exception {
        // Another user shakes their phone at the same place a moment before.
        String other = AppFlow.newAccount("Shaker");
        ClientDetails peer = AppFlow.peerLogIn(other);
        AppFlow.peer(client -> {
            // The peer's bump is sent before the hub is opened, so it is already on the backend
            // when this device's shake reaches the bump.
            client.bump(peer.getSessionToken(), new BumpCoordinates(0, 0), peer);
            return null;
        });

        GetFollowersActivity hub = openHub("DoodleFox");
        hub.findViewById(R.id.jellyShakeButton).performClick();
        JellyShakeActivity shakeScreen = (JellyShakeActivity) AppFlow.next();
        // The shake button must be enabled before any reading arrives.
        assertTrue(shakeScreen.findViewById(R.id.jelly_shake_button).isEnabled());

        shake(shakeScreen);
        TextView status = shakeScreen.findViewById(R.id.shake_text);
        // The status shows the searching text straight after the readings, before the backend
        // answers.
        assertEquals(shakeScreen.getString(R.string.searching_for_friends), status.getText().toString());
        ListView results = shakeScreen.findViewById(R.id.jellyShakeResults);
        AppFlow.waitUntil("the users nearby", () -> results.getCount() > 0);
        AppFlow.shot(shakeScreen, "find-people-shake");

        // Scans every listed row by its name text; position stays -1 if the other account is
        // absent.
        int position = -1;
        for (int i = 0; i < results.getCount(); i++) {
            if (other.equals(((TextView) results.getChildAt(i).findViewById(R.id.mPostName)).getText().toString())) {
                position = i;
            }
        }
        assertTrue(other + " is listed", position >= 0);
        // The position is passed both as the list position and as the item id.
        results.performItemClick(results.getChildAt(position), position, position);
        Intent profile = AppFlow.nextStarted(10_000);
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the user as a serialized JCUser under the "JC_USER" extra.
        User shown = ((JCUser) profile.getSerializableExtra("JC_USER")).getUser();
        assertEquals(other, shown.getName());
    }

    @Test
    public void shakingWithNobodyNearbySaysSoAndTheButtonShakesAgain() throws Exception {
        // The old window is saved and a zero window set, so no bump falls inside it; finally
        // restores it for the other tests in the class.
        int window = backend.settings().getBumpWindowSeconds();
        backend.settings().setBumpWindowSeconds(0);
        try {
            GetFollowersActivity hub = openHub("StarMaker");
            hub.findViewById(R.id.jellyShakeButton).performClick();
            JellyShakeActivity shakeScreen = (JellyShakeActivity) AppFlow.next();
            View button = shakeScreen.findViewById(R.id.jelly_shake_button);
            // Pressing the button also starts a search, and the button hides while it runs.
            button.performClick();
            assertEquals(View.INVISIBLE, button.getVisibility());

            TextView status = shakeScreen.findViewById(R.id.shake_text);
            // The button becoming visible again marks that the answer has come.
            AppFlow.waitUntil("the answer", () -> button.getVisibility() == View.VISIBLE);
            assertEquals(shakeScreen.getString(R.string.couldnt_find_anybody), status.getText().toString());
            assertTrue(button.isEnabled());
            assertEquals(0, ((ListView) shakeScreen.findViewById(R.id.jellyShakeResults)).getCount());
        } finally {
            backend.settings().setBumpWindowSeconds(window);
        }
    }
}
