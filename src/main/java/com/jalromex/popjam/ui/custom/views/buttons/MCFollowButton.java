package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The follow button of list cells. Its look comes from the layout; the behaviour from MCFollowButtonBase.
 */
public class MCFollowButton extends MCFollowButtonBase {

    public MCFollowButton(Context context) {
        super(context);
    }

    public MCFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCFollowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
