/*
 * Stand-in for the data-object runtime's standard database manager (no registry serves it). Built
 * from the DatabaseManager section of the conf file:
 *   Databases[]        the logical database names
 *   DefaultDatabase    the one the data objects use
 *   DB.<name>.*        each database's settings (see StandardLogicalDatabase)
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

public class StandardDatabaseManager implements DatabaseManager {

    private final Config config;

    private final String defaultDB;

    private final Map<String, StandardLogicalDatabase> databases = new LinkedHashMap<String, StandardLogicalDatabase>();

    /** Opens each logical database once, so a database that cannot be reached fails here. */
    public StandardDatabaseManager(Config config) throws ConfigException {
        this.config = config;
        for (String name : config.getStrings("Databases")) {
            databases.put(name, new StandardLogicalDatabase(name, config.getSection("DB." + name)));
        }
        this.defaultDB = config.getString("DefaultDatabase");
        if (!databases.containsKey(defaultDB)) {
            throw new ConfigException("DefaultDatabase " + defaultDB + " is not in Databases[]");
        }
    }

    public DBTransaction createTransaction(String dbName) throws DatabaseManagerException, SQLException {
        return new CachedDBTransaction(findLogicalDatabase(dbName));
    }

    public DBQuery createQuery(String dbName) throws DatabaseManagerException, SQLException {
        return new DBQuery(findLogicalDatabase(dbName));
    }

    public StandardLogicalDatabase findLogicalDatabase(String dbName) throws DatabaseManagerException {
        StandardLogicalDatabase db = databases.get(dbName);
        if (null == db) {
            throw new DatabaseManagerException("No logical database " + dbName);
        }
        return db;
    }

    public String getDefaultDB() {
        return defaultDB;
    }

    public Config getConfig() {
        return config;
    }

    public String logicalDatabaseType(String dbName) throws DatabaseManagerException, SQLException {
        return findLogicalDatabase(dbName).getType();
    }

    public String getType(String dbName) throws DatabaseManagerException {
        return findLogicalDatabase(dbName).getType();
    }

    /** A new object id from the default logical database; a given one is taken as it is. */
    public ObjectId allocateObjectId(ObjectId oId, String tableName) throws ObjectIdException, DatabaseManagerException {
        if (null != oId) {
            return oId;
        }
        return findLogicalDatabase(defaultDB).allocateObjectId();
    }
}
