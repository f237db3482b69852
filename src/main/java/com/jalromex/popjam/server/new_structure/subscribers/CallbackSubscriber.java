/*
 * RxJava subscriber base that sends each item to an onValue hook, which does nothing by default,
 * logs errors through AppLogger, and unsubscribes itself on completion. onNext is final, so
 * subclasses override onValue instead.
 */
package com.jalromex.popjam.server.new_structure.subscribers;

import app.logging.AppLogger;

import rx.Subscriber;

public class CallbackSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        this.unsubscribe();
    }

    @Override
    public void onError(final Throwable e) {
        AppLogger.logError(e, e.getMessage());
    }

    @Override
    public final void onNext(final T value) {
        this.onValue(value);
    }

    public void onValue(final T value) {
    }
}
