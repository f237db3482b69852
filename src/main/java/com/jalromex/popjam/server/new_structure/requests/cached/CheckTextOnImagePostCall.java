/*
 * Stores a text value and, on execute, passes it to ThriftRequests.checkTextOnImagePost along with
 * the client details and client, returning that call's result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class CheckTextOnImagePostCall implements ThriftCall {

	private final String value;

	private CheckTextOnImagePostCall(String value) {
		this.value = value;
	}

	public static ThriftCall of(String value) {
		return new CheckTextOnImagePostCall(value);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.checkTextOnImagePost(value, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
