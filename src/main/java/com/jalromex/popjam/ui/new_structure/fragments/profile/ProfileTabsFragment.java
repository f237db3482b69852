/*
 * Builds a profile screen for the user passed in the arguments. A ProfileHeaderView goes into the
 * collapsing toolbar, and a ViewPager linked to a TabLayout shows that user's content tabs: two
 * for non-partners, and for partners a third videos tab. onCreateView does the setup in a fixed
 * order: it reads the user, builds the header, fills and attaches the adapter, links the tabs to
 * the pager and styles them, then wires the host activity's download button. A BFF picked on the
 * search screen arrives through onActivityResult, is held in pendingUser and is applied to the
 * header there or in onStart. Callers of the PositionListener methods can move the pager and
 * reload the first two tabs.
 */
package com.jalromex.popjam.ui.new_structure.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.DownloadCreationActivitys;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchBFFActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.profile.ProfileHeaderView;
import com.jalromex.popjam.ui.new_structure.fragments.search.BffSearchFragment;
import com.jalromex.popjam.ui.new_structure.listeners.PositionListener;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public final class ProfileTabsFragment extends BaseTransitionFragment implements PositionListener {
   /**
    * Bundle key under which newInstance stores the user; onCreateView reads the user back from it,
    * and startDownloadActivity forwards the whole bundle.
    */
   private static final String EXTRA_JC_USER = "JC_USER";
    private TabLayout tabs;
    private ViewPager pager;
    private TabsPagerAdapter tabsAdapter;
    /**
     * Index of the selected tab, updated by the tab listener; it stays 0 until a tab is picked.
     */
    private int currentTab = 0;
    private CollapsingToolbarLayout collapsingToolbar;
    private ProfileHeaderView profileHeader;
    /**
     * BFF user returned by the search screen, held until it is pushed into the header, then reset
     * to absent so it is applied only once.
     */
    private Optional<JCUser> pendingUser = Optional.absent();
    private CoordinatorLayout coordinator;
    private MCButton downloadButton;
    /**
     * Set from the profile user's isPartner flag in onCreateView, before setupTabs reads it to
     * choose between two and three tabs.
     */
    private boolean notPartner;
    /**
     * Left null, not absent, unless the arguments exist; setupTabs and onStart call methods on it,
     * so the fragment has to be created through newInstance.
     */
    private Optional<JCUser> profileUser;
    private MCButton cancelButton;

    /**
     * Stores the user in the arguments bundle so it comes back with the fragment and is read in
     * onCreateView.
     */
    public static ProfileTabsFragment newInstance(JCUser user){
        ProfileTabsFragment fragment=new ProfileTabsFragment();
        Bundle args=new Bundle();
        args.putSerializable(EXTRA_JC_USER,user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onTransitionComplete() {

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransitionEnabled(false);
        // Records the discover area on every creation; onCreateView then also records either
        // profile or other_profile.
        Eventing.INSTANCE.areaViewed("discover");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_new_user_profile_layout, container, false);

        coordinator = (CoordinatorLayout) layout.findViewById(R.id.htab_maincontent);


        collapsingToolbar = (CollapsingToolbarLayout) coordinator
            .findViewById(R.id.htab_collapse_toolbar);


        if (getArguments() != null) {
            profileUser = Optional.fromNullable((JCUser) getArguments().getSerializable(EXTRA_JC_USER));

            // Own profile versus someone else's is decided by comparing user ids with the
            // signed-in user; only the other-profile event carries the viewed id.
            if (profileUser.get().getUserId().equals(CurrentUser.get().getUserId())) {
                Eventing.INSTANCE.areaViewed("profile");
            } else {
                Eventing.INSTANCE.areaViewedOtherProfile("other_profile", profileUser.get().getUserId().value);
            }


            notPartner = !profileUser.get().getUser().isPartner;
            profileHeader = new ProfileHeaderView(getActivity(), profileUser.get());

            // Inserted at index 0 so the header sits beneath the toolbar's other children. Its
            // params are read only after addView, because adding it gives it params generated by
            // the CollapsingToolbarLayout, which the cast below needs.
            collapsingToolbar.addView(profileHeader, 0);

            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) profileHeader.getLayoutParams();
            // Parallax mode makes the header scroll more slowly than the content while the toolbar
            // collapses.
            params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
            profileHeader.setLayoutParams(params);
        }

        pager = (ViewPager) coordinator
            .findViewById(R.id.mPager);

        // The adapter must be filled and attached by setupTabs before setupWithViewPager, since
        // the TabLayout creates one tab per adapter page when it is linked.
        this.tabsAdapter = new TabsPagerAdapter(getChildFragmentManager(), getContext());
        setupTabs(pager);

        tabs = (TabLayout) coordinator
            .findViewById(R.id.mTabView);

        tabs.setupWithViewPager(pager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setBackgroundColor(getResources().getColor(R.color.purple_color));
        // Custom tab views can only be set once the tabs exist; tab 0 starts highlighted to match
        // the pager's first page.
        updateTabIcons(0);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());

                currentTab = tab.getPosition();

                // Tab bar color per selected index: 0 purple, 1 blue, 2 red, and green for any
                // other. With at most three pages from setupTabs, the green branch is reached only
                // if more pages are added.
                if (currentTab == 0) {
                    tabs.setBackgroundColor(getResources().getColor(R.color.purple_color));
                } else if (currentTab == 1) {
                    tabs.setBackgroundColor(getResources().getColor(R.color.blue_button));
                } else if (currentTab == 2) {
                    tabs.setBackgroundColor(getResources().getColor(R.color.red_color));
                } else {
                    tabs.setBackgroundColor(getResources().getColor(R.color.green));
                }

                // Rebuilding every tab view moves the highlight to the newly selected tab.
                updateTabIcons(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both buttons are looked up in the host activity's layout, not in this fragment's view,
        // so the host must provide them; the cancel button is hidden while this screen shows.
        cancelButton = (MCButton) getActivity().findViewById(R.id.btnCancelCreations);
        cancelButton.setVisibility(View.GONE);

        downloadButton = (MCButton) getActivity().findViewById(R.id.btnDownloadCreations);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                startDownloadActivity();
            }
        });

        return layout;
    }

    /**
     * Opens the download screen with this fragment's arguments as extras, so it receives the same
     * user under the same key.
     */
    private void startDownloadActivity() {

        Intent iDownload = new Intent(getContext(), DownloadCreationActivitys.class);
        iDownload.putExtras(getArguments());
        getActivity().startActivity(iDownload);


    }

    /**
     * Refreshes the header from profileUser on each start, then applies a BFF result that arrived
     * before the start and clears it, so the next start does not apply it again.
     */
    @Override public void onStart() {
        super.onStart();
        if (profileUser.isPresent()) {
            profileHeader.setUser(profileUser.get());
            if (pendingUser.isPresent()) {
                Optional<ProfileHeaderView> optionalHeader = getOptionalProfileHeader();
                if (optionalHeader.isPresent()) {
                    optionalHeader.get().updateBffView(pendingUser.get());
                }
                pendingUser = Optional.absent();
            }
        }
    }

    /**
     * Absent until onCreateView has built the header, which happens only when arguments are set.
     */
    private Optional<ProfileHeaderView> getOptionalProfileHeader() {

        if (profileHeader != null) {
            return Optional.fromNullable(profileHeader);
        }

        return Optional.absent();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful BFF search result is kept; it is applied to the header now if the
        // header exists, and again by onStart.
        if (requestCode == SearchBFFActivity.requestCode && resultCode == Activity.RESULT_OK) {
            // The extra is cast to JCUser; if it is missing, pendingUser becomes absent and the
            // header is left unchanged. With RESULT_OK, data is read, so the search screen must
            // return an Intent.
            pendingUser = Optional.fromNullable((JCUser) data.getSerializableExtra(BffSearchFragment.EXTRA_BFF_UID));
            Optional<ProfileHeaderView> optionalHeader = getOptionalProfileHeader();
            if (pendingUser.isPresent() && optionalHeader.isPresent()) {
                optionalHeader.get().updateBffView(pendingUser.get());
            }
        }
    }

    // Gives every tab its plain view, then the highlighted view to the selected one.
    private void updateTabIcons(int currentTabIndex) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assert tab != null;
            tab.setCustomView((View) null);
            tab.setCustomView(tabsAdapter.createTabView(i));
        }

        TabLayout.Tab tab = tabs.getTabAt(currentTabIndex);
        assert tab != null;
        tab.setCustomView((View) null);
        tab.setCustomView(tabsAdapter.createSelectedTabView(currentTabIndex));

    }

    /**
     * Keeps three parallel lists indexed by tab position: page fragments, titles and icon resource
     * ids. Each addFragment call appends one entry to each list, and every page must be added
     * before the adapter is attached, because getCount is the fragment list size.
     */
    class TabsPagerAdapter extends FragmentPagerAdapter {
        private final List<BaseTransitionFragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> iconResIds = new ArrayList<>();
        private final Context context;

        @Override public Fragment getItem(int position) {
            return getFragment(position);
        }

        /**
         * FragmentPagerAdapter may hand back a fragment the FragmentManager already holds, such as
         * one restored after recreation, instead of calling getItem. Writing it into the list
         * keeps getFragment, and so onReset, pointing at the instance that is on screen.
         */
        @Override public Object instantiateItem(ViewGroup container, int position) {
            BaseTransitionFragment fragment = (BaseTransitionFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        public TabsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public BaseTransitionFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return this.fragments.size();
        }

        /**
         * Returns no page titles, so setupWithViewPager leaves the tab text empty; titles and
         * icons come from the custom views set in updateTabIcons.
         */
        @Override public CharSequence getPageTitle(int position) {
            return null;
        }

        public void addFragment(BaseTransitionFragment fragment, String title, int iconResId) {
            this.fragments.add(fragment);
            this.titles.add(title);
            this.iconResIds.add(iconResId);
        }

        /**
         * Unselected tab: the layout's background must be a GradientDrawable, which is tinted with
         * red_color dimmed to 90 percent. An icon id of 0 hides the image, so a title-only tab
         * such as ALL shows only its text.
         */
        public View createTabView(int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_horizoltal, null);
            LinearLayout background = (LinearLayout) view.findViewById(R.id.lnTabView);
            int tabBgColor = dimColor(ContextCompat.getColor(context, R.color.red_color), 0.9F);
            GradientDrawable shape = (GradientDrawable) background.getBackground();
            shape.setColor(tabBgColor);

            TextView textView = (TextView) view.findViewById(R.id.tabTextView);
            textView.setText(titles.get(position));
            textView.setPadding(2, 0, 2, 0);

            ImageView imageView = (ImageView) view.findViewById(R.id.tabImageView);

            if (iconResIds.get(position) == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconResIds.get(position));
            }

            return view;
        }

        /**
         * Selected tab: white background and a color chosen by position. Traced with setupTabs'
         * order, tab 0 has icon 0 and takes the first branch, getting blue text only; tab 1 gets a
         * red icon filter and red text; tab 2 gets green. The position 3 branch is reached only
         * with a fourth page.
         */
        public View createSelectedTabView(int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_horizoltal, null);
            LinearLayout background = (LinearLayout) view.findViewById(R.id.lnTabView);
            int tabBgColor = Color.WHITE;
            GradientDrawable shape = (GradientDrawable) background.getBackground();
            shape.setColor(tabBgColor);

            TextView textView = (TextView) view.findViewById(R.id.tabTextView);
            textView.setText(titles.get(position));
            textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));

            ImageView imageView = (ImageView) view.findViewById(R.id.tabImageView);

            if (iconResIds.get(position) == 0) {

                imageView.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue_button));

            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconResIds.get(position));

                if (position == 0) {
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.blue_button), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.blue_button));

                } else if (position == 1) {
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.red_color), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.red_color));

                } else if (position == 2) {
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.green));

                } else if (position == 3) {
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.purple_color), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.purple_color));
                }

            }

            return view;
        }

        // Scales the red, green and blue channels by the ratio, keeping alpha.
        public int dimColor(int color, float ratio) {
            // Example: a channel of 200 with ratio 0.9 becomes 180, and 255 becomes 229 because
            // the product 229.5 is truncated; the Math.max floor only matters for a negative
            // ratio.
            int a = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            return Color.argb(a, Math.max((int) (r * ratio), 0), Math.max((int) (g * ratio), 0), Math.max((int) (b * ratio), 0));
        }


    }

    /**
     * Fills the adapter, then attaches it to the pager. Both branches start with the same ALL and
     * CREATIONS pages, DownloadableCreationsFragment instances created with 0 and 1; partners get
     * a third videos page. The last argument is the tab icon, and 0 means none.
     */
    private void setupTabs(ViewPager viewPager) {

        if (notPartner) {

            tabsAdapter.addFragment(DownloadableCreationsFragment.newInstance(profileUser.get(), 0), getString(R.string.all).toUpperCase(), 0);
            tabsAdapter.addFragment(DownloadableCreationsFragment.newInstance(profileUser.get(), 1), getString(R.string.creations).toUpperCase(), R.drawable.icon_creation);

        } else {
            tabsAdapter.addFragment(DownloadableCreationsFragment.newInstance(profileUser.get(), 0), getString(R.string.all).toUpperCase(), 0);
            tabsAdapter.addFragment(DownloadableCreationsFragment.newInstance(profileUser.get(), 1), getString(R.string.creations).toUpperCase(), R.drawable.icon_creation);
            tabsAdapter.addFragment(ProfileVideosFragment.newInstance(profileUser.get()), getString(R.string.videos).toUpperCase(), R.drawable.icon_video_play_white);

        }
        viewPager.setAdapter(this.tabsAdapter);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

    /**
     * Shows the host's header, which requires a JCActivity host, then moves the pager.
     * setupWithViewPager links the pager back to the tabs, so the tab listener recolors the bar.
     */
    @Override
    public void onTabPositionSelected(int position) {
        ((JCActivity) getActivity()).showHeader();
        pager.setCurrentItem(position);
    }

    /**
     * Both branches of setupTabs put DownloadableCreationsFragment at indexes 0 and 1, so these
     * casts hold for either kind of user; the partner videos page is not reloaded.
     */
    @Override
    public void onReset() {
        BaseTransitionFragment fragment0 = tabsAdapter.getFragment(0);
        if (fragment0 != null) {
            ((DownloadableCreationsFragment) fragment0).reloadChannel();
        }
        BaseTransitionFragment fragment1 = tabsAdapter.getFragment(1);
        if (fragment1 != null) {
            ((DownloadableCreationsFragment) fragment1).reloadChannel();
        }
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Needs the header built in onCreateView; before the view exists, profileHeader is still null.
     */
    public void updateUser(JCUser user) {
        profileHeader.setUser(user);
    }

}
