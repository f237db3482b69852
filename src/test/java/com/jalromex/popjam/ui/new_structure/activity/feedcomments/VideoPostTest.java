/*
 * Plays a video post under Robolectric. FOX posts two video clips under one tag, and each clip's
 * URL is registered with ShadowMediaPlayer as lasting 2000 ms. After login, the "-b" clip's home
 * feed cell must show the play icon, and tapping its image opens FeedItemVideoCommentsActivity
 * with that clip's caption. The test then waits for three things in turn: the thumbnail to hide
 * while the video plays, the auto-play view to show at the video's end, and the same caption view
 * to switch to the "-a" clip.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.ui.new_structure.fragments.feed.HomeFeedTest;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A video post on the stand-in backend, opened from the trending videos of the home feed: it plays in the video
 * comments screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class VideoPostTest {
    private static final FeedPeer FOX = new FeedPeer("DoodleFox");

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
    public void aVideoPostPlaysToItsEndAndThePostersNextVideoFollows() throws Exception {
        String tag = "waves" + System.nanoTime() % 100000;
        // The "-a" clip is posted first and "-b" second; "-b" is opened, and "-a" is expected to
        // follow it.
        for (String clip : new String[] {tag + "-a", tag + "-b"}) {
            // Robolectric's MediaPlayer decodes nothing: it is told the length of the stand-in's clips.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FeedPeer.clipUrl(clip)), new ShadowMediaPlayer.MediaInfo(2000, 0));
            FOX.postVideo("Waves " + clip + " #" + tag, clip);
        }
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the video in the feed", () -> HomeFeedTest.cell(feed, tag + "-b") != null);
        View cell = HomeFeedTest.cell(feed, tag + "-b");
        // The play icon on the feed cell marks the post as a video before it is opened.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.mVideoPlayImage).getVisibility());
        cell.findViewById(R.id.mPostImage).performClick();
        Activity video = AppFlow.nextScreen();
        assertTrue(video instanceof FeedItemVideoCommentsActivity);
        TextView caption = video.findViewById(R.id.video_player_feed_comment_footer_view).findViewById(R.id.mCaption);
        assertTrue(caption.getText().toString().contains(tag + "-b"));

        AppFlow.waitUntil("the video playing", () -> video.findViewById(R.id.player_img_thumb).getVisibility() == View.GONE);
        AppFlow.shot(video, "video-playing");
        AppFlow.waitUntil("the video's end", () -> video.findViewById(R.id.video_comments_view_auto_play).getVisibility() == View.VISIBLE);
        AppFlow.shot(video, "video-ended");
        // The same caption view is read again, so the screen must update it in place for the next
        // video.
        AppFlow.waitUntil("the poster's next video", () -> caption.getText().toString().contains(tag + "-a"));
    }
}
