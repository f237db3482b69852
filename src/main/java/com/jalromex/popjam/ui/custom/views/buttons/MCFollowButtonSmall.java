package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small follow button of discover banners. Its look comes from the layout; the behaviour from MCFollowButtonBase.
 */
public class MCFollowButtonSmall extends MCFollowButtonBase {

    public MCFollowButtonSmall(Context context) {
        super(context);
    }

    public MCFollowButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCFollowButtonSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
