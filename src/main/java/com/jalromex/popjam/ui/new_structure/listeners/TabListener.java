/*
 * Callback reporting the selected tab as a MainTab enum value.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

import com.jalromex.popjam.ui.new_structure.enums.MainTab;

public interface TabListener {
	void onTabSelected(MainTab tab);
}
