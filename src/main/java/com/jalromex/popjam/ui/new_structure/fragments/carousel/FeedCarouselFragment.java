/*
 * Shows a carousel page made of a banner image for a feed post; tapping the page opens that post's
 * comments screen in its poster mode. newInstance stores the CarouselDTO in the arguments.
 * onCreateView reads it back and binds it at once, so when there are no arguments the page stays
 * blank and cannot be tapped. The page only becomes clickable and loads a banner when the DTO
 * carries a feed item.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.new_structure.model.dto.CarouselDTO;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;
import com.jalromex.popjam.utils.MCImageLoader;
import com.superawesome.popjamapac.R;

public class FeedCarouselFragment extends BaseTransitionFragment {

    private CarouselDTO carouselDto;
    private RelativeLayout root;
    private ImageView bannerImage;

    public static FeedCarouselFragment newInstance(CarouselDTO carouselDTO) {
        FeedCarouselFragment fragment = new FeedCarouselFragment();
        Bundle args = new Bundle();
        args.putSerializable("carousel_dto", carouselDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public FeedCarouselFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.feed_carousel_fragment, container, false);
        root = (RelativeLayout) rootView;

        bannerImage = (ImageView) rootView.findViewById(R.id.imgBanner);

        Bundle args = getArguments();
        if (args != null) {
            carouselDto = (CarouselDTO) args.getSerializable("carousel_dto");
            // Binding can run inside onCreateView because root and bannerImage are assigned above
            // it.
            bindBanner();
        }

        return rootView;
    }

    private void bindBanner() {

        // Without a feed item, no click listener is set and no banner is loaded.
        if (carouselDto.getFeedItem() != null) {

            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            root.setOnClickListener(view -> openFeedItem(view));

            String bannerSrc = carouselDto.getBannerSrc();
            // A null or empty banner source leaves the ImageView showing whatever the layout gives
            // it. Any other source is loaded at the L thumbnail size.
            if (!StringUtils.isNullOrEmpty(bannerSrc)) {
                try {
                    MCImageLoader.loadImage(bannerSrc, bannerImage, MCImageLoader.Thumbnail.L);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // The banner is left empty if the image request fails
                }
            }
        }
    }

    private void openFeedItem(View view) {
        // The feed item is read from the DTO at the moment of the tap, and the context comes from
        // the tapped view.
        FeedItemCommentsActivity.openForPoster(view.getContext(), carouselDto.getFeedItem());
    }
}
