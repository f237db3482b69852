package com.jalromex.apputils.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jalromex.apputils.adapters.BaseCell;

/**
 * The row of a BaseHolderAdapter: a BaseCell made for a view type.
 */
public abstract class BaseViewHolder<T> extends BaseCell<T> {

  public BaseViewHolder(Context context, int layoutId, ViewGroup parent) {
    super(context, layoutId, parent);
  }

  public BaseViewHolder(Context context, int layoutId, ViewGroup parent, AbsListView listView) {
    super(context, layoutId, parent, listView);
  }
}
