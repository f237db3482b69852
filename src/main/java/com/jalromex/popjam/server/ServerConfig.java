package com.jalromex.popjam.server;

import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.cached.ThriftConfig;

public class ServerConfig extends ThriftConfig {

    public static final Environments ENVIRONMENT = Environments.Production;

    public ServerConfig() {
        // Host, port and TLS come from the settings popjam.server.host, popjam.server.port and
        // popjam.server.secure when set (to reach a local server), else server.example, 443 and
        // TLS. ENVIRONMENT above is not read by this constructor.
        super(System.getProperty("popjam.server.host", "server.example"),
                Integer.getInteger("popjam.server.port", 443),
                Boolean.parseBoolean(System.getProperty("popjam.server.secure", "true")));
    }

}
