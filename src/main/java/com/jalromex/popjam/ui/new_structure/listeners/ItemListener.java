/*
 * Extends the four DrawingToolListener callbacks with GIF sticker and text tools; unlike those,
 * both new callbacks return a boolean to the caller.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingToolListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;

public interface ItemListener extends DrawingToolListener {
	boolean onGifStickerTool(GifStickerTool sticker);

	boolean onTextTool(TextToolListener textListener);
}
