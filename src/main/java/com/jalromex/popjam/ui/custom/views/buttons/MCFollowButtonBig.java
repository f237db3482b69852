package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large follow button of a profile header. Its look comes from the layout; the behaviour from MCFollowButtonBase.
 */
public class MCFollowButtonBig extends MCFollowButtonBase {

    public MCFollowButtonBig(Context context) {
        super(context);
    }

    public MCFollowButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCFollowButtonBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
