package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.StickerItem;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GIFCache;
import com.superawesome.popjamapac.R;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import it.sephiroth.android.library.widget.HListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The sticker drawer's GIF choice: the stand-in's picker page, the GIF looked up and downloaded onto the drawing, and
 * the lock below the A/B data's giphy threshold (5 followers).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GifStickerTest.GifViewUtilsWithoutNativeDecoder.class)
public class GifStickerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @After
    public void closeScreens() {
        AppFlow.closePopups();
        AppFlow.closeAll();
    }

    @Test
    public void gifPickedOnThePickerPageGoesOnTheDrawingAndIsPosted() throws Exception {
        String name = AppFlow.newAccount("GifFan");
        CreateFlow.giveFollowers(name, 5);
        Activity main = CreateFlow.home(name);
        Intent started = CreateFlow.tapCreate(main);
        CreateActivity create = CreateFlow.open(started).get();
        create.findViewById(R.id.stickerButton).performClick();
        CreateFlow.idle();

        // An id the GIF service does not know adds nothing.
        pickOnThePage(create, "nope");
        AppFlow.waitUntil("the unknown id's lookup", GIFCache.getGifCache().loadGif(create, "Giphy", "nope")::isDone);
        CreateFlow.idle();
        assertTrue(create.getDrawingListener().get().getStickers().isEmpty());

        pickOnThePage(create, "spin");
        AppFlow.waitUntil("the GIF sticker", () -> giphyIds(create.getDrawingListener().get().getStickers()).contains("spin"));
        AppFlow.shot(create, "create-gif-sticker");

        create.findViewById(R.id.sendButton).performClick();
        AppFlow.waitUntil("the post to leave", create::isFinishing);
        CreateFlow.deliverResult(main, started, create);
        AppFlow.waitUntil("the post with its GIF", () -> postedGiphyIds(name).contains("spin"));
    }

    @Test
    public void gifChoiceIsLockedBelowTheThreshold() throws Exception {
        Activity main = CreateFlow.home(AppFlow.newAccount("GifNewbie"));
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();
        create.findViewById(R.id.stickerButton).performClick();
        CreateFlow.idle();

        HListView packs = create.findViewById(R.id.stickerCategoryLV);
        AppFlow.waitUntil("the locked GIF icon", () -> packs.getAdapter().getCount() > 0
                && ((StickerItem) packs.getAdapter().getItem(0)).previewUrl.endsWith("/2131231642"));
        tapGifChoice(create);
        AppFlow.waitUntil("the lock dialog", () -> AppFlow.shownWith(R.id.mFeatureLockHeading) != null);
        Dialog lock = AppFlow.shownWith(R.id.mFeatureLockHeading);
        assertTrue(((TextView) lock.findViewById(R.id.mFeatureLockHeading)).getText().toString().contains("LEVEL 2"));
        assertNull(AppFlow.nextStarted(1_000));
    }

    /** Taps the GIF choice (the first pack), picks the GIF on the picker page it opens and hands the result back. */
    private static void pickOnThePage(CreateActivity create, String gifId) throws Exception {
        tapGifChoice(create);
        Intent picker = CreateFlow.started();
        assertEquals(AppFlow.backend().httpBaseUrl() + "/rich/giphy.html", picker.getStringExtra("RICH_CONTENT"));
        Activity page = AppFlow.launch(picker);
        WebView web = CreateFlow.find(page.findViewById(android.R.id.content), WebView.class);
        post(web, "1:getGiphyID:\"" + gifId + "\"");
        post(web, "2:close:null");
        AppFlow.waitUntil("the picker to close", page::isFinishing);
        CreateFlow.deliverResult(create, picker, page);
    }

    private static void tapGifChoice(CreateActivity create) {
        ViewGroup packs = (ViewGroup) ((ViewGroup) create.findViewById(R.id.stickerCategoryLV)).getChildAt(0);
        AppFlow.waitUntil("the GIF choice", () -> packs.getChildCount() > 0);
        packs.getChildAt(0).performClick();
        CreateFlow.idle();
    }

    /** Hands the message to the bridge through the page's JavaScript interface, as the page's script does. */
    private static void post(WebView web, String message) throws Exception {
        Object channel = shadowOf(web).getJavascriptInterface("__xwalk_bridge");
        Method post = channel.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(channel, message);
        CreateFlow.idle();
    }

    private static Set<String> giphyIds(Set<StickerPosition> positions) {
        Set<String> ids = new HashSet<>();
        for (StickerPosition position : positions) {
            if (position.isSetExternalSticker()) {
                ids.add(position.getExternalSticker().getGiphyId());
            }
        }
        return ids;
    }

    /** The GIF ids on the user's posts, as the backend holds them. */
    private static Set<String> postedGiphyIds(String name) {
        return AppFlow.peer(client -> {
            ClientDetails details = new ClientDetails();
            SessionToken token = client.usernamePasswordLogin(name, "standin1", details).getSessionToken();
            Set<String> ids = new HashSet<>();
            for (FeedItem item : client.getUserFeed(token, client.getCurrentUser(token, details).getUser().getUserId(),
                    new FeedLookup(), details).getResult().getFeedItems()) {
                ids.addAll(giphyIds(item.getContents().getStickerPositions()));
            }
            return ids;
        });
    }

    /**
     * android-gif-drawable decodes in native code built for Android (it links Android's libc, liblog, libjnigraphics
     * and libandroid), which a desktop JVM cannot load: its loader then throws from GifInfoHandle's static
     * initialiser, which GifImageView.setImageResource does not catch. On a device the library opens the lock
     * dialog's picture, finds it is no GIF and leaves it to ImageView; so does this.
     */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class GifViewUtilsWithoutNativeDecoder {
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }
}
