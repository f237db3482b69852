/*
 * Receives the result of an AnimatedSticker's GIF load. On success it casts the raw result to
 * GifFrames and passes a GifApplyTask to ViewUtils.runOnUiThread. When that task runs, applyGif
 * builds a GifStickerTool from the frames and the sticker's pack and id, stores it in the sticker,
 * and invalidates the view so it redraws. On failure the tool is set absent.
 */
package com.jalromex.popjam.ui.new_structure.models;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;
import com.jalromex.utils.ViewUtils;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
/* package */class GifLoadCallback implements FutureCallback {
  final AnimatedSticker animatedSticker;
  final AnimatedStickersView view;

  @Override
  public void onSuccess(final Object result) {
    // The raw FutureCallback type delivers an Object, so a result that is not GifFrames throws
    // ClassCastException here.
    onGifLoaded((GifFrames) result);
  }

  public void onGifLoaded(final GifFrames gif) {
    ViewUtils.runOnUiThread(GifApplyTask.create(this, view, gif));
  }

  final void applyGif(final AnimatedStickersView view, final GifFrames gif) {
    animatedSticker.tool = Optional.of(new GifStickerTool(view.getContext(), gif, animatedSticker.position.mPackName, animatedSticker.position.mStickerID));
    view.invalidate();
  }

  @Override
  public void onFailure(final Throwable throwable) {
    animatedSticker.tool = Optional.absent();
  }
}
