/*
 * Adapts users to FollowCell rows. getStyledItemView also builds the first user's row restyled
 * with a white name, a transparent background, a hidden follow button and wider padding.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.new_structure.adapters.cells.follow.FollowCell;
import com.superawesome.popjamapac.R;

import java.util.List;

public final class UserAvatarAdapter extends BaseArrayAdapter<JCUser> {

    public UserAvatarAdapter(final Context context, final List<JCUser> objects) {
        super(context, objects);
    }

    @Override
    protected BaseCell<JCUser> createCell(final int position, final ViewGroup parent) {
        return new FollowCell(getContext(), parent);
    }

    public View getStyledItemView(final ViewGroup parent) {
        // Always builds the row for item 0, with no existing view to reuse.
        final View itemView = getView(0, null, parent);
        final JCUserNameAndBadgeLayout nameAndBadgeLayout =
                (JCUserNameAndBadgeLayout) itemView.findViewById(R.id.mUserNameAndBadgeLayout);
        nameAndBadgeLayout.setNameColor(0xFFFFFFFF);
        itemView.setBackgroundColor(0x00000000);
        itemView.findViewById(R.id.mFollowButton).setVisibility(View.GONE);
        // Padding and maximum image size are raw pixel values, not dp, so their size on screen
        // varies with display density.
        itemView.setPadding(100, 20, 100, 20);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.mFriendAvatarIV);
        imageView.setMaxWidth(40);
        imageView.setMaxHeight(40);
        return itemView;
    }
}
