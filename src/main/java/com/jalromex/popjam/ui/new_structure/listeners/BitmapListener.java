/*
 * Callback that delivers one Bitmap to the implementer through onBitmap.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

import android.graphics.Bitmap;

public interface BitmapListener {
	void onBitmap(Bitmap bitmap);
}
