/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * The stand-in player has one window: the media being played, seekable unless it is a live stream.
 */
package com.google.android.exoplayer2;

public final class Timeline {
    private final int windowCount;
    private final boolean seekable;

    public Timeline(int windowCount, boolean seekable) {
        this.windowCount = windowCount;
        this.seekable = seekable;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    public int getWindowCount() {
        return windowCount;
    }

    public Window getWindow(int windowIndex, Window window) {
        window.isSeekable = seekable;
        window.isDynamic = !seekable;
        return window;
    }

    public static final class Window {
        public boolean isSeekable;
        public boolean isDynamic;
    }
}
