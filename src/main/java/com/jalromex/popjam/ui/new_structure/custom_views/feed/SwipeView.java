/*
 * Inflates the swipe_view layout as a hint over the pager in MultipleFeedItemPagingView. That view
 * shows the hint on bind and hides it when a later page is selected or the view is cleared. hide
 * uses INVISIBLE, so the hint's space in the layout is kept.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.superawesome.popjamapac.R;

public class SwipeView extends FrameLayout {
  public SwipeView(Context context) {
    this(context, null);
  }

  public SwipeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();
  }

  private void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.swipe_view, this, true);
  }

  public void hide() {
    setVisibility(View.INVISIBLE);
  }
}
