/*
 * Wraps a user id so that execute can follow that user through ThriftRequests.followUser, using
 * the client details and client passed in at that moment.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class FollowUserCall implements ThriftCall {

	private final UserId id;

	private FollowUserCall(UserId id) {
		this.id = id;
	}

	public static ThriftCall of(UserId id) {
		return new FollowUserCall(id);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.followUser(id, clientDetails, client);
		} catch (Throwable throwable) {
			// Throwing the result of rethrow marks this path as ending, so no return is needed;
			// rethrow itself throws before it could return.
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
