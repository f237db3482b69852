/*
 * Fragment showing the feed of followed accounts, built on AbstractFeedFragment's list, loading
 * and flag state (needsRefresh, isLoading, viewRetained, tutorialInProgress). onCreate sets the
 * flags and registers with the app events data holder, and onDestroy removes it. Each onResume
 * registers on the event bus and chooses between a tutorial load, which chains three async
 * requests to show one post from a special user, and the normal setUp plus session start; onPause
 * unregisters. Bus handlers named onEventMainThread react to feed item, untyped and post events.
 * setUserVisibleHint replays pause and resume so visibility changes rerun the same logic.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.GetSpecialUserResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.app_events.AppEventListener;
import com.jalromex.popjam.server.app_events.JCServerEventsDataHolder;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.events.Event;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.requests.feed.UserFeed;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedService;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to display a feed that contains only posts from accounts the user follows
 */
public class FeedFollowingFragment extends AbstractFeedFragment implements AppEventListener {
    /**
     * Area name reported to Eventing.areaViewed when the fragment is created.
     */
    private static final String AREA_NAME = "feed_following";

    /**
     * Kept so onDestroy can remove the same listener that onCreate registered.
     */
    private JCServerEventsDataHolder dataHolder;

    /**
     * The base class gets its feed source through this method, which here is the app-wide
     * FeedService.
     */
    @Override
    protected Feed getFeedService() {
        return getFeedRequests();
    }

    /**
     * Ads and the refresh flag are set before super.onCreate runs.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        adsEnabled = true;
        needsRefresh = true;

        // record view of following feed
        Eventing.INSTANCE.areaViewed(AREA_NAME);

        // get DataHolder
        dataHolder =  JCApp.getAppEvents(getActivity()).getDataHolder();
        // Registers this fragment for app event changes, which arrive through onEventsChanged
        // until onDestroy removes it.
        dataHolder.addUserAlertListener(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inflate the main view from the abstract class
        RelativeLayout baseView = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);

        // have we just logged in and finished the onboarding?
        if (JCApp.getLoginState(getActivity()).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL) {

            // show tutorial step 1
            JCApp.getTutorialManager(getContext()).setStep(1);
            // Step 1 is set before showStep, so the overlay drawn over rootLayout is step 1.
            JCApp.getTutorialManager(getContext()).showStep(getActivity(), rootLayout);

            // scroll down by 1 position
            feedListView.setSelection(1);
        }

        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with the unregister in onPause, so the onEventMainThread
        // handlers only receive events between resume and pause.
        EventBusHolder.getBus().register(this);

        /** if the view survived pause, no need to reload it */
        if (viewRetained) {
            // viewRetained stays true until markLoaded clears it, so every resume before then
            // skips all loading below.
            return;
        }

        // Step 1 is treated as finished once the tutorial manager reports any other state.
        if (tutorialInProgress) {
            if (JCApp.getTutorialManager(getActivity()).getCurrentState()!= TutorialManager.TUTORIAL_STATE.STEP1) {

                // Past step 1 of the tutorial, step 1's overlay is removed and a refresh is flagged
                // for a later resume.
                removeTutorialStepOne();
                needsRefresh = true;
            }
        }

