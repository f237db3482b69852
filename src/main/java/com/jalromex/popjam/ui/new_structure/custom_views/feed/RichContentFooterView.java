/*
 * Shows a banner under a feed post, with an icon, a background and a title chosen by the post's
 * rich content type. bindFeedPost decides whether a post gets a banner, and setContentType makes
 * the banner visible and styles it. hide and hideAndClearClick are the two ways to remove it.
 * Click handling is set by the caller; this class only clears it.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentType;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

public final class RichContentFooterView extends RelativeLayout {

  private final JCTextView titleView;
  private final ImageView iconView;

  public RichContentFooterView(Context context) {
    this(context, null);
  }

  public RichContentFooterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichContentFooterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();
    titleView = (JCTextView) findViewById(R.id.mTitle);
    iconView = (ImageView) findViewById(R.id.mImageView);
  }

  private void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.feed_rich_content_footer, this, true);
  }

  /**
   * INVISIBLE keeps the banner's space in the layout. hideAndClearClick uses GONE instead and also
   * drops the click listener.
   */
  void hide() {
    setVisibility(View.INVISIBLE);
  }

  public void hideAndClearClick() {
    setVisibility(View.GONE);
    setOnClickListener(null);
  }

  public void bindFeedPost(@NonNull FeedPost feedPost) {

    boolean isAd = feedPost.isAd();

    // Ads and posts whose banner is hidden return without changing visibility. A reused view
    // therefore keeps its state from the previous post unless the caller hides it.
    if (!isAd && !RichContentType.hideBannerFromFeedItem(feedPost)) {
      RichContentType richContentType = RichContentType.fromFeedItem(feedPost);
      setContentType(richContentType);
    }
  }

  public void setContentType(@NonNull RichContentType richContentType) {
    // The banner is made visible first, so the default branch below can hide it again.
    setVisibility(View.VISIBLE);

    // useDrawableBackground returns true, so this block runs on every call and the draw_
    // backgrounds are picked in every case below.
    if (useDrawableBackground()) {
      setGravity(Gravity.CENTER_VERTICAL);
      int textMargin = UiUtils.dpToPixels(10, getContext());
      int textSize = UiUtils.dpToPixels(25, getContext());
      int iconMeasure = UiUtils.dpToPixels(35, getContext());

      // The layout params are changed in place and cast to RelativeLayout.LayoutParams, so the
      // parent must be a RelativeLayout.
      RelativeLayout.LayoutParams newParams = (LayoutParams) getLayoutParams();
      newParams.leftMargin = textMargin;
      newParams.rightMargin = textMargin;
      newParams.height = UiUtils.dpToPixels(56, getContext());
      // dpToPixels already returns pixels, so the text size is set in pixel units and is not
      // converted a second time.
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      iconView.getLayoutParams().width = iconMeasure;
      iconView.getLayoutParams().height = iconMeasure;
    }

    switch (richContentType) {
      case GAME:
        iconView.setImageResource(R.drawable.type_game);
        setBackgroundResource(
            useDrawableBackground() ? R.drawable.draw_bkg_game : R.drawable.bkg_game);
        titleView.setText(getContext().getString(R.string.play_game));
        break;
      case VIDEO:
        iconView.setImageResource(R.drawable.type_video);
        setBackgroundResource(
            useDrawableBackground() ? R.drawable.draw_bkg_video : R.drawable.bkg_video);
        titleView.setText(getContext().getString(R.string.watch_video));
        break;
      // Trivia and truth-or-dare use the same challenge icon and a draw_ background in both cases.
      case TRIVIA_CHALLENGE:
        iconView.setImageResource(R.drawable.type_challenge);
        setBackgroundResource(R.drawable.draw_bkg_trivia);
        titleView.setText(getContext().getString(R.string.take_trivia));
        break;
      case PERSONALITY_TEST:
        iconView.setImageResource(R.drawable.type_test);
        setBackgroundResource(
            useDrawableBackground() ? R.drawable.draw_bkg_test : R.drawable.bkg_test);
        titleView.setText(getContext().getString(R.string.take_test));
        break;
      case QUIZ:
        iconView.setImageResource(R.drawable.type_quiz);
        setBackgroundResource(
            useDrawableBackground() ? R.drawable.draw_bkg_quiz : R.drawable.bkg_quiz);
        titleView.setText(getContext().getString(R.string.take_quiz));
        break;
      case POLL:
        iconView.setImageResource(R.drawable.type_poll);
        setBackgroundResource(
            useDrawableBackground() ? R.drawable.draw_bkg_poll : R.drawable.bkg_poll);
        titleView.setText(getContext().getString(R.string.take_poll));
        break;
      case TRUTH_DARE_CHALLENGE:
        iconView.setImageResource(R.drawable.type_challenge);
        setBackgroundResource(R.drawable.draw_bkg_truth_dare);
        titleView.setText(getContext().getString(R.string.take_truth_dare));
        break;
      // Any other type makes the banner invisible; its icon, background and title stay as the
      // previous bind left them.
      default:
        hide();
        break;
    }
  }

  /**
   * Returns a constant true, so every call takes the enlarged layout and the draw_ background
   * branches.
   */
  private boolean useDrawableBackground() {
    return true;
  }

}
