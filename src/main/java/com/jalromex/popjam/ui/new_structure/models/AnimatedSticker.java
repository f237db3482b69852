/*
 * Loads a sticker's GIF frames through the shared GIF cache when constructed, and draws them on a
 * canvas at a stored normalised position. The constructor starts the load and registers a
 * GifLoadCallback. That callback later fills the package-visible tool field through a GifApplyTask
 * posted with ViewUtils.runOnUiThread. Until then applyTransform and draw do nothing. Once the
 * tool exists, applyTransform maps the position onto the given view size, and draw either renders
 * as the frames run or restarts and stops them first.
 */
package com.jalromex.popjam.ui.new_structure.models;

import android.graphics.Canvas;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GIFCache;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;

/**
 * The tool stays absent until the GIF has loaded. Until then, applyTransform and draw do nothing.
 */
public final class AnimatedSticker {
  final AnimatedStickerPosition position;
  /**
   * Package-visible so GifLoadCallback can set it on success and reset it to absent on failure.
   */
  Optional<GifStickerTool> tool = Optional.absent();

  private final ListenableFuture<GifFrames> gifFuture;

  public ListenableFuture<GifFrames> getGifFuture() {
    return gifFuture;
  }

  public void applyTransform(final int width, final int height) {
    if(tool.isPresent()) {
      int left = toPixelX(position.mNormalisedLeft, width);
      int top = toPixelY(position.mNormalisedTop, height);
      // The normalised width is turned into pixels, truncated to int, then divided by the tool
      // rect's right edge. For example, left 0.1 and right 0.4 on a 1000 px width give 300 px, and
      // with a rect right of 150 the scale is 2.0.
      float scale = toPixelX(position.mNormalisedRight - position.mNormalisedLeft, width) / (float)tool.get().getRect().right;

      tool.get().getMultiTouchTransform().setPosition(left, top);
      tool.get().getMultiTouchTransform().setScale(scale);
      tool.get().getMultiTouchTransform().setRotation((float)position.mRotationInDegrees);
    }
  }

  private static int toPixelX(double x, final int w) {
    return (int) (w * x);
  }

  private static int toPixelY(double y, final int h) {
    return (int) (h * y);
  }

  public void draw(final Canvas canvas, final boolean animate) {
    if(tool.isPresent()) {
      if(!animate) {
        tool.get().restartFrames();
        tool.get().stopFrames();
        tool.get().draw(canvas);
      } else {
        tool.get().draw(canvas);
      }
    }
  }

  public AnimatedSticker(final AnimatedStickersView view, final AnimatedStickerPosition position) {
    this.position = position;
    this.gifFuture = GIFCache.getGifCache().loadGif(view.getContext(), position.mPackName, position.mStickerID);

    // directExecutor runs the callback on whichever thread completes the future, which is why the
    // callback posts its work onward itself.
    Futures.addCallback(gifFuture, new GifLoadCallback(this, view), com.google.common.util.concurrent.MoreExecutors.directExecutor());
  }
}
