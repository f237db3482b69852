/*
 * Tests levels through a logged-in profile whose level follows its follower count, set up by fresh
 * BackendUser accounts that follow it before login. With three fans, the details list ticks levels
 * 1 to 3 and shows progress toward level 4, and a level row opens its rewards dialog. With one
 * fan, the level-up alert leads on the next resume to a one-time level-up dialog, whose Levels
 * button starts LevelDetailsActivity for level 2. levelUpDialog finds that dialog among all shown
 * dialogs by its Levels button.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Levels: the details screen from the profile's level star, its rewards dialog, and the level-up dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class LevelDetailsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void levelDetailsShowReachedLevelsTheNextLevelsProgressAndALevelsRewards() throws Exception {
        BackendUser me = new BackendUser("Prof");
        // Each loop makes a separate account, so the profile ends with three distinct followers.
        for (int i = 0; i < 3; i++) {
            BackendUser fan = new BackendUser("Fan");
            fan.client.followUser(fan.token, me.id, "t", fan.details());
        }
        // logIn returns the controller, and get() gives the running MainTabActivity.
        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);
        // The star on the profile tab opens the level details screen.
        main.findViewById(R.id.mStarImage).performClick();
        LevelDetailsActivity levels = (LevelDetailsActivity) AppFlow.next();
        ListView rows = levels.findViewById(R.id.mLevelDetailsList);
        // Rows load asynchronously; index 3 is the fourth row, so more than three children plus a
        // visible progress bar mean the next level's row is filled.
        AppFlow.waitUntil("the next level's progress", () -> rows.getChildCount() > 3
                && rows.getChildAt(3).findViewById(R.id.mLevelDetailsProgressBar).getVisibility() == View.VISIBLE);

        for (int level = 1; level <= 3; level++) {
            // Row index level − 1 holds that level, so rows 0 to 2 are levels 1 to 3.
            assertEquals(View.VISIBLE, rows.getChildAt(level - 1).findViewById(R.id.mLevelDetailsTick).getVisibility());
        }
        assertEquals(View.INVISIBLE, rows.getChildAt(3).findViewById(R.id.mLevelDetailsTick).getVisibility());
        // Three followers against level 4 leave "2 FOLLOWERS TO GO", which implies a threshold of
        // five followers.
        assertEquals("2 FOLLOWERS TO GO", ((TextView) rows.getChildAt(3).findViewById(R.id.mLevelDetailsThreshold)).getText().toString());
        AppFlow.shot(levels, "profile-levels");
        // Row index 2 is level 3, hence the "Level 3 rewards" title.
        rows.getChildAt(2).performClick();
        Dialog rewards = ShadowDialog.getLatestDialog();
        assertEquals("Level 3 rewards", ((TextView) rewards.findViewById(R.id.mLevelUpText)).getText().toString());
        assertTrue(((RecyclerView) rewards.findViewById(R.id.mLevelRewardRecyclerView)).getAdapter().getItemCount() > 0);
        // OK must dismiss the rewards dialog.
        rewards.findViewById(R.id.mLevelUpPopUpOK).performClick();
        assertFalse(rewards.isShowing());
    }

    @Test
    public void levelUpDialogShowsOnceOnResumeAndItsLevelsButtonOpensTheDetails() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser fan = new BackendUser("Fan");
        fan.client.followUser(fan.token, me.id, "t", fan.details());
        ActivityController<MainTabActivity> screen = me.logIn();
        TextView badge = screen.get().findViewById(R.id.mAlertsButton).findViewById(R.id.mNotificationTV);
        // The alert badge getting text marks that the level-up has reached the client.
        AppFlow.waitUntil("the level-up alert", () -> !badge.getText().toString().isEmpty());

        // The dialog is shown on resume, so the screen is cycled through stop and restart to reach
        // a fresh resume.
        screen.pause().stop().restart().start().resume();
        Dialog levelUp = levelUpDialog();
        assertTrue(levelUp.isShowing());
        assertEquals("You reached level 2!", ((TextView) levelUp.findViewById(R.id.mLevelUpText)).getText().toString());
        levelUp.findViewById(R.id.mLevelUpPopUpLevels).performClick();

        assertFalse(levelUp.isShowing());
        Intent details = AppFlow.nextStarted(5_000);
        assertEquals(LevelDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent says it came from the level-up share and carries level 2.
        assertEquals(ECreateCaller.SHARE_LEVEL_UP, details.getSerializableExtra("CALLED_FROM"));
        assertEquals(2, details.getIntExtra("LEVEL", 0));
        // The highest level shown is stored as 2, and the following resume must leave the level-up
        // dialog not showing.
        assertEquals(2, AppPreferences.getHighestLevelUpPopupShown(screen.get()));
        screen.pause().stop().restart().start().resume();
        assertFalse(levelUpDialog().isShowing());
    }

    /** The level-up dialog the main screen showed (when the level-up alert came before its first resume, that one). */
    private static Dialog levelUpDialog() {
        // Scans the dialogs in the order ShadowDialog lists them and returns the first with a
        // Levels button; with none, the test fails with an AssertionError.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.mLevelUpPopUpLevels) != null) {
                return dialog;
            }
        }
        throw new AssertionError("No level-up dialog");
    }
}
