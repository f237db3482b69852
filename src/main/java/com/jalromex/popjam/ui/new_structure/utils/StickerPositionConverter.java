/*
 * Wraps each sticker position from a set that may be null in an AnimatedStickerPosition, and
 * returns the wrapped positions as a sorted list.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import com.google.common.base.Optional;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.ui.new_structure.models.AnimatedStickerPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class StickerPositionConverter {

    public static List<AnimatedStickerPosition> convert(Set<StickerPosition> stickerPositions) {
        List<AnimatedStickerPosition> animatedStickerPositions = new ArrayList<>();

        // A null set gives an empty list rather than an exception.
        if(Optional.fromNullable(stickerPositions).isPresent()) {
            for(StickerPosition stickerPosition : stickerPositions) {
                animatedStickerPositions.add(new AnimatedStickerPosition(stickerPosition));
            }
            // Sorting uses AnimatedStickerPosition's natural order, because the set's iteration
            // order is not dependable.
            Collections.sort(animatedStickerPositions);
        }
        return animatedStickerPositions;
    }

}
