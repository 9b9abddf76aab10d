/*
 * Stand-in for the data-object runtime's row update exception (no registry serves it): an update,
 * delete or insert that did not find its row as expected, e.g. an update of a stale copy whose
 * version no longer matches the row.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

public class DBRowUpdateException extends SQLException {

    public DBRowUpdateException(String msg) {
        super(msg);
    }
}
