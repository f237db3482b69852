/*
 * Holds bump coordinates until execute forwards them, with the caller's client details and client,
 * to ThriftRequests.bump and returns its result as a plain Object.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class BumpCoordinatesCall implements ThriftCall {

	private final BumpCoordinates coordinates;

	private BumpCoordinatesCall(BumpCoordinates coordinates) {
		this.coordinates = coordinates;
	}

	public static ThriftCall of(BumpCoordinates coordinates) {
		return new BumpCoordinatesCall(coordinates);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.bump(coordinates, clientDetails, client);
	}
}
