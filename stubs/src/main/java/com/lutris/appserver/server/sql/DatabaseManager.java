/*
 * Stand-in for the data-object runtime's database manager (no registry serves it): the logical
 * databases of the application's conf file (its DatabaseManager section), by name.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.util.Config;

public interface DatabaseManager {

    DBTransaction createTransaction(String dbName) throws DatabaseManagerException, SQLException;

    DBQuery createQuery(String dbName) throws DatabaseManagerException, SQLException;

    StandardLogicalDatabase findLogicalDatabase(String dbName) throws DatabaseManagerException;

    String getDefaultDB();

    /** The DatabaseManager section of the conf file. */
    Config getConfig();

    /** The database type (vendor) of the logical database, as configured. */
    String logicalDatabaseType(String dbName) throws DatabaseManagerException, SQLException;

    String getType(String dbName) throws DatabaseManagerException;
}
