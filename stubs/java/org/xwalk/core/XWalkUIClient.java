package org.xwalk.core;

/**
 * Stand-in for Crosswalk's XWalkUIClient (Crosswalk is served by no registry): the app's clients
 * override none of its callbacks, so it holds none.
 */
public class XWalkUIClient {
    public XWalkUIClient(XWalkView view) {
    }
}
