/*
 * Stand-in for the data-object runtime's extended database connection (no registry serves it):
 * the JDBC connection (auto-commit off) behind every DBConnection of a logical database.
 */
package com.lutris.appserver.server.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class ExtendedDBConnection implements DBConnection {

    private final Connection connection;

    public ExtendedDBConnection(Connection connection) {
        this.connection = connection;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return connection.prepareStatement(sql);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        return connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    /** With generatedKeys the statement hands back the keys the database generates. */
    public PreparedStatement prepareStatement(String sql, boolean generatedKeys) throws SQLException {
        return connection.prepareStatement(sql,
                generatedKeys ? Statement.RETURN_GENERATED_KEYS : Statement.NO_GENERATED_KEYS);
    }

    public int executeUpdate(PreparedStatement stmt, String msg) throws SQLException {
        try {
            return stmt.executeUpdate();
        } finally {
            stmt.close();
        }
    }

    public void commit() throws SQLException {
        connection.commit();
    }

    public void rollback() throws SQLException {
        connection.rollback();
    }

    public void close() throws SQLException {
        connection.close();
    }
}
