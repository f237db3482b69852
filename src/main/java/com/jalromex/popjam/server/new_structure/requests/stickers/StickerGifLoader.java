/*
 * resolves a sticker or gif to GifFrames, preferring a file already on disk and downloading it
 * otherwise. loadGif first waits for the Sticker record from DownloadContentRequest, then on the
 * general pool checks the installed pack directory, then a temporary store, and only then
 * downloads the sticker url into that temporary store. downloadGif works on the network executor:
 * it checks the pack directory, otherwise asks the Giphy API for the gif's url, parses it and
 * downloads into the pack directory. both return futures, so failures surface through them rather
 * than to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.google.common.base.CharMatcher;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.apputils.http.AUHttp;
import com.jalromex.apputils.http.TextResponse;
import com.jalromex.jellychat.Sticker;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.download.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerGifLoader {
    private final Context context ;
    private final String  packName;
    private final String  gifId   ;

    public StickerGifLoader(Context context, String packName, String gifId) {
        this.context = context;
        this.packName = packName;
        this.gifId = gifId;
    }

    public ListenableFuture<GifFrames> loadGif() {
        ListenableFuture<Sticker> stickerFuture = new DownloadContentRequest(context).getSticker(packName, gifId);

        // the transform runs directly on the thread that completes stickerFuture, so the file
        // checks and download are pushed onto the pool instead of running there.
        return Futures.transformAsync(stickerFuture, new AsyncFunction<Sticker, GifFrames>() {
            @Override
            public ListenableFuture<GifFrames> apply(final Sticker sticker) throws Exception {

                return MCExecutors.pool().submit(new Callable<GifFrames>() {
                    @Override
                    public GifFrames call() throws Exception {
                        // this path is built without whitespace removal, unlike getGifPath, so it
                        // finds pack directories whose names keep their spaces, such as "Jelly
                        // Shout".
                        String gifPath = context.getFilesDir().getPath() + "/StickerPacks/" + packName + "/" + gifId + ".gif";
                        File gifFile = new File(gifPath);
                        if (gifFile.exists()) {
                            return new GifFrames(gifFile);
                        }

                        // true selects the temporary store rather than the pack directory; the
                        // same file is the download target below when it is missing.
                        gifFile = getGifFile(context, packName, gifId, true);
                        if (gifFile.exists()) {
                            return new GifFrames(gifFile);
                        }

                        return new GifFrames(FileDownloader.download(gifFile.getPath(), sticker.getStickerUrl()));
                    }
                });
            }
        }, MoreExecutors.directExecutor());
    }

    public ListenableFuture<GifFrames> downloadGif() throws IOException {
        return MCExecutors.network().submit(new Callable<GifFrames>() {
            @Override
            public GifFrames call() throws Exception {
                // false selects the installed pack directory, so a gif already stored there is
                // reused without any network call.
                File gifFile = new File(getGifPath(context, packName, gifId, false));
                if (gifFile.exists()) {
                    return new GifFrames(gifFile);
                }

                String gifUrl = fetchGifUrl(gifId);
                File file = getGifFile(context, packName, gifId, false);
                return new GifFrames(FileDownloader.download(file.getPath(), gifUrl));
            }
        });
    }

    private String fetchGifUrl(String id) throws Exception {
        // the base can be overridden through the popjam.giphy.base system property; for id abc the
        // request becomes <base>/v1/gifs/abc?api_key=<key>.
        String requestUrl = String.format("%s/v1/gifs/%s?api_key=%s", System.getProperty("popjam.giphy.base", "http://api.giphy.com"),
                id, "YOUR_GIPHY_API_KEY");

        TextResponse textResponse = AUHttp.getSync(context, requestUrl, null, null);

        return parseGifUrl(textResponse);
    }

    /**
     * returns an empty string when the body is null, carries an error key, lacks data or images,
     * or has neither rendition; downsized is preferred over original, and a rendition without a
     * url field throws JSONException.
     */
    private String parseGifUrl(TextResponse textResponse) throws JSONException {
        String url = "";
        Optional<String> json = Optional.fromNullable(textResponse.getResponseString());
        if (json.isPresent()) {
            JSONObject response = new JSONObject(json.get());
            if (!response.has("error") && response.has("data")) {
                JSONObject data = response.getJSONObject("data");
                JSONObject images;
                if (data.has("images")) {
                    images = data.getJSONObject("images");
                    if (images.has("downsized")) {
                        url = images.getJSONObject("downsized").getString("url");
                    }
                    else
                    if (images.has("original")) {
                        url = images.getJSONObject("original").getString("url");
                    }
                }
            }

        }
        return url;
    }

    private static File getGifFile(Context context, String packName, String gifId, Boolean isPackSticker) {
        return new File(getGifPath(context, packName, gifId, isPackSticker));
    }

    /**
     * whitespace is stripped from the whole path, so pack "Toony Eyes" and gif x give
     * <filesDir>/StickerPacks/ToonyEyes/x.gif when isPackSticker is false.
     */
    private static String getGifPath(Context context, String packName, String gifId, Boolean isPackSticker) {
        String directory = isPackSticker ? "/tempStickerStore/" : "/StickerPacks/";
        return CharMatcher.whitespace().removeFrom(context.getFilesDir() + directory + packName + "/" + gifId + ".gif");
    }
}
