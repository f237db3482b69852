/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * The player's controls: the stand-in player view shows or hides them on a tap and tells the listener.
 */
package com.google.android.exoplayer2.ui;

public final class PlaybackControlView {
    private PlaybackControlView() {}

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
