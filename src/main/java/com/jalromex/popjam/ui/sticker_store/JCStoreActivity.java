/*
 * Shows the sticker store as a list and opens a details screen for a tapped entry. onCreate binds
 * a StoreAdapter to a single list object. Each onResume starts a DownloadContentRequest fetch; on
 * success, the callback replaces that list's contents on the MCExecutors.UI() executor and tells
 * the adapter to redraw. Tapping a row looks up the adapter item at that position. For entries
 * whose isStore() is false, it passes their StickerInfo to StoreItemDetailsActivity under the
 * "StoreItem" extra.
 */
package com.jalromex.popjam.ui.sticker_store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.new_structure.requests.stickers.DownloadContentRequest;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.StoreAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.model.shop.ShopItemModel;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;
import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class JCStoreActivity extends JCActivity {

    private StoreAdapter storeAdapter;
    /**
     * This is the same list instance the adapter was built with, so it is changed in place rather
     * than reassigned.
     */
    private List<ShopItemModel> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        setTitleText(getString(R.string.sticker_store));
        ListView listView = (ListView) findViewById(R.id.storeListView);
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        openStoreItemDetails(position);
                    }
                }
        );

        // It starts empty, so the list shows no rows until the first fetch started in onResume
        // succeeds.
        items = new ArrayList<>();
        storeAdapter = new StoreAdapter(this, items);
        listView.setAdapter(storeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new fetch runs on every resume, so coming back from the details screen reloads the
        // store. A failed fetch leaves the rows already shown unchanged.
        DownloadContentRequest storeDownload = new DownloadContentRequest(this);
        ListenableFuture<List<ShopItemModel>> storeFuture = storeDownload.fetchAndSave();
        Futures.addCallback(storeFuture, new FutureCallback<List<ShopItemModel>>() {
            @Override
            public void onSuccess(List<ShopItemModel> shopItemModels) {
                showItems(shopItemModels);
            }

            @Override
            public void onFailure(Throwable t) {
                // No-op
            }

            // Clearing and refilling keeps the list object the adapter holds; notifyDataSetChanged
            // then makes the ListView redraw from it. This runs on the executor passed to
            // addCallback below.
            public void showItems(List<ShopItemModel> shopItemModels) {
                items.clear();
                items.addAll(shopItemModels);
                storeAdapter.notifyDataSetChanged();
            }
        }, MCExecutors.UI());
    }

    private void openStoreItemDetails(int position) {
        AppLogger.log("onListItemClick");
        // Rows whose isStore() is true do nothing on tap. Other rows supply their StickerInfo
        // through item.sticker.get().
        ShopItemModel item = storeAdapter.getItem(position);
        if (!item.isStore()) {
            StickerInfo stickerInfo = item.sticker.get();
            Intent i = new Intent(JCStoreActivity.this, StoreItemDetailsActivity.class);
            i.putExtra("StoreItem", stickerInfo);
            startActivityWithTransition(i);
        }
    }

    /**
     * Opens GetFollowersActivity. FLAG_ACTIVITY_SINGLE_TOP reuses that activity when it is already
     * at the top of the task instead of stacking a new copy.
     */
    public void inviteButtonClick() {
        Intent intent = new Intent(getApplicationContext(), GetFollowersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
