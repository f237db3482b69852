/*
 * Row for one user search result. bind shows the avatar, the name and badge, and a follow button
 * tagged with the SEARCH taxonomy, hiding that button when the result is the current user.
 * onRecycle cancels any pending image load on the icon and returns the name layout to its loading
 * state.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

public class PopjammerResultCell<T extends SearchResultModel> extends SearchResultCell<T> {

    private final MCFollowButton followButton = findView(R.id.mFollowButton);
    private final ImageView atIcon = findView(R.id.mAtIcon);
    private final JCUserNameAndBadgeLayout nameAndBadgeLayout = findView(R.id.mUserNameAndBadgeLayout);

    public PopjammerResultCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_popjammer_result, parent);
        // Fails fast with a NullPointerException at construction if the layout lacks either view,
        // rather than later inside bind.
        Preconditions.checkNotNull(atIcon);
        Preconditions.checkNotNull(nameAndBadgeLayout);
    }

    @Override
    public void onRecycle() {
        // Glide.clear cancels the avatar request aimed at this view, so a late load cannot land in
        // a row that now shows someone else.
        Glide.clear(atIcon);
        nameAndBadgeLayout.showLoading();
    }

    @Override
    public void bind(int position, T searchResultModel) {
        final Optional<JCUser> user = searchResultModel.getUserOptional();
        if (user.isPresent()) {
            final JCUser jcUser = user.get();
            jcUser.loadAvatarImage(getContext(), atIcon);
            nameAndBadgeLayout.setUser(jcUser);
            // The current user gets no follow button. Visibility is set in both branches because a
            // reused row may carry the other state.
            if (CurrentUser.isCurrentUser(jcUser.getUserId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.bindUser(jcUser, UserFollowedUnfollowedTaxonomy.SEARCH);
            }
        }
    }
}
