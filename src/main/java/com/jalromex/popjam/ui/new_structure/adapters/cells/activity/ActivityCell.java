/*
 * Shows one activity feed entry. The relative time and caption text are set at once, then the
 * posting user is fetched asynchronously to fill in the avatar, the name badge and a
 * tap-to-profile action. Cells are reused, so the item currently shown is kept in boundItem and
 * the avatar load in avatarRequest. onRecycle resets both and restores the placeholder state, and
 * the async callback drops its result when the cell has since been rebound or recycled.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListenableFuture;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.apputils.adapter.AdapterCell;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.TimeFormatter;
import com.superawesome.popjamapac.R;

import rx.Observable;

public class ActivityCell extends AdapterCell<FeedItem> {

    final RoundedImageView userImage = findView(R.id.mUserImage);
    final JCUserNameAndBadgeLayout nameAndBadgeLayout = findView(R.id.mUserNameAndBadgeLayout);
    private final JCTextView captionText = findView(R.id.mCaptionText);
    private final JCTextView timeText = findView(R.id.mTime);

    /**
     * Pending avatar load, held so onRecycle can cancel it before the cell shows another item.
     */
    ListenableFuture<String> avatarRequest;

    /**
     * The item last passed to bind, cleared on recycle; the user callback compares against it to
     * detect stale results.
     */
    private FeedItem boundItem;

    public ActivityCell(Context context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public void onRecycle() {
        userImage.setImageResource(R.drawable.avatar);
        userImage.setOnClickListener(null);
        // The name layout stays hidden until the user lookup for the next bound item succeeds.
        nameAndBadgeLayout.setVisibility(View.INVISIBLE);
        boundItem = null;
        FutureUtils.cancel(avatarRequest);
    }

    @Override
    public void bind(int position, final FeedItem feedItem) {
        final Context context = getContext();
        boundItem = feedItem;

        final String dateText = TimeFormatter.formatRelativeTime(context, feedItem.getDate());

        timeText.setText(dateText);

        captionText.setText(feedItem.getContents().getText());

        // The user request resolves after bind returns, so the cell may already show a different
        // item by the time onValue runs.
        Observable.from(new UserRequest(feedItem.getPosterDetails().getPostingUser()).fetch())
                .subscribe(new CallbackSubscriber<JCUser>() {
                    @Override
                    public void onValue(final JCUser jcUser) {
                        // This compares references: if the cell was recycled (boundItem is null)
                        // or rebound to another item, the result belongs to an old row and must
                        // not touch the views.
                        if (boundItem != feedItem) {
                            return;
                        }
                        avatarRequest = jcUser.loadAvatarImage(ActivityCell.this.getContext(), userImage);

                        userImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { FriendProfileActivity.openProfile(context, jcUser); }
                        });

                        nameAndBadgeLayout.setUser(jcUser);
                        nameAndBadgeLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
