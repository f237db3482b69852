package com.jalromex.popjam.ui.find_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.base.Optional;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.superawesome.popjamapac.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A collab: the first drawing is posted and its link copied; the link, opened in the app, brings
 * the drawing back to finish, and the finished drawing joins the collab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void collabIsPostedItsLinkCopiedAndFinishedFromTheLink() throws Exception {
        Activity main = CreateFlow.home("SkyPainter");
        Bitmap start = Bitmap.createBitmap(608, 608, Bitmap.Config.ARGB_8888);
        start.eraseColor(0xFFFFFFFF);
        CreateActivity.launchCollab(main, start, Optional.of(false), false, true);
        CreateActivity create = CreateFlow.open(CreateFlow.started()).get();
        CreateFlow.stroke(create, 40, 40, 260, 260);
        create.findViewById(R.id.sendButton).performClick();

        CollabActivity collab = (CollabActivity) AppFlow.next();
        AppFlow.shot(collab, "collab-invite");
        String link = copyLink(collab);
        assertTrue(link, link.contains("action=collaborate&feedItemID="));
        assertEquals(LinkCopiedActivity.class.getName(), CreateFlow.started().getComponent().getClassName());
        String collabId = Uri.parse(link).getQueryParameter("feedItemID");

        // The link opened in the app: the collab's drawing comes back to be finished.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, MainTabActivity.class);
        Activity opened = AppFlow.launch(view);
        Intent finish = CreateFlow.started();
        CreateActivity second = CreateFlow.open(finish).get();
        CreateFlow.stroke(second, 260, 40, 40, 260);
        second.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the finished collab to leave", second::isFinishing);
        CreateFlow.deliverResult(opened, finish, second);

        AppFlow.waitUntil("the finished drawing in the collab", () -> subItems(collabId) == 1);
    }

    /** Taps Copy link once the creation is posted; returns what the clipboard holds. */
    private static String copyLink(CollabActivity collab) {
        ClipboardManager clipboard = (ClipboardManager) collab.getSystemService(Context.CLIPBOARD_SERVICE);
        AppFlow.waitUntil("the collab link", () -> {
            collab.findViewById(R.id.mCopyLinkButton).performClick();
            return clipboard.hasPrimaryClip();
        });
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static int subItems(String feedItemId) {
        return AppFlow.peer(client -> {
            ClientDetails details = new ClientDetails();
            return client.getFeedItem(client.usernamePasswordLogin("SkyPainter", "standin1", details).getSessionToken(),
                    new FeedItemId(feedItemId), details).getFeedItem().getContents().getSubItemsSize();
        });
    }
}
