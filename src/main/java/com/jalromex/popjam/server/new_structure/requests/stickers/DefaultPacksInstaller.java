/*
 * wraps StickerPackManager.installAllDefaults in a Callable so refreshPacks can queue the
 * unzipping of bundled asset packs on the manager's single-thread executor, returning its result
 * when run.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import java.util.concurrent.Callable;

final class DefaultPacksInstaller implements Callable {
    private final Context context;

    private DefaultPacksInstaller(Context context) {
        this.context = context;
    }

    public static Callable create(Context context) {
        return new DefaultPacksInstaller(context);
    }

    @Override
    public Boolean call() throws Exception {
        return StickerPackManager.installAllDefaults(context);
    }
}
