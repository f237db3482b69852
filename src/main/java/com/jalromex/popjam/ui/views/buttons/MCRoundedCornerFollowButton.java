package com.jalromex.popjam.ui.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase;

/**
 * The rounded follow button of chat messages. Its look comes from the layout; the behaviour,
 * including StateChangeListener, from MCFollowButtonBase.
 */
public class MCRoundedCornerFollowButton extends MCFollowButtonBase {

    public MCRoundedCornerFollowButton(Context context) {
        super(context);
    }

    public MCRoundedCornerFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCRoundedCornerFollowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
