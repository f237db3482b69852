package com.jalromex.apputils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list the caller keeps, with a view holder per row made for the row's view
 * type; a reused row keeps its holder, which is recycled and bound to the item now at that
 * position.
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {
  private final Context context;
  private final List<T> data;

  public BaseHolderAdapter(Context context, List<T> data) {
    this.context = context;
    this.data = data;
  }

  protected abstract BaseViewHolder<T> createViewHolder(int viewType, ViewGroup parent);

  public final Context getContext() {
    return context;
  }

  @Override public int getCount() {
    return data.size();
  }

  @Override public T getItem(int position) {
    return data.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @SuppressWarnings("unchecked")
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final BaseViewHolder<T> holder;
    if (convertView != null && convertView.getTag() instanceof BaseViewHolder) {
      holder = (BaseViewHolder<T>) convertView.getTag();
      holder.onRecycle();
    } else {
      holder = createViewHolder(getItemViewType(position), parent);
    }
    holder.bind(position, getItem(position));
    return holder.getView();
  }
}
