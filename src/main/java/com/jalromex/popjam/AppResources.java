package com.jalromex.popjam;

import com.superawesome.popjamapac.R;

/**
 * Resource arrays the shared views read their XML attributes from.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleables {
        /** Index 0 is the name of the font file to load. */
        public static final int[] TypefaceTextView = R.styleable.TypefaceTextView;
        /** Index 0 is the colour of the user name. */
        public static final int[] JCUserNameAndBadgeLayout = R.styleable.JCUserNameAndBadgeLayout;

        private Styleables() {
        }
    }
}
