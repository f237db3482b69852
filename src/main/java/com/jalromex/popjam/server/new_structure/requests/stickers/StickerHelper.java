package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import app.logging.AppLogger;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * static helper functions
 * these are methods that serve no purpose other than to mangle,manipulate and otherwise organise sticker shit
 */
public final class StickerHelper {

    /**
     * extract stickers from a pack instance and convert to cell models
     */
    public static List<AvatarItem> toCellModels(final Context context, final StickerInfo info) {
        return Lists.transform(Lists.newArrayList(info.getStickers().values()), new Function<Sticker, AvatarItem>() {
            @Override
            public AvatarItem apply(Sticker input) {
                return toAvatarItem(input);
            }

            public AvatarItem toAvatarItem(Sticker sticker) {
                return new AvatarItem(context, sticker, info.getStickerPackName(), info.isAnimated(), info.getPackId());
            }
        });
    }

    /**
     * check whether a sticker has been downloaded and unzipped into a pack directory.
     */
    public static Optional<File> findLocalFile(Context context, String packName, Sticker sticker, boolean isThumb) {
        String path;
        if (isThumb) {
            String[] previews = sticker.getPreviewUrl().split("/");
            path = previews[previews.length - 1];
        } else {
            String[] stickers = sticker.getStickerUrl().split("/");
            path = stickers[stickers.length - 1];
        }
        File packDir = new File(context.getFilesDir() + "/StickerPacks/" + packName + "/");
        if (packDir.exists()) {
            File stickerFile = new File(packDir.getPath() + "/" + path);
            if (stickerFile.exists()) {
                return Optional.of(stickerFile);
            }
        }
        AppLogger.info(" not found" + path + " in " + Arrays.toString(packDir.list()));
        return Optional.absent();
    }

    /**
     * seek out a bundled or downloaded pack file
     */
    public static Optional<File> findLocalPackFile(Context context, String packName, String stickerId) {
        if (context != null) {
            File packDir = new File(context.getFilesDir() + "/StickerPacks/" + packName + "/");
            if (packDir.exists()) {
                File thumbFile = new File(packDir.getPath() + "/" + stickerId + ".png");
                if (thumbFile.exists()) {
                    return Optional.of(thumbFile);
                }
                thumbFile = new File(packDir.getPath() + "/" + stickerId + ".jpg");
                if (thumbFile.exists()) {
                    return Optional.of(thumbFile);
                }
                thumbFile = new File(packDir.getPath() + "/" + stickerId + ".gif");
                if (thumbFile.exists()) {
                    return Optional.of(thumbFile);
                }
            }
        }
        return Optional.absent();
    }

    /**
     * provide a local uri to the sticker's file where it is stored locally, else its remote url.
     */
    public static String getImageUrl(Context context, String packName, Sticker sticker, boolean thumb) {
        Optional<File> localFile = findLocalFile(context, packName, sticker, thumb);
        return localFile.isPresent() ? "file://" + localFile.get().getPath() : thumb ? sticker.getPreviewUrl() : sticker.getStickerUrl();
    }
}
