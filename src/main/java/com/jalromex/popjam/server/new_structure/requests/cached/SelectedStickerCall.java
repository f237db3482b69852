/*
 * On execute, forwards the stored sticker with the client details and client to
 * ThriftRequests.sendSticker and returns whatever that call returns.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Carries the chosen sticker to sendSticker.
 */
final class SelectedStickerCall implements ThriftCall {

	/**
	 * Set once by the private constructor, which is reachable only through of; no null check is
	 * made.
	 */
	private final SelectedSticker sticker;

	private SelectedStickerCall(SelectedSticker sticker) {
		this.sticker = sticker;
	}

	public static ThriftCall of(SelectedSticker sticker) {
		return new SelectedStickerCall(sticker);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.sendSticker(sticker, clientDetails, client);
	}
}
