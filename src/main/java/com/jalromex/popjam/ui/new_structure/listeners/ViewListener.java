/*
 * Generic view callback: an int key, the view, and an untyped argument.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

import android.view.View;

public interface ViewListener {
	void onViewEvent(int key, View view, Object arg);
}
