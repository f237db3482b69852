/*
 * Checks the logged-in user's profile tab and a partner's profile against data seeded on the
 * backend. Followers, top friends, badges and posts are set up through each BackendUser's client
 * before login; the activity is then opened and polled until its views show those values. pageSize
 * and videoPosts reach into the child fragments of the profile pager to read a page's RecyclerView
 * item count. They return -1 while that page has no view yet.
 */
package com.jalromex.popjam.ui.new_structure.fragments.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.gamebadges.PJBadgeUtils;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The own profile tab: header, the all / creations pages from the REST profile feed, top friends, game badges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class ProfileTabsFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void ownProfileTabShowsHeaderCreationsTopFriendsAndBadges() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser fan = new BackendUser("Fan");
        // Both fans follow the profile owner, so the header should show a follower count of 2.
        BackendUser other = new BackendUser("Fan");
        fan.client.followUser(fan.token, me.id, "t", fan.details());
        other.client.followUser(other.token, me.id, "t", other.details());
        me.post("My first drawing #art");
        // Only one fan becomes a homie, which the top friends label shows as (1/5).
        me.client.setHomies(me.details(), Collections.singletonList(fan.id));
        // Records badge "1" under player in the default badge group, which should fill the first
        // badge slot.
        me.client.updateBadgesAchieved(me.details(), Collections.singletonMap(PJBadgeUtils.DEFAULT_BADGE_GROUP,
                Collections.singletonMap("player", Collections.singletonList("1"))));

        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);

        TextView followers = main.findViewById(R.id.mFollowersCount);
        AppFlow.waitUntil("the follower count", () -> "2".equals(followers.getText().toString()));
        TextView topFriends = main.findViewById(R.id.mBFFLabelCount);
        AppFlow.waitUntil("the top friend", () -> "(1/5)".equals(topFriends.getText().toString()));
        View badge = main.findViewById(R.id.mBadge0);
        View nextBadge = main.findViewById(R.id.mBadge1);
        // Both must hold together: slot 0 shows the earned badge and slot 1 shows the get-badges
        // label.
        AppFlow.waitUntil("the game badge", () -> badge.getVisibility() == View.VISIBLE
                && nextBadge.findViewById(R.id.mGetBadgesLabel).getVisibility() == View.VISIBLE);
        RecyclerView all = main.findViewById(R.id.mUserProfileRecyclerView);
        // The one post made above is the only item on this page.
        AppFlow.waitUntil("the creations", () -> all.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mGetFollowersButton).getVisibility());
        // This profile's pager has two pages; the partner test below expects three.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mPager)).getAdapter().getCount());
        AppFlow.shot(main, "profile-own-tab");
    }

    @Test
    public void creationsPageLeavesOutRejams() throws Exception {
        BackendUser me = new BackendUser("Prof");
        BackendUser friend = new BackendUser("Friend");
        me.post("A drawing of mine");
        // One post of the user's own plus a rejam of a friend's post: the all page (0) should
        // count both, the creations page (1) only the own post.
        me.rejam(friend.post("A drawing to rejam"));

        MainTabActivity main = me.logIn().get();
        main.showTab(MainTab.PROFILE);

        // pageSize gives -1 until a page has a view, so this wait also covers the pages still
        // being built.
        AppFlow.waitUntil("both pages", () -> pageSize(main, 0) == 2 && pageSize(main, 1) == 1);
    }

    @Test
    public void partnerProfileHasAVideosPage() throws Exception {
        BackendUser me = new BackendUser("Prof");
        MainTabActivity main = me.logIn().get();
        // The partner account is looked up by name on the backend, and the first match is used.
        User partner = me.client.findUser(me.details(), "PixelPup").getUsers().get(0);

        FriendProfileActivity.openProfile(main, new JCUser(partner));
        Activity profile = AppFlow.next();
        ViewPager pager = profile.findViewById(R.id.mPager);
        // Index 2 is the third page, which is the videos page for this profile.
        pager.setCurrentItem(2);

        AppFlow.waitUntil("the video", () -> videoPosts(profile) == 1);
        assertEquals(3, pager.getAdapter().getCount());
        AppFlow.shot(profile, "profile-partner-videos");
    }

    /** Posts on the all (0) or creations (1) page of the profile tab. */
    private static int pageSize(MainTabActivity main, int page) {
        for (Fragment tabs : main.getSupportFragmentManager().getFragments()) {
            if (tabs instanceof ProfileTabsFragment) {
                for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
                    // Each child fragment holds its page number in its arguments under
                    // profile_tab; a fragment whose view is not yet created is passed over.
                    if (fragment.getArguments().getInt("profile_tab") == page && fragment.getView() != null) {
                        return ((RecyclerView) fragment.getView().findViewById(R.id.mUserProfileRecyclerView)).getAdapter().getItemCount();
                    }
                }
            }
        }
        // -1 never equals an expected count, so the waits keep polling.
        return -1;
    }

    private static int videoPosts(Activity profile) {
        for (Fragment tabs : ((FragmentActivity) profile).getSupportFragmentManager().getFragments()) {
            // Looks through the child fragments of every top-level fragment for the first videos
            // fragment that has a view.
            for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ProfileVideosFragment && fragment.getView() != null) {
                    return ((RecyclerView) fragment.getView().findViewById(R.id.mUserProfileRecyclerView)).getAdapter().getItemCount();
                }
            }
        }
        return -1;
    }
}
