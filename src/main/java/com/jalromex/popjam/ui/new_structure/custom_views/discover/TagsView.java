/*
 * Inflates a tag card layout into this view. When the card is clicked, it opens TagResultsActivity
 * with the string form of the clicked view's tag.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.discover;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

import java.util.List;

public class TagsView extends RelativeLayout implements View.OnClickListener {

    /**
     * Four color resource ids, not resolved color values.
     */
    private static final int[] tagColors = {R.color.footer_video, R.color.footer_tag, R.color.bg_channel, R.color.footer_game};

    /**
     * Must be non-null before getItemCount runs, because its size is read directly.
     */
    private List<SearchResultModel> results;

    private LinearLayout firstCell;
    private LinearLayout secondCell;
    private CardView tagCard;

    public TagsView(Context context) {
        super(context);
        initViews();
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Caps the count at 20: 35 results give 20, 7 give 7, and an empty list gives 0.
     */
    private int getItemCount() {
        final int count = results.size();
        if (count > 20) {
            return 20;
        } else {
            return count;
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_discover_tag_layout, this, true);
        firstCell = (LinearLayout) findViewById(R.id.item_tag_view_cell_first);
        secondCell = (LinearLayout) findViewById(R.id.item_tag_view_cell_second);
        tagCard = (CardView) findViewById(R.id.item_tag_card_view);
        // The card is the only view this class registers itself on as a click listener.
        tagCard.setOnClickListener(this);
    }


    @Override
    public void onClick(final View v) {
        // The clicked view's tag must be set, because toString is called on it without a null
        // check.
        TagResultsActivity.launch(getContext(), v.getTag().toString());
    }
}
