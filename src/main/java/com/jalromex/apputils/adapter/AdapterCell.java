package com.jalromex.apputils.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * A view holder that any of the list adapters can show: array, holder and list adapters alike.
 */
public abstract class AdapterCell<T> extends BaseViewHolder<T> implements ListCell<T> {

  public AdapterCell(Context context, int layoutId, ViewGroup parent) {
    super(context, layoutId, parent);
  }

  public AdapterCell(Context context, int layoutId, ViewGroup parent, AbsListView listView) {
    super(context, layoutId, parent, listView);
  }
}
