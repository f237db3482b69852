/*
 * A RelativeLayout that inflates a name JCTextView and a JCUserBadge from
 * username_and_badge_layout, fills them from a JCUser, and can switch them to a loading state. The
 * XML constructor reads an optional name colour before inflating so that initViews can apply it.
 * onMeasure caps the name's width on every pass so that a long name leaves room for the badge.
 */
package com.jalromex.popjam.ui.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.popjam.AppResources;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.ui.new_structure.custom_views.user.JCUserBadge;
import com.superawesome.popjamapac.R;

public class JCUserNameAndBadgeLayout extends RelativeLayout {

    private JCTextView nameView;
    private JCUserBadge badgeView;
    /**
     * Only the two-argument constructor sets this. The other constructors leave it absent, so the
     * name keeps the colour from the inflated layout.
     */
    private Optional<Integer> nameColor = Optional.absent();

    public JCUserNameAndBadgeLayout(Context context) {
        super(context);
        initViews(context);
    }

    public JCUserNameAndBadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AppResources.Styleables.JCUserNameAndBadgeLayout, 0, 0);
        try {
            // When the attribute is missing, the hard-coded fallback colour is used, so nameColor
            // is always present on this path.
            nameColor = Optional.of(styledAttributes.getColor(0, Color.parseColor("#494953")));
        } finally {
            styledAttributes.recycle();
        }

        // Must run after nameColor is read, since initViews applies the colour straight after
        // inflating.
        initViews(context);
    }

    public JCUserNameAndBadgeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JCUserNameAndBadgeLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.username_and_badge_layout, this, true);

        nameView = (JCTextView) findViewById(R.id.mPostName);
        badgeView = (JCUserBadge) findViewById(R.id.mStaffVerifiedBadge);

        // A layout missing either id fails here at construction rather than later in setUser or
        // onMeasure.
        Preconditions.checkNotNull(nameView, "Must have a textview!");
        Preconditions.checkNotNull(badgeView, "Must have a user badge!");

        if (nameColor.isPresent()) {
            nameView.setTextColor(nameColor.get());
        }
    }

    public void setUser(JCUser user) {
        Preconditions.checkNotNull(user, "Must supply a posting user!");
        nameView.setText(user.getName());
        badgeView.showBadgeForUser(user);
    }

    public void showLoading() {
        // Shows placeholder text, removes the name's click listener so taps do nothing, and hides
        // the badge while cancelling its pending stats request.
        nameView.setText(getContext().getString(R.string.loading));
        nameView.setOnClickListener(null);
        badgeView.hide();
        badgeView.cancelStatsRequest();
    }

    public void setUserNameOnClickListener(OnClickListener onClickListener) {
        nameView.setOnClickListener(onClickListener);
    }

    public String getUserNameText() {
        return nameView.getText().toString();
    }

    public void setUserNameBackgroundResource(final int resid) {
        Preconditions.checkNotNull(resid, "Must provide a non null res id!");
        nameView.setBackgroundResource(resid);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the parent's spec rather than from this view's measured width, so
        // the cap follows the space offered to this layout.
        final int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        RelativeLayout.LayoutParams nameViewParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
        RelativeLayout.LayoutParams badgeViewParams = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
        //We need to ensure the userName does not squish the badge view
        final int nameXMargins = nameViewParams.rightMargin + nameViewParams.leftMargin;
        final int badgeXMargins = badgeViewParams.rightMargin + badgeViewParams.leftMargin;
        int badgeMeasuredWidth = badgeView.getMeasuredWidth();
        int elipses = (int) getResources().getDimension(R.dimen.dp30);
        /*
        Constrain the text view, also taking the margins into account:
         leave room for 1.5x the width of the badge view (Magic number)
         and for 0.8x the dp30 dimension to accommodate elipses (Magic number)
         */
        final int contraintedTextWidth = containerWidth - (int) Math.round(badgeMeasuredWidth * 1.5) - (nameXMargins + badgeXMargins) - (int) Math.round(elipses * 0.8);
        // Example: with a 300 px width, a 20 px badge reserves 30 px and margins total 10 px. If
        // dp30 is 90 px, it reserves 72 px, which leaves a maximum name width of 300 - 30 - 10 -
        // 72 = 188 px.
        nameView.setMaxWidth(contraintedTextWidth);
        nameView.invalidate();
        requestLayout();
    }

    public void setUserName(String name) {
        nameView.setText(name);
    }

    public void setNameColor(int color) {
        nameView.setTextColor(color);
    }
}
