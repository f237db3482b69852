/*
 * Holds a feed item id and a message id and, on execute, hands both to
 * ThriftRequests.reportMessage with the client details and client, returning its result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class ReportMessageCall implements ThriftCall {

	private final FeedItemId id;
	private final MessageId messageId;

	private ReportMessageCall(FeedItemId id, MessageId messageId) {
		this.id = id;
		this.messageId = messageId;
	}

	public static ThriftCall of(FeedItemId id, MessageId messageId) {
		return new ReportMessageCall(id, messageId);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.reportMessage(id, messageId, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
