package com.jalromex.popjam.ui.new_structure.custom_views.ui;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;

/**
 * A popup menu shown under an anchor view, lined up with the anchor's end edge unless asked to
 * line up with its start edge.
 */
public class AnchoredPopupMenu extends PopupMenu {

    public AnchoredPopupMenu(Context context, View anchor) {
        this(context, anchor, true);
    }

    public AnchoredPopupMenu(Context context, View anchor, boolean alignEnd) {
        super(context, anchor, alignEnd ? Gravity.END : Gravity.START);
    }
}
