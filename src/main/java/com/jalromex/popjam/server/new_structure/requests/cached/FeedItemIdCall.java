/*
 * Keeps one feed item id; execute fetches that item through ThriftRequests.fetchFeedItem with the
 * given client details and client.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class FeedItemIdCall implements ThriftCall {

	private final FeedItemId id;

	private FeedItemIdCall(FeedItemId id) {
		this.id = id;
	}

	public static ThriftCall of(FeedItemId id) {
		return new FeedItemIdCall(id);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchFeedItem(id, clientDetails, client);
	}
}
