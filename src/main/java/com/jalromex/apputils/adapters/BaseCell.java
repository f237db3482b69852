package com.jalromex.apputils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * One row of a list: its view is inflated once from a layout and then bound to item after item as
 * the list reuses it. The cell is kept as the view's tag, so an adapter finds it again from a
 * recycled view.
 */
public abstract class BaseCell<T> {
  private final Context context;
  private final View view;
  private final AbsListView listView;

  public BaseCell(Context context, int layoutId, ViewGroup parent) {
    this(context, layoutId, parent, null);
  }

  /**
   * For a row that works on the list it shows in (see getListView).
   */
  public BaseCell(Context context, int layoutId, ViewGroup parent, AbsListView listView) {
    this.context = context;
    this.listView = listView;
    this.view = LayoutInflater.from(context).inflate(layoutId, parent, false);
    view.setTag(this);
  }

  /**
   * Shows item, the one at position in the list.
   */
  public abstract void bind(int position, T item);

  /**
   * Called before a reused cell is bound to another item: clears what the last bind left.
   */
  public abstract void onRecycle();

  public final View getView() {
    return view;
  }

  public final Context getContext() {
    return context;
  }

  /**
   * The list given at construction, or null.
   */
  protected final AbsListView getListView() {
    return listView;
  }

  @SuppressWarnings("unchecked")
  protected final <V extends View> V findView(int id) {
    return (V) view.findViewById(id);
  }

  public void setOnClickListener(View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  public void setSelected(boolean selected) {
    view.setSelected(selected);
  }

  public void setBackgroundColor(int color) {
    view.setBackgroundColor(color);
  }
}
