package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Combines the user id with a UserIdLookup. Both travel to fetchFollowing together, so each instance
 * is one lookup for one user.
 */
final class FollowingCall implements ThriftCall {

	private final UserId id;
	private final UserIdLookup lookup;

	private FollowingCall(UserId id, UserIdLookup lookup) {
		this.id = id;
		this.lookup = lookup;
	}

	public static ThriftCall of(UserId id, UserIdLookup lookup) {
		return new FollowingCall(id, lookup);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchFollowing(id, lookup, clientDetails, client);
	}
}
