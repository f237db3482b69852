package org.xwalk.core;

/**
 * Stand-in for Crosswalk's XWalkNavigationHistory (Crosswalk is served by no registry): the back
 * and forward list of an XWalkView.
 */
public class XWalkNavigationHistory {
    private final XWalkView mView;

    XWalkNavigationHistory(XWalkView view) {
        mView = view;
    }

    public void clear() {
        mView.clearHistory();
    }
}
