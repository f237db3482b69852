package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's text button. Its look (background, text colour, states) comes from the layout that
 * declares it; screens only set its text, colours and enabled state.
 */
public class MCButton extends AppCompatButton {

    public MCButton(Context context) {
        super(context);
    }

    public MCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
