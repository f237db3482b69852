/*
 * Gives one shared, raw Comparator for background patterns; every comparison goes to
 * JCItemManager.compareBackgroundOrder, so the ordering rule itself lives there.
 */
package com.jalromex.popjam.managers.singletons;

import com.jalromex.popjam.model.bean_items.BackgroundPatternModel;

import java.util.Comparator;

/**
 * Compares {@link BackgroundPatternModel} by their order in ascending order
 */
final class BackgroundOrderComparator implements Comparator {
    private final static BackgroundOrderComparator instance = new BackgroundOrderComparator();

    private BackgroundOrderComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // The raw Comparator accepts any Object, so an argument that is not a
        // BackgroundPatternModel throws ClassCastException here.
        return JCItemManager.compareBackgroundOrder((BackgroundPatternModel) obj1, (BackgroundPatternModel) obj2);
    }
}
