/*
 * Callback reporting a count together with the name it belongs to.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface NamedCountListener {
	void onNamedCount(String name, int count);
}
