/*
 * Shows the level-up dialog for a reached level as a non-cancelable singleton. It lists the
 * level's sticker packs and features from the level reward registry, sets the level image and
 * title, and offers three buttons. Levels opens LevelDetailsActivity, Share turns the level image
 * into a bitmap for CreateActivity, and OK closes the dialog and may offer the rate-us dialog.
 * Closing goes through dismissPopUp, which records the highest level whose popup was closed.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.common.base.Optional;
import com.jalromex.jellychat.StickerPackPreview;
import com.jalromex.jellychat.UserLevel;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.LevelDetailsActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.LabelledItemModel;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.LevelRewardAdapter;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public enum LevelUpDialog {
    INSTANCE;

    // State
    private Context mContext;
    private int mThisLevel;
    private Optional<Dialog> mDialog = Optional.absent();
    private List<LabelledItemModel> mRewardsModels;
    private RecyclerView mLevelRewardRecyclerView;

    // API methods
    public void showLevelUpDialog(final Context context, final int thisLevel) {

        // Returns early when the registry has no level list or an empty one, so the index lookup
        // below has at least one entry. thisLevel must still be between 1 and the list size.
        if (JCApp.getLevelRewardRegistry(context).getLevels() == null || JCApp.getLevelRewardRegistry(context).getLevels().size() <= 0) {
            return;
        }
        // Built when no dialog exists or for another context (a recreated activity). A repeat call
        // for the same context while one exists reshows it with the original level.
        if (!mDialog.isPresent() || context != mContext) {
            // The dialog of a previous context is dismissed first, unless that activity is already
            // destroyed.
            if (mDialog.isPresent() && !((Activity) mContext).isDestroyed()) {
                mDialog.get().dismiss();
            }
            mContext = context;
            Dialog dialog = new Dialog(context, GenericDialogs.getTransparentThemeId());
            final View view = LayoutInflater.from(mContext).inflate(R.layout.alert_level_up, null);
            dialog.setContentView(view);

            mThisLevel = thisLevel;
            dialog.setCancelable(false);

            mDialog = Optional.of(dialog);

            // Converts the 1-based level to a 0-based index, so level 4 reads entry 3.
            UserLevel level = JCApp.getLevelRewardRegistry(context).getLevels().get(thisLevel-1);

            List<StickerPackPreview> stickerPacks = level.getRewards().getStickers();
            List<String> features = level.getRewards().getFeatures();

            mLevelRewardRecyclerView = (RecyclerView)view.findViewById(R.id.mLevelRewardRecyclerView);
            mRewardsModels = new ArrayList<>();
            // Sticker rows come first, each with its preview URL, the pack name formatted into the
            // label, false and -1.
            for(int i = 0; i < stickerPacks.size(); i++) {
                mRewardsModels.add(new LabelledItemModel(stickerPacks.get(i).getPreviewUrl(),
                        String.format(context.getResources().getString(R.string.level_up_popup_sticker_pack),
                                stickerPacks.get(i).getName()),
                        false, -1));
            }

            // Feature rows follow, each with an empty URL, true, and the registry's name and icon
            // for that feature at this level.
            for(int i = 0; i < features.size(); i++) {
                mRewardsModels.add(new LabelledItemModel("",
                        JCApp.getLevelRewardRegistry(context).getRewardName(features.get(i)), true,
                        JCApp.getLevelRewardRegistry(context).getRewardIcon(features.get(i), mThisLevel)));
            }
            LevelRewardAdapter levelRewardAdapter = new LevelRewardAdapter(mRewardsModels);
            mLevelRewardRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mLevelRewardRecyclerView.setAdapter(levelRewardAdapter);


            Button levelDetails = (Button) view.findViewById(R.id.mLevelUpPopUpLevels);
            levelDetails.setOnClickListener(LevelUpClickListener.create(this));

            Button levelShare = (Button) view.findViewById(R.id.mLevelUpPopUpShare);
            levelShare.setOnClickListener(LevelUpShareClickAction.create(this));

            Button buttonOK = (Button) view.findViewById(R.id.mLevelUpPopUpOK);
            buttonOK.setOnClickListener(LevelUpOkClickAction.create(this));
            ImageView header = (ImageView) view.findViewById(R.id.mLevelUpHeader);
            // The header uses the registry's level image, the same resource that shareLevelUp
            // decodes into a bitmap.
            header.setImageResource(JCApp.getLevelRewardRegistry(context).getLevelImage(thisLevel));
            final JCTextView levelUpText = (JCTextView) view.findViewById(R.id.mLevelUpText);
            levelUpText.setText(String.format(context.getResources().getString(R.string.level_up), String.valueOf(thisLevel)));
        }

        // Shown only when not already showing and the given activity is not finishing.
        if (mDialog.isPresent() && !mDialog.get().isShowing() && !((Activity) context).isFinishing()) {
            mDialog.get().show();
        }
    }

    final void onLevelsClicked(View v) {
        openLevelDetails();
    }

    final void onShareClicked(View v) {
        shareLevelUp();
    }

    final void onOkClicked(View v) {
        dismissPopUp();
        // Rate-us is offered only from level 3 on and while the preference allows it. mContext is
        // still set here because dismissPopUp clears only the dialog.
        if (mThisLevel >= 3 && AppPreferences.getCanShowRateUs(mContext)) {
            RateUsDialog.INSTANCE.showRateUsDialog(mContext);
        }
    }

    // Internals
    private void dismissPopUp() {
        // Only raises the stored value. With 4 stored, closing a level 3 popup keeps 4, while
        // closing a level 5 popup stores 5.
        if (AppPreferences.getHighestLevelUpPopupShown(mContext) < mThisLevel) {
            AppPreferences.setHighestLevelUpPopupShown(mContext, mThisLevel);
        }

        // Clearing the Optional makes the next showLevelUpDialog build a new dialog.
        if (mDialog.isPresent()) {
            mDialog.get().dismiss();
            mDialog = Optional.absent();
        }
    }

    public void openLevelDetails() {
        // Without levels in the registry the click does nothing and the popup stays open.
        if (JCApp.getLevelRewardRegistry(mContext).hasLevels()) {
            dismissPopUp();
            Intent intent = new Intent(mContext, LevelDetailsActivity.class);
            intent.putExtra("CALLED_FROM",
                    ECreateCaller.SHARE_LEVEL_UP);
            // The details screen receives the caller kind and this level as extras.
            intent.putExtra("LEVEL", mThisLevel);
            mContext.startActivity(intent);
        }
    }

    public void shareLevelUp() {
        dismissPopUp();
        // The popup is dismissed, and the level recorded, before the bitmap is decoded from the
        // same level image shown in the header.
        Bitmap bitmap =
                BitmapFactory.decodeResource(mContext.getResources(),
                        JCApp.getLevelRewardRegistry(mContext).getLevelImage(mThisLevel));
        CreateActivity.launchWithBitmapFor((Activity) mContext,
                bitmap, 400, Optional.of(false), false, ECreateCaller.SHARE_LEVEL_UP, mThisLevel);
    }

}
