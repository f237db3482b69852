/*
 * Keeps a PopjamTag and, on execute, fetches it through ThriftRequests.fetchTag with the given
 * client details and client.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class PopjamTagCall implements ThriftCall {

	private final PopjamTag tag;

	private PopjamTagCall(PopjamTag tag) {
		this.tag = tag;
	}

	public static ThriftCall of(PopjamTag tag) {
		return new PopjamTagCall(tag);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchTag(tag, clientDetails, client);
	}
}
