package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Takes the same inputs as FollowingCall, but execute goes to fetchFollowers. The two must not be
 * swapped when building calls.
 */
final class FollowersCall implements ThriftCall {

	private final UserId id;
	private final UserIdLookup lookup;

	private FollowersCall(UserId id, UserIdLookup lookup) {
		this.id = id;
		this.lookup = lookup;
	}

	public static ThriftCall of(UserId id, UserIdLookup lookup) {
		return new FollowersCall(id, lookup);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchFollowers(id, lookup, clientDetails, client);
	}
}
