/*
 * Header view that inflates the challenge header layout into itself and shows a thumbnail over a
 * colour and pattern background. Both constructors inflate and look up the two children before
 * setHeader can be used.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.challenge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.ui.new_structure.custom_views.ColourAndPatternLayout;
import com.superawesome.popjamapac.R;

public class ChallengeHeaderShareToFeedView extends RelativeLayout {

    private ImageView headerImage;
    private ColourAndPatternLayout colourPattern;

    public ChallengeHeaderShareToFeedView(Context context) {
        super(context);
        initViews();
    }

    public ChallengeHeaderShareToFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become children of this layout and the
        // returned view is this layout.
        View inflatedLayout = LayoutInflater.from(getContext()).inflate(R.layout.challenge_header_layout, this, true);
        this.headerImage = (ImageView) inflatedLayout.findViewById(R.id.mHeaderImageView);
        this.colourPattern = (ColourAndPatternLayout) inflatedLayout.findViewById(R.id.mHeaderColourAndPatternLayout);
    }

    /**
     * Sets the thumbnail and the background colour together; the children are assumed to exist in
     * the inflated layout.
     */
    public void setHeader(Bitmap thumbnail, int colour) {
        headerImage.setImageBitmap(thumbnail);
        colourPattern.setColour(colour);
    }
}
