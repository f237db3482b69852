package com.jalromex.popjam.server.new_structure.requests.cached;

/**
 * A ThriftConnection to the given host and port, over TLS when secure is true.
 */
public class ThriftConfig extends ThriftConnection {

    public ThriftConfig(String host, int port, boolean secure) {
        super(host, port, secure);
    }
}
