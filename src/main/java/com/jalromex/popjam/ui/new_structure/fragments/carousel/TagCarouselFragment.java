/*
 * Shows a carousel page for a tag: the tag name, a description and an optional banner image.
 * Tapping the page opens the tag results screen for that tag. newInstance stores the CarouselDTO
 * in the arguments, and onCreateView reads it back and binds it. Unlike the other carousel pages,
 * binding here runs even when there are no arguments, so a DTO must always be supplied or bindTag
 * throws on null.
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
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;
import com.jalromex.popjam.utils.MCImageLoader;
import com.superawesome.popjamapac.R;

public class TagCarouselFragment extends BaseTransitionFragment {

    private CarouselDTO carouselDto;
    private RelativeLayout root;
    private ImageView bannerImage;

    private JCTextView tagText;
    private JCTextView tagDescription;

    public static TagCarouselFragment newInstance(CarouselDTO carouselDTO) {
        TagCarouselFragment fragment = new TagCarouselFragment();
        Bundle args = new Bundle();
        args.putSerializable("carousel_dto", carouselDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public TagCarouselFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tag_carousel_fragment, container, false);
        root = (RelativeLayout) rootView;

        bannerImage = (ImageView) rootView.findViewById(R.id.imgBanner);
        tagText = (JCTextView) rootView.findViewById(R.id.mTagText);
        tagDescription = (JCTextView) rootView.findViewById(R.id.mTagDescription);

        Bundle args = getArguments();
        if (args != null) {
            carouselDto = (CarouselDTO) args.getSerializable("carousel_dto");
        }

        // This call sits outside the arguments check, so it runs with a null carouselDto when the
        // fragment has no arguments.
        bindTag();

        return rootView;
    }

    private void bindTag() {

        // The texts are set before the banner load, so they still show if the image request fails.
        tagText.setText(carouselDto.getTag());
        tagDescription.setText(carouselDto.getDescription());

        // Measures the root for its wanted size before any layout pass.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        root.setOnClickListener(view -> openTag(view));

        String bannerSrc = carouselDto.getBannerSrc();
        // A null or empty banner source skips loading. Any other source is loaded at the L
        // thumbnail size.
        if (!StringUtils.isNullOrEmpty(bannerSrc)) {
            try {
                MCImageLoader.loadImage(bannerSrc, bannerImage, MCImageLoader.Thumbnail.L);
            } catch (IllegalArgumentException | IllegalStateException e) {
                // The banner is left empty if the image request fails
            }
        }
    }

    private void openTag(View view) {
        // The tag is read from the DTO when the page is tapped and passed to the results screen.
        TagResultsActivity.launch(view.getContext(), carouselDto.getTag());
    }
}
