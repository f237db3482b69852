/*
 * Holds a user id; execute fetches that user's feed through ThriftRequests.fetchUserFeed, passing
 * the client details and client along.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class UserFeedCall implements ThriftCall {

	private final UserId id;

	private UserFeedCall(UserId id) {
		this.id = id;
	}

	/**
	 * Builds a new instance on each call, and the id is stored as given.
	 */
	public static ThriftCall of(UserId id) {
		return new UserFeedCall(id);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchUserFeed(id, clientDetails, client);
	}
}
