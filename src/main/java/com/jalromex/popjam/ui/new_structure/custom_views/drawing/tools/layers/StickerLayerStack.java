package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers;

import android.text.TextUtils;

import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.models.AnimatedStickerPosition;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Sticker stack limited to five stickers.
 */
public final class StickerLayerStack extends LayerStack<GifStickerTool> {

    @Override
    public boolean addLayer(GifStickerTool layer) {
        // A sixth sticker is refused with false. A sticker already in the stack still returns true
        // even though it is not added again.
        if (size() < 5) {
            super.addLayer(layer);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Convert all the sticker tools to positions as expected by jellychat
     *
     * @param outputWidth output image width
     * @param outputHeight output image height
     * @return a set of sticker positions in the output image size
     */
    public HashSet<StickerPosition> toStickerPositions(int outputWidth, int outputHeight) {
        List<StickerPosition> stickerPositions = new ArrayList<>(getStack().size());
        // The z-index follows stack order: the bottom sticker gets 1 and the topmost gets size().
        short zIndex = 1;
        for (GifStickerTool stickerTool : getStack()) {
            AnimatedStickerPosition animatedStickerPosition = new AnimatedStickerPosition(
                    stickerTool, zIndex, outputWidth, outputHeight
            );

            stickerPositions.add(animatedStickerPosition.toStickerPosition());
            zIndex++;
        }
        // As a set, positions that are equal under StickerPosition.equals collapse into one.
        return new HashSet<>(stickerPositions);
    }

    /* Hands the given gif frames to every sticker tool matching the given pack and position ids. */
    public void updateGifFrames(GifFrames frames, String stickerPackId, String stickerPositionId) {
        for (GifStickerTool stickerTool : getStack()) {
            // TextUtils.equals treats two nulls as equal, so null ids match null ids.
            if (TextUtils.equals(stickerTool.getStickerPackName(), stickerPackId)
                    && TextUtils.equals(stickerTool.getStickerId(), stickerPositionId)) {
                stickerTool.setMaskFrames(frames);
            }
        }
    }
}
