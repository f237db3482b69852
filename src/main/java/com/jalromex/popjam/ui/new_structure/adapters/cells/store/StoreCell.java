/*
 * Shop list row for one sticker pack, showing company, name, preview, an animated badge and one
 * action state: downloaded, downloading, invite-locked or free. Each bind refreshes the owned and
 * loading pack names from StickerPackManager and picks the state in that priority order. A Free
 * click starts a download, and a pending download is resumed by attaching to its future. Both
 * callbacks run on the UI executor and check boundPackName, so a row reused for another pack
 * ignores old results.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.shop.ShopItemModel;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.HashSet;

public class StoreCell extends BaseViewHolder<ShopItemModel> {

    /**
     * Both sets are refilled from StickerPackManager at the start of each bind.
     */
    private final HashSet<String> ownedPackNames      = new HashSet<>();
    private final HashSet<String> loadingPackNames   = new HashSet<>();
    private final TextView        companyNameText;
    private final TextView        packNameText;
    private final ImageView       packIconImage;
    private final Button          storeButton;
    private final ImageView       downloadedImage;
    private final TextView        invitesRequiredText;
    private final TextView        addFriendsText;
    private final ImageView       loadingImage;
    private final LinearLayout    rootView;
    private final ImageView       animIcon;
    /**
     * Pack name of the latest bind. Download callbacks compare their own pack name with it to tell
     * whether the row still shows that pack.
     */
    private String                boundPackName;

    public StoreCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_store, parent);
        this.companyNameText       = (TextView) findView(R.id.company_name_text);
        this.packNameText          = (TextView) findView(R.id.pack_name_text);
        this.packIconImage         = (ImageView) findView(R.id.pack_icon_image);
        this.storeButton           = (Button) findView(R.id.store_button);
        this.invitesRequiredText   = (TextView) findView(R.id.invites_required_text);
        this.downloadedImage       = (ImageView) findView(R.id.downloaded_image);
        this.addFriendsText        = (TextView) findView(R.id.add_friends_to_unlock_text);
        this.rootView              = (LinearLayout) findView(R.id.root_view);
        this.loadingImage          = (ImageView) findView(R.id.loading);
        this.animIcon              = (ImageView) findView(R.id.mAnimIcon);
        // Filled once at construction, although bind refills both sets before reading them.
        loadPackNames();
    }

    /**
     * Clears before adding, so names StickerPackManager no longer reports drop out, such as a pack
     * that has left the loading set.
     */
    private void loadPackNames() {
        ownedPackNames.clear();
        loadingPackNames.clear();
        ownedPackNames.addAll(StickerPackManager.getInstalledPacks(getContext()));
        loadingPackNames.addAll(StickerPackManager.getLoadingPackNames());
    }

    @Override
    public final void bind(int index, ShopItemModel model) {
        StickerInfo sticker = model.sticker.get();
        // Set before any callback is attached below, so callbacks from an earlier bind of this row
        // already see the new name.
        boundPackName = sticker.getStickerPackName();
        loadPackNames();

        /**
         * reset views
         */
        loadingImage.setVisibility(View.INVISIBLE);
        invitesRequiredText.setVisibility(View.INVISIBLE);
        loadingImage.clearAnimation();
        companyNameText.setText(sticker.getCompanyName());
        packNameText.setText(sticker.getStickerPackName());
        Glide.with(getContext())
                .load(sticker.getPreviewUrl())
                .into(packIconImage);

        if (sticker.isAnimated()) {
            animIcon.setVisibility(View.VISIBLE);
        } else {
            animIcon.setVisibility(View.INVISIBLE);
        }

        // An installed pack shows as downloaded even if it is also in the loading set. A loading
        // pack resumes its spinner. Only after that do invite requirements apply.
        if (ownedPackNames.contains(sticker.getStickerPackName())) {
            showDownloaded();
        } else if (loadingPackNames.contains(sticker.getStickerPackName())) {
            resumePendingDownload(sticker);
        } else if (sticker.isSetMetadata()) {
            // model.position serves as the count of invites sent. With 5 required and position 2,
            // the row is locked and shows "2 / 5"; position 5 or more unlocks the Free button.
            // Packs without metadata are always free.
            if (sticker.getMetadata().getInvitesRequired() > model.position) {
                showInviteButton(model.position, sticker.getMetadata().getInvitesRequired());
            } else {
                showFreeButton(sticker);
            }
        } else {
            showFreeButton(sticker);
        }
    }

    /**
     * Shows the green Free button. A click swaps it for the spinning loading image and starts a
     * new StickerPackManager load for this pack.
     */
    private void showFreeButton(StickerInfo sticker) {
        invitesRequiredText.setVisibility(View.INVISIBLE);
        downloadedImage.setVisibility(View.INVISIBLE);
        storeButton.setVisibility(View.VISIBLE);
        addFriendsText.setVisibility(View.GONE);
        final Context context = companyNameText.getContext();
        storeButton.setText(context.getString(R.string.free));
        storeButton.setBackgroundResource(R.drawable.bkg_button_green_selector);
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                storeButton.setVisibility(View.INVISIBLE);
                loadingImage.setVisibility(View.VISIBLE);
                Animation rotationAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.loading_anim);
                loadingImage.startAnimation(rotationAnimation);
                StickerPackManager stickerPackManager = new StickerPackManager(sticker.getStickerPackName(), context);
                // The callbacks touch views, so they run on the UI executor.
                Futures.addCallback(stickerPackManager.loadPack(), new FutureCallback() {

                    @Override
                    public void onFailure(final Throwable t) {
                        // The row may have been rebound to another pack while the download ran;
                        // the result is then dropped and the new pack's state stays. On failure
                        // the button comes back so the download can be retried.
                        if (!sticker.getStickerPackName().equals(boundPackName)) return;
                        loadingImage.clearAnimation();
                        loadingImage.setVisibility(View.INVISIBLE);
                        storeButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(final Object result) {
                        if (!sticker.getStickerPackName().equals(boundPackName)) return;
                        // The result is cast to StickerInfo, but markDownloaded does not read its
                        // parameter.
                        markDownloaded((StickerInfo) result);
                    }

                    public void markDownloaded(StickerInfo sticker) {
                        downloadedImage.setVisibility(View.VISIBLE);
                        showDownloaded();
                    }
                }, MCExecutors.UI());
            }
        });
        rootView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Used when the pack is in the loading set. It shows the spinner and attaches to the future
     * that StickerPackManager holds for the pack name.
     */
    private void resumePendingDownload(final StickerInfo sticker) {
        final Context context = companyNameText.getContext();
        storeButton.setVisibility(View.INVISIBLE);
        downloadedImage.setVisibility(View.INVISIBLE);
        addFriendsText.setVisibility(View.GONE);
        rootView.setBackgroundColor(Color.WHITE);
        loadingImage.setVisibility(View.VISIBLE);
        Animation rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        loadingImage.startAnimation(rotationAnimation);
        Optional<ListenableFuture<StickerInfo>> pendingPack = StickerPackManager.getLoadingPack(
                sticker.getStickerPackName());
        if (pendingPack.isPresent()) {
            Futures.addCallback(pendingPack.get(), new FutureCallback() {

                @Override
                public void onFailure(Throwable t) {
                    if (!sticker.getStickerPackName().equals(boundPackName)) return;
                    loadingImage.clearAnimation();
                    loadingImage.setVisibility(View.INVISIBLE);
                    // On failure the row falls back to the Free button, so the download can be
                    // started again.
                    showFreeButton(sticker);
                }

                @Override
                public void onSuccess(final Object result) {
                    if (!sticker.getStickerPackName().equals(boundPackName)) return;
                    markDownloaded((StickerInfo) result);
                }

                public void markDownloaded(StickerInfo sticker) {
                    downloadedImage.setVisibility(View.VISIBLE);
                    showDownloaded();
                }
            }, MCExecutors.UI());
        }
    }

    /**
     * Shows the locked state with the sent/required count on a grey background. It also gives the
     * button the Invite text, a pink background and a listener that opens GetFollowersActivity;
     * the single-top flag reuses that activity if it is already on top.
     */
    private void showInviteButton(int invitesSent, int invitesRequired) {
        Context context = companyNameText.getContext();
        invitesRequiredText.setVisibility(View.VISIBLE);
        storeButton.setVisibility(View.INVISIBLE);
        downloadedImage.setVisibility(View.INVISIBLE);
        addFriendsText.setVisibility(View.VISIBLE);
        storeButton.setText(context.getString(R.string.invite));
        storeButton.setBackgroundResource(R.drawable.bkg_button_pink_selector);
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getFollowersIntent = new Intent(getContext(), GetFollowersActivity.class);
                getFollowersIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().startActivity(getFollowersIntent);
            }
        });
        invitesRequiredText.setText(invitesSent + " / " + invitesRequired);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.grey_light));
    }

    /**
     * End state for an installed pack and for both download callbacks. It also stops and hides the
     * spinner.
     */
    final void showDownloaded() {
        invitesRequiredText.setVisibility(View.INVISIBLE);
        storeButton.setVisibility(View.INVISIBLE);
        downloadedImage.setVisibility(View.VISIBLE);
        addFriendsText.setVisibility(View.GONE);
        rootView.setBackgroundColor(Color.WHITE);
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRecycle() {

    }
}
