/*
 * Popup-menu item listener that fixes a feed post and an enabled flag at creation. It forwards
 * each selected item, with both values, to the header's onMoreOptionsItemSelected.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.MenuItem;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.ui.AnchoredPopupMenu;

final class FeedHeaderMenuItemListener implements AnchoredPopupMenu.OnMenuItemClickListener {
    private final FeedHeaderView headerView;
    private final FeedPost post;
    private final boolean enabled;

    private FeedHeaderMenuItemListener(FeedHeaderView headerView, FeedPost post, boolean enabled) {
        this.headerView = headerView;
        this.post = post;
        this.enabled = enabled;
    }

    /**
     * The enabled flag is captured once, so a change in state after the menu is built is not seen
     * by this listener.
     */
    public static AnchoredPopupMenu.OnMenuItemClickListener create(FeedHeaderView headerView, FeedPost post,
                                                                   boolean enabled) {
        return new FeedHeaderMenuItemListener(headerView, post, enabled);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The header's boolean result is returned to the menu unchanged, so whether the click
        // counts as handled is decided entirely by onMoreOptionsItemSelected.
        return headerView.onMoreOptionsItemSelected(post, enabled, item);
    }
}
