/*
 * Builds the profile header for one user: avatar, background, bio, counts, level star and
 * progress, the follow or get-followers button, the BFF row and badges. setUser decides whether
 * the user is the signed-in one, another one or absent, wires listeners and starts the loads. Its
 * setup calls need a non-null user. Stats arrive twice, cached then from the server, and both
 * replies feed updateStats. The followers field keeps a local follower count that
 * updateFollowerCount reconciles with the server total after the follow button changes state.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBig;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.activity.LevelDetailsActivity;
import com.jalromex.popjam.ui.new_structure.activity.followers.FollowerListActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchBFFActivity;
import com.jalromex.popjam.ui.new_structure.listeners.IndexListener;
import com.jalromex.popjam.ui.profiles.JCEditProfileActivity;
import com.jalromex.popjam.ui.profiles.PaletteColours;
import com.jalromex.popjam.utils.CountFormatter;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public class ProfileHeaderView extends RelativeLayout {
    /**
     * CURRENT when the user's id equals the signed-in user's, FRIEND for any other user, NONE when
     * setUser received null.
     */
    private enum UserType {
        NONE,
        CURRENT,
        FRIEND
    };

    private ImageView              backgroundImage;
    private ImageView              avatarImage;
    private JCTextView             editAvatarButton;
    private JCTextView             bioText;
    private JCTextView             followingCount;
    private JCTextView             followersCount;
    private ImageView              starImage;
    private JCTextView             levelText;
    private ProgressBar            levelProgress;
    private MCButton               getFollowersButton;
    private JCTextView             creationCount;
    private MCFollowButtonBig      followButton;
    private TopFriendHeaderView bffView;
    private GameBadgesView         gameBadgesView;
    /**
     * Stays null until setUser runs. The count click handlers, refreshStats and updateBffView all
     * call jcUser.get(), so they need setUser first.
     */
    private Optional<JCUser>       jcUser;
    private UserType               userType;
    /**
     * Local follower count. Each stats reply with updateFollow false sets it, and
     * updateFollowerCount adjusts it after a follow button change.
     */
    private int                    followers;

    private ListenableFuture<String>      avatarFuture;
    private ListenableFuture<UserStatsResponse> statsFuture;

    /**
     * Unlike the constructor that takes a JCUser, this one leaves the user unset until setUser is
     * called.
     */
    public ProfileHeaderView(final Context context) {
        super(context, null);
        initViews();
    }

    public ProfileHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileHeaderView(final Context context, JCUser user) {
        super(context);
        initViews();
        this.setUser(user);
    }

    /**
     * Inflates home_header into this view and caches its children; every later method assumes
     * these ids exist in that layout. Both the star and the level text open level details.
     */
    private void initViews() {
        // Inflate
        LayoutInflater.from(getContext()).inflate(R.layout.home_header, this, true);

        // Fields
        backgroundImage = (ImageView) findViewById(R.id.mBackgroundImage);
        avatarImage = (ImageView) findViewById(R.id.mAvatarImage);

        editAvatarButton = (JCTextView) findViewById(R.id.mEditAvatarButton);
        bioText = (JCTextView) findViewById(R.id.mBioText);
        followingCount = (JCTextView) findViewById(R.id.mFollowingCount);
        followersCount = (JCTextView) findViewById(R.id.mFollowersCount);
        starImage = (ImageView) findViewById(R.id.mStarImage);
        levelText = (JCTextView) findViewById(R.id.mLevelText);
        levelProgress = (ProgressBar) findViewById(R.id.mLevelProgress);
        getFollowersButton = (MCButton) findViewById(R.id.mGetFollowersButton);
        creationCount = (JCTextView) findViewById(R.id.mCreationCount);
        followButton = (MCFollowButtonBig) findViewById(R.id.mFollowButton);
        bffView = (TopFriendHeaderView) findViewById(R.id.mBFFView);
        gameBadgesView = (GameBadgesView) findViewById(R.id.mGameBadgesView);

        // Listeners
        followingCount.setOnClickListener(this::onFollowingCountClick);
        followersCount.setOnClickListener(this::onFollowersCountClick);
        starImage.setOnClickListener(this::onStarClick);
        levelText.setOnClickListener(this::onLevelClick);
    }

    final void onFollowingCountClick(final View view) {
        openFollowingList();
    }

    final void onFollowersCountClick(final View view) {
        openFollowersList();
    }

    final void onStarClick(final View view) {
        openLevelDetails();
    }

    final void onLevelClick(final View view) {
        openLevelDetails();
    }

    public void setUser(JCUser user) {
        // fromNullable turns a null user into an absent one, which selects NONE.
        jcUser = Optional.fromNullable(user);

        if(jcUser.isPresent()) {
            if(jcUser.get().getUserId().equals(CurrentUser.get().getUserId()))
                userType = UserType.CURRENT;
            else
                userType = UserType.FRIEND;
        } else {
            userType = UserType.NONE;
        }

        if(userType == UserType.CURRENT) {
            // Only the own profile gets the avatar and edit-button listeners and a visible edit
            // button.
            avatarImage.setOnClickListener(this::onAvatarClick);
            editAvatarButton.setOnClickListener(this::onEditButtonClick);
            editAvatarButton.setVisibility(VISIBLE);
        }

        if( UiUtils.isTabletLayout()){
            followButton.unfollowTag();
        }

        // These calls read jcUser.get(), which throws IllegalStateException when no user is set.
        setupBff();
        gameBadgesView.setCurrentUser(jcUser.get());
        setupActions();
    }

    void onAvatarClick(final View view) {
        openEditProfile();
    }

    void onEditButtonClick(final View view) {
        openEditProfile();
    }

    public void updateBffView(final JCUser user) {
        // Needs setUser first; passes both the header's user and the given user to the BFF view.
        bffView.loadHomiesThenAdd(jcUser.get(), user);
    }

    /**
     * Unverified users get the BFF row, whose cleared callback opens the BFF search; a selection
     * is not acted on here. Verified users have the row hidden.
     */
    private void setupBff() {
        if(!jcUser.get().isVerified()) {
            bffView.setCurrentUser(jcUser.get());
            bffView.setBffListener(new IndexListener() {
                @Override
                public void onCleared() {
                    SearchBFFActivity.start(getContext());
                }

                @Override
                public void onSelected(final int index) {
                }
            });
        } else {
            bffView.setVisibility(GONE);
        }
    }

    /**
     * Own profile: shows get-followers and refreshes the user from the token, which then loads
     * bio, avatar and background. Other user: binds the follow button, whose state changes call
     * refreshStats, and loads profile details at once. Both then load stats with updateFollow
     * false, which sets the follower baseline.
     */
    private void setupActions() {

        if(jcUser.isPresent()) {
            switch(userType) {
            case CURRENT:
                // Show the get followers button
                getFollowersButton.setVisibility(VISIBLE);
                followButton.setVisibility(GONE);

                // Get followers listener
                getFollowersButton.setOnClickListener(this::onGetFollowersClick);
                refreshCurrentUser();
                break;
            case FRIEND:

                // Initialise and update the follow button
                getFollowersButton.setVisibility(GONE);
                followButton.setVisibility(VISIBLE);
                followButton.bindUser(jcUser.get(), UserFollowedUnfollowedTaxonomy.PROFILE);
                followButton.setStateListener(this::refreshStats);

                loadProfileDetails();
                break;
            default:
                break;
            }
            loadStats(jcUser.get(), false);
        }
    }

    void onGetFollowersClick(final View view) {
        openGetFollowers();
    }

    /**
     * Reloads stats with updateFollow true, so the server reply is reconciled against the local
     * count instead of replacing it.
     */
    final void refreshStats() {
        loadStats(jcUser.get(), true);
    }

    /**
     * Update the follower count
     * followerTotal is the latest count from the stats
     * Check if it matches your own prediction from the state change
     */
    private void updateFollowerCount(int followerTotal, MCFollowButtonBase.FollowState followerState) {

        // FOLLOW: if the local count is above the total it drops by one, otherwise it becomes
        // total minus one; local 10 with total 9 gives 9, local 9 with total 9 gives 8. FOLLOWING:
        // if the local count is from 1 to total minus one it rises by one, otherwise it becomes
        // total plus one; local 5 with total 6 gives 6, local 6 with total 6 gives 7.
        switch (followerState) {
        case FOLLOW:
            if(followers > followerTotal) {
                --followers;
            } else {
                followers = followerTotal - 1;
            }
            break;
        // BLOCKED and LOADING leave both the count and the display untouched.
        case BLOCKED:
            return;
        case FOLLOWING:
            if((followers > 0) && (followers < followerTotal)) {
                ++followers;
            } else {
                followers = followerTotal + 1;
            }
            break;
        case LOADING:
            return;
        // Any other state keeps the count but still redraws progress and text below.
        default:
            break;
        }
        updateLevelProgress(followers);
        followersCount.setText(CountFormatter.formatCount(getContext(), followers, true));
    }

    /**
     * Replaces jcUser with the user from the token refresh and loads profile details from it, on
     * the UI executor. A null result makes jcUser absent, so nothing is loaded.
     */
    private void refreshCurrentUser() {

        ListenableFuture<JCUser> userFuture = CurrentUser.updateCurrentUserFromToken();
        Futures.addCallback(userFuture, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                handleUser(((JCUser) result));
            }
            public void handleUser(final JCUser user) {
                jcUser = Optional.fromNullable(user);
                loadProfileDetails();
            }
        }, MCExecutors.UI());
    }

    /**
     * Runs fetch and then fetchFromServer, and applies each result as it arrives.
     * statsFuture ends up holding only the second request. Failures are ignored, so earlier values
     * stay on screen.
     */
    private void loadStats(final JCUser user, final boolean updateFollow) {
        statsFuture = new UserStatsRequest(user.getUserId()).fetch();
        Futures.addCallback(statsFuture, new FutureCallback<UserStatsResponse>() {
            @Override
            public void onSuccess(UserStatsResponse result) {
                handleStats(result);
            }
            public void handleStats(final UserStatsResponse response) {
                // The cached reply only sets the baseline; the server reply adjusts the count.
                updateStats(response, false);
            }
            @Override
            public void onFailure(Throwable t) { }
        }, MCExecutors.UI());

        statsFuture = new UserStatsRequest(user.getUserId()).fetchFromServer();
        Futures.addCallback(statsFuture, new FutureCallback<UserStatsResponse>() {
            @Override
            public void onSuccess(UserStatsResponse result) {
                handleStats(result);
            }
            public void handleStats(final UserStatsResponse response) {
                updateStats(response, updateFollow);
            }
            @Override
            public void onFailure(Throwable t) { }
        }, MCExecutors.UI());
    }

    private void updateStats(final UserStatsResponse response, final boolean updateFollow) {
        if(getContext() != null) {
            // A null response throws NullPointerException here; nothing is updated while
            // getContext() returns null.
            final UserStatsResponse nonNullResponse = Preconditions.checkNotNull(response);

            final int followerTotal = nonNullResponse.getFollowersCount();
            final String userCreations = CountFormatter.formatCount(getContext(), nonNullResponse.getPostCount(),
                    true);
            // The post count is shown as CountFormatter's text wrapped in parentheses.
            creationCount.setText("(" + userCreations + ")");
            final String userFollowing = CountFormatter.formatCount(getContext(), nonNullResponse
                    .getFollowedUsersCount(), true);
            followingCount.setText(String.format(getResources().getString(
                    R.string.following_count), userFollowing));
            followersCount.setText(CountFormatter.formatCount(getContext(), followerTotal, true));

            setLevelAndStarFromLevel(nonNullResponse.getUserLevel());
            // Progress is drawn first from the server total; updateFollowerCount may then redraw
            // it from the adjusted local count.
            updateLevelProgress(followerTotal);

            // If updating the follow button, check if it matches your own
            // prediction
            if(updateFollow) {
                updateFollowerCount(followerTotal, followButton.getFollowState());
            } else {
                // Without reconciliation, the server total becomes the new local baseline.
                followers = followerTotal;
            }
        }
    }

    /**
     * Levels below 12 keep the current star drawable and tint it. LightingColorFilter multiplies
     * each channel by the palette colour for the level and adds nothing. Level 12 and above
     * replace the drawable with the registry's star icon for that level.
     */
    private void setLevelAndStarFromLevel(final int userLevel) {
        // level stars
        if(userLevel < 12) {
            final int color = PaletteColours.getColour(userLevel);
            final ColorFilter colorFilter = new LightingColorFilter(color, 0);

            starImage.setColorFilter(colorFilter);
        } else{
            starImage.setImageResource(JCApp.getLevelRewardRegistry(getContext()).getProfileStarIcon(userLevel));
        }

        // Level number
        levelText.setText((String.format(getResources().getString(R.string.level_display), String
                .valueOf(userLevel))));
    }

    private void hideLevelProgress() {
        levelProgress.setVisibility(GONE);
    }

    private void showLevelProgress() {
        levelProgress.setVisibility(VISIBLE);
    }

    private void setProgressValue(final int progressValue) {
        levelProgress.setProgress(progressValue);
    }

    /**
     * Any exception from the registry lookup hides the bar instead of propagating; a successful
     * lookup shows it with that progress.
     */
    private void updateLevelProgress(final int followers) {
        try {
            final int progress = JCApp.getLevelRewardRegistry(getContext()).getLevelProgress(followers);
            showLevelProgress();
            setProgressValue(progress);
        } catch(final Exception e) {
            hideLevelProgress();
        }
    }

    /**
     * Does nothing while no user is held; the future from the avatar load is kept in avatarFuture.
     */
    private void loadProfileDetails() {
        if(jcUser.isPresent()){
            bioText.setText(jcUser.get().getBio());
            avatarFuture = jcUser.get().loadAvatarImage(getContext(), avatarImage);
            jcUser.get().loadProfileBackground(getContext(), backgroundImage);
        }
    }

    private void openLevelDetails() {
        // Opens only when the registry has levels. SINGLE_TOP reuses an instance already at the
        // top of the stack rather than stacking a copy.
        if(JCApp.getLevelRewardRegistry(getContext()).hasLevels()) {
            final Intent intent = new Intent(getContext(), LevelDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        }
    }

    private void openEditProfile() {
        final Intent intent = new Intent(getContext(), JCEditProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);
    }

    private void openGetFollowers() {
        final Intent intent = new Intent(getContext(), GetFollowersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);
    }

    /**
     * Passes the user with FOLLOW_MODE 1, where openFollowersList passes 0. Both need setUser
     * first.
     */
    private void openFollowingList() {
        Intent followList = new Intent(getContext(), FollowerListActivity.class);
        followList.putExtra("JC_USER", jcUser.get());
        followList.putExtra("FOLLOW_MODE", 1);
        getContext().startActivity(followList);
    }

    private void openFollowersList() {
        Intent followList = new Intent(getContext(), FollowerListActivity.class);
        followList.putExtra("JC_USER", jcUser.get());
        followList.putExtra("FOLLOW_MODE", 0);
        getContext().startActivity(followList);
    }

    /**
     * The parameter hides the field, so the button is rebound to the given user while the header's
     * jcUser stays as it was.
     */
    public void updateFollowButton(final JCUser jcUser){
        if(followButton != null){
            followButton.bindUser(jcUser, UserFollowedUnfollowedTaxonomy.PROFILE);
        }
    }

}
