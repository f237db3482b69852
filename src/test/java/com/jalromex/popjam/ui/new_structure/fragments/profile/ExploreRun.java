package com.jalromex.popjam.ui.new_structure.fragments.profile;

import android.app.Activity;
import android.widget.ListView;

import com.jalromex.jellychat.*;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class ExploreRun {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        AppFlow.waitUntil("time", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void explore() throws Exception {
        com.jalromex.popjam.BackendUser meU = new com.jalromex.popjam.BackendUser("Me"), oth = new com.jalromex.popjam.BackendUser("Ot");
        JellyChat.Client c = oth.client; SessionToken otok = oth.token; UserId myId = meU.id; String me = meU.name;
        c.followUser(otok, myId, "x", oth.details());

        Activity after = AppFlow.logIn(me, "secret1");
        System.out.println("AFTER " + after);
        MainTabActivity main = (MainTabActivity) after;
        main.showTab(MainTab.PROFILE);
        pause(2000);
        System.out.println("SHOT " + AppFlow.shot(main, "x-profile"));
        main.findViewById(R.id.mFollowersCount).performClick();
        Activity list = AppFlow.next();
        System.out.println("LIST " + list);
        ListView lv = list.findViewById(R.id.follower_list);
        AppFlow.waitUntil("rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        pause(500);
        System.out.println("SHOT " + AppFlow.shot(list, "x-followers"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity friend = AppFlow.next();
        pause(2000);
        System.out.println("SHOT " + AppFlow.shot(friend, "x-friend"));
        friend.findViewById(R.id.mFollowButton).performClick();
        pause(2000);
        System.out.println("SHOT " + AppFlow.shot(friend, "x-friend-followed"));
        GetFollowingResponse following = c.getFollowing(otok, myId, new UserIdLookup(), new ClientDetails().setSessionToken(otok));
        System.out.println("FOLLOWING " + following);
        friend.finish(); list.finish();
        main.findViewById(R.id.mFollowingCount).performClick();
        Activity list2 = AppFlow.next();
        ListView lv2 = list2.findViewById(R.id.follower_list);
        AppFlow.waitUntil("rows", () -> lv2.getAdapter() != null && lv2.getAdapter().getCount() > 0);
        pause(500);
        System.out.println("SHOT " + AppFlow.shot(list2, "x-following"));
        list2.finish();
        main.findViewById(R.id.mEditAvatarButton).performClick();
        Activity edit = AppFlow.next();
        pause(1000);
        System.out.println("SHOT " + AppFlow.shot(edit, "x-edit"));
        ((android.widget.EditText) edit.findViewById(R.id.mBioText)).setText("New bio here");
        edit.onBackPressed();
        pause(1500);
        System.out.println("BIO " + c.getUser(otok, myId, oth.details()).getUser().getProfileDetails());
        FeedItemToPost item = new FeedItemToPost();
        item.setFrontEndId(java.util.UUID.randomUUID().toString());
        item.setText("My post");
        item.setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        PostToFeedResponse posted = meU.client.postCreation(meU.token, item, meU.details(), new FeedItemPostingOptions());
        c.toggleFeedItemLiked(otok, posted.getFeedItem().getFeedItemId(), true, oth.details());
        main.showTab(MainTab.ALERTS);
        pause(3000);
        System.out.println("SHOT " + AppFlow.shot(main, "x-alerts"));
        main.showTab(MainTab.PROFILE);
        pause(500);
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(3);
        Activity settings = AppFlow.next();
        System.out.println("SHOT " + AppFlow.shot(settings, "x-settings"));
        settings.findViewById(R.id.mLogoutButton).performClick();
        pause(300);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        System.out.println("SHOT " + AppFlow.shot(settings, "x-settings-dialog"));
        d.findViewById(R.id.button_yes).performClick();
        android.content.Intent in;
        while ((in = AppFlow.nextStarted(2000)) != null) System.out.println("STARTED " + in + " " + in.getExtras());
        Activity out = AppFlow.launch(com.jalromex.popjam.ui.new_structure.activity.LauncherActivity.class);
        System.out.println("SHOT " + AppFlow.shot(out, "x-out"));
    }
}
