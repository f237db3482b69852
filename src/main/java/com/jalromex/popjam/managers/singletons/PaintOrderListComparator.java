/*
 * Sorts paint models by ascending order value for JCItemManager.getPaintColourCopies, through one
 * instance created when the class loads.
 */
package com.jalromex.popjam.managers.singletons;

import com.jalromex.popjam.model.bean_items.PaintItemModel;

import java.util.Comparator;

/**
 * Compares {@link PaintItemModel} by their order in ascending order
 */
final class PaintOrderListComparator implements Comparator {
    private final static PaintOrderListComparator instance = new PaintOrderListComparator();

    private PaintOrderListComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Uses Integer.compareTo, so orders 2 and 5 give a negative result and equal orders give
        // zero.
        return JCItemManager.comparePaintOrderAlt((PaintItemModel) obj1, (PaintItemModel) obj2);
    }
}
