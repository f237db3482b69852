/*
 * Forwards a click on the message's option button to MessageOptions.confirmDelete, passing the
 * clicked view and the message captured when the listener was created.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.ChatMessage;

final class DeleteClickListener implements View.OnClickListener {

    private final MessageOptions owner;
    private final ChatMessage message;

    private DeleteClickListener(MessageOptions owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Each call makes a new listener bound to one message.
     */
    public static View.OnClickListener create(MessageOptions owner, ChatMessage message) {
        return new DeleteClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.confirmDelete(message, view);
    }
}
