/*
 * Drives the sticker keyboard panel inside a given container: a horizontal strip of packs, a paged
 * grid of stickers for the chosen pack, and a button that opens the sticker store. The pack list
 * is a StickerArrayList shared with the strip's adapter, and packPagers holds one
 * StickerPagerAdapter per list entry in the same order, so a strip position picks its pager by
 * index. Choosing the Giphy entry hides the pages and locks the strip until a feature-access check
 * answers; choosing any other pack shows its pages. refreshStickers clears the list and reloads
 * packs from cache or server asynchronously.
 */
package com.jalromex.popjam.ui.sticker_store.keyboard;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.server.new_structure.requests.stickers.DownloadContentRequest;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.ui.custom.views.circle_pager.JCCirclePageIndicator;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.StickerItem;
import com.jalromex.popjam.ui.new_structure.listeners.ActionListener;
import com.jalromex.popjam.ui.new_structure.utils.FeatureRestriction;
import com.jalromex.popjam.ui.sticker_store.JCStoreActivity;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class StickerPanel {

    /**
     * Shared with categoryAdapter, so every change here must be followed by notifyDataSetChanged
     * on that adapter.
     */
    private final StickerArrayList stickers = new StickerArrayList();
    /**
     * Rebuilt after each successful load; index i belongs to stickers.get(i), including the Giphy
     * entry at index 0.
     */
    private final List<StickerPagerAdapter> packPagers = new ArrayList<StickerPagerAdapter>();
    private final Context context;
    private final StickerGridAdapter.OnStickerSelectedListener listener;
    private final LinearLayout container;
    private final ActionListener callback;
    private final HListView categoryList;
    private final StickerCategoryAdapter categoryAdapter;
    private final JCCirclePageIndicator pageIndicator;
    private final View imagesLayout;
    /**
     * Starts true and is set on every strip tap; while true, toggleStickerPages will not show the
     * pages.
     */
    private boolean giphyActive;

    public StickerPanel(final Context context, final LinearLayout container,
            StickerGridAdapter.OnStickerSelectedListener listener, final ActionListener callback) {
        this.container = container;
        this.context = context;
        this.listener = listener;
        this.callback = callback;

        // The built-in Giphy entry is only added when a callback exists, because unlocking Giphy
        // reports through callback.onAction().
        if (this.callback == null) {
            stickers.includeGiphy(context, false);
        } else {
            stickers.includeGiphy(context, true);
        }

        pageIndicator = (JCCirclePageIndicator) container.findViewById(R.id.sticker_pages);
        imagesLayout = container.findViewById(R.id.sticker_images_layout);

        giphyActive = true;

        final ViewPager pager = (ViewPager) this.container.findViewById(R.id.sticker_pager);
        final JCCirclePageIndicator indicator = (JCCirclePageIndicator) this.container
                .findViewById(R.id.sticker_pages);
        categoryList = (HListView) this.container.findViewById(R.id.stickerCategoryLV);
        categoryAdapter = new StickerCategoryAdapter(context, stickers);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                    final long id) {
                // deselect all packs
                for (StickerItem sticker : stickers) {
                    sticker.setSelected(false);
                }

                // select the currently pressed pack
                stickers.get(position).setSelected(true);

                if (stickers.get(position).getPackName().equals("Giphy")) {

                    giphyActive = true;

                    hideStickerPages();
                    // The strip stays disabled until checkGiphyRestriction re-enables it on the
                    // locked or error path, which stops further taps while the check runs.
                    setCategoryEnabled(false);
                    checkGiphyRestriction();
                } else {
                    giphyActive = false;

                    showStickerPages();
                    // Relies on packPagers matching stickers index for index; a tap before the
                    // first load finishes finds no pager at that index.
                    pager.setAdapter(packPagers.get(position));
                    indicator.setViewPager(pager);
                    categoryAdapter.notifyDataSetChanged();
                    indicator.notifyDataSetChanged();
                }
            }
        });

        Button moreStickers = (Button) container.findViewById(R.id.more_sticker_button);
        moreStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View pView) {
                Intent intent = new Intent(context, JCStoreActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void setCategoryEnabled(final boolean pEnabled) {
        categoryList.setEnabled(pEnabled);
    }

    private void loadStickerPacks() {
        // Cached packs are used when present, otherwise the server is asked; the result arrives
        // through the callback below.
        ListenableFuture<List<StickerItem>> futureStickerPacks =
                new DownloadContentRequest(context).readCacheWithServerFallback();

        FutureCallback<List<StickerItem>> stickerPackCallback = new FutureCallback<List<StickerItem>>() {
            @Override
            public void onSuccess(final List<StickerItem> result) {
                onStickerPacksLoaded(result);
            }

            public void onStickerPacksLoaded(final List<StickerItem> stickers) {
                // An empty result is handled like a failure, hiding both the strip and the pages.
                if (stickers.isEmpty()) {
                    onFailure(new Exception("No Sticker packs :("));
                } else {

                    // Clearing with the context puts the Giphy entry back first, so the loaded
                    // packs follow it and positions match packPagers.
                    StickerPanel.this.stickers.clear(context);
                    StickerPanel.this.stickers.addAllExceptDisallowed(stickers);

                    categoryList.setVisibility(View.VISIBLE);
                    categoryAdapter.notifyDataSetChanged();

                    packPagers.clear();

                    // One pager per list entry, including the Giphy entry, keeps pager indices
                    // equal to strip positions.
                    for (StickerItem stickerItem : StickerPanel.this.stickers) {
                        StickerPagerAdapter pagerAdapter =
                                new StickerPagerAdapter(context, stickerItem.getStickerInfo(), listener);
                        packPagers.add(pagerAdapter);
                    }

                }
            }

            @Override
            public void onFailure(final Throwable t) {
                // A later successful load sets the category strip visible again.
                categoryList.setVisibility(View.GONE);
                hideStickerPages();
            }
        };

        // The callback runs on the executor from MCExecutors.UI(), which is where the view updates
        // above are made.
        Futures.addCallback(futureStickerPacks, stickerPackCallback, MCExecutors.UI());
    }

    /**
     * The list is emptied and the strip redrawn at once, so until the load completes it shows only
     * the Giphy entry when that is enabled.
     */
    public final void refreshStickers() {
        stickers.clear(context);
        loadStickerPacks();
        categoryAdapter.notifyDataSetChanged();
    }

    public final void hideContainer() {
        container.setVisibility(View.GONE);
    }

    public final void showContainer() {
        container.setVisibility(View.VISIBLE);
    }

    public void hideStickerPages() {
        pageIndicator.setVisibility(View.GONE);
        imagesLayout.setVisibility(View.GONE);
    }

    public void showStickerPages() {
        pageIndicator.setVisibility(View.VISIBLE);
        imagesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding always works, but showing is skipped while Giphy is the active pack, since Giphy has
     * no sticker pages.
     */
    public void toggleStickerPages() {
        if (isStickerPagesVisible()) {
            hideStickerPages();
        } else {
            if (!giphyActive) {
                showStickerPages();
            }
        }
    }

    public final boolean isStickerPagesVisible() {
        // Only the page indicator is checked; the images layout is shown and hidden together with
        // it.
        return pageIndicator.getVisibility() == View.VISIBLE;
    }

    public final boolean isContainerVisible() {
        return container.getVisibility() == View.VISIBLE;
    }

    private void checkGiphyRestriction() {
        // onUnlocked hands control to the callback and leaves the strip disabled, onLocked
        // re-enables the strip, and onError re-enables it and reloads the packs.
        FeatureRestriction.checkFeatureAccess(context, FeatureRestriction.FEATURE.GIPHY, true, new FeatureRestriction.UnlockCallback() {
            @Override
            public void onUnlocked() {
                callback.onAction();
            }

            @Override
            public void onLocked() {
                setCategoryEnabled(true);
            }

            @Override
            public void onError() {
                setCategoryEnabled(true);
                refreshStickers();
            }
        });
    }

    /**
     * Compares the number of shown entries, which counts the Giphy entry and leaves out denied
     * packs, with the user's pack count; for example, 3 user packs and a list of Giphy plus 3
     * packs gives 4 ≥ 3, so true, and a null user list gives false.
     */
    public boolean hasAllStickerPacks() {
        if (stickers != null) {
            Optional<List<String>> storePacks =
                    Optional.fromNullable(StickerPackManager.getUserPacks(context));
            if (storePacks.isPresent() && stickers.size() >= storePacks.get().size()) {
                return true;
            }
        }
        return false;
    }
}
