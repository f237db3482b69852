package com.jalromex.popjam.ui.new_structure.listeners;

/**
 * Each text tool tab reports its taps; all but the keyboard tab pass whether it was already selected.
 */
public interface VisibilityListener {
	void onFontTab(boolean wasSelected);

	void onFontColourTab(boolean wasSelected);

	void onKeyboardTab();

	void onBackgroundColourTab(boolean wasSelected);
}
