/*
 * Stand-in for the data-object runtime's database query (no registry serves it): runs a query
 * object on a connection, its transaction's or one of its own, and gives the connection back on
 * release.
 */
package com.lutris.appserver.server.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;

public class DBQuery {

    private final StandardLogicalDatabase database;

    private final CachedDBTransaction transaction;

    private ExtendedDBConnection ownConnection;

    private ResultSet resultSet;

    /** A query on a connection of its own. */
    public DBQuery(StandardLogicalDatabase database) {
        this.database = database;
        this.transaction = null;
    }

    /** A query inside the transaction, which sees what the transaction has written. */
    public DBQuery(CachedDBTransaction transaction) {
        this.database = null;
        this.transaction = transaction;
    }

    public void query(Query q) throws SQLException {
        closeResultSet();
        DBConnection conn;
        if (null != transaction) {
            conn = transaction.getConnection();
        } else {
            if (null == ownConnection) {
                ownConnection = database.getConnection();
            }
            conn = ownConnection;
        }
        resultSet = q.executeQuery(conn);
    }

    public void release() {
        try {
            closeResultSet();
        } catch (SQLException e) {
            // the connection is reset when it goes back
        }
        if (null != ownConnection) {
            database.returnConnection(ownConnection);
            ownConnection = null;
        }
    }

    private void closeResultSet() throws SQLException {
        if (null != resultSet) {
            ResultSet rs = resultSet;
            resultSet = null;
            if (null != rs.getStatement()) {
                rs.getStatement().close();
            }
            rs.close();
        }
    }
}
