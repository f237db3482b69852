/*
 * Pages through the ordered sub-items of one feed post in a ViewPager, keeps the footer's arrow
 * indicator in step with the shown page, and reports each page view to Eventing. bindFeedPost
 * loads the items and a new adapter. Page changes then come either from swipes or from the
 * indicator's arrow callbacks, which set arrowNavigation so that onPageSelected can label the
 * move. currentPosition is shared by the arrows, the indicator, the tracking and
 * getFeedItemIdOfCurrentItem. setFeedCommentFooterView must run before any page is selected,
 * because onPageSelected calls navIndicator without a null check.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.superawesome.popjamapac.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultipleFeedItemPagingView extends RelativeLayout implements ViewPager.OnPageChangeListener,
    FeedPostPagerNavIndicatorView.NavButtonClickListener {

  private ViewPager feedPostSwitcherViewPager;
  private FeedCommentFooterView footerView;
  private FeedPostPagerNavIndicatorView navIndicator = null;

  /**
   * Zero-based index of the shown page. previousPosition holds the index before the last change
   * and is used only to report a move as "next" or "previous".
   */
  private int currentPosition;
  private int previousPosition;

  private List<FeedItem> feedItems = new ArrayList<>();
  private FeedImagePagerAdapter pagerAdapter;
  private FeedItemId feedItemId = null;
  private UserId postingUserId = null;
  private SwipeView swipeView;
  private FeedPost adPost = null;
  /**
   * True only between an arrow click and the page selection it causes, so that change is tracked
   * as "arrow" rather than "swipe".
   */
  private boolean arrowNavigation = false;

  public MultipleFeedItemPagingView(Context context) {
    this(context, null);
  }

  public MultipleFeedItemPagingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MultipleFeedItemPagingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();
    feedPostSwitcherViewPager = (ViewPager) findViewById(R.id.mFeedPostSwitcherViewPager);
    feedPostSwitcherViewPager.setOffscreenPageLimit(1);
    swipeView = (SwipeView) findViewById(R.id.mSwipeForMore);
    // The pager stays hidden until bindFeedPost receives a post that has a feed item id; a post
    // without one leaves it hidden.
    feedPostSwitcherViewPager.setVisibility(GONE);

  }

  private void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.feed_image_switcher_layout, this, true);
  }

  public void setFeedPost(@NonNull FeedPost feedPost) {
    bindFeedPost(feedPost, true);
  }

  public void bindFeedPost(@NonNull FeedPost feedPost, boolean trackStory) {
    if (feedPost.getFeedItemId().isPresent()) {

      feedPostSwitcherViewPager.setVisibility(VISIBLE);
      swipeView.setVisibility(VISIBLE);

      if (feedPost.getFeedItemId().isPresent()) {
        feedItemId = feedPost.getFeedItemId().get();
      }

      postingUserId = feedPost.getPostingUserId();

      // The pager, currentPosition and getFeedItemIdOfCurrentItem all index this same ordered
      // list.
      feedItems = Feed.subItemsInOrder(feedPost.getFeedItemId().get());

      pagerAdapter = new FeedImagePagerAdapter(getContext(), feedItems, feedPost);

      feedPostSwitcherViewPager.setAdapter(pagerAdapter);
      feedPostSwitcherViewPager.setOnPageChangeListener(this);
      // An ad post is kept so onPageSelected can report page changes on its payload. For other
      // posts it is reset to null, so a reused view does not keep reporting for an earlier ad.
      adPost = feedPost.isAd() ? feedPost : null;
      // Callers pass false to rebind a post without sending a second opening page event.
      if (trackStory) {
        //track
        trackStoryPage(1, "start", "null");
      }
      // Runs after the new adapter is set; it returns currentPosition to 0 and puts the arrows in
      // the first-page state.
      resetPosition();
    }
  }

  /**
   * Drops the adapter and hides the swipe hint. feedItems, feedItemId and adPost keep their values
   * until the next bind.
   */
  public void clear() {
    resetPosition();
    pagerAdapter = null;
    feedPostSwitcherViewPager.setAdapter(null);
    swipeView.hide();
  }

  @Override public void onPageSelected(int position) {
    // The swipe hint is hidden once the user leaves the first page, and returning to page 0 does
    // not show it again.
    if (position > 0) {
      swipeView.setVisibility(INVISIBLE);
    }

    // previousPosition must take the old value before currentPosition is overwritten; otherwise
    // the comparison below could never report "next".
    previousPosition = currentPosition;
    currentPosition = position;
    updateNavIndicator();

    //track
    trackStoryPage(position + 1, currentPosition > previousPosition ? "next"
        : "previous", arrowNavigation ? "arrow" : "swipe");

    // The left/right arrow colors change
    if (position == 0) {
      // For example, with 3 pages: page 0 disables left and enables right, page 1 enables both,
      // and page 2 disables right while left stays enabled from page 1. With exactly 2 pages there
      // is no middle page, so the last page enables left itself.
      if (pagerAdapter.getCount() > 1) {
        navIndicator.setRightEnabled(true);
      }
      navIndicator.setLeftEnabled(false);
    } else if (position == pagerAdapter.getCount() - 1) {
      if (pagerAdapter.getCount() == 2) {
        navIndicator.setLeftEnabled(true);
      }
      navIndicator.setRightEnabled(false);
    } else {
      navIndicator.setLeftEnabled(true);
      navIndicator.setRightEnabled(true);
    }

    // Cleared after each selection, so the next change counts as a swipe unless another arrow
    // click sets the flag again.
    arrowNavigation = false;

    if (adPost != null) {
      adPost.getAdPayload().registerCustomEvent(9);
    }

  }

  @Override public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  /**
   * Leaves previousPosition and the pager's current item unchanged; it only resets the index and
   * the arrow states.
   */
  private void resetPosition() {
    currentPosition = 0;
    if (navIndicator != null) {
      navIndicator.setLeftEnabled(false);
      navIndicator.setRightEnabled(true);
    }
  }

  private void updateNavIndicator() {
    if (navIndicator != null) {
      // The indicator counts from 1: position 0 of a 4-page adapter is shown as page 1 of 4.
      navIndicator.setPageCounts(currentPosition + 1, pagerAdapter.getCount());
    }
  }

  @Override public void onPreviousClicked() {
    // At the first page the click does nothing and the flag stays false.
    if (currentPosition > 0) {
      arrowNavigation = true;
      feedPostSwitcherViewPager.setCurrentItem(currentPosition - 1);
    }
  }

  @Override public void onNextClicked() {
    // At the last page the click does nothing and the flag stays false.
    if (currentPosition < pagerAdapter.getCount() - 1) {
      arrowNavigation = true;
      feedPostSwitcherViewPager.setCurrentItem(currentPosition + 1);
    }
  }

  /**
   * Returns the current page's image as PNG bytes, or an empty array when the adapter has no
   * current view or its image has not loaded. PNG is lossless, so the quality value 90 is ignored.
   */
  public byte[] getImageBytes() {
    ImageView imageView = pagerAdapter.getCurrentView();

    Bitmap bitmap = null;
    if (imageView != null && imageView.getDrawable() != null) {
      // getCurrent returns the drawable that is shown now when the image holds a container
      // drawable. Glide-loaded images arrive as GlideBitmapDrawable; every other drawable is read
      // as a BitmapDrawable.
      Drawable drawable = imageView.getDrawable().getCurrent();
      if (drawable instanceof GlideBitmapDrawable) {
        GlideBitmapDrawable glideDrawable = (GlideBitmapDrawable) drawable;
        bitmap = glideDrawable.getBitmap();
      } else {
        bitmap = ((BitmapDrawable) drawable).getBitmap();
      }
      final ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
      return stream.toByteArray();
    }

    return new byte[0];
  }

  public void setFeedCommentFooterView(@NonNull FeedCommentFooterView footerView) {
    this.footerView = footerView;
    // The indicator belongs to the footer. Registering this view makes the indicator's arrow
    // clicks call onPreviousClicked and onNextClicked.
    this.navIndicator = this.footerView.getNavIndicator();
    this.navIndicator.setOnNavButtonClickedListener(this);
    updateNavIndicator();
  }

  public FeedItemId getFeedItemIdOfCurrentItem() {
    // currentPosition is a zero-based index into feedItems, so it must refer to the list loaded by
    // the latest bind.
    return feedItems.get(currentPosition).getFeedItemId();
  }

  public ViewPager getFeedPostSwitcherViewPager() {
    return feedPostSwitcherViewPager;
  }

  public void trackStoryPage(int page, @NonNull String action, @NonNull String type) {
    // No event is sent until a post with a feed item id has been bound.
    if (feedItemId != null) {
      int pages = pagerAdapter.getCount();
      String labelType = null;
      // With 3 pages, page 1 is labelled "first", page 3 "last" and page 2 gets null. A single
      // page is labelled "first", because that check comes first.
      if (page == 1) {
        labelType = "first";
      } else if (pages == page) {
        labelType = "last";
      }
      Eventing.INSTANCE
          .storyPageEvent(feedItemId.getValue(), postingUserId.getValue(), page, pages, labelType,
              action, type);
    }
  }

}
