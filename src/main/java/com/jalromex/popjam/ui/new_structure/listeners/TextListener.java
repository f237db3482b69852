package com.jalromex.popjam.ui.new_structure.listeners;

public interface TextListener {
	void onText(String text);

	/**
	 * onTextRange adds start and end ints to the text, while onTextCleared carries nothing.
	 */
	void onTextRange(String text, int start, int end);

	void onTextCleared();
}
