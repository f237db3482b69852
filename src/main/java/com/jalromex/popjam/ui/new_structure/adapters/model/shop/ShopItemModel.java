/*
 * Wraps one shop list entry that is either a store or a sticker. Each constructor makes one
 * Optional present and the other absent, and isStore tells them apart; store entries get position
 * 0.
 */
package com.jalromex.popjam.ui.new_structure.adapters.model.shop;

import com.google.common.base.Optional;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.StoreInfo;

public final class ShopItemModel {

    public final Optional<StoreInfo> store;
    public final Optional<StickerInfo> sticker;
    public final int position;

    public ShopItemModel(StoreInfo store) {
        this.store = Optional.of(store);
        sticker = Optional.absent();
        position = 0;
    }

    public ShopItemModel(StickerInfo stickerInfo, int position) {
        this.store = Optional.absent();
        this.sticker = Optional.of(stickerInfo);
        this.position = position;
    }

    public boolean isStore() {
        return store.isPresent();
    }

    /**
     * Store entries have no sticker, so they need 0 invites.
     */
    public int getInvitesRequired() {
        if (sticker.isPresent()) {
            return sticker.get().getMetadata().getInvitesRequired();
        }
        return 0;
    }
}
