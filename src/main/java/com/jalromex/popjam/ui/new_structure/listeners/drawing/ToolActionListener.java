package com.jalromex.popjam.ui.new_structure.listeners.drawing;

/**
 * Activation, deactivation and reset are separate argument-free callbacks.
 */
public interface ToolActionListener {

	void onToolActivated();

	void onToolDeactivated();

	void onToolReset();

}
