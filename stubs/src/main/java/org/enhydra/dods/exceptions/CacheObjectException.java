/*
 * Stand-in for the data-object runtime's cache exception (no registry serves it).
 */
package org.enhydra.dods.exceptions;

public class CacheObjectException extends Exception {

    public CacheObjectException(String msg) {
        super(msg);
    }

    public CacheObjectException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
