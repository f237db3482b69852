/*
 * Single-method callback that reports one boolean value to its implementer.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface BooleanListener {
	void onBoolean(boolean b);
}
