/*
 * Holds a user id; execute fetches that user through ThriftRequests.fetchUser with the supplied
 * client details and client.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class UserCall implements ThriftCall {

	private final UserId id;

	private UserCall(UserId id) {
		this.id = id;
	}

	public static ThriftCall of(UserId id) {
		return new UserCall(id);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchUser(id, clientDetails, client);
	}
}
