/*
 * Forwards a click on the reply container to ReplyButton.onReplyClicked, which hands the stored
 * reply text to its callback.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener {

    private final ReplyButton button;

    private ReplyClickListener(ReplyButton button) {
        this.button = button;
    }

    public static View.OnClickListener create(ReplyButton button) {
        return new ReplyClickListener(button);
    }

    @Override
    public void onClick(View view) {
        button.onReplyClicked(view);
    }
}
