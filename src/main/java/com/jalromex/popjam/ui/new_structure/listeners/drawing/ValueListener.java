/*
 * Callback that receives a single int value through onValue.
 */
package com.jalromex.popjam.ui.new_structure.listeners.drawing;

public interface ValueListener {
	void onValue(int value);
}
