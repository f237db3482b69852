/*
 * Shows one sticker pack, received in the "StoreItem" extra, and lets the user download it once
 * they have enough followers. onCreate fills the preview grid, name, company, price colours and
 * banner from the StickerInfo. It marks the download button as downloaded when the pack name is
 * among the installed packs, and requests the current user's stats. When the stats arrive, the
 * follower count is compared with the pack's invitesRequired to show either the download button or
 * an invite prompt with progress. Downloading goes through StickerPackManager.loadPack behind a
 * loading dialog that is dismissed on both success and failure.
 */
package com.jalromex.popjam.ui.sticker_store;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerImageAdapter;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;
import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.google.common.base.Preconditions.checkNotNull;

public class StoreItemDetailsActivity extends JCActivity {

    /**
     * Read once in onCreate from StickerPackManager.getInstalledPacks and used only to decide
     * whether this pack is already downloaded.
     */
    private List<String> ownedPackNames;

    StickerInfo stickerInfo;

    private LinearLayout bannerLayout;

    private FrameLayout progressImageContainer;

    /**
     * Created in downloadPack and dismissed by that download's callback; each download click
     * creates a new dialog.
     */
    private ProgressDialog progressDialog;

    TextView invitesRequiredText;

    MCButton downloadButton;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_item_details);
        setTitleText(getResources().getString(R.string.sticker_store));

        // The StickerInfo arrives serialized from the store list and is dereferenced below without
        // a null check, so this screen needs the extra.
        stickerInfo = (StickerInfo) getIntent().getSerializableExtra("StoreItem");
        ownedPackNames = StickerPackManager.getInstalledPacks(this);
        // Records a view event with the pack's company and name each time the activity is created.
        Eventing.INSTANCE.stickerStoreViewed(stickerInfo.companyName, stickerInfo.stickerPackName);

        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        final GridView gridView = (GridView) findViewById(R.id.sticker_pack_grid);
        final TextView packNameTextView = (TextView) findViewById(R.id.pack_name_text);
        final ImageView animatedIcon = (ImageView) findViewById(R.id.mAnimIcon);
        final TextView packCompanyTextView = (TextView) findViewById(R.id.pack_company_text);
        final TextView packPriceTextView = (TextView) findViewById(R.id.pack_price_text);
        progressImageContainer = (FrameLayout) findViewById(R.id.progress_image_container);
        invitesRequiredText = (TextView) findViewById(R.id.invites_required_text);
        final LinearLayout inviteContainer = (LinearLayout) findViewById(R.id.sticker_store_invite_container);
        downloadButton = (MCButton) findViewById(R.id.sticker_pack_download_button);
        final MCButton inviteButton = (MCButton) findViewById(R.id.invite_button);

        FutureCallback<UserStatsResponse> statsCallback = new FutureCallback<UserStatsResponse>() {
            @Override
            public void onSuccess(UserStatsResponse userStatsResponse) {
                showInviteProgress(userStatsResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                // No-op
            }

            public void showInviteProgress(UserStatsResponse userStatsResponse) {
                checkNotNull(userStatsResponse);
                // The pack unlocks when the follower count is equal to or above the requirement.
                // Example: 3 followers with 5 required fails the check, hides the download button
                // and shows "3/5"; 5 or more followers shows the download button instead.
                if(userStatsResponse.getFollowersCount() >= stickerInfo.getMetadata().getInvitesRequired()) {
                    inviteContainer.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    downloadButton.setOnClickListener(this::onDownloadClicked);
                } else {
                    inviteContainer.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    // The invite button is shown so the user can invite followers.
                    inviteButton.setVisibility(View.VISIBLE);
                    inviteButton.setOnClickListener(this::onInviteClicked);
                    invitesRequiredText.setText(userStatsResponse.getFollowersCount() + "/" + stickerInfo.getMetadata().getInvitesRequired());
                }
            }

            // These methods give the method references above the View.OnClickListener shape while
            // delegating to the activity's own methods.
            final void onDownloadClicked(View view) {
                downloadPack();
            }

            private void onInviteClicked(View view) {
                inviteButtonClick();
            }
        };
        // Stats are fetched once per onCreate for CurrentUser. Until they arrive, the download
        // button and invite container keep the visibility set by the layout.
        UserStatsRequest request = new UserStatsRequest(CurrentUser.get().getUserId());
        ListenableFuture<UserStatsResponse> responseFuture = request.fetch();
        Futures.addCallback(responseFuture, statsCallback, MCExecutors.UI());

        // showDownloaded only changes the button's state and look. Whether the button is visible
        // is still decided by the stats callback.
        if (ownedPackNames.contains(stickerInfo.getStickerPackName())) {
            showDownloaded();
        }

        if (stickerInfo.isAnimated()) {
            animatedIcon.setVisibility(View.VISIBLE);
        } else {
            animatedIcon.setVisibility(View.INVISIBLE);
        }

        List<String> fileList = new ArrayList<>();
        // A pack without a stickers map shows an empty grid. Otherwise the map's iteration order
        // sets the order of the previews.
        if(stickerInfo.stickers != null) {
            for (Map.Entry<String, Sticker> entry : stickerInfo.getStickers().entrySet()) {
                fileList.add(entry.getValue().getPreviewUrl());
            }
        }

        gridView.setAdapter(new StickerImageAdapter(this, fileList));

        packNameTextView.setText(stickerInfo.getStickerPackName());

        // A zero colour means none is set, and the text keeps its layout colour. toHexString drops
        // leading zeros, so a short result is re-formatted with %06x: 0x0000FF gives "FF", which
        // becomes "0000ff". An eight-digit value such as 0xFF336699 keeps its alpha byte, which
        // Color.parseColor accepts as #AARRGGBB.
        if (stickerInfo.getColours().getTitleColour() != 0) {
            String colourString = Integer.toHexString(stickerInfo.getColours()
                    .getTitleColour()).toUpperCase();
            if (colourString.length() < 6) {
                colourString = String.format("%06x",
                        stickerInfo.getColours().getTitleColour())
                        .toUpperCase();
            }

            packNameTextView.setTextColor(Color.parseColor("#" + colourString));
            // The same title colour tints the icon that marks animated packs.
            animatedIcon.setColorFilter(Color.parseColor("#" + colourString));
        }

        packCompanyTextView.setText(stickerInfo.getCompanyName());
        if (stickerInfo.getColours().getNameColour() != 0) {
            String colourString = Integer.toHexString(stickerInfo.getColours()
                    .getNameColour()).toUpperCase();
            // Any length other than six is reduced to its low 24 bits, dropping alpha. For
            // 0xFF336699, the string "FF336699" is masked to 0x336699 and formatted as "336699".
            // Parsing as a long is needed because eight-digit values above 7FFFFFFF do not fit
            // Integer.parseInt.
            if (colourString.length() < 6 || colourString.length() > 6) {
                int colour = (int) Long.parseLong(colourString, 16);
                colourString = String.format("%06x", colour & 0xFFFFFF);
            }
            packCompanyTextView.setTextColor(Color.parseColor("#" + colourString));
        }

        if (stickerInfo.getColours().getPriceColour() != 0) {
            String colourString = Integer.toHexString(stickerInfo.getColours()
                    .getPriceColour()).toUpperCase();
            // Uses the same normalisation as the company colour, and logs the final hex string
            // before applying it.
            if (colourString.length() < 6 || colourString.length() > 6) {
                int colour = (int) Long.parseLong(colourString, 16);
                colourString = String.format("%06x", colour & 0xFFFFFF);
            }
            AppLogger.log(colourString);
            packPriceTextView.setTextColor(Color.parseColor("#" + colourString));
        }

        ImageView dummyImage = new ImageView(this);
        dummyImage.setImageResource(R.drawable.sticker_banner_template);
        // The banner is loaded into the layout's background rather than into an ImageView.
        // onResourceReady sets the decoded drawable with setBackgroundDrawable.
        Glide.with(this).load(stickerInfo.getBannerUrl())
                .into(new ViewTarget<LinearLayout, GlideDrawable>(bannerLayout) {
                    @Override
                    public void onResourceReady(GlideDrawable background,
                                                GlideAnimation<? super GlideDrawable> animation) {
                        this.view.setBackgroundDrawable(background);
                    }
                });
    }

    /**
     * Opens the followers screen so the user can work toward the pack's invite requirement;
     * SINGLE_TOP reuses an instance already at the top of the task.
     */
    final void inviteButtonClick() {
        Intent intent = new Intent(getApplicationContext(), GetFollowersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    final void downloadPack() {
        progressDialog = LoadingDialogs.createLoadingDialog(this);
        // The loader is keyed by pack name, and the callback runs on MCExecutors.UI(), where it
        // updates the dialog and button.
        ListenableFuture<StickerInfo> stickerPackFuture = new StickerPackManager(stickerInfo.getStickerPackName(), this).loadPack();
        Futures.addCallback(stickerPackFuture, new FutureCallback<StickerInfo>() {
            @Override
            public void onSuccess(StickerInfo stickerPack) {
                showLoadedPack(stickerPack);
            }

            @Override
            public void onFailure(Throwable t) {
                // Logs the error and closes the loading dialog so the screen is usable again.
                AppLogger.log(String.valueOf(t));
                progressDialog.dismiss();
            }

            // On success the button switches to its downloaded look before the dialog closes.
            public void showLoadedPack(StickerInfo stickerPack) {
                showDownloaded();
                progressDialog.dismiss();
            }
        }, MCExecutors.UI());
    }

    /**
     * Marks the pack as installed with a disabled button, "downloaded" text, white text and a
     * light pink background. It is called from onCreate when the pack is already installed and
     * after a successful download.
     */
    private void showDownloaded() {
        downloadButton.setEnabled(false);
        downloadButton.setText(getString(R.string.downloaded));
        downloadButton.setTextColor(getResources().getColor(R.color.white));
        downloadButton.setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.bkg_button_light_pink));
    }
}
