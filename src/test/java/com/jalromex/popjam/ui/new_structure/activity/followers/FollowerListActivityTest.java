/*
 * Checks the profile's follower and following lists. Each test creates fresh BackendUser accounts
 * and makes its follow links through their clients before logging in. The first two tests open
 * FollowerListActivity from the profile tab's counts and check paging, tab switching and the row
 * follow button against the backend. The third test drives a UserListController directly, to show
 * that a page request is not repeated while its rows are still on their way to the adapter. The
 * followers helper reads a user's first page of followers straight from the backend.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The followers (FOLLOW_MODE 0) and following (1) lists of a profile: pages, tabs and the rows' follow buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class FollowerListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void followersListLoadsTheNextPageAtItsEndAndFollowsBack() throws Exception {
        BackendUser me = new BackendUser("Prof");
        List<BackendUser> fans = new ArrayList<>();
        // 21 fans are one more than the first page of 20, so the second page holds exactly one
        // row.
        for (int i = 0; i < 21; i++) {
            BackendUser fan = new BackendUser("Fan");
            fan.client.followUser(fan.token, me.id, "t", fan.details());
            fans.add(fan);
        }
        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);
        main.findViewById(R.id.mFollowersCount).performClick();
        FollowerListActivity list = (FollowerListActivity) AppFlow.next();
        ListView rows = list.findViewById(R.id.follower_list);
        AppFlow.waitUntil("the first page", () -> rows.getCount() == 20);

        // Row 19 is the last of the first page, so selecting it makes the list's end visible.
        rows.setSelection(19);
        AppFlow.waitUntil("the list to reach its end", () -> rows.getLastVisiblePosition() == 19);
        // The scroll stop is reported to the activity by hand, as a real scroll would, and
        // reaching the end asks for the next page.
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppFlow.waitUntil("the second page", () -> rows.getCount() == 21);

        rows.setSelection(0);
        AppFlow.waitUntil("the first row", () -> rows.getChildCount() > 0 && rows.getFirstVisiblePosition() == 0);
        AppFlow.shot(list, "profile-followers-list");
        // The order of the rows comes from the backend, so the first row's fan is looked up by
        // name.
        String name = ((UserRelationshipController) rows.getItemAtPosition(0)).getUser().getName();
        BackendUser first = fans.stream().filter(fan -> fan.name.equals(name)).findFirst().get();
        View follow = rows.getChildAt(0).findViewById(R.id.mFollowButton);
        // The follow button is clicked only once it is enabled, since the wait stands for the
        // row's follow state being known.
        AppFlow.waitUntil("the follow button", follow::isEnabled);
        follow.performClick();
        // Following back shows up as the profile's name among the first fan's followers.
        AppFlow.waitUntil("the follow back", () -> followers(first).contains(me.name));
    }

    @Test
    public void followingListOpensOnItsTabAndTheOtherTabKeepsItsOwnRows() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser fan = new BackendUser("Fan");
        BackendUser star = new BackendUser("Star");
        fan.client.followUser(fan.token, me.id, "t", fan.details());
        me.client.followUser(me.token, star.id, "t", me.details());
        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);
        main.findViewById(R.id.mFollowingCount).performClick();
        Activity list = AppFlow.next();
        ListView rows = list.findViewById(R.id.follower_list);
        // The list opened from the following count shows only star, the one account the profile
        // follows.
        AppFlow.waitUntil("the followed user", () -> rows.getCount() == 1);
        assertEquals(star.name, ((UserRelationshipController) rows.getItemAtPosition(0)).getUser().getName());

        // Tab 0 switches to followers, which must show only the fan and keep none of the following
        // rows.
        headerTab(list, 0).performClick();
        AppFlow.waitUntil("the follower", () -> rows.getCount() == 1
                && fan.name.equals(((UserRelationshipController) rows.getItemAtPosition(0)).getUser().getName()));
    }

    @Test
    public void aPageIsNotAskedForAgainBeforeItsRowsAreIn() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser star = new BackendUser("Star");
        me.client.followUser(me.token, star.id, "t", me.details());
        MainTabActivity main = me.logIn().get();
        // The controller is built without a screen, in FOLLOWING mode, for the profile's own id.
        UserListController following = new UserListController(main, UserListController.Mode.FOLLOWING, me.id, new HashMap<>());

        ListenableFuture<?> first = following.loadNextPage().get();
        first.get(10, TimeUnit.SECONDS);
        // Once the request has finished but before its rows have reached the adapter, asking again
        // hands back the same future instead of sending a new request.
        assertSame(first, following.loadNextPage().get());
        AppFlow.waitUntil("the row", () -> following.getAdapter().getCount() == 1);
        // With the row in the adapter, asking again starts a new request.
        ListenableFuture<?> next = following.loadNextPage().get();
        assertNotSame(first, next);
        next.get(10, TimeUnit.SECONDS);
        // Work posted to the main looper is run so that any rows from the second page reach the
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();

        // The profile follows only star, so the second page adds nothing and the count stays 1.
        assertEquals(1, following.getAdapter().getCount());
    }

    private static View headerTab(Activity list, int index) {
        // The first child of the header content is the tab bar, whose children are the tabs in
        // order.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) list.findViewById(R.id.headerViewContent)).getChildAt(0);
        return tabBar.getChildAt(index);
    }

    private static List<String> followers(BackendUser user) {
        try {
            List<String> names = new ArrayList<>();
            for (User follower : user.client.getFollowers(user.token, user.id, new UserIdLookup(), user.details()).getResult().getUsers()) {
                names.add(follower.getName());
            }
            return names;
        } catch (Exception e) {
            // Any failure of the lookup is rethrown as an AssertionError, so it fails the test
            // without the callers having to declare a checked exception.
            throw new AssertionError(e);
        }
    }
}
