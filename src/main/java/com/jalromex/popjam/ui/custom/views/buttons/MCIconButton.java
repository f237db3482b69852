package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An MCButton that carries an icon beside its text, set as a compound drawable in the layout.
 */
public class MCIconButton extends MCButton {

    public MCIconButton(Context context) {
        super(context);
    }

    public MCIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
