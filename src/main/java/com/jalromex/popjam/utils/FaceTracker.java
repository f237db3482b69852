/*
 * Follows one face from the Google Mobile Vision detector and turns its landmarks into smoothed,
 * view-scaled points for a FilterView to draw. The tracker registers itself with FaceManager when
 * its face first appears and unregisters when the face is lost. On each update it records the face
 * box and decides whether the face moved. It then scales each landmark found, pushes it into the
 * matching SmoothedPoint with that moved flag, and posts a view invalidate to the UI thread.
 * updateAngle and updateCenters are not called inside this class, so angle, eye distance and both
 * centers change only when a caller invokes them.
 */
package com.jalromex.popjam.utils;

import android.graphics.PointF;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterView;
import com.jalromex.utils.ViewUtils;

import java.util.List;

public class FaceTracker extends Tracker<Face> {

    private FilterView filterView                   =  null;
    /**
     * Every point starts at (-1, -1), the same marker used for a landmark that was not detected.
     */
    private SmoothedPoint leftEye                   =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint rightEye                  =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthLeft                 =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthRight                =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthBottom               =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthCenter               =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint eyeCenter                 =  new SmoothedPoint(-1f, -1f);
    private SmoothedPoint nose                      =  new SmoothedPoint(-1f, -1f);
    /**
     * angle and previousAngle change only in updateAngle, so the angle test in updateFace compares
     * the last two updateAngle calls, not this frame.
     */
    private float previousAngle                     =  -1f;
    private float angle                             =  -1f;
    private float eyeDistance                       =  -1f;
    private float faceLeft                          =  -1f;
    private float faceRight                         =  -1f;
    private float faceTop                           =  -1f;
    private float faceBottom                        =  -1f;
    private float centerX                           =  -1f;
    private float previousCenterX                   =  -1f;
    private float centerY                           =  -1f;
    private float previousCenterY                   =  -1f;
    private float faceWidth                         =  -1f;
    private float previousWidth                     =  -1f;
    private float faceHeight                        =  -1f;
    private float previousHeight                    =  -1f;
    /**
     * Recomputed by updateFace at the start of each update and passed to every SmoothedPoint
     * written in that update.
     */
    private boolean moved                           =  false;
    private boolean allLandmarksFound               =  false;

    @Override
    public void onNewItem(int id, Face face) {
        super.onNewItem(id, face);
        FaceManager.INSTANCE.addFace(this);
    }

    @Override
    public void onDone() {
        super.onDone();
        FaceManager.INSTANCE.removeFace(this);
        // Tracker callbacks may arrive off the UI thread, and a View must be invalidated on the UI
        // thread, so the redraw is posted there.
        ViewUtils.runOnUiThread(FilterInvalidateOnRemove.create(this));
    }

