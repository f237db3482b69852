/*
 * Maps the configured ServerConfig.ENVIRONMENT to a short tag; any environment other than Staging,
 * Integration or Dev gives an empty string.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import com.jalromex.popjam.server.ServerConfig;

public class EnvironmentNames {
    public static String environmentName() {
        switch(ServerConfig.ENVIRONMENT) {
            case Staging: return "sta";
            case Integration: return "int";
            case Dev: return "dev";
            default: return "";
        }
    }
}
