/*
 * Abstract binding for the discover layout that exposes its group items view, channel pager and
 * four recycler views as public final fields and keeps the PostListViewModel.
 * DiscoverFragmentBindingImpl supplies setViewModel, and getViewModel returns whatever was last
 * stored.
 */
package com.jalromex.popjam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalromex.popjam.new_structure.viewmodel.PostListViewModel;
import com.jalromex.popjam.ui.custom.views.ConfigurableScrollViewPager;
import com.jalromex.popjam.ui.custom.views.GroupItemsView;

public abstract class DiscoverFragmentBindingBase extends ViewDataBinding {
  public final GroupItemsView groupItemsView;
  public final ConfigurableScrollViewPager channelPager;
  public final RecyclerView firstRecycler;
  public final RecyclerView secondRecycler;
  public final RecyclerView thirdRecycler;
  public final RecyclerView fourthRecycler;
  /**
   * Null until setViewModel is called.
   */
  protected PostListViewModel mViewModel;

  /**
   * localFieldCount is handed to ViewDataBinding to size its set of observed fields, and the views
   * come from the subclass's mapped bindings array.
   */
  protected DiscoverFragmentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
      , GroupItemsView groupItemsView, ConfigurableScrollViewPager channelPager, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, RecyclerView fourthRecycler) {
    super(bindingComponent, root, localFieldCount);
    this.groupItemsView = groupItemsView;
    this.channelPager = channelPager;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.thirdRecycler = thirdRecycler;
    this.fourthRecycler = fourthRecycler;
  }

  public PostListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(PostListViewModel viewModel);
}
