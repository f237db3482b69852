/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * Makes a SimpleExoPlayer; the load control, DRM and renderer mode are taken and not used.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector,
            LoadControl loadControl, Object drmSessionManager, int extensionRendererMode) {
        return new SimpleExoPlayer(context, trackSelector);
    }
}
