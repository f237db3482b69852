/*
 * Fetches the list of filter packs from the server and keeps one selection model per pack. It also
 * downloads each pack's preview image and filter assets into one flat folder under the app's cache
 * directory. Each download is chained through Guava futures: an immediate future of the pack is
 * transformed by a function that submits a callable to this manager's single-thread executor. For
 * assets, that callable fans each URL out to MCExecutors.pool() as an AssetDownloadTask.
 * notDownloadedPacks is shared by these threads and is locked on itself. A pack leaves it once
 * every asset file is found on disk, and the selected pack drives getShuffledFilters.
 */
package com.jalromex.popjam.managers;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.jalromex.jellychat.Filter;
import com.jalromex.jellychat.FilterPack;
import com.jalromex.jellychat.GetFilterPacksResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.FilterPackSelectionModel;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.new_structure.listeners.FilterPackDownloadListener;
import com.jalromex.popjam.utils.FilterShuffleMode;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.download.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/*
  This class helps downloading and caching filter packs
 */
public class FilterPackManager {

    /**
     * Packs with at least one asset file absent or empty on disk. It is touched from the network
     * callback, the executor and pool threads, so every access here locks on the list itself.
     */
    private ArrayList<FilterPack> notDownloadedPacks;
    /**
     * Every pack from the server response, in response order; whether it is empty decides if
     * loadFilterPacks asks the server again.
     */
    private ArrayList<FilterPack> allPacks;
    /**
     * One model per pack, added in the same loop as allPacks; markDownloaded sets their downloaded
     * flag by pack id.
     */
    private ArrayList<FilterPackSelectionModel> selectionModels;
    /**
     * One thread runs the preview and pack callables one after another; the per-asset downloads
     * run on MCExecutors.pool() instead.
     */
    private ListeningScheduledExecutorService executor;
    private FilterPack selectedPack;
    /**
     * Previews and assets of every pack share this one flat folder, each file named only by the
     * last path segment of its URL.
     */
    private String cacheDirName;
    /**
     * Static, so one listener serves every instance; it is called from pool threads as well as
     * from the thread that completes the server request.
     */
    private static FilterPackDownloadListener downloadListener;

    public FilterPackManager() {
        notDownloadedPacks = new ArrayList<>();
        allPacks = new ArrayList<>();
        selectionModels = new ArrayList<>();
        // The decorator makes submit return a ListenableFuture, which the transformAsync chains
        // need.
        executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
        selectedPack = null;
        cacheDirName = "filterAssetCache";
    }

    //load from server -- filter preview -- filter asset
    public void loadFilterPacks(final Context context) {

        // The server list is requested only while allPacks is empty. Later calls restart the
        // downloads for packs still missing and tell the listener the list is there.
        if (allPacks.size() == 0) {

            // Because of directExecutor, the callback runs on the thread that completes this
            // future, or right here if the future is already done.
            final ListenableFuture<GetFilterPacksResponse> getFilterPacksResponseFuture
                    = JCApp.getThriftClient().getFilterPacks();

            Futures.addCallback(getFilterPacksResponseFuture, new RequestCallback<GetFilterPacksResponse>() {

                @Override
                public void onSuccess(GetFilterPacksResponse result) {
                    handleResponse(result);
                }

                // The models are built and the downloads started before the listener hears of the
                // refresh, so a listener that rebuilds its list already sees the new packs.
                public void handleResponse(GetFilterPacksResponse result) {
                    processResponse(context, result);
                    if (downloadListener != null) {
                        downloadListener.onPacksRefreshed();
                    }
                }

                @Override
                public void onFailure(Throwable cause) {
                    // A failed request leaves allPacks empty, so the next loadFilterPacks call
                    // asks the server again.
                    super.onFailure(cause);
                }
            }, MoreExecutors.directExecutor());
        } else{
            //call other processes
            downloadMissingPacks(context);
            if (downloadListener != null) {
                downloadListener.onPacksRefreshed();
            }
        }
    }

    /**
     * A newly logged-in user loads the server's filter packs, or resumes the downloads still
     * missing when they are loaded already.
     */
    public void onUserLoggedIn(Context context) {
        loadFilterPacks(context);
    }

