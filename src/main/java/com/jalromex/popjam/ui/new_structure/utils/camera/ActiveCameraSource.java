package com.jalromex.popjam.ui.new_structure.utils.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterView;
import com.jalromex.popjam.ui.new_structure.fragments.create.CameraFragment;
import com.jalromex.popjam.utils.FaceTrackerFactory;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.file.AsyncFileWriter;

import java.io.File;
import java.io.IOException;

/**
 * The one camera of the create screen: a Mobile Vision camera source feeding a face detector, whose
 * trackers place the filters on the filter view. It starts on the front camera when there is one.
 * Photos are written as JPEG files into the Pictures folder.
 */
public enum ActiveCameraSource {
    INSTANCE;

    private static final float REQUESTED_FPS = 30.0f;

    private final FaceTrackerFactory trackerFactory = new FaceTrackerFactory();
    private CameraSource cameraSource = null;
    private FaceDetector faceDetector = null;
    private FilterView filterView = null;
    private CameraFragment cameraFragment = null;
    private SurfaceHolder surfaceHolder = null;
    private int activeCameraId = -1;
    private boolean running = false;

    public void setFilterView(final FilterView filterView) {
        this.filterView = filterView;
        trackerFactory.setFilterView(filterView);
    }

    public FilterView getFilterView() {
        return filterView;
    }

    public void setCameraFragment(final CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    /**
     * The facing of the camera in use (Camera.CameraInfo.CAMERA_FACING_BACK or _FRONT).
     */
    public int getActiveCameraId() {
        if (activeCameraId < 0) {
            activeCameraId = CameraUtils.hasFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT
                    : Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        return activeCameraId;
    }

    /**
     * The preview size chosen for the camera in use, or null before CameraUtils has found one.
     */
    public Camera.Size getPreviewSize() {
        return CameraUtils.getPreviewSize(getActiveCameraId());
    }

    public void setupFaceDetector(final Context context) {
        if (faceDetector != null) {
            faceDetector.release();
        }
        faceDetector = new FaceDetector.Builder(context.getApplicationContext())
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setClassificationType(FaceDetector.NO_CLASSIFICATIONS)
                .setMode(FaceDetector.FAST_MODE)
                .setTrackingEnabled(true)
                .build();
        faceDetector.setProcessor(new MultiProcessor.Builder<Face>(trackerFactory).build());
    }

    /**
     * Builds the camera source for the given facing (-1 keeps the one in use) and starts it on
     * the holder's surface.
     */
    public void setupCameraSource(final SurfaceHolder holder, final int cameraId, final Context context) {
        if (cameraId >= 0) {
            activeCameraId = cameraId;
        }
        releaseCameraSource();
        if (faceDetector == null) {
            setupFaceDetector(context);
        }
        surfaceHolder = holder;
        final CameraSource.Builder builder = new CameraSource.Builder(context.getApplicationContext(), faceDetector)
                .setFacing(getActiveCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? CameraSource.CAMERA_FACING_FRONT : CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(REQUESTED_FPS)
                .setAutoFocusEnabled(true);
        final Camera.Size previewSize = getPreviewSize();
        if (previewSize != null) {
            builder.setRequestedPreviewSize(previewSize.width, previewSize.height);
        }
        cameraSource = builder.build();
        startCameraSource();
    }

    public void startCameraSource() {
        if (cameraSource != null && surfaceHolder != null && !running) {
            try {
                cameraSource.start(surfaceHolder);
                running = true;
            } catch (IOException | RuntimeException e) {
                app.logging.AppLogger.logError("Unable to start camera source", e);
                running = false;
            }
        }
    }

    public void stopCameraSource() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
        running = false;
    }

    /**
     * Moves to the other facing and starts it on the same surface.
     */
    public void switchCamera(final SurfaceHolder holder, final Context context) {
        setupCameraSource(holder, getActiveCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT, context);
    }

    public void autoFocus() {
        final Camera camera = cameraSource == null ? null : CameraUtils.getCameraFromDetector(cameraSource);
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                app.logging.AppLogger.logError("Autofocus failed", e);
            }
        }
    }

    /**
     * Takes a photo; the callback gets the path of the JPEG written, on the disc executor.
     */
    public void takePicture(final AsyncFileWriter.WriteCallback callback) {
        if (cameraSource == null || !running) {
            callback.onFailure();
            return;
        }
        cameraSource.takePicture(TakePictureShutterCallback.getInstance(), TakePictureJpegCallback.create(callback));
    }

    /**
     * The shutter needs no action of its own: the fragment shows the flash when it asks for the
     * photo.
     */
    static void onShutter() {
    }

    static void savePicture(final AsyncFileWriter.WriteCallback callback, final byte[] bytes) {
        final File file = CameraUtils.createMediaFile(1);
        if (file == null) {
            callback.onFailure();
            return;
        }
        new AsyncFileWriter(MCExecutors.disc(), file).write(bytes, true, callback);
    }

    public void onResume() {
        if (cameraFragment != null && cameraFragment.isCameraStarted() && cameraFragment.isVisible()) {
            startCameraSource();
        }
    }

    public void onPause() {
        stopCameraSource();
    }

    /**
     * Lets go of the camera, the detector and the screen, so the next start sets everything up
     * again.
     */
    public void resetAll() {
        releaseCameraSource();
        if (faceDetector != null) {
            faceDetector.release();
            faceDetector = null;
        }
        if (cameraFragment != null) {
            cameraFragment.resetCameraStarted();
        }
        cameraFragment = null;
        surfaceHolder = null;
    }

    private void releaseCameraSource() {
        if (cameraSource != null) {
            // Releasing the source releases its detector too.
            cameraSource.release();
            cameraSource = null;
            faceDetector = null;
        }
        running = false;
    }
}
