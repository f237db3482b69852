/*
 * Turns a click on a view into a call to KwsSessionManager.onSubmitClicked, passing along the edit
 * text, the Optional captured at creation and the clicked view.
 */
package com.jalromex.popjam.managers;

import android.view.View;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;

final class TextClickListener implements View.OnClickListener {

    private final KwsSessionManager handler;
    private final Optional optional;
    private final JCEditText textField;

    private TextClickListener(final KwsSessionManager handler, final JCEditText textField, final Optional optional) {
        this.handler = handler;
        this.textField = textField;
        this.optional = optional;
    }

    public static View.OnClickListener create(final KwsSessionManager handler, final JCEditText text, final Optional optional) {
        return new TextClickListener(handler, text, optional);
    }

    @Override
    public void onClick(final View v) {
        // The field itself is passed rather than its text, so the handler gets the field as it is
        // when clicked, not a copy taken at creation.
        handler.onSubmitClicked(textField, optional, v);
    }
}
