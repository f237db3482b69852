/*
 * Receives a loaded Typeface with its resource name, fill and border colour ints, and resets.
 */
package com.jalromex.popjam.ui.new_structure.listeners.drawing;

import android.graphics.Typeface;

public interface FontListener {

	void onFontLoaded(String resource, Typeface typeface);

	void onFontColor(int color);

	void onFontBorderColor(int color);

	void onFontReset();

}
