/*
 * Turns a click on a view into a call to KwsSessionManager.onCancelClicked, passing along the
 * Optional captured at creation and the clicked view.
 */
package com.jalromex.popjam.managers;

import android.view.View;

import com.google.common.base.Optional;

final class TargetedClickListener implements View.OnClickListener {

    private final KwsSessionManager handler;
    private final Optional optional;

    private TargetedClickListener(final KwsSessionManager handler, final Optional optional) {
        this.handler = handler;
        this.optional = optional;
    }

    /**
     * The constructor is private, so this is the only way to build one; the same handler and
     * Optional are reused for every click.
     */
    public static View.OnClickListener create(final KwsSessionManager handler, final Optional optional) {
        return new TargetedClickListener(handler, optional);
    }

    @Override
    public void onClick(final View v) {
        handler.onCancelClicked(optional, v);
    }
}
