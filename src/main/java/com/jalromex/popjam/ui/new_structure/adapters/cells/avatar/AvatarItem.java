/*
 * Holds one avatar choice: its sticker, pack name, animation flag and preview URL. Both image URLs
 * are computed once in the constructor through StickerHelper, with false for imageUrl and true for
 * thumbnailUrl. Only the selection flag can change later; AvatarCell.bind reads it to decide
 * whether to draw the highlight.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.avatar;

import android.content.Context;

import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerId;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerHelper;

public class AvatarItem {

	private boolean selected = false;

	public final String imageUrl;
	public final String thumbnailUrl;

	private final Sticker sticker;
	private final String packName;
	private final boolean animated;
	private String previewUrl;


	public AvatarItem(Context context, final Sticker sticker, String packName, boolean animated, final String previewUrl) {
		this.sticker = sticker;
		this.packName = packName;
		this.animated = animated;
		imageUrl = StickerHelper.getImageUrl(context, packName, sticker, false);
		thumbnailUrl = StickerHelper.getImageUrl(context, packName, sticker, true);
		this.previewUrl = previewUrl;
	}

	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public StickerId getStickerId(){
		return sticker.getStickerId();
	}

	public String getPackName() {
		return packName;
	}

	public boolean isAnimated() {
		return animated;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}
}
