/*
 * Shared base for item models: a Gson-mapped id and type, plus a transient selection flag for UI
 * state. Subclasses chain to the copy constructor to duplicate these fields.
 */
package com.jalromex.popjam.model.bean_items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BaseItemModel implements Serializable {

    private static final long serialVersionUID = 4017636364902650175L;

    @SerializedName(value = "id")
    private String            mId;
    /**
     * This flag is for indicating that the item is selected. It is transient,
     * so it is never serialized.
     */
    private transient boolean mSelected;

    /**
     * Item type.
     */
    @SerializedName(value = "type")
    private String            mType;

    public BaseItemModel() {
    }

    /**
     * Copies only id and type, so the copy starts unselected whatever the source's state was.
     */
    public BaseItemModel(BaseItemModel item) {
        mId = item.mId;
        mType = item.mType;
    }

    /**
     * Accessors are final, so subclasses cannot change how id, type and selection are stored.
     */
    public final String getId() {
        return mId;
    }

    public final void setId(String id) {
        mId = id;
    }

    public final boolean isSelected() {
        return mSelected;
    }

    public final void setSelected(boolean selected) {
        mSelected = selected;
    }

    public final String getType() {
        return mType;
    }

    public final void setType(String type) {
        mType = type;
    }

}
