/*
 * Callback with a single method for signalling that a capture happened.
 */
package com.jalromex.popjam.ui.new_structure.utils.camera.types;

public interface CaptureCallback {

    void onCapture();

}
