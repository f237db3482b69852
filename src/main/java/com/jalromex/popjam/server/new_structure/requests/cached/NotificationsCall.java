/*
 * Fetches notifications through ThriftRequests.fetchNotifications; execute supplies the only
 * inputs, the client details and client.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class NotificationsCall implements ThriftCall {

	/**
	 * Stateless, so a single instance created when the class loads is shared, and callers obtain
	 * it through get rather than constructing one.
	 */
	private static final NotificationsCall INSTANCE = new NotificationsCall();

	private NotificationsCall() {
		// Singleton
	}

	public static ThriftCall get() {
		return INSTANCE;
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.fetchNotifications(clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
