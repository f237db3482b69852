/*
 * Builds rounded-rectangle drawables coloured from a PaintItemModel. The layered form stacks two
 * shapes: a bottom one in a darker shade and a top one in the model's colour. The top shape is
 * inset from the bottom so a darker strip shows below it. The swatch form is a single shape. Both
 * take the shared RoundRectShape from getCornerShape, and the shade is computed from the model's
 * R, G and B strings parsed as integers.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.superawesome.popjamapac.R;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 *  A utility class for generating {@link android.graphics.drawable.Drawable}s useful to represent {@link PaintItemModel}s.
 *
 */
public final class PaintDrawables {

    /**
     * Built once from the first context's resources. A ShapeDrawable resizes its shape to its
     * bounds, so each drawable made here is mutated to draw with its own copy.
     */
    private static RoundRectShape cornerShape;

    public static Drawable createLayeredDrawable(Context context, PaintItemModel colour) {
        checkNotNull(colour, "The colour model cannot be null!");

        // Height of the darker strip: layer 1 is inset this many pixels from the bottom while
        // layer 0 fills the bounds.
        final int bottomInset = context.getResources().getDimensionPixelSize(R.dimen.app_rounded_view_layer_bottom);

        final ShapeDrawable bottom = new ShapeDrawable(getCornerShape(context));
        final ShapeDrawable top    = new ShapeDrawable(getCornerShape(context));

        bottom.getPaint().setColor(getShadedColor(colour));
        top.getPaint().setColor(colour.getColour());

        final Drawable[] layers = new Drawable[] { bottom, top };
        final LayerDrawable layered = new LayerDrawable(layers);

        layered.setLayerInset(0, 0, 0, 0, 0);
        layered.setLayerInset(1, 0, 0, 0, bottomInset);

        return layered.mutate();
    }

    public static Drawable createSwatchDrawable(Context context, PaintItemModel colour) {
        checkNotNull(colour, "The colour model cannot be null!");

        // A single rounded rectangle filled with the model's colour, with no darker layer.
        final ShapeDrawable top = new ShapeDrawable(getCornerShape(context));
        top.getPaint().setColor(colour.getColour());

        final Drawable[] layers = new Drawable[] { top };
        final LayerDrawable layered = new LayerDrawable(layers);

        layered.setLayerInset(0, 0, 0, 0, 0);

        return top.mutate();
    }

    private static RoundRectShape getCornerShape(Context context) {
        if (cornerShape == null) {
            final float corner = context.getResources().getDimensionPixelSize(R.dimen.app_rounded_view_corner_radius);
            // RoundRectShape takes x and y radii for each of the four corners, so eight equal
            // values round every corner alike.
            final float[] outerR = new float[] { corner, corner, corner, corner, corner, corner, corner, corner };
            cornerShape = new RoundRectShape(outerR, null, null);
        }
        return cornerShape;
    }

    /**
     * Darkens the colour by scaling each channel by 165/255 and truncating; for example, an R of
     * "200" becomes (int)(200 × 0.647…) = 129.
     */
    private static int getShadedColor(PaintItemModel colour) {
        final int[] rgb = getRgbComponents(colour);
        final int[] shadedRgb = new int[3];

        for (int i = 0; i < rgb.length; ++i) {
            // 165 / 255
            shadedRgb[i] = (int) (rgb[i] * 0.64705884F);
        }

        return Color.rgb(shadedRgb[0], shadedRgb[1], shadedRgb[2]);
    }

    private static int[] getRgbComponents(PaintItemModel colour) {

        return new int[] {
                parseComponent(colour.getR()),
                parseComponent(colour.getG()),
                parseComponent(colour.getB())
        };
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric component string.
     */
    private static int parseComponent(String rgb) {
        return Integer.parseInt(rgb);
    }
}
