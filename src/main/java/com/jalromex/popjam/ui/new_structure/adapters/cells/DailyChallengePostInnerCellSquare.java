/*
 * Daily challenge cell whose thumbnail is styled as a square-cornered image with a white border
 * before the usual binding runs.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.SquareRoundedImageView;
import com.superawesome.popjamapac.R;

public class DailyChallengePostInnerCellSquare extends DailyChallengePostInnerCell {

    public DailyChallengePostInnerCellSquare(Context context, boolean usedInProfile) {
        super(context, usedInProfile);
    }

    public DailyChallengePostInnerCellSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyChallengePostInnerCellSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void bindPost(final FeedPost feedPost) {
        // The layout must supply a SquareRoundedImageView as thumbImage; any other view type makes
        // this cast throw ClassCastException.
        final SquareRoundedImageView squareRoundedImageView = (SquareRoundedImageView) thumbImage;

        final float originalCornerRadius = 0f;
        // Converting 0 dip gives 0 pixels at any screen density, so the corners stay square.
        float cornerRadiusInDip = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, originalCornerRadius,
            getResources().getDisplayMetrics()
        );

        squareRoundedImageView.setCornerRadius(cornerRadiusInDip);

        int borderColor = getResources().getColor(R.color.white);
        // The border width comes from a dimension resource, which getDimension already returns in
        // pixels, so unlike the radius it needs no conversion.
        float borderWidth = getResources().getDimension(R.dimen.rounded_corner_border);

        squareRoundedImageView.setBorderColor(borderColor);
        squareRoundedImageView.setBorderWidth(borderWidth);

        thumbImage = squareRoundedImageView;

        super.bindPost(feedPost);

    }
}
