package com.jalromex.popjam.ui.new_structure.listeners.drawing;

import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.canvas.Transformable;

/**
 * Four callbacks, each with a different canvas type, and onPhotoTool adds the isFromGallery
 * state.
 */
public interface DrawingToolListener {

	void onEraserTool(Transformable transformable);

	void onBrushTool(Decal decal);

	void onStickerTool(SelectableItem selectableItem);

	void onPhotoTool(SelectableItem selectableItem, boolean isFromGallery);

}
