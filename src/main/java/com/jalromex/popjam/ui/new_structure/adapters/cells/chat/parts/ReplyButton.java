/*
 * Manages the reply control of a chat message: bind hides it for the user's own messages and shows
 * it otherwise. setReply stores the reply text and callback and attaches the click listener. A tap
 * hands the stored text to the callback; before setReply is called, no click listener is attached
 * by this class.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;
import com.superawesome.popjamapac.R;

public class ReplyButton {

    private final LinearLayout container;

    private Optional<StringCallback> listener;
    private String replyText;

    /**
     * Create a cell to manage reply to a chat message.
     *
     * @param parent
     *         parent ViewGroup.
     */
    public ReplyButton(ViewGroup parent) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.reply_button, parent, true);
        container = (LinearLayout) parent.findViewById(R.id.mReplyContainer);
    }

    public void bind(ChatMessage message) {
        if (CurrentUser.isLoggedInUser(message.getSenderID())) {
            // GONE also removes the control's space, so own messages show no gap.
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void setReply(String reply, StringCallback listener) {
        this.replyText = reply;
        // Optional.of throws for a null callback.
        this.listener = Optional.of(listener);
        container.setOnClickListener(ReplyClickListener.create(this));
    }

    /*package*/ void onReplyClicked(View view) {
        // An empty reply text is ignored.
        if (!replyText.isEmpty() && listener.isPresent()) {
            listener.get().onResult(replyText);
        }
    }
}
