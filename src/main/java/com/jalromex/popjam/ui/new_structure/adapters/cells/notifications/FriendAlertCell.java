/*
 * Notification cell for friend events that offers either a follow button or a view button,
 * depending on the event type. bind chooses which button is visible and sets the text and icon.
 * The buttons are wired only later in bindUser, once the base class has loaded the user, because
 * both actions need that user. A finished follow action and a profile opened from the view button
 * each mark the event as clicked.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJFriendEvent;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.superawesome.popjamapac.R;

public final class FriendAlertCell extends BaseNotificationCell {
    PJFriendEvent friendEvent;
    private Optional<LoadListener> cellActionListener = Optional.absent();
    private final MCFollowButton followButton;
    private final MCButton viewButton;

    public FriendAlertCell(Context context, ViewGroup parent, LoadListener listener) {
        super(context, R.layout.notification_list_item_friend, parent);
        followButton = (MCFollowButton) findView(R.id.mFollowButton);
        viewButton = (MCButton) findView(R.id.mViewButton);
        // Guava's Optional.of rejects null, so a listener must always be passed in.
        cellActionListener = Optional.of(listener);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Clearing the view button's listener means a reused cell cannot open the previous user's
        // profile in the time before its own user arrives.
        viewButton.setOnClickListener(null);
    }

    @Override
    public void bind(int position, PJBaseEvent item) {
        super.bind(position, item);
        if (item instanceof PJFriendEvent) {
            this.friendEvent = (PJFriendEvent) item;
            switch (friendEvent.mType) {
                case FOLLOWED_YOU:
                    followButton.setVisibility(View.VISIBLE);
                    viewButton.setVisibility(View.GONE);
                    break;
                case TOP_FRIEND_YOU:
                    followButton.setVisibility(View.GONE);
                    viewButton.setVisibility(View.VISIBLE);
                    break;
            }
            getActionText().setText(getContext().getString(friendEvent.getStringResId()));
            getAlertTypeIcon().setImageResource(friendEvent.getIconResId());
            getAlertTypeIcon2().setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindUser() {
        // Runs after bind has stored friendEvent, since the base class calls this hook from the
        // user callback; getUser().get() is present here for the same reason.
        switch (friendEvent.mType) {
            case FOLLOWED_YOU:
                followButton.bindUser(getUser().get(), UserFollowedUnfollowedTaxonomy.ALERTS);
                followButton.setStateListener(new LoadListener() {
                    @Override
                    public void onFinished() {
                        if (cellActionListener.isPresent()) {
                            cellActionListener.get().onFinished();
                            markClicked(friendEvent);
                        }
                    }
                });
                break;
            case TOP_FRIEND_YOU:
                viewButton.setOnClickListener(v -> openFriendProfile(v));

                break;
        }
    }

    private void openFriendProfile(View v) {
        FriendProfileActivity.openProfile(getContext(), getUser().get());
        markClicked(friendEvent);
    }
}
