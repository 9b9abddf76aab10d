/*
 * Stand-in for the data-object runtime's object id exception (no registry serves it): an object
 * id that cannot be read or allocated.
 */
package com.lutris.appserver.server.sql;

public class ObjectIdException extends Exception {

    public ObjectIdException(String msg) {
        super(msg);
    }

    public ObjectIdException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
