/*
 * Generated binding for the discover layout that pushes a PostListViewModel's adapters and loading
 * visibility into the views. setViewModel, invalidateAll and LiveData change callbacks each set
 * dirty bits under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. The pager and recyclers get adapters
 * when the model changes, and the progress bar follows the loading visibility LiveData.
 */
package com.jalromex.popjam.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.jalromex.popjam.new_structure.adapters.FeedAdapter;
import com.jalromex.popjam.new_structure.adapters.HotPostsAdapter;
import com.jalromex.popjam.new_structure.adapters.ProfileVideoAdapter;
import com.jalromex.popjam.new_structure.adapters.TagsAdapter;
import com.jalromex.popjam.new_structure.binding.BindingAdapters;
import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel;
import com.jalromex.popjam.ui.custom.views.ConfigurableScrollViewPager;
import com.jalromex.popjam.ui.custom.views.GroupItemsView;
import com.jalromex.popjam.ui.new_structure.adapters.carousel.CarouselPagerAdapter;
import com.superawesome.popjamapac.R;

public class DiscoverFragmentBindingImpl extends DiscoverFragmentBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * grChannels is found by id and stored at index 7 of the bindings array; the other views are
   * placed at indices 0 to 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.grChannels, 7);
  }
  /**
   * Dirty bits: 0x1 progress LiveData changed, 0x2 view model set, 0x4 set by invalidateAll(). The
   * constructor replaces the initial value through invalidateAll().
   */
  private long mDirtyFlags = -1L;
  // views
  private final ScrollView mboundView0;
  private final ProgressBar mboundView6;

  public DiscoverFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 8 slots, indices 0 to 7, which the private constructor casts to the
    // individual views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DiscoverFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, local id 0, the loading visibility LiveData. Bindings 5, 4, 3 and 2
    // become the first, second, third and fourth recyclers, in that order.
    super(bindingComponent, root, 1
        , (GroupItemsView) bindings[7]
        , (ConfigurableScrollViewPager) bindings[1]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    // Tags are cleared after mapping; only the root view gets a tag, through setRootTag.
    this.channelPager.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.firstRecycler.setTag(null);
    this.secondRecycler.setTag(null);
    this.thirdRecycler.setTag(null);
    this.fourthRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x4 overlaps both the 0x7 and 0x6 masks in executeBindings,
        // so the next pass rebinds everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(PostListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Adds the view model bit to any bits already pending, then notifies property id 1 and
        // requests a rebind.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only observed field, so the object is cast to the loading
            // visibility LiveData.
            return onLiveDataChanged((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(LiveData<Integer> mobject, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the LiveData bit and reports a change; any other id returns false.
      case 0:
      {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer liveDataValue = null;
    HotPostsAdapter viewModelHotContentAdapterPostListViewModel = null;
    FeedAdapter viewModelFeedContentAdapterPostListViewModel = null;
    CarouselPagerAdapter channelAdapter = null;
    LiveData<java.lang.Integer> liveDataProgressLoadingVisibility = null;
    ProfileVideoAdapter viewModelProfileContentAdapterPostListViewModel = null;
    TagsAdapter viewModelTagContentAdapterPostListViewModel = null;
    PostListViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        // Example: a LiveData-only change gives flags 0x1; 0x1 & 0x6 is 0, so the adapters are
        // neither read nor reassigned, while 0x1 & 0x7 still rebinds visibility.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read viewModel.feedAdapter
          viewModelHotContentAdapterPostListViewModel = viewModel.getFeedAdapter();
          // read viewModel.popularAdapter
          viewModelFeedContentAdapterPostListViewModel = viewModel.getPopularAdapter();
          // read viewModel.latestAdapter
          viewModelProfileContentAdapterPostListViewModel = viewModel.getLatestAdapter();
          // read viewModel.carouselAdapter
          channelAdapter = viewModel.getCarouselAdapter();
          // read viewModel.tagsAdapter
          viewModelTagContentAdapterPostListViewModel = viewModel.getTagsAdapter();
        }
        if (viewModel != null) {
          // read viewModel.loadingVisibility
          liveDataProgressLoadingVisibility = viewModel.getLoadingVisibility();
        }


        // Runs on every pass so slot 0 observes the current model's LiveData; with no model, null
        // is passed.
        updateLiveDataRegistration(0, liveDataProgressLoadingVisibility);


        if (liveDataProgressLoadingVisibility != null) {
          // read viewModel.loadingVisibility.getValue()
          liveDataValue = liveDataProgressLoadingVisibility.getValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null view model, the pager and all four recyclers are given null adapters.
        this.channelPager.setAdapter(channelAdapter);
        BindingAdapters.setAdapter(this.firstRecycler, viewModelFeedContentAdapterPostListViewModel);
        BindingAdapters.setAdapter(this.secondRecycler, viewModelTagContentAdapterPostListViewModel);
        BindingAdapters.setAdapter(this.thirdRecycler, viewModelProfileContentAdapterPostListViewModel);
        BindingAdapters.setAdapter(this.fourthRecycler, viewModelHotContentAdapterPostListViewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The progress bar is bound to the LiveData object itself, not to the Integer read above.
        BindingAdapters.bindVisibility(this.mboundView6, liveDataProgressLoadingVisibility);
    }
  }

}
