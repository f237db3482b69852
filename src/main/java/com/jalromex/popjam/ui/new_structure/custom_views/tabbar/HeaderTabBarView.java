/*
 * Builds a horizontal row of equally wide HeaderTabView tabs from TabInfo entries and keeps one
 * tab highlighted at a time. setTabs creates the tabs and gives each a click handler. The handler
 * greys every tab through applySelectedColour, colours the clicked tab and reports its index to
 * the optional PositionListener. setSelectedTab drives the same click path but raises
 * programmaticSelect, so the listener gets the position without onReset. setTabs ends by clicking
 * the first tab, so a listener set before setTabs also sees that first selection.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.jalromex.popjam.ui.new_structure.listeners.PositionListener;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeaderTabBarView extends LinearLayout {

    /**
     * Describes one tab. colour is a colour resource id used three ways: as the title's colour
     * state list, as the clicked tab's background and as every tab's bottom bar colour; vertical
     * picks the vertical tab layout.
     */
    public static final class TabInfo {
        final String title;
        final int icon;
        final int colour;
        final boolean vertical;

        public TabInfo(String title, int icon, int colour, boolean vertical) {
            this.title = title;
            this.icon = icon;
            this.colour = colour;
            this.vertical = vertical;
        }
    }

    /**
     * Kept in the same order as tabs, so the index stored in each view's tag also indexes tabs and
     * infos.
     */
    private ImmutableList<HeaderTabView> tabViews;
    private TabInfo[] tabs;
    
    private Optional<PositionListener> listener = Optional.absent();
    /**
     * True only while setSelectedTab runs; the click handler reads it to skip onReset.
     */
    private boolean programmaticSelect;

    public HeaderTabBarView(Context context) {
        super(context);
    }

    public HeaderTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderTabBarView(Context context, TabInfo... infos) {
        super(context);
        setTabs(infos);
    }

    public void setTabs(final TabInfo... infos) {
        setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals the tab count and each tab has weight 1 with zero width, so with
        // three tabs each gets a third of the row.
        setWeightSum(infos.length);

        // One LayoutParams instance is shared by every tab, which works because all tabs need the
        // same width rule.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;

        programmaticSelect = false;
        this.tabs = infos;

        List<HeaderTabView> headerViews = new ArrayList<>(infos.length);

        int i = 0;
        for (final TabInfo info : infos) {
            HeaderTabView v = new HeaderTabView(getContext(), info.colour, info.vertical);
            v.setLayoutParams(params);
            // The tag carries the tab's index, which the click handler reads back to find its
            // TabInfo and to report the position.
            v.setTag(i);
            v.setTitle(info.title.toUpperCase());
            v.setIcon(info.icon);
            v.setTitleColourSelectorFromResId(info.colour);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    int tag = (Integer) clickedView.getTag();
                    HeaderTabView tv = (HeaderTabView) clickedView;
                    // Every tab is cleared before the clicked one is coloured; in the reverse
                    // order the clicked tab would end up grey as well.
                    applySelectedColour(infos[tag].colour);
                    tv.setBackgroundColourFromResId(infos[tag].colour);
                    clickedView.setSelected(true);
                    if (listener.isPresent()) {
                        listener.get().onTabPositionSelected((Integer) clickedView.getTag());
                        // A user tap gets both callbacks, while a click made by setSelectedTab
                        // gets only onTabPositionSelected.
                        if (!programmaticSelect) {
                            listener.get().onReset();
                        }
                    }
                }
            });
            headerViews.add(v);
            addView(v);
            i++;
        }

        tabViews = ImmutableList.copyOf(headerViews);

        // performClick runs the handler at once, so the first tab starts selected; this needs at
        // least one TabInfo, or get(0) throws.
        tabViews.get(0).performClick();
    }

    /**
     * Resets every tab: clears its selected state, sets a grey background, paints its bottom bar
     * in the newly selected colour and restores its title colour selector.
     */
    private void applySelectedColour(int selectedColour) {
        for (HeaderTabView tv : tabViews) {
            tv.setSelected(false);
            // Set the background to grey
            tv.setBackgroundColor(getResources().getColor(R.color.standard_text_dark_grey));

            tv.setBottomColorFromResId(selectedColour);

            tv.resetTitleColour();
        }
    }

    /**
     * index must be within the tabs passed to setTabs. The listener gets onTabPositionSelected but not
     * onReset.
     */
    public void setSelectedTab(int index) {
        // Setting and clearing the flag around performClick works because the click handler runs
        // synchronously inside that call.
        programmaticSelect = true;
        tabViews.get(index).performClick();
        programmaticSelect = false;
    }
    
    /**
     * Replaces any earlier listener; Guava's Optional.of throws on null, so a listener cannot be
     * removed this way.
     */
    public final void setListener(PositionListener listener) {
        this.listener = Optional.of(listener);
    }
}
