/*
 * Binds filter pack thumbnails into a RecyclerView and keeps the selected flags on the caller's
 * FilterPackSelectionModel list in step with the filter pack manager. Cell clicks reach
 * handleClick through FilterCellClickListener, and the first bind of position 0 selects that pack
 * automatically. Both paths store the pack id in lastSelectedPackId and send a filterPreviewClick
 * event. Download callbacks mark packs as downloaded and redraw through NotifyRunnable, which is
 * handed to ViewUtils.runOnUiThread.
 */
package com.jalromex.popjam.ui.new_structure.adapters.recycleradapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.jellychat.FilterPack;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.model.FilterPackSelectionModel;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterSelectionView;
import com.jalromex.popjam.ui.new_structure.listeners.FilterPackDownloadListener;
import com.jalromex.popjam.ui.new_structure.utils.camera.ActiveCameraSource;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.io.File;
import java.util.List;

/**
 * Shows filter packs as thumbnails and keeps one pack selected. The constructor registers it with
 * the filter pack manager, which calls back through the FilterPackDownloadListener methods.
 */
public class FilterPackAdapter extends RecyclerView.Adapter implements FilterPackDownloadListener {

    /**
     * Set once the automatic selection of position 0 in bindCell has run, so later binds of that
     * position keep the user's choice.
     */
    private boolean firstSelectionDone = false;
    private FilterSelectionView filterSelectionView;
    private RecyclerView recyclerView;
    private Context context;
    private List<FilterPackSelectionModel> filterPacks;
    /**
     * Id of the pack last reported in a filterPreviewClick event; handleClick compares the next
     * selection against it.
     */
    private String lastSelectedPackId;
    private boolean initialImpression = true;

