/*
 * Has the same shape as the post check, but execute sends the stored text to
 * ThriftRequests.checkTextOnImageProfile instead, so the two must not be swapped.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class CheckTextOnImageProfileCall implements ThriftCall {

	private final String value;

	private CheckTextOnImageProfileCall(String value) {
		this.value = value;
	}

	public static ThriftCall of(String value) {
		return new CheckTextOnImageProfileCall(value);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.checkTextOnImageProfile(value, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
