/*
 * Embeds an ExoPlayer video player in a RelativeLayout and runs feed-post playback around it.
 * loadPost and playPost store the post, create the player on demand and prepare a media source
 * from the post's first video location. At the same time, related videos, the posting user's
 * avatar and the comments are fetched and bound beside the player. Player callbacks drive the
 * overlay: buffering shows a placeholder, ready hides the thumbnail and side panels, and end or
 * error opens an auto-play countdown that then plays the next related post. release cancels the
 * countdown, reports watch time, saves the resume point and frees the player.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.Video;
import com.jalromex.popjam.new_structure.adapters.VideoAdapter;
import com.jalromex.popjam.new_structure.di.PostListViewModelFactory;
import com.jalromex.popjam.new_structure.viewmodel.RelatedVideosViewModel;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.VideoFeed;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.UserAvatarAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.DonutProgress;
import com.jalromex.popjam.ui.new_structure.listeners.FeedPostListener;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FeedVideoPlayerView extends RelativeLayout implements View.OnClickListener,
        com.google.android.exoplayer2.ExoPlayer.EventListener {

    private SimpleExoPlayerView playerView;
    private com.google.android.exoplayer2.SimpleExoPlayer player;
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    /**
     * Set when a new player is created or playback fails, so the next initPlayer call prepares a
     * fresh media source; cleared right after preparing.
     */
    private boolean needsPrepare;
    /**
     * These three fields are saved by releasePlayer and read back by initPlayer, so a recreated
     * player resumes at the same window and position and keeps its play/pause intent.
     */
    private boolean playWhenReady;
    private int resumeWindow;
    private long resumePosition;
    /**
     * True when the timeline's last window is not dynamic; it decides both whether initPlayer
     * seeks to the saved point and whether prepare resets position and state.
     */
    private boolean hasValidWindow;

    private View mediaControlView;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private ImageButton repeatButton;
    private ImageButton nextButton;
    private ImageButton prevButton;
    private final ImageButton autoNextButton;
    private final ImageButton autoPrevButton;
    private ImageButton closeButton;
    private ImageButton fullscreenButton;
    private SeekBar seekBar;
    private View placeholderView;
    private ProgressBar progressBar;
    private ImageView thumbView;
    private View autoPlayView;
    private DonutProgress autoPlayProgress;
    private MCButton autoPlayCancel;
    private final LinearLayout channelLayout;

    private AutoPlayRunnable autoPlayRunnable;
    private final VerticalCommentFeedView commentFeedView;
    private RecyclerView relatedRecyclerView;

    /**
     * One meter shared by every instance, so bandwidth measured on earlier videos feeds adaptive
     * track selection for later ones.
     */
    private static final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter BANDWIDTH_METER = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();

    /**
     * Installed as the process-wide default cookie handler, so HTTP media requests keep cookies
     * only for the server that set them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private Handler mainHandler;
    /**
     * Scratch Timeline.Window reused by releasePlayer and onTimelineChanged, so reading a window
     * does not allocate a new object.
     */
    private com.google.android.exoplayer2.Timeline.Window window;
    private com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;

    private FeedVideoPlayerFooterView footerView;
    private ViewListener eventListener;
    private VideoFeed request;
    private FeedPost currentPost;
    /**
     * Index of the current post in relatedPosts, shared by next, previous and auto-play; the step
     * methods wrap it at both ends.
     */
    private int currentIndex = 1;
    /**
     * Holds the related-videos subscription; while it is present and not unsubscribed,
     * loadRelatedVideos starts no new one.
     */
    private Optional<Subscription> subscription = Optional.absent();
    private List<FeedPost> relatedPosts = new ArrayList<>();
    private final FeedPostListener feedPostListener;
    private RelatedVideosViewModel viewModel;

    /**
     * Runs the auto-play countdown; mainHandler is a separate handler passed to the media sources
     * for their events.
     */
    Handler handler = new Handler();

    /**
     * The context must be a JCActivity, because it is cast here and again in several methods, and
     * it must stay usable as an Activity. The view model comes from the activity's scope, so views
     * in the same activity share one RelatedVideosViewModel.
     */
    public FeedVideoPlayerView(Context context, FeedVideoPlayerFooterView footerView, FeedPostListener listener) {
        super(context, null);
        inflateLayout();
        JCActivity activity = (JCActivity)context;
        viewModel = ViewModelProviders.of(activity, new PostListViewModelFactory(activity)).get(RelatedVideosViewModel.class);
        this.footerView = footerView;
        this.feedPostListener = listener;
        playWhenReady = true;
        // Uses the metered factory, so chunks and progressive streams loaded through it update
        // BANDWIDTH_METER.
        dataSourceFactory = createDataSourceFactory(true);
        mainHandler = new Handler();
        window = new com.google.android.exoplayer2.Timeline.Window();
        // The identity check avoids resetting the default on every construction; after the first
        // view it is already this shared manager.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        playerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
        // Mirrors the player controller's show and hide onto the custom overlay controls.
        playerView.setControllerVisibilityListener(visibility -> setControlsVisibility(visibility));
        playerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Safe this early because setFullScreen touches only playerView, which was found just
        // above.
        setFullScreen(false);
        mediaControlView = findViewById(R.id.video_comments_view_media_control);
        closeButton = (ImageButton) findViewById(R.id.video_comments_btn_close);
        fullscreenButton = (ImageButton) findViewById(R.id.custom_exo_btn_fullscreen);
        fullscreenButton.setOnClickListener(this);

        placeholderView = findViewById(R.id.player_view_placeholder);
        progressBar = (ProgressBar) findViewById(R.id.player_view_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, android.graphics.PorterDuff.Mode.SRC_IN);

        thumbView = (ImageView) findViewById(R.id.player_img_thumb);
        autoPlayView = findViewById(R.id.video_comments_view_auto_play);
        autoPlayProgress = (DonutProgress) findViewById(R.id.video_comments_auto_play_progress_view);

        autoPlayCancel = (MCButton) findViewById(R.id.video_comments_auto_play_btn_cancel);

        autoPlayProgress.setOnClickListener(this);
        autoPlayCancel.setOnClickListener(this);

        channelLayout = (LinearLayout) findViewById(R.id.video_player_ll_channel);



        commentFeedView = (VerticalCommentFeedView) findViewById(R.id.vtComments);

        // Forwards a comment tap as event 1; setEventListener must have been called before the
        // user taps, because eventListener is used without a check.
        commentFeedView.getCommentButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onViewEvent(1, v, null);
            }
        });

        relatedRecyclerView = (RecyclerView) findViewById(R.id.rvRelatedVideos);
        // Overriding canScrollHorizontally to false fixes the related row, so it shows only the
        // items that fit and cannot be swiped.
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        relatedRecyclerView.setHasFixedSize(true);

        autoNextButton = (ImageButton) findViewById(R.id.btn_auto_next);
        autoNextButton.setOnClickListener(this);

        autoPrevButton = (ImageButton) findViewById(R.id.btn_auto_prev);
        autoPrevButton.setOnClickListener(this);
    }

    /**
     * Always toggles the media controls and close button; in landscape the channel, related row
     * and comments follow the controller too, while in portrait they are left as they are.
     */
    void setControlsVisibility(int visibility) {
        mediaControlView.setVisibility(visibility);
        closeButton.setVisibility(visibility);

        if ( ((JCActivity) getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            setChildrenVisibility(visibility);
        }
    }

    public void setEventListener(ViewListener eventListener) {
        this.eventListener = eventListener;
    }

    private void setChildrenVisibility(int visibility) {
        channelLayout.setVisibility(visibility);
        relatedRecyclerView.setVisibility(visibility);
        // Hidden again when there are no related posts, so an empty row never shows even if
        // visibility is VISIBLE.
        if (relatedPosts.size() == 0) {
            relatedRecyclerView.setVisibility(GONE);
        }
        commentFeedView.setVisibility(visibility);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.feed_item_video_player, this, true);
    }

    /**
     * currentPost must be set before ensurePlayer, because initPlayer builds the media source from
     * currentPost.
     */
    public void loadPost(FeedPost post) {
        currentPost = post;
        ensurePlayer();
        bindPost(currentPost);

    }

    public View getCloseButton() {
        return closeButton;
    }

    /**
     * Order matters: the countdown is stopped first so it cannot start a new post, and
     * reportWatched runs before releasePlayer because it needs the live player's position and
     * duration.
     */
    public void release() {
        if (autoPlayRunnable != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }
        reportWatched();
        releasePlayer();

        if (subscription != null && subscription.isPresent())
            subscription.get().unsubscribe();
        if ( footerView != null )
            footerView.clearContent();
    }

    private void reportWatched() {
        // Skipped when there is no post or no player. Position and duration are in milliseconds,
        // and ExoPlayer gives C.TIME_UNSET as the duration while it is still unknown.
        if ( currentPost != null && player != null) {
            Eventing.INSTANCE.videoWatched(currentPost.getFeedItemId().get().getValue(),
                    player.getCurrentPosition(), player.getDuration());
        }
    }

    public void bindPost(FeedPost post) {
        loadRelatedVideos(post);
        loadPostingUser(post);
        commentFeedView.bindFeedPost(post);
    }

    private void loadPostingUser(FeedPost post) {
        FutureUtils.reset(null);

        // The callback runs on the UI executor, so showPostingUser may touch views directly.
        Futures.addCallback(post.getPostingUser(), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                onUser((JCUser) result);
            }

            public void onUser(JCUser user) {
                // A null user throws a NullPointerException with this message inside the callback,
                // so no avatar is shown.
                Preconditions.checkNotNull(user, "cant be null");
                showPostingUser(user);
            }
        }, MCExecutors.UI());

    }

    private void showPostingUser(JCUser user) {
        // Clears the previous avatar first, so the layout holds exactly one posting-user avatar.
        channelLayout.removeAllViews();
        List<JCUser> users = new ArrayList<>();
        users.add(user);
        UserAvatarAdapter userAdapter = new UserAvatarAdapter(getContext(), users);
        View view = userAdapter.getStyledItemView(channelLayout);
        channelLayout.addView(view);
    }

    private void loadRelatedVideos(FeedPost post) {
        String userId = post.getPostingUserId().getValue();
        // A new request is built each call. While an earlier subscription is still active, it is
        // not subscribed, and the results come only from the earlier one.
        request = new VideoFeed(getContext(), userId);
        if (subscription.isPresent() && !subscription.get().isUnsubscribed()) {
            return;
        }
        subscription = Optional.of(request.refresh().subscribe(new CallbackSubscriber<List<FeedPost>>() {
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
                super.onValue(feedPosts);
                // The same list goes to the footer and to the inline related row, so both show the
                // same set.
                footerView.setRelatedVideos(feedPosts);
                showRelatedVideos(feedPosts);
            }
        }));

    }

    private void showRelatedVideos(List<FeedPost> posts) {
        // A fresh adapter is built each time, wired to the current eventListener, so taps on
        // related items reach the listener set when the list arrives.
        VideoAdapter adapter = new VideoAdapter();
        adapter.setListener(eventListener);
        relatedPosts = posts;
        adapter.addVideos(posts);
        relatedRecyclerView.setAdapter(adapter);
        // get current index
        currentIndex = relatedPosts.indexOf(currentPost);

        DebugLog.logError(" updateRelatedVideos current index video " + currentIndex + " size list " + relatedPosts.size());

    }

    private void ensurePlayer() {
        // When the activity is finishing, the player is released instead of created, so a closing
        // screen starts no playback.
        if (UiUtils.isActivityFinished((Activity)getContext())) {
            releasePlayer();
            return;
        }
        initPlayer();

    }

    private void initPlayer() {

        if (UiUtils.isActivityFinished((Activity)getContext())) {
            releasePlayer();
            return;
        }

        // A player is built only once per lifetime and again after releasePlayer. Adaptive
        // selection reads the shared bandwidth meter to pick video quality.
        if (player == null) {
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);

            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector, new DefaultLoadControl(), null, 2);
            player.addListener(this);

            playerView.setPlayer(player);
            playerView.getSubtitleView().setVisibility(GONE);
            // Restores the point saved by releasePlayer, but only when the last timeline was not
            // dynamic.
            if (hasValidWindow) {
                // no saved position: start the window at its default position
                if (resumePosition == com.google.android.exoplayer2.C.TIME_UNSET) {
                    player.seekToDefaultPosition(resumeWindow);
                } else {
                    player.seekTo(resumeWindow, resumePosition);
                }
            }
            player.setPlayWhenReady(playWhenReady);

            prevButton = (ImageButton) findViewById(R.id.custom_exo_prev);
            prevButton.setOnClickListener(this);
            prevButton.setEnabled(true);

            nextButton = (ImageButton) findViewById(R.id.custom_exo_next);
            nextButton.setOnClickListener(this);

            repeatButton = (ImageButton) findViewById(R.id.exo_repeat);
            repeatButton.setOnClickListener(this);

            playButton = (ImageButton) findViewById(R.id.exo_play);
            pauseButton = (ImageButton) findViewById(R.id.exo_pause);

            seekBar =  (SeekBar) findViewById(R.id.exo_progress);
            seekBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.footer_video),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            seekBar.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.footer_video),
                    android.graphics.PorterDuff.Mode.SRC_IN);

            // A new player has no source yet, so it must be prepared below.
            needsPrepare = true;
        }
        if (needsPrepare) {
            com.google.android.exoplayer2.source.MediaSource mediaSource = buildMediaSource(currentPost);

            // With a valid window, position and state are kept, so the seek done above survives
            // prepare; otherwise both are reset and playback starts from the default position.
            player.prepare(mediaSource, !hasValidWindow, !hasValidWindow);
            needsPrepare = false;

            updateUi();
        }
    }

    private com.google.android.exoplayer2.source.MediaSource buildMediaSource(FeedPost post) {
        // Returns null when the post has no video; otherwise only the first video location is
        // played.
        Optional<Video> videoOpt = Optional.fromNullable(post.getVideo());
        com.google.android.exoplayer2.source.MediaSource mediaSource = null;
        if (videoOpt.isPresent()) {
            Video video = videoOpt.get();
            Uri uri = Uri.parse(video.getVideoLocations().get(0).getLocation());
            mediaSource = createMediaSource(uri);
        }
        return mediaSource;
    }

    private com.google.android.exoplayer2.source.MediaSource createMediaSource(Uri uri) {
        // The content type is inferred from the last path segment's file extension, and each type
        // gets its matching ExoPlayer source. DASH and SmoothStreaming manifests load through an
        // unmetered factory, while their chunks use the metered one. Any other type value throws
        // IllegalStateException.
        int type = com.google.android.exoplayer2.util.Util.inferContentType(uri.getLastPathSegment());
        switch (type) {
            case com.google.android.exoplayer2.C.TYPE_DASH:
                return new com.google.android.exoplayer2.source.dash.DashMediaSource(uri, createDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(dataSourceFactory), mainHandler, null);
            case com.google.android.exoplayer2.C.TYPE_SS:
                return new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource(uri, createDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(dataSourceFactory), mainHandler, null);
            case com.google.android.exoplayer2.C.TYPE_HLS:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource(uri, dataSourceFactory,
                        mainHandler, null);
            case com.google.android.exoplayer2.C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, dataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(),
                        mainHandler, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {

            // The saved position defaults to C.TIME_UNSET and is kept only when the current window
            // can be seeked, so live or unseekable streams restart at their default position.
            playWhenReady = player.getPlayWhenReady();
            resumeWindow = player.getCurrentWindowIndex();
            resumePosition = com.google.android.exoplayer2.C.TIME_UNSET;
            com.google.android.exoplayer2.Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty() && timeline.getWindow(resumeWindow, window).isSeekable) {
                resumePosition = player.getCurrentPosition();
            }

            player.release();
            // Nulling both fields is what makes the next initPlayer build a new player and
            // updateUi return early.
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Resets the end-of-video controls and cancels any pending countdown before switching posts.
     * The button fields must already be set, which happens the first time initPlayer creates a
     * player.
     */
    public void playPost(final FeedPost post) {

        repeatButton.setVisibility(GONE);
        pauseButton.setSelected(false);
        playButton.setSelected(false);
        autoPlayView.setVisibility(GONE);

        if (autoPlayRunnable != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }

        loadPost(post);
        footerView.setPost(post);
        loadThumbnail(post);
        Eventing.INSTANCE.feedPostViewed(currentPost.getFeedItem().get().getFeedItemId()
                .getValue(),currentPost.getPostingUserId().getValue(),
                currentPost.isAd());
        feedPostListener.onFeedPost(post);
        String url = post.getVideo().videoLocations.get(0).location;
        // loadPost prepares only when needsPrepare is set, so with an existing player this prepare
        // is what switches to the new post. The one-argument prepare resets position and state, so
        // the new video starts from its beginning.
        player.prepare(buildMediaSource(post));
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Callbacks can arrive after the activity finishes; the player is released then and the UI
        // is not touched.
        if (UiUtils.isActivityFinished((Activity)getContext())) {
            releasePlayer();
            return;
        }
        updateUi();
        switch (playbackState) {
            case com.google.android.exoplayer2.ExoPlayer.STATE_IDLE: {
                placeholderView.setVisibility(GONE);
                break;
            }
            case com.google.android.exoplayer2.ExoPlayer.STATE_BUFFERING: {
                placeholderView.setVisibility(VISIBLE);

                break;
            }
            // The thumbnail stays over the player until the first ready state, which covers the
            // black frame during loading; the side panels are also hidden so the video is
            // unobstructed.
            case com.google.android.exoplayer2.ExoPlayer.STATE_READY: {
                thumbView.setVisibility(GONE);
                placeholderView.setVisibility(GONE);
                setChildrenVisibility(GONE);
                break;
            }
            case com.google.android.exoplayer2.ExoPlayer.STATE_ENDED: {
                thumbView.setVisibility(GONE);
                placeholderView.setVisibility(GONE);
                // The end of a video starts the auto-play countdown and reports the full watch.
                showAutoPlay();
                reportWatched();
                break;
            }
        }
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest) {
        // Example: a single-window on-demand video gives a non-dynamic last window, so this is
        // true; an empty timeline, or a live stream with a dynamic last window, gives false.
        hasValidWindow = !timeline.isEmpty() && !timeline.getWindow(timeline.getWindowCount() - 1, window).isDynamic;
        updateUi();
    }



    @Override
    public void onPlayerError(ExoPlaybackException e) {
        String errorString = null;
        // Only decoder start-up failures of a renderer get a specific message; every other error
        // is only marked for re-prepare.
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = "Exception decoder name";
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = "Exception secure decoder required";
                    } else {
                        errorString = "Exception mimeType)";
                    }
                } else {
                    errorString = "Exception decoder name)";
                }
            }
        }
        if (errorString != null) {
            Log.e("player", errorString);
        }
        // Any error marks the source for re-preparing and opens the auto-play countdown, so
        // playback moves on to the next related post.
        needsPrepare = true;
        updateUi();
        showAutoPlay();

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        updateUi();
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo != null) {
            // Logs when the support value reported for the track-type indexes 2 and 1 equals 1,
            // which the log text ties to video and audio.
            if (trackInfo.getTrackTypeRendererSupport(2) == 1) {
                Log.e("player", "error unsupported this video");

            }
            if (trackInfo.getTrackTypeRendererSupport(1) == 1) {
                Log.e("player", "error unsupported this audio");
            }
        }

    }

    /**
     * Returns early until a player exists and its tracks are mapped. After that it re-enables prev
     * and next, clears the selected state set by showAutoPlay or cancel, and hides the repeat
     * button.
     */
    private void updateUi() {
        if (player == null) {
           return;
        }

        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return;
        }

        prevButton.setEnabled(true);
        nextButton.setEnabled(true);

        if ( playButton.isSelected() ) {
            playButton.setSelected(false);
        }

        if ( pauseButton.isSelected() ) {
            pauseButton.setSelected(false);
        }

        if ( repeatButton.getVisibility() == VISIBLE ){
            repeatButton.setVisibility(GONE);
        }
    }

    private void showAutoPlay() {
        // The selected state marks the play and pause buttons while the countdown runs; updateUi
        // and playPost clear it.
        pauseButton.setSelected(true);
        playButton.setSelected(true);
        autoPlayView.setVisibility(VISIBLE);
        // getFirstNextVideo advances currentIndex, so each call here moves the shared position
        // forward one step.
        FeedPost post = getFirstNextVideo();
        autoPlayRunnable = new AutoPlayRunnable(post);
        // The first tick comes after 100 ms; the runnable then posts itself again every 100 ms.
        handler.postDelayed(autoPlayRunnable,100);
    }

    private FeedPost getFirstNextVideo() {
        if (relatedPosts != null && relatedPosts.size() > 0) {
            currentIndex++;
            DebugLog.logError(" getFirstNextVideo current index video " + currentIndex);
            // Example with 3 related posts: an index of 2 becomes 3, equals the size and wraps to
            // 0. With no related posts, currentPost is returned, so auto-play replays the same
            // video.
            if (currentIndex == relatedPosts.size()) {
                currentIndex = 0;
            }
            return  relatedPosts.get(currentIndex);
        }
        return currentPost;

    }

    private FeedPost getPreviousVideo() {
        if (relatedPosts != null && relatedPosts.size() > 0) {
            currentIndex--;
            DebugLog.logError(" getPreviousVideo current index video " + currentIndex);
            // Example with 3 related posts: an index of 0 becomes -1 and wraps to 2.
            if (currentIndex < 0) {
                currentIndex = relatedPosts.size() - 1;
            }
            return  relatedPosts.get(currentIndex);
        }
        return currentPost;

    }

    /**
     * Captures the post to play when the countdown ends; the auto-play tap in onClick reads this
     * post to skip the wait.
     */
    class AutoPlayRunnable implements Runnable {

        private final FeedPost post;

        public AutoPlayRunnable(FeedPost post) {
            this.post = post;
        }

        @Override
        public void run() {
            if (UiUtils.isActivityFinished((Activity)getContext())) {
                handler.removeCallbacks(this);
                return;
            }
            // Ticks only while the overlay is visible; hiding it, as cancel and the skip tap do,
            // ends the chain because nothing is posted again.
            if (autoPlayView.getVisibility() == VISIBLE) {
                loadThumbnail(this.post);
                autoPlayProgress.setProgress(autoPlayProgress.getProgress() + 1.0f);
                // Each 100 ms tick adds 1, so a maximum of 50 would take about five seconds from
                // zero.
                if (autoPlayProgress.getProgress() == autoPlayProgress.getMax()) {
                    autoPlayView.setVisibility(GONE);
                    repeatButton.setVisibility(GONE);
                    playPost(post);
                } else {
                    handler.postDelayed(this,100);
                }
            }
        }
    }

    private void loadThumbnail(FeedPost post) {
        // The thumbnail view is shown at once, and the image is set later when Glide delivers it.
        thumbView.setVisibility(VISIBLE);
        MCImageLoader.loadImageIntoTarget(getContext(), post.getVideoThumbnailUrl(),
                new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                thumbView.setImageDrawable(resource);
            }
        });
    }

    private com.google.android.exoplayer2.upstream.DataSource.Factory createDataSourceFactory(boolean useBandwidthMeter) {
        // true uses the shared meter, so transfers through the factory are measured; false passes
        // null and leaves them unmeasured.
        return buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    public com.google.android.exoplayer2.upstream.DataSource.Factory buildDataSourceFactory(
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter) {
        // DefaultDataSourceFactory serves local, asset and content URIs itself and hands http and
        // https to the HTTP factory built below, with the same meter.
        return new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(getContext(), bandwidthMeter,
                createHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter) {
        return new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(getUserAgent(), bandwidthMeter);
    }

    public String getUserAgent() {
        // ExoPlayer builds this string from the app's version, the Android version and the library
        // version.
        return com.google.android.exoplayer2.util.Util.getUserAgent(getContext(), "PopJam");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The orientation is read from the resources rather than newConfig. Landscape fills the
        // screen height; portrait returns to 16:9 and hides the side panels.
        if ( getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )  {
            setFullScreen(true);
            fullscreenButton.setSelected(true);

        } else {
            setFullScreen(false);
            fullscreenButton.setSelected(false);
            setChildrenVisibility(GONE);
        }

    }

    private void setFullScreen(boolean isFullScreen) {
        int playerViewHeight;
        if ( isFullScreen ) {
            playerViewHeight = getResources().getDisplayMetrics().heightPixels;
        } else {
            int width = getResources().getDisplayMetrics().widthPixels;
            // The division truncates before multiplying: a width of 1080 gives 1080/16 = 67, then
            // 67*9 = 603 pixels.
            playerViewHeight = (width / 16) * 9;
        }

        playerView.getLayoutParams().height = playerViewHeight;
        playerView.requestFocus();
    }

    public boolean isFullScreen () {
        // The fullscreen button's selected state serves as the fullscreen flag; onClick and
        // onConfigurationChanged keep it in step.
        return fullscreenButton.isSelected();
    }

    @Override
    public void onClick(View v) {
        if ( v == nextButton || v == autoNextButton) {
            // Next and previous do nothing without related posts, so the index is never stepped
            // through an empty list.
            if (relatedPosts != null && relatedPosts.size() > 0) {
                FeedPost post = getFirstNextVideo();
                playPost(post);
            }
        } else if ( v == prevButton || v == autoPrevButton) {
            if (relatedPosts != null && relatedPosts.size() > 0) {
                FeedPost post = getPreviousVideo();
                playPost(post);
            }
        } else if ( v == fullscreenButton)  {
            fullscreenButton.setSelected(!fullscreenButton.isSelected());
            JCActivity activity = (JCActivity) getContext();
            if (fullscreenButton.isSelected()) {
                if (currentPost!= null) {
                    Eventing.INSTANCE
                            .videoFullScreen(currentPost.getFeedItemId().get().getValue()
                                    ,currentPost.getPostingUserId().getValue());
                }
                // Only the orientation is requested here; the resize happens in
                // onConfigurationChanged when the rotation takes effect.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (v == repeatButton) {
            thumbView.setVisibility(GONE);
            // Replays the current post from its start without re-preparing the source.
            player.seekTo(0L);
            player.setPlayWhenReady(true);
        } else if (v == autoPlayProgress) {
            autoPlayView.setVisibility(GONE);
            loadThumbnail(currentPost);
            // Skips the rest of the countdown and plays the post the runnable was built with.
            playPost(autoPlayRunnable.post);
        } else if (v == autoPlayCancel) {
            loadThumbnail(currentPost);
            thumbView.setVisibility(GONE);
            autoPlayView.setVisibility(GONE);
            // Cancel leaves the player on the ended video and offers repeat in place of the next
            // post.
            repeatButton.setVisibility(VISIBLE);
            pauseButton.setSelected(true);
            playButton.setSelected(true);
        }
    }

    public void pausePlayer() {
        // Without a player this does nothing; the wish is not stored for a later player until
        // releasePlayer saves it.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }



    @Override
    public void onPositionDiscontinuity() {

    }
}
