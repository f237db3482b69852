/*
 * Shows one user's video feed as a paged vertical list. The user comes from the arguments.
 * onCreateView builds the list and an endless scroll listener, and onViewCreated gets a
 * RelatedVideosViewModel, observes its video and error streams and requests the first page. Each
 * request sends the user id with lastFeedId as a cursor, null for the first page, and showVideos
 * appends the results and sets the empty text only for that first page. A feed event received
 * while resumed rebuilds the adapter and reloads from the start, and the scroll position is saved
 * on pause and restored on resume.
 */
package com.jalromex.popjam.ui.new_structure.fragments.profile;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.popjam.new_structure.di.ViewModelFactory;
import com.jalromex.popjam.new_structure.model.response.FeedResponse;
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.events.Event;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.feed.UserFeed;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchBFFActivity;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.RCVideoChannelAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.recycler.RecyclerScrollListener;
import com.jalromex.popjam.ui.new_structure.custom_views.scrolling.decorations.ListBottomOffsetDecoration;
import com.jalromex.popjam.ui.new_structure.fragments.search.BffSearchFragment;
import com.jalromex.popjam.ui.new_structure.utils.EndlessRecyclerScrollListener;
import com.jalromex.popjam.ui.new_structure.utils.tracking.RecyclerVisibilityTracker;
import com.jalromex.popjam.utils.DebugLog;
import com.superawesome.popjamapac.R;

import java.util.List;

import rx.Subscription;

public class ProfileVideosFragment extends BaseTransitionFragment {



    private RecyclerView recyclerView;
    private RCVideoChannelAdapter adapter;
    private JCTextView emptyText;
    private LinearLayoutManager layoutManager;
    private UserFeed feedService;
    private Optional<Subscription> subscription = Optional.absent();
    /**
     * Layout manager state taken in onPause and reapplied in onResume, so the list returns to the
     * same position.
     */
    private Optional<Parcelable> savedScrollState = Optional.absent();
    private Optional<JCUser> profileUser = Optional.absent();
    private Optional<JCUser> pendingUser = Optional.absent();
    private RecyclerVisibilityTracker scrollHandler;
  private RelatedVideosViewModel viewModel;
  /**
   * Id of the last post used as the page cursor. Null means the first page is loading, which
   * showVideos and the error observer check before touching the empty text.
   */
  private String lastFeedId;

  /**
   * Uses the same JC_USER key that onCreateView reads.
   */
  public static ProfileVideosFragment newInstance(JCUser user){
    ProfileVideosFragment fragment=new ProfileVideosFragment();
    Bundle args=new Bundle();
    args.putSerializable("JC_USER",user);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_user_profile_layout, container, false);



        if (getArguments() != null) {
            profileUser = Optional
                .fromNullable((JCUser) getArguments().getSerializable("JC_USER"));
        }

        recyclerView = (RecyclerView) layout.findViewById(R.id.mUserProfileRecyclerView);
        recyclerView.addItemDecoration(new ListBottomOffsetDecoration(25));

