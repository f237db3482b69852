/*
 * Resolves a layout resource id to its generated binding by translating it through a private
 * lookup table and checking the root view's tag. Only the discover fragment layout is registered,
 * and unknown ids yield null. collectDependencies returns the base adapters mapper as this
 * mapper's only dependency.
 */
package com.jalromex.popjam;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalromex.popjam.databinding.DiscoverFragmentBindingImpl;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to their generated data binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not registered".
   */
  private static final int LAYOUT_DISCOVERFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment, LAYOUT_DISCOVERFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id absent from the table gives 0, skips this block and returns null.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DISCOVERFRAGMENT: {
          // The tag must match this string exactly, so a view inflated from any other layout fails
          // with the exception below.
          if ("layout/discover_fragment_0".equals(tag)) {
            return new DiscoverFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // For a registered layout this overload checks only the first view's tag, and it returns null
    // in every case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
