/*
 * Parcelable copy of a MotionEvent's coordinates, action code and timestamps, so a touch can be
 * stored with a draft and read back later. Despite the field names, the stored coordinates come
 * from getX and getY, which are relative to the view rather than raw screen positions. The setters
 * let callers adjust a copy without touching the original event.
 */
package com.jalromex.popjam.ui.new_structure.models.draft_models;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

public class EventModel implements Parcelable {

  float mRawX;
  float mRawY;
  int mAction;
  long mEventTime;
  long mDownTime;

  public EventModel(MotionEvent motionEvent) {
    this.mRawX = motionEvent.getX();
    this.mRawY = motionEvent.getY();
    // Stores the full getAction value, including any pointer index bits for multi-pointer actions.
    this.mAction = motionEvent.getAction();
    // Both times use the uptimeMillis time base of MotionEvent.
    this.mEventTime = motionEvent.getEventTime();
    this.mDownTime = motionEvent.getDownTime();
  }

  public float getRawX() {
    return mRawX;
  }

  public void setRawX(float mRawX) {
    this.mRawX = mRawX;
  }

  public float getRawY() {
    return mRawY;
  }

  public void setRawY(float mRawY) {
    this.mRawY = mRawY;
  }

  public int getAction() {
    return mAction;
  }

  public void setAction(int mAction) {
    this.mAction = mAction;
  }

  public long getEventTime() {
    return mEventTime;
  }

  public void setEventTime(long mEventTime) {
    this.mEventTime = mEventTime;
  }

  public long getDownTime() {
    return mDownTime;
  }

  public void setDownTime(long mDownTime) {
    this.mDownTime = mDownTime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel order is x, y, action, event time, down time, and the Parcel constructor reads
    // them back in that same order.
    dest.writeFloat(this.mRawX);
    dest.writeFloat(this.mRawY);
    dest.writeInt(this.mAction);
    dest.writeLong(this.mEventTime);
    dest.writeLong(this.mDownTime);
  }

  protected EventModel(Parcel in) {
    this.mRawX = in.readFloat();
    this.mRawY = in.readFloat();
    this.mAction = in.readInt();
    this.mEventTime = in.readLong();
    this.mDownTime = in.readLong();
  }

  /**
   * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<EventModel> CREATOR = new Parcelable.Creator<EventModel>() {
    @Override
    public EventModel createFromParcel(Parcel source) {
      return new EventModel(source);
    }

    @Override
    public EventModel[] newArray(int size) {
      return new EventModel[size];
    }
  };
}
