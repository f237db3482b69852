/*
 * Shows a feed post's or chat message's image in a square image view with an animated sticker
 * layer over it, or an update prompt that opens the store listing when the item needs a newer app
 * version. The public setters route into setUpImageAndStickers, which picks the outcome, and image
 * loads go through a Glide target that stores the finished drawable in imageResource. clearImage
 * resets that shared state so a reused view starts blank. getImageBytes and
 * getImageWithAnimatedStickers read imageResource, so they yield an empty result until a load
 * through that target has finished.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

import java.io.IOException;

public final class FeedImageAndModerationView extends RelativeLayout {

    private final SquareImageView imageView;
    private final AnimatedStickersView stickersView;
    /**
     * Set only by the Glide callback in loadImage and reset by clearImage, so getImageBytes can
     * tell a finished load from a pending or missing one.
     */
    private Optional<GlideDrawable> imageResource = Optional.absent();
    /**
     * Kept so clearImage can cancel the load that is still pending.
     */
    private SimpleTarget<GlideDrawable> imageTarget;

    public FeedImageAndModerationView(final Context context) {
        this(context, null);
    }

    public FeedImageAndModerationView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedImageAndModerationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        imageView = (SquareImageView) findViewById(R.id.mPostImage);
        stickersView = (AnimatedStickersView) findViewById(R.id.mJCAnimatedStickerCanvas);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.feed_image_layout, this, true);
    }

    public final void setPost(final FeedPost post) {
        setUpImageAndStickers(post);
    }

    public final void setChatMessage(final ChatMessage chatMessage) {
        setUpImageAndStickers(chatMessage);
    }

    /**
     * Unlike setChatMessage, this skips the update and is-image checks and calls get() on the
     * image location, so the message must have one. It loads straight into the view rather than
     * through imageTarget, so imageResource is not updated.
     */
    public final void setChatMessageWithStickers(final ChatMessage chatMessage) {
        stickersView.setChatMessage(chatMessage, chatMessage.getAnimatedStickerPositions(), true);
        MCImageLoader.loadImageInto(getContext(), chatMessage.getImageLocation().get(), imageView);
    }

    public final void clearImage() {
        // Cancelling the target first stops a late onResourceReady from refilling imageResource
        // after it is reset below.
        if (imageTarget != null) {
            Glide.clear(imageTarget);
            imageTarget = null;
        }
        imageResource = Optional.absent();
        imageView.setImageBitmap(null);
        Glide.clear(imageView);
        stickersView.clearAnimation();
        // INVISIBLE keeps the sticker layer's layout space, whereas showUpdatePrompt uses GONE.
        stickersView.setVisibility(View.INVISIBLE);
        // Drops the update prompt's store listener, or any listener passed through
        // setOnClickListener.
        imageView.setOnClickListener(null);
    }

    /**
     * The update prompt takes priority. Multi-item posts load only the first item's image and
     * leave the stickers view's data and visibility as they were. Single posts bind their stickers
     * before the image is shown.
     */
    private void setUpImageAndStickers(final FeedPost post) {
        if (post.isUpdateNeeded()) {
            showUpdatePrompt();
        } else if (post.isMultiItemPost()) {
            loadImage(post.getFirstMultiItemPostImageUrl());
        } else {
            stickersView.setFeedPost(post, post.getAnimatedStickerPositions(), true);
            showImage(post.getImageUrl());
        }
    }

    /**
     * A message that needs no update and is not an image changes nothing. An image message with no
     * location binds its stickers but leaves the image and sticker visibility untouched.
     */
    private void setUpImageAndStickers(final ChatMessage chatMessage) {
        if (chatMessage.isUpdateNeeded()) {
            showUpdatePrompt();
        } else if (chatMessage.isImage()) {
            stickersView.setChatMessage(chatMessage, chatMessage.getAnimatedStickerPositions(), true);
            final Optional<String> previewUrl = chatMessage.getImageLocation();
            if (previewUrl.isPresent()) {
                showImage(previewUrl.get());
            }
        }
    }

    private void showUpdatePrompt() {
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.update_popjam_image));
        imageView.setOnClickListener(this::openAppStore);
        stickersView.setVisibility(View.GONE);
    }

    /**
     * Tries the market: scheme first. If no app handles it, ActivityNotFoundException falls back
     * to the web store page for the same package.
     */
    void openAppStore(final View v) {
        final String appPackageName = this.getContext().getPackageName(); // getPackageName() from Context or Activity object
        try {
            this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (final android.content.ActivityNotFoundException anfe) {
            this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void showImage(final String imageUrl) {
        loadImage(imageUrl);
        stickersView.setVisibility(View.VISIBLE);
    }

    private void loadImage(final String imageUrl) {
        imageTarget = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(final GlideDrawable drawable, final GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(drawable);
                imageResource = Optional.fromNullable(drawable);
            }
        };
        MCImageLoader.loadImageIntoTarget(getContext(), imageUrl, imageTarget);
    }

    /**
     * Returns an empty array when no drawable has arrived. Returns null if compressToJpeg throws
     * IOException, after printing the trace.
     */
    public final byte[] getImageBytes() {
        byte[] imageBytes = null;
        try {
            if (imageResource != null && imageResource.isPresent()) {
                imageBytes = stickersView.compressToJpeg(DrawableUtils.toBitmap(imageResource.get()));
            } else {
                imageBytes = new byte[0];
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return imageBytes;
    }

    /**
     * Null bytes from a failed compression give absent. The empty array from a missing drawable
     * cannot be decoded, so BitmapFactory returns null and fromNullable also yields absent.
     */
    public final Optional<Bitmap> getImageWithAnimatedStickers() {
        final byte[] bytes = getImageBytes();
        if (bytes == null) {
            return Optional.absent();
        }
        return Optional.fromNullable(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /**
     * Overridden so that clicks register on the image view, not the whole layout. clearImage and
     * showUpdatePrompt replace whatever is set here.
     */
    @Override
    public final void setOnClickListener(final View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }
}
