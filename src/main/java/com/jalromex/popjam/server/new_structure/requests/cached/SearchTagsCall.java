/*
 * Carries a search string to ThriftRequests.searchTags when execute runs, together with the client
 * details and client, and returns that call's result as Object.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class SearchTagsCall implements ThriftCall {

	private final String value;

	private SearchTagsCall(String value) {
		this.value = value;
	}

	public static ThriftCall of(String value) {
		return new SearchTagsCall(value);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.searchTags(value, clientDetails, client);
		} catch (Throwable throwable) {
			// rethrow always throws before returning; the outer throw only assures the compiler
			// that no value is returned here.
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
