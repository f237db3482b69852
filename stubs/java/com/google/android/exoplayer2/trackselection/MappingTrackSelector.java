/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * getCurrentMappedTrackInfo is null until the player has prepared media; then it tells, per track type, whether
 * the media's tracks can be played.
 */
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector {
    private MappedTrackInfo mappedTrackInfo;

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return mappedTrackInfo;
    }

    public final void setCurrentMappedTrackInfo(MappedTrackInfo info) {
        mappedTrackInfo = info;
    }

    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        private final boolean playable;

        public MappedTrackInfo(boolean playable) {
            this.playable = playable;
        }

        public int getTrackTypeRendererSupport(int trackType) {
            return playable ? RENDERER_SUPPORT_PLAYABLE_TRACKS : RENDERER_SUPPORT_UNSUPPORTED_TRACKS;
        }
    }
}
