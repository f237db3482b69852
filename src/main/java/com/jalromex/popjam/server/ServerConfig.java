package com.jalromex.popjam.server;

import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.cached.ThriftConfig;

public class ServerConfig extends ThriftConfig {

    public static final Environments ENVIRONMENT = Environments.Production;

    public ServerConfig() {
        // Fixed host and port 443. ENVIRONMENT above is not read by this constructor.
        super("server.example", 443, true);
    }

}
