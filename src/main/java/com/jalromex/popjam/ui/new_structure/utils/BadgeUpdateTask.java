/*
 * Runnable that carries one unseen count, fixed when it is created, and hands it to
 * AlertBadgeController.updateAlertsTab when run, so the tab update can be posted to the UI thread.
 */
package com.jalromex.popjam.ui.new_structure.utils;

final class BadgeUpdateTask implements Runnable {
    private final AlertBadgeController owner;
    private final int count;

    private BadgeUpdateTask(AlertBadgeController owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    public static Runnable create(AlertBadgeController owner, int count) {
        return new BadgeUpdateTask(owner, count);
    }

    @Override
    public void run() {
        owner.updateAlertsTab(count);
    }
}
