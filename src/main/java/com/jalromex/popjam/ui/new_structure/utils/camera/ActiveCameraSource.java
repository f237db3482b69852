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
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.FaceTrackerFactory;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.file.AsyncFileWriter;

import java.io.File;
import java.io.IOException;

/**
 * The one camera of the create screen: a camera source that feeds the preview surface and the
 * face detector, whose trackers move the filters of the filter view. The front camera is used
 * until the user switches.
 */
public enum ActiveCameraSource {
    INSTANCE;

    private final FaceTrackerFactory trackerFactory = new FaceTrackerFactory();
    private CameraSource cameraSource;
    private FaceDetector faceDetector;
    private FilterView filterView;
    private CameraFragment cameraFragment;
    private SurfaceHolder surfaceHolder;
    private int activeCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public void setFilterView(FilterView view) {
        filterView = view;
        trackerFactory.setFilterView(view);
    }

    public FilterView getFilterView() {
        return filterView;
    }

    public void setCameraFragment(CameraFragment fragment) {
        cameraFragment = fragment;
    }

    public int getActiveCameraId() {
        return activeCameraId;
    }

    /**
     * Null until CameraUtils.initPreviewSizes has found a size for the active camera.
     */
    public Camera.Size getPreviewSize() {
        return CameraUtils.getPreviewSize(activeCameraId);
    }

    /**
     * Each detected face gets a tracker from the factory, bound to the current filter view.
     */
    public void setupFaceDetector(Context context) {
        if (faceDetector != null) {
            faceDetector.release();
        }
        faceDetector = new FaceDetector.Builder(context.getApplicationContext())
                .setTrackingEnabled(true)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setMode(FaceDetector.FAST_MODE)
                .build();
        faceDetector.setProcessor(new MultiProcessor.Builder<Face>(trackerFactory).build());
    }

    /**
     * Builds the camera source for cameraId (-1 keeps the active camera) at the camera's preview
     * size and starts it on the given surface.
     */
    public void setupCameraSource(SurfaceHolder holder, int cameraId, Context context) {
        if (cameraId >= 0) {
            activeCameraId = cameraId;
        }
        surfaceHolder = holder;
        releaseCameraSource();
        CameraSource.Builder builder = new CameraSource.Builder(context.getApplicationContext(), faceDetector)
                .setFacing(activeCameraId)
                .setRequestedFps(30f)
                .setAutoFocusEnabled(true);
        Camera.Size size = getPreviewSize();
        if (size != null) {
            builder.setRequestedPreviewSize(size.width, size.height);
        }
        cameraSource = builder.build();
        startCameraSource();
    }

    public void startCameraSource() {
        if (cameraSource != null && surfaceHolder != null) {
            try {
                cameraSource.start(surfaceHolder);
            } catch (IOException e) {
                DebugLog.logError("ActiveCameraSource", "could not start the camera ", e);
            }
        }
    }

    public void stopCameraSource() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void onResume() {
        startCameraSource();
    }

    public void onPause() {
        stopCameraSource();
    }

    /**
     * Moves to the other camera, keeping the surface and the face detector.
     */
    public void switchCamera(SurfaceHolder holder, Context context) {
        final int otherCamera = activeCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        setupCameraSource(holder != null ? holder : surfaceHolder, otherCamera, context);
    }

    public void autoFocus() {
        if (cameraSource == null) {
            return;
        }
        Camera camera = CameraUtils.getCameraFromDetector(cameraSource);
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                DebugLog.logError("ActiveCameraSource", "autofocus failed ", e);
            }
        }
    }

    /**
     * The photo is written as a JPEG to the pictures folder; the callback hears the file's path,
     * or a failure when no camera is running.
     */
    public void takePicture(AsyncFileWriter.WriteCallback callback) {
        if (cameraSource == null) {
            callback.onFailure();
            return;
        }
        cameraSource.takePicture(TakePictureShutterCallback.getInstance(), TakePictureJpegCallback.create(callback));
    }

    /**
     * Releases the camera and the face detector; the next use sets both up again.
     */
    public void resetAll() {
        releaseCameraSource();
        if (faceDetector != null) {
            faceDetector.release();
            faceDetector = null;
        }
        surfaceHolder = null;
        cameraFragment = null;
    }

    private void releaseCameraSource() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * The shutter sound and flash are the camera's own; nothing else happens on the shutter.
     */
    static void _lambda$takePicture$0() {
    }

    static void _lambda$takePicture$1(AsyncFileWriter.WriteCallback callback, byte[] jpeg) {
        File file = CameraUtils.createMediaFile(1);
        if (file == null) {
            callback.onFailure();
            return;
        }
        new AsyncFileWriter(MCExecutors.disc(), file).write(jpeg, true, callback);
    }
}
