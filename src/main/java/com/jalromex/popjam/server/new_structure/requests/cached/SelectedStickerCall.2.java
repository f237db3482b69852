/*
 * A command object that captures a selected sticker and hands it, with the client details and
 * client given at run time, to RequestService.selectedStickerCall.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class SelectedStickerCall implements ThriftCall {
    private final SelectedSticker selectedSticker;

    /**
     * The parameter name does not match the field, but it is the same sticker value that is
     * stored.
     */
    private SelectedStickerCall(SelectedSticker profileBio) {
        this.selectedSticker = profileBio;
    }

    public static ThriftCall of(SelectedSticker selectedSticker) {
        return new SelectedStickerCall(selectedSticker);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        // This execute declares no TException, so the RequestService method can throw only
        // unchecked exceptions here.
        return RequestService.selectedStickerCall(selectedSticker, clientDetails, client);
    }
}
