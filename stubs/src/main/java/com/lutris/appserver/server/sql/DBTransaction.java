/*
 * Stand-in for the data-object runtime's transaction (no registry serves it): data objects queue
 * their inserts, updates and deletes here; write() runs them in order and commit() writes what is
 * left, commits, and tells each object how it went.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

public interface DBTransaction {

    void insert(CoreDO obj) throws SQLException;

    void update(CoreDO obj) throws SQLException;

    void delete(CoreDO obj) throws SQLException;

    /** Runs the object's locking statement now, on this transaction's connection. */
    void lockDO(CoreDO obj) throws SQLException;

    /** Runs the queued statements in the order they were queued. */
    void write() throws SQLException;

    void commit() throws SQLException;

    void rollback() throws SQLException;

    /** Ends the transaction; what was not committed is rolled back. */
    void release();

    DBQuery createQuery() throws SQLException;

    String getDatabaseName();

    void setDatabaseName(String databaseName);

    /** True once this transaction has changed data, so cached query results no longer hold for it. */
    boolean preventCacheQueries();
}
