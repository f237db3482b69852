/*
 * Four argument-free callbacks, one per mode: draw, camera, sticker, text.
 */
package com.jalromex.popjam.ui.new_structure.listeners;

public interface StateListener {
	void onDrawMode();

	void onCameraMode();

	void onStickerMode();

	void onTextMode();
}
