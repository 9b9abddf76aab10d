/*
 * Stand-in for the data-object runtime's database connection (no registry serves it): what data
 * objects and queries do with the JDBC connection of a transaction or query.
 */
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface DBConnection {

    PreparedStatement prepareStatement(String sql) throws SQLException;

    PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException;

    /** Runs the statement, closes it and returns the number of rows it changed. */
    int executeUpdate(PreparedStatement stmt, String msg) throws SQLException;
}
