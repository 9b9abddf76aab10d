/*
 * Stand-in for the data-object runtime's logical database (no registry serves it): one database of
 * the DatabaseManager section, set up from its DB.<name> keys:
 *   Type                   the database type (vendor), e.g. H2
 *   JdbcDriver             the JDBC driver class
 *   Connection.Url / Connection.User / Connection.Password
 *   ObjectId.CacheSize     object ids taken from the OBJECTID table at a time (default 1)
 *   <other keys>           see DatabaseConfiguration; any key also reads as a driver property
 * Connections (auto-commit off) are kept for reuse once given back. Object ids come from the one
 * row of the table OBJECTID (column NEXTOID), which holds the next id not yet handed out.
 */
package com.lutris.appserver.server.sql.standard;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;

import org.enhydra.dods.DriverDependencies;

import com.lutris.appserver.server.sql.ExtendedDBConnection;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

public class StandardLogicalDatabase {

    private final String name;

    private final Config config;

    private final String type;

    private final String url;

    private final String user;

    private final String password;

    private final int idCacheSize;

    private final DatabaseConfiguration databaseConfiguration;

    private final Deque<ExtendedDBConnection> idle = new ArrayDeque<ExtendedDBConnection>();

    private BigDecimal nextId;

    private BigDecimal idLimit;

    public StandardLogicalDatabase(String name, Config config) throws ConfigException {
        this.name = name;
        this.config = config;
        this.type = config.getString("Type");
        this.url = config.getString("Connection.Url");
        this.user = config.getString("Connection.User");
        this.password = config.getString("Connection.Password");
        this.idCacheSize = config.getInt("ObjectId.CacheSize", 1);
        this.databaseConfiguration = new DatabaseConfiguration(config);
        try {
            Class.forName(config.getString("JdbcDriver"));
            returnConnection(getConnection());
        } catch (ClassNotFoundException e) {
            throw new ConfigException("No JDBC driver " + config.getString("JdbcDriver"), e);
        } catch (SQLException e) {
            throw new ConfigException("Cannot open database " + name + " at " + url, e);
        }
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public DatabaseConfiguration getDatabaseConfiguration() {
        return databaseConfiguration;
    }

    /** The DB.<name>.<property> value, or null. */
    public String getDriverProperty(String property) {
        try {
            return config.getString(property, null);
        } catch (ConfigException e) {
            return null;
        }
    }

    public DriverDependencies getDriverDependencies() {
        return new DriverDependencies();
    }

    /** A connection of this database, auto-commit off: a kept one, or a new one. */
    public synchronized ExtendedDBConnection getConnection() throws SQLException {
        if (!idle.isEmpty()) {
            return idle.pop();
        }
        Connection c = DriverManager.getConnection(url, user, password);
        c.setAutoCommit(false);
        return new ExtendedDBConnection(c);
    }

    /** Takes the connection back, ending what it left unfinished. */
    public synchronized void returnConnection(ExtendedDBConnection conn) {
        try {
            conn.rollback();
            idle.push(conn);
        } catch (SQLException e) {
            try {
                conn.close();
            } catch (SQLException e2) {
                // it is dropped either way
            }
        }
    }

    /** The next object id; a block of ObjectId.CacheSize ids is taken from OBJECTID when needed. */
    public synchronized ObjectId allocateObjectId() throws ObjectIdException {
        if (null == nextId || nextId.compareTo(idLimit) >= 0) {
            ExtendedDBConnection conn = null;
            try {
                conn = getConnection();
                BigDecimal next;
                PreparedStatement select = conn.prepareStatement("SELECT NEXTOID FROM OBJECTID FOR UPDATE");
                try {
                    ResultSet rs = select.executeQuery();
                    next = rs.next() ? rs.getBigDecimal(1) : null;
                } finally {
                    select.close();
                }
                PreparedStatement store;
                if (null == next) {
                    next = BigDecimal.ONE;
                    store = conn.prepareStatement("INSERT INTO OBJECTID (NEXTOID) VALUES (?)");
                } else {
                    store = conn.prepareStatement("UPDATE OBJECTID SET NEXTOID = ?");
                }
                BigDecimal limit = next.add(BigDecimal.valueOf(idCacheSize));
                store.setBigDecimal(1, limit);
                conn.executeUpdate(store, "allocate object ids");
                conn.commit();
                nextId = next;
                idLimit = limit;
            } catch (SQLException e) {
                throw new ObjectIdException("Cannot allocate an object id in " + name, e);
            } finally {
                if (null != conn) {
                    returnConnection(conn);
                }
            }
        }
        ObjectId oId = new ObjectId(nextId);
        nextId = nextId.add(BigDecimal.ONE);
        return oId;
    }
}
