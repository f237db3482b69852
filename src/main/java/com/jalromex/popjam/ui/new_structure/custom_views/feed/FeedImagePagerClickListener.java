/*
 * Click listener that pairs a pager adapter with one page's image. A tap calls the adapter's
 * onImageClick with that image and the tapped view.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.view.View;

final class FeedImagePagerClickListener implements View.OnClickListener {
    private final FeedImagePagerAdapter adapter;
    private final SquareImageView view;

    private FeedImagePagerClickListener(FeedImagePagerAdapter adapter, SquareImageView view) {
        this.adapter = adapter;
        this.view = view;
    }

    /**
     * One listener is made for each page in instantiateItem, so each one keeps the image of its
     * own page.
     */
    public static View.OnClickListener create(FeedImagePagerAdapter adapter, SquareImageView view) {
        return new FeedImagePagerClickListener(adapter, view);
    }

    @Override
    public void onClick(View v) {
        adapter.onImageClick(view, v);
    }
}
