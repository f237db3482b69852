/*
 * Passes the CameraSource shutter event on to ActiveCameraSource through one shared stateless
 * instance.
 */
package com.jalromex.popjam.ui.new_structure.utils.camera;

import com.google.android.gms.vision.CameraSource;

final class TakePictureShutterCallback implements CameraSource.ShutterCallback {

    private static final CameraSource.ShutterCallback INSTANCE = new TakePictureShutterCallback();

    private TakePictureShutterCallback() {
    }

    public static CameraSource.ShutterCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onShutter() {
        ActiveCameraSource.onShutter();
    }

}
