/*
 * Reports an int id together with whether it is toggled.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface ToggleListener {
	void onToggled(int id, boolean isToggled);
}
