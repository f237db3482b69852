package com.jalromex.popjam.model;

import com.google.gson.annotations.SerializedName;
import com.jalromex.popjam.model.bean_items.BaseItemModel;

/**
 * A text font from the item data. The inherited id names the font file that TypefaceCache loads;
 * name is the label shown in the font picker.
 */
public final class FontModel extends BaseItemModel {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    private String mName;

    public final String getName() {
        return mName;
    }
}
