/*
 * Taps the create menu's challenge button with the backend set to offer no limit, one or zero game
 * challenges, and checks what follows: a spin-wheel dialog, a start-game dialog, or no game
 * dialog. A picked game must start RichContentActivity with the challenge as an extra and a page
 * URL built from its rich content id. Frames are paused before each test and the challenge limit
 * is lifted after each test, so a test's setting does not carry into the next.
 */
package com.jalromex.popjam.ui.new_structure.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.jalromex.jellychat.GameChallenge;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/** The create menu's challenge button: the backend's game challenges, then a dialog that opens the picked game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameChallengeDialogsTest {
    /**
     * Its settings set how many game challenges the backend offers.
     */
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    /** Frames follow the test's clock only: the wheel dialog's hand slides to and fro without end. */
    @Before
    public void framesOnTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void allGames() {
        // Integer.MAX_VALUE lifts the limit again, so later tests see every challenge.
        backend.settings().setGameChallenges(Integer.MAX_VALUE);
    }

    @Test
    public void twoGamesSpinTheWheelAndOpenThePickedGame() throws Exception {
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        Dialog wheel = openChallenges(main);
        assertTrue(wheel.findViewById(R.id.mSpinWheelView) != null);
        AppFlow.shot(main, "challenge-wheel");
        // The game starts only once the spin ends, which is why this waits longer than the other
        // tests.
        wheel.findViewById(R.id.mSpinWheelArrow).performClick();
        Intent game = AppFlow.nextStarted(20_000);
        assertGameOpened(game);
        // The wheel is dismissed once the game starts.
        assertTrue(!wheel.isShowing());
    }

    @Test
    public void oneGameOffersItToStart() throws Exception {
        backend.settings().setGameChallenges(1);
        Activity main = AppFlow.logIn("DoodleFox", "standin1");
        Dialog start = openChallenges(main);
        assertTrue(start.findViewById(R.id.mStartGameButtonLetsGo) != null);
        start.findViewById(R.id.mStartGameButtonLetsGo).performClick();
        Intent game = assertGameOpened(AppFlow.nextStarted(5_000));
        // With one challenge offered, the game opened is catch-the-stars.
        assertEquals("/rich/catch-the-stars.html", Uri.parse(game.getStringExtra("RICH_CONTENT")).getPath());
    }

    @Test
    public void noGamesShowNoDialog() throws Exception {
        backend.settings().setGameChallenges(0);
        Activity main = AppFlow.logIn("PixelPup", "standin1");
        main.findViewById(R.id.mCreateButton).performClick();
        main.findViewById(R.id.mChallengeButton).performClick();
        // The dialogs are checked only after the create button is enabled again.
        AppFlow.waitUntil("the create button back", () -> main.findViewById(R.id.mCreateButton).isEnabled());
        // Other dialogs may have been shown, but none of them may be a game dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown.findViewById(R.id.mSpinWheelView) == null && shown.findViewById(R.id.mStartGameButtonLetsGo) == null);
        }
    }

    private static Dialog openChallenges(Activity main) {
        // Drops what the main screen started on its own (its permission request).
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.mCreateButton).performClick();
        main.findViewById(R.id.mChallengeButton).performClick();
        // Waits for the latest dialog to be showing with either the wheel or the start button.
        AppFlow.waitUntil("a game dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && (dialog.findViewById(R.id.mSpinWheelView) != null
                    || dialog.findViewById(R.id.mStartGameButtonLetsGo) != null);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Intent assertGameOpened(Intent game) {
        // The intent's toString is the failure message, so a wrong start shows what was started; a
        // missing component compares as null.
        assertEquals(game.toString(), RichContentActivity.class.getName(),
                game.getComponent() == null ? null : game.getComponent().getClassName());
        GameChallenge challenge = (GameChallenge) game.getSerializableExtra("GAME_CHALLENGE");
        // The page URL must end with /rich/<rich content id>.html; for the one-game case this is
        // /rich/catch-the-stars.html.
        assertTrue(game.getStringExtra("RICH_CONTENT").endsWith("/rich/" + challenge.getRichContentDetail().getRichContentId().getValue() + ".html"));
        return game;
    }
}
