/*
 * Profile post inner cell variant for daily challenge posts that disables clicks and hides the
 * rich content footer.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostInnerCell;

public class DailyChallengePostInnerCell extends ProfilePostInnerCell {

    public DailyChallengePostInnerCell(Context context, boolean usedInProfile) {
        super(context);
    }

    public DailyChallengePostInnerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyChallengePostInnerCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindPost(FeedPost feedPost) {
        // Clicks are disabled on every bind, before the base binding runs.
        disableClicks();

        super.bindPost(feedPost);

    }

    @Override
    protected void setupInnerCell(FeedPost feedPost) {
        super.setupInnerCell(feedPost);
        // Hiding the footer after the base setup overrides whatever visibility that setup gave it.
        richContentFooter.setVisibility(View.GONE);
    }
}
