/*
 * Pairs a tag with a FeedLookup; execute sends both to ThriftRequests.fetchTagFeed along with the
 * client details and client, and returns that result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class PopjamTagFeedLookupCall implements ThriftCall {

	private final PopjamTag tag;
	private final FeedLookup lookup;

	private PopjamTagFeedLookupCall(PopjamTag tag, FeedLookup lookup) {
		this.tag = tag;
		this.lookup = lookup;
	}

	/**
	 * Arguments come in the order tag then lookup, which matches the constructor and the order
	 * passed to fetchTagFeed.
	 */
	public static ThriftCall of(PopjamTag tag, FeedLookup lookup) {
		return new PopjamTagFeedLookupCall(tag, lookup);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchTagFeed(tag, lookup, clientDetails, client);
	}
}
