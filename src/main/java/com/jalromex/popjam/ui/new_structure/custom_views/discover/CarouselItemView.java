/*
 * Builds one carousel page by inflating its item layout directly into this RelativeLayout and
 * keeping references to the banner image, loading text, small follow button and video play icon so
 * they can be filled in later.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonSmall;
import com.superawesome.popjamapac.R;

public class CarouselItemView extends RelativeLayout {

    private ImageView bannerImage;
    private JCTextView loadingText;
    private MCFollowButtonSmall followButton;
    private ImageView videoPlayImage;


    public CarouselItemView(Context context) {
        super(context);
        initViews();
    }

    public CarouselItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this view, so
     * findViewById can find them. Both constructors call this before any field is read.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_carousel_layout, this, true);
        bannerImage = (ImageView) findViewById(R.id.mCarouselImageBanner);
        loadingText = (JCTextView) findViewById(R.id.mCarouselTextLoading);
        followButton = (MCFollowButtonSmall) findViewById(R.id.mCarouselImageBannerFollowButton);
        videoPlayImage = (ImageView) findViewById(R.id.mVideoPlayImage);
    }

}
