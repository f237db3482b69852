package com.jalromex.apputils.adapter;

import android.view.View;

/**
 * A row that a BaseListAdapter binds to its items.
 */
public interface ListCell<T> {

  View getView();

  void bind(int position, T item);

  void onRecycle();
}
