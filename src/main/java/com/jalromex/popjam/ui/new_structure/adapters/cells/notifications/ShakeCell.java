/*
 * Notification cell for a shake event: it shows a button that starts the shake activity and a
 * message built from the event's hour in twelve-hour form. The user hook is left empty, since
 * nothing in this cell waits for the loaded user.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJShakeEvent;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.find_user.JellyShakeActivity;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.superawesome.popjamapac.R;

public final class ShakeCell extends BaseNotificationCell {
    PJShakeEvent shakeEvent;
    private Optional<LoadListener> cellActionListener = Optional.absent();
    private final MCButton shakeButton;

    public ShakeCell(Context context, ViewGroup parent) {
        super(context, R.layout.notification_list_item_shake, parent);
        shakeButton = (MCButton) findView(R.id.mShakeButton);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    @Override
    public void bind(int position, PJBaseEvent item) {
        super.bind(position, item);
        if (item instanceof PJShakeEvent) {
            this.shakeEvent = (PJShakeEvent) item;
            // The activity is started from the cell's context; the listener is set on each bind,
            // replacing any from a previous item.
            shakeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Intent i = new Intent(getContext(), JellyShakeActivity.class);
                    getContext().startActivity(i);
                }
            });
            int hour = shakeEvent.getHour();
            String hourString;
            // Converts a 24-hour value to 12-hour text: 0 gives "12am", 9 gives "9am", 12 gives
            // "12pm" and 15 gives "3pm".
            if (hour < 12) {
                hourString = (hour == 0 ? 12 : hour) + "am";
            } else { //must be 12pm or later
                hourString = (hour == 12 ? 12 : hour - 12) + "pm";
            }
            String msg = String.format(getContext().getString(shakeEvent.getStringResId()), hourString);
            getActionText().setText(msg);


            getAlertTypeIcon().setImageResource(shakeEvent.getIconResId());
            getAlertTypeIcon2().setImageResource(shakeEvent.getIconResId());
            // The second icon gets the same image but stays INVISIBLE, keeping its space in the
            // row.
            getAlertTypeIcon2().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void bindUser() {

    }
}
