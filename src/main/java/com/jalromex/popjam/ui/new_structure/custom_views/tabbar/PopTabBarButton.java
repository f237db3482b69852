/*
 * A bottom-bar tab button that inflates pop_tab_button and takes its tab, label, icon and
 * background style from TabData XML attributes. setTabClick installs a click handler that reports
 * this button's MainTab to a TabListener. setSelected is overridden to switch the background and
 * icon state and the label colour. setNotification shows a count badge.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.ui.new_structure.listeners.TabListener;
import com.superawesome.popjamapac.R;

public final class PopTabBarButton extends RelativeLayout {
    private final View background;
    private final TextView notificationText;
    private final TextView labelText;
    private final ImageView iconView;
    private TabListener tabClickListener;
    private MainTab tab;
    private String label;
    private Drawable icon;
    private Integer backgroundType;

    public PopTabBarButton(Context context) {
        this(context, null);
    }

    public PopTabBarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopTabBarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.pop_tab_button, this, true);

        background = findViewById(R.id.mBackground);

        notificationText = (TextView) findViewById(R.id.mNotificationTV);
        labelText = (TextView) findViewById(R.id.mLabelTV);
        iconView = (ImageView) findViewById(R.id.mIcon);

        loadAttributes(context, attrs);

    }

    /**
     * A missing tabIndex defaults to 0 and goes through MainTab.fromInt; a missing tabType
     * defaults to 0, the FEED background.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        Optional<TypedArray> a = Optional.fromNullable(context.obtainStyledAttributes(attrs,
                R.styleable.TabData));
        if (a.isPresent()) {
            tab = MainTab.fromInt(a.get().getInt(R.styleable.TabData_tabIndex, 0));
            label = a.get().getString(R.styleable.TabData_tabLabel);
            icon = a.get().getDrawable(R.styleable.TabData_tabIcon);
            backgroundType = a.get().getInt(R.styleable.TabData_tabType, 0);

            // The TypedArray is recycled once every attribute has been read and must not be used
            // after this.
            a.get().recycle();
        }
        labelText.setText(label);
        iconView.setImageDrawable(icon);
        // Every button starts without a badge.
        setNotification(0);

        setTabBackgroundResource(backgroundType);
    }

    private void setTabBackgroundResource(int backgroundType) {

        int backRes;

        // tabType is an ordinal into TabType: 0 feed, 1 discover, 2 alerts, 3 profile; a value
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        switch (TabType.values()[backgroundType]) {
            case FEED:
                backRes = R.drawable.bkg_navbar_feed;
                break;
            case DISCOVER:
                backRes = R.drawable.bkg_navbar_discover;
                break;
            case ALERTS:
                backRes = R.drawable.bkg_navbar_alerts;
                break;
            case PROFILE:
                backRes = R.drawable.bkg_navbar_profile;
                break;
            default:
                backRes = 0;
        }

        background.setBackgroundDrawable(getResources().getDrawable(backRes));
    }

    /**
     * With no listener set, a click does nothing.
     */
    void onTabClicked(View v) {
        if (tabClickListener != null) {
            tabClickListener.onTabSelected(tab);
        }
    }

    /**
     * Each call replaces both the TabListener and the view's click listener, so only the latest
     * listener is told.
     */
    public void setTabClick(TabListener tabListener) {
        tabClickListener = tabListener;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabClicked(view);
            }
        });
    }

    @Override
    public void setSelected(boolean selected) {
        // Does not call super, so the button's own selected flag stays as it was; only the
        // background, the icon and the label colour change.
        background.setSelected(selected);
        iconView.setSelected(selected);
        labelText.setTextColor(selected ? Color.WHITE : getResources().getColor(R.color.pop_tab_text_color));
    }

    /**
     * Examples: 0 or a negative count clears the text and the circle, 5 shows "5" in a circle, and
     * 99 or more shows the notify_plus string instead of a number.
     */
    public void setNotification(int notificationCount) {
        if (notificationCount <= 0) {
            notificationText.setText("");
            notificationText.setBackgroundDrawable(null);
        }
        else if (notificationCount < 99) {
            notificationText.setText(Integer.toString(notificationCount));
            notificationText.setBackgroundResource(R.drawable.circle);
        }
        else {
            notificationText.setText(getResources().getString(R.string.notify_plus));
            notificationText.setBackgroundResource(R.drawable.circle);
        }
    }

    /**
     * Constant order must match the tabType attribute values, since setTabBackgroundResource looks
     * them up by ordinal.
     */
    private enum TabType {
        FEED, DISCOVER, ALERTS, PROFILE
    }
}
