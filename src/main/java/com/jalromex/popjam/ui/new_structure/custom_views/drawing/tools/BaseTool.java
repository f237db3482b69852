/*
 * Gives selectable tools a short pop-in effect when they are brought to front. bringToFront sets a
 * deadline 150 ms ahead and a fixed step. Each getMatrixForDraw call then adds the step to the
 * draw scale before the deadline and subtracts it after. Once the scale falls back to the
 * transform's own scale, the plain transform matrix is used again. Subclasses supply the transform
 * and the rect.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;

/**
 * Generic functionality between Tool objects
 */
public abstract class BaseTool implements SelectableItem {


    private static final int TIME_TO_SCALE_MS = 150;
    private float mCurrentScaleFactor;
    private float mScaleModifier;
    private long mTargetTime;
    private boolean mBringingToFront;

    @Override
    public abstract MultiTouchTransform getMultiTouchTransform();

    public abstract Rect getRect();

    public final Matrix getMatrixForDraw () {
        if (mBringingToFront){
            if (System.currentTimeMillis() < mTargetTime){
                mCurrentScaleFactor = mCurrentScaleFactor + mScaleModifier;
            } else {
                mCurrentScaleFactor = mCurrentScaleFactor - mScaleModifier;
                if (mCurrentScaleFactor <= getMultiTouchTransform().getScale()){
                    mBringingToFront = false;
                }
            }
            return getMultiTouchTransform().getMatrix(getRect(), mCurrentScaleFactor);
        }
        return getMultiTouchTransform().getMatrix(getRect());
    }

    @Override
    public final void bringToFront(){
        mTargetTime = System.currentTimeMillis()+TIME_TO_SCALE_MS;
        float toScale = getMultiTouchTransform().getScale() * 1.1f;
        mCurrentScaleFactor = getMultiTouchTransform().getScale();
        // The step is 15% of the 10% enlargement, so scale 2.0 gives a step of 0.03 per draw call.
        // Growth counts draw calls, not elapsed time.
        mScaleModifier = 0.15f * (toScale - mCurrentScaleFactor);
        mBringingToFront = true;
    }
}