    /**
     * Appends every pack to allPacks and selectionModels and queues the uncached ones. A model
     * starts marked downloaded and is set back to not downloaded when any asset is missing; all
     * models start unselected.
     */
    private void processResponse(Context context, GetFilterPacksResponse result) {
        for (int i = 0; i < result.getFilterPacks().size(); i++) {
            FilterPack filterPack = result.getFilterPacks().get(i);

            FilterPackSelectionModel model = new FilterPackSelectionModel(filterPack);
            model.setDownloaded(true);
            selectionModels.add(model);

            // Checks the disk now, so packs cached by an earlier run never enter
            // notDownloadedPacks.
            boolean filterDownloaded = isPackCached(context, filterPack);

            if (!filterDownloaded) {
                synchronized (notDownloadedPacks) {
                    notDownloadedPacks.add(filterPack);
                }
                model.setDownloaded(false);
            }

            model.setSelected(false);

            allPacks.add(filterPack);
        }

        // Downloads start only after the whole response is processed, so the copy taken in
        // downloadMissingPacks holds every missing pack.
        downloadMissingPacks(context);
    }

    /**
     * Works on a copy of the list, so pool threads that remove finished packs do not disturb these
     * loops. It starts every preview first, then every pack's asset download.
     */
    private void downloadMissingPacks(Context context) {
        ArrayList<FilterPack> missingPacks;
        synchronized (notDownloadedPacks) {
            missingPacks = new ArrayList<>(notDownloadedPacks);
        }
        //first download the previews
        for (int i = 0; i < missingPacks.size(); i++) {
            //if the preview is not downloaded -- download
            startPreviewDownload(context, missingPacks.get(i));
        }

        // Both kinds of callables go to the same single-thread executor, so all the previews
        // submitted above are queued ahead of any pack's asset fan-out.
        for (int i = 0; i < missingPacks.size(); i++) {
            downloadPack(context, missingPacks.get(i));
        }
    }

    /**
     * A pack counts as cached when each of its filter URLs maps to an existing, non-empty file in
     * the cache folder; a pack with no URLs counts as cached, because the flag starts true.
     * Example: a URL ending in /f/c.png is looked up as the cache folder path plus c.png.
     */
    private boolean isPackCached(Context context, FilterPack filterPack) {
        String dirPath = context.getCacheDir().getPath()+"/" + cacheDirName + "/";
        ArrayList<String> urls = collectFilterUrls(filterPack);

        boolean filterDownloaded = true;

        for (int j = 0; j < urls.size(); j++) {
            String url = urls.get(j);
            String[] pieces = url.split("/");
            String filePath = dirPath + pieces[pieces.length - 1];
            File asset = new File(filePath);
            // The first missing or zero-length file ends the scan with false.
            if (!asset.exists() || asset.length() == 0) {
                filterDownloaded = false;
                break;
            } else {
                filterDownloaded = true;
            }
        }

        return filterDownloaded;
    }

    private void startPreviewDownload(final Context context, final FilterPack filterPack) {
        // Because the future is already complete and directExecutor is used,
        // PreviewDownloadFunction runs at once on this thread; it only queues the preview on the
        // executor, and the call then returns.
        ListenableFuture<FilterPack> previewFuture = Futures.immediateFuture(filterPack);

        ListenableFuture<FilterPack> downloadedPreviewFuture = Futures.transformAsync(previewFuture, PreviewDownloadFunction.create(this, filterPack, context.getCacheDir().getPath() + "/" + cacheDirName + "/"), MoreExecutors.directExecutor());
    }

    /**
     * Called from PreviewDownloadFunction.apply, with the pack taken from the input future passed
     * as result.
     */
    final ListenableFuture<FilterPack> submitPreviewDownload(FilterPack filterPack, final String cacheDirPath, FilterPack result) throws Exception {
        return executor.submit(PreviewCallable.create(filterPack, cacheDirPath, result));
    }

