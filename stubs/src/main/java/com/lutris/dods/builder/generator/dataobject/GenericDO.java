/*
 * Stand-in for the data-object runtime's generic data object (no registry serves it): what the
 * generated data objects inherit beyond CoreDO: the original data struct, the change marking of
 * their setters, the binding of statement parameters, and small helpers.
 */
package com.lutris.dods.builder.generator.dataobject;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Objects;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;

public abstract class GenericDO extends CoreDO {

    /**
     * The data as read from (or last written to) the database. No initializer: the subclass sets
     * it from set_OId while CoreDO's constructor runs.
     */
    protected CoreDataStruct originalData;

    /** Whether the last markNewValue changed the value. */
    protected boolean colChanged;

    public GenericDO(boolean isView) throws ObjectIdException, DatabaseManagerException {
        super(isView);
    }

    public GenericDO(ObjectId oId) throws ObjectIdException, DatabaseManagerException {
        super(oId);
    }

    public GenericDO(ResultSet rs) throws SQLException, ObjectIdException, DatabaseManagerException {
        super(rs);
    }

    // ---- change marking: the new value is returned; colChanged tells whether it differs

    protected int markNewValue(int current, int newValue) {
        return mark(current != newValue, newValue);
    }

    protected boolean markNewValue(boolean current, boolean newValue) {
        return mark(current != newValue, newValue);
    }

    protected String markNewValue(String current, String newValue, int minLength, int maxLength, boolean nullOk) {
        return mark(!Objects.equals(current, newValue), newValue);
    }

    protected BigDecimal markNewValue(BigDecimal current, BigDecimal newValue) {
        return mark(!Objects.equals(current, newValue), newValue);
    }

    protected Timestamp markNewValue(Timestamp current, Timestamp newValue) {
        return mark(!Objects.equals(current, newValue), newValue);
    }

    protected ObjectId markNewValue(ObjectId current, ObjectId newValue) {
        return mark(!Objects.equals(current, newValue), newValue);
    }

    private <T> T mark(boolean changed, T newValue) {
        colChanged = changed;
        if (changed) {
            dirty = true;
        }
        return newValue;
    }

    // ---- statement parameters: param[0] is the next position, moved on by each call

    protected void setPrepStmtParam_int(PreparedStatement stmt, int[] param, int value) throws SQLException {
        stmt.setInt(param[0]++, value);
    }

    protected void setPrepStmtParam_boolean(PreparedStatement stmt, int[] param, boolean value) throws SQLException {
        stmt.setBoolean(param[0]++, value);
    }

    protected void setPrepStmtParam_String(PreparedStatement stmt, int[] param, String value) throws SQLException {
        if (null == value) {
            stmt.setNull(param[0]++, Types.VARCHAR);
        } else {
            stmt.setString(param[0]++, value);
        }
    }

    protected void setPrepStmtParam_BigDecimal(PreparedStatement stmt, int[] param, BigDecimal value) throws SQLException {
        if (null == value) {
            stmt.setNull(param[0]++, Types.DECIMAL);
        } else {
            stmt.setBigDecimal(param[0]++, value);
        }
    }

    protected void setPrepStmtParam_java_math_BigDecimal(PreparedStatement stmt, int[] param, BigDecimal value) throws SQLException {
        setPrepStmtParam_BigDecimal(stmt, param, value);
    }

    protected void setPrepStmtParam_java_sql_Timestamp(PreparedStatement stmt, int[] param, Timestamp value) throws SQLException {
        if (null == value) {
            stmt.setNull(param[0]++, Types.TIMESTAMP);
        } else {
            stmt.setTimestamp(param[0]++, value);
        }
    }

    // ---- copies for the data structs' duplicate()

    public static String copyString(String s) {
        return s;
    }

    public static BigDecimal copyBigDecimal(BigDecimal b) {
        return b;
    }

    public static Timestamp copyTimestamp(Timestamp t) {
        return null == t ? null : (Timestamp) t.clone();
    }

    public static ObjectId copyObjectId(ObjectId oId) {
        return oId;
    }

    // ---- helpers

    public static void printMsg(int level, String msg) {
        DODS.getLogChannel().write(level, msg);
    }

    protected static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction) dbt;
    }

    /**
     * Would register the object in its transaction's data-object cache; the transactions of this
     * runtime keep none (getTransactionCache() is null), so there is nothing to do.
     */
    protected static void addToTransactionCache(GenericDO obj, DBTransaction dbt) {
    }

    public String toString(int indentCount) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < indentCount; i++) {
            indent.append(". ");
        }
        return indent + getClass().getName() + ": OID=" + get_OId() + ", VERSION=" + get_Version()
                + ", persistent=" + isPersistent() + ", dirty=" + isDirty();
    }
}
