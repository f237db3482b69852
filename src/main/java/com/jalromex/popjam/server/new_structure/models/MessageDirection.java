/*
 * Whether a chat message was sent by the logged-in user or received from someone else.
 */
package com.jalromex.popjam.server.new_structure.models;

public enum MessageDirection {
    OUTGOING,
    INCOMING
}
