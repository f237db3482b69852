/*
 * Tests the kit's rich media and video screens, its tabs and toolbars, and its config load, each
 * against a fresh backend. Playback runs on Robolectric's ShadowMediaPlayer, so each video URL is
 * first registered with a duration or an exception, keyed by the DataSource that media builds.
 * Screens the kit starts are rebuilt from the example activity's next started intent. Their views
 * are then checked alongside the store's video and config state.
 */
package tv.superawesome.pj.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.superawesome.pj.example.KitBackend.await;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import tv.superawesome.pj.ui.R;
import tv.superawesome.pj.ui.common.state.FeedId;
import tv.superawesome.pj.ui.common.state.RequestResult;
import tv.superawesome.pj.ui.common.state.VideoState;
import tv.superawesome.pj.ui.richmedia.view.RichMediaActivity;
import tv.superawesome.pj.ui.video.view.RichVideoActivity;
import tv.superawesome.pj.ui.video.view.RichVideoView;

/** Jobs 6 and 7: rich media and video screens; tabs and toolbars with skins; the default config. */
@RunWith(RobolectricTestRunner.class)
public class KitMediaTest {

    /**
     * Turns a URL into the DataSource key that ShadowMediaPlayer's addMediaInfo and addException
     * take.
     */
    private static DataSource media(String url) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url));
    }

    @Test
    public void richMediaActivityShowsTheContentUrlInItsTemplate() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            example.login("ana", "secret1");
            await(() -> example.getSessionUserId() != null);
            example.loadFeed();
            await(() -> example.getStore().getState().getFeeds().containsKey(new FeedId(backend.ana, "HOME")));
            // KitBackend gives bob's post rich content at /rich/bob-game on the backend.
            example.openItem(backend.bobPost);
            await(() -> example.getStore().getState().getItemState().containsKey(backend.bobPost));
            example.openRichMedia();
            RichMediaActivity screen = Robolectric.buildActivity(RichMediaActivity.class,
                    shadowOf(example.getActivity()).getNextStartedActivity()).setup().get();
            WebView web = screen.findViewById(R.id.MainWebView);
            // The web view's HTML embeds the content URL as a src attribute, and the toolbar title
            // shows the author's name.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("src=\"" + backend.baseUrl + "/rich/bob-game\""));
            assertEquals("bob", ((TextView) screen.findViewById(R.id.ToolbarTitle)).getText().toString());
        }
    }

    @Test
    public void richMediaActivityWithoutContentCloses() {
        // Built with no intent and so no content, the screen finishes itself at once.
        assertTrue(Robolectric.buildActivity(RichMediaActivity.class).setup().get().isFinishing());
    }

    @Test
    public void videoPlaysAndMovesToTheFullscreenActivity() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            String url = backend.baseUrl + "/media/clip.mp4";
            // MediaInfo(3000, 0) registers a 3000 ms clip with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(media(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
            KitExample example = backend.example();
            RichVideoView video = example.playVideo(url);
            await(() -> example.getStore().getState().getVideo().get(url).getDuration() == 3000);
            // Before play is pressed, the play state is Pending.
            assertTrue(example.getStore().getState().getVideo().get(url).getPlayState() instanceof RequestResult.Pending);
            video.launchFullscreen();
            RichVideoActivity screen = Robolectric.buildActivity(RichVideoActivity.class,
                    shadowOf(example.getActivity()).getNextStartedActivity()).setup().get();
            // The fullscreen screen holds the very same view object, so the view is moved there
            // rather than created again.
            assertEquals(video, ((ViewGroup) screen.findViewById(R.id.FullscreenVideoContent)).getChildAt(0));
            assertTrue(example.getStore().getState().getVideo().get(url).isFullscreen());
        }
    }

    @Test
    public void anEarlierVideoMaximisedIsTheOneShownFullscreen() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            // Two videos play, and maximising the first makes it the one the fullscreen screen
            // holds, not the one started last.
            RichVideoView first = example.playVideo(backend.baseUrl + "/media/first.mp4");
            example.playVideo(backend.baseUrl + "/media/second.mp4");
            first.launchFullscreen();
            RichVideoActivity screen = Robolectric.buildActivity(RichVideoActivity.class,
                    shadowOf(example.getActivity()).getNextStartedActivity()).setup().get();
            assertEquals(first, ((ViewGroup) screen.findViewById(R.id.FullscreenVideoContent)).getChildAt(0));
        }
    }

    @Test
    public void videoControlsPauseSeekAndHideOnTheirTimer() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            String url = backend.baseUrl + "/media/long.mp4";
            // A 20000 ms duration makes the duration label read 00:20.
            ShadowMediaPlayer.addMediaInfo(media(url), new ShadowMediaPlayer.MediaInfo(20000, 0));
            KitExample example = backend.example();
            ExampleRichVideoView video = example.playVideo(url);
            await(() -> video.getDuration().getText().toString().equals("00:20"));
            // The first tap on play moves the state to Loading and the second moves it back to
            // Pending.
            video.getPlay().performClick();
            assertTrue(example.getStore().getState().getVideo().get(url).getPlayState() instanceof RequestResult.Loading);
            video.getPlay().performClick();
            assertTrue(example.getStore().getState().getVideo().get(url).getPlayState() instanceof RequestResult.Pending);
            // A touch at 0.5 of the seek bar seeks to about half of 20 seconds, so the time label
            // starts with 00:1.
            example.touch(video.getSeek(), 0.5f);
            await(() -> video.getTime().getText().toString().startsWith("00:1"));
            // The controls hide on their own timer as await advances the looper clock 20 ms a
            // turn, and a tap on the surface shows them again.
            await(() -> video.getControls().getVisibility() == View.GONE);
            video.getSurface().performClick();
            assertEquals(View.VISIBLE, video.getControls().getVisibility());
        }
    }

    @Test
    public void videoThatCannotBeReadShowsTheError() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            String url = backend.baseUrl + "/media/broken.mp4";
            // The registered IOException makes the player fail on this URL, and the state and
            // banner show the error with no await.
            ShadowMediaPlayer.addException(media(url), new IOException("unreadable"));
            KitExample example = backend.example();
            ExampleRichVideoView video = example.playVideo(url);
            VideoState state = example.getStore().getState().getVideo().get(url);
            assertTrue(state.getPlayState() instanceof RequestResult.ErrorResult);
            assertEquals("unreadable", video.getBanner().getText().toString());
        }
    }

    @Test
    public void tabsToolbarsAndTheDefaultConfig() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            // showTabsAndToolbars returns the views it built, and the third one is used below for
            // its left button.
            java.util.List<android.view.View> views = example.showTabsAndToolbars();
            // Tab 3 starts selected, and clicking tab 0 moves the selection to it.
            assertTrue(example.getTabsView().getTabs().get(3).isSelected());
            assertFalse(example.getTabsView().getTabs().get(0).isSelected());
            assertTrue(example.getReached().contains("toolbar back tapped"));
            example.getTabsView().getTabs().get(0).performClick();
            assertTrue(example.getTabsView().getTabs().get(0).isSelected());
            example.loadConfig();
            // A timestamp above zero marks the config as loaded.
            await(() -> example.getStore().getState().getConfig().getTimestamp() > 0);
            // The default username rule allows 3 to 40 word characters.
            assertEquals("^\\w{3,40}$", example.getStore().getState().getConfig().getConfig().getUsernameConfig().getPattern());
            views.get(2).findViewById(R.id.LeftButton).performClick();
            // The left button of that view opens a dialog.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
