/*
 * Callback interface told when a holder's stored user events change.
 */
package com.jalromex.popjam.server.app_events;

public interface AppEventListener {

    void onEventsChanged();

}
