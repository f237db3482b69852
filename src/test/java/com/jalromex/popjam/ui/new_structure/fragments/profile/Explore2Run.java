package com.jalromex.popjam.ui.new_structure.fragments.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.jalromex.jellychat.*;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.BackendUser;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.superawesome.popjamapac.R;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Explore2Run {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        AppFlow.waitUntil("time", () -> System.currentTimeMillis() > end);
    }

    static void dshot(Dialog d, String name) throws Exception {
        View view = d.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("DSHOT " + name);
    }

    @Test
    public void explore() throws Exception {
        BackendUser me = new BackendUser("Me");
        BackendUser[] others = new BackendUser[3];
        for (int i = 0; i < 3; i++) { others[i] = new BackendUser("Ot"); others[i].client.followUser(others[i].token, me.id, "x", others[i].details()); }
        FeedItemToPost item = new FeedItemToPost();
        item.setFrontEndId(java.util.UUID.randomUUID().toString());
        item.setText("My post @" + me.name);
        item.setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        PostToFeedResponse posted = me.client.postCreation(me.token, item, me.details(), new FeedItemPostingOptions());
        FeedItemId fid = posted.getFeedItem().getFeedItemId();
        others[0].client.toggleFeedItemLiked(others[0].token, fid, true, others[0].details());
        FullMessage msg = new FullMessage(); msg.setText("nice @" + me.name);
        others[1].client.postFeedItemComment(others[1].token, fid, msg, others[1].details());

        MainTabActivity main = (MainTabActivity) AppFlow.logIn(me.name, BackendUser.PASSWORD);
        main.showTab(MainTab.PROFILE);
        pause(1500);
        System.out.println("SHOT " + AppFlow.shot(main, "y-profile"));
        main.findViewById(R.id.mStarImage).performClick();
        Activity levels = AppFlow.next();
        pause(1000);
        System.out.println("SHOT " + AppFlow.shot(levels, "y-levels"));
        ListView lv = levels.findViewById(R.id.mLevelDetailsList);
        System.out.println("LEVELS " + lv.getAdapter().getCount() + " children " + lv.getChildCount());
        lv.getChildAt(2).performClick();
        pause(300);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        if (d != null) { dshot(d, "y-rewards"); d.findViewById(R.id.mLevelUpPopUpOK).performClick(); }
        levels.finish();
        main.showTab(MainTab.ALERTS);
        ListView alerts = main.findViewById(R.id.mNotificationList);
        AppFlow.waitUntil("alerts", () -> alerts.getAdapter() != null && alerts.getAdapter().getCount() >= 6);
        pause(500);
        System.out.println("SHOT " + AppFlow.shot(main, "y-alerts"));
        for (int i = 0; i < alerts.getAdapter().getCount(); i++) System.out.println("ALERT " + i + " " + alerts.getAdapter().getItem(i));
        // tap liked cell (index 2)
        alerts.performItemClick(alerts.getChildAt(2), 2, 0);
        android.content.Intent in = AppFlow.nextStarted(5000);
        System.out.println("TAP liked -> " + in);
        pause(300);
        alerts.performItemClick(alerts.getChildAt(3), 3, 0);
        in = AppFlow.nextStarted(5000);
        System.out.println("TAP followed -> " + in);
        main.showTab(MainTab.PROFILE); main.showTab(MainTab.ALERTS); // resume flag? 
        Activity friend = AppFlow.launch(in);
        pause(1500);
        shadowOf(friend).clickMenuItem(0);
        pause(300);
        java.lang.reflect.Field f = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        f.setAccessible(true);
        Object wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.util.List<View> roots = (java.util.List<View>) f.get(wmg);
        View popup = roots.get(roots.size() - 1);
        System.out.println("POPUP ROOT " + popup);
        ListView menuList = findList(popup);
        System.out.println("MENU LIST " + menuList + " " + (menuList == null ? 0 : menuList.getCount()));
        menuList.performItemClick(menuList.getChildAt(0), 0, 0);
        pause(300);
        Dialog d2 = ShadowDialog.getLatestDialog();
        dshot(d2, "y-report");
        d2.findViewById(R.id.button_yes).performClick();
        pause(1000);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { ListView l = findList(g.getChildAt(i)); if (l != null) return l; }
        }
        return null;
    }
}
