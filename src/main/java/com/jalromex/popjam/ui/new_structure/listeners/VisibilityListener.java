package com.jalromex.popjam.ui.new_structure.listeners;

/**
 * Header and footer visibility are reported separately, and only onShown takes an animate flag.
 */
public interface VisibilityListener {
	void onHeaderVisibility(boolean visible);

	void onFooterVisibility(boolean visible);

	void onHidden();

	void onShown(boolean animate);
}
