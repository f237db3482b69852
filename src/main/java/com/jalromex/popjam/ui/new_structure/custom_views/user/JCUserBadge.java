/*
 * An image view that shows at most one badge for a user. It hides itself from every constructor.
 * showBadgeForUser picks a staff, verified or ultra drawable, checked in that order. Otherwise it
 * sends a stats request whose result arrives on the UI executor at showStatsBadge, which picks a
 * reward icon from the follower count. The pending request is kept in statsFuture so
 * cancelStatsRequest can cancel it.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public final class JCUserBadge extends ImageView {

  /**
   * Holds only the latest stats request; each call for a user without a flag overwrites it, so
   * cancelStatsRequest cancels only that one.
   */
  private ListenableFuture<UserStatsResponse> statsFuture;

  public JCUserBadge(Context context) {
    this(context, null);
  }

  public JCUserBadge(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public JCUserBadge(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Stays hidden until showBadgeForUser or showStatsBadge picks a badge.
    hide();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public JCUserBadge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    hide();
  }

  public void hide() {
    setVisibility(View.GONE);
  }

  public void cancelStatsRequest() {
    FutureUtils.cancel(statsFuture);
  }

  public void showBadgeForUser(JCUser user) {
    Preconditions.checkNotNull(user, "Must pass in a user!");
    // A user with several flags gets only the first badge in this order.
    if (user.isStaff()) {
      setImageDrawable(getContext().getResources().getDrawable(R.drawable.badge_staff));
      setVisibility(View.VISIBLE);
    } else if (user.isVerified()) {
      setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_verified));
      setVisibility(View.VISIBLE);
    } else if (user.isUltra()) {
      setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_ultrauser));
      setVisibility(View.VISIBLE);
    } else {
      // Until the request completes, the view keeps the visibility and image it had before this
      // call.
      statsFuture = new UserStatsRequest(user.getUserId()).fetch();
      // Callbacks run on the UI executor because they change the view; a failed or cancelled
      // request ends in onFailure and hides the badge.
      Futures.addCallback(statsFuture, new FutureCallback<UserStatsResponse>() {
        @Override public void onSuccess(UserStatsResponse response) {
          showStatsBadge(response);
        }

        @Override public void onFailure(Throwable t) {
          setVisibility(View.GONE);
        }
      }, MCExecutors.UI());
    }
  }

  void showStatsBadge(UserStatsResponse response) {
    Preconditions.checkNotNull(response);
    setVisibility(View.VISIBLE);

    // Thresholds are checked from the highest down, so 7,500 followers fails the 10000 check,
    // passes the 5000 check and gets the level 13 icon; below 1,000 the view made visible above is
    // hidden again.
    if (response.getFollowersCount() >= 10000) {
      setImageResource(JCApp.getLevelRewardRegistry(getContext()).getRewardIcon("icon", 14));
    } else if (response.getFollowersCount() >= 5000) {
      setImageResource(JCApp.getLevelRewardRegistry(getContext()).getRewardIcon("icon", 13));
    } else if (response.getFollowersCount() >= 2000) {
      setImageResource(JCApp.getLevelRewardRegistry(getContext()).getRewardIcon("icon", 12));
    } else if (response.getFollowersCount() >= 1000) {
      setImageResource(JCApp.getLevelRewardRegistry(getContext()).getRewardIcon("icon", 11));
    } else {
      setVisibility(View.GONE);
    }
  }
}
