/*
 * Stacks a camera preview and a filter overlay, both filling this frame and centered, with the
 * overlay drawn on top. Its measured and changed sizes are pushed to both children as their parent
 * size, which the preview uses to size itself and its captured photos. It receives the preview
 * surface's lifecycle: creation is forwarded to the CameraFragment and destruction stops
 * ActiveCameraSource. setCameraFragment must be called before the surface is created, because
 * surfaceCreated calls the fragment directly; tapping the preview requests autofocus.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.ui.new_structure.fragments.create.CameraFragment;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.popjam.ui.new_structure.utils.camera.types.CaptureCallback;

public class CameraView extends FrameLayout implements SurfaceHolder.Callback, com
        .google.android.gms.vision.CameraSource.PictureCallback {

    private CameraPreviewTextureView previewView = null;
    private FilterView filterView = null;
    private FrameLayout.LayoutParams previewLayoutParams;
    private FrameLayout.LayoutParams filterLayoutParams;
    private SurfaceHolder holder;

    private CameraFragment cameraFragment = null;

    public CameraView(final Context context) {
        super(context);
        init();
    }

    public CameraView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        previewView = new CameraPreviewTextureView(getContext());
        filterView = new FilterView(getContext());

        holder = previewView.getHolder();
        // Registers this view for the preview surface's create, change and destroy events.
        holder.addCallback(this);
        // Gives the preview a way to request layout here when its size changes.
        previewView.setCameraView(this);
        previewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        previewView.setLayoutParams(previewLayoutParams);
        addView(previewView, 0);

        filterLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        filterView.setLayoutParams(filterLayoutParams);
        // Index 1 places the overlay above the preview at index 0.
        addView(filterView, 1);
        previewView.setOnClickListener(CameraView::autoFocus);
    }

    static void autoFocus(View v) {
        ActiveCameraSource.INSTANCE.autoFocus();
    }

    public void setCameraFragment(final CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        previewView.setParentSize(new Rect(0, 0, w, h));
        filterView.setParentSize(new Rect(0, 0, w, h));
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int
            heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // super.onMeasure has already measured the children with their old parent size.
        // setParentSize marks them, so the new size applies on the next pass.
        previewView.setParentSize(new Rect(0, 0, width, height));
        filterView.setParentSize(new Rect(0, 0, width, height));
        // Centering matters because the preview can measure taller than this frame.
        previewLayoutParams.gravity = Gravity.CENTER;
        filterLayoutParams.gravity = Gravity.CENTER;

    }

    public final void switchCamera(CaptureCallback callback) {
        // Without a fragment, or when cameraFragment.isCameraStarted() is false, nothing happens and callback is
        // never called.
        if (cameraFragment != null && cameraFragment.isCameraStarted()) {
            // The layout request lets the preview measure again against the preview size
            // ActiveCameraSource now reports.
            ActiveCameraSource.INSTANCE.switchCamera(holder, getContext());
            callback.onCapture();
            requestLayout();
        }
    }

    public final void takePicture(final ResultCallback<String> listener) {
        // The filter view is passed so that the saved image includes the overlay.
        previewView.takePicture(listener, filterView);
        // Runs straight away, whether or not the capture was accepted, animating the preview from
        // fully transparent to opaque over 100 ms.
        Animation fadeOut = new AlphaAnimation(0, 1);

        fadeOut.setDuration(100);
        previewView.startAnimation(fadeOut);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        cameraFragment.surfaceCreated(holder);
    }

    @Override
    public void onPictureTaken(byte[] bytes) {
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width,
                               final int height) {
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // Stops the camera whenever the preview surface is destroyed.
        ActiveCameraSource.INSTANCE.stopCameraSource();
    }

    public FilterView getFilterView() {
        return filterView;
    }
}
