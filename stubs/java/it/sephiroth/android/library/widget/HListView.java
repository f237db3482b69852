package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the hlistview library's HListView (it.sephiroth.android.library.widget), which no
 * registry serves: a horizontal list of the adapter's views, with item clicks and long clicks, a gap
 * between items and scrolling to an item. Unlike the library it builds every item's view (no view
 * recycling), which suits the short lists the app shows. Only what the app calls.
 */
public class HListView extends AdapterView<ListAdapter> {

    private final HorizontalScrollView scrollView;
    private final LinearLayout row;
    private ListAdapter adapter;
    private int dividerWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        populate();
    }

    public void smoothScrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < row.getChildCount()) {
                    scrollView.smoothScrollTo(row.getChildAt(position).getLeft(), 0);
                }
            }
        });
    }

    private void populate() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final View child = adapter.getView(i, null, row);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    child.getLayoutParams() != null ? child.getLayoutParams().width : LayoutParams.WRAP_CONTENT,
                    child.getLayoutParams() != null ? child.getLayoutParams().height : LayoutParams.MATCH_PARENT);
            params.leftMargin = i > 0 ? dividerWidth : 0;
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && adapter.isEnabled(position)) {
                        onItemClickListener.onItemClick(HListView.this, v, position, adapter.getItemId(position));
                    }
                }
            });
            child.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener != null
                            && onItemLongClickListener.onItemLongClick(HListView.this, v, position, adapter.getItemId(position));
                }
            });
            row.addView(child, params);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setEnabled(enabled);
        }
    }
}
