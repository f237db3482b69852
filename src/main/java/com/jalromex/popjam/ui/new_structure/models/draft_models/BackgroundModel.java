/*
 * Draft entry that holds a background image as Base64 text of a JPEG at quality 95, tagged with
 * draft type 300. The bitmap constructor compresses and encodes the image. writeToParcel and the
 * Parcel constructor move the type and then the string in that order. getBitmap decodes the string
 * back and returns null when it is empty or BitmapFactory cannot decode it.
 */
package com.jalromex.popjam.ui.new_structure.models.draft_models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BackgroundModel implements IDraftTool {

  int mDraftType;

  String mEncodedBackground;

  public BackgroundModel(Bitmap backgroundBitmap) {
    // 300 is the tag returned by getDraftToolType; PhotoToolModel uses 200.
    mDraftType = 300;

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // JPEG keeps no alpha channel, so transparent areas do not survive the round trip.
    backgroundBitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
    byte[] imageBytes = bos.toByteArray();
    mEncodedBackground = Base64.encodeToString(imageBytes, Base64.DEFAULT);
  }

  @Override
  public int getDraftToolType() {
    return mDraftType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mDraftType);
    dest.writeString(this.mEncodedBackground);
  }

  /**
   * Fields must be read in exactly the order writeToParcel writes them, because a Parcel has no
   * field names.
   */
  protected BackgroundModel(Parcel in) {
    this.mDraftType = in.readInt();
    this.mEncodedBackground = in.readString();
  }

  public static final Parcelable.Creator<BackgroundModel> CREATOR = new Parcelable.Creator<BackgroundModel>() {
    @Override
    public BackgroundModel createFromParcel(Parcel source) {
      return new BackgroundModel(source);
    }

    @Override
    public BackgroundModel[] newArray(int size) {
      return new BackgroundModel[size];
    }
  };

  public Bitmap getBitmap() {
    Bitmap decodedImage = null;
    if (!mEncodedBackground.isEmpty()) {
      byte[] decodedString = Base64.decode(mEncodedBackground, Base64.DEFAULT);
      decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
    return decodedImage;
  }
}
