/*
 * Shows a "current / total" page counter with left and right buttons and forwards their clicks to
 * one optional listener. The view handles both buttons' clicks itself and tells them apart by id.
 * Without a listener, clicks are only logged. Enabling or disabling a side changes only that
 * button's alpha, so a dimmed button still reports clicks.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.superawesome.popjamapac.R;
import timber.log.Timber;

public class FeedPostPagerNavIndicatorView extends FrameLayout implements View.OnClickListener {

    private TextView currentItemText;
    private TextView totalItemsText;
    private ImageButton navLeftButton;
    private ImageButton navRightButton;
    private Optional<NavButtonClickListener> listener = Optional.absent();

    public FeedPostPagerNavIndicatorView(final Context context) {
        this(context, null);
    }

    public FeedPostPagerNavIndicatorView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedPostPagerNavIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        currentItemText = (TextView) findViewById(R.id.mCurrentItem);
        totalItemsText = (TextView) findViewById(R.id.mTotalItems);
        navLeftButton = (ImageButton) findViewById(R.id.mNavLeft);
        navRightButton = (ImageButton) findViewById(R.id.mNavRight);

        navLeftButton.setOnClickListener(this);
        navRightButton.setOnClickListener(this);

        // The left button starts dimmed, and only setLeftEnabled(true) restores full alpha.
        setLeftEnabled(false);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.feed_item_navigation_layout, this, true);
    }

    /**
     * Both numbers are shown exactly as given, with no range check, so the caller decides whether
     * the current item is 0- or 1-based.
     */
    public final void setPageCounts(final int currentItem, final int totalItems) {
        currentItemText.setText(String.valueOf(currentItem));
        totalItemsText.setText(String.valueOf(totalItems));
    }

    /**
     * Passing null clears the listener, so clicks go back to being only logged.
     */
    public final void setOnNavButtonClickedListener(final NavButtonClickListener listener) {
        this.listener = Optional.fromNullable(listener);
    }

    @Override
    public final void onClick(View v) {
        if (this.listener.isPresent()) {
            if (v.getId() == R.id.mNavLeft) {
                listener.get().onPreviousClicked();
            } else if (v.getId() == R.id.mNavRight) {
                listener.get().onNextClicked();
            }
        } else {
            Timber.d("No nav button click listener set!");
        }
    }


    public interface NavButtonClickListener {
        void onNextClicked();
        void onPreviousClicked();
    }

    /**
     * Alpha is 1.0 when enabled and 0.5 when not. Clickability does not change.
     */
    public final void setLeftEnabled(final boolean enabled) {
        final float alpha = enabled ? 1.f : 0.5f;
        navLeftButton.setAlpha(alpha);
    }

    public final void setRightEnabled(final boolean enabled) {
        final float alpha = enabled ? 1.f : 0.5f;
        navRightButton.setAlpha(alpha);
    }
}
