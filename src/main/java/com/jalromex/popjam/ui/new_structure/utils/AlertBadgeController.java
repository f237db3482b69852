/*
 * Mirrors the unseen-notification count onto the alerts tab of the main tab bar and onto the
 * launcher badge through BadgeHelper. The constructor registers with the app's events data holder
 * and pushes the current count at once. Each later change goes through onEventsChanged, which
 * posts the tab update to the UI thread. Opening the alerts tab zeroes the tab count and keeps it
 * suppressed until onResume(), and release() must be called to stop receiving events.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.app_events.AppEventListener;
import com.jalromex.popjam.server.app_events.JCServerEventsDataHolder;
import com.jalromex.popjam.ui.new_structure.custom_views.tabbar.MainTabBar;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.utils.BadgeHelper;
import com.jalromex.utils.ViewUtils;

public final class AlertBadgeController implements AppEventListener {

    private final MainTabBar         tabBar;
    private final JCServerEventsDataHolder eventsHolder;

    /**
     * Gates only the tab-bar count; showUnseenCount still sets the launcher badge while this is
     * false.
     */
    private boolean badgeEnabled = true;

    public AlertBadgeController(MainTabBar tabBar) {
        this.tabBar  = tabBar;

        eventsHolder = JCApp.getAppEvents(tabBar.getContext()).getDataHolder();
        eventsHolder.addUserAlertListener(this);
        onEventsChanged();
    }

    public void onAlertsTabOpened() {
        // Keeps the alerts badge hidden until onResume() is called.
        badgeEnabled = false;
        tabBar.setTabNotification(MainTab.ALERTS, 0);
        BadgeHelper.clearBadge(tabBar.getContext());
    }

    public void onResume() {
        badgeEnabled = true;
        onEventsChanged();
    }

    public void release() {
        eventsHolder.removeUserAlertListener(this);
    }

    @Override
    public void onEventsChanged() {
        showUnseenCount(eventsHolder.getUnseenNotificationsCount());
    }

    private void showUnseenCount(int count) {
        ViewUtils.runOnUiThread(BadgeUpdateTask.create(this, count));
        BadgeHelper.setBadgeCount(tabBar.getContext(), count);
    }

    void updateAlertsTab(int count) {
        if (badgeEnabled) {
            tabBar.setTabNotification(MainTab.ALERTS, count);
        }
    }
}
