/*
 * Runs the whole example activity, which drives the kit by itself until getDone is true, and
 * prints every line it reached. It then builds the rich media and fullscreen video screens from
 * the intents the activity started and prints what they show. Finally it reads back from the
 * server what the example changed, and asserts only the like and the follow.
 */
package tv.superawesome.pj.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import tv.superawesome.pj.ui.R;
import tv.superawesome.pj.ui.richmedia.view.RichMediaActivity;
import tv.superawesome.pj.ui.video.view.RichVideoActivity;

/**
 * Runs the kit's example (KitExampleActivity) against the stand-in endpoints and prints what it
 * reached, then opens the screens it started and reads its work back from the stand-in:
 * mvn -q test -Dtest=KitExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class KitExampleRun {

    @Test
    public void run() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            String clip = backend.baseUrl + "/media/clip.mp4";
            // Registers a 20-second clip for this URL with Robolectric's media player, keyed by
            // its DataSource, so the example's video can be prepared.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip)),
                    new ShadowMediaPlayer.MediaInfo(20000, 0));
            KitExampleActivity activity = Robolectric.buildActivity(KitExampleActivity.class).setup().get();
            try {
                // The finally block prints the reached lines even when await times out, to show
                // how far the run got.
                KitBackend.await(activity::getDone);
            } finally {
                activity.example.getReached().forEach(line -> System.out.println("reached: " + line));
            }

            // The next started intent builds the rich media screen, and its web view's last loaded
            // HTML is printed.
            Intent rich = shadowOf(activity).getNextStartedActivity();
            RichMediaActivity richMedia = Robolectric.buildActivity(RichMediaActivity.class, rich).setup().get();
            WebView web = richMedia.findViewById(R.id.MainWebView);
            System.out.println("RichMediaActivity shows: " + shadowOf(web).getLastLoadDataWithBaseURL().data);

            ((tv.superawesome.pj.ui.video.view.RichVideoView) activity.example.getVideoHolder().getChildAt(0)).launchFullscreen();
            // Fullscreen is launched on the example's first video view, and the intent this starts
            // builds the video screen; a single child in its holder means the view moved there.
            RichVideoActivity video = Robolectric.buildActivity(RichVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            android.view.ViewGroup holder = video.findViewById(R.id.FullscreenVideoContent);
            System.out.println("RichVideoActivity holds the video view: " + (holder.getChildCount() == 1)
                    + "; video state: " + activity.example.getStore().getState().getVideo().values());

            String newfan = backend.api.userId("newfan");
            System.out.println("stand-in: account newfan " + (newfan != null ? "created" : "missing")
                    + "; ana likes bob's post: " + backend.api.likes(backend.ana, backend.bobPost)
                    + "; comments on it: " + backend.api.commentTexts(backend.bobPost)
                    + "; ana follows bob: " + backend.api.follows(backend.ana, backend.bob));
            // Only these two server records are asserted; the account and comment results are
            // printed only.
            assertTrue(backend.api.likes(backend.ana, backend.bobPost) && backend.api.follows(backend.ana, backend.bob));
        }
    }
}
