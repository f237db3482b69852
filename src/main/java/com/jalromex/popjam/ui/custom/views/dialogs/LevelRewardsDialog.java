/*
 * Shows the rewards of one level in a non-cancelable singleton dialog. Sticker packs and features
 * from the level reward registry fill a RecyclerView, and the header star is tinted or swapped
 * according to the level. The OK button dismisses the dialog through LevelRewardsClickListener.
 * The dialog and its context stay held between calls until OK clears the dialog.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.LightingColorFilter;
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
import com.jalromex.popjam.ui.new_structure.adapters.model.LabelledItemModel;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.LevelRewardAdapter;
import com.jalromex.popjam.ui.profiles.PaletteColours;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public enum LevelRewardsDialog {

	INSTANCE;

	private Context mContext;
	private Optional<Dialog> mDialog = Optional.absent();
	private List<LabelledItemModel> mRewardsModels;
	private RecyclerView mLevelRewardRecyclerView;
	private ImageView mHeaderImage;
	private int mThisLevel;

	public void showDialog(Context context, int thisLevel) {
		// Built when no dialog exists or for another context (a recreated activity), whatever the
		// level. A call for the same context while one exists just reshows it with its original
		// level. dismissPopUp clears it.
		if (!mDialog.isPresent() || context != mContext) {
			// A dialog held for an older context is dismissed before being replaced, unless that
			// activity is already destroyed.
			if (mDialog.isPresent() && !((Activity) mContext).isDestroyed()) {
				mDialog.get().dismiss();
			}
		    mContext = context;
			Dialog dialog = new Dialog(context, GenericDialogs.getTransparentThemeId());
			final View view = LayoutInflater.from(mContext).inflate(R.layout.alert_level_rewards, null);
			dialog.setContentView(view);
			mThisLevel = thisLevel;
			dialog.setCancelable(false);
			mDialog = Optional.of(dialog);
			// Levels are 1-based while the registry list is 0-based, so thisLevel 3 reads index 2.
			// thisLevel must lie between 1 and the list size.
			UserLevel level = JCApp.getLevelRewardRegistry(context).getLevels().get(thisLevel-1);

			List<StickerPackPreview> stickerPacks = level.getRewards().getStickers();
			List<String> features = level.getRewards().getFeatures();

			mLevelRewardRecyclerView = (RecyclerView)view.findViewById(R.id.mLevelRewardRecyclerView);
			mRewardsModels = new ArrayList<>();
			// Sticker packs come first, each with its preview URL, the pack name formatted into
			// the sticker label, false and -1.
			for(int i = 0; i < stickerPacks.size(); i++) {
				mRewardsModels.add(new LabelledItemModel(stickerPacks.get(i).getPreviewUrl(),
						String.format(context.getResources().getString(R.string.level_up_popup_sticker_pack),
								stickerPacks.get(i).getName()),
						false, -1));
			}

			// Feature rows follow, each with an empty URL, true, and the name and icon the
			// registry gives for that feature at this level.
			for(int i = 0; i < features.size(); i++) {
				mRewardsModels.add(new LabelledItemModel("",
						JCApp.getLevelRewardRegistry(context).getRewardName(features.get(i)), true,
						JCApp.getLevelRewardRegistry(context).getRewardIcon(features.get(i), mThisLevel)));
			}
			LevelRewardAdapter levelRewardAdapter = new LevelRewardAdapter(mRewardsModels);
			mLevelRewardRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
			mLevelRewardRecyclerView.setAdapter(levelRewardAdapter);

			Button buttonOK = (Button) view.findViewById(R.id.mLevelUpPopUpOK);
			buttonOK.setOnClickListener(LevelRewardsClickListener.create(this));
			mHeaderImage = (ImageView) view.findViewById(R.id.mLevelUpHeader);

			final JCTextView levelUpText = (JCTextView) view.findViewById(R.id.mLevelUpText);
			levelUpText.setText(String.format(context.getResources().getString(R.string.level_reward_header), String.valueOf(thisLevel)));
			// Runs last because it reads mHeaderImage and mThisLevel, both set above.
			setupStar();

		}

		// Shown only when not already showing and the given activity is not finishing.
		if (mDialog.isPresent() && !mDialog.get().isShowing() && !((Activity) context).isFinishing()) {
			mDialog.get().show();
		}
	}

	final void onOkClicked(View v) {
		dismissPopUp();
	}

	/**
	 * Clearing the Optional makes the next showDialog build a new dialog even for the same
	 * context; mContext is kept.
	 */
	private void dismissPopUp() {
		if (mDialog.isPresent()) {
			mDialog.get().dismiss();
			mDialog = Optional.absent();
		}
	}

	/**
	 * Below level 12 the header keeps its image and gets a LightingColorFilter that multiplies its
	 * colours by the palette colour, adding nothing; level 5, for example, is tinted with
	 * PaletteColours.getColour(5). From level 12 on, the image is replaced by the registry's star
	 * icon for the level.
	 */
	private void setupStar() {
		if (mThisLevel < 12) {
			int colour = PaletteColours.getColour(mThisLevel);
			LightingColorFilter colorFilter = new LightingColorFilter(colour, 0);
			mHeaderImage.setColorFilter(colorFilter);
		} else {
			mHeaderImage.setImageResource(JCApp.getLevelRewardRegistry(mContext).getProfileStarIcon(mThisLevel));
		}
	}

}
