/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * Hears of data transfers; the stand-in makes none of its own.
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
