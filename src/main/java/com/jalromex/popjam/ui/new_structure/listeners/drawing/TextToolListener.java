/*
 * SelectableItem extension: onTypeface takes and returns a Typeface, getText exposes text, and two
 * setters take colour ints.
 */
package com.jalromex.popjam.ui.new_structure.listeners.drawing;

import android.graphics.Typeface;

import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;

public interface TextToolListener extends SelectableItem {

	Typeface onTypeface(Typeface load);

	String getText();

	void onTextColor(int color);

	void onBorderColor(int color);

}
