/*
 * Holds one StickyEventBus for the whole process, created when the class loads, and returns that
 * same instance on every call.
 */
package com.jalromex.popjam.server.new_structure.events;

public class EventBusHolder {

    private static final StickyEventBus bus = new StickyEventBus();

    public static StickyEventBus getBus() {
        return bus;
    }
}
