/*
 * Feeds a RecyclerView with FeedPost rows, adding one trailing placeholder row while more posts
 * load. How a row is bound depends on the mode value. Mode 0, and mode 2 for video posts, load the
 * video thumbnail and set the play controls from the selected index. Mode 1, and mode 2 for photo
 * posts, load the post image, or refetch the post through its view holder when it has no image
 * URL. The refetched post replaces the old one in the shared posts list, and the row is rebound
 * through notifyItemChanged. Image loads finish asynchronously, so each one checks that the holder
 * still shows the same post before setting the drawable.
 */
package com.jalromex.popjam.ui.new_structure.adapters.d;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.custom_views.DonutProgress;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedImageAndModerationView;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {
    private Context context;
    private List<FeedPost> posts;

    private int layoutId;

    /**
     * When true, getItemCount adds one row past the posts and getItemViewType marks that row -1.
     */
    private boolean loadingMore;
    /**
     * Position whose play button is shown as selected and whose progress ring is reset;
     * onBindViewHolder compares it with the position being bound.
     */
    private int selectedIndex;
    /**
     * Chooses the binding path in onBindViewHolder, and a value of 2 also makes each view holder
     * size its photo as a square grid cell; values other than 0, 1 and 2 bind no image at all.
     */
    private int mode;
    /**
     * Upper bound given to the selected row's progress ring.
     */
    private int maxProgress;

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public int getMode() {
        return mode;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Creates the list lazily, so getItemCount and getPost never see null; the returned list is
     * the adapter's own field, so changes to it change what the adapter reports.
     */
    public List<FeedPost> getPosts() {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        return posts;
    }

    @Override
    public FeedAdapter.FeedViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // Every row, the loading row included, inflates the same layoutId layout, so the holder
        // constructor always finds the same child views.
        View view = LayoutInflater.from(getContext())
                .inflate(layoutId, viewGroup, false);
        return new FeedAdapter.FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FeedAdapter.FeedViewHolder holder, int position) {
        // When getItemViewType() is not 0, no post is bound and the play controls are only hidden. The
        // first-item padding below still applies.
        if (holder.getItemViewType() == 0) {
            final FeedPost post = getPost(position);
            if (post != null) {
                // Thumbnail path: mode 0 covers every post and mode 2 only video posts; a mode 2
                // photo post falls through to the image branch below.
                if(getMode() == 0 || (getMode() == 2 && post.isVideo())) {
                    final Optional<String> thumbUrl = Optional.fromNullable(post.getVideoThumbnailUrl());
                    if (thumbUrl.isPresent()) {
                        MCImageLoader.loadImageIntoTarget(getContext(), thumbUrl.get(), new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The load completes later, and by then the holder may have been
                                // recycled for another row. The drawable is therefore set only if
                                // the holder is still bound (position not -1) and its current
                                // position holds this exact post instance, compared by reference.
                                if (holder.getAdapterPosition() >= 0 && getPost(holder.getAdapterPosition()) == post) {
                                    holder.imageView.setImageDrawable(resource);
                                }
                            }
                        });
                    }
                    // Only the selected row gets its play button selected and its progress ring
                    // reset to 0 out of maxProgress; both branches hide playView.
                    if (position == getSelectedIndex()) {
                        holder.playButton.setSelected(true);
                        holder.playView.setVisibility(View.GONE);
                        holder.progressBar.setMax(getMaxProgress());
                        holder.progressBar.setProgress(0.0f);
                    } else {
                        holder.playButton.setSelected(false);
                        holder.playView.setVisibility(View.GONE);
                    }
                    // The multi-post badge is always hidden on the thumbnail path, because
                    // getPostImageUrl, which would set it, is not called here.
                    holder.multiPostIcon.setVisibility(View.GONE);
                } else if(getMode() == 2 || getMode() == 1) {
                    // getPostImageUrl also shows or hides the multi-post badge as a side effect.
                    final String imageUrl = holder.getPostImageUrl(post);
                    if (TextUtils.isEmpty(imageUrl)) {
                        // No image yet: fetch the post again
                        holder.refreshPost(post);
                    } else {
                        MCImageLoader.loadImageIntoTarget(getContext(), imageUrl, new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (holder.getAdapterPosition() >= 0 && getPost(holder.getAdapterPosition()) == post) {
                                    holder.imageView.setImageDrawable(resource);
                                }
                            }
                        });
                    }
                }
            }
        } else {
            holder.playView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.GONE);
        }
        // Only the first row shows the top padding view; every other row resets it, because
        // holders are reused across positions.
        if (position == 0) {
            holder.paddingView.setVisibility(View.VISIBLE);
        } else {
            holder.paddingView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for positions at or past the end of the list, such as the trailing loading row.
     * That is why the bind checks for null and the image callbacks compare identities.
     */
    public FeedPost getPost(int position) {
        FeedPost post = null;
        if (position < getPosts().size()) {
            post = getPosts().get(position);
        }
        return post;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the extra trailing item shown while loading more
        if (isLoadingMore() && position == getItemCount() - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 posts while loading more gives 11 rows, and position 10 gets view type -1.
        int count = getPosts().size();
        if (isLoadingMore()) {
            count += 1;
        }
        return count;
    }

    /**
     * Holds the child views of one row; as an inner class it reads the adapter's mode and context
     * while it is being constructed.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final RelativeLayout photoView;
        public final ImageView iconView;
        public final View paddingView;
        public final View secondPaddingView;

        public final ImageView imageView;

        public final View playButton;
        public final DonutProgress progressBar;
        public final LinearLayout playView;
        public final View gameIconContainer;
        public final ImageView gameIcon;

        public final JCTextView footerText;
        public final FeedImageAndModerationView imageAndModerationView;
        public final ImageView multiPostIcon;


        public FeedViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.item_video_player_card_view);
            photoView = (RelativeLayout) itemView.findViewById(R.id.item_video_player_photo_view);
            iconView = (ImageView) itemView.findViewById(R.id.item_video_player_icon);
            paddingView = itemView.findViewById(R.id.view_padding);
            secondPaddingView = itemView.findViewById(R.id.view_padding_second);

            imageView = (ImageView) itemView.findViewById(R.id.item_video_player_image_view);

            playButton = itemView.findViewById(R.id.item_video_player_img_play);
            progressBar = (DonutProgress) itemView.findViewById(R.id.item_video_player_progress_bar);
            playView = (LinearLayout) itemView.findViewById(R.id.item_video_player_view_play);
            gameIconContainer = itemView.findViewById(R.id.item_video_player_view_icon_game);
            gameIcon = (ImageView) itemView.findViewById(R.id.item_video_player_img_icon_game);
            footerText = (JCTextView) itemView.findViewById(R.id.item_video_player_tv_footer);
            imageAndModerationView = (FeedImageAndModerationView) itemView.findViewById(R.id.item_feed_image_and_moderation_view);
            multiPostIcon = (ImageView) itemView.findViewById(R.id.item_feed_image_multi_post_view);

            if (getMode() == 2) {
                // Square cells, three per screen width
                int padding = 4 * UiUtils.dpToPx(1, getContext());
                // Integer math example: if dpToPx(1) is 3 pixels on a 1080-pixel-wide screen,
                // padding is 12 and each side is 1080 / 3 - 12 = 348 pixels.
                int width = getContext().getResources().getDisplayMetrics().widthPixels / 3 - padding;
                photoView.getLayoutParams().height = width;
                photoView.getLayoutParams().width = width;
                photoView.invalidate();
            }
            // Before Lollipop the card's elevation and corner radius are set to zero, giving a
            // flat card with square corners.
            if (!ViewUtils.isLollipopOrLater()) {
                cardView.setCardElevation(0.0f);
                cardView.setRadius(0.0f);
            }
        }

        /**
         * Multi-item posts use their first item's image and show the multi-post badge, while
         * single posts use their own image and hide it. The result may be null or empty, which
         * onBindViewHolder takes as the cue to refetch.
         */
        public String getPostImageUrl(FeedPost post) {
            String imageUrl;
            if (post.isMultiItemPost()) {
                multiPostIcon.setVisibility(View.VISIBLE);
                imageUrl = post.getFirstMultiItemPostImageUrl();
            } else {
                imageUrl = post.getImageUrl();
                multiPostIcon.setVisibility(View.GONE);
            }
            return imageUrl;
        }

        /**
         * Requires the post to carry a feed item id, since that Optional is unwrapped with get().
         * The callback is run on the UI executor, so the list update and notifyItemChanged happen
         * there.
         */
        public void refreshPost(final FeedPost feedPost) {
                FeedPostRequest refreshRequest = new FeedPostRequest(feedPost.getFeedItemId().get());
                ListenableFuture<FeedPost> futurePost = refreshRequest.fetch();

                Futures.addCallback(futurePost, new RequestCallback<FeedPost>() {
                    @Override
                    public void onSuccess(FeedPost post) {
                        onPostFetched(post);
                    }

                    private void onPostFetched(FeedPost post) {
                        String postImageUrl = getPostImageUrl(post);
                        // A refetched post that still has no image is dropped and the row stays as
                        // it was; the next bind of that row refetches again.
                        if (!TextUtils.isEmpty(postImageUrl)) {
                            // The ad fields are copied from the old post onto the fetched one so
                            // the replacement keeps them.
                            post.setIsAd(feedPost.isAd());
                            post.setCachedAdData(feedPost.getCachedData());
                            post.setAdPayload(feedPost.getAdPayload());

                            // The list slot is the one that still holds the post being replaced
                            // when the reply arrives.
                            int index = FeedAdapter.this.getPosts().indexOf(feedPost);
                            // If the old post has left the list in the meantime, indexOf gives -1
                            // and the reply is discarded. Otherwise notifyItemChanged rebinds the
                            // row, which now finds a non-empty image URL.
                            if (index >= 0) {
                                FeedAdapter.this.getPosts().set(index, post);
                                FeedAdapter.this.notifyItemChanged(index);
                            }
                        }
                    }
                }, MCExecutors.UI());
            }
    }
}
