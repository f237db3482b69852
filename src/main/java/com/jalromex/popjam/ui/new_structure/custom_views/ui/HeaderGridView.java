/*
 * A GridView subclass that adds no behaviour; each of its three constructors passes its arguments
 * unchanged to GridView's matching constructor.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of result screens, laid out under their header.
 */
public class HeaderGridView extends GridView {

    public HeaderGridView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout file; attrs carries the XML attributes.
     */
    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
