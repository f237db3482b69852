/*
 * Generic holder of one public, mutable value used as an event payload. The nested subclasses fix
 * the type to a feed item id, a feed item request or a feed post with text, and the raw
 * UntypedEvent takes any object. setValue returns the event itself, so creating and filling an
 * event chain in one expression.
 */
package com.jalromex.popjam.server.new_structure.events;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedItemRequest;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedPostAndText;

public abstract class Event<T> {
    public static class UntypedEvent extends Event {}

    public static class FeedItemIdEvent extends Event<FeedItemId> {}

    public static class FeedItemRequestEvent extends Event<FeedItemRequest> {}

    public static class FeedPostEvent extends Event<FeedPostAndText> {}

    public T value;

    public Event<T> setValue(final T value) {
        this.value = value;
        return this;
    }

    public T getValue() {
        return this.value;
    }

}
