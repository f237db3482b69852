/*
 * Shows a scrolling feed of posts from a Feed service that each subclass supplies, with
 * pull-to-refresh, endless loading, a trending-videos row, a daily challenge header and ad posts.
 * refreshFeed and loadMorePosts start service requests. Their subscribers, RefreshSubscriber and
 * LoadMoreSubscriber, merge each page with cached ads, sort it newest first and hand it back
 * through replacePosts or appendPosts. Gallery data from the view model becomes trendingPost,
 * which appendPosts re-inserts before every page. An ad response arriving in a(SAResponse) starts
 * a post fetch, and FeedController turns the result into an ad post and swaps it into the list;
 * setUp needs the views that onCreateView builds.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.new_structure.di.ViewModelFactory;
import com.jalromex.popjam.new_structure.model.response.DiscoveryGalleryResponse;
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.models.customtypes.PopJamCustomTypes;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.OnlyVerticalSwipeRefreshLayout;
import com.jalromex.popjam.ui.custom.views.daily_challenge.DailyChallengeView;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedCommentsManager;
import com.jalromex.popjam.ui.new_structure.adapters.FeedArrayAdapter;
import com.jalromex.popjam.ui.new_structure.utils.EndlessScrollListener;
import com.jalromex.popjam.ui.new_structure.utils.tracking.RecyclerVisibilityTracker;
import com.jalromex.popjam.ui.new_structure.utils.ads.FeedPostAdData;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.internet.InternetUtils;
import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

import app.logging.AppLogger;
import rx.Subscription;
import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAResponse;

public abstract class AbstractFeedFragment extends BaseTransitionFragment implements tv.superawesome.lib.a.b {

    protected boolean isLoading = false;

    /**
     * Raised by onActivityResult after a comment screen returns RESULT_OK and by
     * removeTutorialStepOne; setNeedsRefresh can set it either way.
     */
    protected boolean needsRefresh = false;
    /**
     * Set by LoadMoreSubscriber when a page comes back empty and cleared by either subscriber on a
     * non-empty page. While it is true, the endless-scroll trigger stops asking for more posts.
     */
    protected boolean noMorePosts = false;
    /**
     * True when onCreateView handed back the kept rootLayout instead of inflating a new one;
     * onDestroyView clears it.
     */
    protected boolean viewRetained = false;

    protected RelativeLayout rootLayout;

    protected ListView feedListView;

    private static final int REQUEST_COMMENT = 400;
    /**
     * Set in onResume when the tutorial reaches its fourth step, and by setTutorialInProgress,
     * which also toggles pull-to-refresh.
     */
    protected boolean tutorialInProgress = false;
    /**
     * Gates both maybeShowAd and getAdsBetween. While it is false, no ad is requested and no
     * cached ads are merged into pages.
     */
    protected boolean adsEnabled = false;
    /**
     * Package-private so the subscribers and FeedController can read and change its items
     * directly. It is built empty in onCreateView and keeps its data while detached from the list
     * between onStop and onStart.
     */
    FeedArrayAdapter adapter;
     private  PostListViewModel viewModel;
    /**
     * The latest gallery post built by showTrendingPost. insertFeedPost compares against it by
     * identity, and appendPosts re-inserts it ahead of every page so a cleared list gets its
     * trending row back.
     */
    private FeedPost trendingPost;
    /**
     * Read by onMorePostsClicked to choose between a smooth scroll and an immediate jump; reset to
     * 0 whenever the list is sent back to the top.
     */
    private int scrollPosition;
    /**
     * Absent until onCreateView binds one to the list. onPause saves its state, onResume restores
     * it, and RefreshSubscriber saves it again after each refresh.
     */
    Optional<FeedCommentsManager> commentsManager = Optional.absent();

    private JCTextView morePostsButton;
    protected OnlyVerticalSwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;

    /**
     * Holds the single feed request in flight. refreshFeed and loadMorePosts start a request only
     * when none is present or the last one has unsubscribed, so a refresh and a load-more never
     * run at once.
     */
    private Optional<Subscription> refreshSubscription = Optional.absent();
    /**
     * Makes appendPosts install the scroll listener once per inflated list. Reset in onCreate and
     * when onCreateView inflates a new list.
     */
    private boolean scrollListenerAttached = false;
    
    /**
     * Built in onCreate, so it already exists when a refresh result reaches maybeShowAd and
     * loadAds.
     */
    private tv.superawesome.lib.a.a_2 adLoader = null;

    /**
     * Gets every scroll event that the list listener installed in appendPosts passes on. Its page
     * and item counts are ignored; a load-more request depends only on noMorePosts and on whether
     * a request is already running.
     */
    private final EndlessScrollListener scrollForwarder = new EndlessScrollListener() {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            if(!noMorePosts) {
                loadMorePosts();
            }
        }
    };
    private DailyChallengeView dailyChallengeView;
    /**
     * Rebuilt for each newly inflated list, fed the first visible position and the visible count
     * on every scroll, and reset in onStop.
     */
    private RecyclerVisibilityTracker scrollTracker;

    /**
     * refreshFeed, loadMorePosts, loadFeedItem, loadFeedItemAfter and the scroll-to-top trim all
     * call this each time instead of keeping a reference.
     */
    protected abstract Feed getFeedService();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adLoader = new tv.superawesome.lib.a.a_2(getContext());
        scrollListenerAttached = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a layout already exists and the host's overlay is not shown, the same view tree
        // comes back with its adapter, header and listeners untouched. Otherwise the overlay flag
        // is cleared and everything is rebuilt. The host activity must be a MainTabActivity for
        // these casts.
        if (rootLayout != null && !((MainTabActivity)getActivity()).isOverlayShown()) {
            viewRetained = true;
            return rootLayout;
        }
        ((MainTabActivity)getActivity()).setOverlayShown(false);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_feed, container,false);

        feedListView = (ListView) rootLayout.findViewById(R.id.mFragmentListView);
        scrollListenerAttached = false;
        feedListView.setClipToPadding(false);
        // The tracker and the comments manager below are bound to this list instance, so each
        // inflation gets new ones.
        scrollTracker = new RecyclerVisibilityTracker(feedListView);

        progressBar = (ProgressBar) rootLayout.findViewById(R.id.mFeedProgressBar);

        commentsManager = Optional.of(FeedCommentsManager.create(feedListView));
        //set height for the separator dividers
        feedListView.setDividerHeight((int) getResources().getDimension(R.dimen.tenDp));

        refreshLayout = (OnlyVerticalSwipeRefreshLayout)rootLayout.findViewById(R.id.swipe_refresh_container);
        // A swipe goes through refreshFeed, so a swipe made while a request is in flight starts
        // nothing new and only shows the progress bar.
        refreshLayout.setOnRefreshListener(this::refreshFeed);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setProgressViewOffset(true, (int) DimensionUtils.dpToPx(80.0F, getActivity()),
                (int) DimensionUtils.dpToPx(150.0F, getActivity()));

        morePostsButton = (JCTextView) rootLayout.findViewById(R.id.mMorePosts);
        morePostsButton.setOnClickListener( view -> onMorePostsClicked(view));

        // The adapter starts empty and gets the list and the child fragment manager for the views
        // it creates.
        adapter = new FeedArrayAdapter(getActivity(), new ArrayList<>(), feedListView, getChildFragmentManager());
        dailyChallengeView = new DailyChallengeView(getActivity());
        // The header takes list position 0, so list positions run one ahead of adapter indices.
        // This is why refreshFeed calls setSelectionAfterHeaderView and why a firstVisibleItem of
        // 0 in onScroll means the header is showing.
        feedListView.addHeaderView(dailyChallengeView.getRootView());
        return rootLayout;
    }

    private void onMorePostsClicked(View view) {
        // Within 10 rows of the top the list animates there; farther away it jumps. Position 0 is
        // the daily challenge header, so the header ends up in view.
        if (scrollPosition < 10) {
            feedListView.smoothScrollToPositionFromTop(0, 0);
        } else {
            feedListView.setSelectionFromTop(0,0);
        }
        scrollPosition = 0;
        morePostsButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Gets a PostListViewModel scoped to this fragment through ViewModelFactory. Each time the
     * gallery data changes, showTrendingPost builds a new trending post from it.
     */
    protected void initViewModel() {
        viewModel =
                ViewModelProviders.of(this, new ViewModelFactory(this))
                       .get(PostListViewModel.class);

       viewModel.getGalleryData();
       Observer<DiscoveryGalleryResponse> trendingGalleryObserver = new Observer<DiscoveryGalleryResponse>() {
            @Override
            public void onChanged(DiscoveryGalleryResponse discoveryGalleryResponse) {

                showTrendingPost(discoveryGalleryResponse);

            }
        };
        // The activity, not the fragment, is the lifecycle owner here, so delivery follows the
        // activity's lifecycle. The context must be a JCActivity for the cast.
        viewModel.getGalleryData().observe((JCActivity)getContext(),   trendingGalleryObserver);

    }

    /**
     * Each call replaces trendingPost with a new post that holds the gallery's videos, then
     * inserts it under insertFeedPost's rules.
     */
    private void showTrendingPost(DiscoveryGalleryResponse discoveryGalleryResponse) {
       trendingPost = new FeedPost();
       trendingPost.setTrendingVideos(discoveryGalleryResponse.getSections().getVideos());
        insertFeedPost(trendingPost);


    }

    /**
     * A post with trending videos goes to position 0. It is skipped when the first item already
     * holds a trending list of the same size, so a new gallery with equal count is not shown.
     * FeedController also routes ad posts through here; they and other posts go to position 1, or
     * 0 in an empty list. A kept trending post without videos is not inserted.
     */
    public void insertFeedPost(FeedPost feedPost) {
        if( feedPost.getTrendingVideos().size()>0) {
            if (adapter.getCount() > 0) {
                // Example: if the first item already holds 5 trending videos, a new gallery with 5
                // is skipped and one with 6 is inserted at 0.
                if (adapter.getItem(0).getTrendingVideos().size() != feedPost.getTrendingVideos().size()) {
                    adapter.insert(feedPost, 0);
                }
            } else {
                adapter.insert(feedPost, 0);

            }
        }else if (feedPost != trendingPost) {
            // Math.min keeps the index valid. With 0 items the post goes to index 0; with 4 items
            // it goes to index 1, right below the trending row.
            adapter.insert(feedPost, Math.min(1, adapter.getCount()));

        }

        // Runs even when nothing was inserted, which only redraws the current items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        viewRetained = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels the running refresh or load-more so its subscriber does not update the list
        // while the fragment is paused. Because the subscription then reports unsubscribed, the
        // next refreshFeed or loadMorePosts can start a new request.
        if (refreshSubscription.isPresent() && !refreshSubscription.get().isUnsubscribed()) {
            refreshSubscription.get().unsubscribe();
        }
        if(commentsManager.isPresent()) {
            commentsManager.get().saveState();
        }
    }

    protected void loadFeedItem(FeedItemId feedItemId) {
        // Replaces the whole list with the posts around the given item. The subscription is not
        // kept in refreshSubscription, so it can overlap a refresh and is not cancelled by onPause
        // or onStop.
        getFeedService().loadAround(feedItemId).subscribe(new CallbackSubscriber<List<FeedPost>>() {
            @Override
            public void onValue(List<FeedPost> value) {
                AbstractFeedFragment.this.replacePosts(value);
            }
        });
    }

    protected void loadFeedItemAfter(FeedItemId feedItemId, Optional<FeedItemId> rejamId) {
        // Same as loadFeedItem, but the optional rejam id is passed to the service with the item
        // id.
        getFeedService().loadAround(feedItemId, rejamId).subscribe(new CallbackSubscriber<List<FeedPost>>() {
            @Override
            public void onValue(List<FeedPost> value) {
                AbstractFeedFragment.this.replacePosts(value);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is attached here and removed in onStop, so the list holds it only while the
        // fragment is started.
        feedListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume because it depends on the current login state and the
        // stored preference.
        updateDailyChallengeVisibility();
        if(commentsManager.isPresent()) {
            commentsManager.get().restoreState();
        }
        // Only when the login state is SHOW_TUTORIAL and the tutorial is at STEP4 does the feed
        // move it to step 5, show that step over the root layout and tell the activity the
        // tutorial is complete. tutorialInProgress is not cleared here.
        if (JCApp.getLoginState(getActivity()).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL) {

            if (JCApp.getTutorialManager(getActivity()).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP4) {
                tutorialInProgress = true;

                JCApp.getTutorialManager(getActivity()).setStep(5);
                JCApp.getTutorialManager(getActivity()).showStep(getActivity(), rootLayout);

                ((MainTabActivity)getActivity()).completeTutorial();
            }

        }
    }

    /**
     * Entry point for loading. It must run after onCreateView because refreshFeed uses the list
     * and the progress bar. Each call registers another gallery observer.
     */
    public void setUp(){
        initViewModel();
        refreshFeed();
    }

    protected void refreshFeed() {
        // Jumps to the first post below the header and shows the progress bar before checking for
        // a running request. If one is running, no new request starts, and the bar stays until
        // that request's subscriber hides it in onCompleted.
        feedListView.setSelectionAfterHeaderView();
        setLoadingVisible(true);
        if (!refreshSubscription.isPresent() || refreshSubscription.get().isUnsubscribed()) {
            refreshSubscription = Optional.of(getFeedService().refresh()
                    .subscribe(new RefreshSubscriber(this)));
        }
    }

    protected void maybeShowAd() {
        // An ad is requested only when ads are enabled and isAdAllowed agrees.
        if(adsEnabled) if(isAdAllowed()) loadAds();
    }

    protected boolean isAdAllowed() {
        // Allowed only when the adapter's hasAdBefore returns false for the timeout from the geo
        // configuration.
        return !adapter.hasAdBefore(JCApp.getGeoConfigManager(getContext()).getTimeout());
    }

    protected void loadAds() {
        tv.superawesome.lib.sasession.b adSession = new tv.superawesome.lib.sasession.b(getContext());
        // The session gets c() in every case. Then b() with the secondary type id is used for
        // non-production environments, or a() with the primary type id for production.
        adSession.c();

        int placementId = 0;

        Boolean availability = InternetUtils.isNetworkAvailable(getContext());
        // Without a network nothing is requested, and the placement id of 0 is never used.
        if (availability) {
            if (ServerConfig.ENVIRONMENT != Environments.Production) {
                adSession.b();
                placementId = PopJamCustomTypes.getSecondaryTypeId();
            } else {
                adSession.a();
                placementId = PopJamCustomTypes.getPrimaryTypeId();
            }
            // This fragment is passed as the third argument and implements the interface that
            // declares a(SAResponse).
            adLoader.a(placementId, adSession, this);
        }
    }

    protected void removeTutorialStepOne() {
        // Removes the first tutorial step from the root layout and marks the feed for refresh.
        JCApp.getTutorialManager(getActivity()).removeStep(1, rootLayout);
        needsRefresh = true;
    }

    protected void loadMorePosts() {
        // Scroll triggers that arrive while any request is in flight are dropped instead of
        // queued.
        if (!refreshSubscription.isPresent() || refreshSubscription.get().isUnsubscribed()) {
            refreshSubscription = Optional.of(getFeedService().loadMore()
                    .subscribe(new LoadMoreSubscriber(this)));
        }
        // Hides the progress bar whether or not a request started, so a load-more never shows it.
        setLoadingVisible(false);
    }

    /**
     * Returns the app-wide ad cache's ads for the given time range when ads are enabled. Otherwise
     * it returns a new empty list, so callers can loop over the result without a null check.
     */
    ArrayList<FeedPostAdData> getAdsBetween(long startTime, long endTime) {
        if (adsEnabled) {
            ArrayList<FeedPostAdData> ads = JCApp.getFeedPostAdCache(getContext()).getAdsBetween(startTime, endTime);

            if (ads.size() > 2) {
                String logStr = "";
                for (int i = 0; i < ads.size(); i++) {
                    logStr += ads.get(i).getTimestamp() + "|";
                }
            }

            return ads;
        } else {
            return new ArrayList<FeedPostAdData>();
        }
    }

    protected void setTutorialInProgress(boolean inProgress) {
        // Pull-to-refresh stays disabled for as long as the tutorial runs.
        tutorialInProgress = inProgress;
        refreshLayout.setEnabled(!inProgress);
    }

    protected void replacePosts(List<FeedPost> posts) {
        // Clearing first means the list ends up holding only the trending row, which appendPosts
        // re-inserts, plus the given posts.
        adapter.clear();
        appendPosts(posts);
    }

    protected void appendPosts(List<FeedPost> posts) {
        if(trendingPost!=null) {
            // After a clear the list is empty, so the trending post goes to index 0. On a
            // load-more the first item usually already holds the same number of videos, so
            // insertFeedPost skips it and no duplicate row appears.
            insertFeedPost(trendingPost);
        }
        // Pages are appended after the existing items. Each subscriber sorts its page newest first
        // before calling here.
        adapter.addAll(posts);
        adapter.notifyDataSetChanged();
        // The listener is installed once per inflated list. Installing it again would replace the
        // earlier one, which is harmless, but the flag avoids doing so on every page.
        if (!scrollListenerAttached) {
            scrollListenerAttached = true;
            feedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    //forward to the endless scroll listener
                    scrollForwarder.onScrollStateChanged(view, scrollState);
                    // When the user starts dragging, whatever view holds focus in the activity
                    // loses it.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        final View focusedView = getActivity().getCurrentFocus();
                        if (focusedView != null) {
                            focusedView.clearFocus();
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    //forward to the endless scroll listener
                    scrollForwarder.onScroll(view, firstVisibleItem, visibleItemCount,
                            totalItemCount);
                    //hide the more posts button once the list is back at the top
                    if(morePostsButton != null) {
                        if (morePostsButton.getVisibility() == View.VISIBLE) {
                            // Back at the top: hide the button and trim the service's feed to
                            // its newest items.
                            if (firstVisibleItem == 0) {
                                scrollPosition = 0;
                                morePostsButton.setVisibility(View.INVISIBLE);
                                getFeedService().trimFeed();
                            }
                        }
                    }
                    // The tracker gets list positions, which count the daily challenge header.
                    scrollTracker.update(firstVisibleItem, visibleItemCount);

                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching the adapter and cancelling the request stop any further list updates while the
        // fragment is not visible. Unsubscribing a finished subscription has no further effect.
        feedListView.setAdapter(null);
        if (refreshSubscription.isPresent()) {
            refreshSubscription.get().unsubscribe();
        }
    if (scrollTracker != null) scrollTracker.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the REQUEST_COMMENT (400) screen marks the feed for refresh; every
        // other result is only passed to super.
        if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            needsRefresh = true;
        }
    }

    private void updateDailyChallengeVisibility() {
        JCLoginState.LoginState loginState = JCApp.getLoginState(getActivity()).getLoginState();
        boolean isDCEnabled = AppPreferences.getShowDcOnFeed(getActivity());
        // Shown only when the preference is on and the user is either LOGGED_IN or in
        // SHOW_TUTORIAL. For example, LOGGED_IN with the preference off hides it, and any other
        // login state hides it regardless of the preference.
        boolean showDailyChallenge = !((loginState != JCLoginState.LoginState.LOGGED_IN && loginState
                != JCLoginState.LoginState.SHOW_TUTORIAL) || !isDCEnabled);
        if (showDailyChallenge) {
            dailyChallengeView.show();
        } else {
            dailyChallengeView.hide();
        }
    }
    
    @Override
    public void onTransitionComplete() {
        if (feedListView != null) {
            // Same return to the top as the more-posts button, except that the threshold of 10 is
            // checked against the list's actual first visible position. The null check covers a
            // transition that ends before any view has been created.
            if (feedListView.getFirstVisiblePosition() < 10) {
                feedListView.smoothScrollToPositionFromTop(0, 0);
            } else {
                feedListView.setSelectionFromTop(0, 0);
            }
            scrollPosition = 0;
            morePostsButton.setVisibility(View.INVISIBLE);
        }
    }

    protected void setLoadingVisible(boolean enable) {
        if (enable) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the bar takes no space in the layout while hidden.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the first ad. The ad is skipped when ad.l is set or the custom string is null or
     * empty. The expected custom data is
     * {"feedItemId":"…","customAction":{"type":"follow","data":{…}}}. JSON that fails to parse,
     * or lacks "feedItemId" or a "customAction" object with a "type", drops the ad silently.
     */
    @Override
    public void a(SAResponse saResponse) {
        if (saResponse != null) {
            
            // get ad
            if (saResponse.d != null && saResponse.d.size() > 0) {
                
                SAAd ad = saResponse.d.get(0);
                
                //create Gson parser
                com.google.gson.Gson gson = new com.google.gson.Gson();
    
                // get custom data
                String custom = ad.r.g;
    
                // if all ok
                if (!ad.l && custom != null && !custom.equals("")) {
       
                    // get json object
                    JsonObject root = new JsonObject();
                    try {
                        root = gson.fromJson(custom, JsonObject.class);
                    } catch (com.google.gson.JsonParseException ex) {
                        // Text that cannot be parsed drops the ad without logging.
                        return;
                    }
                    // Checked before the cast to JsonObject and the read of "type" below, so those
                    // calls find the members they expect.
                    if (!root.has("feedItemId") || !(root.get("customAction") instanceof JsonObject)
                        || !root.getAsJsonObject("customAction").has("type")) {
                        return;
                    }
    
                    try {
                        // get feed item id
                        JsonElement feedItemIdJson = root.get("feedItemId");
    
                        //get ad custom action data
                        final JsonObject customActionObj = (JsonObject) root.get("customAction");
                        final String customAction =  customActionObj.get("type").getAsString();
                        
                        final FeedItemId adFeedItemID = new FeedItemId(feedItemIdJson.getAsString());
    
                        // A detached fragment has no activity, and the ad is then dropped;
                        // unsupported action types are dropped as well.
                        if (getActivity() != null && isSupportedAction(customAction)) {
                            handleAdAction(getActivity(), adFeedItemID, customActionObj, ad);
                        }
    
                    } catch (com.google.gson.JsonParseException ex) {
                        AppLogger.log("Json exception");
                    }     
                }
            }
        }
    }

    private boolean isSupportedAction(String customAction) {
        // Any type other than these five exact, case-sensitive strings makes a(SAResponse) drop
        // the ad.
        return customAction.equals("none") || customAction.equals("findOutMore") || customAction.equals("follow") || customAction.equals("appInstall") || customAction.equals("playRichContent");
    }

    private void handleAdAction(Activity activity, FeedItemId feedItemId, JsonObject customActionObj, SAAd ad) {
        String actionType = customActionObj.get("type").getAsString();
        // If "data" is missing, this is null and is passed on to FeedController as null.
        JsonObject customActionDataObj = (JsonObject)customActionObj.get("data");
        int actionInt = 0;

        // The type becomes an action id: findOutMore 1, follow 2, playRichContent 3, appInstall 4,
        // none 0.
        switch (actionType) {
            case "findOutMore":
                actionInt = 1;
                break;
            case "follow":
                actionInt = 2;
                break;
            case "playRichContent":
                actionInt = 3;
                break;
            case "appInstall":
                actionInt = 4;
                break;
            case "none":
            default:
                actionInt = 0;
                break;
        }

        FeedPostRequest postRequest = new FeedPostRequest(feedItemId);
        ListenableFuture<FeedPost> future = postRequest.fetch();
        // Fetches the post named by the ad, then, through fetchPostFeedItem, the original when
        // that post is a rejam. directExecutor runs this step on whichever thread completes the
        // first fetch.
        ListenableFuture<FeedPost> originalPostFuture = Futures.transformAsync(future, input -> fetchPostFeedItem(input), MoreExecutors.directExecutor());

        // FeedController receives the resolved post on MCExecutors.UI() and reads the same future
        // again for its FeedItem.
        Futures.addCallback(originalPostFuture, new FeedController(this,originalPostFuture,actionInt, customActionDataObj, ad, activity, customActionObj, feedItemId),MCExecutors.UI());


    }

    // resolves a rejam to its original post
    private static ListenableFuture<FeedPost> fetchPostFeedItem(final FeedPost post) throws Exception {
        post.getFeedItem();
        if (post.isReJamPost()) {
            // For a rejam, the original post is fetched by its rejam id, so the ad shows the
            // original content.
            return new FeedPostRequest(post.getReJamId().get()).fetch();
        } else {
            return Futures.immediateFuture(post);
        }

    }



    void onFeedItemHandled(FeedItemId feedItemId) {
        // FeedController calls this before inserting the ad version, so the plain copy of the same
        // post does not stay in the list next to the ad.
        adapter.removeItem(feedItemId);
  }

    public void setNeedsRefresh(boolean b) {
        needsRefresh=b;
    }
}
