package com.jalromex.popjam.managers.singletons;

import android.content.Context;

import com.google.common.io.Files;
import com.google.gson.Gson;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.model.bean_items.BackgroundPatternModel;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.persistence.SerialisedFileStore;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import app.logging.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.SerializationException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds paint, background pattern and font models from asset json and stickerInfo.json files, and
 * caches them on disc as one serialised holder.
 */
public final class JCItemManager {
    private final Context context;
    private final SerialisedFileStore<DataHolder> cache;

    private final DataHolder data;

    /**
     * Creates a new {@link JCItemManager}, loading the cached data from disc or
     * building it from the asset and sticker info json files
     *
     * @param context Context needed to interact with the asset files folder
     */
    public JCItemManager(Context context) {
        this.context = context;
        // The cache file is not a directory, so loadStickerInfo skips it when scanning the files
        // dir.
        cache = new SerialisedFileStore<>(MCExecutors.disc(), new File(context.getFilesDir() + "/ITEM_MANAGER_FILE"));

        // A stored json version below 11 discards the cached holder, so it is rebuilt from json
        // below. The preference is updated before the delete.
        if (AppPreferences.getJsonVersion(context) < 11) {
            AppPreferences.updateJsonVersion(context);
            cache.delete();
        }

        DataHolder holder;
        try {
            // A cache that fails to deserialise, such as after a DataHolder change, is treated
            // like a missing one.
            holder = cache.load();
        } catch(SerializationException e) {
            AppLogger.log(e.toString());
            holder = null;
        }

        // With no cached holder, items are rebuilt from json. Every addItems call saves the whole
        // holder, so the cache file is written several times during this build.
        if (holder == null) {
            data = new DataHolder();
            reload(context);
            loadStickerInfo();
            AppLogger.log("created new_structure");
        } else {
            data = holder;
            AppLogger.log("loaded from disc");
        }
    }

