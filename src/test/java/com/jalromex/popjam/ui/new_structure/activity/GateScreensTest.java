/*
 * Checks the screens that hold the user in place. The geo setting is refused before the first test
 * and allowed again after the last, so launching the app ends on UnavailableActivity, whose back
 * press does nothing and whose button opens the region website. A separate test feeds
 * GeoConfigManager.readStream a config longer than the size it is given. The account screen is
 * launched directly and checked the same way for its reason text and back press.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.managers.GeoConfigManager;
import com.jalromex.popjam.ui.new_structure.activity.account_action.AccountDisabledActivity;
import com.superawesome.popjamapac.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.StandInBackend;

/**
 * The screens that stop the app: the geo gate's UnavailableActivity (the stand-in's geo config answers that the app
 * may not run here) and the account screens, which keep the user on them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GateScreensTest {
    private static StandInBackend backend;

    @BeforeClass
    public static void notAllowedHere() throws Exception {
        backend = AppFlow.backend();
        // Set once for the whole class; allowedAgain restores it so later test classes start
        // allowed.
        backend.settings().setGeoAllowed(false);
    }

    @AfterClass
    public static void allowedAgain() {
        backend.settings().setGeoAllowed(true);
    }

    @Test
    public void theGeoGateStopsTheStartOnTheUnavailableScreen() throws Exception {
        AppFlow.launch(LauncherActivity.class);
        Intent intent;
        do {
            // Started intents are taken one by one, each wait up to 20 s, skipping those without a
            // component or for other screens until UnavailableActivity's intent appears.
            intent = AppFlow.nextStarted(20_000);
        } while (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(UnavailableActivity.class.getName()));
        // The intent is launched to get a live screen to inspect.
        UnavailableActivity unavailable = (UnavailableActivity) AppFlow.launch(intent);
        AppFlow.shot(unavailable, "gate-unavailable");

        unavailable.onBackPressed();
        // A back press must leave the gate screen open.
        assertFalse(unavailable.isFinishing());
        unavailable.findViewById(R.id.checkWebsiteButton).performClick();
        Intent website = AppFlow.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        // The website button sends ACTION_VIEW with the region URL string as its data.
        assertEquals(unavailable.getString(R.string.unavailable_region_url), website.getDataString());
    }

    @Test
    public void aGeoConfigLongerThanOneReadIsReadWhole() throws Exception {
        // The 600 filler characters make the JSON over 600 bytes, more than the 500 given to
        // readStream, so the whole string comes back only if reading continues past the first 500.
        String config = "{\"geo\":\"GB\",\"permissions\":{\"app\":false},\"featureFlags\":{\"note\":\"" + "x".repeat(600) + "\"}}";
        assertEquals(config, new GeoConfigManager().readStream(new java.io.ByteArrayInputStream(config.getBytes("UTF-8")), 500));
    }

    @Test
    public void anAccountScreenShowsItsReasonAndBackDoesNotLeaveIt() throws Exception {
        // Launched directly, without any routing, to check the screen on its own.
        AccountDisabledActivity disabled = AppFlow.launch(AccountDisabledActivity.class);
        AppFlow.shot(disabled, "gate-account-disabled");
        assertEquals(disabled.getString(R.string.account_disabled),
                ((TextView) disabled.findViewById(R.id.mReasonText)).getText().toString());
        disabled.onBackPressed();
        assertFalse(disabled.isFinishing());
    }
}
