/*
 * Overlay view that draws face-anchored filter bitmaps from the selected filter pack over a camera
 * preview. Each layout pass mirrors the view for the front camera, reloads the pack's shuffled
 * filters and their cached bitmaps into index-aligned lists, and forces a redraw. onDraw then
 * walks every tracked face whose landmarks are all found and positions each filter with
 * updateMatrix, using the face's eyes, nose, mouth or the whole view as anchor. When armed through
 * setInitialImpression, the first draw with a face also sends one impression event for the pack.
 * onMeasure sizes the view from the camera preview scaled to the width set by setParentSize.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.common.base.Optional;
import com.jalromex.jellychat.Filter;
import com.jalromex.jellychat.FilterPack;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.FilterPackManager;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.popjam.utils.FaceTracker;
import com.jalromex.popjam.utils.SmoothedPoint;

import java.util.ArrayList;

public class FilterView extends View {

    private FilterPackManager manager;
    /**
     * One-shot flag: set by setInitialImpression and cleared by onDraw as soon as it sends the
     * impression event.
     */
    private boolean initialImpression;

    /**
     * Index-aligned lists: entry i of matrices and bitmaps belongs to filter i; all three stay
     * null until a load runs with a selected pack.
     */
    private ArrayList<Filter> filters = null;
    private ArrayList<Matrix> matrices = null;
    private ArrayList<Bitmap> bitmaps = null;


    /**
     * Reused for every drawBitmap call instead of allocating during onDraw.
     */
    private Paint paint = new Paint();

    /**
     * Absent until setParentSize is called; while absent, onMeasure falls back to the default
     * measuring.
     */
    private Optional<Rect> parentSize = Optional.absent();
    /**
     * Stays 1 until onMeasure sizes the view from the preview, then holds the preview-to-parent
     * ratio.
     */
    private float scaleValue = 1;

    public FilterView(Context context) {
        super(context);
        init();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only fetches the pack manager; called by every constructor and again by reset.
     */
    public void init() {
        manager = JCApp.getFilterPackManager(getContext());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout is the trigger for reloading filters, so bitmaps are decoded from disk again on
        // every layout pass.
        refreshFilters();
    }

    /**
     * Keeps only the last path segment, so a URL whose path ends in /packs/hat.png yields hat.png,
     * the name used in the cache directory.
     */
    private String getFileName(String url) {

        return Uri.parse(url).getLastPathSegment();
    }

    public void loadFilterBitmaps() {

        // With no selected pack the three lists keep their previous contents, or stay null.
        if (JCApp.getFilterPackManager(getContext()).getSelectedPack() != null) {

            filters = manager.getShuffledFilters();
            matrices = new ArrayList<>();
            bitmaps = new ArrayList<>();

            for (int i = 0; i < filters.size(); i++) {

                Filter filter = filters.get(i);
                Matrix matrix = new Matrix();
                matrices.add(matrix);
                String fileName = getFileName(filter.getFilterUrl());
                // Bitmaps are expected under the cache dir in the manager's cache subfolder, named
                // after the URL's last segment.
                String locationpath = getContext().getCacheDir().getPath() + "/" + JCApp.getFilterPackManager(getContext()).getCacheDirName() + "/";
                String filename = locationpath + fileName;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                //load bitmap from the file

                Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
                // decodeFile returns null when the file is missing or undecodable; that null is
                // still added so indices stay aligned with filters.
                bitmaps.add(bitmap);
            }
        }
    }


    /**
     * Flip first so the mirroring matches the current camera, then reload, then redraw with the
     * new bitmaps.
     */
    private void refreshFilters() {

        int activeCameraId = ActiveCameraSource.INSTANCE.getActiveCameraId();
        setFlipDirection(activeCameraId);

        loadFilterBitmaps();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing needs a selected pack that is fully downloaded plus at least one loaded bitmap.
        if ((JCApp.getFilterPackManager(getContext()).getSelectedPack() != null)
                && JCApp.getFilterPackManager(getContext()).isSelectedPackDownloaded()) {

            if (bitmaps != null && bitmaps.size() > 0) {

                // Filters are drawn once per tracked face, so two faces get two full sets.
                for (int i = 0; i < FaceManager.INSTANCE.getFaceCount(); i++) {

                    // Sits inside the face loop, so the event only fires once a face is present,
                    // and only once per arming.
                    if (initialImpression) {
                        initialImpression = false;
                        FilterPack selectedFilterPack = JCApp.getFilterPackManager(getContext()).getSelectedPack();
                        String selectedPackImageUrl = selectedFilterPack.getFirstFilterUrl(selectedFilterPack);

                        int activeCameraId = ActiveCameraSource.INSTANCE.getActiveCameraId();
                        boolean isFrontCam = activeCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;

                        Eventing.INSTANCE.filterImpression(
                                selectedFilterPack.getFilterPackId(),
                                selectedFilterPack.getCompanyName(),
                                selectedFilterPack.getName(),
                                selectedPackImageUrl,
                                selectedFilterPack.getEndDate(),
                                selectedFilterPack.getMetadata().getSponsored() == 1,
                                FaceManager.INSTANCE.getFaceCount() > 0,
                                isFrontCam);
                    }

                    FaceTracker faceTracker = FaceManager.INSTANCE.getFaces().get(i);

                    // Faces with missing landmarks are skipped entirely for this frame.
                    if (faceTracker.isAllLandmarksFound()) {

                        // Angle and centres are refreshed here because updateMatrix reads them
                        // right after.
                        faceTracker.updateAngle();
                        faceTracker.updateCenters();

                        if (filters != null) {

                            for (int j = 0; j < filters.size(); j++) {

                                Filter filter = filters.get(j);

                                    String s = filter.getMetadata().getAnchorPoint();

                                    // Any exception, such as a null bitmap from a failed decode,
                                    // skips only this filter on this face; the rest still draw.
                                    try {

                                        // "bothEyes" draws the bitmap twice, mirrored for the left eye
                                        if (s.equals("bothEyes")) {
                                            updateMatrix(matrices.get(j), bitmaps.get(j), filters.get(j), "rightEye", false, faceTracker);
                                            canvas.drawBitmap(bitmaps.get(j), matrices.get(j), paint);
                                            // The same matrix is reused: the right-eye pass is
                                            // drawn before it is overwritten with the mirrored
                                            // left-eye transform.
                                            updateMatrix(matrices.get(j), bitmaps.get(j), filters.get(j), "leftEye", true, faceTracker);
                                            canvas.drawBitmap(bitmaps.get(j), matrices.get(j), paint);
                                        } else {
                                            updateMatrix(matrices.get(j), bitmaps.get(j), filters.get(j), s, false, faceTracker);
                                            canvas.drawBitmap(bitmaps.get(j), matrices.get(j), paint);
                                        }
                                    } catch (Exception e) {

                                    }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes into the given matrix a transform that scales the bitmap to the face, rotates it with
     * the head and moves the filter's chosen offset point onto the anchor; the "frame" anchor
     * instead stretches it to the view width.
     */
    private void updateMatrix(Matrix matrix, Bitmap bitmap, Filter filter, String anchorPoint, boolean mirror, FaceTracker faceTracker) {

        float direction = 1;

        if (mirror) {
            direction = -1;
        }

        //first, attempt to scale the image according to the eye distance and scale factor
        double eyeDistanceBetweenEyes = faceTracker.getEyeDistance();
        Double scaleFactor = filter.getMetadata().getScaleFactor();

        Double eyeDistanceMultiplyByScale = eyeDistanceBetweenEyes * scaleFactor;
        // Scale ties bitmap width to eye distance: eye distance 120, scaleFactor 1.5 and bitmap
        // width 360 give 180 / 360 = 0.5.
        float scale = ((eyeDistanceMultiplyByScale.floatValue()) / (float) bitmap.getWidth());

        // calculate offsets
        float offsetX = 0;
        float offsetY = 0;
        //scale the x and y offset by the width and height of the original image

        double scaledWidth = (bitmap.getWidth() * scale) * filter.getMetadata().getOffsetX();

        // Offsets are fractions of the scaled image: with width 360, scale 0.5 and offsetX 0.5 the
        // offset is 90 px, the horizontal middle.
        offsetX = (float) scaledWidth;

        double scaledHeight = (bitmap.getHeight() * scale) * filter.getMetadata().getOffsetY();

        offsetY = (float) scaledHeight;

        // Anchor names not matched below keep the eye centre.
        SmoothedPoint currentAnchorPosition = faceTracker.getEyeCenter();
        Boolean defaultAnchor = false;

        switch (anchorPoint) {

            case "leftEye":
                currentAnchorPosition = faceTracker.getLeftEye();
                break;

            case "rightEye":
                currentAnchorPosition = faceTracker.getRightEye();

                break;

            case "midEye":
                currentAnchorPosition = faceTracker.getEyeCenter();
                break;

            case "nose":
                currentAnchorPosition = faceTracker.getNose();
                break;

            case "mouth":
                currentAnchorPosition = faceTracker.getMouthCenter();
                break;

            case "frame":
                // Frame filters ignore face position and cover the whole view.
                defaultAnchor = true;
                break;
        }

        if (defaultAnchor) {
            //set the matrix to the width of the current view
            float scaleValue = ((float) getWidth() / bitmap.getWidth());
            if (ActiveCameraSource.INSTANCE.getActiveCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For the front camera a negative x scale mirrors the image, and translating by
                // the view width moves it back into view; subtracting getTop() moves it up by the
                // view's top offset.
                matrix.setScale(-1 * scaleValue, scaleValue);
                matrix.postTranslate(getWidth(), 0 - getTop());
            } else {
                matrix.setScale(scaleValue, scaleValue);
                matrix.postTranslate(0, 0 - getTop());
            }
        } else {
            // direction -1 mirrors the bitmap about x = 0, so it extends to the left of the
            // origin.
            matrix.setScale(scale * direction, scale);

            float angle = faceTracker.getAngle();

            double pivotX = (bitmap.getWidth() * scale * direction) * filter.getMetadata().getOffsetX();
            double pivotY = (bitmap.getHeight() * scale) * filter.getMetadata().getOffsetY();

            // The pivot is the scaled offset point (negated in x when mirrored), which is exactly
            // the point the following translate places on the anchor, so the filter turns around
            // the anchor by the head angle.
            matrix.postRotate(angle, (float) pivotX, (float) pivotY);
            //move to the point of the current anchor
            matrix.postTranslate(
                    currentAnchorPosition.getX() - (offsetX * direction),
                    currentAnchorPosition.getY() - (offsetY));
        }
    }

    /**
     * Re-fetches the manager and redraws; bitmaps are not reloaded here but on the next layout.
     */
    public void reset() {
        init();
        invalidate();
        onReset();
    }

    private void onReset() {
        //nothing to do
    }

    /**
     * Declared final so subclasses cannot bypass the preview-based sizing.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //if we have a parent size and a preview size available, the view is sized from the preview scaled to the parent width
        Camera.Size previewSize = ActiveCameraSource.INSTANCE.getPreviewSize();
        if (parentSize.isPresent() && previewSize != null) {
            int previewHeight = previewSize.height;
            int previewWidth = previewSize.width;
            // Ratio maps the preview height onto the parent width: parent width 720 with a
            // 1920x1080 preview gives 720 / 1080 ≈ 0.667.
            float horizontalRatio = (float) parentSize.get().width() / (float) previewHeight;
            int height = (int) ((float) previewHeight * horizontalRatio);
            int width = (int) ((float) previewWidth * horizontalRatio);
            // Arguments are measured width then height, so the example yields 720 x 1280: preview
            // height becomes the width and preview width the height.
            setMeasuredDimension(height, width);
            scaleValue = horizontalRatio;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void fadeIn() {
        Animation fadeAnim = new AlphaAnimation(0f, 1f);
        // A 100 ms fade from fully transparent to opaque.
        fadeAnim.setDuration(100);
        this.startAnimation(fadeAnim);
    }

    public void setParentSize(Rect parentSize) {
        this.parentSize = Optional.of(parentSize);
        // forceLayout only flags this view; the new size takes effect on the next layout pass that
        // reaches it.
        forceLayout();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Mirrors the whole view around its horizontal centre for the front camera and restores normal
     * scale otherwise; getWidth() is 0 before the first layout.
     */
    public void setFlipDirection(int activeCameraId) {
        int pivotX = getWidth() / 2;
        setPivotX(pivotX);
        if (activeCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            setScaleX(-1.0f);
        } else {
            setScaleX(1.0f);
        }
    }

    public float getScaleValue() {
        return scaleValue;
    }

    /**
     * Pass true to have the next draw with a face send one impression event.
     */
    public void setInitialImpression(boolean initialImpression) {

        this.initialImpression = initialImpression;
    }
}
