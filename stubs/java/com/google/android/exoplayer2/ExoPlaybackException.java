/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * A playback error; the stand-in player reports every one as a source error.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public Exception getRendererException() {
        return (Exception) getCause();
    }
}
