package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button showing an icon beside its text; the icon is the compound drawable set in the layout.
 */
public class MCIconButton extends MCButton {

    public MCIconButton(Context context) {
        super(context);
    }

    public MCIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
