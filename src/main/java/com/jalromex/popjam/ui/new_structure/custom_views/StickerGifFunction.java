/*
 * Singleton raw Guava Function mapping an AnimatedSticker to its GIF future from getGifFuture. An
 * input of any other type throws ClassCastException at the cast.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import com.google.common.base.Function;
import com.jalromex.popjam.ui.new_structure.models.AnimatedSticker;

final class StickerGifFunction implements Function {
    private static final StickerGifFunction instance = new StickerGifFunction();

    private StickerGifFunction() {
    }

    public static Function instance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((AnimatedSticker) input).getGifFuture();
    }
}
