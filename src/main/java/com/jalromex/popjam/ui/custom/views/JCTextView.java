/*
 * A compat TextView that loads its font from an XML attribute through TypefaceCache and can show a
 * user badge as its right-hand compound drawable. applyUserBadge picks a fixed badge from the
 * user's staff, verified or ultra flags, in that priority. Otherwise it fetches the user's stats
 * and chooses a follower-count star icon when the request completes. The private helpers set or
 * clear only the right drawable slot together with its padding.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.AppResources;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public class JCTextView extends AppCompatTextView {

    /**
     * Holds the latest stats request started by applyUserBadge; each call that finds no fixed
     * badge replaces it with a new request.
     */
    private ListenableFuture<UserStatsResponse> userStatsCall;

    public JCTextView(Context context) {
        super(context);
    }

    public JCTextView(Context context, AttributeSet attrs) {
        super (context, attrs);
        applyAttributes(context, attrs);
    }

    public JCTextView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            // Do nothing in the graphical layout editor.
            return;
        }
        // Only the first entry of the TypefaceTextView styleable is read. The Context-only
        // constructor never reaches here, so views built in code keep the default typeface until
        // loadTypeface is called.
        TypedArray values = context.obtainStyledAttributes(attrs, AppResources.Styleables.TypefaceTextView);

        Optional<String> fontName = Optional.fromNullable(values.getString(0));
        values.recycle();
        if (fontName.isPresent()) {
            loadTypeface(getContext(), fontName.get());
        } else {
            // default font is Titillium
            loadTypeface(getContext(), context.getString(R.string.titillium_font));
        }
    }

    public void loadTypeface(Context context, String fontName) {
        // The Typeface comes back through the callback. On success it is cast and set on this
        // view, and on error the base handling is kept.
        TypefaceCache.INSTANCE.load(context, fontName, new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object object) {
                applyTypeface((Typeface) object);
            }

            protected void applyTypeface(Typeface typeface) {
                setTypeface (typeface);
            }

            @Override
            protected void handleError(Exception e) {
                super.handleError(e);
            }
        });
    }

    public void applyUserBadge(JCUser user) {
        // A null user fails fast with a NullPointerException before any badge work.
        Preconditions.checkNotNull(user, "Must pass in a user!");
        // The checks run in order, so a user who is both staff and verified gets only the staff
        // badge, and no stats request is made for any of the three flagged kinds.
        if (user.isStaff()) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.badge_staff));
        } else if (user.isVerified()) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_verified));
        } else if (user.isUltra()) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_ultrauser));
        } else {
            userStatsCall = new UserStatsRequest(user.getUserId()).fetch();
            // The callbacks run on the executor from MCExecutors.UI(), and that is where the
            // compound drawables are changed.
            Futures.addCallback(userStatsCall, new FutureCallback<UserStatsResponse>() {
                @Override
                public void onSuccess(UserStatsResponse response) {
                    applyFollowerBadge(response);
                }

                public void applyFollowerBadge(UserStatsResponse response) {
                    Preconditions.checkNotNull(response);
                    // Thresholds are checked from highest down, so 3500 followers picks star icon
                    // 12, exactly 1000 picks 11, and 999 clears the badge.
                    if (response.getFollowersCount() >= 10000) {
                        setImageResource(JCApp.getLevelRewardRegistry(getContext()).getNameStarIcon(14));
                    } else if (response.getFollowersCount() >= 5000) {
                        setImageResource(JCApp.getLevelRewardRegistry(getContext()).getNameStarIcon(13));
                    } else if (response.getFollowersCount() >= 2000) {
                        setImageResource(JCApp.getLevelRewardRegistry(getContext()).getNameStarIcon(12));
                    } else if (response.getFollowersCount() >= 1000) {
                        setImageResource(JCApp.getLevelRewardRegistry(getContext()).getNameStarIcon(11));
                    } else {
                        clearBadge();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed stats request hides the whole text view, not just the badge.
                    setVisibility(GONE);
                }
            }, MCExecutors.UI());
        }
    }


    private void setImageResource(Integer image) {
        // 5 pixels of padding separate the text from the right-hand badge, and the Integer is
        // unboxed into a resource id.
        setCompoundDrawablePadding(5);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, image, 0);
    }

    private void setImageDrawable(Drawable image) {
        setCompoundDrawablePadding(5);
        setCompoundDrawablesWithIntrinsicBounds(null, null, image, null);
    }

    private void clearBadge() {
        // Resets both the padding and all four compound drawables, so no gap is left where the
        // badge was.
        setCompoundDrawablePadding(0);
        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }
}
