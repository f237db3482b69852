/*
 * Shows a list of items as text rows in a RecyclerView. Each row is inflated from
 * item_base_adapter_layout, and its text1 view is set to the item's toString(). When no list has
 * been set, an empty one is created on first access, so counting and lookup work before setItems.
 * onCreateViewHolder and onBindViewHolder delegate to createTextViewHolder and bind, which
 * subclasses can override.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Version of an ArrayAdapter working on the RecyclerView.
 */
public class RecyclerTextAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;
    private int layoutId;

    public RecyclerTextAdapter(final Context context) {
        this.context = context;
        this.layoutId = R.layout.item_base_adapter_layout;
    }

    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    /**
     * Keeps the given list itself rather than a copy. Passing null makes the next getItems call
     * create an empty list, and refreshing the view after a change is left to the caller.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns null for an index at or past the end, for example position 3 on a 3-item list, while
     * a negative position reaches List.get and throws.
     */
    public T getItem(int position) {
        return getItems().size() > position ? getItems().get(position) : null;
    }

    public TextViewHolder createTextViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new TextViewHolder(view);
    }

    public void bind(TextViewHolder holder, int position) {
        // The row is left as it was when the layout has no text1 view or the item is an
        // ObjectUtils.Null placeholder.
        if (holder.textView != null && !ObjectUtils.Null.class.isInstance(getItem(position))) {
            holder.textView.setText(getItem(position).toString());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds as long as createTextViewHolder returns TextViewHolder instances.
        bind((TextViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.text1);
        }
    }
}
