/*
 * Creates a fresh identity account on the backend through a peer client, logs in as it, opens the
 * avatar picker in edit mode, picks the fourth avatar and confirms with the Accept item. It then
 * logs in again separately and checks that the sticker id the backend holds as the profile image
 * equals the one stored in preferences. It also checks that the picker is finishing afterwards.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The avatar screen in EDIT mode: the avatar picked is saved to the backend with the Accept item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectAvatarActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void editModeSavesThePickedAvatarToTheBackend() throws Exception {
        // The name ends with the nano clock modulo 100000, for example Painter48213, so repeated
        // runs against the same backend seldom collide with an existing user.
        String name = "Painter" + System.nanoTime() % 100000;
        // An anonymous account is created first, and its session token is then used to create the
        // named identity user.
        AppFlow.peer(client -> {
            SessionToken token = client.createAnonymousAccount(new ClientDetails()).getSessionToken();
            return client.createNewIdentityUser(new ClientDetails().setSessionToken(token), name, "secret1");
        });
        Activity main = AppFlow.logIn(name, "secret1");
        assertTrue(main instanceof MainTabActivity);

        SelectAvatarActivity.startEditAvatar(main);
        Intent intent;
        // Each pass waits up to 20 seconds and skips intents that have no component.
        do {
            intent = AppFlow.nextStarted(20_000); // past the main tab's permission request
        } while (intent.getComponent() == null);
        // startEditAvatar only records the intent, so launching it here is what creates the
        // picker.
        SelectAvatarActivity edit = (SelectAvatarActivity) AppFlow.launch(intent);
        GridView grid = edit.findViewById(R.id.mAvatarGrid);
        AppFlow.waitUntil("the avatars", () -> grid.getCount() > 3);
        // Position 3 is the fourth avatar; the wait above guarantees that more than three avatars
        // exist.
        grid.performItemClick(null, 3, 3);
        // Waiting until every item has a child view means the grid has redrawn with the new
        // selection before the screenshot.
        AppFlow.waitUntil("the grid laid out again", () -> grid.getChildCount() == grid.getCount());
        AppFlow.shot(edit, "avatar-edit");
        ArrayList<View> accept = new ArrayList<>();
        // The Accept item is found by its content description, not by an id.
        edit.getWindow().getDecorView().findViewsWithText(accept, "Accept", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        accept.get(0).performClick();

        String picked = AppPreferences.getAvatar(edit);
        assertNotEquals("", picked);
        // A separate log-in reads the profile from the backend, so this check covers what was
        // saved and not only the local preference.
        assertEquals(picked, AppFlow.peer(client -> {
            SessionToken token = client.usernamePasswordLogin(name, "secret1", new ClientDetails()).getSessionToken();
            return client.getCurrentUser(token, new ClientDetails().setSessionToken(token)).getUser();
        }).getProfileDetails().getProfileImage().getSticker().getStickerId());
        assertTrue(edit.isFinishing());
    }
}
