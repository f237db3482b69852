/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * The common part of the stand-in media sources: the address of the media.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public abstract class UriMediaSource implements MediaSource {
    private final Uri uri;

    protected UriMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
