/*
 * Wraps one TimezoneDetails value in a ThriftCall. Its execute passes it, with the client details
 * and client, to RequestService.executeGetOpeningHours and returns the service's result, leaving
 * TException to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.TimezoneDetails;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Sends the timezone details given at creation to RequestService.executeGetOpeningHours.
 */
final class TimezoneRequest implements ThriftCall {
    /**
     * Kept by reference and never reassigned, so repeated execute calls send the same object.
     */
    private final TimezoneDetails timezone;

    private TimezoneRequest(TimezoneDetails timezone) {
        this.timezone = timezone;
    }

    public static ThriftCall create(TimezoneDetails timezone) {
        return new TimezoneRequest(timezone);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetOpeningHours(timezone, clientDetails, client);
    }
}
