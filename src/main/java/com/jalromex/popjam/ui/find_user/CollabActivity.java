/*
 * Shows a collaboration invite for one feed item and copies a shareable collaborate link for it.
 * The item comes either from a serialized Optional<FeedItem> extra, whose image is loaded with
 * Glide, or from creation extras that handleIntent packs into a FeedItemToPost and posts to the
 * server. When that post succeeds, its callback stores the returned item in the shared feedItem
 * field. copyCollabLink acts only once that field is non-null, so the copy button does nothing
 * until an item is known. Copying logs analytics events, puts the link on the clipboard, closes
 * this screen and opens LinkCopiedActivity.
 */
package com.jalromex.popjam.ui.find_user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class CollabActivity extends JCActivity {

    private ImageView initialImage;
    private String productionUrl;
    private String stagingUrl;
    /**
     * Null until onCreate finds a present Optional extra or the post in handleIntent succeeds;
     * copyCollabLink reads it before doing anything.
     */
    private FeedItem feedItem;

    private int[] collabImageIds = {R.drawable.collab01,R.drawable.collab02,R.drawable.collab03,R.drawable.collab04,R.drawable.collab05,R.drawable.collab06};

    public CollabActivity() {
        // Both base URLs end in "feedItemID=", so copyCollabLink appends the feed item id value
        // directly.
        productionUrl = "https://sdk.app.example/v1/web/templates/deeplink.html?action=collaborate&feedItemID=";
        stagingUrl = "https://sdk.staging.app.example/v1/web/templates/deeplink.html?action=collaborate&feedItemID=";
        feedItem = null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.collab_invite);
        this.setTitleText(getString(R.string.collab_invite_title));

        initialImage = (ImageView) findViewById(R.id.collab_initial_image);
        // The two paths exclude each other: with a non-null feedItem extra the creation extras are
        // ignored and nothing is posted. An extra holding an absent Optional takes neither path,
        // so feedItem stays null and no image is shown.
        Bundle extras = getIntent().getExtras();
        if(extras!=null && extras.getSerializable("feedItem") !=null) {
            // Unchecked cast: the extra must be a serialized Guava Optional, and any other
            // serializable type throws ClassCastException here.
            Optional<FeedItem> feedItem = (Optional<FeedItem>)extras.getSerializable("feedItem");
            if(feedItem!=null && feedItem.isPresent()){
                FeedItem entry = feedItem.get();
                this.feedItem = entry;
                final String imageUrl = entry.getContents().getImageLocation().getLocation();
                // The URL is captured before the Runnable is built, and the Glide load is handed
                // to ViewUtils.runOnUiThread.
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(imageUrl);
                    }
                });

            }
        }
        else{
            handleIntent(getIntent());
        }

        final MCButton copyButton = (MCButton) this.findViewById(R.id.mCopyLinkButton);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onCopyLinkClick(v);
            }
        });
    }

    /**
     * Decodes the URL as a Bitmap into a SimpleTarget sized 608 by 608, and onResourceReady sets
     * the result on initialImage; Glide.with(this) ties the request to this activity's lifecycle.
     */
    private void loadImage(String imageUrl) {
        Glide.with(this)
                .load(imageUrl)
                .asBitmap()
                .into(
                        new SimpleTarget<Bitmap>(608, 608) {

                            @Override
                            public void onResourceReady(final Bitmap resource,
                                    final GlideAnimation<? super Bitmap> glideAnimation) {
                                initialImage.setImageBitmap(resource);
                            }
                        });
    }

    /**
     * Has no effect until feedItem is set, because copyCollabLink checks for null.
     */
    private void onCopyLinkClick(final View view) {
        this.copyCollabLink();
    }

    /**
     * Every menu item, including the up arrow, acts as back; returning true marks the selection as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        this.onBackPressed();
        return true;
    }

    /**
     * Shows the creation image at once from its bytes and posts it without waiting, so the copy
     * button is clickable before the server has answered.
     */
    private void handleIntent(final Intent intent) {
        final byte[] imageByteArray = intent.getByteArrayExtra("CREATION_IMAGE");
        final Set<StickerPosition> stickers = (HashSet<StickerPosition>) intent.getSerializableExtra("CREATION_ANIMATED_STICKER");
        final ArrayList<String> textOnImages = intent.getStringArrayListExtra("CREATION_TEXT_ON_IMAGES");
        boolean photoOnImage = intent.getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false);
        // Maps false to null so buildPost sees an absent Optional and never calls
        // setContainsPhoto; only true is sent. For example, a missing CREATION_PHOTO_ON_IMAGE
        // gives false, then null, then absent.
        Boolean containsPhoto = photoOnImage ? true : null;

        FeedItemToPost post =
                buildPost(imageByteArray, Optional.fromNullable(stickers),
                        Optional.fromNullable(textOnImages), Optional.<String> absent(),
                        Optional.fromNullable(containsPhoto));
        initialImage.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));

        // A new random UUID string is set as the front-end id each time, so every onCreate that
        // reaches this path posts a new item with a new id.
        post.setFrontEndId(UUID.randomUUID().toString());
        ListenableFuture<PostToFeedResponse> future =
                JCApp.getThriftClient().postCreation(post, false, true);
        // The callback runs on directExecutor, that is, on whatever thread completes the future,
        // so feedItem may be written off the UI thread.
        Futures.addCallback(future, new RequestCallback<PostToFeedResponse>(){

            @Override
            public void onSuccess(final PostToFeedResponse feedResponse) {
                handleResponse(feedResponse);
            }

            public void handleResponse(final PostToFeedResponse feedResponse) {
                // Sets the item that copyCollabLink needs before a link can be copied.
                feedItem = feedResponse.getFeedItem();
            }

            // On failure feedItem stays null, so the copy button does nothing for the rest of this
            // screen's life.
            @Override
            public void onFailure(Throwable failure) {
                super.onFailure(failure);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Copies only non-empty values into the post: a present but empty sticker set, text list or
     * caption is left unset, just like an absent one. The image bytes are always set.
     */
    private FeedItemToPost buildPost(final byte[] imageByteArray,
            final Optional<Set<StickerPosition>> imageLabelStickers,
            final Optional<List<String>> textOnImages, final Optional<String> caption,
            final Optional<Boolean> isPhotoOnImage) {

        FeedItemToPost itemToPost = new FeedItemToPost();

        itemToPost.setImageData(imageByteArray);

        if (imageLabelStickers.isPresent() && imageLabelStickers.get().size() > 0) {
            itemToPost.setStickerPositions(imageLabelStickers.get());
        }

        if (caption.isPresent() && !caption.get().isEmpty()) {
            itemToPost.setText(caption.get());
        }

        if (textOnImages.isPresent() && textOnImages.get().size() > 0) {
            itemToPost.setTextOnImage(textOnImages.get());
        }

        if (isPhotoOnImage.isPresent()) {
            itemToPost.setContainsPhoto(isPhotoOnImage.get());
        }

        return itemToPost;
    }



    /**
     * The link is the base URL, then the feed item id value, then a fixed subcampaign parameter;
     * for example, id 42 ends in feedItemID=42&subcampaign=40410. Production picks productionUrl,
     * and any other Environments value picks stagingUrl.
     */
    public void copyCollabLink() {
        if(feedItem !=null){
            Eventing.INSTANCE.copyLinkButtonClick(feedItem.getFeedItemId().getValue(),"collab");
            ArrayList<String> bundleList = new ArrayList<>();
            // Reports a count of 0 and an empty list for the copy_link channel, because copying
            // names no recipients.
            Eventing.INSTANCE.invitesSent(0,bundleList,"copy_link","collab");

            String baseUrl = (ServerConfig.ENVIRONMENT == Environments.Production)? productionUrl : stagingUrl ;
            String link = baseUrl + feedItem.getFeedItemId().getValue() + "&subcampaign=40410";
            ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("collab url", link);
            clipboard.setPrimaryClip(clip);
            // Finishing before the confirmation starts removes this screen from the back stack, so
            // leaving LinkCopiedActivity does not return here.
            finish();
            startActivityWithTransition(new Intent(this, LinkCopiedActivity.class ));
        }


    }

}
