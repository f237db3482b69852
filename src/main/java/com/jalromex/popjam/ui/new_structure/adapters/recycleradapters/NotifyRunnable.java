/*
 * Calls notifyDataSetChanged on a FilterPackAdapter when run; FilterPackAdapter hands one to
 * ViewUtils.runOnUiThread to redraw after clicks and download callbacks.
 */
package com.jalromex.popjam.ui.new_structure.adapters.recycleradapters;

final class NotifyRunnable implements Runnable {
    
    private final FilterPackAdapter adapter;

    private NotifyRunnable(FilterPackAdapter adapter) {
        this.adapter = adapter;
    }

    public static Runnable create(FilterPackAdapter adapter) {
        return new NotifyRunnable(adapter);
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();        
    }
}