    final void invalidateOnRemove() {
        if (filterView != null) {
            filterView.invalidate();
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detections, Face face) {
        super.onUpdate(detections, face);

        // Reset on every update so a frame missing any required landmark reports false even if
        // earlier frames had them all.
        allLandmarksFound = false;
        if (filterView != null) {
            List<Landmark> landmarks = face.getLandmarks();
            updateFace(face.getPosition(), face.getWidth(), face.getHeight());

            Landmark leftElement    = null;
            Landmark rightElement   = null;
            Landmark mouthLElement  = null;
            Landmark mouthRElement  = null;
            Landmark mouthBElement  = null;
            Landmark noseElement    = null;
            // Types not listed are ignored; if a type appears twice, the later landmark wins.
            for (Landmark element: landmarks){
                if (element.getType()==Landmark.LEFT_EYE) {
                    leftElement     = element;
                } else if (element.getType()==Landmark.RIGHT_EYE) {
                    rightElement    = element;
                } else if (element.getType()==Landmark.LEFT_MOUTH) {
                    mouthLElement   = element;
                } else if (element.getType()==Landmark.RIGHT_MOUTH) {
                    mouthRElement = element;
                } else if (element.getType()==Landmark.BOTTOM_MOUTH) {
                    mouthBElement = element;
                } else if (element.getType()==Landmark.NOSE_BASE) {
                    noseElement = element;
                }
            }

            // The bottom of the mouth is not required for this flag.
            if (leftElement!=null && rightElement!=null && mouthLElement!=null && mouthRElement!=null && noseElement!=null){
                allLandmarksFound = true;
            }

            // -1 marks a landmark that was not detected
            float lx = -1f;
            float ly = -1f;
            float rx = -1f;
            float ry = -1f;

            float mlx = -1f;
            float mly = -1f;

            float mrx = -1f;
            float mry = -1f;

            float mbx = -1f;
            float mby = -1f;

            float nx  = -1f;
            float ny  = -1f;

            if (leftElement!=null) {
                lx = leftElement.getPosition().x;
                ly = leftElement.getPosition().y;
            }

            if (rightElement!=null) {
                rx = rightElement.getPosition().x;
                ry = rightElement.getPosition().y;
            }

            if (mouthLElement!=null) {
                mlx = mouthLElement.getPosition().x;
                mly = mouthLElement.getPosition().y;
            }

            if (mouthRElement!=null) {
                mrx = mouthRElement.getPosition().x;
                mry = mouthRElement.getPosition().y;
            }

            if (mouthBElement!=null) {
                mbx = mouthBElement.getPosition().x;
                mby = mouthBElement.getPosition().y;
            }

            if (noseElement!=null) {
                nx = noseElement.getPosition().x;
                ny = noseElement.getPosition().y;
            }


            boolean needsUpdate=false;

            // A landmark counts as found when either coordinate differs from -1. A real position
            // of exactly (-1, -1) would be treated as missing.
            if (lx!=-1f || ly!=-1f){
                setLandmark(FilterLandmark.LEFT_EYE, lx, ly);
                needsUpdate=true;
            }

            if (rx!=-1f || ry!=-1f){
                setLandmark(FilterLandmark.RIGHT_EYE, rx, ry);
                needsUpdate=true;
            }

            if (mlx!=-1f || mly!=-1f){
                setLandmark(FilterLandmark.MOUTH_LEFT, mlx, mly);
                needsUpdate=true;
            }

            if (mrx!=-1f || mry!=-1f){
                setLandmark(FilterLandmark.MOUTH_RIGHT, mrx, mry);
                needsUpdate=true;
            }

            if (mbx!=-1f || mby!=-1f){
                setLandmark(FilterLandmark.MOUTH_BOTTOM, mbx, mby);
                needsUpdate=true;
            }

            if (nx!=-1f || ny!=-1f){
                setLandmark(FilterLandmark.NOSE, nx, ny);
                needsUpdate=true;
            }

            // The redraw is posted only when at least one landmark was written this frame.
            if (needsUpdate){
                ViewUtils.runOnUiThread(FilterInvalidateOnUpdate.create(this));
            }
        }
        else {
            // Reached only when no filter view is set. The posted runnable checks again on the UI
            // thread and invalidates only if a view was attached meanwhile.
            ViewUtils.runOnUiThread(FilterInvalidateOnNoFace.create(this));
        }
    }

    /**
     * Posted only from the branch where filterView was non-null, which is why it skips the null
     * check.
     */
    final void invalidateOnUpdate() {
        filterView.invalidate();
    }

    final void invalidateOnNoFace() {
        if (filterView != null) {
            filterView.invalidate();
        }
    }

    public void setFilterView(FilterView view){
        filterView = view;
    }

    /**
     * Called only while filterView is non-null. It maps detector coordinates into view coordinates
     * by multiplying by the view's scale, so x = 200 with scale 1.5 becomes 300.
     */
    private void setLandmark(FilterLandmark landmark, float x, float y){

        float scaledX = x * filterView.getScaleValue();
        float scaledY = y * filterView.getScaleValue();

        if (landmark == FilterLandmark.LEFT_EYE) {
            leftEye.setX(scaledX, moved);
            leftEye.setY(scaledY, moved);
        }

        else if (landmark == FilterLandmark.RIGHT_EYE) {
            rightEye.setX(scaledX, moved);
            rightEye.setY(scaledY, moved);
        }

        else if (landmark == FilterLandmark.MOUTH_RIGHT) {
            mouthRight.setX(scaledX, moved);
            mouthRight.setY(scaledY, moved);
        }

        else if (landmark == FilterLandmark.MOUTH_LEFT) {
            mouthLeft.setX(scaledX, moved);
            mouthLeft.setY(scaledY, moved);
        }

        else if (landmark == FilterLandmark.MOUTH_BOTTOM) {
            mouthBottom.setX(scaledX, moved);
            mouthBottom.setY(scaledY, moved);
        }

        else if (landmark == FilterLandmark.NOSE) {
            nose.setX(scaledX, moved);
            nose.setY(scaledY, moved);
        }
    }

    public void updateAngle(){
        previousAngle = angle;
        float deltaX, deltaY;
        deltaX = leftEye.getX() - rightEye.getX();
        deltaY = leftEye.getY() - rightEye.getY();
        // 57.2957795 is 180 / pi and converts radians to degrees. With the left eye at (100, 50)
        // and the right eye at (200, 50), deltaX is -100 and deltaY is 0, giving an angle of 180
        // and an eye distance of 100.
        angle = (float) Math.atan2(deltaY, deltaX) * 57.2957795F;
        eyeDistance =  (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    public void updateCenters(){
        // Each center is the midpoint left + (right - left) / 2, and the call always passes true
        // instead of the frame's moved flag.
        eyeCenter.setX(  (leftEye.getX()  + (rightEye.getX() - leftEye.getX())  / 2), true);
        eyeCenter.setY(  (leftEye.getY()  + (rightEye.getY() - leftEye.getY())  / 2), true);
        mouthCenter.setX((mouthLeft.getX()+ (mouthRight.getX() - mouthLeft.getX()) / 2), true);
        mouthCenter.setY((mouthLeft.getY()+ (mouthRight.getY() - mouthLeft.getY()) / 2), true);
    }

    private void updateFace(PointF facePosition, float faceWidth, float faceHeight){
        faceLeft        = facePosition.x;
        faceRight       = facePosition.x + faceWidth;
        faceTop         = facePosition.y;
        faceBottom      = facePosition.y + faceHeight;

        // Previous values are saved before being overwritten. On the first update they are still
        // -1, so a first box at (100, 100) sized 200x200 gives a center jump of about 284 and a
        // width jump of 201, and is marked as moved.
        previousCenterX = centerX;
        previousCenterY = centerY;
        centerX = (faceLeft + faceRight)  / 2.0f;
        centerY = (faceTop  + faceBottom) / 2.0f;

        previousWidth  = this.faceWidth;
        previousHeight = this.faceHeight;
        this.faceWidth  = faceWidth;
        this.faceHeight = faceHeight;

        moved = false;
        float deltaCenterX      = (centerX - previousCenterX);
        float deltaCenterY      = (centerY - previousCenterY);
        float deltaCenterAbs    = (float) Math.sqrt((deltaCenterX*deltaCenterX) + (deltaCenterY*deltaCenterY));

        float deltaSizeWidth    = Math.abs(this.faceWidth  - previousWidth);
        float deltaSizeHeight   = Math.abs(this.faceHeight - previousHeight);

        // Both angles are -1 until updateAngle has run, so this delta stays 0 until then.
        float deltaAngle        = Math.abs(previousAngle - angle);

        // A large jump in size, position or angle counts as a real movement
        if (deltaSizeWidth>15 || deltaSizeHeight>15 || deltaCenterAbs>10 || deltaAngle>3){
            moved = true;
        }
    }

    public float getEyeDistance() {
        return eyeDistance;
    }

    public float getAngle() {
        return angle;
    }

    /**
     * These getters return the tracker's own point objects, which later updates keep changing.
     */
    public SmoothedPoint getLeftEye() {
        return leftEye;
    }

    public SmoothedPoint getRightEye() {
        return rightEye;
    }

    public SmoothedPoint getEyeCenter() {
        return eyeCenter;
    }

    public SmoothedPoint getNose() {
        return nose;
    }

    public SmoothedPoint getMouthCenter() {
        return mouthCenter;
    }

    /**
     * Reflects only the most recent update. It stays false whenever no filter view is set, because
     * landmarks are not examined then.
     */
    public boolean isAllLandmarksFound() {
        return allLandmarksFound;
    }

}
