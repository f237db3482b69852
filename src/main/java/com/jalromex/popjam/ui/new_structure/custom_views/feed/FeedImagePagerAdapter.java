/*
 * PagerAdapter that shows one square image page for each FeedItem of a post. Each page gets its
 * own click listener that calls back into onImageClick with that page's image. The hosting context
 * decides what a tap does, and setPrimaryItem keeps track of the page currently shown.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.base.Optional;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.utils.MCImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FeedImagePagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The empty list is replaced by the constructor argument, so the pager uses the caller's list
     * directly. A null list would fail in getCount.
     */
    private List<FeedItem> items = new ArrayList<>();
    private FeedPost post;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private ImageView currentView;

    public FeedImagePagerAdapter(Context context, List<FeedItem> items, FeedPost post) {
        this.context = context;
        this.items = items;
        this.post = post;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SquareImageView imageView = new SquareImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each item must have contents and an image location, because every link in this chain is
        // dereferenced without a check.
        String imagePath = items.get(position).getContents().getImageLocation().getLocation();
        MCImageLoader.loadImageInto(context, imagePath, imageView);
        // Inserted at index 0 of the container; isViewFromObject relies on the returned object
        // being this same view.
        container.addView(imageView, 0);
        imageView.setOnClickListener(FeedImagePagerClickListener.create(this, imageView));
        return imageView;
    }

    final void onImageClick(SquareImageView imageView, View view) {
        // In MainTabActivity a tap opens the comments screen. In FeedItemCommentsActivity it
        // launches CreateActivity with the loaded bitmap. In any other context the tap does
        // nothing.
        if (context instanceof MainTabActivity) {
            FeedItemCommentsActivity.open(context, post);
        } else if (context instanceof FeedItemCommentsActivity) {
            // Requires the current drawable to be a Glide bitmap drawable; any other drawable type
            // throws ClassCastException. With no drawable, nothing is launched.
            if (imageView.getDrawable() != null && ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable)imageView.getDrawable().getCurrent()).getBitmap()!=null) {
                CreateActivity.launchWithBitmap((Activity)context,
                        ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable)imageView.getDrawable().getCurrent()).getBitmap(),
                        400, Optional.of(post.containsPhotoInImage()),
                        false);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        // Clears the image before removal.
        view.setImageResource(0);
        container.removeView(view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (ImageView) object;
    }

    public ImageView getCurrentView() {
        return currentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, because each page object is its own ImageView.
        return view==object;
    }
}
