/*
 * Single-method callback signalling that an action happened, carrying no data.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface ActionListener {
	void onAction();
}
