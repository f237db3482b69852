/*
 * Fetches the current profile through ThriftRequests.fetchOwnProfile, with only the client details
 * and client passed to execute as input.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class OwnProfileCall implements ThriftCall {

	private static final OwnProfileCall INSTANCE = new OwnProfileCall();

	private OwnProfileCall() {
		// Singleton
	}

	/**
	 * Always returns the same instance; it holds no state, so sharing it across callers changes
	 * nothing between executions.
	 */
	public static ThriftCall get() {
		return INSTANCE;
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.fetchOwnProfile(clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
