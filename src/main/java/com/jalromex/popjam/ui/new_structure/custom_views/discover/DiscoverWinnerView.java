/*
 * Shows the previous daily challenge winner. It requests the daily challenge, reads the previous
 * winner, then fetches that winner's hall of fame post before binding the post image, avatar, name
 * and follow button. The post image opens the daily challenge comments and the avatar opens the
 * winner's profile, each through a small listener that calls back into this view. A failed
 * challenge request, or a response without a previous winner, hides only the name and avatar. All
 * callbacks are delivered through MCExecutors.UI().
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.jellychat.Winner;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.dailychallenge.DailyChallengeRequest;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonSmall;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.DailyChallengePostInnerCellSquare;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public class DiscoverWinnerView extends RelativeLayout {

    private DailyChallengePostInnerCellSquare challengeImage;
    private RoundedImageView winnerAvatar;
    private JCTextView winnerName;
    private MCFollowButtonSmall followButton;

    public DiscoverWinnerView(Context context) {
        super(context);
        initViews();
    }

    public DiscoverWinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Every construction starts the winner fetch through refresh(), after the child references are
     * assigned.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.winner_view, this, true);
        challengeImage = (DailyChallengePostInnerCellSquare) findViewById(R.id.mYesterdaysDailyChallengeImage);
        winnerAvatar = (RoundedImageView) findViewById(R.id.mYesterdaysWinnerUserImage);
        winnerName = (JCTextView) findViewById(R.id.mYesterdaysWinnerName);
        followButton = (MCFollowButtonSmall) findViewById(R.id.mYesterdaysWinnerFollowButton);
        refresh();
    }

    /**
     * Re-fetches the winner. Each call issues new requests and binds the views again when they
     * succeed.
     */
    public void refresh() {
        fetchWinner();
    }

    private void fetchWinner() {
        Futures.addCallback(new DailyChallengeRequest().fetch(),
                new FutureCallback<GetDailyChallengeResponse>() {
                    @Override
                    public void onSuccess(GetDailyChallengeResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideWinner();
                    }

                    public void handleResponse(GetDailyChallengeResponse response) {
                        Preconditions.checkNotNull(response, "GetDailyChallengeResponse cannot be null!");
                        if (response.isSetPreviousWinner()) {
                            final Winner winner = response.getPreviousWinner();
                            // A winner without a hall of fame post id binds nothing and hides
                            // nothing, so the views stay as they were.
                            if (winner.isSetHallOfFameFeedItemId()) {
                                final FeedItemId feedItemId = winner.getHallOfFameFeedItemId();

                                // The winner is captured here so it can be bound together with the
                                // post once the second request succeeds.
                                Futures.addCallback(
                                        new FeedPostRequest(feedItemId).fetch(),
                                        new RequestCallback<FeedPost>() {
                                            @Override
                                            public void onSuccess(FeedPost post) {
                                                handlePost(post);
                                            }

                                            public void handlePost(FeedPost post) {
                                                bindWinner(post, winner);
                                            }
                                        },
                                        MCExecutors.UI());
                            }
                        } else {
                            hideWinner();
                        }
                    }

                },
                MCExecutors.UI());
    }

    private void bindWinner(FeedPost post, Winner winner) {
        challengeImage.bindPost(post);
        challengeImage.setOnClickListener(DiscoverWinnerPostClickListener.create(this, post));

        // Wraps the winner's user data in a JCUser, so one object feeds the avatar, name, profile
        // click and follow button.
        final JCUser user = new JCUser(winner.getUser());

        // The post image is bound even without a context, and only the user parts depend on it.
        if (getContext() != null) {
            user.loadAvatarImage(getContext(), winnerAvatar);
            winnerAvatar.setOnClickListener(DiscoverWinnerUserClickListener.create(this, user));
            winnerName.setText(user.getName());
            bindFollowButton(user);
        }
    }


    /**
     * Opens the post through the daily challenge variant of the comments screen, unlike the plain
     * open used by the current challenge view.
     */
    void onWinnerPostClicked(FeedPost post, View view) {
        FeedItemCommentsActivity.openDailyChallenge(getContext(), post);
    }

    void onUserClicked(JCUser user, View view) {
        FriendProfileActivity.openProfile(getContext(), user);
    }


    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise. The
     * follow button is bound only while UiUtils reports that activity as available.
     */
    private void bindFollowButton(final JCUser user) {
        if (!UiUtils.isActivityUnavailable((Activity) getContext())) {
            followButton.bindUser(user, UserFollowedUnfollowedTaxonomy.DISCOVER);
        }
    }

    /**
     * Only the winner's name and avatar are hidden, while the challenge image and follow button
     * keep their visibility.
     */
    private void hideWinner() {
        winnerName.setVisibility(View.GONE);
        winnerAvatar.setVisibility(View.GONE);
    }

}
