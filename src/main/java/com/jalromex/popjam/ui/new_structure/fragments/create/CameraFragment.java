/*
 * Runs the camera preview for the create screen and turns a shutter press into an image layer for
 * drawing. The camera lives in the shared ActiveCameraSource singleton. This fragment gives it the
 * surface, face detector and filter view, and forwards resume, pause, stop-on-hide and
 * reset-on-stop to it. Starting needs a surface plus camera and storage permissions:
 * surfaceCreated and becoming visible both run checkPermissions. That method either starts the
 * camera or requests the missing permissions, showing a rationale dialog or a settings prompt as
 * needed. cameraStarted separates the first full setup from later restarts.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalromex.jellychat.FilterPack;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.server.new_structure.requests.cached.EmptyResultCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.CameraSwitchButton;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.CameraView;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterView;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ImageLayer;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.GalleryFragment;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.popjam.ui.new_structure.utils.camera.CameraUtils;
import com.jalromex.popjam.ui.new_structure.utils.camera.types.CaptureCallback;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public final class CameraFragment extends BaseDrawerFragment implements SurfaceHolder.Callback {
    private CameraView cameraView;
    private CameraSwitchButton cameraSwitchButton;
    private FilterView filterView;
    private SurfaceHolder surfaceHolder;
    /**
     * Set from outside; notifyGallery needs it set first.
     */
    private GalleryFragment galleryFragment = null;

    /**
     * True after the first full camera source setup. resetCameraStarted clears it so the next
     * start repeats that setup.
     */
    private boolean cameraStarted = false;
    /**
     * Records whether the rationale dialog came before the current request, so a denial right
     * after it does not also bring up the settings prompt.
     */
    private boolean rationaleShown = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_camera, container, false);

        cameraView = (CameraView) view.findViewById(R.id.jcCamera);
        cameraSwitchButton   = (CameraSwitchButton) view.findViewById(R.id.cameraSwitchImage);

        cameraView.setCameraFragment(this);
        filterView = cameraView.getFilterView();
        // The shared camera source draws filters into this view, so it gets the new filter view
        // every time the view is built.
        ActiveCameraSource.INSTANCE.setFilterView(filterView);
        updateCameraSwitchVisibility();

        // The switch listener is only attached with more than one camera. The button stays
        // disabled until switchCamera's callback runs, which blocks overlapping switches, and
        // filters are reset before the switch.
        if (android.hardware.Camera.getNumberOfCameras() > 1) {
            cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cameraSwitchButton.setEnabled(false);
                    cameraSwitchButton.startSpinning();
                    filterView.reset();
                    filterView.requestLayout();

                    cameraView.switchCamera(new CaptureCallback() {
                        @Override
                        public void onCapture() {
                            cameraSwitchButton.setEnabled(true);
                        }
                    });
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the fragment's resume and pause to the shared camera source.
        ActiveCameraSource.INSTANCE.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        ActiveCameraSource.INSTANCE.onPause();
    }

    public void loadFilters() {
        // Does nothing before onCreateView has set filterView.
        if (filterView != null) {
            filterView.loadFilterBitmaps();
        }
    }

    /**
     * Starts the camera when both camera and write-storage permissions are held. Otherwise it
     * lists the missing ones and requests them with request code 0. For example, when only storage
     * is missing, the list is [WRITE_EXTERNAL_STORAGE]. A rationale dialog comes first when the
     * system says one is due for either permission. The answer arrives in
     * onRequestPermissionsResult.
     */
    public final void checkPermissions() {
        final int cameraGranted = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        final boolean hasCamera = (cameraGranted == PackageManager.PERMISSION_GRANTED);

        final int storageGranted = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final boolean hasStorage = (storageGranted == PackageManager.PERMISSION_GRANTED);

        final List<String> permissions = new ArrayList<>();
        if (hasCamera && hasStorage) {
            startCamera();

        } else {
            if (!hasCamera) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!hasStorage) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // Empty when both permissions are held; no request follows in that case.
        final String[] perms = permissions.toArray(new String[permissions.size()]);

        if (!hasCamera || !hasStorage) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                rationaleShown = true;
                GenericDialogs.showTwoButtonDialog(getActivity(), R.string.permission_rationale_camera_title,
                        R.string.permission_rationale_camera_body, R.string.ok, null, false,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                                // The request is only made after the user dismisses the rationale.
                                requestPermissions(perms, 0);
                            }
                        });
            } else {
                rationaleShown = false;
                // No explanation needed, we can request the permission.
                requestPermissions(perms, 0);
            }
        }
    }

    private void openAppSettings() {
        // Opens this app's page in system settings, where the user can grant permissions by hand.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 0);
    }

    /**
     * Needs a surface, so it does nothing before surfaceCreated, which calls checkPermissions
     * again. Filter packs load on every start. The first start sizes the preview and sets up the
     * face detector and camera source on the surface; later starts only restart the source.
     */
    private void startCamera() {
        if (surfaceHolder != null) {
            JCApp.getFilterPackManager(getContext()).loadFilterPacks(getContext());

            if (!cameraStarted) {
                CameraUtils.initPreviewSizes();
                filterView.requestLayout();
                ActiveCameraSource.INSTANCE.setCameraFragment(this);
                ActiveCameraSource.INSTANCE.setupFaceDetector(getContext());
                ActiveCameraSource.INSTANCE.setupCameraSource(surfaceHolder, -1, getContext());
                cameraStarted = true;
            } else {
                ActiveCameraSource.INSTANCE.startCameraSource();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry of the results decides. If it is granted the camera starts; if it
        // is denied the settings prompt may appear.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // The settings prompt appears only when the system would show no camera rationale now
            // and no rationale dialog came before this request.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) && !rationaleShown) {
                GenericDialogs.showDialog(getActivity(), 33, this::onSettingsDialogClick);
            }
        }
    }

    void onSettingsDialogClick(final DialogInterface dialogInterface, final int which) {
        // Only the positive button opens app settings; other buttons do nothing here.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            openAppSettings();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding stops the preview. Showing again rechecks permissions, which restarts the camera
        // when they are held.
        if (hidden) {
            ActiveCameraSource.INSTANCE.stopCameraSource();
        } else {
            checkPermissions();
            updateCameraSwitchVisibility();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping resets the whole shared camera source.
        ActiveCameraSource.INSTANCE.resetAll();
    }

    private void updateCameraSwitchVisibility() {
        // On devices with one camera the button is set INVISIBLE, so it keeps its layout space.
        if (android.hardware.Camera.getNumberOfCameras() > 1) {
            showCameraSwitch();
        } else {
            hideCameraSwitch();
        }
    }

    void showCameraSwitch() {
        cameraSwitchButton.setVisibility(View.VISIBLE);
    }

    public void hideCameraSwitch() {
        cameraSwitchButton.setVisibility(View.INVISIBLE);
    }

    /**
     * When the fragment is visible, it captures through the camera view. On success, the result
     * string becomes a photo layer for the drawing listener, and the gallery and CreateActivity
     * are told. If faces were counted, a title part for the selected filter pack is added. Then a
     * photo-taken event is logged with pack details, camera facing and the face flag. When not
     * visible, nothing is captured and the activity and gallery are told the capture was skipped.
     */
    public void takePicture(final GalleryFragment gallery) {
        if (isVisible()) {
            filterView.fadeIn();

            cameraView.takePicture(new EmptyResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    final ImageLayer imageLayer = new ImageLayer(getActivity(), result);
                    if (getDrawingListener().isPresent()) {
                        getDrawingListener().get().onPhotoTool(imageLayer, false);
                    }

                    gallery.onPhotoTaken();
                    getCreateActivity().onPhotoTaken();

                    // FaceManager's current count decides this; zero faces skips the title part.
                    boolean hasFaces = FaceManager.INSTANCE.getFaceCount() > 0;

                    if (hasFaces && getDrawingListener().isPresent()) {
                        getDrawingListener().get().addTitlePart(JCApp.getFilterPackManager(getContext()).getSelectedPackId());
                    }

                    boolean frontCamera = ActiveCameraSource.INSTANCE.getActiveCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT;
                    FilterPack filterPack = JCApp.getFilterPackManager(getContext()).getSelectedPack();
                    // Sponsored is logged as true only when the pack metadata's sponsored value is
                    // exactly 1.
                    Eventing.INSTANCE.photoTaken(filterPack.getFilterPackId(),
                            filterPack.companyName,
                            filterPack.getName(),
                            filterPack.getFirstFilterUrl(filterPack),
                            filterPack.getEndDate(),
                            filterPack.getMetadata().getSponsored() == 1,
                            frontCamera,
                            hasFaces);
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    // Posted to the UI thread because it changes a view and shows a toast.
                    ViewUtils.runOnUiThread(this::showCameraFailure);
                }

                void showCameraFailure() {
                    showCameraSwitch();
                    Toast.makeText(getActivity(), R.string.camera_fail_permissions, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            getCreateActivity().onCaptureSkipped();
            showCameraSwitch();
            gallery.onCaptureSkipped();
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // Keeps the holder for startCamera. The permission check runs now that the surface the
        // camera needs exists.
        surfaceHolder = holder;
        checkPermissions();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public void setGalleryFragment(final GalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
    }

    public void notifyGallery() {
        // galleryFragment must already be set through setGalleryFragment.
        galleryFragment.refresh();
    }

    /**
     * Makes the next startCamera repeat the full setup instead of only restarting the source.
     */
    public void resetCameraStarted() {
        cameraStarted = false;
    }
}
