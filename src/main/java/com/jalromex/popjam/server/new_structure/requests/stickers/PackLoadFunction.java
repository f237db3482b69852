/*
 * bridges the pack-info lookup to the download: loadPack chains this onto the future for a pack's
 * StickerInfo, and apply passes the info to submitDownload, so the chained future completes only
 * after the files are downloaded and installed.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.StickerInfo;

final class PackLoadFunction implements AsyncFunction<StickerInfo, Object> {

    private final StickerPackManager manager;

    private PackLoadFunction(StickerPackManager manager) {
        this.manager = manager;
    }

    public static AsyncFunction forManager(StickerPackManager manager) {
        return new PackLoadFunction(manager);
    }

    @Override
    public ListenableFuture apply(StickerInfo info) throws Exception {
        return manager.submitDownload(info);
    }
}
