/*
 * Switches one container view among a fixed set of tab fragments. Each fragment stays alive after
 * it is first added, and later switches only hide or show it. Every fragment added here is tagged
 * with String.valueOf(its tab index), which is how selectTab finds it again in the
 * FragmentManager. showFirstTab puts tab 0 in the container and resets the index. selectTab hides
 * the current fragment, then shows the target's existing fragment or adds it if it is not there
 * yet.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.collect.ImmutableList;
import com.jalromex.popjam.ui.a.FragmentTab;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.ui.new_structure.fragments.profile.ProfileTabsFragment;
import com.jalromex.popjam.utils.DebugLog;

class FragmentTabSwitcher {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final ImmutableList<FragmentTab> tabs;
    private int currentIndex = 0;
    /**
     * Holds the feed tab's fragment instead of looking it up by tag. It is refreshed from the
     * manager each time the feed tab is left.
     */
    private BaseTransitionFragment feedFragment;

    public FragmentTabSwitcher(FragmentManager fragmentManager, FragmentTab[] tabs, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.tabs = ImmutableList.copyOf(tabs);
        // The array needs an entry at MainTab.FEED.value() whose fragment is a
        // BaseTransitionFragment, or this line throws.
        this.feedFragment = (BaseTransitionFragment) tabs[MainTab.FEED.value()].getFragment();
    }

    public void showFirstTab() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        currentIndex = 0;
        // Tag "0" lets a later selectTab find this fragment by its index.
        transaction.replace(containerId, tabs.get(0).getFragment(), String.valueOf(0));
        transaction.commit();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    Fragment getFragment(int index) {
        return tabs.get(index).getFragment();
    }

    public Fragment getCurrentFragment() {
        return tabs.get(currentIndex).getFragment();
    }

    public FragmentTab selectTab(int index) {
        // -1 means no tab, so nothing changes and null is returned.
        if (index == -1) {
            return null;
        }
        // Picking the tab already shown skips every transaction and just returns that tab.
        if (currentIndex != index) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // hide the current fragment
            transaction.hide((BaseTransitionFragment) tabs.get(currentIndex).getFragment());

            if (currentIndex == MainTab.FEED.value()) {
                // If no fragment carries this tag, the field becomes null, and returning to the
                // feed later adds its fragment anew.
                feedFragment = (BaseTransitionFragment) fragmentManager.findFragmentByTag(String.valueOf(currentIndex));
            }

            BaseTransitionFragment fragment = index == MainTab.FEED.value() ? feedFragment : (BaseTransitionFragment) fragmentManager.findFragmentByTag(String.valueOf(index));
            if (fragment == null) {
                fragment = (BaseTransitionFragment) tabs.get(index).getFragment();
                transaction.add(containerId, fragment, String.valueOf(index));
                // commitNow applies the add at once, and executePendingTransactions then flushes
                // anything queued by earlier commit() calls.
                transaction.commitNow();
                fragmentManager.executePendingTransactions();
            } else {
                DebugLog.logError("show fragment show");
                transaction.show(fragment);
                transaction.commit();
                if (fragment instanceof ProfileTabsFragment) {
                    ((ProfileTabsFragment) fragment).onReset();
                }
            }
            currentIndex = index;
        }
        return tabs.get(currentIndex);
    }
}
