package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.AnimatedStickerInfo;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Sends the AnimatedStickerInfo given at creation to RequestService.stickerInfoRequest.
 */
final class StickerInfoRequest implements ThriftCall {
    private final AnimatedStickerInfo info;

    private StickerInfoRequest(AnimatedStickerInfo info) {
        this.info = info;
    }

    public static ThriftCall create(AnimatedStickerInfo info) {
        return new StickerInfoRequest(info);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        // Without a try/catch, only unchecked exceptions can come out of this call.
        return RequestService.stickerInfoRequest(info, clientDetails, client);
    }
}
