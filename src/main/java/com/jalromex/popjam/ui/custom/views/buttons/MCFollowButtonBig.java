package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large follow button of profile headers. Its look comes from the layout; the behaviour is MCFollowButtonBase's.
 */
public class MCFollowButtonBig extends MCFollowButtonBase {

    public MCFollowButtonBig(Context context) {
        super(context);
    }

    public MCFollowButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCFollowButtonBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
