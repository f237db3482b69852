/*
 * Click listener that holds one level's IntPair and forwards each tap, with the tapped view, to
 * its LevelStatsCallback.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.view.View;

import com.jalromex.popjam.ui.new_structure.models.IntPair;

final class LevelClickListener implements View.OnClickListener {

    private final LevelStatsCallback callback;
    private final IntPair pair;

    private LevelClickListener(LevelStatsCallback callback, IntPair pair) {
        this.callback = callback;
        this.pair = pair;
    }

    /**
     * The only way to build one, since the constructor is private; it returns the plain
     * View.OnClickListener type.
     */
    public static View.OnClickListener create(LevelStatsCallback levelStatsCallback, IntPair pair) {
        return new LevelClickListener(levelStatsCallback, pair);
    }

    @Override
    public void onClick(View view) {
        callback.onLevelClicked(pair, view);
    }
}
