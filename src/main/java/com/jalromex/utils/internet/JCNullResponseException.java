/*
 * Checked exception that carries only a message string and no cause.
 */
package com.jalromex.utils.internet;

public class JCNullResponseException extends Exception {

    public JCNullResponseException(String message) {
        super(message);
    }
}
