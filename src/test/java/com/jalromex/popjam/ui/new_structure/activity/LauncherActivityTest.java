/*
 * Runs the app's start on a shared backend and follows where LauncherActivity leads. A fresh
 * install goes to register-or-restore, a stored login goes to the main tabs, and a refused minimum
 * version or region ends on its gate screen alone. Backend settings a test changes are put back in
 * finally. assertOnlyScreenStarted polls the main looper in real time until the first started
 * screen shows up, then advances the clock past the splash to show nothing else is started. A last
 * test checks that the cache directory is emptied only when the stored version code is older than
 * the installed one.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.FilterPackSelectionModel;
import com.jalromex.popjam.ui.AppOutOfDateActivity;
import com.jalromex.popjam.ui.signup.JCRegisterOrRestoreActivity;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.backend.StandInBackend;

/**
 * The start: JCApp, then LauncherActivity (splash, isCompatible, routing by the stored login state), on the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    @Test
    public void freshInstallOpensRegisterOrRestoreWithItsButtons() {
        Activity next = launchAndFollow();

        // With no stored login, the screen after the splash is JCRegisterOrRestoreActivity, and
        // both its buttons must be shown with text.
        assertEquals(JCRegisterOrRestoreActivity.class, next.getClass());
        for (int id : new int[] {R.id.createAccountButton, R.id.loginButton}) {
            TextView button = next.findViewById(id);
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
        // What JCApp started for later is done: the filter packs are downloaded and marked, with no screen listening.
        List<FilterPackSelectionModel> packs = JCApp.getFilterPackManager(next).getSelectionModels();
        // The isEmpty check matters because allMatch is true for an empty list, which would pass
        // before any pack was listed.
        AppFlow.waitUntil("the filter packs downloaded at the start", () -> !packs.isEmpty()
                && packs.stream().allMatch(FilterPackSelectionModel::isDownloaded));
    }

    @Test
    public void loggedInUserGoesToTheMainTabs() {
        AppFlow.logIn("SkyPainter", "standin1");
        // Drains everything the logged-in screens started, so next() after the new launch returns
        // the launcher's choice.
        while (AppFlow.nextStarted(0) != null) {
            // what the logged-in screens started before the new start
        }

        assertEquals(MainTabActivity.class, launchAndFollow().getClass());
    }

    @Test
    public void incompatibleVersionOpensOutOfDateAndNothingElse() throws Exception {
        backend.settings().setMinVersion("99");
        try {
            // The minimum version is raised to "99" for this test alone; finally puts the old
            // value back.
            assertOnlyScreenStarted(AppOutOfDateActivity.class);
        } finally {
            backend.settings().setMinVersion("");
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void refusedRegionEndsOnUnavailableAlone() throws Exception {
        backend.settings().setGeoAllowed(false);
        try {
            assertOnlyScreenStarted(UnavailableActivity.class);
        } finally {
            backend.settings().setGeoAllowed(true);
        }
    }

    @Test
    public void cachesAreClearedAfterAnUpgradeOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed versionCode 8 and stored 7 make this start an upgrade (7 < 8).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 8;
        AppPreferences.setMostRecentVersionCode(app, 7);
        File cached = new File(app.getCacheDir(), "cached");
        // A file under StickerPacks in the files directory must survive the clearing, unlike the
        // one in the cache directory.
        File pack = new File(app.getFilesDir(), "StickerPacks/pack1");
        pack.getParentFile().mkdirs();
        // createNewFile is true only when the file did not exist, so both files are new before the
        // launch.
        assertTrue(cached.createNewFile() && pack.createNewFile());

        AppFlow.launch(LauncherActivity.class);
        assertFalse(cached.exists());
        assertTrue(pack.exists());
        // The launch stores the installed code, 8; the second launch then sees 8 equal to 8 and
        // keeps the cache.
        assertEquals(8, AppPreferences.getMostRecentVersionCode(app));

        assertTrue(cached.createNewFile());
        AppFlow.launch(LauncherActivity.class);
        assertTrue("same version: kept", cached.exists());
    }

    /**
     * Launches the launcher; the gate's screen is awaited without moving the clock, so the splash has not ended yet,
     * and the login routing after the splash must start nothing more.
     */
    private static void assertOnlyScreenStarted(Class<? extends Activity> gate) throws Exception {
        AppFlow.launch(LauncherActivity.class);
        Intent intent = null;
        // Sleeping 5 ms in real time lets background work finish, and idle() runs what it posted
        // to the main looper without moving the clock, for up to 20 s.
        for (long end = System.currentTimeMillis() + 20_000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no gate screen", intent);
        assertEquals(gate.getName(), intent.getComponent().getClassName());

        // Moving the clock 5 s runs the splash's delayed routing, which must start nothing after
        // the gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the login routing after the splash was dropped",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Launches the launcher and returns the screen it goes on to after the splash. */
    private static Activity launchAndFollow() {
        AppFlow.launch(LauncherActivity.class);
        return AppFlow.next();
    }
}
