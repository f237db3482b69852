/*
 * Holds a selected flag, a name and an image string for one checkbox entry, with plain accessors
 * and no checks; fields start false or null.
 */
package com.jalromex.popjam.model;

public class CheckboxModel {

    private boolean mSelected;
    private String mName;
    private String mImage;

    public final boolean isSelected() {
        return mSelected;
    }

    public final void setSelected(boolean selected) {
        mSelected = selected;
    }

    public final String getName() {
        return mName;
    }

    public final void setName(String name) {
        mName = name;
    }

    public final String getImage() {
        return mImage;
    }

    public final void setImage(String image) {
        mImage = image;
    }
}
