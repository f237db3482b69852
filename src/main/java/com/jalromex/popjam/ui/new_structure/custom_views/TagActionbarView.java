/*
 * Shows the current tags or description in a bar built from actionbar_add_tags, with a tag icon
 * beside the text. Empty text shows a placeholder and resets the icon, with a tint that is posted
 * to run later. Real text removes the tint and cancels any tint post still pending. Clicks are
 * routed to the inner caption input, whose right margin can be set in dp.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

public final class TagActionbarView extends RelativeLayout {
    private final JCTextView textView;
    private final ImageView tagIcon;
    private final View captionInput;
    /**
     * One shared Runnable instance, so removeCallbacks in clearTint can find and cancel the exact
     * task that setupTagIcon posted.
     */
    private final Runnable applyTint = new Runnable() {
        @Override
        public void run() {
            tagIcon.setColorFilter(getResources().getColor(R.color.actionbarcolorsecondary), PorterDuff.Mode.MULTIPLY);
        }
    };

    public TagActionbarView(Context context) {
        this(context, null);
    }

    public TagActionbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagActionbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout();

        textView = (JCTextView) findViewById(R.id.mTextView);
        tagIcon = (ImageView) findViewById(R.id.mTagIcon);
        captionInput = findViewById(R.id.mCaptionInput);

        // Posts the first tint. A setText with real text before the post runs cancels it.
        setupTagIcon();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_add_tags, this, true);
    }

    public void setText(String text) {
        // The placeholder path re-posts the tint, so the icon is tinted only while the prompt is
        // displayed.
        if(text == null || text.isEmpty()) {
            showPlaceholder();
        } else {
            textView.setText(text);
            clearTint();
        }
    }

    public void showPlaceholder() {
        textView.setText(getContext().getString(R.string.tap_to_describe_and_tag));

        setupTagIcon();
    }

    public void clearTint() {
        // Cancelling first matters: without it, a tint still queued from setupTagIcon would run
        // after the filter is cleared and tint the icon again.
        tagIcon.removeCallbacks(applyTint);
        tagIcon.setColorFilter(null);
    }

    private void setupTagIcon() {
        tagIcon.setImageResource(R.drawable.ico_tag);

        // The tint is posted, so it is applied after this call returns. A clearTint that runs
        // before the posted task cancels it.
        tagIcon.post(applyTint);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        captionInput.setOnClickListener(listener);
    }

    public void setRightMargin(int rightMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        );
        // The dp value is converted to pixels and truncated by the int cast. Fresh params replace
        // any earlier ones: always MATCH_PARENT wide and WRAP_CONTENT tall, with only a right
        // margin.
        int marginInPx = (int) DimensionUtils.dpToPx(rightMargin, getContext());
        params.setMargins(0, 0, marginInPx, 0);
        captionInput.setLayoutParams(params);
        requestLayout();
    }
}
