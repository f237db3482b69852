/*
 * Loads sound resources into a SoundPool that plays one stream at a time. The map links each
 * resource id to its pool sound id, so only resources loaded in the constructor can be played.
 * streamId holds the stream of the latest play, which is the one stop halts, and playDelayed posts
 * a play to the main thread.
 */
package com.jalromex.popjam.ui.new_structure.utils.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class SoundPlayer {

    private final HashMap<Integer, Integer> soundIds = new HashMap<>();
    private final Handler handler;
    private final SoundPool soundPool;
    private int streamId;

    public SoundPlayer(Context pContext, int pResId) {
        handler = new Handler(Looper.getMainLooper());
        // With room for a single stream, starting a sound can cut off one still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds.put(pResId, soundPool.load(pContext, pResId, 1));
    }

    public SoundPlayer(Context pContext, int[] pResIds) {
        handler = new Handler(Looper.getMainLooper());
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        for (int resId : pResIds) {
            soundIds.put(resId, soundPool.load(pContext, resId, 1));
        }
    }

    public void play(int pResId) {
        // A resource not loaded in the constructor makes the map return null, and unboxing it
        // throws NullPointerException; plays at full volume, no loop, normal rate.
        streamId = soundPool.play(soundIds.get(pResId), 1, 1, 1, 0, 1);
    }

    public void stop() {
        soundPool.stop(streamId);
    }

    public void playDelayed(final int pResId, long pDelay) {
        // Runs on the main thread after pDelay milliseconds, whatever thread calls this.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play(pResId);
            }
        }, pDelay);
    }

    public void release() {
        soundPool.release();
    }

}
