package com.jalromex.popjam.ui.new_structure.adapters.cells.avatar;

import android.content.Context;

import com.jalromex.jellychat.StickerInfo;

/**
 * {@link StickerItem} holds a sticker pack's info, name and preview url and allows marking of selection.
 */
public class StickerItem {

  private boolean selected = false;

  private final StickerInfo stickerInfo;

  private String packName;
  public final boolean animated;
  public String previewUrl;

  /**
   * Fields are read from stickerInfo once; setPreviewUrl later changes only this item, not
   * stickerInfo.
   */
  public StickerItem(Context context, final StickerInfo stickerInfo) {
    this.stickerInfo = stickerInfo;
    animated = stickerInfo.isAnimated();
    packName = stickerInfo.getStickerPackName();
    previewUrl = stickerInfo.getPreviewUrl();
  }

  /**
   * Built without pack info, so getStickerInfo returns null for items made here.
   */
  public StickerItem(boolean animated, final String packName, final String previewUrl) {
    stickerInfo = null;
    this.animated = animated;
    this.packName = packName;
    this.previewUrl = previewUrl;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * @return The name of the sticker pack.
   */
  public final String getPackName() {
    return packName;
  }

  public final void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }

  /**
   * @return The sticker info, or null when the item was built without one.
   */
  public final StickerInfo getStickerInfo() {
    return stickerInfo;
  }
}
