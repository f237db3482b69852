/*
 * Carries a name string to ThriftRequests.lookUpName when execute runs, passing the client details
 * and client along and returning the lookup result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class NameLookupCall implements ThriftCall {

	private final String value;

	private NameLookupCall(String value) {
		this.value = value;
	}

	public static ThriftCall of(String value) {
		return new NameLookupCall(value);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.lookUpName(value, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
