package com.jalromex.popjam.server.new_structure.events;

import java.util.HashMap;
import java.util.Map;

/**
 * Object handed to registerSticky replaces any equal one handed over before. Both overrides are synchronized,
 * so the map and the parent calls stay in step.
 */
public class StickyEventBus extends de.greenrobot.event.EventBus {

    private final Map<Object, Object> stickyEvents = new HashMap<>(); // Objects handed to this bus, keyed by themselves

    /**
     * Passes the given object on to the parent bus. An equal object that was handed over before is
     * first taken back from the parent bus and replaced by the given one.
     */
    @Override
    public synchronized void registerSticky(final Object event) {
        // Equality follows the event's equals and hashCode. The stored instance, not the new one,
        // goes to unregister first.
        if (this.stickyEvents.containsKey(event)) {
            final Object removedEvent = this.stickyEvents.get(event);
            super.unregister(removedEvent);
            this.stickyEvents.remove(event);
        }
        this.stickyEvents.put(event, event);
        super.registerSticky(event);
    }

    /**
     * Forgets the given object and passes it on to the parent bus.
     */
    @Override
    public synchronized void unregister(final Object event) {
        // Removing an object that was never stored only changes the parent call.
        this.stickyEvents.remove(event);
        super.unregister(event);
    }

}
