/*
 * Stand-in for the data-object runtime's data object base (no registry serves it): the object id,
 * version and state (persistent, dirty) of one row, and the JDBC work a transaction calls back:
 * running the statements the generated subclass builds, with the version check of an update.
 */
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.enhydra.dods.DODS;

public abstract class CoreDO {

    /** Every table carries a version column, checked on update. */
    protected static boolean versioning = true;

    private ObjectId oId;

    private int version;

    protected boolean persistent;

    protected boolean dirty;

    /** For objects that stand for no single row (bulk updates). */
    public CoreDO() {
    }

    /**
     * A new object gets a fresh object id and counts as changed, so that its first save inserts
     * it; a view (true) gets neither and takes its data from elsewhere.
     */
    public CoreDO(boolean isView) throws ObjectIdException, DatabaseManagerException {
        if (!isView) {
            set_OId(((StandardDatabaseManager) DODS.getDatabaseManager()).allocateObjectId(null, getTableName()));
            dirty = true;
        }
    }

    /** The object of an existing row. */
    public CoreDO(ObjectId oId) throws ObjectIdException, DatabaseManagerException {
        set_OId(oId);
    }

    /** The object of the current row: its object id and version. */
    public CoreDO(ResultSet rs) throws SQLException, ObjectIdException, DatabaseManagerException {
        set_OId(new ObjectId(rs.getBigDecimal(get_OIdColumnName())));
        version = rs.getInt(get_versionColumnName());
        persistent = true;
    }

    public static String get_OIdColumnName() {
        return "OID";
    }

    public static String get_versionColumnName() {
        return "VERSION";
    }

    public static String get_primaryKeyName() {
        return get_OIdColumnName();
    }

    public abstract String getTableName();

    public ObjectId get_OId() {
        return oId;
    }

    protected void set_OId(ObjectId oId) {
        this.oId = oId;
    }

    public int get_Version() {
        return version;
    }

    public void set_Version(int version) {
        this.version = version;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markClean() {
        dirty = false;
    }

    /** Marks the object changed without changing a column. */
    public void markNewValue() {
        dirty = true;
    }

    public abstract PreparedStatement getInsertStatement(DBConnection conn) throws SQLException;

    public abstract PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException;

    public abstract PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException;

    public void executeInsert(DBConnection conn) throws SQLException {
        if (conn.executeUpdate(getInsertStatement(conn), "insert " + getTableName()) != 1) {
            throw new DBRowUpdateException("Insert of " + getTableName() + " " + get_OId() + " wrote no row");
        }
    }

    /** No row found means another writer changed it since it was read (its version moved on). */
    public void executeUpdate(DBConnection conn) throws SQLException {
        if (conn.executeUpdate(getUpdateStatement(conn), "update " + getTableName()) == 0) {
            throw new DBRowUpdateException("Update of " + getTableName() + " " + get_OId()
                    + " found no row at version " + (get_Version() - 1) + "; it was changed or deleted");
        }
    }

    public void executeDelete(DBConnection conn) throws SQLException {
        if (conn.executeUpdate(getDeleteStatement(conn), "delete " + getTableName()) == 0) {
            throw new DBRowUpdateException("Delete of " + getTableName() + " " + get_OId()
                    + " found no row; it was changed or deleted");
        }
    }

    /** Run by DBTransaction.lockDO; objects that lock their row override it. */
    public void executeLockingStatement(DBConnection conn) throws SQLException {
    }

    /** After commit (true) or rollback (false) of the transaction that inserted this object. */
    public void finalizeInsert(boolean success) {
        if (success) {
            persistent = true;
            dirty = false;
            version = get_Version();
        }
    }

    public void finalizeUpdate(boolean success) {
        if (success) {
            dirty = false;
            version = get_Version();
        }
    }

    public void finalizeDelete(boolean success) {
        if (success) {
            persistent = false;
        }
    }

    protected void makeIdentical(CoreDO orig) {
        oId = orig.oId;
        version = orig.version;
        persistent = orig.persistent;
        dirty = orig.dirty;
    }
}
