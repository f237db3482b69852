/*
 * Drives the create screen through its camera tab under Robolectric, using the shared AppFlow and
 * CreateFlow helpers for the backend, navigation and waits. The photo test opens the camera tab
 * and raises the preview's fake surface by hand. It then waits for a filter pack to be selected
 * and feeds a built face through the app's tracker, so that FaceManager holds one face before the
 * shutter is pressed. The gallery test checks the pick intent and answers it with a PNG written to
 * the cache directory. Each test ends on the drawing tab and saves a screenshot through
 * AppFlow.shot.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.CameraPreviewTextureView;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterSelectionView;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.popjam.utils.FaceTrackerFactory;
import com.superawesome.popjamapac.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The create screen's camera tab: a photo from the camera with the face filter over it, and a
 * picture from the gallery. Robolectric's camera stands in for the device's; Mobile Vision finds no
 * faces under Robolectric, so the test hands the app's tracker factory the face the detector would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CreateFlow.JpegCamera.class)
public class CameraFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class, so both tests share the backend AppFlow starts.
        AppFlow.backend();
    }

    @Test
    public void photoWithTheFaceFilterGoesOnTheDrawing() throws Exception {
        // Set up before home() and open(), so the create screen is built with these cameras
        // already in place.
        CreateFlow.installCameras();
        // Both permissions are granted before any screen opens, so the flow runs without a runtime
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = CreateFlow.home("StarMaker");
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();
        // Switches to the camera tab, then lets pending main-looper work run before the preview is
        // looked up.
        create.findViewById(R.id.cameraButton).performClick();
        CreateFlow.idle();

        // the preview's surface comes up, as on a device
        CameraPreviewTextureView preview = CreateFlow.find(create.getWindow().getDecorView(), CameraPreviewTextureView.class);
        // Robolectric keeps a fake holder for each surface view, and calling its callbacks by hand
        // is what tells the preview that its surface exists.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Loops over a copy, so a callback that adds or removes callbacks on the holder does not
        // disturb the iteration.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        FilterSelectionView filters = create.findViewById(R.id.filter_selection);
        AppFlow.waitUntil("the filter packs", filters::isShown);
        AppFlow.waitUntil("the first pack", () -> JCApp.getFilterPackManager(create).getSelectedPack() != null);

        // The factory is pointed at the filter view held by ActiveCameraSource before it builds
        // the tracker.
        FaceTrackerFactory factory = new FaceTrackerFactory();
        factory.setFilterView(ActiveCameraSource.INSTANCE.getFilterView());
        Tracker<Face> tracker = factory.create(face());
        // onNewItem starts the track for face id 1, and onUpdate hands over the same face again
        // with no detections object, as the next frame would. After both calls FaceManager must
        // count exactly one face.
        tracker.onNewItem(1, face());
        tracker.onUpdate(null, face());
        assertEquals(1, FaceManager.INSTANCE.getFaceCount());

        // The shutter is pressed only after the face is counted, because the title check below
        // depends on a face being on the photo.
        create.findViewById(R.id.take_photo_button).performClick();
        AppFlow.waitUntil("the photo on the drawing", () -> create.getTabController().getDrawingFragment().isVisible());
        DrawingViewListener drawing = create.getDrawingListener().get();
        assertEquals(1, drawing.getPhotoCount());
        // the selected pack's id joins the creation's title when a face was on the photo
        assertEquals(JCApp.getFilterPackManager(create).getSelectedPackId(), drawing.getTitle());
        AppFlow.shot(create, "create-camera-photo");
        // Ends the track begun by onNewItem, after every assertion has run.
        tracker.onDone();
    }

    @Test
    public void galleryPictureGoesOnTheDrawingOnceTheCameraRollIsUnlocked() throws Exception {
        // the camera roll unlocks at 10 followers (the stand-in's A/B thresholds)
        CreateFlow.giveFollowers("PixelPup", 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = CreateFlow.home("PixelPup");
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();
        create.findViewById(R.id.cameraButton).performClick();
        CreateFlow.idle();
        create.findViewById(R.id.open_gallery_button).performClick();
        Intent pick = CreateFlow.started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Writes a 300 by 300 PNG of one solid colour into the activity's cache directory. PNG is
        // lossless, so the quality value of 100 does not change the file.
        File png = new File(create.getCacheDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFFF8800);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick's result as if the gallery had returned the file's Uri with RESULT_OK.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        DrawingViewListener drawing = create.getDrawingListener().get();
        // The picture loads asynchronously, so the test waits for the count instead of reading it
        // at once.
        AppFlow.waitUntil("the gallery picture", () -> drawing.getGalleryImageCount() == 1);
        assertTrue(create.getTabController().getDrawingFragment().isVisible());
        AppFlow.shot(create, "create-gallery-photo");
    }

    /** A face with every landmark the filters anchor to, in preview coordinates. */
    private static Face face() {
        // LEFT_EYE is the subject's left eye, so it sits at the larger x (500) in the image. All
        // six points, x 300 to 500 and y 300 to 600, fall inside the face box built below.
        Landmark[] landmarks = {
                new Landmark(new PointF(500, 300), Landmark.LEFT_EYE),
                new Landmark(new PointF(300, 300), Landmark.RIGHT_EYE),
                new Landmark(new PointF(350, 550), Landmark.LEFT_MOUTH),
                new Landmark(new PointF(450, 550), Landmark.RIGHT_MOUTH),
                new Landmark(new PointF(400, 600), Landmark.BOTTOM_MOUTH),
                new Landmark(new PointF(400, 450), Landmark.NOSE_BASE)};
        // The box starts at (200, 150) and is 400 wide and 500 high, so it spans x 200 to 600 and
        // y 150 to 650 and holds every landmark. The id 1 matches the one passed to onNewItem.
        return new Face(1, new PointF(200, 150), 400, 500, 0, 0, 0, landmarks, new Contour[0], 1, 1, 1, 1);
    }
}
