/*
 * Checked exception that carries only a message string and no cause.
 */
package com.jalromex.utils.internet;

public class JCAlreadyQueuedException extends Exception {

    public JCAlreadyQueuedException(String message) {
        super(message);
    }
}
