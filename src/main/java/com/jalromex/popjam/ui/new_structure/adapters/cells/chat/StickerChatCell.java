/*
 * Shows a sticker chat message. bind looks up the sticker's pack through DownloadContentRequest.
 * Once the pack info arrives on the UI executor, a still sticker is loaded with Glide and an
 * animated one as GIF frames from GIFCache. Each bind cancels the pending pack load. onRecycle
 * clears the Glide request and releases any held GIF frames, so a reused view shows nothing from
 * the previous message.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.io.Files;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.SentSticker;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.requests.stickers.DownloadContentRequest;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerHelper;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GIFCache;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import app.logging.AppLogger;

/**
 * {@link StickerChatCell} represents a sticker chat message on the UI, showing either a still or an animated sticker.
 */
public final class StickerChatCell extends ChatBaseCell {

  /**
   * Assigned from inflateContent during the super constructor, so it must not get an initializer,
   * which would run afterwards and overwrite it.
   */
  private ImageView stickerImage;
  private ListenableFuture<StickerInfo> stickerLoad;

  /**
   * Holds the frames currently shown so onRecycle can release them; it is absent while a still
   * sticker or nothing is shown.
   */
  private Optional<GifFrames> gifOptional = Optional.absent();

  public StickerChatCell(Activity activity, ViewGroup parent,
      final ChatMessageListener eventHandler, final StringCallback actionHandler) {
    super(activity, parent, eventHandler, actionHandler);
  }

  @Override
  protected LinearLayout inflateContent(RelativeLayout container, LayoutInflater inflater) {
    inflater.inflate(R.layout.chat_sticker_cell, container, true);

    stickerImage = findView(R.id.mImageView);

    return (LinearLayout) container.findViewById(R.id.mFooterHolder);
  }

  @Override
  protected void buildLayout(LinearLayout inflatedLayout) {
    super.buildLayout(inflatedLayout);

    // set layout params for the footer holder
    RelativeLayout.LayoutParams footerHolder =
        (RelativeLayout.LayoutParams) inflatedLayout.getLayoutParams();
    // An anchor of 0 removes ALIGN_BOTTOM, leaving the footer placed only below the sticker image.
    footerHolder.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
    footerHolder.addRule(RelativeLayout.BELOW, R.id.mImageView);
    inflatedLayout.setLayoutParams(footerHolder);

    /*
     * Cancel any outstanding load
     */
    FutureUtils.cancel(stickerLoad);
  }

  @Override
  public void bind(int position, ChatMessage chatMessage) {
    super.bind(position, chatMessage);

    // The transparent background matches applyBubbleStyle, which already cleared the balloon for
    // sticker messages.
    stickerImage.setBackgroundColor(Color.TRANSPARENT);
    // A new bind cancels the previous pack request so its result is not drawn over this message.
    FutureUtils.cancel(stickerLoad);

    // A message without a sticker keeps the empty image left by onRecycle.
    if (!chatMessage.getSticker().isPresent()) {
      return;
    }
    final SentSticker sticker = chatMessage.getSticker().get();

    /*
     * Load the sticker's pack to find the sticker in it
     */
    stickerLoad =
        new DownloadContentRequest(getContext()).getStickerPack(sticker.getStickerPackName());

    Futures.addCallback(stickerLoad, new FutureCallback<StickerInfo>() {

      @Override
      public void onSuccess(StickerInfo stickerInfo) {
        bindStickerInfo(stickerInfo);
      }

      public void bindStickerInfo(final StickerInfo stickerInfo) {
        Preconditions.checkNotNull(stickerInfo);
        // The lookup key is the id with its file extension removed: for "cat.png" the extension is
        // "png", so ".png" is stripped and the key is "cat".
        String finalStickerId =
            sticker.getStickerId().replace("." + Files.getFileExtension(sticker.getStickerId()), "");

        // Still stickers are found in the pack by the stripped id, while animated ones go to
        // GIFCache with the full id, extension included.
        if (!stickerInfo.isAnimated()) {

          final Optional<Sticker> stickerOptional =
              Optional.fromNullable(stickerInfo.getStickers().get(finalStickerId));
          if (stickerOptional.isPresent()) {
            String stickerUrl =
                StickerHelper.getImageUrl(getContext(), sticker.getStickerPackName(),
                    stickerOptional.get(), false);
            // Glide starts only when the context is not an Activity or the Activity is not
            // finishing, so no image request is begun for a screen that is closing.
            if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
              Glide.with(getContext()).load(stickerUrl).into(stickerImage);
            }
          } else {
            // A sticker id missing from its pack is only logged, and the image stays empty.
            AppLogger.log(" cant find sticker, " + sticker.getStickerId());
          }
        } else {
          Futures.addCallback(
              GIFCache.getGifCache().loadGif(getContext(), sticker.getStickerPackName(),
                  sticker.getStickerId()), new FutureCallback<GifFrames>() {

                @Override
                public void onFailure(Throwable throwable) {
                }

                @Override
                public void onSuccess(final GifFrames gifFrames) {
                  bindGif(gifFrames);
                }

                public void bindGif(final GifFrames gifFrames) {
                  // The frames are stored before being shown so onRecycle can release them later;
                  // a null result leaves the optional absent and the image unchanged.
                  gifOptional = Optional.fromNullable(gifFrames);
                  if (gifOptional.isPresent()) {
                    stickerImage.setImageDrawable(gifOptional.get().getDrawable());
                  }
                }
              }, MCExecutors.UI());
        }
      }

      // A failed pack load leaves the sticker image empty, and nothing is logged.
      @Override
      public void onFailure(Throwable t) {
      }
    }, MCExecutors.UI());
  }

  @Override
  public void onRecycle() {
    super.onRecycle();
    // Clearing the Glide request keeps a still image that finishes loading late from landing on
    // the reused view.
    Glide.clear(stickerImage);
    stickerImage.setImageDrawable(null);

    if (gifOptional.isPresent()) {
      // Release the gif
      gifOptional.get().release();
      // Reset to absent so the same frames are not released a second time on a later recycle.
      gifOptional = Optional.absent();
    }
  }
}
