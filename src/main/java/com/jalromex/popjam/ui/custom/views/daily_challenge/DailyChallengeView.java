/*
 * Shows the daily challenge card. On construction and on each show() it requests the challenge,
 * writes its description, then fetches the linked feed post and that post's user, with every
 * callback running on the UI executor. Binding a post wires the enter button and the image to open
 * the post's comments through the package's listener classes, which call back into this view. The
 * close button hides the card and stores a preference not to show it on the feed.
 */
package com.jalromex.popjam.ui.custom.views.daily_challenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.DailyChallenge;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.dailychallenge.DailyChallengeRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.DailyChallengePostInnerCell;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public class DailyChallengeView extends FrameLayout {

    private final DailyChallengePostInnerCell challengeImage;
    private final JCTextView challengeText;
    private final JCUserNameAndBadgeLayout userNameAndBadgeLayout;
    private final ImageView userImage;
    private final MCButton enterButton;
    private final RelativeLayout rootView;
    /**
     * Holds the post most recently bound by setFeedPost; it stays absent until the first feed post
     * request succeeds.
     */
    private Optional<FeedPost> feedPost = Optional.absent();
    private final Eventing eventing = Eventing.INSTANCE;

    public DailyChallengeView(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.list_daily_challenge_include, this, true);
        enterButton = (MCButton)findViewById(R.id.mDailyChallengeEnterButton);
        challengeImage = (DailyChallengePostInnerCell) findViewById(R.id.mDailyChallengeImage);
        challengeText = (JCTextView)findViewById(R.id.mDailyChallengeText);
        userNameAndBadgeLayout = (JCUserNameAndBadgeLayout)findViewById(R.id.mUserNameAndBadgeLayout);
        userImage = (ImageView)findViewById(R.id.mUserImage);
        rootView = (RelativeLayout)findViewById(R.id.rootView);

        ImageView close = (ImageView) findViewById(R.id.mCloseButton);
        close.setOnClickListener(DailyChallengeCloseClickListener.create(this, context));
        loadDailyChallenge();
    }

    /**
     * Hides the card at once and stores false for the show-on-feed preference; the view argument
     * is not read.
     */
    void onCloseClicked(Context context, View view) {
        hide();
        AppPreferences.setShowDcOnFeed(context, false);
    }


    /**
     * Chains two requests: the challenge first, then, if it names a feed item, that post. Both
     * callbacks run on MCExecutors.UI(), so they may touch views directly. Nothing is cleared
     * beforehand, so a reload overwrites only the fields present in the new response.
     */
    private void loadDailyChallenge() {
        Futures.addCallback(new DailyChallengeRequest().fetch(), new FutureCallback<GetDailyChallengeResponse>() {
            @Override
            public void onSuccess(GetDailyChallengeResponse response) {
                handleResponse(response);
            }

            // A failed challenge request leaves the card showing whatever it held before.
            @Override
            public void onFailure(Throwable t) {
                // NO OP
            }

            public void handleResponse(GetDailyChallengeResponse response) {
                // A null response throws a NullPointerException with this message inside the
                // future callback.
                Preconditions.checkNotNull(response, "GetDailyChallengeResponse cannot be null!");
                // Unset fields are skipped one by one. A challenge without a description keeps the
                // old text, and one without a feed item id loads no post.
                if (response.isSetDailyChallenge()) {
                    DailyChallenge dailyChallenge = response.getDailyChallenge();
                    if(dailyChallenge.isSetDesc()) {
                        challengeText.setText(dailyChallenge.getDesc());
                    }
                    if (dailyChallenge.isSetFeedItemId()) {
                        Futures.addCallback(new FeedPostRequest(dailyChallenge.getFeedItemId()).fetch(), new RequestCallback<FeedPost>() {
                            @Override
                            public void onSuccess(FeedPost feedPost) {
                                onFeedPostLoaded(feedPost);
                            }

                            public void onFeedPostLoaded(FeedPost feedPost) {
                                setFeedPost(feedPost);
                            }
                        }, MCExecutors.UI());
                    }
                }
            }
        }, MCExecutors.UI());
    }

    /**
     * Both the inner root layout and this view become GONE; show() sets both back to VISIBLE.
     */
    public void hide() {
        rootView.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Binds the post to the image cell, remembers it, and replaces both click listeners with ones
     * tied to this post. It then fetches the posting user to fill in the name, badge and avatar.
     */
    private void setFeedPost(final FeedPost post) {
        challengeImage.bindPost(post);
        this.feedPost = Optional.of(post);

        enterButton.setOnClickListener(DailyChallengeEnterClickListener.create(this, post));
        challengeImage.setOnClickListener(DailyChallengeImageClickListener.create(this, post));

        // The user lookup starts after the listeners are set, so the card is clickable before the
        // name and avatar arrive.
        Futures.addCallback(JCUserCache.fetchUser(post.getPostingUserId()), new RequestCallback<JCUser>() {
            @Override
            public void onSuccess(JCUser user) {
                onUserLoaded(user);
            }

            public void onUserLoaded(JCUser user) {
                userNameAndBadgeLayout.setUser(user);
                user.loadAvatarImage(getContext(), userImage);
            }
        }, MCExecutors.UI());


    }

    final void onEnterClicked(FeedPost post, View view) {
        openComments(post);
    }

    void onImageClicked(FeedPost post, View view) {
        openComments(post);
    }


    /**
     * Clicks while the login state is SHOW_TUTORIAL do nothing; in any other state the comments
     * screen opens for the daily challenge post.
     */
    private void openComments(FeedPost post) {
        if (JCApp.getLoginState(getContext()).getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
            FeedItemCommentsActivity.openDailyChallenge(getContext(), post);
        }
    }

    /**
     * Reloads before becoming visible, so a card hidden earlier keeps its old contents until the
     * new requests complete.
     */
    public void show() {
        loadDailyChallenge();
        rootView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }



    final Eventing getEventing() {
        return eventing;
    }
}
