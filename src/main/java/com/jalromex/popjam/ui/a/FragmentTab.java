/*
 * Pairs a support-library Fragment with the title it is shown under; both are set once in the
 * constructor and are only read after that.
 */
package com.jalromex.popjam.ui.a;

import android.support.v4.app.Fragment;

// Value class
public final class FragmentTab {

    private final Fragment fragment;
    private final String title;

    public FragmentTab(Fragment fragment, String title) {
        super();
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

}
