package com.jalromex.popjam.ui.new_structure.listeners;

/**
 * onReset takes no position, unlike onTabPositionSelected, which reports one.
 */
public interface PositionListener {
	void onReset();

	void onTabPositionSelected(int position);
}
