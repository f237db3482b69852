/*
 * Adapts feed posts for an AbsListView, picking a cell class for each kind of post: trending
 * videos, ad, rich content, video, or image as the fallback. It reports the kind's ordinal as the
 * view type, so recycled rows match their kind. The trending-videos holder is bound to its post as
 * soon as it is created, while the other cells are left for BaseArrayAdapter to fill. hasAdBefore
 * and removeItem read and change the items through getCount, getItem and remove.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.common.base.Optional;
import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.CommentablePostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.FeedPostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentPostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.VideoPostCell;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedTrendingVideosViewHolder;
import com.superawesome.popjamapac.R;

import java.util.List;

public final class FeedArrayAdapter extends BaseArrayAdapter<FeedPost> {
    private static final int VIEW_TYPE_COUNT = CellType.values().length;
    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final List<FeedPost> feedPosts;

    public FeedArrayAdapter(final Activity activity, final List<FeedPost> objects,
                            final AbsListView absListView, FragmentManager fragmentManager) {
        super(activity, objects, absListView);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.feedPosts = objects;
    }

    @Override
    protected BaseCell<FeedPost> createCell(final int position, final ViewGroup parent) {
        final BaseCell<FeedPost> view;
        final CellType cellType = getCellType(position);
        switch (cellType) {
            case IMAGE_ITEM:
                // Image posts and the fallback both use CommentablePostCell, and the list view is
                // handed to each cell.
                view = new CommentablePostCell(getContext(), parent, getListView());
                break;
            case VIDEO_ITEM:
                view = new VideoPostCell(activity, parent, getListView(), fragmentManager);
                break;
            case RICH_CONTENT_ITEM:
                view = new RichContentPostCell(getContext(), parent, getListView());
                break;
            case AD_ITEM:
                view = new FeedPostCell(getContext(), parent, getListView());
                break;
            case TRENDING_VIDEOS:
                final FeedTrendingVideosViewHolder holder =
                        new FeedTrendingVideosViewHolder(getContext(),
                                R.layout.trending_videos_cell, parent, getListView());
                // Only this holder is bound at creation, with the item at the position it was
                // created for.
                holder.bind(position, getItem(position));
                view = holder;
                break;
            default:
                // Every CellType constant has its own case, so this branch runs only if a constant
                // is added without one.
                view = new CommentablePostCell(getContext(), getListView(), getListView());
        }
        return view;
    }

    @Override
    public int getItemViewType(final int position) {
        return getCellType(position).ordinal();
    }

    /**
     * The checks run in order and the first match wins, so a post that is both trending videos and
     * an ad is shown as trending videos. Anything that matches none of the checks is treated as an
     * image post.
     */
    private CellType getCellType(int position) {
        final FeedPost feedPost = getItem(position);
        final CellType cellType;
        if (feedPost.isTrendingVideos()) {
            cellType = CellType.TRENDING_VIDEOS;
        } else if (feedPost.isAd()) {
            cellType = CellType.AD_ITEM;
        } else if (feedPost.isRichContent()) {
            cellType = CellType.RICH_CONTENT_ITEM;
        } else if (feedPost.isVideo()) {
            cellType = CellType.VIDEO_ITEM;
        } else {
            cellType = CellType.IMAGE_ITEM;
        }
        return cellType;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Scans items 0 to position-1 and returns true on the first ad. The getCount test skips
     * indexes past the end, so position 10 on a 3-item list checks only items 0 to 2. A position
     * of 0 or less returns false.
     */
    public boolean hasAdBefore(int position) {
        for (int i = 0; i < position; i++) {
            if (getCount() > i && getItem(i).isAd()) {
                return true;
            }
        }
        return false;
    }

    public void removeItem(final FeedItemId feedID) {
        if (getCount() > 0) {
            // Walks from the last index down, so removing an item does not shift indexes still to
            // be visited. Every post whose id value equals feedID's value is removed, and posts
            // without a feed item id are skipped.
            for (int i = getCount() - 1; i >= 0; i--) {
                final FeedPost feedPost = getItem(i);
                final Optional<FeedItemId> feedItemIdOptional = feedPost.getFeedItemId();
                if (feedItemIdOptional.isPresent() && feedItemIdOptional.get().getValue().equals(feedID.getValue())) {
                    remove(feedPost);
                }
            }
        }
    }

    private enum CellType {
        TRENDING_VIDEOS, IMAGE_ITEM, VIDEO_ITEM, RICH_CONTENT_ITEM, AD_ITEM
    }
}
