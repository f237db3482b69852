/*
 * Wraps a user id so that a later execute call can ask ThriftRequests.blockUser to block that
 * user, using the client details and client supplied at execute time.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class BlockUserCall implements ThriftCall {

	private final UserId id;

	private BlockUserCall(UserId id) {
		this.id = id;
	}

	public static ThriftCall of(UserId id) {
		return new BlockUserCall(id);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.blockUser(id, clientDetails, client);
		} catch (Throwable throwable) {
			// rethrow never returns; the outer throw only tells the compiler that this path ends,
			// so no return value is needed.
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
