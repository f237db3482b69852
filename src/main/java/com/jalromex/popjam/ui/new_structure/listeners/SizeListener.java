package com.jalromex.popjam.ui.new_structure.listeners;

public interface SizeListener {
	/**
	 * Width and height arrive together as two ints in one call.
	 */
	void onSizeChanged(int width, int height);

}
