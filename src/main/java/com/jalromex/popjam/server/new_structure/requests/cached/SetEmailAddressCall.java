package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Holds the string that execute passes to setEmailAddress. It is stored as given, with no check for null
 * or empty.
 */
final class SetEmailAddressCall implements ThriftCall {

	private final String value;

	private SetEmailAddressCall(String value) {
		this.value = value;
	}

	public static ThriftCall of(String value) {
		return new SetEmailAddressCall(value);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.setEmailAddress(value, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
