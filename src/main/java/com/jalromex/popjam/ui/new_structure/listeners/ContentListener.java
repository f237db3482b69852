package com.jalromex.popjam.ui.new_structure.listeners;

/**
 * onContent carries a query String, while onRefresh and onClear carry no data.
 */
public interface ContentListener {
	void onRefresh();

	void onContent(String query);

	void onClear();
}
