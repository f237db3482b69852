package com.jalromex.popjam.ui.views.wheelview;

/**
 * Told when a spin of a {@link WheelView} comes to rest.
 */
public interface WheelListener {
    void onWheelStopped();
}
