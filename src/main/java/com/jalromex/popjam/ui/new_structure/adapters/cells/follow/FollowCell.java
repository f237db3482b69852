/*
 * List row for a user to follow. bind fills in the name and badge, loads the avatar and binds the
 * follow button with the DISCOVER taxonomy. onRecycle returns all three views to their loading or
 * default state before the row is reused.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.follow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.apputils.adapter.AdapterCell;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton;
import com.superawesome.popjamapac.R;

public final class FollowCell extends AdapterCell<JCUser> {
    private final ImageView avatarView = findView(R.id.mFriendAvatarIV);
    private final MCFollowButton followButton = findView(R.id.mFollowButton);
    private final JCUserNameAndBadgeLayout nameAndBadgeLayout = findView(R.id.mUserNameAndBadgeLayout);

    public FollowCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_follow, parent);
    }

    @Override
    public void onRecycle() {
        // The placeholder avatar and reset button keep a reused row from showing the previous user
        // until bind runs again.
        nameAndBadgeLayout.showLoading();
        avatarView.setImageResource(R.drawable.avatar);
        followButton.reset();
    }

    @Override
    public void bind(int position, JCUser user) {
        nameAndBadgeLayout.setUser(user);
        user.loadAvatarImage(getContext(), avatarView);
        // The taxonomy is fixed here, whereas FollowWithTaxonomyCell takes it from its
        // constructor.
        followButton.bindUser(user, UserFollowedUnfollowedTaxonomy.DISCOVER);
    }
}
