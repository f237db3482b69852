/*
 * Holds a FeedLookup and, on execute, fetches the matching feed through ThriftRequests.fetchFeed,
 * returning the result untyped as Object.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class FeedLookupCall implements ThriftCall {

	private final FeedLookup lookup;

	private FeedLookupCall(FeedLookup lookup) {
		this.lookup = lookup;
	}

	/**
	 * The constructor is private, so instances come only from this factory, and the lookup is
	 * stored as given.
	 */
	public static ThriftCall of(FeedLookup lookup) {
		return new FeedLookupCall(lookup);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchFeed(lookup, clientDetails, client);
	}
}
