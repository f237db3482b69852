/*
 * Lays out up to five badge slots for a user's profile and fills them from the server's default
 * badge group. setCurrentUser stores the user and requests the group. On the UI executor, each
 * badge that passes shouldShowBadge goes into the next free slot. The badges list doubles as the
 * slot counter. On the signed-in user's own profile, the slot after the last badge shows the
 * get-badges prompt. Another user's profile with no badges shows the no-badges view instead.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.Badge;
import com.jalromex.jellychat.BadgeLevel;
import com.jalromex.jellychat.GetBadgeGroupResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.gamebadges.PJBadgeUtils;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class GameBadgesView extends LinearLayout{

    /**
     * There are five slots. initBadgeViews pairs each index with one of five layout ids, so
     * changing this number needs matching ids in that array and layout.
     */
    private static int maxBadges = 5;
    private final GameBadgeButtonView[]    badgeViews;
    /**
     * Holds the badges shown, in slot order. The badge at position i sits in badgeViews[i], so
     * badges.size() is the next slot to fill.
     */
    private List<Badge> badges;
    private Optional<JCUser>                currentUser;

    public GameBadgesView(Context context) {
        this(context, null);
    }

    public GameBadgesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameBadgesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        badgeViews = new GameBadgeButtonView[maxBadges];
        badges = new ArrayList<Badge>();
        LayoutInflater.from(getContext()).inflate(R.layout.profile_game_badges_view, this, true);
        currentUser = Optional.absent();
        initBadgeViews();
    }

    /**
     * Optional.of rejects null. The prompt is placed at once, before the badge group request
     * returns, and the callback runs on the MCExecutors.UI() executor.
     */
    public void setCurrentUser(final JCUser user) {
        currentUser = Optional.of(user);
        showGetBadgesButton();
        ListenableFuture<GetBadgeGroupResponse> badgeFuture = JCApp.getThriftClient().getBadgeGroup(user.getUserId(), PJBadgeUtils.DEFAULT_BADGE_GROUP);
        Futures.addCallback(badgeFuture, new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResponse(((GetBadgeGroupResponse) result));
                    }
                    public void handleResponse(GetBadgeGroupResponse response) {
                        if(response != null){
                            // Clearing starts filling again from slot 0, so a repeated response
                            // writes over the earlier slots.
                            badges.clear();
                            for(Badge badge : response.getBadgeGroup().getBadges()){
                                addBadge(badge);
                            }
                            // Example: three qualifying badges on the own profile fill slots 0 to
                            // 2, and the prompt takes slot 3. Another user's profile with none
                            // hides the row and shows mNoBadges.
                            if(!isCurrentUserProfile() && badges.size() == 0){
                                findViewById(R.id.mBadges).setVisibility(INVISIBLE);
                                findViewById(R.id.mNoBadges).setVisibility(VISIBLE);
                            }else{
                                showGetBadgesButton();
                            }
                        }
                        Timber.d("getBadgeGroup onSuccess! ");
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        Timber.d("getBadgeGroup onFailure! ");
                        // On failure the own profile keeps the prompt in the next free slot.
                        showGetBadgesButton();
                    }},
        MCExecutors.UI());
    }

    /**
     * True only when a user is set and its id matches the signed-in user in CurrentUser.
     */
    private boolean isCurrentUserProfile(){
        return (currentUser.isPresent() && CurrentUser.isCurrentUser(currentUser.get().getUserId()));
    }

    private void initBadgeViews() {
        final int[] badgeViewIds = {R.id.mBadge0, R.id.mBadge1, R.id.mBadge2,
                R.id.mBadge3, R.id.mBadge4};
        for(int index = 0 ; index < maxBadges ; index++) {
            badgeViews[index] = (GameBadgeButtonView) findViewById(badgeViewIds[index]);
            // Every slot starts hidden and becomes visible only when a badge or the prompt is put
            // in it.
            badgeViews[index].setVisibility(View.INVISIBLE);
        }
    }

    private void showGetBadgesButton() {
        // With five badges shown there is no free slot, so no prompt appears.
        if(isCurrentUserProfile() && badges.size() < maxBadges) {
            badgeViews[badges.size()].showGetBadgesState();
        }
    }

    private void addBadge(final Badge badge) {
        if(shouldShowBadge(badge)){
            if(badges.size() < maxBadges) {
                // The view is filled before the add, so badges.size() still points at this badge's
                // slot. The prompt then moves to the slot after it. Qualifying badges beyond the
                // fifth are dropped.
                badgeViews[badges.size()].setGameBadge(badge);
                badges.add(badge);
                showGetBadgesButton();
            }
        }

    }

    /**
     * Rejects a badge already listed, whether by equals or by badge id. Accepts it only if some
     * level has its achieved flag both set and true.
     */
    private boolean shouldShowBadge(Badge badge) {
        if(badges.contains(badge)){
            return false;
        }

        for(Badge loopBadge: badges){
            if(Objects.equal(loopBadge.getBadgeId(), badge.getBadgeId())){
                return false;
            }
        }

        for(final BadgeLevel level: badge.getLevels()){
            if(level.isSetAchieved() && level.isAchieved()) {
                return true;
            }
        }
        return false;
    }
}
