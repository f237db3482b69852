package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.TimezoneDetails;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Sends the timezone details given at creation to RequestService.timezoneRequest.
 */
final class TimezoneRequest implements ThriftCall {
    private final TimezoneDetails timezone;

    private TimezoneRequest(TimezoneDetails timezone) {
        this.timezone = timezone;
    }

    public static ThriftCall create(TimezoneDetails timezone) {
        return new TimezoneRequest(timezone);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        // Nothing is wrapped here, so only unchecked exceptions can come out.
        return RequestService.timezoneRequest(timezone, clientDetails, client);
    }
}
