/*
 * Asks the server, through the Thrift client, whether the service is open for the device's UTC
 * offset, and reports the answer to a BooleanListener on the UI executor. The instance path,
 * started by a click or by checkOpeningHours, also shows a closed dialog: with opening and closing
 * times when the response has full bounds, and otherwise a plain message. The static
 * checkOpenStatus reports only the open flag and treats a null response as open. Both paths send
 * the request built by buildTimezoneDetails.
 */
package com.jalromex.popjam.ui.custom.a;

import android.content.Context;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.GetOpeningHoursResponse;
import com.jalromex.jellychat.TimeOfDayBounds;
import com.jalromex.jellychat.TimezoneDetails;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.custom.views.dialogs.PJClosedDialog;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class OpeningHoursClickListener implements View.OnClickListener {

    /**
     * Whole hours between local time and UTC, computed once when the class loads. TimeUnit
     * truncates, so +5:30 gives 5, and a later change of zone or daylight saving is not picked up.
     */
    private static final short hourOffset = (short) TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    private Optional<BooleanListener> listener = Optional.absent();

    public OpeningHoursClickListener(BooleanListener listener) {
        // A null listener throws NullPointerException here, so the field is always present once
        // construction finishes.
        Preconditions.checkNotNull(listener, "Cannot be null!");
        this.listener = Optional.of(listener);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's context is the one the closed dialog is shown against.
        fetchOpeningHours(v.getContext());
    }

    public void checkOpeningHours(Context context) {
        fetchOpeningHours(context);
    }

    private void fetchOpeningHours(final Context context) {
        // The callback runs on MCExecutors.UI(), and the dialog and listener calls below depend on
        // that because they touch the UI.
        Futures.addCallback(JCApp.getThriftClient().getOpeningHours(buildTimezoneDetails()), new RequestCallback<GetOpeningHoursResponse>() {
            @Override
            public void onSuccess(GetOpeningHoursResponse response) {
                handleResponse(response);
            }

            public void handleResponse(GetOpeningHoursResponse response) {
                Optional<GetOpeningHoursResponse> found = Optional.fromNullable(response);
                // A null response is ignored on this path: no dialog is shown and the listener is
                // not called.
                if (found.isPresent()) {
                    if (found.get().isCurrentlyOpen()) {
                        if (listener.isPresent()) {
                            listener.get().onBoolean(true);
                        }
                    } else {
                        TimeOfDayBounds bounds = found.get().getBounds();

                        // The timed message needs bounds, opening and closing all to be non-null;
                        // if any is missing, the plain message is shown instead.
                        if (bounds != null && bounds.getOpening() != null && bounds.getClosing() != null) {
                            Calendar openingTime = Calendar.getInstance();
                            Calendar closingTime = Calendar.getInstance();

                            // Server hours are shifted into local time; for example, opening hour
                            // 9 with an offset of 2 becomes 11. Calendar is lenient by default, so
                            // a sum past 23 or below 0 rolls into the next or previous day.
                            openingTime.set(Calendar.HOUR_OF_DAY, bounds.getOpening().getHour() + OpeningHoursClickListener.hourOffset);
                            openingTime.set(Calendar.MINUTE, bounds.getOpening().getMinute());
                            closingTime.set(Calendar.HOUR_OF_DAY, bounds.getClosing().getHour() + OpeningHoursClickListener.hourOffset);
                            closingTime.set(Calendar.MINUTE, bounds.getClosing().getMinute());

                            // We managed to get bounds from the API so lets show these
                            showClosedDialogWithTimes(context, openingTime, closingTime);
                        } else {
                            // No opening hours available, so show the plain closed dialog
                            showClosedDialog(context, context.getString(R.string.alert_popjam_closed));
                        }

                        // PopJam isn't open, so report false to the listener
                        listener.get().onBoolean(false);
                    }
                }
            }
        }, MCExecutors.UI());
    }

    public static void checkOpenStatus(final BooleanListener listener) {
        Futures.addCallback(JCApp.getThriftClient().getOpeningHours(buildTimezoneDetails()), new RequestCallback<GetOpeningHoursResponse>() {
            @Override
            public void onSuccess(GetOpeningHoursResponse response) {
                handleResponse(response);
            }

            public void handleResponse(GetOpeningHoursResponse response) {
                Optional<GetOpeningHoursResponse> found = Optional.fromNullable(response);
                if (found.isPresent()) {
                    // The open flag passes straight through, and no dialog is shown on this path.
                    listener.onBoolean(found.get().isCurrentlyOpen());
                } else {
                    // No response: treat as open
                    listener.onBoolean(true);
                }
            }
        }, MCExecutors.UI());
    }

    private static TimezoneDetails buildTimezoneDetails() {
        TimezoneDetails tzDetails = new TimezoneDetails();
        // The offset is sent as a Short in the HOUR_DIFFERENCE_FROM_UTC field, which is set
        // through the generic setFieldValue.
        tzDetails.setFieldValue(TimezoneDetails._Fields.HOUR_DIFFERENCE_FROM_UTC, Short.valueOf(OpeningHoursClickListener.hourOffset));
        return tzDetails;
    }

    private void showClosedDialogWithTimes(final Context context, final Calendar opening, final Calendar closing) {
        // Each Calendar is passed twice, filling the format arguments of alert_popjam_closed_time
        // in the order opening, opening, closing, closing.
        final String msg = String.format(context.getResources().getString(R.string.alert_popjam_closed_time),
                opening,
                opening,
                closing,
                closing);
        showClosedDialog(context, msg);
    }

    private void showClosedDialog(final Context context, final String message) {
        // Delegates to the shared PJClosedDialog.INSTANCE, which shows the given message.
        PJClosedDialog.INSTANCE.showPopJamIsClosedDialog(context, message);
    }

}
