/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * The content types Util.inferContentType tells apart.
 */
package com.google.android.exoplayer2;

public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {}
}
