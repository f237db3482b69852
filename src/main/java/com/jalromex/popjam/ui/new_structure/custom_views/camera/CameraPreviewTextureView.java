/*
 * Shows the camera preview on a SurfaceView that fills the parent's width at the preview's upright
 * aspect ratio, and turns a captured photo into a composited JPEG. CameraView supplies the parent
 * size through setParentSize, and this view asks it to lay out again when its own size changes.
 * takePicture has ActiveCameraSource write a photo file, then hands the file name, filter view and
 * callback to a FilterRunnable posted to the UI thread. applyFilter takes such a file, draws it
 * turned and mirrored to fit the parent width, lays the filter overlay's drawing cache on top,
 * saves the result beside the input and reports its file URI.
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
import android.media.ExifInterface;
import android.os.Environment;
import android.view.SurfaceView;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.popjam.ui.new_structure.utils.camera.types.CameraException;
import com.jalromex.popjam.utils.singletons.BitmapCache;
import com.jalromex.utils.ViewUtils;
import com.jalromex.utils.file.AsyncFileWriter;
import com.jalromex.utils.ui.DrawableUtils;

import java.io.File;
import java.io.IOException;

public class CameraPreviewTextureView extends SurfaceView {


    /**
     * Size of the enclosing CameraView. It is absent until setParentSize is first called, and
     * while it is absent onMeasure falls back to the default and takePicture refuses to start.
     */
    Optional<Rect> parentSize = Optional.absent();

    /**
     * Back reference set by CameraView, so a size change here can make the container lay out
     * again.
     */
    private CameraView cameraView = null;
    /**
     * Set while a capture's file write is pending, so a second takePicture is refused until that
     * write succeeds or fails.
     */
    boolean isTakingPicture = false;

    public CameraPreviewTextureView(final Context context) {
        super(context);
    }

    public void setCameraView(final CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int
            heightMeasureSpec) {
        // May be null, which also sends measurement down the default path.
        Camera.Size previewSize = ActiveCameraSource.INSTANCE.getPreviewSize();

        boolean hasParent = parentSize.isPresent();
        if (!hasParent || previewSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The preview size is swapped to portrait, and the view fills the parent width at that
            // ratio. For a 1280x720 preview and a 1080-wide parent: width 720, height 1280, scale
            // 1.5, measured 1080x1920, so the view can be taller than the parent.
            int width = previewSize.height;
            int height = previewSize.width;
            float scale = (float) parentSize.get().width() / (float) width;
            setMeasuredDimension((int) ((float) width * scale), (int) ((float) height *
                    scale));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cameraView != null) {
            // Lets CameraView run its layout again, which centers this view within the frame.
            cameraView.requestLayout();
        }
    }

    public final void takePicture(final ResultCallback<String> callback, final FilterView filterView) {
        // Both conditions are needed: applyFilter sizes its output from parentSize, and the flag
        // allows one pending write at a time.
        if (!isTakingPicture && parentSize.isPresent()) {
            isTakingPicture = true;
            ActiveCameraSource.INSTANCE.takePicture(new AsyncFileWriter.WriteCallback() {
                @Override
                public void onSuccess(String filename) {
                    // The composite step is posted to the UI thread; the flag is cleared here, so
                    // the next capture is allowed as soon as the file is written.
                    ViewUtils.runOnUiThread(FilterRunnable.create(CameraPreviewTextureView.this,
                        filename, filterView, callback));
                    isTakingPicture = false;
                }

                @Override
                public void onFailure() {
                    callback.onError(new CameraException("error writing photo"));
                    isTakingPicture = false;
                }
            });
        } else {
            // Reports at once, without touching the camera or the flag.
            callback.onError(new CameraException("parent size not set or already taking picture"));
        }
    }

                /**
                 * Decodes the saved photo and draws it onto a bitmap requested from BitmapCache at
                 * the parent's size, scaled to the parent width and centered on a square of that
                 * width. It then draws the filter overlay on top, saves the result as a JPEG next
                 * to the input and passes its file URI to callback; a save error goes to
                 * callback.onError.
                 */
                void applyFilter(String filename, FilterView filterView,
                    ResultCallback<String> callback) {
                    Environment.getExternalStorageDirectory();
                    File file = new File(filename);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
                        options);
                    // A file that cannot be decoded is reported as an error; the flag is already
                    // clear.
                    if (bitmap != null) {
                        // The EXIF orientation decides the turn. Any other tag value, or a failed
                        // read, leaves rotation at 0.
                        int rotation = 0;
                        try {
                            ExifInterface exif = new ExifInterface(file
                                .getAbsolutePath());
                            int orientation = exif.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION, ExifInterface
                                    .ORIENTATION_NORMAL);
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                rotation = 90;
                            } else if (orientation == ExifInterface
                                    .ORIENTATION_ROTATE_180) {
                                rotation = 180;
                            } else if (orientation == ExifInterface
                                    .ORIENTATION_ROTATE_270) {
                                rotation = 270;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Output canvas; the opaque red fill below covers all of it before the
                        // photo is drawn.
                        Bitmap newBit = BitmapCache.INSTANCE.get().getSizedBitmap
                                (parentSize.get().width(), parentSize.get().height()).bitmap;
                        Canvas canvas = new Canvas(newBit);
                        Matrix matrix = new Matrix();
                        float finalHeight, scale;
                        // For a quarter turn the photo's height becomes its on-screen width, so
                        // scale maps that side to the parent width, and finalHeight is the scaled
                        // length of the other side.
                        if (rotation == 90 || rotation == 270) {
                            scale = (float) parentSize.get().width() / (float) bitmap
                                    .getHeight();
                            finalHeight = scale * (float) bitmap.getWidth();
                        } else {
                            scale = (float) parentSize.get().width() / (float) bitmap
                                    .getWidth();
                            finalHeight = scale * (float) bitmap.getHeight();
                        }
                        // This is how far the scaled image runs past a square whose side is the
                        // parent width; shifting it up by half of that centers it on the square.
                        // Example: a 1920x1080 photo turned 90 degrees with a 1080 parent gives
                        // scale 1, finalHeight 1920, diff 840 and a shift of -420.
                        float diff = finalHeight - (float) parentSize.get().width();

                        matrix.reset();

                        int camera = ActiveCameraSource.INSTANCE.getActiveCameraId();
                        // Only the unturned case uses this to decide on a horizontal mirror.
                        boolean isFront = (camera == Camera.CameraInfo.CAMERA_FACING_FRONT);

                        if (rotation == 270) {
                            // Mirrors horizontally, then turns 90 degrees about the origin, which
                            // leaves the image above and left of the canvas. Translating by the
                            // parent width and by finalHeight minus diff/2 brings it into the same
                            // centered band as the 90-degree case.
                            matrix.setScale(scale * -1, scale);
                            matrix.postRotate(90);
                            matrix.postTranslate(parentSize.get().width(),
                                finalHeight - diff / 2);
                        } else if (rotation == 90) {
                            // A 90-degree turn about the origin puts the image at x from minus the
                            // parent width to 0, so it is moved right by the parent width and up
                            // by diff/2.
                            matrix.setScale(scale, scale);
                            matrix.postRotate(90);
                            matrix.postTranslate(parentSize.get().width(),
                                -diff / 2);
                        } else if (rotation == 0) {
                            if (isFront) {
                                // Mirroring puts the image at negative x; adding the parent width
                                // returns it to the range 0 through the parent width.
                                matrix.setScale(scale * -1, scale);
                                matrix.postTranslate(parentSize.get().width(),
                                        -diff / 2);
                            } else {
                                matrix.setScale(scale, scale);
                                matrix.postTranslate(0, -diff / 2);
                            }

                        }
                        // Opaque red background; any area the photo does not cover keeps this
                        // color.
                        canvas.drawColor(0xFFFF0000);
                        canvas.drawBitmap(bitmap, matrix, new Paint());

                        // The overlay is captured from its drawing cache. When getDrawingCache
                        // returns null, only the photo is saved.
                        filterView.setDrawingCacheEnabled(true);
                        filterView.buildDrawingCache();
                        Bitmap b = filterView.getDrawingCache();

                        if (b != null) {
                            Matrix flipMatrix = new Matrix();
                            // Mirrored about its own center when the front camera is active, then
                            // moved up by half of how much its height exceeds the parent width,
                            // using integer division. For example, height 1920 and width 1080 give
                            // extra 840 and a shift of -420.
                            flipMatrix.setScale(ActiveCameraSource.INSTANCE.getActiveCameraId()
                                == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1, b.getWidth() / 2,
                                b.getHeight() / 2);
                            int extra = b.getHeight() - parentSize.get().width();
                            flipMatrix.postTranslate(0, -extra / 2);
                            canvas.drawBitmap(b, flipMatrix, new Paint());
                            filterView.setDrawingCacheEnabled(false);
                        }
                        // The decoded photo is not needed once it is drawn; newBit is what gets
                        // saved.
                        bitmap.recycle();

                        // Removes every ".jpg" in the path, then appends the suffix, so
                        // /a/IMG_1.jpg becomes /a/IMG_1_square.jpg.
                        String newPath = filename.replace(".jpg", "") + "_square.jpg";
                        try {
                            DrawableUtils.saveJpeg(newPath, newBit);
                            // The callback receives a file URI, not the bare path.
                            callback.onSuccess("file://" + newPath);

                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(e);

                        }
                    } else {
                        callback.onError(new CameraException("error writing photo"));
                    }
                }

    /**
     * forceLayout marks this view so that its next measure pass runs onMeasure with the new size;
     * it does not schedule a pass by itself.
     */
    public void setParentSize(Rect r) {
        this.parentSize = Optional.of(r);
        forceLayout();
    }


    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final
    int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }
}
