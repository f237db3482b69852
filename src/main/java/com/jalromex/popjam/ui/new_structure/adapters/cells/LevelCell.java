/*
 * Shows one level row, using the IntPair's first value as the level number and its second as the
 * follower count that level needs. bind writes the level title at once, then requests the current
 * user's stats and hands the reply to a LevelStatsCallback. That callback fills in the tick,
 * follower counts, progress, reward and click handling. A token guard drops replies meant for an
 * earlier binding, and onRecycle hides the views the callback makes visible.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.apputils.adapter.BaseViewHolder;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.models.IntPair;
import com.superawesome.popjamapac.R;

public class LevelCell extends BaseViewHolder<IntPair> {

    private JCTextView levelNumber;
    ImageView levelImage;
    ImageView levelTick;
    JCTextView followerCount;
    JCTextView followerText;
    JCTextView threshold;
    ProgressBar progressBar;
    LinearLayout rewardLayout;
    ImageView rewardEmoji;
    TextView rewardText;
    /**
     * Identity of the latest bind; a stats reply is applied only while this field still holds the
     * object created by that bind.
     */
    private Object bindToken;

    public LevelCell(Context context, ViewGroup viewGroup) {
        super(context, R.layout.list_level_detail, viewGroup);

        levelNumber = (JCTextView) findView(R.id.mLevelNumber);
        levelImage = (ImageView) findView(R.id.mLevelImage);
        levelTick = (ImageView) findView(R.id.mLevelDetailsTick);
        followerCount = (JCTextView) findView(R.id.mLevelDetailsFollowerCount);
        followerText = (JCTextView) findView(R.id.mLevelDetailsFollowerText);
        threshold = (JCTextView) findView(R.id.mLevelDetailsThreshold);
        progressBar = (ProgressBar) findView(R.id.mLevelDetailsProgressBar);
        rewardLayout = (LinearLayout) findView(R.id.level_details_reward_layout);
        rewardEmoji = (ImageView) findView(R.id.level_details_reward_emoji);
        rewardText = (TextView) findView(R.id.level_details_reward_text);
    }

    @Override
    public void onRecycle() {
        levelTick.setVisibility(View.INVISIBLE);
        followerCount.setVisibility(View.GONE);
        followerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        threshold.setVisibility(View.GONE);
        rewardLayout.setVisibility(View.GONE);
        // Undoes the background colour the callback sets on the row for the user's next level.
        setBackgroundColor(-1);
        // Nulling the token turns any stats reply still in flight for the old item into a no-op.
        bindToken = null;
    }

    @Override
    public void bind(int position, IntPair level) {

        UserStatsRequest request =
                new UserStatsRequest(CurrentUser.get().getUser().getUserId());

        // A new request is made on every bind, so scrolling back to a row fetches the stats again.
        ListenableFuture future = request.fetch();

        // Example: a bind for level 3 stores token A, then the row is recycled and rebound for
        // level 4 with token B. When the level 3 reply lands, A differs from B, so it is ignored.
        final Object token = new Object();
        bindToken = token;
        final FutureCallback callback = new LevelStatsCallback(this, level);
        Futures.addCallback(future, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                if (bindToken == token) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (bindToken == token) {
                    callback.onFailure(t);
                }
            }
        }, MoreExecutors.directExecutor());

        levelNumber.setText(
                String.format(getContext().getString(R.string.level_display),
                        String.valueOf(level.getFirst())
                ).toUpperCase());

    }
}
