/*
 * Tests the edit profile screen, reached through the profile tab's edit avatar button. Each test
 * changes a field, goes back, then polls the user's profile details on the backend until the
 * change appears. Going back is the step after which every test expects the backend to hold the
 * new values. item reaches entries of the colour and pattern lists. details turns client
 * exceptions into assertion failures so it can run inside waitUntil lambdas.
 */
package com.jalromex.popjam.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalromex.jellychat.ProfileDetails;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.bean_items.BackgroundPatternModel;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.SelectAvatarActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Edit profile, opened from the profile header: bio, profile colour, feed pattern, avatar and cover image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class JCEditProfileActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void bioColourAndPatternAreSavedAndTheBioIsReadBack() throws Exception {
        BackendUser me = new BackendUser("Prof");
        ActivityController<MainTabActivity> screen = me.logIn();
        screen.get().showTab(MainTab.PROFILE);
        Activity edit = openEditProfile(screen.get());
        // The main screen is paused and stopped here so that restarting it later shows the bio as
        // read back from the backend.
        screen.pause().stop();

        ((EditText) edit.findViewById(R.id.mBioText)).setText("I draw robots");
        item(edit, R.id.mProfileColourList, 2).performClick();
        item(edit, R.id.mPatternColourList, 1).performClick();
        // The counter reads 67 once the 13-character bio is in.
        assertEquals("67", ((TextView) edit.findViewById(R.id.mCharacterCount)).getText().toString());
        // The clicks request a new layout, so the screenshot waits until the decor view has none
        // pending.
        AppFlow.waitUntil("the lists laid out again", () -> !edit.getWindow().getDecorView().isLayoutRequested());
        AppFlow.shot(edit, "profile-edit");
        edit.onBackPressed();

        // The colour and pattern at the clicked positions 2 and 1 are read from the item manager
        // and compared with what the backend stored.
        PaintItemModel colour = JCApp.getItemManager(edit).getPaintColourCopies().get(2);
        BackgroundPatternModel pattern = JCApp.getItemManager(edit).getBackgroundPatterns().get(1);
        // Polls until the bio, the colour and the feed background's sticker id all match.
        // isSetFeedBackground is checked before getFeedBackground is read.
        AppFlow.waitUntil("the profile on the backend", () -> {
            ProfileDetails details = details(me);
            return "I draw robots".equals(details.getBio()) && details.getProfileColour() == colour.getColour()
                    && details.isSetFeedBackground() && pattern.getId().equals(details.getFeedBackground().getSticker().getStickerId());
        });
        // Bringing the main screen back to resumed is what makes its bio view show the saved text.
        screen.restart().start().resume();
        TextView bio = screen.get().findViewById(R.id.mBioText);
        AppFlow.waitUntil("the bio read back", () -> "I draw robots".contentEquals(bio.getText()));
    }

    @Test
    public void aColourPickedBeforeLeavingAndComingBackIsSaved() throws Exception {
        BackendUser me = new BackendUser("Prof");
        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);
        main.findViewById(R.id.mEditAvatarButton).performClick();
        ActivityController<JCEditProfileActivity> edit =
                Robolectric.buildActivity(JCEditProfileActivity.class, AppFlow.nextStarted(20_000)).setup().visible();

        item(edit.get(), R.id.mProfileColourList, 2).performClick();
        // The user leaves the screen and comes back before going back, which saves.
        edit.pause().resume();
        edit.get().onBackPressed();

        int colour = JCApp.getItemManager(edit.get()).getPaintColourCopies().get(2).getColour();
        AppFlow.waitUntil("the colour on the backend", () -> details(me).getProfileColour() == colour);
    }

    @Test
    public void anEmptyBioKeepsTheOldOne() throws Exception {
        BackendUser me = new BackendUser("Prof");
        // The old bio is written through the client first, so the screen opens with text to keep.
        me.client.updateProfileBio(me.token, new com.jalromex.jellychat.ProfileBioUpdate().setBio("Old bio"), me.details());
        Activity edit = openEditProfile(me.logIn().get());
        EditText bio = edit.findViewById(R.id.mBioText);
        AppFlow.waitUntil("the old bio", () -> "Old bio".contentEquals(bio.getText()));

        // Clearing the field and going back must leave the stored bio as it was; this is checked
        // in a reopened screen and on the backend.
        bio.setText("");
        edit.onBackPressed();

        // A new main screen opens the edit screen again, so its text comes from loading the
        // profile, not from the old view.
        Activity reopened = openEditProfile(AppFlow.launch(MainTabActivity.class));
        assertEquals("Old bio", ((EditText) reopened.findViewById(R.id.mBioText)).getText().toString());
        assertEquals("Old bio", details(me).getBio());
    }

    @Test
    public void avatarOpensTheAvatarPickerAndTheCoverImageIsUploaded() throws Exception {
        BackendUser me = new BackendUser("Prof");
        Activity edit = openEditProfile(me.logIn().get());

        edit.findViewById(R.id.mEditAvatarContainer).performClick();
        Intent avatar = AppFlow.nextStarted(5_000);
        assertEquals(SelectAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        edit.findViewById(R.id.mEditProfileContainer).performClick();
        Intent cover = AppFlow.nextStarted(5_000);
        assertEquals(CreateActivity.class.getName(), cover.getComponent().getClassName());
        // Gives the edit screen a RESULT_OK reply to the cover request, carrying a short byte
        // array under CREATION_IMAGE.
        shadowOf(edit).receiveResult(cover, Activity.RESULT_OK,
                new Intent().putExtra("CREATION_IMAGE", new byte[] {(byte) 0x89, 'P', 'N', 'G'}));

        AppFlow.waitUntil("the cover image on the backend", () -> details(me).isSetProfileBackground());
        // The stored cover image's location must contain /files/.
        assertTrue(details(me).getProfileBackground().getImageLocation().getLocation().contains("/files/"));
    }

    private static Activity openEditProfile(MainTabActivity main) {
        main.showTab(MainTab.PROFILE);
        main.findViewById(R.id.mEditAvatarButton).performClick();
        return AppFlow.next();
    }

    /** An item of one of the screen's horizontal lists (an HListView holds its items in one row). */
    private static View item(Activity edit, int list, int position) {
        // The list's first child holds the row of items, and position indexes that row's children,
        // so only items already laid out can be reached.
        return ((ViewGroup) ((ViewGroup) edit.findViewById(list)).getChildAt(0)).getChildAt(position);
    }

    private static ProfileDetails details(BackendUser user) {
        // Any exception from the client call becomes an AssertionError, so callers, including
        // lambdas, need no throws clause.
        try {
            return user.client.getUser(user.token, user.id, user.details()).getUser().getProfileDetails();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
