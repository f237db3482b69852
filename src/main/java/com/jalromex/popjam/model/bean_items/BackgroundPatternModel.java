/*
 * Describes one background pattern item: its order, file name and icon name read through Gson
 * keys, plus the id and type inherited from BaseItemModel. Only getters are exposed, so values
 * come from deserialization.
 */
package com.jalromex.popjam.model.bean_items;

import com.google.gson.annotations.SerializedName;

public class BackgroundPatternModel extends BaseItemModel {

    private static final long serialVersionUID = -2069794582200626134L;

    @SerializedName("order")
    private int      mOrder;

    @SerializedName("fileName")
    private String   mFileName;

    @SerializedName("iconName")
    private String   mIconName;

    public final int getOrder() {
        return mOrder;
    }

    public final String getFileName() {
        return mFileName;
    }

    public final String getIconName() {
        return mIconName;
    }

    /**
     * Compares only order, file name and icon name; id, type and the selected flag are ignored.
     * Both name fields must be non-null, since equals is called on them directly.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BackgroundPatternModel that = (BackgroundPatternModel) o;

        if (mOrder != that.mOrder) {
            return false;
        }
        if (!mFileName.equals(that.mFileName)) {
            return false;
        }
        if (!mIconName.equals(that.mIconName)) {
            return false;
        }

        return true;
    }

    /**
     * Built from the same three fields as equals, so equal patterns hash alike; for example, order
     * 2 gives 62 plus the file name's hash, and that sum is multiplied by 31 before the icon
     * name's hash is added.
     */
    @Override
    public final int hashCode() {
        int result = mOrder;
        result = 31 * result + mFileName.hashCode();
        result = 31 * result + mIconName.hashCode();
        return result;
    }

}
