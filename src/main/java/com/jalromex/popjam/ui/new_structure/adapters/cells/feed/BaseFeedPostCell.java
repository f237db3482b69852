/*
 * Base for feed post rows built from one shared feed item layout. It owns the header, comment
 * footer, single-image view, paging view, rich content footer and video slot, and resets them all
 * on recycle. bind passes straight to the final bindPost, which fills the header and footer, picks
 * the paging view or the single image, and then calls the subclass hook bindItem. Subclasses
 * decide through allowsMultiItem whether multi-item posts page, and can add cleanup in
 * onRecycleExtras, which runs after the shared reset.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalromex.apputils.adapter.AdapterCell;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedCommentFooterView;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedHeaderView;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedImageAndModerationView;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.MultipleFeedItemPagingView;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.RichContentFooterView;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

public abstract class BaseFeedPostCell extends AdapterCell<FeedPost> {
    /**
     * Field initializers run after the superclass constructor returns, so these lookups see the
     * views of the layout passed to super.
     */
    private final FeedHeaderView headerView = findView(R.id.mFeedHeaderCell);
    private final FeedCommentFooterView commentFooterView = findView(R.id.mFeedCommentFooterView);
    private final FeedImageAndModerationView feedImageView = findView(R.id.mFeedImageView);
    private final RichContentFooterView richContentFooterView = findView(R.id.mRichContentFooterView);
    private final FrameLayout videoContainer = findView(R.id.videoContainer);
    private final ImageView videoPlayImage = findView(R.id.mVideoPlayImage);
    private final MultipleFeedItemPagingView pagingView = findView(R.id.mFeedPostPagerView);

    @Override
    public void bind(int position, FeedPost post) {
        bindPost(position, post);
    }

    /**
     * The header is handed the image and paging views here, once per cell, so the same wiring
     * serves every post later bound to this cell.
     */
    protected BaseFeedPostCell(Context context, ViewGroup parent, AbsListView listView) {
        super(context, R.layout.feed_item_cell, parent, listView);
        headerView.setFeedImageView(feedImageView);
        headerView.setMultiPostPagingView(pagingView);
        commentFooterView.getLeaderboardButton().setVisibility(View.GONE);
        findView(R.id.mFeedItemCellBackgroundView).setBackgroundResource(R.drawable.feed_item_new_bkg);

        // A 12dp padding inside a 70dp play button, each converted to pixels for the current
        // display.
        final int padding = UiUtils.dpToPx(12, getContext());

        videoPlayImage.getLayoutParams().width = UiUtils.dpToPx(70, getContext());
        videoPlayImage.getLayoutParams().height = UiUtils.dpToPx(70, getContext());
        videoPlayImage.setPadding(padding, padding, padding, padding);
        videoPlayImage.setImageResource(R.drawable.ic_player_play);
        videoPlayImage.setBackgroundResource(R.drawable.white_opacity_circle);
    }

    @Override
    public final void onRecycle() {
        headerView.reset();
        commentFooterView.clear();
        feedImageView.clearImage();
        richContentFooterView.hideAndClearClick();
        // Removing the container's children and hiding it drops any video view added while the
        // previous post was shown.
        videoContainer.removeAllViews();
        videoContainer.setVisibility(View.INVISIBLE);
        feedImageView.clearImage();
        pagingView.clear();
        onRecycleExtras();
    }

    /**
     * Hook for subclass cleanup; empty by default.
     */
    protected void onRecycleExtras() {}

    /**
     * Empties the video slot, stopping whatever plays there.
     */
    public final void releasePlayer() {
        videoContainer.removeAllViews();
        videoContainer.setVisibility(View.INVISIBLE);
    }

    public final void bindPost(int position, final FeedPost post) {
        headerView.bindPost(post);
        commentFooterView.bind(post);

        // Paging is used only when the subclass allows it and the post has several items.
        // Otherwise the single image view shows the post, including a multi-item post in a cell
        // that disallows paging.
        if (allowsMultiItem() && post.isMultiItemPost()) {
            pagingView.setFeedPost(post);
            // The paging view receives the same footer whose navigation indicator is shown just
            // below.
            pagingView.setFeedCommentFooterView(getCommentFooterView());
            getCommentFooterView().showNavIndicator();
        } else {
            feedImageView.setPost(post);
            getCommentFooterView().hideNavIndicator();
        }

        // Runs last, so subclass logic sees the header, footer and image already bound.
        bindItem(position, post);
    }

    /**
     * Rebinds only the footer for a post, leaving the header and media as they are.
     */
    public final void bindCommentFooter(FeedPost post) {
        commentFooterView.bind(post);
    }

    protected abstract void bindItem(int position, final FeedPost post);

    protected abstract boolean allowsMultiItem();

    public final FeedCommentFooterView getCommentFooterView() {
        return commentFooterView;
    }

    public final FeedImageAndModerationView getFeedImageView() {
        return feedImageView;
    }

    public RichContentFooterView getRichContentFooterView() {
        return richContentFooterView;
    }

    public ImageView getVideoPlayImage() {
        return videoPlayImage;
    }

    public MultipleFeedItemPagingView getPagingView() { return pagingView; }
}
