package com.jalromex.popjam.ui.new_structure.enums;

/**
 * The main screen's tabs. value() is the tab's index among the main screen's pages (FEED to
 * PROFILE); CREATE and USE_FILTERS are the tab bar's buttons that open the camera rather than a
 * page.
 */
public enum MainTab {
    FEED(0), DISCOVER(1), ALERTS(2), PROFILE(3), CREATE(4), USE_FILTERS(5);

    private final int value;

    MainTab(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static MainTab fromInt(int value) {
        for (MainTab tab : values()) {
            if (tab.value == value) {
                return tab;
            }
        }
        throw new IllegalArgumentException("No tab " + value);
    }
}
