package com.jalromex.popjam.ui.new_structure.activity.create;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.AppFlow;
import com.superawesome.popjamapac.R;

import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The create screen as a user reaches it: logged in, the main tab's create button, then its draw
 * entry. Shared by the create, collab and challenge tests.
 */
public final class CreateFlow {

    private CreateFlow() {
    }

    /** Logs in through the log-in screen and returns the main tab, with the start's requests done. */
    public static Activity home(String user) {
        Activity main = AppFlow.logIn(user, "standin1");
        while (AppFlow.nextStarted(500) != null) {
            // the storage permission request the main tab makes at start
        }
        return main;
    }

    /** Taps the main tab's create button, then its draw entry; returns the intent of the screen started. */
    public static Intent tapCreate(Activity main) {
        main.findViewById(R.id.mCreateButton).performClick();
        main.findViewById(R.id.mDrawingButton).performClick();
        return started();
    }

    /** The next screen the app starts, passing over the main tab's permission requests. */
    public static Intent started() {
        Intent intent;
        do {
            intent = AppFlow.nextStarted(20_000);
            if (intent == null) {
                throw new AssertionError("No activity was started");
            }
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The create screen for the intent, created and shown; the controller drives its later lifecycle. */
    public static ActivityController<CreateActivity> open(Intent intent) {
        return Robolectric.buildActivity(CreateActivity.class, intent).setup().visible();
    }

    /** A finger drawn across the drawing, between points given relative to the drawing view. */
    public static void stroke(Activity activity, float x0, float y0, float x1, float y1) {
        int[] at = new int[2];
        activity.findViewById(R.id.mDrawingView).getLocationInWindow(at);
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x0, at[1] + y0, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    at[0] + x0 + (x1 - x0) * i / 10, at[1] + y0 + (y1 - y0) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, at[0] + x1, at[1] + y1, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's threads (Glide, the disc executor, requests) run for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppFlow.waitUntil("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** The first view of the type under the given view, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void deliverResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Another n accounts follow the named demo user. */
    public static void giveFollowers(String name, int n) {
        AppFlow.peer(client -> {
            ClientDetails details = new ClientDetails();
            UserId target = client.getCurrentUser(client.usernamePasswordLogin(name, "standin1", details).getSessionToken(), details)
                    .getUser().getUserId();
            for (int i = 0; i < n; i++) {
                client.followUser(client.createAnonymousAccount(details).getSessionToken(), target, "", details);
            }
            return null;
        });
    }

    /** The device's cameras, a back and a front one, for Robolectric's camera. */
    public static void installCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * Robolectric's camera, whose shutter gives a JPEG (a plain green picture) instead of no bytes. The
     * Mobile Vision camera source takes pictures through the four-callback takePicture.
     */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF88CC44);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(bytes.toByteArray(), camera);
            }
        }
    }
}
