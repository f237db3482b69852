/*
 * Shows the current daily challenge. On construction it requests the challenge and writes its
 * description into the text view, then requests the linked feed post to fill the square image
 * cell. Once the post arrives, the whole view opens that post's comments when clicked, and a
 * blurred, center-cropped copy of the post image becomes its background. Both requests deliver
 * their callbacks through MCExecutors.UI(). The post request starts only after the challenge
 * request succeeds with a feed item id.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.DailyChallenge;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.DailyChallengePostInnerCellSquare;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

public class DiscoverDailyChallengeView extends RelativeLayout {

    private DailyChallengePostInnerCellSquare challengeImage;
    private JCTextView challengeText;

    public DiscoverDailyChallengeView(Context context) {
        super(context);
        initViews();
    }

    public DiscoverDailyChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Every construction starts a network fetch through refresh(), so the child references are
     * assigned before that call.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.daily_challenge_view, this, true);
        challengeImage = (DailyChallengePostInnerCellSquare) findViewById(R.id.mDailyChallengeImage);
        challengeText = (JCTextView) findViewById(R.id.mDailyChallengeText);
        refresh();
    }

    /**
     * Can be called again to re-fetch. Each call starts new requests, and later results set the
     * text, image, listener and background again.
     */
    public void refresh() {
        fetchDailyChallenge();
    }

    private void fetchDailyChallenge() {
        Futures.addCallback(new com.jalromex.popjam.server.new_structure.requests.dailychallenge.DailyChallengeRequest().fetch(),
                new FutureCallback<GetDailyChallengeResponse>() {
                    @Override
                    public void onSuccess(GetDailyChallengeResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed fetch is only logged, and the view keeps whatever text and
                        // image it already had.
                        Log.w("DiscoverDailyChallenge", "Failed to fetch daily challenge", t);
                    }

                    public void handleResponse(GetDailyChallengeResponse response) {
                        // A null response fails this check with a NullPointerException.
                        Preconditions.checkNotNull(response, "GetDailyChallengeResponse cannot be null!");
                        if (response.isSetDailyChallenge()) {
                            final DailyChallenge historicalDailyChallenge = response.getDailyChallenge();
                            // Each optional field is checked on its own. A challenge without a
                            // description still loads its post, and one without a feed item id
                            // still shows its text.
                            if (historicalDailyChallenge.isSetDesc()) {
                                challengeText.setText(historicalDailyChallenge.getDesc());
                            }

                            if (historicalDailyChallenge.isSetFeedItemId()) {
                                final FeedItemId feedItemId = historicalDailyChallenge.getFeedItemId();

                                // Only success is handled here. This request starts after the
                                // challenge has arrived because it needs the challenge's feed item
                                // id.
                                Futures.addCallback(
                                        new FeedPostRequest(feedItemId).fetch(),
                                        new RequestCallback<FeedPost>() {
                                            @Override
                                            public void onSuccess(FeedPost post) {
                                                handlePost(post);
                                            }

                                            public void handlePost(FeedPost post) {
                                                setDailyChallenge(post);
                                            }
                                        },
                                        MCExecutors.UI());
                            }
                        }
                    }

                },
                MCExecutors.UI());
    }

    private void setDailyChallenge(FeedPost dailyChallenge) {
        challengeImage.bindPost(dailyChallenge);
        setUpRootView(dailyChallenge);
    }

    private void setUpRootView(FeedPost post) {
        // Measuring with 0, 0 (an unspecified spec) gives the view a measured size without waiting
        // for layout. That width and height become the bitmap size Glide loads below.
        measure(0, 0);
        final View.OnClickListener listener = DiscoverDailyChallengeClickListener.create(this, post);
        this.setOnClickListener(listener);

        String url = post.getImageUrl();
        // Either exception thrown while starting the load is swallowed. The view then keeps its
        // current background, while the click listener set above still works.
        try {
            Glide
                    .with(getContext())
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(getMeasuredWidth(), getMeasuredHeight()) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Blurs the loaded bitmap with a radius argument of 10 and wraps it in
                            // a drawable built with this view's resources before setting it as the
                            // background.
                            final Bitmap blurred = DrawableUtils.blur(getContext(), resource, 10f);
                            final BitmapDrawable drawable = new BitmapDrawable(getResources(), blurred);
                            UiUtils.setViewBackground(DiscoverDailyChallengeView.this, drawable);
                        }
                    });
        } catch (IllegalArgumentException e) {
            // ignore image error
        } catch (IllegalStateException e) {
            // ignore image error
        }
    }

    /**
     * The clicked view argument is not used, since only the post decides which comments screen
     * opens.
     */
    final void onPostClicked(FeedPost post, View view) {
        FeedItemCommentsActivity.open(getContext(), post);
    }
}
