/*
 * Checked exception that carries only a message string and adds nothing else.
 */
package com.jalromex.popjam.server.contact_book.exceptions;

public class UserBlockedException extends Exception {

    public UserBlockedException(final String message) {
        super(message);
    }

}
