package com.jalromex.popjam.ui.new_structure.listeners;

/**
 * Four separate callbacks, and implementers must provide all of them, even unused ones.
 */
public interface StateListener {
	void onStarted();

	void onPaused();

	void onResumed();

	void onStopped();
}
