/*
 * Models a paint palette entry that is either a brush or a colour, told apart by the inherited
 * type string. Colour channels are kept as decimal strings, default "255" each (white), and are
 * turned into an Android colour int only when getColour is called. A special deselect item uses
 * "-1" in all three channels. Two UI flags, user-generated and delete mode, live beside the data
 * but take no part in equality or copying.
 */
package com.jalromex.popjam.model.bean_items;

import android.graphics.Color;

public final class PaintItemModel extends BaseItemModel {

    private static final long  serialVersionUID      = -4315655607339643261L;

    /**
     * order and iconName start null; equals and hashCode call methods on them, so both must be set
     * before either is used.
     */
    private String             order;

    private String             iconName;

    private String             r                     = "255";

    private String             g                     = "255";

    private String             b                     = "255";

    /**
     * Not transient, so Java serialization keeps these flags, though the copy constructor and
     * equals ignore them.
     */
    private boolean            mUserGeneratedColour  = false;
    private boolean            mDeleteMode           = false;

    public PaintItemModel() {
    }

    /**
     * Copies id, type, order, icon name and the three channels; both UI flags and the selected
     * flag start false on the copy.
     */
    public PaintItemModel(PaintItemModel paintItemModel) {
        super(paintItemModel);
        order = paintItemModel.getOrder();
        iconName = paintItemModel.getIconName();
        r = paintItemModel.r;
        g = paintItemModel.g;
        b = paintItemModel.b;
    }

    /**
     * String values stored in the inherited type field.
     */
    public static class Type {
        public static final String BRUSH  = "PaintBrush";
        public static final String COLOUR = "PaintColor";
    }

    /**
     * Creates a new colour item that stands for deselecting the applied colour.
     *
     * @return new {@link PaintItemModel} object
     */
    public static PaintItemModel createDeselectColour() {
        PaintItemModel resultItem = new PaintItemModel();
        resultItem.setType(Type.COLOUR);
        // mark, that it's deselect item.
        resultItem.r = "-1";
        resultItem.g = "-1";
        resultItem.b = "-1";
        return resultItem;
    }

    /**
     * Compares the channels, icon name and order only; type and id are ignored, so a brush and a
     * colour with equal fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaintItemModel colour = (PaintItemModel) o;

        if (!b.equals(colour.b)) {
            return false;
        }
        if (!g.equals(colour.g)) {
            return false;
        }
        if (!iconName.equals(colour.iconName)) {
            return false;
        }
        if (!order.equals(colour.order)) {
            return false;
        }
        if (!r.equals(colour.r)) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals field for field so equal items share a hash.
     */
    @Override
    public int hashCode() {
        int result = order.hashCode();
        result = 31 * result + iconName.hashCode();
        result = 31 * result + r.hashCode();
        result = 31 * result + g.hashCode();
        result = 31 * result + b.hashCode();
        return result;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    /**
     * Parses each channel with Integer.valueOf, so non-numeric text throws NumberFormatException;
     * for example, "255", "0", "0" gives opaque red, 0xFFFF0000.
     */
    public int getColour() {
        return Color.rgb(Integer.valueOf(r), Integer.valueOf(g),
                Integer.valueOf(b));
    }

    /**
     * True only when all three channels are exactly "-1", as createDeselectColour sets them.
     */
    public boolean isDeselect() {
        return r.equals("-1") && b.equals("-1") && g.equals("-1");
    }

    /**
     * Needs a non-null type; the no-arg constructor leaves it null.
     */
    public boolean isBrush() {
        return getType().equals(Type.BRUSH);
    }

    public void setUserGeneratedColour(boolean isUserGeneratedColour) {
        mUserGeneratedColour = isUserGeneratedColour;
    }

    public boolean isUserGeneratedColour() {
        return mUserGeneratedColour;
    }

    public void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
    }

    public boolean isInDeleteMode() {
        return mDeleteMode;
    }

}
