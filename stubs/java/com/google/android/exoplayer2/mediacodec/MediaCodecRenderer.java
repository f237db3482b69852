/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API the app is written for (ExoPlayerFactory,
 * SimpleExoPlayerView, media sources built with a Handler): the versions served (2.14.2, 2.19.1) no longer have it.
 * Only its decoder set-up error is named by the app; the stand-in never raises it.
 */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecRenderer {
    private MediaCodecRenderer() {}

    public static final class DecoderInitializationException extends Exception {
        public final String decoderName;
        public final boolean secureDecoderRequired;

        public DecoderInitializationException(String message, Throwable cause, String decoderName,
                boolean secureDecoderRequired) {
            super(message, cause);
            this.decoderName = decoderName;
            this.secureDecoderRequired = secureDecoderRequired;
        }
    }
}
