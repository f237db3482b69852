/*
 * Stateless RxJava Func1 shared through a single instance. It casts its input to JCUser and
 * returns FeedHeaderView.getUserName for it; other input types throw ClassCastException.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import com.jalromex.popjam.server.contact_book.JCUser;

import rx.functions.Func1;

final class JCUserFunction implements Func1 {
    private static final Func1 INSTANCE = new JCUserFunction();

    private JCUserFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object jcUser) {
        return FeedHeaderView.getUserName((JCUser) jcUser);
    }
}
