/*
 * Keeps the ordered list of sticker packs shown in the keyboard's category strip. When Giphy is
 * included, a built-in "Giphy" entry is kept at index 0 and the loaded packs follow it.
 * includeGiphy records the setting, clear(Context) empties the list and re-adds the Giphy entry
 * when the setting is on, and addAllExceptDisallowed appends packs after skipping the names in the
 * deny list. Whenever the Giphy entry is added, a feature-access check may swap its preview image.
 */
package com.jalromex.popjam.ui.sticker_store.keyboard;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.StickerItem;
import com.jalromex.popjam.ui.new_structure.utils.FeatureRestriction;
import com.jalromex.popjam.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class StickerArrayList extends ArrayList<StickerItem> {

    /**
     * Remembered so clear(Context) knows whether to put the Giphy entry back; it can be set while
     * the list is still empty.
     */
    private boolean mGiphyIncluded;
    /**
     * Pack names matched exactly (String.equals, case-sensitive) and left out by
     * addAllExceptDisallowed.
     */
    private ArrayList<String> disallowedNames = new ArrayList<>();

    public StickerArrayList() {
        super();

        disallowedNames.add("Memes");
        disallowedNames.add("Cat Pack");
    }

    /**
     * Only index 0 is inspected, so this relies on the Giphy entry always sitting first; on an
     * empty list it only records the flag, and the entry appears at the next clear(Context).
     */
    public void includeGiphy(final Context pContext, final boolean pInclude) {

        mGiphyIncluded = pInclude;

        if (this.size() > 0) {

            if (pInclude) {

                if (!this.get(0).getPackName().equals("Giphy")) {

                    addFakeGIFStickerPack(pContext);
                }
            } else {

                if (this.get(0).getPackName().equals("Giphy")) {

                    this.remove(0);
                }
            }
        }
    }

    // Plain clear() only logs; clear(Context) must be used so the Giphy pack is restored
    @Override
    public void clear() {
        DebugLog.logError("Call clear(final Context pContext)");
    }

    public void clear(final Context pContext) {
        super.clear();

        if (mGiphyIncluded) {
            addFakeGIFStickerPack(pContext);
        }
    }

    /**
     * Builds an android.resource URI from the app's package name and a fixed numeric path, then
     * inserts the entry at index 0 so the pagers built from this list stay aligned with it.
     */
    private void addFakeGIFStickerPack(final Context pContext) {

        final Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + pContext.getPackageName() + "/2131231641");
        StickerItem giphy_sticker_pack = new StickerItem(false, "Giphy", imageUri.toString());

        add(0, giphy_sticker_pack);

        checkIfNeedLockedGiphyIcon(pContext);
    }

    /**
     * Copies the accepted packs into a temporary list and appends them in one addAll, after any
     * Giphy entry; for example, ["Memes", "Space"] appends only "Space".
     */
    public void addAllExceptDisallowed(final List<StickerItem> stickers) {

        final ArrayList<StickerItem> allPacksArray = new ArrayList<>();

        for (int i = 0; i < stickers.size(); i ++) {
            if (!disallowedNames.contains(stickers.get(i).getPackName())) {
                allPacksArray.add(stickers.get(i));
            }
        }

        addAll(allPacksArray);
    }

    /**
     * onLocked checks the list again before touching index 0, so it does nothing if the list is
     * empty or no longer starts with Giphy; only the preview URL is changed, and the strip shows
     * it once the entry is bound again.
     */
    private void checkIfNeedLockedGiphyIcon(final Context pContext) {

        FeatureRestriction.checkFeatureAccess(pContext, FeatureRestriction.FEATURE.GIPHY, false, new FeatureRestriction.UnlockCallback() {

            @Override
            public void onError() {}

            @Override
            public void onLocked() {

                if (StickerArrayList.this.size() > 0 &&
                        StickerArrayList.this.get(0).getPackName().equals("Giphy")) {

                    //Show locked
                    StickerArrayList.this.get(0).setPreviewUrl(Uri.parse(
                                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                                    + pContext.getPackageName()
                                    + "/2131231642").toString());
                }
            }

            @Override
            public void onUnlocked() {}
        });
    }
}