    /**
     * Treats every subdirectory of the files dir as a possible sticker folder. A folder without a
     * readable or parsable stickerInfo.json is logged and skipped, and later folders still load.
     */
    private void loadStickerInfo() {
        // Read folders in files dir that have jsons
        File checkDir = context.getFilesDir();
        if (checkDir.isDirectory()) {
            for (File folder : checkDir.listFiles()) {
                if (!folder.isDirectory()) {
                    continue;
                }

                try {
                    File jsonFile = new File(folder.getPath() + "/stickerInfo.json");
                    String fileContents = Files.asCharSource(jsonFile, Charset.defaultCharset()).read();

                    // An empty file is skipped rather than parsed as a JSON array.
                    if (fileContents != null && !fileContents.isEmpty()) {
                        JSONArray jsonArray = new JSONArray(fileContents);
                        addItems(jsonArray);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void reload(Context context) {
        loadFromAssets(context);
        loadStickerInfo();
    }

    /**
     * Loads the data for the {@link JCItemManager} from a number of asset json files
     * @param context Context needed to interact with the asset files folder
     */
    private void loadFromAssets(Context context) {
        addItems(readAndroidItems(context));
        addItems(readBackgroundPatterns(context));
        addItems(readAvatarImages(context));
    }

    /**
     * Adds an array of items to the {@link JCItemManager}
     * @param array Array to be added to the {@link JCItemManager}
     */
    public final void addItems(JSONArray array) {
        // Each element is added on its own, so a malformed one is logged and the rest still load.
        // Items whose icon is "hidden" are left out.
        for (int i = 0, size = array.length(); i < size; i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                boolean skipItem = (item.has("icon")) && item.getString("icon").equals("hidden");
                if (skipItem) {
                    AppLogger.log("skipped JSON object");
                } else {
                    addItem(item);
                }
            } catch (JSONException e) {
                DebugLog.logError("JellyChat.JCItemManager", "error", e);
            }
        }
        // Saves the whole holder, not just this batch, so the disc copy matches memory after each
        // call.
        cache.save(data);
    }

    /**
     * Dispatches on the "type" field and ignores unknown types. Any failure, including a missing
     * type, is logged and the item is dropped.
     */
    final void addItem(JSONObject item) {
        Gson gson = new Gson();
        try {
            final String type = item.getString("type");
            final String objectString = item.toString();

            switch (type) {
            case "PaintColor":
            case "PaintBrush":
                data.mPaintColourList.add(gson.fromJson(objectString, PaintItemModel.class));
                break;
            case "bgPattern":
                data.mBackgroundPatternModels.add(gson.fromJson(objectString, BackgroundPatternModel.class));
                break;
            case "fonts":
                JSONArray fonts;

                // Only one of the two font lists is read, chosen by the Thai font setting. A
                // cached holder keeps whichever list was chosen when it was built.
                if (UiUtils.useThaiFonts()) {
                    fonts = item.getJSONArray("fonts_apac_th");
                } else {
                    fonts = item.getJSONArray("fonts_apac");
                }

                // The catch is outside this loop, so one failing entry also drops the remaining
                // fonts of this item.
                for (int i = 0; i < fonts.length(); i++) {
                    JSONObject currentFont = fonts.getJSONObject(i);
                    data.mFontModels.add(gson.fromJson(currentFont.toString(), FontModel.class));
                }
                break;
            }
        } catch (Exception e) {
            DebugLog.logError("JellyChat.JCItemManager", "additem exception", e);
        }
    }

    /**
     * Serialisable holder for the loaded item data
     */
    private static class DataHolder implements Serializable {
        /**
         * Fixed id. Changing it makes existing cache files fail to load, which the constructor
         * treats as having no cache.
         */
        private static final long serialVersionUID = 5371483198610944436L;

        private final Set<PaintItemModel> mPaintColourList = new HashSet<>();
        private final Set<BackgroundPatternModel> mBackgroundPatternModels = new HashSet<>();
        /**
         * LinkedHashSet keeps fonts in insertion order, which getFonts returns. Paints and
         * patterns are sorted when read instead.
         */
        private final Set<FontModel> mFontModels = new LinkedHashSet<>();
    }

    /**
     * Opens and returns the Android asset data
     * @param context Context needed to interact with the asset files folder
     * @return Array of android asset data
     */
    private JSONArray readAndroidItems(Context context) {
        JSONArray jsonArray = null;
        try {
            String jsonStringPaint = readAsset(context, "android_items.json");
            jsonArray = new JSONArray(jsonStringPaint);
        } catch (Exception ex) {
            DebugLog.logError("JellyChat.JCItemManager", "Error", ex);
        }
        return jsonArray;
    }

    /**
     * Opens and returns the Background pattern asset data
     * @param context Context needed to interact with the asset files folder
     * @return Array of background pattern asset data
     */
    private JSONArray readBackgroundPatterns(Context context) {
        JSONArray jsonArray = null;
        try {
            String jsonStringBg = readAsset(context, "backgroundPatterns.json");
            jsonArray = new JSONArray(jsonStringBg);

        } catch (Exception ex) {
            DebugLog.logError("JellyChat.JCItemManager", "Error", ex);
        }
        return jsonArray;
    }

    /**
     * Opens and returns the Avatar image asset data
     * @param context Context needed to interact with the asset files folder
     * @return Array of avatar image asset data
     */
    private JSONArray readAvatarImages(Context context) {
        JSONArray jsonArray = null;
        try {
            String jsonStringAvatars = readAsset(context, "avatarImages.json");
            jsonArray = new JSONArray(jsonStringAvatars);

        } catch (Exception ex) {
            DebugLog.logError("JellyChat.JCItemManager", "Error", ex);
        }
        return jsonArray;
    }

    /**
     * Returns the data from a single asset
     * @param context Context needed to interact with the asset files folder
     * @param fileName Name of the asset file to be read
     * @return String data from the asset
     */
    private String readAsset(Context context, String fileName) {
        // Returns null if the asset cannot be read. Bytes are decoded with the platform default
        // charset and trimmed.
        String jsonResult = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonResult = new String(buffer);
            jsonResult = jsonResult.trim();
        } catch (Exception ex) {
            DebugLog.logError("JellyChat.JCItemManager", "Error", ex);
        }
        return jsonResult;
    }

    /**
     * Compiles and returns a copy of all the known fonts
     *
     * @return List of font models
     */
    public final List<FontModel> getFonts() {
        // A new list, but it holds the same model objects as the cache.
        return new ArrayList<>(data.mFontModels);
    }

    /**
     * Compiles and returns a deselection model followed by the known paint colours sorted by order,
     * without the first of them
     *
     * @return List of sorted paint colour models plus a deselection color placed at index zero
     */
    public final List<PaintItemModel> getPaintColours() {
        // Shallow copy: setSelected below clears the flag on the cached models themselves.
        List<PaintItemModel> paintColours = new ArrayList<>(data.mPaintColourList);
        for (PaintItemModel paint : paintColours) {
            paint.setSelected(false);
        }
        // After sorting, the lowest-order colour is dropped and the deselect entry takes index 0.
        // Orders 0,1,2 give [deselect, 1, 2]. Needs at least one colour, because remove(0) throws
        // on an empty list.
        Collections.sort(paintColours, PaintOrderComparator.getInstance());
        paintColours.remove(0);

        List<PaintItemModel> result = new ArrayList<>();
        result.add(PaintItemModel.createDeselectColour());
        result.addAll(paintColours);

        return result;
    }

    /**
     * Ascending by order. Ties compare equal; the sort is stable, so tied items keep HashSet
     * iteration order.
     */
    static int comparePaintOrder(PaintItemModel first, PaintItemModel second) {
        return Integer.valueOf(first.getOrder()).compareTo(Integer.valueOf(second.getOrder()));
    }

    /**
     * Compiles and returns copies of all the known paint colours sorted by order
     *
     * @return List of paint colour models sorted by order
     */
    public final List<PaintItemModel> getPaintColourCopies() {
        // Each model goes through the PaintItemModel copy constructor, and selection is cleared on
        // these new objects, not on the cached ones.
        List<PaintItemModel> paintColours = new ArrayList<>(data.mPaintColourList.size());
        for (PaintItemModel paint : data.mPaintColourList) {
            paintColours.add(new PaintItemModel(paint));
        }

        for (PaintItemModel p : paintColours) {
            p.setSelected(false);
        }
        Collections.sort(paintColours, PaintOrderListComparator.getInstance());
        return paintColours;
    }

    static int comparePaintOrderAlt(PaintItemModel first, PaintItemModel second) {
        return Integer.valueOf(first.getOrder()).compareTo(Integer.valueOf(second.getOrder()));
    }

    /**
     * Compiles and returns the known paint colours sorted by order, without the first three colours
     *
     * @return List of paint colour models sorted by order
     */
    public final List<PaintItemModel> getPaintColoursWithoutDefaults() {
        List<PaintItemModel> paintColours = new ArrayList<>(data.mPaintColourList);
        for (PaintItemModel paint : paintColours) {
            paint.setSelected(false);
        }
        // Drops the three lowest-order colours, so orders 0..5 give 3,4,5. Needs at least three
        // colours, since remove(0) throws once the list is empty.
        Collections.sort(paintColours, PaintOrderTrimComparator.getInstance());
        paintColours.remove(0);
        paintColours.remove(0);
        paintColours.remove(0);
        return paintColours;
    }

    static int comparePaintOrderTrim(PaintItemModel first, PaintItemModel second) {
        return Integer.valueOf(first.getOrder()).compareTo(Integer.valueOf(second.getOrder()));
    }

    /**
     * Compiles and returns all the known Background patterns sorted by order
     *
     * @return List of background patterns with no currently selected pattern
     */
    public final List<BackgroundPatternModel> getBackgroundPatterns() {
        // Shallow copy, so clearing selection below changes the cached pattern models.
        List<BackgroundPatternModel> backgrounds = new ArrayList<>(data.mBackgroundPatternModels);
        for (BackgroundPatternModel background : backgrounds) {
            background.setSelected(false);
        }
        Collections.sort(backgrounds, BackgroundOrderComparator.getInstance());
        return backgrounds;
    }

    static int compareBackgroundOrder(BackgroundPatternModel first, BackgroundPatternModel second) {
        return Integer.valueOf(first.getOrder()).compareTo(Integer.valueOf(second.getOrder()));
    }

    /**
     * Returns a copy of the paint colour the user picked (the id stored by
     * AppPreferences.setColour), or null when none is stored or it is not a known colour.
     */
    public final PaintItemModel getPaintItem() {
        final String colourId = AppPreferences.getColour(context);
        for (PaintItemModel paint : getPaintColourCopies()) {
            if (paint.getId().equals(colourId)) {
                return paint;
            }
        }
        return null;
    }

    /**
     * Cycles through the list of paint and returns a copy of the Blue paint model
     *
     * @return New blue paint model with correct paint model id, null if it's missing
     */
    public final PaintItemModel getBluePaint() {
        // Searches the copies, so the returned model is a separate object from the cached one.
        // Returns null when no id equals "bluepaint".
        List<PaintItemModel> paintColours = getPaintColourCopies();
        for (PaintItemModel paint : paintColours) {
            if (paint.getId().equals("bluepaint")) {
                return paint;
            }
        }
        return null;
    }
}
