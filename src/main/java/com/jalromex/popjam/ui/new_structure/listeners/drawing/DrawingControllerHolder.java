/*
 * Exposes a DrawingViewListener through one getter, getDrawingViewController.
 */
package com.jalromex.popjam.ui.new_structure.listeners.drawing;

public interface DrawingControllerHolder {
    DrawingViewListener getDrawingViewController();
}
