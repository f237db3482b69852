/*
 * Wraps one AnimatedStickerInfo in a ThriftCall whose execute sends it, with the client details
 * and client, to RequestService.executeGetTransparencyMask. It returns the result and propagates
 * TException.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.AnimatedStickerInfo;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Sends the AnimatedStickerInfo given at creation to RequestService.executeGetTransparencyMask.
 */
final class StickerInfoRequest implements ThriftCall {
    /**
     * Stored as passed, with no null check or copy, so the service sees the object's state at
     * execute time.
     */
    private final AnimatedStickerInfo info;

    private StickerInfoRequest(AnimatedStickerInfo info) {
        this.info = info;
    }

    public static ThriftCall create(AnimatedStickerInfo info) {
        return new StickerInfoRequest(info);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetTransparencyMask(info, clientDetails, client);
    }
}
