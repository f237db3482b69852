package com.jalromex.popjam.ui.views.wheelview;

import android.graphics.Bitmap;

/**
 * One segment of a {@link WheelView}: its fill colour and the icon drawn on it.
 */
public class WheelItem {

    final int color;
    final Bitmap icon;

    public WheelItem(int color, Bitmap icon) {
        this.color = color;
        this.icon = icon;
    }
}
