/*
 * Shows the previous day's challenge winner: the winning post image, the winner's avatar and name,
 * and a follow button. newInstance stores a CarouselDTO under "carousel_dto", and onCreateView
 * inflates the layout, finds the views, reads the DTO back and resizes the challenge image and
 * root padding from dimension resources. onViewCreated then builds a Winner from the DTO's
 * previous-winner data and binds it. Binding puts a PostOpenListener on the image and a
 * WinnerAvatarClickListener on the avatar, and these call back into openComments and openProfile.
 * onDestroy clears any Glide request on the avatar view.
 */
package com.jalromex.popjam.ui.new_structure.fragments.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.jellychat.Winner;
import com.jalromex.popjam.new_structure.model.dto.CarouselDTO;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonSmall;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.DailyChallengePostInnerCellSquare;
import com.superawesome.popjamapac.R;

/**
 * The fragment contains a view showing yesterday's winner.
 */

public class YesterdaysWinnerFragment extends BaseTransitionFragment {

    private DailyChallengePostInnerCellSquare challengeImage;
    private RoundedImageView winnerAvatar;
    private JCTextView winnerName;
    private MCFollowButtonSmall followButton;
    /**
     * Set only in onCreateView from the arguments and read by loadWinner, so it must be present
     * before onViewCreated runs.
     */
    private CarouselDTO carouselDto;

    public static YesterdaysWinnerFragment newInstance(final CarouselDTO carouselDTO) {
        YesterdaysWinnerFragment fragment = new YesterdaysWinnerFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("carousel_dto", carouselDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.yesterdays_winner_fragment, container, false);
        challengeImage = (DailyChallengePostInnerCellSquare) view.findViewById(R.id.mYesterdaysDailyChallengeImage);
        winnerAvatar = (RoundedImageView) view.findViewById(R.id.mYesterdaysWinnerUserImage);
        winnerName = (JCTextView) view.findViewById(R.id.mYesterdaysWinnerName);
        followButton = (MCFollowButtonSmall) view.findViewById(R.id.mYesterdaysWinnerFollowButton);

        Bundle bundle = getArguments();
        if (bundle != null) {
            carouselDto = (CarouselDTO) bundle.getSerializable("carousel_dto");
        }
        // The cast requires the challenge image to sit directly in a RelativeLayout. The height,
        // width and ten-dp left margin set here override the values from the XML.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) challengeImage.getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.yesterdays_daily_challenge_image_height_apac);
        params.width = (int) getResources().getDimension(R.dimen.yesterdays_daily_challenge_image_width_apac);
        params.setMargins((int) getResources().getDimension(R.dimen.tenDp), 0, 0, 0);
        challengeImage.setLayoutParams(params);

        view.setPadding((int) getResources().getDimension(R.dimen.tenDp), 0, (int) getResources().getDimension(R.dimen.tenDp), 0);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadWinner();
    }

    private void loadWinner() {
        Winner winner = new Winner();
        // The user and the hall-of-fame post both come from getPreviousWinner. get() on the feed
        // item id is called without a presence check, so the DTO must carry that id.
        winner.user = carouselDto.getPreviousWinner().getUser().getUser();
        winner.hallOfFameFeedItemId = carouselDto.getPreviousWinner().getHallOfFameFeedItem().getFeedItemId().get();

        // bindPost reads only the user from this Winner; the post itself is passed separately.
        bindPost(carouselDto.getPreviousWinner().getHallOfFameFeedItem(), winner);
    }

    @Override
    public void onTransitionComplete() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any Glide request on the avatar view, so a load that finishes late does not land
        // in this fragment's destroyed view.
        Glide.clear(winnerAvatar);
    }

    private void bindPost(final FeedPost feedPost, final Winner winner) {
        challengeImage.bindPost(feedPost);
        challengeImage.setOnClickListener(PostOpenListener.create(this, feedPost));
        // One JCUser wraps the winner's user, and that same instance feeds the avatar image, the
        // avatar click listener, the name text and the follow button.
        JCUser user = new JCUser(winner.getUser());
        user.loadAvatarImage(getActivity(), winnerAvatar);
        winnerAvatar.setOnClickListener(WinnerAvatarClickListener.create(this, user));
        winnerName.setText(user.getName());
        updateFollowButton(user);
    }

    /**
     * Reached through PostOpenListener; the view argument is not used.
     */
    void openComments(final FeedPost post, final View view) {
        FeedItemCommentsActivity.open(getActivity(), post);
    }

    void openProfile(final JCUser user, final View view) {
        FriendProfileActivity.openProfile(getActivity(), user);
    }

    private void updateFollowButton(final JCUser user) {
        // Follow binding is skipped when the fragment has no activity (getActivity() returns null)
        // or the host activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            followButton.bindUser(user, UserFollowedUnfollowedTaxonomy.DISCOVER);
        }
    }

}
