/*
 * Stand-in for the data-object runtime's data object exception (no registry serves it): a data
 * object or query could not do its work.
 */
package com.lutris.dods.builder.generator.query;

public class DataObjectException extends Exception {

    public DataObjectException(String msg) {
        super(msg);
    }

    public DataObjectException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
