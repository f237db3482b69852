/*
 * A horizontal strip of filter packs, read from the app's filter pack manager and shown through
 * FilterPackAdapter, which also receives this view. It starts hidden and becomes visible only
 * after markReady, and only when the adapter has at least one item. Once at least five cells are
 * laid out, its width is trimmed so the strip ends halfway through a cell. refreshSelectedFilter
 * reloads and redraws the FilterView held by ActiveCameraSource, and notifyToolbar refreshes an
 * attached GalleryFragment.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.FilterPackSelectionModel;
import com.jalromex.popjam.ui.new_structure.adapters.recycleradapters.FilterPackAdapter;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.GalleryFragment;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;

public class FilterSelectionView extends RelativeLayout {
    private FilterPackAdapter adapter;
    private RecyclerView recyclerView;

    private GalleryFragment toolbarFragment = null;
    private ArrayList<FilterPackSelectionModel> mFilterPackSelection;
    private boolean shouldShow = false;

    public FilterSelectionView(final Context context) {
        super(context);
        setVisibility(View.GONE);

        init(context);
    }

    public FilterSelectionView(final Context context,
        final AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        init(context);
    }

    public FilterSelectionView(final Context context, final AttributeSet attrs, final int
            defStyle) {
        super(context, attrs, defStyle);
        setVisibility(View.GONE);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.filter_selector_view, this);

        mFilterPackSelection = JCApp.getFilterPackManager(context).getSelectionModels();
        recyclerView = (RecyclerView) findViewById(R.id.filter_selection_recycler);
        adapter = new FilterPackAdapter(mFilterPackSelection, getContext(), recyclerView, this);

        // No off-screen rows are cached, so a row scrolled back into view is bound again.
        recyclerView.setItemViewCacheSize(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    public void setCameraToolBarFragmentBase(final GalleryFragment cameraToolbarFragmentBase) {
        this.toolbarFragment = cameraToolbarFragmentBase;
    }

    public void notifyToolbar() {
        if (toolbarFragment != null) {
            toolbarFragment.refresh();
        }
    }

    /**
     * The active pack changed: the filter view loads its filters and redraws.
     */
    public void refreshSelectedFilter() {
        final FilterView filterView = ActiveCameraSource.INSTANCE.getFilterView();
        if (filterView != null) {
            filterView.loadFilterBitmaps();
            filterView.invalidate();
        }
    }

    public void clearSelection() {
        // Clears the flag on every pack model, then redraws all rows.
        for (FilterPackSelectionModel pack : mFilterPackSelection) {
            pack.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The packs were loaded again: the strip may show now that it has them.
     */
    public void refreshFilterPacks() {
        markReady();
    }

    public void markReady() {
        // Once set, the flag stays set, so later showWhenReady calls wait only on the item count.
        this.shouldShow = true;
        showWhenReady();
    }

    public void showWhenReady() {
        // Stays hidden while not marked ready or while adapter.getItemCount() is not positive. Call this
        // again once data arrives.
        if (recyclerView == null || !shouldShow || adapter == null || adapter.getItemCount() <= 0) {
        } else {

            // Visibility only goes from GONE to VISIBLE here; nothing in this class hides the
            // strip again after construction.
            ViewUtils.runOnUiThread(this::makeVisible);
        }
    }

    final void makeVisible() {
        setVisibility(View.VISIBLE);

    }

    /*** MEASUREMENT AND LAYOUT STUFF */

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int
            heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //NEED TO HAVE RECYCLER VIEW INIT’ED
        if (recyclerView == null || recyclerView.getChildCount() < 5) {
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);


        // Cell width is the first laid-out child's width plus a 2 dp gap.
        float scaledCellWidth = recyclerView.getChildAt(0).getWidth() + dpToPx(2, getContext());

        // numCols rounds width / cell to a whole number, and the width is cut to that many cells
        // minus half a cell. Example: 1080 px wide with 200 px cells at 480 dpi (2 dp = 6 px)
        // gives a cell of 206, 1080/206 = 5.24, numCols 5 and width floor(4.5 × 206) = 927.
        int numCols = (int) Math.ceil(width / scaledCellWidth - 0.5f);
        width = (int) Math.floor((float) (numCols - 0.5) * scaledCellWidth);

        setMeasuredDimension(width, height);
    }

    public float dpToPx(float dp, Context context) {
        // densityDpi / 160 is pixels per dp, so 2 dp at 480 dpi is 6 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

}