        emptyText = (JCTextView) layout.findViewById(R.id.tvResult);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The adapter, scroll listener and tracker are built only when a user was passed, and
        // onViewCreated starts loading only under the same check.
        if (profileUser.isPresent()) {
            profileUser.get().getUserId();
            CurrentUser.get().getUserId();
            adapter = new RCVideoChannelAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            // The listener's page and item counts are ignored; loadMoreVideos takes the cursor
            // from the last post in the adapter instead.
            EndlessRecyclerScrollListener scrollListener =new EndlessRecyclerScrollListener(layoutManager) {
              @Override public void onLoadMore(int currentPage, int totalItemsCount, RecyclerView view) {
                loadMoreVideos(profileUser.get());
              }
            };
            recyclerView.addOnScrollListener(scrollListener);
            scrollHandler = new RecyclerVisibilityTracker(recyclerView);
        }
        return layout;
    }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(profileUser.isPresent()) {
      // The view model is scoped to this fragment, but the observers below use the host activity
      // as lifecycle owner, so they would stay active after this view is gone; that is why
      // onDestroyView removes them. loadVideos runs last because it needs the view model.
      viewModel = ViewModelProviders.of(this,new ViewModelFactory(this)).get(RelatedVideosViewModel.class);
      Observer observer=new Observer() {
        @Override public void onChanged(Object value) {
          onFeedItems((FeedResponse) value);
        }

        public void onFeedItems(FeedResponse feedResponse) {
          showVideos(feedResponse.getFeedItems());
        }
      };

      // The error value itself is ignored. The no-videos text appears only if the failure was on
      // the first page, so a partly loaded list is left as it is.
      viewModel.getErrorMessage().observe((JCActivity) getContext(), new Observer() {
        @Override public void onChanged(Object value) {
          onEmptyState((Integer) value);
        }

        public void onEmptyState(Integer dummy) {
          if(lastFeedId == null){
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.not_videos_yet));
          }
        }
      });
      viewModel.getVideos().observe((JCActivity) getContext(), observer);
      loadVideos(profileUser.get());
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (viewModel != null) {
      viewModel.getErrorMessage().removeObservers((JCActivity) getContext());
      viewModel.getVideos().removeObservers((JCActivity) getContext());
    }
  }

  @Override public void onStart() {

        super.onStart();
        if (profileUser.isPresent()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between resume and pause, so feed events reach onEventMainThread only
        // while this fragment is resumed.
        EventBusHolder.getBus().register(this);
        restoreScrollState();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHolder.getBus().unregister(this);
        saveScrollState();
        if (scrollHandler != null) {
            scrollHandler.reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription.isPresent()) {
            subscription.get().unsubscribe();
        }
    }

    private void saveScrollState(){
        savedScrollState = Optional.of(layoutManager.onSaveInstanceState());
    }

    private void restoreScrollState(){
        if(savedScrollState.isPresent()){
            layoutManager.onRestoreInstanceState(savedScrollState.get());
        }
    }

    /**
     * Starts over: it shows loading text, resets the cursor to null and empties the adapter's post
     * list before requesting the first page, so showVideos treats the reply as the first page.
     */
    protected void loadVideos(JCUser user) {
      emptyText.setVisibility(View.VISIBLE);
      emptyText.setText(getString(R.string.loading));
      lastFeedId = null;
      adapter.getPosts().clear();
      viewModel.loadVideosChannel(user.getUserId().value, lastFeedId);

    }

    // Requests the next page after the last loaded post, once per distinct post id.
    protected void loadMoreVideos(JCUser user) {

        // Trace: after a first page ending in post id X, lastFeedId is null, so X is requested and
        // stored. Further scroll callbacks before the next page arrives see X again and are
        // dropped. With an empty list the cursor is the empty string, and that is requested only
        // once.
        String newLastId = "";
        if (adapter.getPosts().size() > 0) {
            newLastId = adapter.getPosts().get(adapter.getPosts().size() - 1).getFeedItemId().get().value;
        }

        DebugLog.logError("newLastId == " + newLastId);
        if (!newLastId.equals(lastFeedId)) {
            lastFeedId = newLastId;
            DebugLog.logError("lastId == " + lastFeedId);

          viewModel.loadVideosChannel(user.getUserId().value,lastFeedId);
        }

    }

    private void showVideos(List<FeedPost> feedPosts) {

        // Only the reply to the first page sets the empty text: no posts show the no-videos
        // message, and some posts hide it. Later pages leave it as it is.
        if (lastFeedId == null) {
            if (feedPosts.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getString(R.string.not_videos_yet));
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }

        adapter.addPosts(feedPosts);

    }

    /**
     * Replaces the adapter and feed service, then reloads from the first page. setOnScrollListener
     * installs FeedScrollListener as the single legacy listener, while the endless listener added
     * in onCreateView stays; the cursor check in loadMoreVideos drops a repeated request from the
     * two.
     */
    private void reloadFeed() {


        adapter = null;
        feedService = null;
        adapter = new RCVideoChannelAdapter(getActivity());
        feedService = new UserFeed(getActivity(), profileUser.get().getUserId());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new FeedScrollListener(layoutManager));

        loadVideos(profileUser.get());

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SearchBFFActivity.requestCode && resultCode == Activity.RESULT_OK) {
            pendingUser = Optional.fromNullable((JCUser) data.getSerializableExtra(BffSearchFragment.EXTRA_BFF_UID));
        }
    }

    /**
     * Forwards scroll events to the visibility tracker and load-more signals to loadMoreVideos;
     * hide and show do nothing.
     */
    private class FeedScrollListener extends RecyclerScrollListener {

        public <T extends RecyclerView.LayoutManager> FeedScrollListener(T layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onHide() {

        }

        @Override
        public void onShow() {

        }

        @Override
        public void onScrollEvent(int scrollEvent, int scrollDirection) {
            scrollHandler.update(scrollEvent, scrollDirection);
        }

        @Override
        public void onLoadMore(int current_page, int scrollDirection) {

            loadMoreVideos(profileUser.get());

        }
    }

    /**
     * Any such event rebuilds the whole feed. Removing all sticky events afterwards, of every
     * type, keeps a retained event from being delivered again the next time onResume registers.
     */
    public void onEventMainThread(Event.FeedItemIdEvent event) {
        reloadFeed();
        EventBusHolder.getBus().removeAllStickyEvents();
    }
}
