/*
 * Shows a user's posts in a three-column grid fed by RelatedVideosViewModel, with paging driven by
 * an endless scroll listener. On profile tab 4 the grid becomes a picker: the adapter reports taps
 * through onViewEvent, selected posts are collected, and the host activity's download button
 * enqueues one DownloadManager request per selected image into DCIM. A broadcast receiver removes
 * each finished id from pendingDownloadIds. Once that list is empty, it posts a notification,
 * closes the progress dialog and shows a dialog whose OK opens the gallery. The receiver is
 * registered in onCreateView and unregistered in onDestroyView, both only for tab 4.
 */
package com.jalromex.popjam.ui.new_structure.fragments.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.common.base.Optional;
import com.jalromex.popjam.new_structure.di.ViewModelFactory;
import com.jalromex.popjam.new_structure.model.response.FeedResponse;
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.events.Event.FeedItemIdEvent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.DownloadCreationActivitys;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.ProfileRecyclerAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.scrolling.decorations.ListBottomOffsetDecoration;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.jalromex.popjam.ui.new_structure.utils.EndlessRecyclerScrollListener;
import com.jalromex.popjam.ui.new_structure.utils.GridSpacingDecoration;
import com.jalromex.popjam.ui.new_structure.utils.tracking.RecyclerVisibilityTracker;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.NotificationHelper;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class DownloadableCreationsFragment extends BaseTransitionFragment implements ViewListener {

    private RecyclerView recyclerView;
    private ProfileRecyclerAdapter adapter;
    private GridLayoutManager layoutManager;
    private RecyclerVisibilityTracker visibilityTracker;
    /**
     * Tab number taken from the arguments. The value 4 turns on selection and download mode in
     * every check below; any other value gives a plain grid.
     */
    private int profileTab;
    // ViewModel
    private RelatedVideosViewModel viewModel;
    /**
     * null means the next result is a first page, and showPosts then updates resultText. Otherwise
     * it holds the last post id sent as a page cursor, which lets loadMoreVideos skip asking for
     * the same page twice.
     */
    private String lastFeedItemId;
    private Observer<FeedResponse> feedObserver;

    private JCTextView resultText;
    private MCButton downloadButton;
    private MCButton cancelButton;

    // Downloading Related
    private ProgressDialog progressDialog;
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued request; every id is also added to pendingDownloadIds.
     */
    private long lastDownloadId;
    private Uri downloadUri;
    private Optional<Subscription> subscription = Optional.absent();

    /**
     * Scroll position captured by saveListState in onPause and applied by restoreListState in
     * onResume.
     */
    private Optional<Parcelable> savedListState = Optional.absent();
    private Optional<JCUser> user = Optional.absent();
    private Optional<JCUser> pendingUser = Optional.absent();
    /**
     * Kept in step with selectedPosts by onViewEvent, and shown to the host activity as
     * "count/total".
     */
    private int selectedCount = 0;
    private List<FeedPost> selectedPosts = new ArrayList<>();
    /**
     * Ids of enqueued downloads whose completion broadcast has not arrived yet; the receiver below
     * treats an empty list as all done.
     */
    ArrayList<Long> pendingDownloadIds = new ArrayList<>();
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The id defaults to -1 when the broadcast carries none.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.e("IN", "" + id);
            // Removal is by value, so an id that is not in the list leaves it unchanged.
            pendingDownloadIds.remove(Long.valueOf(id));

            // Example: three posts enqueue ids 11, 12 and 13. The broadcasts for 11 and 12 only
            // shrink the list, and the one for 13 empties it and runs this branch. A broadcast
            // that arrives while the list is already empty also reaches this branch.
            if (pendingDownloadIds.isEmpty()) {
                new NotificationHelper(getContext()).showNotification("PopJam", getString(R.string.all_downloaded_done));
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // onDialogOkClicked compares against this exact message to decide whether OK opens
                // the gallery.
                showSuccessDialog(getContext(), getString(R.string.all_downloaded_done));
            }
        }
    };

    //pop up related
    private Optional<AlertDialog> successDialog = Optional.absent();

    /**
     * The keys "JC_USER" and "profile_tab" are read back in onCreateView.
     */
    public static DownloadableCreationsFragment newInstance(final JCUser user, final int tab) {
        DownloadableCreationsFragment fragment = new DownloadableCreationsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("JC_USER", user);
        bundle.putInt("profile_tab", tab);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_layout, container, false);


        // Without arguments, user stays absent and profileTab stays 0, so no adapter, view model
        // or scroll listener is set up.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            user = Optional.fromNullable((JCUser) bundle.getSerializable("JC_USER"));
            profileTab = bundle.getInt("profile_tab");
            recyclerView = (RecyclerView) view.findViewById(R.id.mUserProfileRecyclerView);
            resultText = (JCTextView) view.findViewById(R.id.tvResult);


            // Three columns; the spacing decoration uses the same span count with 4 dp gaps.
            layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, UiUtils.dpToPx(4, getActivity()), 1));

            if (user.isPresent()) {
                user.get().getUserId();
                CurrentUser.get().getUserId();
                // Only tab 4 passes this fragment to the adapter as its ViewListener, and that is
                // how selection taps reach onViewEvent.
                if (profileTab == 4) {
                    adapter = new ProfileRecyclerAdapter(getActivity(), user.get(), this);
                } else {
                    adapter = new ProfileRecyclerAdapter(getActivity(), user.get());
                }
                recyclerView.addItemDecoration(new ListBottomOffsetDecoration(0));
                recyclerView.setAdapter(adapter);
                // Each scroll-triggered load asks for the page after the last post currently in
                // the adapter.
                EndlessRecyclerScrollListener scrollListener = new EndlessRecyclerScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(final int page, final int totalItemsCount, final RecyclerView view) {
                        loadMoreVideos(user.get());
                    }
                };

                recyclerView.addOnScrollListener(scrollListener);


                visibilityTracker = new RecyclerVisibilityTracker(recyclerView);
                // Get our ViewModel from factory
                viewModel = ViewModelProviders.of(this, new ViewModelFactory(this)).get(RelatedVideosViewModel.class);

                this.feedObserver = new Observer<FeedResponse>() {
                    @Override
                    public void onChanged(final FeedResponse feed) {
                        handleFeed(feed);
                    }

                    public void handleFeed(final FeedResponse feed) {
                        showPosts(feed.getFeedItems());
                    }
                };

                // The observer's lifecycle owner is the host activity, not this fragment or its
                // view, so it stays registered after the view is gone. That is why onDestroyView
                // and onDestroy remove it by hand. The cast requires the host to be a JCActivity.
                viewModel.getVideos().observe((JCActivity) getContext(), this.feedObserver);

                // Requests the first page; results arrive through feedObserver into showPosts.
                loadChannelVideos(user.get());
            }
        }
        // The cancel and download buttons belong to the host activity's layout, not to this
        // fragment's view, so they are looked up through getActivity().
        cancelButton = (MCButton) getActivity().findViewById(R.id.btnCancelCreations);
        downloadButton = (MCButton) getActivity().findViewById(R.id.btnDownloadCreations);

        if (profileTab == 4) {
            // The button's enabled state reflects whether any post is already selected when the
            // view is built.
            if (selectedPosts.size() == 0) {
                downloadButton.setEnabled(false);
            } else {
                downloadButton.setEnabled(true);
            }
            downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // Registered here and unregistered in onDestroyView under the same tab-4 check, so
            // each view build adds exactly one registration.
            getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            getActivity().setTitle("Choosed " + selectedCount);
            cancelButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Cancel closes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            });
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    downloadSelected();
                }
            });
        }
        return view;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.downloading_creations));
        // Not cancellable, so it stays up until the receiver sees every download finish or the
        // catch block below dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void downloadSelected() {

        try {
            // When offline, nothing is enqueued and the shared dialog shows the no-connection
            // message; its OK only dismisses.
            if (!isNetworkAvailable()) {
                showSuccessDialog(getContext(), getString(R.string.noInternetConnection));
                return;
            }

            if (selectedPosts.size() > 0) {
                showProgressDialog();
                downloadButton.setEnabled(true);


                for (int i = 0; i < selectedPosts.size(); i++) {
                    FeedPost feedPost = selectedPosts.get(i);
                    // Each selected post's image URL becomes one request, and the URL's last path
                    // segment names the saved file.
                    downloadUri = Uri.parse(feedPost.getImageUrl());
                    String imageUrl = feedPost.getImageUrl();
                    // Example: for a URL ending in "/abc/img1.png", the last element of the split
                    // is "img1.png" and the file goes to DCIM/img1.png. The P<i>.png fallback is
                    // used only when split yields no elements, as for a string made only of
                    // slashes.
                    String[] segment = imageUrl.split("/");

                    DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.setAllowedOverRoaming(false);
                    // Index i numbers the visible titles (Creation_0.png, Creation_1.png and so
                    // on), independent of the saved file name.
                    request.setTitle("PopJam Downloading Creation_" + i + ".png");
                    request.setDescription("Downloading Creation_" + i + ".png");
                    request.setVisibleInDownloadsUi(true);
                    if (segment.length > 0) {
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, "/" + segment[segment.length - 1]);
                    } else {
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, "/P" + i + ".png");
                    }

                    // enqueue returns the id that the completion broadcast later carries, and
                    // adding it to pendingDownloadIds lets the receiver tell when the last one
                    // finishes.
                    lastDownloadId = downloadManager.enqueue(request);
                    pendingDownloadIds.add(lastDownloadId);
                }
            } else {
                downloadButton.setEnabled(false);
            }


        } catch (Exception e) {
            e.printStackTrace();
            showSuccessDialog(getContext(), getString(R.string.download_failed_message));
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = grantResults[0];
    }

    public void showSuccessDialog(final Context context, final String message) {
        // A new dialog is built on first use, for a different context, or when the previous one is
        // no longer showing, so it carries the message passed now and its OK handler. A dialog
        // still showing is left as it is.
        if (!successDialog.isPresent() || context != getContext() || !successDialog.get().isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater factory = LayoutInflater.from(context);

            View alertView = factory.inflate(R.layout.alert_download_success, null);
            builder.setView(alertView);

            JCTextView title = (JCTextView) alertView.findViewById(R.id.dialogTitle);

            title.setText(message);
            successDialog = Optional.of(builder.create());

            Button buttonOk = (Button) alertView.findViewById(R.id.mPIIButtonOK);

            // The listener carries this message, which is how OK later knows which case it is
            // closing.
            buttonOk.setOnClickListener(CreationsDownloadClickListener.create(this, message));
        }

        // Shown only when it is not already visible and the given context's activity is not
        // finishing; the cast requires context to be an Activity.
        if (successDialog.isPresent() && !successDialog.get().isShowing() && !((Activity) context).isFinishing()) {
            successDialog.get().show();
        }
    }

    /**
     * Only the all-downloaded message leads to the gallery; any other message just closes the
     * dialog. The comparison is against the same localized string resource that the receiver
     * passes.
     */
    void onDialogOkClicked(final String message, final View view) {
        successDialog.get().dismiss();
        if (message.equals(getString(R.string.all_downloaded_done))) {

            openGallery();
        }
    }

    /**
     * Starts whatever app handles viewing images, as a new task.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Requires user to be present; starts again from the first page.
     */
    public void reloadChannel() {
        loadChannelVideos(user.get());
    }

    @Override
    public void onViewEvent(final int event, final View view, final Object data) {
        switch (event) {
            case 1:
                // The cast requires that event 1 comes only from the tab-4 adapter, whose host is
                // DownloadCreationActivitys.
                DownloadCreationActivitys activity = (DownloadCreationActivitys) getActivity();
                FeedPost feedPost = (FeedPost) data;
                // The post's isSelected flag decides the direction of the tap. Example: with 2
                // chosen, a tap on a selected post makes the count 3 and adds it, and a later tap
                // after it is unselected drops the count to 2 and removes it.
                if (feedPost.isSelected()) {
                    selectedCount++;
                    selectedPosts.add(feedPost);
                } else {
                    selectedCount--;
                    selectedPosts.remove(feedPost);
                }

                if (selectedPosts.size() == 0) {
                    downloadButton.setEnabled(false);
                } else {
                    downloadButton.setEnabled(true);
                }
                adapter.notifyDataSetChanged();

                // Shows, for example, "3/24" for 3 chosen out of 24 loaded posts.
                activity.updateChosenCount(selectedCount + "/" + adapter.getPosts().size());
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (user.isPresent()) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so onEventMainThread is called only while the
        // fragment is resumed.
        EventBusHolder.getBus().register(this);
        restoreListState();

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHolder.getBus().unregister(this);
        // The scroll position saved here is restored by the next onResume.
        saveListState();
        if (visibilityTracker != null) {
            visibilityTracker.reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription.isPresent()) {
            subscription.get().unsubscribe();
        }
    }

    private void saveListState() {
        savedListState = Optional.of(layoutManager.onSaveInstanceState());
    }

    private void restoreListState() {
        if (savedListState.isPresent()) {
            layoutManager.onRestoreInstanceState(savedListState.get());
        }
    }

    protected void loadChannelVideos(final JCUser user) {
        DebugLog.logError(profileTab + "loadChannelVideoByRest == " + adapter.getPosts().size());
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(getString(R.string.loading));
        // A null cursor marks the next result as a first page, and clearing the adapter's list
        // drops posts from earlier loads before the new request.
        lastFeedItemId = null;
        adapter.getPosts().clear();
        viewModel.loadFeeds(user.getUserId().value, lastFeedItemId, profileTab);
    }

    protected void loadMoreVideos(final JCUser user) {

        // Empty when nothing is loaded yet. An empty string still differs from a null cursor, so
        // in that case a request with an empty cursor is sent once.
        String newLastId = "";
        if (adapter.getPosts().size() > 0) {

            newLastId = adapter.getPosts().get(adapter.getPosts().size() - 1).getFeedItemId().get().value;
        }
        DebugLog.logError("newLastId == " + newLastId);

        // Example: the posts end at id X and lastFeedItemId is already X, so a second scroll
        // trigger before new posts arrive sends nothing. Once a page adds posts ending in Y, the
        // next trigger asks for the page after Y.
        if (!newLastId.equals(lastFeedItemId)) {
            lastFeedItemId = newLastId;
            DebugLog.logError("lastID == " + lastFeedItemId);
            viewModel.loadFeeds(user.getUserId().value, lastFeedItemId, profileTab);
        }
    }

    private void showPosts(final List<FeedPost> newPosts) {
        // Only a first page (null cursor) touches resultText: an empty one shows the no-creations
        // text, and any other hides the loading text.
        if (lastFeedItemId == null) {
            if (newPosts.size() == 0) {
                resultText.setVisibility(View.VISIBLE);
                resultText.setText(getString(R.string.not_creatives_yet));
            } else {
                resultText.setVisibility(View.GONE);
            }
        }
        adapter.addPosts(newPosts);
        // Only tab 4 is hosted by DownloadCreationActivitys; the profile tabs sit in other screens.
        if (profileTab == 4) {
            DownloadCreationActivitys activity = (DownloadCreationActivitys) getActivity();
            activity.updateChosenCount(selectedCount + "/" + adapter.getPosts().size());
        }
    }

    @Override
    public void onDestroyView() {
        // Same tab-4 check as the registration in onCreateView.
        if (profileTab == 4) {
            getActivity().unregisterReceiver(downloadReceiver);
        }
        // onCreateView adds a new observer each time the view is built.
        if (feedObserver != null) {
            viewModel.getVideos().removeObserver(feedObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removing an observer that onDestroyView already removed has no further effect.
        viewModel.getVideos().removeObserver(feedObserver);
        super.onDestroy();
    }

    public void onEventMainThread(final FeedItemIdEvent event) {
        // Any FeedItemIdEvent received while resumed clears every sticky event on the bus; the
        // event's own content is not read.
        EventBusHolder.getBus().removeAllStickyEvents();
    }
}
