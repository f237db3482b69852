/*
 * binds one pack's StickerInfo to its StickerPackManager so submitDownload can hand the blocking
 * downloadPack work to the manager's single-thread executor; call runs the download and yields the
 * same info once the pack is installed.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import com.jalromex.jellychat.StickerInfo;

import java.util.concurrent.Callable;

final class PackDownloadTask implements Callable {
    private final StickerInfo info;
    private final StickerPackManager manager;

    private PackDownloadTask(StickerPackManager manager, StickerInfo info) {
        this.manager = manager;
        this.info = info;
    }

    public static Callable create(StickerPackManager manager, StickerInfo info) {
        return new PackDownloadTask(manager, info);
    }

    @Override
    public StickerInfo call() throws Exception {
        return manager.downloadPack(info);
    }

}