        // if the fragment is visible and isn't loading...
        if (getUserVisibleHint() && !isLoading) {

            // we need to catch the first load which is different (tutorial)
            if (JCApp.getLoginState(getActivity()).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL &&
                    JCApp.getTutorialManager(getActivity()).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP1) {

                // The tutorial path clears needsRefresh, so the else-if branch does not also
                // trigger setUp on the next resume.
                needsRefresh = false;
                setTutorialInProgress(true);
                loadSpecialUserFeed();
            }
            else {
                setUp();
                loadFeedIfLoggedIn();
            }
            isLoading = true;
        } else if (needsRefresh) {
            setUp();
            loadFeedIfLoggedIn();
            needsRefresh = false;
        }
    }

    /**
     * Despite the name, the only check is that the geo code is non-empty; only then is a KWS
     * session started.
     */
    private void loadFeedIfLoggedIn() {
        if (!JCApp.getGeoCode().equals("")) {
            JCApp.getKwsSessionManager(getActivity()).startSession(getActivity());
        }
    }

    @Override
    protected void loadMorePosts() {
        // Only delegates; paging behaviour is the base class's.
        super.loadMorePosts();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataHolder.removeUserAlertListener(this);
    }

    protected final FeedService getFeedRequests() {
        return JCApp.getFeedRequests(getActivity());
    }



    /*****************************************************************
         *                                                               *
         *                            TUTORIAL                           *
         *                                                               *
         *****************************************************************/
    private void loadSpecialUserFeed() {
        // Three requests are chained: the special user, then that user's feed with an empty
        // FeedLookup, then the first feed item as a FeedPost. The outer and inner callbacks run on
        // the UI executor, the middle one directly on the completing thread.
        setLoadingVisible(true);

        Futures.addCallback(JCApp.getThriftClient().getSpecialUser(),new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSpecialUser((GetSpecialUserResponse) response);
            }

            public void handleSpecialUser(GetSpecialUserResponse specialUserResponse) {
                Optional<GetSpecialUserResponse> optionalResponse = Optional.fromNullable(specialUserResponse);
                // With a null special-user response nothing further is requested.
                if (optionalResponse.isPresent()) {
                    Futures.addCallback(JCApp.getThriftClient().getUserFeed(optionalResponse.get().getUserId(), new FeedLookup()),new RequestCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleFeedResponse((GetFeedResponse) response);
                        }

                        public void handleFeedResponse(GetFeedResponse response) {

                            // Only the first item of the special user's feed is used.
                            FeedItem rejamItem = response.getResult().getFeedItems().get(0);

                            // A new FeedItemId is built from the item's id so FeedPostRequest can
                            // fetch the full post.
                            FeedItemId rejamId = new FeedItemId(rejamItem.getFeedItemId());
                            Futures.addCallback(new FeedPostRequest(rejamId).fetch(),new RequestCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    handleFeedPost((FeedPost) response);
                                }

                                public void handleFeedPost(FeedPost post) {

                                ArrayList<FeedPost> posts = new ArrayList<>();
                                posts.add(post);

                                // The single post is wrapped in a list because appendPosts takes a
                                // list.
                                appendPosts(posts);

                                FeedItem feedItem = post.getFeedItem().get();
                                String postText = feedItem.getContents().getText();

                                // The onboarding event records the post's text and the value of
                                // its feed item id.
                                Eventing.INSTANCE.onboardNewbieImageLoad(postText,post.getFeedItemId().get().getValue());
                            }
                        },MCExecutors.UI());

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // Failure handling is left to RequestCallback's default.
                            super.onFailure(t);
                        }
                    }, MoreExecutors.directExecutor());
                }
            }

        },MCExecutors.UI());
    }

    public void onEventMainThread(Event.FeedItemRequestEvent event) {
        // The item is loaded after the given id in this list, and the current user's UserFeed is
        // also asked to load around the same item and rejam.
        loadFeedItemAfter(event.getValue().getFeedItemId(), event.getValue().getRejamFeedItem());
        new UserFeed(getActivity(), CurrentUser.get().getUserId()).loadAround(event.getValue().getFeedItemId(), event.getValue().getRejamFeedItem());
    }

    public void onEventMainThread(Event.UntypedEvent event) {
        // Any untyped event triggers a full feed refresh.
        refreshFeed();
    }

    /**
     * Reloads the feed item carried by the event and replaces the shown posts
     */
    public void onEventMainThread(Event.FeedPostEvent event) {
        loadFeedItem(event.getValue().getFeedPost().getFeedItemId().get());
        // The rejam request carries the event's text; when the subscriber receives the resulting
        // list, it replaces the posts.
        JCApp.getFeedRequests(getActivity()).rejam(event.getValue().getFeedPost(), event.getValue().getText())
                .subscribe(new CallbackSubscriber<List<FeedPost>>() {
                    @Override
                    public void onValue(List<FeedPost> posts) {
                        replacePosts(posts);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while resumed reruns registration and the load logic in onResume. Every
        // other case, including becoming visible before resume, only unregisters.
        if (isVisibleToUser && isResumed()) {
            // fragment has become visible - pause first so the resume below starts from a paused state;
            onPause();
            onResume();
        } else {
            // fragment has become invisible - do the same here as in onPause;
            onPause();
        }
    }

    /**
     * Each app event change hides the no-internet indicator, which requires the host activity to
     * be a MainTabActivity.
     */
    @Override
    public void onEventsChanged() {
        ((MainTabActivity) getActivity()).hideNoInternet();

    }

    public void showRefreshing() {
        // The refresh spinner is started only when the base class has created refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void markLoaded() {
        // Clearing viewRetained lets the next onResume go past its early return and run the load
        // logic.
        viewRetained = false;
    }
}
