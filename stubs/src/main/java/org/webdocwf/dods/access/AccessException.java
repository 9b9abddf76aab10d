/*
 * Stand-in for the data-object runtime's access exception (no registry serves it): a user's
 * access to a data object or query is refused or could not be told.
 */
package org.webdocwf.dods.access;

public class AccessException extends Exception {

    public AccessException(String msg) {
        super(msg);
    }

    public AccessException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
