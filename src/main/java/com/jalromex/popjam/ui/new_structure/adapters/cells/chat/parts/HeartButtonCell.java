/*
 * Manages the heart toggle of a chat message. bind copies the count, hearted flag and own-message
 * status from the message, shows them, and attaches the click listener. A tap, routed through
 * HeartClickListener, flips the icon and updates the local count and the message in place. It then
 * sends the new state unless the message is the user's own. Because the listener is attached only
 * in bind, the message the click handler reads is always set by then.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.utils.CountFormatter;
import com.superawesome.popjamapac.R;

public class HeartButtonCell {

    private final LinearLayout container;
    private final ImageView heartIcon;
    private final TextView heartCountView;
    private final RequestService requests;

    private ChatMessage message;
    /**
     * Seeded from the message in bind and written back to it on each click.
     */
    private long heartCount;
    private boolean ownMessage;

    /**
     * Create a cell to manage heart like for a chat message.
     *
     * @param parent
     *         parent ViewGroup.
     */
    public HeartButtonCell(ViewGroup parent) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.heart_button, parent, true);
        requests = JCApp.getThriftClient();

        container = (LinearLayout) parent.findViewById(R.id.mHeartContainer);
        heartIcon = (ImageView) parent.findViewById(R.id.mHeartIcon);
        heartCountView = (TextView) parent.findViewById(R.id.mHeartCount);
    }

    public void bind(ChatMessage message) {
        this.message = message;
        heartCount = message.getHeartCount();
        // Own messages can still be toggled on screen; sendHeart skips the request for them.
        ownMessage = CurrentUser.isLoggedInUser(message.getSenderID());
        setHeartImage();
        updateHeartView();

        FeedItemId feedItemId = message.getFeedItemId();

        container.setVisibility(View.VISIBLE);
        bindClickListener(feedItemId);

        container.setBackgroundColor(Color.TRANSPARENT);
    }

    private void bindClickListener(FeedItemId feedItemId) {
        container.setOnClickListener(HeartClickListener.create(this, feedItemId));
    }

    /*package*/ void onHeartClicked(FeedItemId feedItemId, View view) {
        // The new selected state decides both the count change and the value sent.
        heartIcon.setSelected(!heartIcon.isSelected());

        if (heartIcon.isSelected()) {
            // Checking the message flag keeps the count from moving twice; e.g. count 4, not
            // hearted: a tap gives 5 and hearted, a second tap gives 4.
            if (!message.isAlreadyHearted()) {
                message.setIsHearted(true);
                heartCount++;
            }
        } else {
            if (message.isAlreadyHearted()) {
                message.setIsHearted(false);
                heartCount--;
            }
        }
        message.setHeartCount(heartCount);
        heartCountView.setText(CountFormatter.formatCount(heartCountView.getContext(), heartCount, true));

        sendHeart(feedItemId);
    }

    private void sendHeart(FeedItemId feedItemId) {
        if (!ownMessage && message.getMessageId().isPresent()) {
            // Sends the icon's new selected state; a message without an id sends nothing.
            requests.toggleFeedItemCommentLiked(feedItemId, message.getMessageId().get(), heartIcon.isSelected());
        }
    }

    private void updateHeartView() {
        heartCountView.setText(CountFormatter.formatCount(heartCountView.getContext(), message.getHeartCount(), true));
        heartIcon.setSelected(message.isAlreadyHearted());
    }

    private void setHeartImage() {
        heartIcon.setImageResource(R.drawable.heart_comment_state);
    }
}
