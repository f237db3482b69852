package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.List;

final class UsersCall implements ThriftCall {

	/**
	 * This is a raw List, so no element type is enforced here. Whatever the caller put in reaches
	 * fetchUsers unchanged.
	 */
	private final List list;

	private UsersCall(List list) {
		this.list = list;
	}

	public static ThriftCall of(List list) {
		return new UsersCall(list);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
		try {
			return ThriftRequests.fetchUsers(list, clientDetails, client);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
