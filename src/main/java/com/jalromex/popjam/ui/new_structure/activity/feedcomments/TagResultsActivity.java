/*
 * Shows the feed posts for a hashtag in a grid, under a header with the tag's follower count and a
 * follow button. The hashtag comes from the "HASHTAG" intent extra; without it the activity
 * finishes. onCreate builds the views, the TagFeed request and a hidden search fragment, and
 * starts the follower-count fetch. Each onStart reattaches the adapter and reloads the first page,
 * and onStop detaches it. Paging runs through a scroll listener installed after the first page
 * arrives and removed when a page comes back empty. Tapping the action bar title reveals the
 * search fragment.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.GetPopjamTagResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.feed.TagFeed;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.FeedPostGridAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;
import com.jalromex.popjam.ui.new_structure.custom_views.TagActionbarView;
import com.jalromex.popjam.ui.new_structure.custom_views.ui.HeaderGridView;
import com.jalromex.popjam.ui.new_structure.fragments.search.SearchFragment;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.ui.new_structure.utils.EndlessScrollListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public final class TagResultsActivity extends JCActivity implements LoadListener {
    private HeaderGridView resultsGrid;
    /**
     * True while a loadMore request is in flight.
     */
    private boolean loadingMore = false;
    private FeedPostGridAdapter adapter;
    private String hashtag;

    private LinearLayout noPostsContainer;

    private RelativeLayout headerView;
    private RelativeLayout rootView;

    private TextView followerCountView;
    /**
     * Kept locally so follow changes can adjust the label by one without fetching the tag again.
     */
    private int followerCount = 0;
    private TextView titleView;
    private MCFollowButton followButton;

    /**
     * Whether the paging scroll listener is installed. It is cleared when an empty page ends
     * paging.
     */
    private boolean scrollListenerSet = false;

    private SearchFragment searchFragment;
    private TagFeed feedRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_results);
        scrollListenerSet = false;
        if (getIntent().hasExtra("HASHTAG")) {
            hashtag = getIntent().getStringExtra("HASHTAG");

            setupActionbar();

            // One TagFeed per hashtag: onStart refreshes it, and the scroll listener pages through
            // it.
            feedRequest = new TagFeed(this, hashtag);

            resultsGrid = (HeaderGridView) findViewById(R.id.mResultsGridView);
            adapter = new FeedPostGridAdapter(this, new ArrayList<FeedPost>());

            headerView = (RelativeLayout) findViewById(R.id.hashtag_header);
            rootView = (RelativeLayout) findViewById(R.id.mRootView);

            followerCountView = (TextView) findViewById(R.id.hashtag_header_follower_count);
            titleView = (TextView) findViewById(R.id.hashtag_header_title);
            followButton = (MCFollowButton) findViewById(R.id.hashtag_header_follow_button);

            // Reads the theme's action bar height in pixels, or -1 if the attribute is absent, and
            // pads the root's top by it so content starts below the bar.
            TypedArray styledAttributes = this.obtainStyledAttributes(new int[]{
                    android.R.attr.actionBarSize
            });
            int actionBarHeight = styledAttributes.getDimensionPixelSize(0, -1);
            // A TypedArray has to be recycled once its values are read.
            styledAttributes.recycle();
            rootView.setPadding(0, actionBarHeight, 0, 0);


            noPostsContainer = (LinearLayout) findViewById(R.id.mNoPostsFoundContainer);

            // For example, "cats" is shown as "#cats".
            titleView.setText("#" + hashtag);
            followButton.bindTag(hashtag, "tag_results");
            // This activity is passed as the follow button's listener; onFinished below adjusts
            // the follower count.
            followButton.setStateListener(this);

            // The search fragment is added hidden up front, so showSearch only has to show it. On a
            // recreation the fragment manager has restored it, and that one is kept.
            SearchFragment restored = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.mRootView);
            searchFragment = restored != null ? restored : new SearchFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!searchFragment.isAdded()) {
                ft.add(R.id.mRootView, searchFragment);
            }
            // The fragment is hidden in the same transaction whether it was just added or
            // restored.
            ft.hide(searchFragment);
            ft.commit();

            // The follower count arrives asynchronously and fills the header label.
            loadTagInfo();
        } else {
            // With no hashtag extra nothing else is set up and the activity closes.
            finish();
        }
    }

    /**
     * Puts a custom view showing the hashtag in the action bar; tapping it opens the search.
     */
    private void setupActionbar() {
        TagActionbarView tagActionbarView = new TagActionbarView(this);
        tagActionbarView.clearTint();
        tagActionbarView.setText(hashtag);

        tagActionbarView.setRightMargin(10);
        setTitleVisible(true);
        getSupportActionBar().setCustomView(tagActionbarView);


        tagActionbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTitleClicked(view);
            }
        });
    }


    private void onTitleClicked(View view) {
        showSearch();
    }

    /**
     * Replaces the action bar with a search input prefilled with the hashtag, whose cancel button
     * acts as back. commitAllowingStateLoss lets the fragment be shown even after the activity's
     * state has been saved, at the cost of this change not being part of that saved state. The
     * keyboard is toggled and the options menu is rebuilt.
     */
    private void showSearch() {
        SearchInputActionbarView searchInputView = createSearchActionbar(searchFragment);
        searchInputView.setText(hashtag);


        searchInputView.findViewById(R.id.mCancelTextView).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClicked(view);
                    }
                });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(searchFragment);
        ft.commitAllowingStateLoss();

        toggleKeyboard();

        invalidateOptionsMenu();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Because launch uses SINGLE_TOP, a running instance receives the new intent here. setIntent
     * stores it so that onCreate in the recreated activity reads the new HASHTAG.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the activity leaves the foreground.
        hideKeyboard();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // onStop removes the adapter, so each start has to set it again.
        resultsGrid.setAdapter(adapter);

        // The grid is shown and the empty view hidden until results decide otherwise in
        // appendResults.
        noPostsContainer.setVisibility(View.INVISIBLE);
        resultsGrid.setVisibility(View.VISIBLE);

        // Every start reloads the first page, and onValue replaces the whole grid with it.
        feedRequest.refresh().subscribe(new CallbackSubscriber<List<FeedPost>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onValue(List<FeedPost> feedPosts) {
                replaceResults(feedPosts);

                // The listener is installed after the first page, and again only after an empty
                // page has removed it.
                if (!scrollListenerSet) {
                    scrollListenerSet = true;

                    resultsGrid.setOnScrollListener(new EndlessScrollListener() {

                        @Override
                        public void onLoadMore(int page, int totalItemsCount) {

                            // Only one page request runs at a time. The flag is cleared when a
                            // page value or an error arrives.
                            if (!loadingMore) {
                                loadingMore = true;

                                feedRequest.loadMore().subscribe(new CallbackSubscriber<List<FeedPost>>() {
                                    @Override
                                    public void onValue(List<FeedPost> feedPosts) {
                                        loadingMore = false;

                                        // An empty page ends paging. scrollListenerSet is
                                        // cleared with it, so the next onStart reinstalls the
                                        // listener once the first page is reloaded.
                                        if (feedPosts.size() == 0) {
                                            resultsGrid.setOnScrollListener(null);
                                            scrollListenerSet = false;
                                        }
                                        appendResults(feedPosts);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        loadingMore = false;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // A touch scroll clears focus from whichever view holds it.
                            if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                                View currentFocus = getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        resultsGrid.setAdapter(null);
    }

    /**
     * Clearing first means the empty check in appendResults sees only this page.
     */
    private void replaceResults(List<FeedPost> posts) {
        adapter.clear();
        appendResults(posts);

    }

    private void appendResults(List<FeedPost> posts) {
        adapter.addAll(posts);
        adapter.notifyDataSetChanged();

        // Decided by the adapter's total: a refresh returning 0 posts shows the empty view, while
        // an empty loadMore on top of 30 posts keeps the grid visible.
        if (adapter.getCount() == 0) {
            noPostsContainer.setVisibility(View.VISIBLE);
            resultsGrid.setVisibility(View.INVISIBLE);
        } else {
            noPostsContainer.setVisibility(View.INVISIBLE);
            resultsGrid.setVisibility(View.VISIBLE);
        }
    }

    private void loadTagInfo() {
        // Guava's callback runs on the UI executor, so onTagLoaded can set the label directly.
        Futures.addCallback(
                JCApp.getThriftClient().getPopjamTag(hashtag),
                new RequestCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        onTagLoaded((GetPopjamTagResponse) result);
                    }

                    public void onTagLoaded(GetPopjamTagResponse response) {
                        followerCount = response.getTagInfo().getFollowersCount();
                        updateFollowerCount();
                    }

                }, MCExecutors.UI());
    }

    private void updateFollowerCount() {
        // The followed_by string is formatted with the current count.
        String label = getString(R.string.followed_by, followerCount);

        followerCountView.setText(label);
    }


    /**
     * CLEAR_TOP with SINGLE_TOP: if an instance already exists in the task, the activities above
     * it are cleared. That instance then receives the intent through onNewIntent, which recreates
     * it for the new hashtag.
     */
    public static void launch(Context c, String hashtag) {
        Intent intent = new Intent(c, TagResultsActivity.class);
        // This is the extra key that onCreate reads.
        intent.putExtra("HASHTAG", hashtag);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        c.startActivity(intent);
    }


    @Override
    public void onFinished() {
        // Reads the button's state after a change: FOLLOW lowers the count by one, FOLLOWING
        // raises it, and any other state leaves it. Example: 10 followers and a state of FOLLOWING
        // shows 11.
        if (followButton.getFollowState() == MCFollowButtonBase.FollowState.FOLLOW) {
            followerCount--;
            updateFollowerCount();
        } else if (followButton.getFollowState() == MCFollowButtonBase.FollowState.FOLLOWING) {
            followerCount++;
            updateFollowerCount();
        }
    }
}
