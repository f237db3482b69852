/*
 * Records one drawn stroke for a draft. Each constructor copies the settings of one tool kind and
 * sets draft type 100 and that kind's tool type, while the event list starts empty for the caller
 * to fill through getEventModels. Fields a tool kind does not set stay at zero; an eraser, for
 * example, keeps colour, section count, opacity and hue at 0. The whole model round-trips through
 * a Parcel, written and read in one fixed field order.
 */
package com.jalromex.popjam.ui.new_structure.models.draft_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.EraserTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.PathTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.RainbowBrushTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft entry of type 100: one stroke of a touch tool, kept as the tool's settings and the touch
 * events that drew it, so replaying the events redraws the stroke. Tool type 0 is a path, 1 an
 * eraser and 2 a rainbow brush.
 */
public class TouchToolModel implements IDraftTool {

    int mDraftType;
    int mToolType;
    int mColor;
    float mStrokeWidth;
    int mSectionCount;
    float mOpacity;
    float mCurrentHue;
    /**
     * getEventModels returns this list itself, so callers add events to it in place; the Parcel
     * constructor replaces it with the list it reads.
     */
    List<EventModel> mEventModels = new ArrayList<>();

    public TouchToolModel(PathTool pathTool) {
        mDraftType = 100;
        mToolType = 0;
        mColor = pathTool.getPaint().getColor();
        mStrokeWidth = pathTool.getSize();
        mSectionCount = pathTool.getSymmetryCount();
        mOpacity = pathTool.getOpacity();
    }

    public TouchToolModel(EraserTool eraserTool) {
        mDraftType = 100;
        mToolType = 1;
        mStrokeWidth = eraserTool.getSize();
    }

    public TouchToolModel(RainbowBrushTool rainbowBrushTool) {
        mDraftType = 100;
        mToolType = 2;
        mStrokeWidth = rainbowBrushTool.getSize();
        mSectionCount = rainbowBrushTool.getSymmetryCount();
        // Here mOpacity holds the brush's alpha, while for a path it holds the path's opacity;
        // mColor is not set and stays 0.
        mOpacity = rainbowBrushTool.getAlpha();
        mCurrentHue = rainbowBrushTool.getHue();
    }

    @Override
    public int getDraftToolType() {
        return mDraftType;
    }

    public int getToolType() {
        return mToolType;
    }

    public int getColor() {
        return mColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getSectionCount() {
        return mSectionCount;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public float getCurrentHue() {
        return mCurrentHue;
    }

    public List<EventModel> getEventModels() {
        return mEventModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below.
        dest.writeInt(this.mDraftType);
        dest.writeInt(this.mToolType);
        dest.writeInt(this.mColor);
        dest.writeFloat(this.mStrokeWidth);
        dest.writeInt(this.mSectionCount);
        dest.writeFloat(this.mOpacity);
        dest.writeFloat(this.mCurrentHue);
        // Writes the list size, then each EventModel through its own writeToParcel; the Parcel
        // constructor reads it back with EventModel.CREATOR.
        dest.writeTypedList(this.mEventModels);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Stroke width, opacity and hue are all
     * floats, so swapping any two reads would give no error but would put each value into the
     * wrong field.
     */
    protected TouchToolModel(Parcel in) {
        this.mDraftType = in.readInt();
        this.mToolType = in.readInt();
        this.mColor = in.readInt();
        this.mStrokeWidth = in.readFloat();
        this.mSectionCount = in.readInt();
        this.mOpacity = in.readFloat();
        this.mCurrentHue = in.readFloat();
        this.mEventModels = in.createTypedArrayList(EventModel.CREATOR);
    }

    public static final Parcelable.Creator<TouchToolModel> CREATOR = new Parcelable.Creator<TouchToolModel>() {
        @Override
        public TouchToolModel createFromParcel(Parcel source) {
            return new TouchToolModel(source);
        }

        @Override
        public TouchToolModel[] newArray(int size) {
            return new TouchToolModel[size];
        }
    };
}
