/*
 * Checked exception for camera failures that carries only a message.
 */
package com.jalromex.popjam.ui.new_structure.utils.camera.types;

public class CameraException extends Exception {

    private static final long serialVersionUID = -371946772970846261L;

    public CameraException(String message) {
        super(message);
    }

}
