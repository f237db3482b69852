package com.jalromex.popjam.ui.new_structure.listeners;

/**
 * onReset takes no position, unlike onPositioned, which reports one.
 */
public interface PositionListener {
	void onReset();

	void onPositioned(int position);
}
