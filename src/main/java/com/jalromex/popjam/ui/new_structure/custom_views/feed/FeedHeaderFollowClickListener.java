/*
 * The fields hold the references passed to create, not copies. A tap therefore sees the controller
 * and map as they are at the moment of the tap, not as they were at creation.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;

import java.util.Map;

/**
 * Sends a follow-button tap to onFollowButtonClicked. It passes the relationship controller and
 * the raw, untyped Map, both held unchanged since creation.
 */
final class FeedHeaderFollowClickListener implements View.OnClickListener {
    private final FeedHeaderView headerView;
    private final UserRelationshipController model;
    private final Map map;

    private FeedHeaderFollowClickListener(FeedHeaderView headerView, UserRelationshipController model,
                                       Map map) {
        this.headerView = headerView;
        this.model = model;
        this.map = map;
    }

    public static View.OnClickListener create(FeedHeaderView headerView,
                                              UserRelationshipController model, Map map) {
        // Each call builds a new listener, so every follow button bound this way carries its own
        // controller and map.
        return new FeedHeaderFollowClickListener(headerView, model, map);
    }

    @Override
    public void onClick(View v) {
        headerView.onFollowButtonClicked(model, map, v);
    }
}
