/*
 * Follow row using the same layout as FollowCell, but bound to a relationship controller whose
 * user is unwrapped in bind. The taxonomy passed to the follow button is supplied once per cell
 * through the constructor instead of being fixed. onRecycle puts the name layout, follow button
 * and avatar back to their loading or placeholder state.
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
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.superawesome.popjamapac.R;

public final class FollowWithTaxonomyCell extends AdapterCell<UserRelationshipController> {
    /**
     * Set once at construction and reused for every user this cell shows, so all rows built with
     * the same value are tagged alike.
     */
    private final UserFollowedUnfollowedTaxonomy taxonomy;
    private final ImageView avatarView = findView(R.id.mFriendAvatarIV);
    private final MCFollowButton followButton = findView(R.id.mFollowButton);
    private final JCUserNameAndBadgeLayout nameAndBadgeLayout = findView(R.id.mUserNameAndBadgeLayout);

    public FollowWithTaxonomyCell(Context context, ViewGroup parent,
                                  UserFollowedUnfollowedTaxonomy taxonomy) {
        super(context, R.layout.list_follow, parent);
        this.taxonomy = taxonomy;
    }

    @Override
    public void onRecycle() {
        nameAndBadgeLayout.showLoading();
        followButton.reset();
        avatarView.setImageResource(R.drawable.avatar);
    }

    @Override
    public void bind(int position, final UserRelationshipController user) {
        // Only the wrapped user is read; the controller itself is not kept.
        final JCUser jcUser = user.getUser();
        nameAndBadgeLayout.setUser(jcUser);
        jcUser.loadAvatarImage(getContext(), avatarView);
        followButton.bindUser(jcUser, taxonomy);
    }
}
