package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.models.AnimatedStickerPosition;
import com.jalromex.popjam.ui.new_structure.models.AnimatedSticker;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;
import com.jalromex.popjam.utils.singletons.BitmapCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Square view that draws stickers over its content. It redraws about 15 times a second while
 * animation is on and stickers exist.
 */
public final class AnimatedStickersView extends View {

    private final List<AnimatedSticker> stickers = new LinkedList<>();

    private final Handler handler = new Handler();

    /**
     * Every onDraw posts this task, and the task invalidates again. The redraw loop therefore runs
     * only while animated is true and the list is non-empty, and it stops once either fails.
     */
    private final Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            if (animated && stickers.size() > 0) {
                AnimatedStickersView.this.postInvalidate();
            }
        }
    };

    private boolean animated;

    private Optional<FeedItemId> feedItemId = Optional.absent();
    private Optional<MessageId> messageId = Optional.absent();

    /**
     * Inherited constructor.
     *
     * @param context context
     */
    public AnimatedStickersView(Context context) {
        super(context);
    }

    /**
     * Inherited constructor.
     *
     * @param context     context
     * @param attributeSet attribute set
     */
    public AnimatedStickersView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Inherited constructor.
     *
     * @param context      context
     * @param attributeSet attr set
     * @param defStyle     style
     */
    public AnimatedStickersView(Context context,
                                AttributeSet attributeSet,
                                int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Set feed post.
     *
     * @param feedPost                feed post params
     * @param animatedStickerPositions Recycle-friendly supply of positions.
     * @param allowAnimation          if true the stickers are animated, else they will be static
     */
    public void setFeedPost(FeedPost feedPost,
                            List<AnimatedStickerPosition> animatedStickerPositions,
                            boolean allowAnimation) {
        // A post without stickers drops the ones from the last bind and redraws without them.
        // feedItemId and animated keep their old values.
        if (feedPost.getAnimatedStickerPositions().isEmpty()) {
            stickers.clear();
            postInvalidate();
            return;
        }

        // Ensure we don't recycle stickers that are already displayed on this view.
        if (feedPost.getFeedItemId().isPresent()
                && feedItemId.isPresent()
                && feedItemId.get().equals(feedPost.getFeedItemId().get())
                && feedPost.getAnimatedStickerPositions().size() == stickers.size()) {
            // The rebuild is skipped only when both ids are present and equal and the counts
            // match. An absent id always rebuilds.
            return;
        }

        feedItemId = feedPost.getFeedItemId();
        this.animated = allowAnimation;
        stickers.clear();

        // Stickers are built from the passed positions list, not from feedPost. The check above
        // compares feedPost's count with this list's size.
        for (AnimatedStickerPosition position : animatedStickerPositions) {
            AnimatedSticker animatedSticker = new AnimatedSticker(this, position);
            stickers.add(animatedSticker);
        }

        if (stickers.size() > 0) {
            // The first draw starts the redraw loop.
            postInvalidate();
        }
    }

    /**
     * Set chat message.
     *
     * @param chatMessage             chat message params
     * @param animatedStickerPositions Recycle-friendly supply of positions.
     * @param allowAnimation          if true the stickers are animated, else they will be static
     */
    public void setChatMessage(ChatMessage chatMessage,
                               List<AnimatedStickerPosition> animatedStickerPositions,
                               boolean allowAnimation) {
        if (chatMessage.getAnimatedStickerPositions().isEmpty()) {
            stickers.clear();
            postInvalidate();
            return;
        }

        // Ensure we don't recycle stickers that are already displayed on this view.
        if (chatMessage.getMessageId().isPresent()
                && messageId.isPresent()
                && messageId.get().equals(chatMessage.getMessageId().get())
                && chatMessage.getAnimatedStickerPositions().size() == stickers.size()) {
            // Same rule as setFeedPost, keyed on the message id instead of the feed item id.
            return;
        }

        messageId = chatMessage.getMessageId();
        this.animated = allowAnimation;
        stickers.clear();

        for (AnimatedStickerPosition position : animatedStickerPositions) {
            AnimatedSticker animatedSticker = new AnimatedSticker(this, position);
            stickers.add(animatedSticker);
        }

        if (stickers.size() > 0) {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
    }

    private void drawStickers(Canvas canvas) {
        for (AnimatedSticker animatedSticker : stickers) {
            // The transform is recomputed from the canvas size on each draw, so the same stickers
            // fit both this view and the exported bitmap.
            animatedSticker.applyTransform(canvas.getWidth(), canvas.getHeight());
            animatedSticker.draw(canvas, this.animated);
        }

        // This re-arms the redraw loop on every draw, including off-screen renders from
        // renderToBitmap.
        handler.postDelayed(invalidateTask, 67L); // ~15 fps
    }

    /**
     * Render and compress to JPEG.
     *
     * @param bg background image
     * @return an array of JPEG bytes
     * @throws IOException
     */
    public final byte[] compressToJpeg(Bitmap bg) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        Bitmap b = renderToBitmap(bg);
        // Quality 80 on the 0 to 100 JPEG scale.
        b.compress(Bitmap.CompressFormat.JPEG, 80, stream);

        byte[] imageData = stream.toByteArray();
        stream.close();
        // Clears this view's background once the bytes have been taken.
        this.setBackgroundDrawable(null);
        return imageData;
    }

    /**
     * Render the background and the stickers into the shared cached bitmap.
     *
     * @param bg background image
     * @return the rendered bitmap
     */
    public Bitmap renderToBitmap(Bitmap bg) {
        // Draws into the bitmap held by BitmapCache instead of allocating one. The next render
        // overwrites it, so copy the result if it must be kept.
        Bitmap output = BitmapCache.INSTANCE.get().squareBitmap.bitmap;
        Canvas canvas = new Canvas(output);

        // An opaque fill wipes the previous render and gives the JPEG a solid base where no
        // background is drawn.
        canvas.drawColor(0xffffffff); //white background

        if (bg != null) {
            Paint p = new Paint();
            p.setDither(true);
            // The background is drawn at the top-left at its own size, with no scaling.
            canvas.drawBitmap(bg, 0, 0, p);
        }

        this.drawStickers(canvas);

        return output;
    }

    /**
     * Check whether any of the sticker images have an associated gif representation and return it.
     *
     * @return a list containing beans with gif frames and timings
     */
    public ListenableFuture<List<GifFrames>> getSuccessfulStickerGifs() {
        return Futures.successfulAsList(
                FluentIterable.from(stickers)
                        .transform(StickerGifFunction.instance())
                        .toList()
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to equal the width, so the view is square whatever the height spec
        // says.
        setMeasuredDimension(width, width);
    }

}
