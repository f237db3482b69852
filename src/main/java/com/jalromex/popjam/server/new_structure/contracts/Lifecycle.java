/*
 * Contract for components driven by two parameterless calls, start and stop.
 */
package com.jalromex.popjam.server.new_structure.contracts;

public interface Lifecycle {
    public void start();

    public void stop();
}
