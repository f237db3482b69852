package com.jalromex.popjam.ui.new_structure.listeners.drawing;

import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.canvas.Transformable;

/**
 * Four callbacks, each with a different canvas type, and onThirdToolToggled adds the toggled
 * state.
 */
public interface DrawingToolListener {

	void onFirstTool(Transformable transformable);

	void onSecondTool(Decal decal);

	void onThirdTool(SelectableItem selectableItem);

	void onThirdToolToggled(SelectableItem selectableItem, boolean toggled);

}
