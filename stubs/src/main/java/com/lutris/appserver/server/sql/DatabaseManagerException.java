/*
 * Stand-in for the data-object runtime's database manager exception (no registry serves it):
 * a logical database is unknown or cannot be reached.
 */
package com.lutris.appserver.server.sql;

public class DatabaseManagerException extends Exception {

    public DatabaseManagerException(String msg) {
        super(msg);
    }

    public DatabaseManagerException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
