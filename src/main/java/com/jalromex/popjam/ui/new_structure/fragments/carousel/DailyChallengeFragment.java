/*
 * Shows one carousel page for a daily challenge: the challenge description as text, its feed post
 * in a square cell, and a blurred copy of the post image as the page background. newInstance
 * stores the CarouselDTO in the arguments under "carousel_dto". onCreateView reads the DTO back
 * and sizes the header text, image cell and text margins from dimension resources. onViewCreated
 * then binds the data. Tapping anywhere on the page opens the comments screen for the challenge
 * post. The DTO must be in the arguments, because binding dereferences it without a null check.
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
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.JCAutoFitTextView;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.DailyChallengePostInnerCellSquare;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

public class DailyChallengeFragment extends BaseTransitionFragment {

    private CarouselDTO carouselDto;
    private JCTextView challengeText;
    private RelativeLayout root;
    private DailyChallengePostInnerCellSquare challengeImage;

    private JCAutoFitTextView headerText;

    /**
     * Keeping the DTO in the arguments, rather than in a constructor parameter, lets the fragment
     * rebuild it when the system recreates the fragment through the empty constructor.
     */
    public static DailyChallengeFragment newInstance(CarouselDTO carouselDTO) {
        DailyChallengeFragment fragment = new DailyChallengeFragment();
        Bundle args = new Bundle();
        args.putSerializable("carousel_dto", carouselDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public DailyChallengeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.daily_challenge_fragment, container, false);
        root = (RelativeLayout) rootView;

        challengeImage = (DailyChallengePostInnerCellSquare) rootView.findViewById(R.id.mDailyChallengeImage);
        challengeText = (JCTextView) rootView.findViewById(R.id.mDailyChallengeText);
        headerText = (JCAutoFitTextView) rootView.findViewById(R.id.mHeader);

        Bundle args = getArguments();
        if (args != null) {
            // If there are no arguments, carouselDto stays null and bindChallenge will throw when
            // onViewCreated runs.
            carouselDto = (CarouselDTO) args.getSerializable("carousel_dto");
        }

        // getDimension returns pixels, so dividing by density turns the value back into dp for the
        // auto-fit view. For example, 24px at density 2 gives 12. The minimum is truncated to int
        // and the maximum is not, so for 25px at density 2 the minimum is 12 and the maximum is
        // 12.5.
        headerText.setMinTextSize((int)(getResources().getDimension(R.dimen.daily_challenge_title_font_size_apac) / getResources().getDisplayMetrics().density));
        headerText.setMaxTextSize(getResources().getDimension(R.dimen.daily_challenge_title_font_size_apac) / getResources().getDisplayMetrics().density);

        // Replaces the layout's own size for the image cell with the APAC dimensions, truncated
        // from float pixels to int.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) challengeImage.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.daily_challenge_image_height_apac);
        layoutParams.width = (int) getResources().getDimension(R.dimen.daily_challenge_image_width_apac);
        challengeImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutTextParams = (RelativeLayout.LayoutParams) challengeText.getLayoutParams();
        // Sets a 10dp margin on the left and right and no vertical margin, so the description text
        // keeps clear of the page edges.
        layoutTextParams.setMargins((int)getResources().getDimension(R.dimen.tenDp), 0, (int)getResources().getDimension(R.dimen.tenDp), 0);
        challengeText.setLayoutParams(layoutTextParams);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding waits until onCreateView has assigned every view field that bindChallenge uses.
        bindChallenge();
    }

    private void bindChallenge() {

        // getDailyChallenge() is dereferenced with no check, so a carousel item without a daily
        // challenge throws here.
        challengeText.setText(carouselDto.getDailyChallenge().getDescription());
        // bindPost already calls bindImageBackground for the same post, so with the next line the
        // click listener is set twice and two image loads are started.
        bindPost(carouselDto.getDailyChallenge().getFeedItem());
        bindImageBackground(carouselDto.getDailyChallenge().getFeedItem());
    }

    private void bindPost(FeedPost post) {
        challengeImage.bindPost(post);
        bindImageBackground(post);
    }

    private void bindImageBackground(FeedPost post) {
        // Measuring with UNSPECIFIED gives the root's wanted size before any layout pass. The
        // measured width and height then set the target size of the Glide request below.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        root.setOnClickListener(view -> openComments(post, view));

        String src = post.getImageUrl();

        // With a null or empty URL nothing is loaded, and the root keeps whatever background the
        // layout gives it.
        if (!StringUtils.isNullOrEmpty(src)) {
            try {
                // Loads the post image and uses a blurred copy as the background
                Glide.with(root.getContext()).load(src).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(root.getMeasuredWidth(), root.getMeasuredHeight()) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The load can finish after the fragment has been detached. The isAdded
                        // check runs before getResources(), which throws on a detached fragment,
                        // and before the background is set.
                        Bitmap processed = DrawableUtils.blur(root.getContext(), resource, 10);
                        if (isAdded()) {
                            BitmapDrawable background = new BitmapDrawable(getResources(), processed);
                            UiUtils.setBackground(root, background);
                        }
                    }
                });

            } catch (IllegalArgumentException | IllegalStateException e) {
                // The background is left unset if the image request fails
            }
        }
    }

    /**
     * Starts the comments screen from the hosting activity, for the post captured when the
     * listener was set.
     */
    void openComments(FeedPost feedItem, View view) {
        FeedItemCommentsActivity.open(getActivity(), feedItem);
    }
}
