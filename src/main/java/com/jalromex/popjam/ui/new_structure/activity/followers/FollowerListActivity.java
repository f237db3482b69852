/*
 * Shows one user's followers, or the users they follow, in a single list, switching between two
 * UserListController instances with a header tab bar. The intent must carry a JCUser under
 * "JC_USER" and may carry FOLLOW_MODE as a Mode ordinal, with 0 (FOLLOWERS) as the default.
 * Choosing a tab, or resuming, points the list at that mode's adapter and asks its controller for
 * the next page. An idle scroll that reaches the last row asks again. Tapping a row opens that
 * user's profile unless it is the logged-in user.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.common.base.Preconditions;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.ui.new_structure.listeners.PositionListener;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.followers.UserListController.Mode;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.tabbar.HeaderTabBarView;
import com.superawesome.popjamapac.R;

import java.util.HashMap;
import java.util.Map;

public class FollowerListActivity extends JCActivity implements AbsListView.OnScrollListener {

    private static final String FOLLOW_MODE = "FOLLOW_MODE";

    /**
     * Shared by both controllers: each page load puts its fetched relationship entries in here,
     * keyed by string.
     */
    private final Map<String, UserRelationship> relationships = new HashMap<>();
    /**
     * One controller per mode, each with its own rows and adapter, so switching tabs keeps the
     * rows already loaded.
     */
    private final Map<UserListController.Mode, UserListController> controllers = new HashMap<>();

    private HeaderTabBarView headerTabBar;
    private ListView listView;
    private Mode mode;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final JCUser user = (JCUser) getIntent().getSerializableExtra("JC_USER");
        Preconditions.checkNotNull(user);
        final int mode = getIntent().getIntExtra(FOLLOW_MODE, 0);

        // The extra is used directly as an index, so any value other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException here.
        this.mode = Mode.values()[mode];
        controllers.put(Mode.FOLLOWERS, new UserListController(this, Mode.FOLLOWERS, user.getUserId(), relationships));
        controllers.put(Mode.FOLLOWING, new UserListController(this, Mode.FOLLOWING, user.getUserId(), relationships));

        setContentView(R.layout.fragment_follow_list);
        setTitleWithUser(user.getName(), user);

        listView = (ListView) findViewById(R.id.follower_list);
        listView.setOnItemClickListener(ItemClickForwarder.create(this));
        listView.setOnScrollListener(this);

        headerTabBar = new HeaderTabBarView(this,
                                            new HeaderTabBarView.TabInfo(
                                                    getString(R.string.followers),
                                                    R.drawable.ico_following_selector, R.color.tab_textcolour_selector_pink,
                                                    false),
                                            new HeaderTabBarView.TabInfo(getString(R.string.following),
                                                                         R.drawable.ico_following_users_selector,
                                                                         R.color.tab_textcolour_selector_blue, false));

        addHeaderView(headerTabBar);

        headerTabBar.setListener(new PositionListener() {
            @Override
            public void onTabPositionSelected(final int position) {

                // The tab position is read as a Mode ordinal, so the tab order (followers first)
                // must match the enum order.
                selectMode(Mode.values()[position]);
            }

            @Override
            public void onReset() {
                // No-op
            }
        });
        headerTabBar.setSelectedTab(this.mode.ordinal());

        // The header's height is known only after layout. The top padding then puts the first row
        // below the action bar and the tabs, for example 56 + 48 = 104 px. The listener removes
        // itself, so the padding is set once.
        headerTabBar.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            final int actionBarHeight = getActionBarHeight();
                            final int tabBarHeight = headerTabBar.getHeight();

                            listView.setPadding(0, actionBarHeight + tabBarHeight, 0, 0);
                            headerTabBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
    }

    void onFollowerClicked(final AdapterView parent, final View view,
                           final int position, final long id) {

        // The adapter comes from a UserListController, so each item is a
        // UserRelationshipController.
        final JCUser user = ((UserRelationshipController) listView.getAdapter().getItem(position)).getUser();
        if (!CurrentUser.isLoggedInUser(user.getUser().getUserId())) {
            FriendProfileActivity.openProfile(this, user);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reattaches the adapter and requests a page. If a load is still running, the controller
        // starts no second one.
        selectMode(this.mode);
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if (SCROLL_STATE_IDLE == scrollState) {
            // With 20 rows, a last visible position of 19 triggers a load. An empty list gives -1,
            // which any position passes, hence the count check below.
            if (listView.getLastVisiblePosition() >= listView.getCount() - 1) {
                // Only page further when the list already holds items
                if (listView.getCount() > 0) {
                    timber.log.Timber.d("Time to load more content!");
                    loadNextPage();
                }
            }
        }

        // Clears focus as soon as the user starts dragging the list.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            final View currentlyFocusedView = getCurrentFocus();
            if (null != currentlyFocusedView) {
                currentlyFocusedView.clearFocus();
            }
        }
    }

    void selectMode(final Mode mode) {
        this.mode = mode;
        // The adapter is replaced on every call, including a resume that keeps the same mode.
        listView.setAdapter(controllers.get(this.mode).getAdapter());
        loadNextPage();
    }

    void loadNextPage() {
        // Always goes to the current mode's controller, so a scroll on one tab never pages the
        // other.
        controllers.get(this.mode).loadNextPage();
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                               final int totalItemCount) {

        onViewScrolled(listView, firstVisibleItem);
    }

}
