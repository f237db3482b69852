/*
 * Parcelable snapshot of an ImageLayer placed in a drawing draft, tagged with draft type 200. The
 * layer constructor copies the URL, the gallery flag, and the rotation, scale and top-left
 * position from the multi-touch transform. When the layer has a background bitmap, it is also
 * stored as Base64 JPEG text. writeToParcel and the Parcel constructor move all eight fields in
 * the same order, getBitmap turns the text back into a Bitmap, and equals compares source and
 * placement but never the stored image.
 */
package com.jalromex.popjam.ui.new_structure.models.draft_models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ImageLayer;

import java.io.ByteArrayOutputStream;

public class PhotoToolModel implements IDraftTool {
    /**
     * equals compares this URL ignoring case.
     */
    String mURL;
    boolean mFromGallery;
    float mRotationDegree;
    float mScaleFactor;
    int mTopLeftX;
    int mTopLeftY;
    int mDraftType;

    /**
     * Stays null when the layer had no background bitmap; writeString carries that null through
     * the Parcel.
     */
    String mEncodedImage;

    public PhotoToolModel(ImageLayer imageLayer, boolean isSelectedFromGallery) {
        mDraftType = 200;
        mURL = imageLayer.getURL();
        mFromGallery = isSelectedFromGallery;
        mRotationDegree = imageLayer.getMultiTouchTransform().getRotation();
        mScaleFactor = imageLayer.getMultiTouchTransform().getScale();
        mTopLeftX = imageLayer.getMultiTouchTransform().getPosition().x;
        mTopLeftY = imageLayer.getMultiTouchTransform().getPosition().y;
        if (imageLayer.getBackgroundBitmapOptional().isPresent()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            imageLayer.getBackgroundBitmapOptional().get().compress(Bitmap.CompressFormat.JPEG,
                    95, bos);
            byte[] imageBytes = bos.toByteArray();
            mEncodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDraftType);
        dest.writeString(this.mURL);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.mFromGallery ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.mRotationDegree);
        dest.writeFloat(this.mScaleFactor);
        dest.writeInt(this.mTopLeftX);
        dest.writeInt(this.mTopLeftY);
        dest.writeString(this.mEncodedImage);
    }

    /**
     * Reads must follow writeToParcel's order exactly, since values are taken by position.
     */
    protected PhotoToolModel(Parcel in) {
        this.mDraftType = in.readInt();
        this.mURL = in.readString();
        this.mFromGallery = in.readByte() != 0;
        this.mRotationDegree = in.readFloat();
        this.mScaleFactor = in.readFloat();
        this.mTopLeftX = in.readInt();
        this.mTopLeftY = in.readInt();
        this.mEncodedImage = in.readString();
    }

    public static final Parcelable.Creator<PhotoToolModel> CREATOR = new Parcelable.Creator<PhotoToolModel>() {
        @Override
        public PhotoToolModel createFromParcel(Parcel source) {
            return new PhotoToolModel(source);
        }

        @Override
        public PhotoToolModel[] newArray(int size) {
            return new PhotoToolModel[size];
        }
    };

    public String getEncodedImage() { return mEncodedImage; }

    public String getURL() {
        return mURL;
    }

    public void setURL(String URL) {
        this.mURL = URL;
    }

    public boolean isFromGallery() {
        return mFromGallery;
    }

    public void setFromGallery(boolean fromGallery) {
        this.mFromGallery = fromGallery;
    }

    public float getRotationDegree() {
        return mRotationDegree;
    }

    public void setRotationDegree(float rotationDegree) {
        this.mRotationDegree = rotationDegree;
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.mScaleFactor = scaleFactor;
    }

    public int getTopLeftX() {
        return mTopLeftX;
    }

    public void setTopLeftX(int topLeftX) {
        this.mTopLeftX = topLeftX;
    }

    public int getTopLeftY() {
        return mTopLeftY;
    }

    public void setTopLeftY(int topLeftY) {
        this.mTopLeftY = topLeftY;
    }

    public Bitmap getBitmap() {
        Bitmap decodedImage = null;
        // Returns null for a null or empty string or when BitmapFactory cannot decode the bytes.
        if(mEncodedImage != null && !mEncodedImage.isEmpty()) {
            byte[] decodedString = Base64.decode(mEncodedImage, Base64.DEFAULT);
            decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        return  decodedImage;
    }

    @Override
    public int getDraftToolType() {
        return mDraftType;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj == null) {
            return false;
        }
        // isAssignableFrom also accepts subclasses, so a subclass instance with the same values
        // counts as equal.
        if (!PhotoToolModel.class.isAssignableFrom(obj.getClass())) {
            return false;
        }

        PhotoToolModel draftPhoto = (PhotoToolModel) obj;

        // Floats are compared with ==, so a NaN rotation or scale never equals itself and such
        // models are never equal. mEncodedImage and mDraftType take no part in the comparison.
        if (mURL.equalsIgnoreCase(draftPhoto.getURL())
                && mFromGallery == draftPhoto.isFromGallery()
                && mRotationDegree == draftPhoto.getRotationDegree()
                && mScaleFactor == draftPhoto.getScaleFactor()
                && mTopLeftX == draftPhoto.getTopLeftX()
                && mTopLeftY == draftPhoto.getTopLeftY()) {
            isEqual = true;
        }
        return isEqual;
    }
}
