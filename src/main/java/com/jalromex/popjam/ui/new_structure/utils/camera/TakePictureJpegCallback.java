/*
 * Adapts a CameraSource picture callback: the JPEG bytes of a taken picture go to
 * ActiveCameraSource.savePicture together with the write callback given at creation.
 */
package com.jalromex.popjam.ui.new_structure.utils.camera;

import com.google.android.gms.vision.CameraSource;
import com.jalromex.utils.file.AsyncFileWriter;

final class TakePictureJpegCallback implements CameraSource.PictureCallback {

    private final AsyncFileWriter.WriteCallback callback;

    private TakePictureJpegCallback(final AsyncFileWriter.WriteCallback pCallback) {
        callback = pCallback;
    }

    /**
     * A new instance per call, so each capture keeps its own write callback.
     */
    public static CameraSource.PictureCallback create(final AsyncFileWriter.WriteCallback pCallback) {
        return new TakePictureJpegCallback(pCallback);
    }

    @Override
    public void onPictureTaken(final byte[] pBytes) {
        ActiveCameraSource.savePicture(callback, pBytes);
    }

}
