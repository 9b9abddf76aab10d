/*
 * Stand-in for the data-object runtime's query callback (no registry serves it): what DBQuery
 * runs on its connection.
 */
package com.lutris.appserver.server.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface Query {

    ResultSet executeQuery(DBConnection conn) throws SQLException;
}
