/*
 * Paints a layout with the user's stored background colour and lays a tiled pattern over it. The
 * colour is set on this layout itself, while the pattern goes on a full-size child layout that is
 * added first, so views added later sit on top of both. On construction, the colour and pattern
 * ids saved in preferences are looked up in the item manager's lists, and defaults apply when
 * nothing was saved.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.bean_items.BackgroundPatternModel;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.utils.ui.DrawableUtils;

import java.util.List;

public class ColourAndPatternLayout extends RelativeLayout {

    /**
     * Child that fills this layout and holds only the tiled pattern drawable; callers reach it
     * through getPatternLayout.
     */
    private RelativeLayout patternLayout;

    public ColourAndPatternLayout(Context context) {
        super(context);
        initLayout();
    }

    public ColourAndPatternLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ColourAndPatternLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * Every constructor calls this, and patternLayout must be created before applyStoredBackground
     * because setting a pattern dereferences it.
     */
    void initLayout() {
        patternLayout = new RelativeLayout(getContext());
        patternLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(patternLayout);

        applyStoredBackground();
    }

    /**
     * This method looks up a stored pattern and colour and restores the pattern and colour to the layout
     */
    void applyStoredBackground() {
        String colourId = AppPreferences.getColour(getContext());
        List<PaintItemModel> colours = JCApp.getItemManager(getContext()).getPaintColourCopies();

        // A saved id that matches no colour in the list leaves the background unchanged; only a
        // null or empty id falls back to the blue paint, and only if the item manager returns one.
        if (colourId != null && colourId.length() > 0) {
            for (PaintItemModel c : colours) {
                if (c.getId().equals(colourId)) {
                    setColourFromRgbStrings(c.getR(), c.getG(), c.getB());
                    break;
                }
            }
        } else {
            PaintItemModel defaultColour = JCApp.getItemManager(getContext()).getBluePaint();
            if (defaultColour != null) {
                setColourFromRgbStrings(defaultColour.getR(), defaultColour.getG(), defaultColour.getB());
            }
        }

        String patternId = AppPreferences.getPattern(getContext());
        // Same rule as for the colour: an unknown saved pattern id applies nothing, while a
        // missing or empty id uses the pattern_circles drawable.
        if (patternId != null && patternId.length() > 0) {
            List<BackgroundPatternModel> patterns = JCApp.getItemManager(getContext()).getBackgroundPatterns();
            for (BackgroundPatternModel p : patterns) {
                if (p.getId().equals(patternId)) {
                    setBackgroundPattern(p.getFileName());
                    break;
                }
            }
        } else {
            setBackgroundPatternDrawable("pattern_circles");
        }
    }

    /**
     * Each component is parsed as a decimal int, so non-numeric text throws NumberFormatException;
     * for example "0", "128", "255" gives the opaque colour 0xFF0080FF.
     */
    public final void setColourFromRgbStrings(String r, String g, String b) {
        setBackgroundColor(
                Color.rgb(
                        Integer.valueOf(r).intValue(),
                        Integer.valueOf(g).intValue(),
                        Integer.valueOf(b).intValue()
                )
        );
    }

    public final void setColour(int colour) {
        setBackgroundColor(colour);
    }

    public final void setBackgroundPattern(String patternFileName) {
        patternLayout.setBackgroundDrawable(DrawableUtils.getTiledDrawableByName(getContext(), patternFileName));
    }

    /**
     * Same body as setBackgroundPattern: the name is loaded as a tiled drawable and set on
     * patternLayout.
     */
    public final void setBackgroundPatternDrawable(String patternFileName) {
        patternLayout.setBackgroundDrawable(DrawableUtils.getTiledDrawableByName(getContext(), patternFileName));
    }

    public final RelativeLayout getPatternLayout() {
        return patternLayout;
    }
}
