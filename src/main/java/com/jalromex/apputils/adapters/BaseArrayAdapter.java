package com.jalromex.apputils.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * An ArrayAdapter whose rows are BaseCells: a new row gets its cell from createCell, a reused row
 * keeps its cell, which is recycled and then bound to the item now at that position.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
  private final AbsListView listView;

  public BaseArrayAdapter(Context context, List<T> objects) {
    this(context, objects, null);
  }

  /**
   * For an adapter whose cells need the list they show in (see getListView).
   */
  public BaseArrayAdapter(Context context, List<T> objects, AbsListView listView) {
    super(context, 0, objects);
    this.listView = listView;
  }

  protected abstract BaseCell<T> createCell(int position, ViewGroup parent);

  protected final AbsListView getListView() {
    return listView;
  }

  @SuppressWarnings("unchecked")
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final BaseCell<T> cell;
    if (convertView != null && convertView.getTag() instanceof BaseCell) {
      cell = (BaseCell<T>) convertView.getTag();
      cell.onRecycle();
    } else {
      cell = createCell(position, parent);
    }
    cell.bind(position, getItem(position));
    return cell.getView();
  }
}
