package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded follow button of chat messages. Its look comes from the layout; the behaviour, state
 * change listener included, is MCFollowButtonBase's.
 */
public class MCRoundedCornerFollowButton extends MCFollowButtonBase {

    public MCRoundedCornerFollowButton(Context context) {
        super(context);
    }

    public MCRoundedCornerFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCRoundedCornerFollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
