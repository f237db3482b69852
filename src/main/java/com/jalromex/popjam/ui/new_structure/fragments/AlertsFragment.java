/*
 * Shows the user's alert events in a list, keeps that list current while the fragment is shown,
 * and opens the screen an alert points to when it is tapped. onCreate registers with the app-wide
 * event data holder. The view copies the holder's current events into a local list that backs the
 * adapter and records the newest event time. Later change notifications add only events newer than
 * that time, at the top. A tap opens a feed post's comments (re-jams resolved first), the level
 * details screen, or the event user's profile. A flag blocks further taps until onResume or a
 * failed load, and onPause marks alerts seen, saves events and unregisters.
 */
package com.jalromex.popjam.ui.new_structure.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.app_events.AppEventListener;
import com.jalromex.popjam.server.app_events.JCServerEventsDataHolder;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJFeedEvent;
import com.jalromex.popjam.server.app_events.events.PJLevelUpEvent;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.LevelDetailsActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedCommentsManager;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.FeedNotificationArrayAdapter;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public final class AlertsFragment extends BaseTransitionFragment implements AppEventListener {
    /**
     * Maps a tapped post to the post to show. A re-jam starts a fetch of the post named by its
     * re-jam id; any other post is wrapped in an already-completed future. Every re-jam post must
     * carry a re-jam id, because Guava's Optional.get() throws when the value is absent.
     */
    static ListenableFuture resolvePost(final FeedPost post) throws Exception {
        if (post.isReJamPost()) {
            return new FeedPostRequest(post.getReJamId().get()).fetch();
        }
        return Futures.immediateFuture(post);
    }

    /**
     * List shared with the adapter, newest first, since refreshEvents inserts at index 0. The
     * adapter shows changes to it only after notifyDataSetChanged.
     */
    private final List<PJBaseEvent> events = new ArrayList<>();
    private JCServerEventsDataHolder dataHolder;
    private View emptyView;
    private FeedNotificationArrayAdapter adapter;
    private ListView listView;
    /**
     * Absent until onCreateView builds it over the list view, so onResume and onPause check
     * isPresent before restoring or saving its state.
     */
    private Optional<FeedCommentsManager> commentsManager = Optional.absent();
    /**
     * Time of the newest event already in events. refreshEvents asks the holder only for events
     * after it, so events already shown are not added again.
     */
    private long latestEventTime = 0;

    /**
     * Stops several screens opening from quick repeated taps. It is set on the first tap and
     * cleared in onResume, on a failed load, or when no level screen can open.
     */
    private boolean isOpeningItem = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataHolder = JCApp.getAppEvents(getActivity()).getDataHolder();

        dataHolder.addUserAlertListener(this);

        Eventing.INSTANCE.areaViewed("alerts");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_feed_notifications, container, false);

        listView = (ListView) view.findViewById(R.id.mNotificationList);
        commentsManager = Optional.of(FeedCommentsManager.create(listView));
        // Cleared before refilling, because the field outlives the view; a recreated view would
        // otherwise show every event twice.
        events.clear();
        events.addAll(dataHolder.getUserAppEvents());

        adapter = new FeedNotificationArrayAdapter(getActivity(), events);
        // Read together with the event copy above, so the next refresh starts right after what was
        // just loaded.
        latestEventTime = dataHolder.getLatestUserEventTime();

        listView.setAdapter(adapter);
        listView.setOnScrollListener(((JCActivity) getActivity()).getScrollListener());
        listView.setOnItemClickListener(this::handleItemClick);

        emptyView = view.findViewById(R.id.no_notification_container);
        // The first state is set directly; later changes fade through updateEmptyView.
        emptyView.setVisibility(events.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        // Opening the list counts as seeing every alert. onPause marks them again, so alerts that
        // arrived while the list was open are covered too.
        markNotificationsSeen();

        return view;
    }

    /**
     * Click handler for the list, where i is the tapped adapter position. Feed events resolve to a
     * post and open its comments screen. Level-up events open level details only when the reward
     * registry has levels. Every other event loads its user and opens that profile. After a screen
     * opens the flag stays set, so taps are ignored until onResume.
     */
    void handleItemClick(final AdapterView adapterView, final View itemView, final int i, final long l) {
        if (!isOpeningItem) {
            isOpeningItem = true;
            final PJBaseEvent item = adapter.getItem(i);
            // Marked at tap time, so the state stays CLICKED even if a load below fails.
            item.setState(PJBaseEvent.State.CLICKED);

            if (item instanceof PJFeedEvent) {
                final ListenableFuture<FeedPost> post = ((PJFeedEvent) item).getFeedItem();

                // check if the item is a jam, or a rejam
                final ListenableFuture<FeedPost> resolved = Futures.transformAsync(post, FeedPostToFutureFunction.getInstance(), MoreExecutors.directExecutor());

                // Delivered on the UI executor because it starts an activity. On failure,
                // RequestCallback's own handling runs first, then the flag is cleared so the row
                // can be tapped again.
                Futures.addCallback(resolved, new RequestCallback<FeedPost>() {
                    @Override
                    public void onSuccess(final FeedPost result) {
                        openPost(result);
                    }

                    public void openPost(final FeedPost result) {
                        // Uses the tapped row's context to start the comments screen.
                        FeedItemCommentsActivity.open(itemView.getContext(), result);
                    }

                    @Override
                    public void onFailure(final Throwable t) {
                        super.onFailure(t);
                        isOpeningItem = false;
                    }
                }, MCExecutors.UI());

            } else if (item instanceof PJLevelUpEvent) {
                // When a screen is opened, the flag stays set until onResume.
                if (JCApp.getLevelRewardRegistry(getContext()).hasLevels()) {
                    final Intent intent = new Intent(getContext(), LevelDetailsActivity.class);
                    // SINGLE_TOP reuses the level screen if it is already on top instead of
                    // stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    getContext().startActivity(intent);
                } else {
                    // Nothing opens here, so the flag is cleared at once rather than waiting for
                    // onResume.
                    isOpeningItem = false;
                }

            } else {
                // Any event that is neither a feed event nor a level-up event leads to the profile
                // of its user.
                final ListenableFuture<JCUser> user = item.getUser();

                Futures.addCallback(user, new RequestCallback<JCUser>() {
                    @Override
                    public void onSuccess(final JCUser result) {
                        openProfile(result);
                    }

                    public void openProfile(final JCUser result) {
                        FriendProfileActivity.openProfile(getActivity(), result);
                    }

                    @Override
                    public void onFailure(final Throwable t) {
                        super.onFailure(t);
                        isOpeningItem = false;
                    }
                }, MCExecutors.UI());
            }
        }
    }

    private void markNotificationsSeen() {
        dataHolder.markAllNotificationsAsSeen(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the tap guard once the screen opened from an alert returns.
        isOpeningItem = false;
        dataHolder.addUserAlertListener(this);
        // Redraws rows so states changed by taps, such as CLICKED, appear.
        adapter.notifyDataSetChanged();
        if (commentsManager.isPresent()) {
            commentsManager.get().restoreState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts back the adapter that onStop detaches; on the first start this repeats what
        // onCreateView already did.
        listView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the adapter while stopped; onStart attaches it again.
        listView.setAdapter(null);
    }

    @Override
    public void onPause() {
        // Runs before save() so the seen marks are already set when the app events are
        // saved.
        markNotificationsSeen();

        JCApp.getAppEvents(getActivity()).save();
        // No change notifications arrive while paused; onResume registers again.
        dataHolder.removeUserAlertListener(this);
        if (commentsManager.isPresent()) {
            commentsManager.get().saveState();
        }
        super.onPause();
    }

    /**
     * Checks the holder's full event count, not the local list. It fades the empty message in at
     * zero and fades it out otherwise.
     */
    private void updateEmptyView() {
        if (dataHolder.getUserAppEvents().size() == 0) {
            ViewUtils.fadeIn(emptyView);
        } else {
            ViewUtils.fadeOutThenSetVisibility(emptyView, View.INVISIBLE);
        }
    }

    @Override
    public void onTransitionComplete() {
        // listView is null before onCreateView runs. refreshEvents also calls this method, to
        // scroll up to newly added alerts.
        if (listView != null) {
            listView.smoothScrollToPositionFromTop(0, 0);
        }
    }

    /**
     * AppEventListener
     */

    @Override
    public void onEventsChanged() {
        // Posted to the UI thread because refreshEvents changes the list, the adapter and views.
        ViewUtils.runOnUiThread(this::refreshEvents);
    }

    /**
     * Adds only events newer than latestEventTime, at index 0, then moves latestEventTime to the
     * holder's newest time. Example: with latestEventTime 100 and new events at 120 and 150, both
     * go in at the top in the order the holder returns them, and the next refresh asks for events
     * after the holder's latest time. With no new events, nothing changes, including the empty
     * view.
     */
    void refreshEvents() {
        final List<PJBaseEvent> events = dataHolder.getUserAppEventsSince(latestEventTime);
        if (events.size() > 0) {
            this.events.addAll(0, dataHolder.getUserAppEventsSince(latestEventTime));
            this.latestEventTime = dataHolder.getLatestUserEventTime();
            adapter.notifyDataSetChanged();
            onTransitionComplete();
            updateEmptyView();
        }
    }
}