    /**
     * Runs on the executor thread and needs no instance state. The preview is fetched only when no
     * file of that name exists yet. An IOException is printed and swallowed, so the future still
     * succeeds with result.
     */
    static FilterPack downloadPreview(FilterPack filterPack, final String cacheDirPath, FilterPack result) throws Exception {
        String previewUrl = filterPack.getPreviewUrl();

        String[] pieces = previewUrl.split("/");

        // cacheDirPath must end with a slash, as both callers build it; for example, a URL ending
        // in /previews/p1.jpg becomes cacheDirPath followed by p1.jpg.
        String previewFilePath = cacheDirPath + pieces[pieces.length - 1];

        File previewFile = new File(previewFilePath);

        boolean previewIsPresent = previewFile.exists();

        //Pls remember this needs to run in a background process otherwise the UI will be blocked till this is completed
        if (!previewIsPresent) {
            try {
                FileDownloader.download(previewFilePath, previewUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Writes a static field shared by all instances. Downloads started before any listener is set
     * (at app start) report to none.
     */
    public void setDownloadListener(FilterPackDownloadListener listener) {
        downloadListener = listener;
    }

    //download the filterAssets
    public void downloadPack(Context context, FilterPack filterPack) {
        // Uses the same chaining as startPreviewDownload: FilterDownloadFunction runs right away
        // on this thread and only queues a PackDownloadCallable.
        ListenableFuture<FilterPack> packMetaDownloadFuture = Futures.immediateFuture(filterPack);
        ListenableFuture<FilterPack> downloadedPackFuture = Futures.transformAsync(packMetaDownloadFuture, FilterDownloadFunction.create(this, filterPack, context.getCacheDir().getPath() + "/" + cacheDirName + "/", context), MoreExecutors.directExecutor());
    }

    /**
     * The returned future completes once the asset tasks have been handed to the pool, not when
     * the files arrive.
     */
    final ListenableFuture<FilterPack> submitPackDownload(FilterPack filterPack, final String cachePackDirPath, Context context, FilterPack result) throws Exception {
        return executor.submit(PackDownloadCallable.create(this, filterPack, cachePackDirPath, result, context));
    }

    /**
     * Hands one AssetDownloadTask per filter URL to the shared pool and returns result at once.
     * Example: a pack of 2 columns with 3 filters each, all with URLs, gives 6 tasks with indexes
     * 0 to 5 over one shared list.
     */
    final FilterPack downloadPackFiles(FilterPack filterPack, final String cachePackDirPath, FilterPack result, Context context) throws Exception {
        ArrayList<String> requriedFilterUrls = collectFilterUrls(filterPack);
        for (int j = 0; j < requriedFilterUrls.size(); j++) {
            MCExecutors.pool().execute(AssetDownloadTask.create(this, requriedFilterUrls, j, cachePackDirPath, result, context));
        }
        return result;
    }

    /**
     * Runs on pool threads, possibly several for the same pack at the same time. The whole pack is
     * rechecked after each asset, and onPackDownloaded fires when every file is present.
     */
    final void downloadFilterAsset(ArrayList<String> requriedFilterUrls, int j, String cachePackDirPath, FilterPack filterPack, Context context) {
        // The URL list is shared by every task of this dispatch and is only read here.
        String url = requriedFilterUrls.get(j);
        String[] pieces = url.split("/");
        String filePath = cachePackDirPath + pieces[pieces.length - 1];
        File asset = new File(filePath);
        // Any file of that name counts as present and is not fetched again, including one written
        // by another pack or by an earlier run.
        if (!asset.exists()) {
            try {

                FileDownloader.download(filePath, url);

                if (downloadListener != null) {
                    // j is this asset's position in the list, not a count of finished assets,
                    // because the tasks can finish in any order.
                    downloadListener.onAssetDownloaded(filterPack.getFilterPackId(), j, requriedFilterUrls.size());
                }

                // Rechecks all of this pack's files, so the pack is reported only when the task
                // that just finished finds none still missing.
                boolean packIsPresent = isPackCached(context, filterPack);

                if (packIsPresent) {
                    markDownloaded(filterPack);
                    synchronized (notDownloadedPacks) {
                        notDownloadedPacks.remove(filterPack);
                    }
                    if (downloadListener != null) {
                        downloadListener.onPackDownloaded(filterPack.getFilterPackId());
                    }
                }

            } catch (IOException e) {
                // After a failed asset the pack stays in notDownloadedPacks, which is the list a
                // later downloadMissingPacks call works from.
                e.printStackTrace();
                //asset download problem
            }
        } else {

            // When the file already exists, the pack is rechecked only while it is still listed as
            // missing, so a pack already removed is not reported twice from this branch.
            if (isMissing(filterPack)) {
                boolean packIsPresent = isPackCached(context, filterPack);
                if (packIsPresent) {
                    markDownloaded(filterPack);
                    synchronized (notDownloadedPacks) {
                        notDownloadedPacks.remove(filterPack);
                    }
                    if (downloadListener != null) {
                        downloadListener.onPackDownloaded(filterPack.getFilterPackId());
                    }
                }
            }

        }
    }

    /**
     * Membership uses FilterPack.equals, and the check takes the list's lock.
     */
    private boolean isMissing(FilterPack pack) {
        synchronized (notDownloadedPacks) {
            return notDownloadedPacks.contains(pack);
        }
    }

    /**
     * Matches by pack id, so every model holding a pack with that id is marked, whichever
     * FilterPack instance it holds.
     */
    private void markDownloaded(FilterPack filterPack) {
        for (int j = 0; j < selectionModels.size(); j++) {
            FilterPackSelectionModel selectionModel = selectionModels.get(j);
            FilterPack pack = selectionModel.getFilterPack();
            if (pack.getFilterPackId().equals(filterPack.getFilterPackId())) {
                selectionModel.setDownloaded(true);
            }
        }
    }

    /**
     * Flattens the pack's columns into one URL list, in column order then row order, skipping
     * filters without a URL. This order fixes the index each AssetDownloadTask gets.
     */
    private ArrayList<String> collectFilterUrls(FilterPack filterPack) {
        //get the filter urls
        ArrayList<String> requriedFilterUrls = new ArrayList<>();
        List<List<Filter>> filters = filterPack.getFilters();

        for (List<Filter> filterList : filters) {
            for (Filter filter : filterList) {
                if (filter.getFilterUrl() != null) {
                    requriedFilterUrls.add(filter.getFilterUrl());
                }
            }
        }
        return requriedFilterUrls;
    }


    public ArrayList<FilterPackSelectionModel> getSelectionModels() {
        return selectionModels;
    }

    /**
     * True unless the pack is queued as missing, so a pack that processResponse never saw also
     * counts as downloaded.
     */
    public boolean isPackDownloaded(FilterPack pack) {
        if (isMissing(pack)) {
            return false;
        }
        return true;
    }

    public boolean isSelectedPackDownloaded() {
        if (isMissing(getSelectedPack())) {
            return false;
        }
        return true;
    }


    public void setSelectedPack(FilterPack selectedPack) {
        this.selectedPack = selectedPack;
    }

    public FilterPack getSelectedPack() {
        return selectedPack;
    }

    public String getSelectedPackId() {
        if (selectedPack != null) {
            return selectedPack.filterPackId;
        } else {
            return null;
        }
    }


    /**
     * Picks at most one filter per column of the selected pack and returns them in column order;
     * the list is empty when no pack is selected. In SHUFFLE_ALL each column draws its own random
     * row. Otherwise, the row drawn for the first column is reused for every column. A column
     * shorter than that row, or a chosen filter with no URL, adds nothing.
     */
    public ArrayList<Filter> getShuffledFilters() {
        ArrayList<Filter> result = new ArrayList<>();

        if (selectedPack != null) {

            FilterShuffleMode shuffleMode = getShuffleMode();

            int swipeIndex = -1;

            List<List<Filter>> filters = selectedPack.getFilters();

            for (List<Filter> filterList : filters) {
                //for this column, get the swipe to be displayed
                if (swipeIndex == -1 || shuffleMode == FilterShuffleMode.SHUFFLE_ALL) {
                    // Math.random() lies in [0, 1), so the row lies in 0 to size - 1. For example,
                    // size 4 and 0.7 give floor(2.8) = 2. An empty column gives 0, which the check
                    // below skips.
                    swipeIndex = (int) Math.floor(Math.random() * (filterList.size()));
                }

                // This check matters in column mode, where the row came from an earlier and
                // possibly longer column: row 3 in a two-filter column adds nothing.
                if (swipeIndex < filterList.size()) {
                    Filter filter = filterList.get(swipeIndex);

                    if (filter.getFilterUrl() != null) {
                        result.add(filter);
                    }
                }
            }
        }
        return result;
    }

    /**
     * A metadata value of 0 maps to SHUFFLE_ALL; every other value maps to SHUFFLE_COLUMN.
     */
    private FilterShuffleMode getShuffleMode() {

        int shuffleMode = selectedPack.getMetadata().getShuffleMode();

        if (shuffleMode == 0) {
            return FilterShuffleMode.SHUFFLE_ALL;
        } else {
            return FilterShuffleMode.SHUFFLE_COLUMN;
        }
    }

    public String getCacheDirName() {
        return cacheDirName;
    }
}
