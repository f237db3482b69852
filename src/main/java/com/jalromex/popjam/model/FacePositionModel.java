/*
 * Holds smoothed landmark points for one face ID and derives head tilt and eye distance from the
 * two eye points.
 */
package com.jalromex.popjam.model;

import com.jalromex.popjam.utils.SmoothedPoint;

public class FacePositionModel {

    /**
     * All points and derived values start at -1 until real values are set.
     */
    private int mFaceId = -1;
    private SmoothedPoint mLeftEyePos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mRightEyePos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mMouthLeftPos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mMouthRightPos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mMouthBottomPos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mMouthPos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mMidEyePos = new SmoothedPoint(-1, -1);
    private SmoothedPoint mNosePos = new SmoothedPoint(-1, -1);
    private float mHeadTiltDegreesOld = -1;
    private float mHeadTiltDegrees = -1;
    private float mEyeDistance = -1;

    public FacePositionModel(int faceId) {
        mFaceId = faceId;
    }

    public int getFaceId() {
        return mFaceId;
    }

    /**
     * Saves the previous tilt in mHeadTiltDegreesOld, then measures the vector from the right eye
     * to the left eye; heightDiff is in fact the x difference and widthDiff the y difference. Eyes
     * at (100,110) and (0,10) give dx 100 and dy 100, a tilt of 45 degrees and an eye distance of
     * about 141.4.
     */
    private void calculateHeadTiltAndEyeDistance() {
        mHeadTiltDegreesOld = mHeadTiltDegrees;
        float heightDiff = mLeftEyePos.getX() - mRightEyePos.getX();
        float widthDiff = mLeftEyePos.getY() - mRightEyePos.getY();
        float rad = (float) Math.atan2(widthDiff, heightDiff);
        // 57.2957795 is 180 divided by pi, so this converts radians to degrees.
        mHeadTiltDegrees = (float) (rad * 57.2957795f);
        mEyeDistance = (float)  Math.sqrt(heightDiff * heightDiff + widthDiff * widthDiff);
    }
}
