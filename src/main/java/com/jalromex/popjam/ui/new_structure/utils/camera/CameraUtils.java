/*
 * Picks and caches preview sizes for the back and front cameras, builds timestamped picture or
 * video file paths, and reads the Camera held inside a vision CameraSource. initPreviewSizes opens
 * each camera briefly through openCamera to read its supported sizes and releases it. It stores
 * the results in the two static fields that getPreviewSize later returns. Call initPreviewSizes
 * while no other code holds the cameras, because an open that fails leaves the size null.
 */
package com.jalromex.popjam.ui.new_structure.utils.camera;

import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.vision.CameraSource;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class CameraUtils {

    /**
     * Cached once found and never recomputed; each stays null until initPreviewSizes succeeds for
     * that camera, and a later call retries only the ones still null.
     */
    private static Camera.Size backPreviewSize;
    private static Camera.Size frontPreviewSize;

    /**
     * Returns only a path under the shared Pictures folder and does not create the file; type 1
     * gives a JPEG name, type 2 an MP4 name, and any other type or a directory that cannot be made
     * gives null.
     */
    static File createMediaFile(int type) {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PopJam");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Any facing other than the back constant returns the front size; both are null before
     * initPreviewSizes has run.
     */
    public static Camera.Size getPreviewSize(int pCameraFacing) {
        if (pCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return backPreviewSize;
        }
        return frontPreviewSize;
    }

    public static void initPreviewSizes() {
        final int backId = findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        // findCameraId gives -1 when no back camera exists, so the size stays null.
        if (backPreviewSize == null && backId >= 0) {
            backPreviewSize = findLargestPreviewSize(backId);
        }
        if (hasFrontCamera() && frontPreviewSize == null) {
            final int frontId = findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
            // Prefers the smallest size with both sides at least 720 and falls back to the largest
            // size when none qualifies or the camera cannot be opened.
            frontPreviewSize = findSmallestPreviewSizeAtLeast720(frontId);
            if (frontPreviewSize == null) {
                frontPreviewSize = findLargestPreviewSize(frontId);
            }
        }
    }

    /**
     * Returns the first camera index whose facing matches, or -1 when none does.
     */
    private static int findCameraId(int pFacing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == pFacing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the camera only to read its parameters and releases it before returning; the chosen
     * size has the greatest width times height.
     */
    private static Camera.Size findLargestPreviewSize(int pCameraId) {
        final Camera camera = openCamera(pCameraId);
        if (camera == null) {
            return null;
        }
        final List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        Camera.Size retSize = null;
        int currentMax = -1;
        int area;
        for (Camera.Size size : supportedPreviewSizes) {
            area = size.width * size.height;
            if (area > currentMax) {
                currentMax = area;
                retSize = size;
            }
        }
        camera.release();
        return retSize;
    }

    /**
     * Example: from 1920x1080, 1280x720 and 640x480, 640x480 fails the 720 test and 1280x720 wins
     * with the smaller area of 921600.
     */
    private static Camera.Size findSmallestPreviewSizeAtLeast720(int pCameraId) {
        final Camera camera = openCamera(pCameraId);
        if (camera == null) {
            return null;
        }
        final List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        Camera.Size retSize = null;
        int currentMin = 999999999;
        int area;
        for (Camera.Size size : supportedPreviewSizes) {
            area = size.width * size.height;
            if (size.width >= 720 && size.height >= 720 && area < currentMin) {
                currentMin = area;
                retSize = size;
            }
        }
        // On a device whose Build.DEVICE is "mako" the result is forced to 1280x720 whatever the
        // list holds.
        if(Build.DEVICE.equals("mako")) {
            retSize = camera.new Size(1280, 720);
        }
        camera.release();
        return retSize;
    }

    /**
     * Camera.open throws a RuntimeException when the camera is in use or unavailable; that case
     * becomes null here.
     */
    private static Camera openCamera(int pCameraId) {
        try {
            return Camera.open(pCameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Reads the private Camera field of the CameraSource through reflection
    public static Camera getCameraFromDetector(CameraSource pDetector) {
        // Takes the first declared field of type Camera and stops there, returning null if its
        // value is null or it cannot be read.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(pDetector);
                    if (camera != null) {
                        return camera;
                    }
                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return null;
    }

    public static boolean hasFrontCamera() {
        final int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                return true;
            }
        }
        return false;
    }

}
