/*
 * Notification cell for level events: it replaces the user header with the level's icon and a
 * formatted level name, and shows a message that depends on whether the level was reached or is
 * close. Only a reached level shows the view button, which opens the level-up dialog when the
 * level reward registry has levels.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJLevelUpEvent;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.utils.PopupTracker;
import com.superawesome.popjamapac.R;

public final class LevelUpCell extends BaseNotificationCell {
    PJLevelUpEvent levelUpEvent;
    private Optional<LoadListener> cellActionListener = Optional.absent();
    private final MCButton viewButton;

    public LevelUpCell(Context context, ViewGroup parent) {
        super(context, R.layout.notification_list_item_level, parent);
        viewButton = (MCButton) findView(R.id.mViewButton);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    @Override
    public void bind(int position, PJBaseEvent item) {
        super.bind(position, item);
        if (item instanceof PJLevelUpEvent) {
            levelUpEvent = (PJLevelUpEvent) item;
            // The level icon comes from the app's level reward registry, keyed by the event's
            // level.
            getUserImage().setImageResource(JCApp.getLevelRewardRegistry(getContext()).getLevelIcon(levelUpEvent.getLevel()));
            getUserNameAndBadgeLayout().setUserName(String.format(getContext().getResources().getString(R.string.level_display), String.valueOf(levelUpEvent.getLevel())));
            switch (levelUpEvent.mType) {
                case LEVEL_UP:
                    String msg = String.format(getContext().getResources().getString(levelUpEvent.getStringResId()), String.valueOf(levelUpEvent.getLevel()));
                    getActionText().setText(msg);
                    viewButton.setVisibility(View.VISIBLE);
                    viewButton.setOnClickListener(v -> openLevelUpDialog(v));
                    break;
                case NEARLY_LEVEL_UP:
                    // The message is formatted with three values: the number of followers still
                    // needed, a plural suffix and the level. Example: 3 followers to go gives "3"
                    // and "s"; 1 gives "1" and an empty suffix.
                    getActionText().setText(String.format(getContext().getString(levelUpEvent.getStringResId()), levelUpEvent.getFollowersToGo(), levelUpEvent.getFollowersToGo() > 1 ? "s" : "", levelUpEvent.getLevel()));
                    viewButton.setVisibility(View.GONE);
                    break;
            }
            getAlertTypeIcon().setImageResource(levelUpEvent.getIconResId());
            // Unlike the friend and feed cells, both alert icons show the same image and the
            // second one is made visible.
            getAlertTypeIcon2().setImageResource(levelUpEvent.getIconResId());
            getAlertTypeIcon2().setVisibility(View.VISIBLE);
        }
    }

    private void openLevelUpDialog(View v) {
        // With no levels in the registry, the tap does nothing.
        if (JCApp.getLevelRewardRegistry(getContext()).hasLevels()) {
            PopupTracker.INSTANCE.showLevelUpDialog(getContext(), levelUpEvent.getLevel());

        }
    }

    @Override
    protected void bindUser() {

    }
}
