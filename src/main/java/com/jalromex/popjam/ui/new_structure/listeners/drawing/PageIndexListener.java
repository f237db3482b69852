/*
 * Callback reporting one int page index per call via onPageIndex.
 */
package com.jalromex.popjam.ui.new_structure.listeners.drawing;

public interface PageIndexListener {
	void onPageIndex(int index);
}
