/*
 * View holder for one related-video row. The three-argument bind fills the uploader name, the
 * duration, the description, the comment and like counts, and the thumbnail. Each optional field
 * is shown only when it has data and is hidden otherwise. The row layout is item_related_video.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.popjam.utils.TimeFormatter;
import com.superawesome.popjamapac.R;

/**
 * Row for a related video. Data arrives through the bind that also takes the uploader; the plain bind does
 * nothing.
 */
public class FeedRelatedVideoViewHolder extends BaseViewHolder<FeedPost> {

    private ImageView thumbnailView;
    private JCTextView timeView;
    private JCTextView nameView;
    private JCTextView descriptionView;
    private TextView likesView;
    private TextView commentsView;

    public FeedRelatedVideoViewHolder(Context context, ViewGroup viewGroup) {
        super(context, R.layout.item_related_video, viewGroup);
        bindViews(context);
    }

    /**
     * The context parameter is not read; the views are looked up in the inflated layout.
     */
    private void bindViews(Context context) {
        thumbnailView = (ImageView) findView(R.id.ivAvatar);
        timeView = (JCTextView) findView(R.id.tvTime);
        nameView = (JCTextView) findView(R.id.tvName);
        descriptionView = (JCTextView) findView(R.id.tvDescription);
        likesView = (TextView) findView(R.id.tvLikes);
        commentsView = (TextView) findView(R.id.tvComments);
    }

    /**
     * Leaves every view as the previous bind set it, so a row bound only this way shows stale
     * data.
     */
    @Override
    public void bind(int i, final FeedPost feedPost) {
    }

    /**
     * Nothing is reset here, so text, visibility and image remain until the next three-argument
     * bind overwrites them.
     */
    @Override
    public void onRecycle() {
    }

    public void bind(final int position, final FeedPost feedPost, final JCUser user) {

        // The name is hidden when the user is null or the name is null or empty.
        if (user != null && !StringUtils.isNullOrEmpty(user.getName())) {
            nameView.setText(user.getName());
            nameView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
        }

        // A duration of 0 hides the time view. Any other value is formatted by TimeFormatter.
        if (feedPost.getVideo().getDuration() != 0) {
            timeView.setText(TimeFormatter.formatDuration(feedPost.getVideo().getDuration()));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

        // An empty or null post text hides the description.
        if (!StringUtils.isNullOrEmpty(feedPost.getText())) {
            descriptionView.setText(feedPost.getText());
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // Assumes the post's feed item is present. The counts are converted to text by string
        // concatenation, so a commentCount of 12 shows as "12".
        commentsView.setText(feedPost.getFeedItem().get().commentCount + "");
        likesView.setText(feedPost.getFeedItem().get().likeCount + "");

        // The video thumbnail, not an avatar image, loads into thumbnailView at the M thumbnail size.
        MCImageLoader.loadImage(feedPost.getVideoThumbnailUrl(), thumbnailView, MCImageLoader.Thumbnail.M);
    }

}
