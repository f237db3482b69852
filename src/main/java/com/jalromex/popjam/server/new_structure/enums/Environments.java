/*
 * Four named environment constants: Dev, Integration, Staging and Production.
 */
package com.jalromex.popjam.server.new_structure.enums;

public enum Environments {
    Dev,
    Integration,
    Staging,
    Production
}
