/*
 * Reports either a selected int index or that the selection was cleared.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface IndexListener {
	void onSelected(int index);

	void onCleared();
}
