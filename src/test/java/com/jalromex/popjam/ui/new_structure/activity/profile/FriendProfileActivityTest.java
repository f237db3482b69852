/*
 * Drives another user's profile screen and checks the outcome in the backend as well as on screen.
 * Each test first creates users and makes follows or reports through their backend clients, then
 * logs one user in and opens a profile. Menu actions go through chooseFromOptions, which finds the
 * popup's rows in the app's window list, and then through confirm, which answers the dialog that
 * follows. The backend is started once for the class, so its state carries from test to test.
 */
package com.jalromex.popjam.ui.new_structure.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandInBackend;

/** Another user's profile: follow and unfollow, report (dialog 30) and block (dialog 40) from its options menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class FriendProfileActivityTest {
    /**
     * Set once in startBackend; read here only for its settings, such as whether a user is
     * suspended.
     */
    private static StandInBackend backend;

    /**
     * Runs once before all tests, so every test shares this backend and nothing here resets it
     * between tests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    @Test
    public void followAndUnfollowAFollowerFromTheFollowersList() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser fan = new BackendUser("Fan");
        // The follow is made through the fan's own client before login, so the followers screen is
        // expected to show exactly one row.
        fan.client.followUser(fan.token, me.id, "t", fan.details());
        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);
        main.findViewById(R.id.mFollowersCount).performClick();
        Activity list = AppFlow.next();
        ListView rows = list.findViewById(R.id.follower_list);
        // The adapter can be empty when the screen first appears; waiting for one row keeps
        // getChildAt(0) below from being null.
        AppFlow.waitUntil("the follower", () -> rows.getAdapter().getCount() == 1);

        // Row 0 is the fan; the click opens the fan's profile as the next activity.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity profile = AppFlow.next();
        TextView follow = profile.findViewById(R.id.mFollowButton);
        // Waiting for the button to be enabled and to read "Follow" makes the first click a follow
        // rather than an unfollow.
        AppFlow.waitUntil("the follow button", () -> follow.isEnabled() && "Follow".contentEquals(follow.getText()));
        follow.performClick();
        // The follow is checked in the backend: the logged-in user now appears among the fan's
        // followers.
        AppFlow.waitUntil("the follow", () -> followers(fan).contains(me.name));
        AppFlow.shot(profile, "profile-friend-followed");
        // The same button toggles, so this second click unfollows.
        follow.performClick();

        AppFlow.waitUntil("the unfollow", () -> !followers(fan).contains(me.name));
        // The toolbar shows the profile owner's name, not the viewer's.
        assertEquals(fan.name, ((TextView) profile.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void reportAsksFirstAndTheThirdReportSuspends() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser target = new BackendUser("Rude");
        // Two reports from separate users; the one sent from the screen makes three, which is
        // expected to suspend the target.
        for (int i = 0; i < 2; i++) {
            BackendUser reporter = new BackendUser("Rep");
            reporter.client.reportUser(reporter.token, target.id, "rude", reporter.details());
        }
        Activity profile = openProfile(me.logIn().get(), target);

        chooseFromOptions(profile, "Report user");
        // Answering no sends no report, so the target stays unsuspended.
        confirm(R.id.button_no);
        assertFalse(backend.settings().isSuspended(target.name));
        chooseFromOptions(profile, "Report user");
        confirm(R.id.button_yes);

        // This yes answer makes the third report.
        AppFlow.waitUntil("the report", () -> backend.settings().isSuspended(target.name));
        AppFlow.waitUntil("the toast", () -> "User reported".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void blockEndsTheFollowsBothWays() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser target = new BackendUser("Pest");
        // Follows in both directions, so each user has one follower before the block.
        target.client.followUser(target.token, me.id, "t", target.details());
        me.client.followUser(me.token, target.id, "t", me.details());
        Activity profile = openProfile(me.logIn().get(), target);

        chooseFromOptions(profile, "Block user");
        confirm(R.id.button_yes);

        // After the block, neither user has any follower left in the backend.
        AppFlow.waitUntil("the block", () -> followers(me).isEmpty() && followers(target).isEmpty());
    }

    @Test
    public void noProfileScreenForTheLoggedInUserOrAnUnknownUser() throws Exception {
        MainTabActivity main = new BackendUser("Prof").logIn().get();

        // Neither the logged-in user nor an id the backend does not know gets a profile screen;
        // only the latest toast is checked.
        FriendProfileActivity.openProfile(main, CurrentUser.get());
        FriendProfileActivity.openProfile(main, new UserId("user-unknown"));

        AppFlow.waitUntil("the toast", () -> "This user's profile cannot be found.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppFlow.nextStarted(200));
    }

    /**
     * Reads the user's full record through that user's own client, wraps it in a JCUser and
     * returns the activity that openProfile starts.
     */
    private static Activity openProfile(MainTabActivity main, BackendUser user) throws Exception {
        User found = user.client.getUser(user.token, user.id, user.details()).getUser();
        FriendProfileActivity.openProfile(main, new JCUser(found));
        return AppFlow.next();
    }

    /** Names of the user's followers, read from the backend. */
    private static List<String> followers(BackendUser user) {
        // Client failures become an AssertionError, so callers, including the lambdas passed to
        // waitUntil, need not handle checked exceptions.
        try {
            List<User> users = user.client.getFollowers(user.token, user.id, new UserIdLookup(), user.details()).getResult().getUsers();
            return users.stream().map(User::getName).collect(java.util.stream.Collectors.toList());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen's options popup and taps the item with that title. */
    private static void chooseFromOptions(Activity profile, String title) throws Exception {
        // Clicking the first menu item opens the options popup; its rows are then looked up in the
        // app's window list.
        shadowOf(profile).clickMenuItem(0);
        AppFlow.waitUntil("the popup", () -> !popupRows().isEmpty());
        for (View row : popupRows()) {
            // A row is matched by the first non-empty text inside it.
            if (text(row).equals(title)) {
                ListView menu = (ListView) row.getParent();
                // The click goes through the ListView so its item listener runs with the row's
                // index.
                menu.performItemClick(row, menu.indexOfChild(row), 0);
                return;
            }
        }
        throw new AssertionError("No option " + title);
    }

    private static void confirm(int button) {
        // Taps the button in the most recently shown dialog, then waits until that dialog closes
        // so that the next step sees the result of the choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        AppFlow.waitUntil("the dialog to close", () -> !dialog.isShowing());
    }

    /** Rows of the popup menu's list, the last window the app added. */
    private static List<View> popupRows() {
        // Reads WindowManagerGlobal's private mViews, the root view of each window, by reflection
        // and takes the last root as the popup; the list is empty when there is no window or no
        // ListView, which chooseFromOptions waits on.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
            List<View> rows = new java.util.ArrayList<>();
            ListView list = roots.isEmpty() ? null : findList((View) roots.get(roots.size() - 1));
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
            return rows;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first: checks the view itself, then each child in order, and returns the first
     * ListView or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Depth-first; returns the first non-empty TextView text, or "" when there is none. A row
     * holding an empty label and then "Report user" gives "Report user".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }
}
