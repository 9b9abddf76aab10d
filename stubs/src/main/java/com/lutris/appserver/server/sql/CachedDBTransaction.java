/*
 * Stand-in for the data-object runtime's transaction (no registry serves it). Inserts, updates and
 * deletes are queued, one entry per object, and run in that order by write(): the query classes
 * call write() before they read (getAutoWrite), so a query inside the transaction sees its
 * changes. commit() writes what is left, commits and calls each object's finalizeInsert/Update/
 * Delete(true); a failure there, or rollback(), rolls back and calls them with false. The
 * connection is taken from the logical database when first needed and given back at the end of
 * each commit or rollback, and on release.
 *
 * This transaction keeps no cache of data objects (getTransactionCache() is null) and holds no
 * changes back from the database once a query reads (isHolding() is false), so there is nothing
 * for checkChanged to merge into a query's result.
 */
package com.lutris.appserver.server.sql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.TransactionQueryCache;

import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;

public class CachedDBTransaction implements DBTransaction {

    private static final int INSERT = 0;
    private static final int UPDATE = 1;
    private static final int DELETE = 2;

    private static class Op {
        int kind;
        final CoreDO obj;

        Op(int kind, CoreDO obj) {
            this.kind = kind;
            this.obj = obj;
        }
    }

    private final StandardLogicalDatabase database;

    private String databaseName;

    private ExtendedDBConnection connection;

    private boolean released;

    /** Queued, not yet run. */
    private final List<Op> pending = new ArrayList<Op>();

    /** Run, waiting for commit or rollback. */
    private final List<Op> written = new ArrayList<Op>();

    private final Set<String> modifiedTables = new HashSet<String>();

    private final Set<String> deletedDOs = new HashSet<String>();

    public CachedDBTransaction(StandardLogicalDatabase database) {
        this.database = database;
        this.databaseName = database.getName();
    }

    /**
     * An object already queued stays queued once: its insert or update runs with the values it has
     * when written. An object inserted by this transaction and not yet committed is updated.
     */
    public void insert(CoreDO obj) throws SQLException {
        queue(INSERT, obj);
    }

    public void update(CoreDO obj) throws SQLException {
        queue(UPDATE, obj);
    }

    /** A delete drops what is queued for the object; one never written to the database is only dropped. */
    public void delete(CoreDO obj) throws SQLException {
        checkOpen();
        modifiedTables.add(obj.getTableName());
        Op queued = find(pending, obj);
        if (null != queued) {
            pending.remove(queued);
            if (INSERT == queued.kind) {
                return;
            }
        }
        pending.add(new Op(DELETE, obj));
    }

    public void lockDO(CoreDO obj) throws SQLException {
        obj.executeLockingStatement(getConnection());
    }

    public void write() throws SQLException {
        checkOpen();
        while (!pending.isEmpty()) {
            Op op = pending.get(0);
            switch (op.kind) {
                case INSERT:
                    op.obj.executeInsert(getConnection());
                    break;
                case UPDATE:
                    op.obj.executeUpdate(getConnection());
                    break;
                default:
                    op.obj.executeDelete(getConnection());
            }
            pending.remove(0);
            written.add(op);
        }
    }

    public void commit() throws SQLException {
        checkOpen();
        try {
            write();
            if (null != connection) {
                connection.commit();
            }
        } catch (SQLException e) {
            end(false);
            throw e;
        } catch (RuntimeException e) {
            end(false);
            throw e;
        }
        end(true);
    }

    public void rollback() throws SQLException {
        checkOpen();
        end(false);
    }

    public void release() {
        if (released) {
            return;
        }
        if (!pending.isEmpty() || !written.isEmpty()) {
            end(false);
        }
        giveBackConnection();
        released = true;
    }

    public DBQuery createQuery() throws SQLException {
        checkOpen();
        return new DBQuery(this);
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public boolean preventCacheQueries() {
        return !modifiedTables.isEmpty();
    }

    /** The query classes write this transaction before each query. */
    public boolean getAutoWrite() {
        return true;
    }

    /** Changes are written before any query reads, so none are held back. */
    public boolean isHolding() {
        return false;
    }

    /** Each change is written as its own statement; there is no aggregation to stop. */
    public void dontAggregateDOModifications() {
    }

    public boolean isTableModified(String tableName) {
        return modifiedTables.contains(tableName);
    }

    /** No data-object cache is kept by this transaction. */
    public TransactionQueryCache getTransactionCache() {
        return null;
    }

    /**
     * The changes of this transaction that the query's database result lacks: none, since they are
     * written before the query reads. Gives the result back as a list (empty for none).
     */
    public List checkChanged(String tableName, QueryCacheItem queryItem, CoreDO[] DOs) {
        return null == DOs ? new ArrayList() : new ArrayList(Arrays.asList(DOs));
    }

    /** Records the object as deleted in this transaction, under its cache handle. */
    public void addDeletedDO(CoreDO obj) {
        deletedDOs.add(databaseName + "." + obj.getTableName() + "." + obj.get_OId());
    }

    /** The cache handles (database.TABLE.oid) of the objects recorded as deleted. */
    public Set getDeletedDOs() {
        return deletedDOs;
    }

    public void resetDeletedDOs() {
        deletedDOs.clear();
    }

    /** This transaction's connection, taken from the logical database when first needed. */
    ExtendedDBConnection getConnection() throws SQLException {
        checkOpen();
        if (null == connection) {
            connection = database.getConnection();
        }
        return connection;
    }

    private void queue(int kind, CoreDO obj) throws SQLException {
        checkOpen();
        modifiedTables.add(obj.getTableName());
        if (null != find(pending, obj)) {
            return;
        }
        Op done = find(written, obj);
        if (INSERT == kind && null != done && INSERT == done.kind) {
            kind = UPDATE;
        }
        pending.add(new Op(kind, obj));
    }

    private static Op find(List<Op> ops, CoreDO obj) {
        for (Op op : ops) {
            if (op.obj == obj) {
                return op;
            }
        }
        return null;
    }

    /** Ends the unit of work: commits' or rollbacks' callbacks, then the connection goes back. */
    private void end(boolean success) {
        if (!success && null != connection) {
            try {
                connection.rollback();
            } catch (SQLException e) {
                // the connection is reset again when it goes back
            }
        }
        List<Op> ops = new ArrayList<Op>(written);
        if (!success) {
            ops.addAll(pending);
        }
        written.clear();
        pending.clear();
        modifiedTables.clear();
        for (Iterator<Op> it = ops.iterator(); it.hasNext();) {
            Op op = it.next();
            switch (op.kind) {
                case INSERT:
                    op.obj.finalizeInsert(success);
                    break;
                case UPDATE:
                    op.obj.finalizeUpdate(success);
                    break;
                default:
                    op.obj.finalizeDelete(success);
            }
        }
        giveBackConnection();
    }

    private void giveBackConnection() {
        if (null != connection) {
            database.returnConnection(connection);
            connection = null;
        }
    }

    private void checkOpen() throws SQLException {
        if (released) {
            throw new SQLException("The transaction was released");
        }
    }
}
