/*
 * Shows a user-channel carousel card. newInstance stores a CarouselDTO in the arguments,
 * onCreateView inflates the layout and reads that DTO back, and onViewCreated binds the DTO's
 * user. Binding attaches the follow button, puts a ProfileOpenListener on the whole card and, when
 * a banner URL is present, loads it with Glide as a bitmap sized to the layout's measured size,
 * then sets it as the card background. onViewCreated relies on onCreateView having already set the
 * layout, the button and the DTO.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalromex.popjam.new_structure.model.dto.CarouselDTO;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonSmall;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

/**
 * The fragment contains a view representing a Carousel type User Channels.
 */

public class UserChannelsFragment extends BaseTransitionFragment {

    /**
     * The key "carousel_dto" must match the one read back in onCreateView, and the DTO travels as
     * a Serializable inside the fragment's arguments bundle.
     */
    public static UserChannelsFragment newInstance(final CarouselDTO carouselDTO) {
        UserChannelsFragment fragment = new UserChannelsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("carousel_dto", carouselDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RelativeLayout layout;
    private MCFollowButtonSmall followButton;
    private CarouselDTO carouselDto;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.user_channels_fragment, container, false);
        layout = (RelativeLayout) view;
        followButton = (MCFollowButtonSmall) view.findViewById(R.id.mFollowButton);
        Bundle bundle = getArguments();
        // carouselDto is set only when arguments exist, and loadUser dereferences it without a
        // check, so newInstance is the expected way to build this fragment.
        if (bundle != null) {
            carouselDto = (CarouselDTO) bundle.getSerializable("carousel_dto");
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadUser();
    }

    private void loadUser() {
        bindUser(carouselDto.getUser());
    }

    private void bindUser(final JCUser user) {
        // Measuring with UNSPECIFIED lets the layout report its own wanted size before any real
        // layout pass, and those measured width and height size the Glide target below, so the
        // bitmap is delivered at card size.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        followButton.bindUser(user, UserFollowedUnfollowedTaxonomy.DISCOVER);
        layout.setOnClickListener(ProfileOpenListener.create(this, user));

        String bannerSrc = carouselDto.getBannerSrc();

        // The banner is optional: a null or empty source skips the load and leaves the layout's
        // own background in place.
        if (StringUtils.isNullOrEmpty(bannerSrc) == false) {
            try {
                // Glide.with(this) ties the request to this fragment, and the callback wraps the
                // bitmap in a drawable built from the layout's resources before setting it as the
                // background.
                Glide.with(this).load(bannerSrc).asBitmap()
                        .into(new SimpleTarget<Bitmap>(layout.getMeasuredWidth(), layout.getMeasuredHeight()) {
                            @Override
                            public void onResourceReady(
                                    final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
                                BitmapDrawable d = new BitmapDrawable(layout.getContext().getResources(), resource);
                                UiUtils.setBackground(layout, d);
                            }
                        });
            } catch (IllegalArgumentException | IllegalStateException e) {
                // the banner background is optional, so a failed load is ignored
            }
        }
    }

    /**
     * Reached through ProfileOpenListener; the view argument is not used.
     */
    final void openProfile(final JCUser user, final View view) {
        FriendProfileActivity.openProfile(getActivity(), user);
    }

}
