package com.jalromex.popjam.ui.new_structure.listeners.drawing;

/**
 * Selection, deselection and a change of the drawing are separate argument-free callbacks.
 */
public interface ToolActionListener {

	void onToolSelected();

	void onToolDeselected();

	void onDrawingChanged();

}
