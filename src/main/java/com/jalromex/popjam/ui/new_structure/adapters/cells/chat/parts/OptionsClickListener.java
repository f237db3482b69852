/*
 * Forwards a click on the option button to MessageOptions.showMoreOptions with the message
 * captured at creation, opening the delete or delete-and-inform dialog.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.view.View;

import com.jalromex.popjam.server.new_structure.models.ChatMessage;

final class OptionsClickListener implements View.OnClickListener {

    private final MessageOptions owner;
    private final ChatMessage message;

    private OptionsClickListener(MessageOptions owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * A new listener is made for each message the button is bound to.
     */
    public static View.OnClickListener create(MessageOptions owner, ChatMessage message) {
        return new OptionsClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.showMoreOptions(message, view);
    }
}
