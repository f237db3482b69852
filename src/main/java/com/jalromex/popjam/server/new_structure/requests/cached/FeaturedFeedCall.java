package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Takes the same FeedLookup input as FeedLookupCall, but execute calls fetchFeaturedFeed instead of
 * fetchFeed, so the two are not interchangeable.
 */
final class FeaturedFeedCall implements ThriftCall {

	private final FeedLookup lookup;

	private FeaturedFeedCall(FeedLookup lookup) {
		this.lookup = lookup;
	}

	public static ThriftCall of(FeedLookup lookup) {
		return new FeaturedFeedCall(lookup);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchFeaturedFeed(lookup, clientDetails, client);
	}
}
