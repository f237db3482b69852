/*
 * A single tab used by HeaderTabBarView: a RelativeLayout that inflates one of three tab layouts
 * into itself and then finds the title, icon, bottom bar and content holder views. The title takes
 * its colours from the colour state list given at construction, and resetTitleColour restores that
 * list after other colours were set. Its setters turn colour resource ids into colours, some as a
 * single colour and some as a state list that follows the selected state.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superawesome.popjamapac.R;

public class HeaderTabView extends RelativeLayout {
    private View bottomBar;
    private TextView titleView;
    private ImageView iconView;
    private LinearLayout contentHolder;

    private boolean rounded;
    private boolean vertical;
    private int titleColourRes;

    /**
     * Both fields are assigned before inflateViews because that method reads vertical to pick the
     * layout and titleColourRes to colour the title.
     */
    public HeaderTabView(Context context, int titleColourRes, boolean vertical) {
        super(context);
        this.titleColourRes = titleColourRes;
        this.vertical = vertical;
        inflateViews();
    }

    public HeaderTabView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflateViews();
    }

    /**
     * Layout choice has a set priority: rounded wins over vertical, and feed_tab is used when
     * neither is set.
     */
    private void inflateViews() {
        int layout = R.layout.feed_tab;
        if (rounded) {
            layout = R.layout.feed_rounded_tab;
        }
        else if (vertical) {
            layout = R.layout.feed_tab_vert;
        }
        // Inflating with attachToRoot true adds the layout's children to this view, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(layout, this, true);
        bottomBar = findViewById(R.id.mBottom);
        contentHolder = (LinearLayout) findViewById(R.id.mContentHolder);
        titleView = (TextView) findViewById(R.id.following_tab);
        iconView = (ImageView) findViewById(R.id.mIcon);
        titleView.setTextColor(getResources().getColorStateList(titleColourRes));

        setClickable(true);
    }

    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(int icon) {
        iconView.setImageResource(icon);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * getColor gives one fixed colour that ignores state, unlike setTitleColourSelectorFromResId
     * below, whose state list changes with the selected state.
     */
    public void setTitleColorFromResId(int colorResId) {
        titleView.setTextColor(getResources().getColor(colorResId));
    }

    public void setTitleColourSelectorFromResId(int colorResId) {
        titleView.setTextColor(getResources().getColorStateList(colorResId));
    }

    /**
     * Set the colour of the bottom bar.
     */
    public void setBottomColorFromResId(int colorResId){
        // findViewById returns null when the inflated layout has no mBottom view, and the check
        // makes the call do nothing in that case.
        if (bottomBar != null) {
        bottomBar.setBackgroundColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Set the background colour of the tab.
     */
    public void setBackgroundColourFromResId(int colorResId){
        // Rounded tabs colour the inner content holder rather than the whole tab.
        if (rounded) {
            contentHolder.setBackgroundColor(getResources().getColor(colorResId));
        }
        else{
            setBackgroundColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Restores the title colour selector the tab was created with.
     */
    public void resetTitleColour() {
        titleView.setTextColor(getResources().getColorStateList(titleColourRes));
    }

}
