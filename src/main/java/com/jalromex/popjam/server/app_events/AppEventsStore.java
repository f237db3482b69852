/*
 * Keeps the persisted event holder up to date by asking the server for app events after the
 * holder's last event id. A successful non-empty fetch merges the batch into the holder, saves it,
 * notifies store listeners and refreshes any cached users who sent friend requests. A one-shot
 * listener then updates notification state: in the background UNSEEN events become PUSH_NOTIFIED,
 * and in the foreground the app's system notifications are cleared. When a fetch fails for lack of
 * internet, refreshing stops and a connectivity receiver restarts it once the network is back.
 */
package com.jalromex.popjam.server.app_events;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.AppEvent;
import com.jalromex.jellychat.FriendsChangedEvent;
import com.jalromex.jellychat.GetAppEventsResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.PersistentStore;
import com.jalromex.popjam.server.UpdateCallback;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.utils.internet.InternetUtils;
import com.jalromex.utils.internet.JCNoInternetException;

import java.io.Serializable;
import java.util.List;

public final class AppEventsStore extends PersistentStore {

    private final Context context;
    /**
     * Registered after a no-internet failure; onInternetAvailable unregisters it when the network
     * returns.
     */
    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * One-shot listener: it handles the first update after it is added and then removes itself, so
     * it is re-added for each non-empty batch.
     */
    private final UpdateCallback<JCServerEventsDataHolder> dataLoadedListener =
            new UpdateCallback<JCServerEventsDataHolder>() {
                @Override
                public void onUpdate(JCServerEventsDataHolder data, boolean refreshing) {
                    updateNotifications(data);
                    removeListener(this);
                }
            };

    @Override
    protected Serializable createDefault() {
        return newDataHolder();
    }

    public AppEventsStore(Context context) {
        super(context, "SERVER_EVENTS_DATABASE");
        this.context = context;
    }

    protected JCServerEventsDataHolder newDataHolder() {
        return new JCServerEventsDataHolder();
    }

    @Override
    public void fetch(RequestService service) {
        // The fetch is skipped when the store has no value. The holder's last event id tells the
        // server where to resume; it is null in a new holder or after an empty batch.
        if (getValue() != null) {
            ListenableFuture<GetAppEventsResponse> eventsFuture = service.getAppEvents(
                    ((JCServerEventsDataHolder) getValue()).getLastEventID());

            // directExecutor runs the callback on whichever thread completes the future, so the
            // holder update, save and notification happen on that thread.
            Futures.addCallback(eventsFuture, new RequestCallback<GetAppEventsResponse>() {
                @Override
                public void onSuccess(GetAppEventsResponse serverResponse) {
                    boolean shakeFastForwardOccurred = serverResponse.isTooManyEvents();
                    List<AppEvent> appEvents = serverResponse.getAppEvents();

                    // Parse events
                    if (appEvents != null && appEvents.size() > 0) {
                        // Must be registered before notifyUpdated so that this batch reaches
                        // updateNotifications.
                        addListener(dataLoadedListener);
                        ((JCServerEventsDataHolder) getValue()).updateAppEvents(appEvents);
                        save();
                        // The listener registered above receives this update and then detaches
                        // itself.
                        notifyUpdated(true);

                        // friend changes are skipped when there were too many events
                        for (AppEvent appEvent : appEvents) {
                            //check if friends have been changed
                            if (appEvent.getEventUpdates().getFriendsChangedEvent() != null
                                    && !shakeFastForwardOccurred) {
                                // Runs only after the holder has been updated, refreshing the
                                // cached user who sent the friend request.
                                handleFriendChange(appEvent);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // Only a no-internet failure sets up the automatic restart; other failures get
                    // just the base callback handling.
                    if (t instanceof JCNoInternetException) {
                        onNoInternet();
                        AppEventsStore.this.context
                                .registerReceiver(connectivityReceiver,
                                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                }
            }, MoreExecutors.directExecutor());
        }
    }

    /**
     * In the background, each UNSEEN event becomes PUSH_NOTIFIED and the holder is saved; both
     * states still count in getUnseenNotificationsCount. In the foreground, all of the app's
     * system notifications are cancelled instead and no event state changes.
     */
    private void updateNotifications(JCServerEventsDataHolder data){
        List<PJBaseEvent> events = data.getUserAppEvents();
        if (context != null) {
            if (!UiUtils.isAppInForeground(context)) { // in the background
                for (PJBaseEvent event : events) {
                    if (event.getState() == PJBaseEvent.State.UNSEEN) {
                        event.setState(PJBaseEvent.State.PUSH_NOTIFIED);
                    }
                }
                save();
            } else {
                final NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancelAll();
            }
        }
    }

    /**
     * No refresh is tried while offline; the connectivity receiver brings it back.
     */
    private void onNoInternet() {
        stopRefresh();
    }

    /**
     * Unregisters first so that later connectivity broadcasts do not start the refresh again.
     */
    private void onInternetAvailable() {
        context.unregisterReceiver(connectivityReceiver);
        startRefresh();
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the network is still down are ignored, and the receiver
            // stays registered.
            if (InternetUtils.isNetworkAvailable(context)) {
                onInternetAvailable();
            }
        }
    }

    /**
     * A cache refresh happens only when the event names a friend request sender; a null sender is
     * ignored.
     */
    private void handleFriendChange(AppEvent appEvent) {
        FriendsChangedEvent friendsChangedEvent = appEvent.getEventUpdates().getFriendsChangedEvent();
        if (friendsChangedEvent != null) {
            UserId userId = friendsChangedEvent.getFriendRequestFrom();

            if (userId != null) {
                JCUserCache.refreshUser(userId);
            }
        }
    }

    /**
     * Casts the stored value, which createDefault makes a JCServerEventsDataHolder.
     */
    public JCServerEventsDataHolder getDataHolder() {
        return (JCServerEventsDataHolder) getValue();
    }

}
