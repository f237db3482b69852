package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import com.google.common.base.Function;

/**
 * Stateless Guava function that applies toDisplayName. Input must be a String; the cast also lets
 * null through.
 */
final class StringFunction implements Function {
    private final static Function INSTANCE = new StringFunction();

    private StringFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return FeedHeaderView.toDisplayName((String) input);
    }
}
