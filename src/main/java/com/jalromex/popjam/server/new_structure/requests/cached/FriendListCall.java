/*
 * Fetches the friend list through ThriftRequests.fetchFriends; it needs no arguments beyond the
 * client details and client given to execute.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class FriendListCall implements ThriftCall {

	/**
	 * Holds no fields, so one eagerly created instance, returned by get, serves every caller.
	 */
	private static final FriendListCall INSTANCE = new FriendListCall();

	private FriendListCall() {
		// Singleton
	}

	public static ThriftCall get() {
		return INSTANCE;
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.fetchFriends(clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
