package com.jalromex.apputils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list the caller keeps, with ListCell rows: a new row gets its cell from
 * createCell, which may pick the kind of cell by position; a reused row keeps its cell, which is
 * recycled and bound to the item now at that position.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
  private final Context context;
  private final List<T> items;

  public BaseListAdapter(Context context, List<T> items) {
    this.context = context;
    this.items = items;
  }

  protected abstract ListCell<T> createCell(int position, ViewGroup parent);

  public final Context getContext() {
    return context;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public T getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @SuppressWarnings("unchecked")
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final ListCell<T> cell;
    if (convertView != null && convertView.getTag() instanceof ListCell) {
      cell = (ListCell<T>) convertView.getTag();
      cell.onRecycle();
    } else {
      cell = createCell(position, parent);
    }
    cell.bind(position, getItem(position));
    return cell.getView();
  }
}
