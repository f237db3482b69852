/*
 * Checked exception that carries only a message string and no cause.
 */
package com.jalromex.utils.internet;

public class JCNoInternetException extends Exception {

    public JCNoInternetException(String message) {
        super(message);
    }
}
