/*
 * Fills a LevelCell from the user stats reply by comparing the user's level and followers with the
 * row's IntPair of level number and follower threshold. Reached levels get a tick, and unreached
 * ones show their threshold in light grey. The level right after the user's current one is
 * highlighted with a progress bar and a followers-to-go count in place of the reward. Level images
 * and rewards come from the app's level reward registry, and the click listener that opens the
 * rewards dialog is attached only when a reply succeeds.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.google.common.util.concurrent.FutureCallback;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.dialogs.LevelRewardsDialog;
import com.jalromex.popjam.ui.new_structure.models.IntPair;
import com.jalromex.popjam.utils.CountFormatter;
import com.superawesome.popjamapac.R;

import java.util.List;

class LevelStatsCallback implements FutureCallback {

    final LevelCell levelCell;
    final IntPair pair;

    LevelStatsCallback(final LevelCell levelCell, final IntPair pair) {
        this.levelCell = levelCell;
        this.pair = pair;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onSuccess(final Object result) {
        updateLevelDetails((UserStatsResponse) result);
    }

    @SuppressLint("StringFormatMatches")
    public void updateLevelDetails(final UserStatsResponse response) {
        Bitmap bitmap = BitmapFactory.decodeResource(levelCell.getContext().getResources(), JCApp.getLevelRewardRegistry(levelCell.getContext()).getLevelImage(pair.getFirst()));
        levelCell.levelImage.setImageBitmap(bitmap);

        // Example: with userLevel 4, the rows for levels 1 to 4 get the tick, and level 5 onward
        // show their follower threshold.
        if (response.userLevel >= pair.getFirst()) {
            levelCell.levelTick.setVisibility(View.VISIBLE);
        } else {
            levelCell.followerCount.setVisibility(View.VISIBLE);
            levelCell.followerCount.setText(CountFormatter.formatCount(levelCell.getContext(), pair.getSecond(), false));
            levelCell.followerText.setVisibility(View.VISIBLE);
            levelCell.followerCount.setTextColor(levelCell.getContext().getResources().getColor(R.color.standard_text_light_grey));
            levelCell.followerText.setTextColor(levelCell.getContext().getResources().getColor(R.color.standard_text_light_grey));
        }

        // Set up reward info
        final List<String> rewards =
                JCApp.getLevelRewardRegistry(levelCell.getContext()).getLevels().get(pair.getFirst() - 1).getRewards().getFeatures();

        // Levels are numbered from 1 while the registry list is 0-based, so level 3 reads index 2;
        // only the first listed feature is shown.
        if (rewards.size() > 0) {
            levelCell.rewardLayout.setVisibility(View.VISIBLE);
            levelCell.rewardText.setText(JCApp.getLevelRewardRegistry(levelCell.getContext()).getRewardName(rewards.get(0)));
            levelCell.rewardEmoji.setImageResource(JCApp.getLevelRewardRegistry(levelCell.getContext()).getRewardIcon(rewards.get(0), pair.getFirst()));
        }

        // if it's the user's next level, set the progress bar.
        if (response.userLevel + 1 == pair.getFirst()) {
            levelCell.setBackgroundColor(levelCell.getContext().getResources().getColor(R.color.standard_background_light_grey));
            levelCell.progressBar.setVisibility(View.VISIBLE);

            final int progressThreshold = JCApp.getLevelRewardRegistry(levelCell.getContext()).getLevelProgress(response.followersCount);
            levelCell.progressBar.setProgress(progressThreshold);

            levelCell.followerCount.setTextColor(levelCell.getContext().getResources().getColor(R.color.standard_text_mid_grey));
            levelCell.followerText.setTextColor(levelCell.getContext().getResources().getColor(R.color.standard_text_mid_grey));
            levelCell.threshold.setVisibility(View.VISIBLE);
            // Example: a threshold of 500 with 480 followers leaves 20, shown with an S suffix;
            // exactly 1 remaining gets no suffix.
            final int remaining = pair.getSecond() - response.getFollowersCount();
            levelCell.threshold.setText(String.format(
                    levelCell.getContext().getResources().getString(R.string.level_details_followers_to_go),
                    String.valueOf(remaining),
                    remaining > 1 ? "S" : ""));

            // This runs after the reward block above, so the next level's row hides any reward
            // that block showed.
            levelCell.rewardLayout.setVisibility(View.GONE);
        }

        levelCell.setOnClickListener(LevelClickListener.create(this, pair));
    }

    /**
     * Logs the level detail click through Eventing, then opens the rewards dialog for that level
     * number.
     */
    final void onLevelClicked(
            final IntPair pair, final View v) {
        Eventing.INSTANCE.levelDetailClicked(pair.getFirst());
        LevelRewardsDialog.INSTANCE.showDialog(levelCell.getContext(), pair.getFirst());
    }

    @Override
    public void onFailure(final Throwable t) {
        // display default layout
    }
}
