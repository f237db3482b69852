/*
 * Captures a feed item id and a message id, then on execute hands both to
 * ThriftRequests.deleteMessage with the client details and client and returns its result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class DeleteMessageCall implements ThriftCall {

	private final FeedItemId id;
	private final MessageId messageId;

	private DeleteMessageCall(FeedItemId id, MessageId messageId) {
		this.id = id;
		this.messageId = messageId;
	}

	public static ThriftCall of(FeedItemId id, MessageId messageId) {
		return new DeleteMessageCall(id, messageId);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.deleteMessage(id, messageId, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
