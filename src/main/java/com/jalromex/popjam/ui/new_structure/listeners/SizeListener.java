package com.jalromex.popjam.ui.new_structure.listeners;

public interface SizeListener {
	/**
	 * Page and slot arrive together as two ints in one call.
	 */
	void onItemSelected(int page, int slot);

}