    class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public FilterViewHolder(View view) {
            super(view);
            image = (RoundedImageView) view.findViewById(R.id.filter_pack_image);
        }
        
   }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCell((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCell(parent, viewType);
    }

    public FilterPackAdapter(List<FilterPackSelectionModel> filterPacks, Context context, RecyclerView recyclerView, FilterSelectionView filterSelectionView) {
        this.filterPacks = filterPacks;
        this.recyclerView = recyclerView;
        this.context = context;
        this.filterSelectionView = filterSelectionView;
        // Download state is read once here. Later changes arrive through onPackDownloaded.
        for (int i = 0 ; i < filterPacks.size() ; i++) {
            FilterPackSelectionModel pack = filterPacks.get(i);
            pack.setDownloaded(JCApp.getFilterPackManager(this.context).isPackDownloaded(pack.getFilterPack()));
        }
        JCApp.getFilterPackManager(context).setDownloadListener(this);
    }

    public FilterViewHolder inflateCell(ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View cell = layoutInflater.inflate(R.layout.filter_selection_cell, parent, false);

        // Each cell gets its own listener. It holds only the adapter and looks up the position at
        // click time, so a recycled cell needs no new listener.
        cell.setOnClickListener(FilterCellClickListener.create(this));

        return new FilterViewHolder(cell);
    }

    void handleClick(View v) {
        // adapter position of the clicked child, as the adapter currently knows it
        int position = recyclerView.getChildAdapterPosition(v);
        // There is no position while the child is being removed or the data is changing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        FilterPack fp = filterPacks.get(position).getFilterPack();
        // A click on a pack that is not downloaded yet falls through with no selection change, no
        // event and no redraw.
        if (JCApp.getFilterPackManager(context).isPackDownloaded(fp)) {
            JCApp.getFilterPackManager(context).setSelectedPack(fp);

            if (filterSelectionView != null) {
                filterSelectionView.refreshSelectedFilter();
            }
            // Clearing every flag first leaves the clicked pack as the only one marked selected.
            clearSelection();
            filterPacks.get(position).setSelected(true);
            String selectedPackId = JCApp.getFilterPackManager(context).getSelectedPackId();
            // initialImpression is true on the first selection and when the pack differs from the
            // last one; clicking the same pack again sets it false. Clicking A, A, then B gives
            // true, false, true. bindCell's automatic selection has already stored the first
            // pack's id, so a first click on that pack gives false.
            if (lastSelectedPackId == null) {
                initialImpression = true;
            } else {
                if (lastSelectedPackId.equals(selectedPackId)) {
                    initialImpression = false;
                }
                else {
                    initialImpression = true;
                }
            }
            ActiveCameraSource.INSTANCE.getFilterView().setInitialImpression(initialImpression);
            lastSelectedPackId = selectedPackId;
            boolean isFrontCamera = ActiveCameraSource.INSTANCE.getActiveCameraId() == 1;
            Eventing.INSTANCE.filterPreviewClick("", lastSelectedPackId, fp.getCompanyName(), fp.getName(), "", fp.getMetadata().getSponsored() == 1, isFrontCamera, FaceManager.INSTANCE.getFaceCount() > 0, initialImpression);

            // Redraws every cell so each one rebinds its selected state from the flags just
            // changed.
            notifyDataSetChangedSafely();
        }
    }

    private void clearSelection() {
        for (int i = 0 ; i < filterPacks.size() ; i++) {
            filterPacks.get(i).setSelected(false);
        }
    }

    public void bindCell(FilterViewHolder holder, int position) {
        FilterPackSelectionModel pack = filterPacks.get(position);

        // The thumbnail is looked up in the manager's cache directory under the last path segment
        // of the preview URL. A URL ending in /previews/star.png maps to the file star.png in that
        // directory.
        String filename = getFileName(pack.getFilterPack().getPreviewUrl());
        String dir = context.getCacheDir().getPath() + "/" + JCApp.getFilterPackManager(context).getCacheDirName() + "/";
        String absolutePath = dir + filename;

        File image = new File(absolutePath);

        // A zero-length file counts as missing, so it is not decoded and Glide loads the preview
        // from the URL instead.
        if (image.exists() && image.length() > 0) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, bmOptions);
            holder.image.setImageBitmap(bitmap);
        } else {
            Glide.with(context).
                load(pack.getFilterPack().getPreviewUrl()).
                into(holder.image);
        }

        // Saturation 0 draws packs that are not downloaded in grey, and 1 keeps the original
        // colours. The filter is set on every bind because holders are reused for other packs.
        ColorMatrix matrix = new ColorMatrix();
        if (pack.isDownloaded() == false) {
            matrix.setSaturation(0);
        } else {
            matrix.setSaturation(1);
        }
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        holder.image.setColorFilter(filter);

        // Runs only once per adapter: it selects the first pack in both the list and the manager,
        // without clearing any other flags. It reports the pack with true as the event's
        // initialImpression.
        if (firstSelectionDone == false && position == 0) {
            pack.setSelected(true);
            JCApp.getFilterPackManager(context).setSelectedPack(pack.getFilterPack());
            filterSelectionView.refreshSelectedFilter();
            firstSelectionDone = true;

            if (JCApp.getFilterPackManager(context) != null) {
                String filterPackId = JCApp.getFilterPackManager(context).getSelectedPackId();
                FilterPack filterPack = JCApp.getFilterPackManager(context).getSelectedPack();
                if (filterPackId != null && filterPack != null) {
                    boolean isFrontCamera = ActiveCameraSource.INSTANCE.getActiveCameraId() == 1;
                    ActiveCameraSource.INSTANCE.getFilterView().setInitialImpression(initialImpression);
                    Eventing.INSTANCE.filterPreviewClick("", filterPackId, filterPack.getCompanyName(), filterPack.getName(), "", 
						filterPack.getMetadata().getSponsored() == 1, isFrontCamera, FaceManager.INSTANCE.getFaceCount() > 0, true);
                    lastSelectedPackId = filterPackId;
                }
            }
        }

        // Both branches are needed because a reused item view may still carry the selected state
        // of the pack it showed before.
        if (pack.isSelected()) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

    private String getFileName(String url) {
        final Uri uri = Uri.parse(url);
        return uri.getLastPathSegment();
    }

    @Override
    public int getItemCount() {
        return filterPacks.size();
    }

    @Override
    public void onPacksRefreshed() {
        if (filterSelectionView != null) {
            filterSelectionView.refreshFilterPacks();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPackDownloaded(String packId) {
        FilterPackSelectionModel pack = findPackById(packId);
        if (pack != null) {
            pack.setDownloaded(true);
            if (pack.isSelected()) {
                JCApp.getFilterPackManager(context).setSelectedPack(pack.getFilterPack());
                if (filterSelectionView != null) {
                    filterSelectionView.refreshSelectedFilter();
                }
            }
        }
        notifyDataSetChangedSafely();
    }

    @Override
    public void onAssetDownloaded(String packId, int assetIndex, int assetCount) {
        notifyDataSetChangedSafely();
    }

    /**
     * Linear search by filter pack id that returns the first match, or null when none matches.
     */
    private FilterPackSelectionModel findPackById(String packId) {
        for(int i = 0 ; i < filterPacks.size() ; i++) {
            if (filterPacks.get(i).getFilterPack().getFilterPackId().equals(packId)) {
                return filterPacks.get(i);
            }
        }
        return null;
    }

    private void notifyDataSetChangedSafely() {
        ViewUtils.runOnUiThread(NotifyRunnable.create(this));
    }
}
