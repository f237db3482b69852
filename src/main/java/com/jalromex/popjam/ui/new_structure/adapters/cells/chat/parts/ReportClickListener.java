/*
 * Forwards a click on the option button to MessageOptions.confirmReport with the message captured
 * when the listener was created, opening the report confirmation.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.ChatMessage;

final class ReportClickListener implements View.OnClickListener {

    private final MessageOptions owner;
    private final ChatMessage message;

    private ReportClickListener(MessageOptions owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * A new listener is made for each incoming message bound for a user who does not own the post.
     */
    public static View.OnClickListener create(MessageOptions owner, ChatMessage message) {
        return new ReportClickListener(owner, message);
    }

    @Override
    public void onClick(View v) {
        owner.confirmReport(message, v);
    }
}
