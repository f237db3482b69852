/*
 * Custom RelativeLayout that draws one post thumbnail in a profile grid, with overlay icons for
 * stories, animated stickers, rejams and selection, and a colored rich-content footer. bindPost
 * stores the post and then setupInnerCell sets every overlay from it; reset undoes a bind so the
 * holder can reuse the view. Posts flagged as needing an update show a fixed local image, and
 * clicking it opens the app's store listing. On other posts, thumbnail clicks go through
 * handlePress, which either toggles selection for an event listener or opens the comments screen.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentType;
import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener;
import com.jalromex.popjam.utils.MCImageLoader;
import com.superawesome.popjamapac.R;

public class ProfilePostInnerCell extends RelativeLayout {
    /**
     * Radii come in x/y pairs per corner, in the order top-left, top-right, bottom-right,
     * bottom-left. So the top corners are square and the bottom two are rounded by 12 pixels.
     */
    private final float[]         cornerRadii        = { 0, 0, 0, 0, 12, 12, 12, 12 };
    /**
     * One drawable serves every bind; only its paint color changes with the post type before it
     * becomes the footer background.
     */
    private final ShapeDrawable  backgroundDrawable = new ShapeDrawable(
            new RoundRectShape(cornerRadii, null, cornerRadii));
    private final ProgressBar     progressBar;
    protected ImageView    thumbImage;
    private final ImageView       animatedIconImage;
    private final AnimatedStickersView stickersView;
    protected final ImageView            richContentFooter;
    private final ImageView       rejamIcon;
    private final ImageView       storyIcon;
    private final ImageView       checkbox;
    /**
     * Notified first on every thumbnail press; reset clears it, so it must be set again after each
     * recycle.
     */
    private       LoadListener    pressListener;
    private       FeedPost        feedPost;
    /**
     * Set by disableClicks and never cleared here. It only keeps later binds from attaching a
     * click listener; it does not remove one already attached.
     */
    private       boolean         clicksDisabled;
    /**
     * When present, presses toggle selection and are reported here instead of opening comments.
     */
    private       ViewListener eventListener;

    public ProfilePostInnerCell(final Context context) {
        this(context, null);
    }

    public ProfilePostInnerCell(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfilePostInnerCell(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        thumbImage = (ImageView) findViewById(R.id.mPostThumb1);
        animatedIconImage = (ImageView) findViewById(R.id.animatedIcon1);
        stickersView = (AnimatedStickersView) findViewById(R.id.stickerCanvas1);
        richContentFooter = (ImageView) findViewById(R.id.mRichContentFooter);
        rejamIcon = (ImageView) findViewById(R.id.mRejamIcon);
        storyIcon = (ImageView) findViewById(R.id.mStoryIcon);
        checkbox = (ImageView) findViewById(R.id.mCheckbox);

    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.profile_inner_cell, this, true);
    }

    public void setPressListener(final LoadListener pressListener) {
        this.pressListener = pressListener;
    }

    public void reset() {
        thumbImage.setImageBitmap(null);
        // setupInnerCell attaches a listener only for some posts, so without this a recycled cell
        // could stay clickable for a post pending moderation.
        thumbImage.setOnClickListener(null);
        pressListener = null;
        animatedIconImage.setVisibility(View.GONE);
        stickersView.setVisibility(View.GONE);
        rejamIcon.setVisibility(View.GONE);
        // Cancels any Glide request still aimed at the thumbnail, so an image for the previous
        // post cannot land after the view is reused.
        Glide.clear(thumbImage);
        richContentFooter.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    public void bindPost(FeedPost feedPost) {
        // Must be set before setupInnerCell, which reads the selection flag from this field rather
        // than from its argument.
        this.feedPost = feedPost;
        setupInnerCell(feedPost);
    }

    protected void setupInnerCell(FeedPost model) {
        if (model.isUpdateNeeded()) {
            // Builds an android.resource URI for a fixed drawable in this app's package, so the
            // same image loader used for remote thumbnails can load it.
            final String url = Uri.parse("android.resource://" +
                    getContext().getPackageName() + "/2131232244").toString();
            loadThumb(url);
            storyIcon.setVisibility(GONE);
            checkbox.setVisibility(GONE);
            thumbImage.setAlpha(1f);
            // These posts open the store instead of the post. Stickers, rejam and footer views are
            // not touched in this branch and keep their previous state, which after reset is
            // hidden.
            thumbImage.setOnClickListener(StoreLinkClickListener.create(this));
        } else {
            // Feeds the sticker canvas on every bind, even when the branch below hides it.
            stickersView.setFeedPost(model, model.getAnimatedStickerPositions(), false);

            // The three overlays exclude each other. A multi-item post shows only the story icon.
            // A single post with at least one animated sticker position shows the animated icon
            // and sticker canvas. Any other post shows none of them.
            if (model.isMultiItemPost()) {
                animatedIconImage.setVisibility(GONE);
                stickersView.setVisibility(GONE);
                storyIcon.setVisibility(VISIBLE);
            } else if (model.getAnimatedStickerPositions().size() > 0) {
                animatedIconImage.setVisibility(VISIBLE);
                stickersView.setVisibility(VISIBLE);
                storyIcon.setVisibility(GONE);
            } else {
                animatedIconImage.setVisibility(GONE);
                stickersView.setVisibility(GONE);
                storyIcon.setVisibility(GONE);
            }

            // Multi-item posts use their first item's image as the thumbnail.
            if (model.isMultiItemPost()) {
                loadThumb(model.getFirstMultiItemPostImageUrl());
            } else {
                loadThumb(model.getImageUrl());
            }

            if (model.isSetReJams()) {
                rejamIcon.setVisibility(VISIBLE);
            } else {
                rejamIcon.setVisibility(GONE);
            }

            // A selected post shows the checkbox over a thumbnail faded to 20% opacity.
            if (feedPost.isSelected()) {
                checkbox.setVisibility(VISIBLE);
                thumbImage.setAlpha(.2f);
            } else {
                checkbox.setVisibility(GONE);
                thumbImage.setAlpha(1f);
            }

            // Posts pending moderation, and cells after disableClicks, get no listener, so the one
            // cleared by reset stays cleared.
            if (!model.isPendingModeration() && !clicksDisabled) {
                thumbImage.setOnClickListener(PostClickListener.create(this));
            }

            RichContentType type = RichContentType.fromFeedItem(model);

            // Only rich content gets the footer. Its background is the shared drawable recolored
            // with the type's color, rounded at the bottom corners.
            if (type != RichContentType.NOT_RICHCONTENT) {
                backgroundDrawable.getPaint().setColor(type.getColor());
                richContentFooter.setBackgroundDrawable(backgroundDrawable);
                richContentFooter.setVisibility(VISIBLE);
            }

            // Each listed type loads its own icon into the footer, and both challenge types share
            // one. The load is skipped while the context is a finishing Activity, leaving only the
            // colored background. Any other type, including NOT_RICHCONTENT, ends with the footer
            // hidden.
            switch (type) {
                case GAME:
                    if (!(getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                        Glide.with(getContext())
                                .load(R.drawable.icongame)
                                .into(richContentFooter);
                    }
                    break;
                case QUIZ:
                    if (!(getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                        Glide.with(getContext())
                                .load(R.drawable.iconquiz)
                                .into(richContentFooter);
                    }
                    break;
                case PERSONALITY_TEST:
                    if (!(getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                        Glide.with(getContext())
                                .load(R.drawable.icontest)
                                .into(richContentFooter);
                    }
                    break;
                case VIDEO:
                    if (!(getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                        Glide.with(getContext())
                                .load(R.drawable.iconvideo)
                                .into(richContentFooter);
                    }
                    break;
                case POLL:
                    if (!(getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                        Glide.with(getContext())
                                .load(R.drawable.iconpoll)
                                .into(richContentFooter);
                    }
                    break;
                case TRUTH_DARE_CHALLENGE:
                case TRIVIA_CHALLENGE:
                    if (!(getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                        Glide.with(getContext())
                                .load(R.drawable.iconchallenge)
                                .into(richContentFooter);
                    }
                    break;
                default:
                    richContentFooter.setVisibility(GONE);
            }
        }
    }

    /**
     * Opens this app's own listing through the market scheme. When no activity handles that
     * scheme, it falls back to the web store page for the same package id. An
     * ActivityNotFoundException from the fallback is not caught here.
     */
    final void openStoreListing(View v) {
        final String appPackageName = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Called from PostClickListener, and the press listener hears of every press first. With an
     * event listener, the post's selected flag flips before event code 1 is sent with the view and
     * post, so the listener sees the new state. No views change here; the checkbox and fade follow
     * the flag when the post is next bound. Without an event listener, the press opens the
     * comments screen for the post.
     */
    void handlePress(View view) {
        if (pressListener != null) {
            pressListener.onFinished();
        }
        if (eventListener != null) {
            feedPost.setSelected(!feedPost.isSelected());
            eventListener.onViewEvent(1, view, feedPost);
        } else {
            FeedItemCommentsActivity.openForPoster(view.getContext(), feedPost);
        }

    }

    private void loadThumb(final String url) {
        // Loads at the loader's S thumbnail size.
        MCImageLoader.loadImage(url, thumbImage, MCImageLoader.Thumbnail.S);
    }

    /**
     * Takes effect only for binds after this call, since the thumbnail listener is attached while
     * binding.
     */
    protected void disableClicks() {
        this.clicksDisabled = true;
    }

    public void setEventListener(ViewListener eventListener) {
        this.eventListener = eventListener;
    }
}
