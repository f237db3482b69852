/*
 * Wraps a user id so that execute can unfollow that user through ThriftRequests.unfollowUser,
 * using the client details and client given at call time.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class UnfollowUserCall implements ThriftCall {

	private final UserId id;

	private UnfollowUserCall(UserId id) {
		this.id = id;
	}

	public static ThriftCall of(UserId id) {
		return new UnfollowUserCall(id);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		// Every Throwable, checked or not, is caught and passed to rethrow, which throws it
		// unchanged even though there is no throws clause.
		try {
			return ThriftRequests.unfollowUser(id, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
