/*
 * Shared base for notification list cells: it finds the common views, binds an event's relative
 * time and a background that reflects its clicked state, and loads the event's user
 * asynchronously. When the user future succeeds on the UI executor, the cell stores the user,
 * starts the avatar load, wires the avatar click to open the profile, fills the name layout and
 * then calls the subclass hook bindUser, so subclasses can rely on getUser being present inside
 * that hook. onRecycle undoes this per-item state and cancels both pending futures, so a reused
 * cell starts from a loading name layout and an empty image.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.TimeFormatter;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public abstract class BaseNotificationCell extends BaseCell<PJBaseEvent> {

    /**
     * Absent until the user future succeeds; onRecycle resets it so a recycled cell does not
     * expose the previous item's user.
     */
    Optional<JCUser> user = Optional.absent();
    private ListenableFuture<JCUser> userFuture;
    ListenableFuture<String> avatarFuture;
    final RoundedImageView userImage;
    final JCUserNameAndBadgeLayout userNameAndBadgeLayout;
    private final ImageView alertTypeIcon;
    private final ImageView alertTypeIcon2;
    private final JCTextView actionText;
    private final JCTextView time;

    public BaseNotificationCell(Context context, int layoutResId, ViewGroup parent) {
        super(context, layoutResId, parent);
        userImage = (RoundedImageView) findView(R.id.mUserImage);
        userNameAndBadgeLayout = (JCUserNameAndBadgeLayout) findView(R.id.mUserNameAndBadgeLayout);
        alertTypeIcon = (ImageView) findView(R.id.mAlertTypeIcon);
        alertTypeIcon2 = (ImageView) findView(R.id.mAlertTypeIcon2);
        actionText = (JCTextView) findView(R.id.mActionText);
        time = (JCTextView) findView(R.id.mTime);
    }

    @Override
    public void onRecycle() {
        setSelected(false);
        user = Optional.absent();
        userImage.setOnClickListener(null);
        userNameAndBadgeLayout.showLoading();
        Glide.clear(userImage);
        // A cancelled Guava future does not reach onSuccess, so cancelling here keeps a late user
        // or avatar result from binding into the cell after it has been reused.
        FutureUtils.cancel(userFuture);
        FutureUtils.cancel(avatarFuture);
    }

    @Override
    public void bind(int position, final PJBaseEvent item) {
        final Context context = getContext();
        String formattedDate = TimeFormatter.formatRelativeTime(context, item.getDate().getTime());
        Resources resources = getContext().getResources();

        time.setText(formattedDate);

        // The callback is registered only when the event has a user future; without one, bindUser
        // is never called for this item.
        this.userFuture = item.getUser();
        if (item.getUser() != null) {
            Futures.addCallback(userFuture, new RequestCallback<JCUser>() {
                @Override
                public void onSuccess(final JCUser user) {
                    onUserLoaded(user);
                }


                public void onUserLoaded(final JCUser user) {
                    BaseNotificationCell.this.user = Optional.of(user);
                    BaseNotificationCell.this.avatarFuture = user.loadAvatarImage(BaseNotificationCell.this.getContext(), userImage);
                    // The listener removes itself after the first tap, so one bind opens the
                    // profile once; a new bind after recycling wires it again.
                    userImage.setOnClickListener(v ->
                    {
                        FriendProfileActivity.openProfile(context, user);
                        BaseNotificationCell.this.markClicked(item);
                        userImage.setOnClickListener(null);
                    });
                    userNameAndBadgeLayout.setUser(user);
                    bindUser();
                }

            }, MCExecutors.UI());
        }
        // The background reflects the state at bind time only; markClicked changes the event, but
        // the colour updates on the next bind.
        if (item.getState() == PJBaseEvent.State.CLICKED) {
            this.setBackgroundColor(resources.getColor(R.color.edit_text_text_color));
        } else {
            this.setBackgroundColor(resources.getColor(R.color.white));
        }
    }

    protected void markClicked(PJBaseEvent item) {
        item.setState(PJBaseEvent.State.CLICKED);
    }

    /**
     * Called on the UI thread after user has been set and the avatar load started, and only when
     * the event carried a user future.
     */
    protected abstract void bindUser();

    protected final Optional<JCUser> getUser() {
        return user;
    }

    protected final JCTextView getActionText() {
        return actionText;
    }

    protected final ImageView getAlertTypeIcon() {
        return alertTypeIcon;
    }

    protected final ImageView getAlertTypeIcon2() {
        return alertTypeIcon2;
    }

    protected final RoundedImageView getUserImage() {
        return userImage;
    }

    protected final JCUserNameAndBadgeLayout getUserNameAndBadgeLayout() {
        return userNameAndBadgeLayout;
    }
}
