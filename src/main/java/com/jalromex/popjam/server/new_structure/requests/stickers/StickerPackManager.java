/*
 * downloads sticker packs and installs both downloaded and asset-bundled packs under
 * filesDir/StickerPacks. loadPack fetches a pack's StickerInfo, then through PackLoadFunction and
 * PackDownloadTask runs downloadPack on a shared single-thread executor, which downloads every
 * sticker into the cache, moves the folder into place, records it in AppPreferences and fires an
 * event. the static loadingPacks map, guarded by synchronizing on itself, lets concurrent requests
 * for one pack name share a future. refreshPacks queues the unzip of bundled asset packs on the
 * same executor, so installs and downloads run one at a time.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.io.Closer;
import com.google.common.io.Files;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.utils.download.FileDownloader;
import com.jalromex.utils.file.FileUtils;
import app.logging.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * allows meaningful downloads of packs
 */
public class StickerPackManager {

    private final String packName;
    private final Context context;

    /**
     * Packs bundled with the application
     */
    private static final ImmutableList<String> bundledPackNames = ImmutableList.of("Jellies", "Jelly Shout", "OMG", "anim_eyes", "anim_fx", "anim_gag", "anim_mouth", "Toony Mouths", "Default", "Text Pack", "Toony Eyes");

    /**
     * maps pack name to its pending load future; downloadPack removes an entry on success, while a
     * failed future stays until loadPack sees it is done and replaces it.
     */
    private static final HashMap<String, ListenableFuture<StickerInfo>> loadingPacks = new HashMap<>();
    /**
     * one static thread shared by all instances, so pack downloads and bundled installs run one
     * after another.
     */
    private static final com.google.common.util.concurrent.ListeningScheduledExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());

    public StickerPackManager(String packName, Context context) {
        this.packName = packName;
        this.context = context;
    }

    /**
     * get a stickerinfo object. reuses a pending request for the same pack where available
     */
    public ListenableFuture<StickerInfo> loadPack() {
        synchronized (loadingPacks) {
            Optional<ListenableFuture<StickerInfo>> loadingPack = Optional.fromNullable(loadingPacks.get(packName));

            // a finished future, whether it succeeded or failed, is not reused, so calling again
            // after a failure starts a fresh load.
            if (!loadingPack.isPresent() || loadingPack.get().isDone()) {
                ListenableFuture<StickerInfo> packFuture = new DownloadContentRequest(this.context).getStickerPack(packName);
                // directExecutor runs PackLoadFunction on the completing thread; it only submits
                // the download, so no heavy work happens there.
                ListenableFuture<StickerInfo> downloadFuture = Futures.transformAsync(packFuture, PackLoadFunction.forManager(this), MoreExecutors.directExecutor());
                loadingPacks.put(packName, downloadFuture);
                return downloadFuture;
            } else {
                return loadingPack.get();
            }
        }
    }

    /**
     * submits the pack download to the single-thread executor
     */
    ListenableFuture submitDownload(StickerInfo info) throws Exception {
        return executor.submit(PackDownloadTask.create(this, info));
    }

    StickerInfo downloadPack(StickerInfo info) throws Exception {
        //stop scanner picking up images while we set up.
        new File(context.getFilesDir() + "/.nomedia").createNewFile();

        Map<String, Sticker> stickers = info.getStickers();
        //download the new set into cache
        String dir = context.getCacheDir().getPath() + "/tempDownload/" + packName + "/";
        // each file is named after the last segment of its url, so a url ending in /p/smile.png is
        // saved as <cache>/tempDownload/<pack>/smile.png.
        for (Map.Entry<String, Sticker> sticker : stickers.entrySet()) {
            Sticker value = sticker.getValue();
            String url = value.getStickerUrl();
            String[] split = url.split("/");
            String name = split[split.length - 1];

            FileDownloader.download(dir + name, url);
        }

        // move the downloaded folder into the installed packs
        File folder = new File(dir);
        // the temp folder is installed under the info's pack name, while preferences and the
        // loading map use this manager's packName.
        installPack(context, folder, info.getStickerPackName());

        AppPreferences.addDownloadedPack(context, packName);
        Eventing.INSTANCE.stickerPackDownloaded(info.getStickerPackName());
        // removed only after installation, so getLoadingPackNames still reports the pack while its
        // files are being moved.
        synchronized (loadingPacks) {
            loadingPacks.remove(packName);
        }
        return info;
    }

    /**
     * move a temporary download into the installed packs
     */
    private static boolean installPack(Context context, File packDir, String packName) throws Exception {
        File dest = new File(context.getFilesDir() + "/StickerPacks/" + packName);

        //remove this pack's images if it already exists.
        FileUtils.deleteContents(dest);
        // the contents are cleared first so the directory itself can be deleted, leaving the path
        // free for renameTo.
        dest.delete();
        Files.createParentDirs(dest);
        // renameTo moves the whole folder in one step instead of copying files; a false result
        // becomes an IOException, so the method only ever returns true.
        boolean succeeded = packDir.renameTo(dest);
        if (!succeeded) {
            String error = "Failed to rename file - " + dest.toString();
            AppLogger.error(error);
            throw new IOException(error);
        }
        return succeeded;
    }

    /**
     * unzipped temp sticker packs may be in either of these sub-dirs
     */
    private static File findStickerRoot(File root) throws Exception {
        File zipDir = new File(root.getPath() + "/StickerZip");
        if (zipDir.exists()) {
            return zipDir;
        }
        zipDir = new File(root.getPath() + "/StickersZip");

        if (zipDir.exists()) {
            return zipDir;
        } else {
            throw new Exception("Cant get stickers directory");
        }
    }

    public static List<String> getInstalledPacks(Context context) {
        return AppPreferences.getDownloadedPacks(context);
    }

    /**
     * get a list of packs that are currently being downloaded
     * this will not be complete, as it includes only stickerpacks we have currently requested
     */
    public static Set<String> getLoadingPackNames() {
        synchronized (loadingPacks) {
            // a copy is taken under the lock so callers can iterate it while downloads add and
            // remove entries.
            return new java.util.HashSet<>(loadingPacks.keySet());
        }
    }

    public static Optional<ListenableFuture<StickerInfo>> getLoadingPack(String packName) {
        synchronized (loadingPacks) {
            return Optional.fromNullable(loadingPacks.get(packName));
        }
    }

    /**
     * unpack the default pack from assets into the installed packs
     */
    private static void installDefaultPacks(Context context) {
        File defaultDir = new File(context.getFilesDir() + "/StickerPacks/Default");
        // an existing Default directory means the pack is already installed, so the asset is not
        // unzipped again.
        if (defaultDir.exists()) {
            return;
        }

        Closer closer = Closer.create();
        try {
            // the Default pack comes from Avatars.zip rather than from a zip named after the pack.
            InputStream assets = closer.register(context.getAssets().open("Avatars.zip"));

            String dest = context.getCacheDir().getPath() + "/tempUnzip/Default/";
            FileUtils.unzip(dest, assets);

            // the archive must hold its images in StickerZip or StickersZip; that sub-directory,
            // not the unzip root, becomes the pack folder.
            File root = StickerPackManager.findStickerRoot(new File(dest));
            AppLogger.info("got root directory " + root.getPath());

            installPack(context, root, "Default");
            AppPreferences.addDownloadedPack(context, "Default");
        } catch (Throwable e) {
            try {
                // Closer.rethrow lets an IOException through to be swallowed here, while runtime
                // errors and other checked exceptions, such as findStickerRoot's, escape wrapped
                // in RuntimeException.
                throw closer.rethrow(e);
            } catch (IOException e1) {
                //swallow
            }
        } finally {
            try {
                closer.close();
            } catch (IOException e2) {
                //swallow
            }
        }
    }

    /**
     * ensure the bundled pack is unzipped into local files
     */
    private static void installBundledPack(Context context, String packName) {
        File packDir = new File(context.getFilesDir() + "/StickerPacks/" + packName);
        if (packDir.exists()) {
            return;
        }

        Closer closer = Closer.create();
        try {
            // the asset is looked up as the pack name plus .zip, so pack OMG reads OMG.zip.
            InputStream assets = closer.register(context.getAssets().open(packName + ".zip"));

            String dest = context.getCacheDir().getPath() + "/tempUnzip/" + packName + "/";
            FileUtils.unzip(dest, assets);

            File root = StickerPackManager.findStickerRoot(new File(dest));
            AppLogger.info("got root directory " + root.getPath());

            installPack(context, root, packName);
            AppPreferences.addDownloadedPack(context, packName);
        } catch (Throwable e) {
            try {
                throw closer.rethrow(e);
            } catch (IOException e1) {
                //swallow
            }
        } finally {
            try {
                closer.close();
            } catch (IOException e2) {
                //swallow
            }
        }
    }


    public static ListenableFuture<List<StickerInfo>> refreshPacks(Context context) {

        List<String> currentPackNames = getInstalledPacks(context);
        ArrayList<String> missingPacks = Lists.newArrayList(bundledPackNames);
        missingPacks.removeAll(currentPackNames);

        missingPacks.remove("Default");

        // the bundled install is queued behind any pending downloads on the single-thread
        // executor, and its outcome is not waited on.
        executor.submit(DefaultPacksInstaller.create(context));

        // the returned future is always an already completed empty list, independent of the queued
        // install.
        return Futures.immediateFuture(new ArrayList<StickerInfo>());
    }

    /**
     * unzip sticker packs bundled in assets directory into persisted store
     */
    static Boolean installAllDefaults(Context context) throws Exception {
        // Default is installed first so that, when it succeeds, the "Default" entry in
        // bundledPackNames finds its directory and returns early.
        installDefaultPacks(context);

        for (String name : bundledPackNames) {
            installBundledPack(context, name);
        }
        return true;
    }

    /**
     * get a list of installed sticker packs, excluding the default pack
     */
    public static List<String> getUserPacks(Context context) {
        List<String> result = getInstalledPacks(context);
        result.remove("Default");
        return result;
    }

}
