/*
 * Builds one set-based SQL UPDATE that changes every DOCUMENT row matched by a DocumentQuery, then
 * invalidates the query caches that may hold those rows. Callers record changes column by column,
 * either as literal values (setX) or as raw SQL text (exprSetX). Each change is kept in a pair of
 * pending fields until updateQueryBuilder copies the pending changes into the query's own
 * QueryBuilder. save picks or opens a transaction and hands this object to it. executeUpdate runs
 * the statement on a connection and clears the transaction cache. finalizeUpdate then clears the
 * global cache on commit, using OIds gathered in executeUpdate, so executeUpdate must run before
 * finalizeUpdate.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.StandardDatabaseManager;
import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.TransactionQueryCache;
import org.enhydra.dods.exceptions.AssertionDataObjectException;

/**
 * Applies the same pending changes to every row that the bound query selects, all in one
 * statement. Its OId is freshly allocated at construction and is not taken from any stored row.
 * Which rows change depends only on the query's conditions, which live in the shared builder.
 */
public class DocumentUpdate extends CoreDO {

    /**
     * Transaction taken from the query, or null when the query has none. When it is set, save
     * refuses any other transaction, the setters autosave into it, and executeUpdate clears its
     * transaction cache.
     */
    private CachedDBTransaction myDBt = null;
    /**
     * OIds the query matched just before the last executeUpdate. The vector is filled only when
     * beMorePrecise holds and some cache exists. finalizeUpdate reads it later, so it carries
     * state from one call to the next.
     */
    private Vector vecOIdsUpdated = null;
    /**
     * Source of the row selection, of the logical database name used by save, and of the OIds that
     * executeUpdate collects.
     */
    private DocumentQuery myQuery;
    /**
     * Builder shared with the query. The WHERE part comes from the query, and updateQueryBuilder
     * adds the SET part to the same object. Every setter does nothing while this is null.
     */
    private QueryBuilder myQB;
    private ObjectId OId;
    private boolean dirty = false;
    /**
     * Starts true. When false, beMorePrecise returns false whatever the configuration says, so
     * both caches are cleared for the whole class instead of per OId.
     */
    private boolean doSelectOIds;

    /**
     * The query should already carry its conditions, because its builder is captured here and
     * reused at execution.
     */
    public DocumentUpdate(DocumentQuery query) throws ObjectIdException,
                                                        DatabaseManagerException {
        // Casts the database manager to StandardDatabaseManager, so any other manager type throws
        // ClassCastException. The id is allocated under the table name returned by getTableName.
        this.OId = ((StandardDatabaseManager)DODS.getDatabaseManager()).allocateObjectId(null,
                                                                    this.getTableName());
        this.myQuery = query;
        // A null transaction passes the cast, but any transaction that is not a
        // CachedDBTransaction throws ClassCastException here.
        this.myDBt = (CachedDBTransaction)query.transaction;
        this.myQB = query.getQueryBuilder();
        this.doSelectOIds = true;
        setPersistent(true);
        DocumentDO.printMsg(7, "DocumentUpdate constructed");
    }

    /**
    * Saves this object. Updats Data Objects.
    *
    * @param dbt the active transaction object.
    */
    public void save(DBTransaction dbt) throws SQLException,
                                             DatabaseManagerException,
                                             DataObjectException,
                                             RefAssertionException,
                                             DBRowUpdateException,
                                             QueryException {
        // Checked before any transaction is chosen or opened. A read-only cache configuration
        // therefore fails at once, with nothing to roll back.
        if ( DocumentDO.cache.getTableConfiguration().isReadOnly() )
            throw new AssertionDataObjectException ( "DocumentDO's cache is read-only. Therefore, DML opertions are not allowed." );

        DBTransaction dbtlocal = dbt;
        // True only when this method opens its own transaction. That flag decides whether this
        // method commits, releases and rolls back.
        boolean needToCommit = false;

        try {
            // An explicit dbt is used if it matches the bound transaction or if none is bound.
            // With no dbt, the bound myDBt is used. With neither, a new transaction on the query's
            // logical database is created and owned here.
            if (dbtlocal == null) {
                if (this.myDBt == null) {
                    dbtlocal = DODS.getDatabaseManager().createTransaction(
                            myQuery.getLogicalDatabase());
                    dbtlocal.setDatabaseName(myQuery.getLogicalDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = this.myDBt;
                }
            } else {
                // An object bound to a transaction may be saved only through that same
                // transaction, compared with equals. When myDBt is null, any supplied dbt is
                // accepted.
                if (myDBt != null && !this.myDBt.equals(dbt)) {
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
            }
            dbtlocal.update(this);
            // Only a transaction opened in this method is committed and released. A caller's or
            // bound transaction stays open, so the update becomes part of that caller's unit of
            // work.
            if (needToCommit) {
                dbtlocal.commit();
                dbtlocal.release();
            }
        } catch (SQLException e) {
            // Worked case: the update fails with "x" and the rollback with "y". The thrown message
            // then reads "Rollback failed: y", a newline, then "Failed to update : x". Without a
            // failed rollback it is just "Failed to update : x".
            StringBuffer message = new StringBuffer("Failed to update : ");
            message.append(e.getMessage());
            // Rollback and release are done only for a transaction this method owns. For a
            // caller's transaction, the rollback is left to the caller.
            if (needToCommit) {
                try {
                    dbtlocal.rollback();
                    dbtlocal.release();
                } catch (SQLException sqle2) {
                    // The three inserts all go to index 0, so they run in reverse order. That puts
                    // the rollback note in front of the original failure text.
                    message.insert(0, '\n');
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }
            throw new SQLException(message.toString());
        }
    }

    /**
    * Saves this object. Updats Data Objects.
    *
    */
    public void save() throws SQLException,
                                   DatabaseManagerException,
                                   DataObjectException,
                                   RefAssertionException,
                                   DBRowUpdateException,
                                   QueryException {
        // With no bound transaction this passes null, so the other save opens, commits and
        // releases a transaction of its own. Otherwise the change is saved into the bound
        // transaction.
        save(myDBt);
    }


    /**
    * Executes SQL update.
    *
    * @param conn the active sql connection.
    */
    public synchronized void executeUpdate(DBConnection conn) throws
            SQLException,
            DBRowUpdateException {
        DocumentDO.printMsg(7, "executing DocumentUpdate");
        // OIds are collected only in precise mode, and only when some cache could hold DocumentDO
        // entries. Collecting them before the UPDATE captures the rows as the query matches them
        // now. A query whose conditions test updated columns could match a different set
        // afterwards.
        if (beMorePrecise() && (hasTransactionCache() || hasGlobalCache()))
            vecOIdsUpdated = myQuery.collectOIds();
        // The SET clauses have to be added before execution, otherwise the builder would run
        // without the recorded changes.
        updateQueryBuilder();

        myQB.executeUpdate(conn);
        // Skipped when the query had no transaction or that transaction has no cache. In precise
        // mode only the collected OIds are emptied, with the version flag passed along. Otherwise
        // the whole DocumentDO class is handled: removeEntries when versions are incremented,
        // emptyEntries when they are not.
        if (hasTransactionCache()) {
            if (beMorePrecise())
                ((TransactionQueryCache)myDBt.getTransactionCache()).emptyEntries(vecOIdsUpdated, isIncrementVersions());
            else
                if (isIncrementVersions())
                    ((TransactionQueryCache)myDBt.getTransactionCache()).removeEntries(DocumentDO.class);
                else
                    ((TransactionQueryCache)myDBt.getTransactionCache()).emptyEntries(DocumentDO.class);
        }
    }



    /**
    * Finalize update (commit) for cache
    *
    */
    public void finalizeUpdate(boolean commit) {
        // The global cache is touched only on commit, so a rolled-back update leaves it unchanged.
        // The same three-way choice as in executeUpdate is made, reading the OIds that
        // executeUpdate collected.
        if (commit) {
            // Every exception from the cache calls is caught and ignored, so this method never
            // throws, whichever branch runs.
            try {
                if (beMorePrecise())
                    ((QueryCache)DocumentDO.cache).emptyEntries(vecOIdsUpdated,
                                                isIncrementVersions());
                 else
                    if (isIncrementVersions())
                        ((QueryCache)DocumentDO.cache).removeEntries();
                    else
                        ((QueryCache)DocumentDO.cache).emptyEntries();
            } catch (Exception ex) {
            }
        }
    }


    /**
    * Gets associated table name from this data object.
    *
    * @return table name.
    */
    public String getTableName() {
        // Used by the constructor as the table under which the OId is allocated.
        return "DOCUMENT";
    }


    /**
    * Gets associated ObjectId with this data object.
    *
    * @return objectId value.
    */
    public ObjectId get_OId() {
        return this.OId;
    }

    /**
    * Does work with transaction cache.
    *
    * @return true if such cache is available, false otherwise.
    */
    private boolean hasTransactionCache() {
        // False when the query brought no transaction, or its transaction carries no cache.
        // executeUpdate then skips transaction-cache invalidation.
        return (null != myDBt) && (null != this.myDBt.getTransactionCache());
    }



    /**
    * Find global cache.
    *
    * @return true if cache found, false if not.
    */
    private static boolean hasGlobalCache() {
        // Any cache type other than the literal "none" counts as a global cache. In precise mode
        // that makes executeUpdate collect OIds.
        return !DocumentDO.cache.getCacheType().equals("none");
    }


    /**
    * Checks if statements are directly executed.
    * If transaction is present it checks from transaction or from it's shadow database, if there is no
    * transaction, it checks it for it's database.
    *
    * @return flag indicating if autosave is enable.
    */
    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            // The bound transaction's database name takes priority over DocumentDO's logical
            // database name. A transaction may be tied to a different database than the class
            // default.
            String dbName = (myDBt != null) ? myDBt.getDatabaseName() : DocumentDO.get_logicalDBName();
            // Any exception during the lookup or the cast leaves flag false. The setters then only
            // record changes and wait for an explicit save.
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) {
        }
        return flag;
    }

    public int objectIdentityType() {
        return 1;
    }

    public boolean isSelectOIds() {return this.doSelectOIds;}
    /**
     * Switching this off makes beMorePrecise false. executeUpdate then skips OId collection, and
     * both caches are cleared for the whole DocumentDO class.
     */
    public void setSelectOIds(boolean arg) {this.doSelectOIds = arg;}

    /**
     * Check if cache and tranasaction cahce should be more precise. This attribute should
     * be set in configuration files.
     * 
     * @return true if vector of OIds should be collected.
     */
    protected boolean beMorePrecise() {
        try {
            // The per-object switch is checked before the table configuration, so the
            // configuration is not consulted while the switch is off.
            if (!this.doSelectOIds)
                return false;
            return DocumentDO.getConfigurationAdministration().getTableConfiguration().getSelectOids();
        } catch (Exception ex) {
            // A failed configuration lookup falls back to class-wide invalidation rather than
            // per-OId invalidation.
            return false;
        }
    }

    private boolean isIncrementVersions() {
        try {
            // The table configuration decides whether updateQueryBuilder adds the version
            // increment and which cache-clearing call is used.
            return DocumentDO.getConfigurationAdministration().getTableConfiguration().getIncrementVersions();
        } catch (Exception ex) {
            // Unlike beMorePrecise, a failed lookup defaults to true. The version column is then
            // still incremented, and the caches take the removeEntries path.
            return true;
        }
    }

    /**
     * Adds the pending SET clauses to the shared builder and returns the builder's statement for
     * the given connection.
     */
    public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        updateQueryBuilder();
        return myQB.getStatement(conn);
    }

    /**
     * Same steps as getInsertStatement: each call runs updateQueryBuilder on the shared builder
     * and returns that builder's statement.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        updateQueryBuilder();
        return myQB.getStatement(conn);
    }

    public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {
        throw new RuntimeException("NOT IMPLEMENTED");
    }

    public void dumpData(boolean incrementVersion) {
      ;
    }

    /**
     * Pending literal value for LOGNUM. System.err is a sentinel meaning nothing is pending, and
     * updateQueryBuilder compares against it by identity. That leaves null free to mean setting
     * the column to SQL NULL.
     */
    private   Object prevValueLOGNUM = System.err;
    /**
     * Pending SQL expression for LOGNUM, or null if none. A value setter clears it, and an
     * expression setter resets the value to the sentinel, so at most one of the pair is pending.
     */
    private   String prevExprLOGNUM = null;

    /**
     * The int is boxed so it can be compared with equals. setLOGNUM(5) twice records once and
     * autosaves once, because the second call finds Integer 5 already pending. The first call
     * always counts as a change, since the sentinel equals no Integer.
     */
    public void setLOGNUM(int x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newLOGNUM = (Object) new Integer(x);
            // A null previous value counts as a change only when the new value is non-null.
            // Otherwise equals decides, and the sentinel never equals a caller's value.
            if (null == this.prevValueLOGNUM ? newLOGNUM != null : !this.prevValueLOGNUM.equals(newLOGNUM)) {
                this.prevValueLOGNUM = newLOGNUM;
                this.prevExprLOGNUM = null;
                // When the database configuration enables autosave, the change is written at once
                // through the bound transaction. Without a bound transaction, changes wait for an
                // explicit save.
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        // Every save failure, checked or unchecked, is wrapped, so the caller sees
                        // a DataObjectException carrying the original cause.
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * The string goes unchanged to addUpdateSQL as SQL text for the SET clause. It is compared
     * only with the previous expression, so repeating the same text does nothing.
     */
    public void exprSetLOGNUM(String x)  throws DataObjectException {
        // Null is rejected because a null expression field already means that no expression is
        // pending.
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprLOGNUM || !this.prevExprLOGNUM.equals(x)) ) {
            this.prevExprLOGNUM = x;
            // Resetting the value to the sentinel drops any pending literal, so only this
            // expression reaches updateQueryBuilder for LOGNUM.
            this.prevValueLOGNUM = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueNAME = System.err;
    private   String prevExprNAME = null;

    /**
     * Strings compare with String.equals. setNAME("a") then setNAME("a") records once. A following
     * setNAME(null) records a change to NULL, and another setNAME(null) after that does nothing.
     */
    public void setNAME(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newNAME = (Object) x;
            if (null == this.prevValueNAME ? newNAME != null : !this.prevValueNAME.equals(newNAME)) {
                this.prevValueNAME = newNAME;
                this.prevExprNAME = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Calling this after setNAME replaces the pending literal. prevValueNAME goes back to the
     * sentinel, so only the expression is emitted for NAME.
     */
    public void exprSetNAME(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprNAME || !this.prevExprNAME.equals(x)) ) {
            this.prevExprNAME = x;
            this.prevValueNAME = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueFILEPATH = System.err;
    private   String prevExprFILEPATH = null;

    /**
     * Same change detection as setNAME. A change made while autosave is on calls save with the
     * bound transaction, passing this whole object, so columns recorded earlier are included too.
     */
    public void setFILEPATH(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newFILEPATH = (Object) x;
            if (null == this.prevValueFILEPATH ? newFILEPATH != null : !this.prevValueFILEPATH.equals(newFILEPATH)) {
                this.prevValueFILEPATH = newFILEPATH;
                this.prevExprFILEPATH = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * After exprSetFILEPATH("x"), a later setFILEPATH(v) clears the expression. Calling
     * exprSetFILEPATH("x") again then counts as new, because the stored expression is null.
     */
    public void exprSetFILEPATH(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprFILEPATH || !this.prevExprFILEPATH.equals(x)) ) {
            this.prevExprFILEPATH = x;
            this.prevValueFILEPATH = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueSIZE = System.err;
    private   String prevExprSIZE = null;

    /**
     * BigDecimal.equals is scale-sensitive. setSIZE(new BigDecimal("10")) followed by setSIZE(new
     * BigDecimal("10.0")) counts as a change, so it is recorded again and autosaves again.
     */
    public void setSIZE(BigDecimal x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newSIZE = (Object) x;
            if (null == this.prevValueSIZE ? newSIZE != null : !this.prevValueSIZE.equals(newSIZE)) {
                this.prevValueSIZE = newSIZE;
                this.prevExprSIZE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * The expression is kept as text and not parsed here, so any error in it surfaces only when
     * the database executes the statement.
     */
    public void exprSetSIZE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprSIZE || !this.prevExprSIZE.equals(x)) ) {
            this.prevExprSIZE = x;
            this.prevValueSIZE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueMIMETYPE = System.err;
    private   String prevExprMIMETYPE = null;

    /**
     * Null is a valid value here. setMIMETYPE(null) as the first call records NULL, because the
     * sentinel, not null, marks an untouched column.
     */
    public void setMIMETYPE(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newMIMETYPE = (Object) x;
            if (null == this.prevValueMIMETYPE ? newMIMETYPE != null : !this.prevValueMIMETYPE.equals(newMIMETYPE)) {
                this.prevValueMIMETYPE = newMIMETYPE;
                this.prevExprMIMETYPE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Recording an expression for MIMETYPE discards any literal MIMETYPE set before it, whichever
     * came first.
     */
    public void exprSetMIMETYPE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprMIMETYPE || !this.prevExprMIMETYPE.equals(x)) ) {
            this.prevExprMIMETYPE = x;
            this.prevValueMIMETYPE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueLOCKEDBY = System.err;
    private   String prevExprLOCKEDBY = null;

    /**
     * String comparison as in setNAME. Once a value for LOCKEDBY is pending, only a different
     * value or an expression can replace it.
     */
    public void setLOCKEDBY(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newLOCKEDBY = (Object) x;
            if (null == this.prevValueLOCKEDBY ? newLOCKEDBY != null : !this.prevValueLOCKEDBY.equals(newLOCKEDBY)) {
                this.prevValueLOCKEDBY = newLOCKEDBY;
                this.prevExprLOCKEDBY = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * A different expression string replaces the previous one; the same string leaves state
     * unchanged and skips autosave.
     */
    public void exprSetLOCKEDBY(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprLOCKEDBY || !this.prevExprLOCKEDBY.equals(x)) ) {
            this.prevExprLOCKEDBY = x;
            this.prevValueLOCKEDBY = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueCHECKEDOUTBY = System.err;
    private   String prevExprCHECKEDOUTBY = null;

    /**
     * Same pattern as setLOCKEDBY, applied to CHECKEDOUTBY. The pending value stays on this object
     * until updateQueryBuilder runs.
     */
    public void setCHECKEDOUTBY(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newCHECKEDOUTBY = (Object) x;
            if (null == this.prevValueCHECKEDOUTBY ? newCHECKEDOUTBY != null : !this.prevValueCHECKEDOUTBY.equals(newCHECKEDOUTBY)) {
                this.prevValueCHECKEDOUTBY = newCHECKEDOUTBY;
                this.prevExprCHECKEDOUTBY = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * An expression for CHECKEDOUTBY is passed to the builder as SQL text and overrides any
     * pending literal for that column.
     */
    public void exprSetCHECKEDOUTBY(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprCHECKEDOUTBY || !this.prevExprCHECKEDOUTBY.equals(x)) ) {
            this.prevExprCHECKEDOUTBY = x;
            this.prevValueCHECKEDOUTBY = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueARCHIVED = System.err;
    private   String prevExprARCHIVED = null;

    /**
     * The flag is boxed into a Boolean and compared by value. setARCHIVED(true) twice records
     * once, while a following setARCHIVED(false) records a change and may autosave.
     */
    public void setARCHIVED(boolean x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newARCHIVED = (Object) new Boolean(x);
            if (null == this.prevValueARCHIVED ? newARCHIVED != null : !this.prevValueARCHIVED.equals(newARCHIVED)) {
                this.prevValueARCHIVED = newARCHIVED;
                this.prevExprARCHIVED = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * An expression is an alternative to a boolean literal, for a value computed by the database
     * instead of passed in as a column value.
     */
    public void exprSetARCHIVED(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprARCHIVED || !this.prevExprARCHIVED.equals(x)) ) {
            this.prevExprARCHIVED = x;
            this.prevValueARCHIVED = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueAUTOVERSIONABLE = System.err;
    private   String prevExprAUTOVERSIONABLE = null;

    /**
     * Boxed and compared like setARCHIVED. The first call always records, because the sentinel
     * never equals a Boolean.
     */
    public void setAUTOVERSIONABLE(boolean x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newAUTOVERSIONABLE = (Object) new Boolean(x);
            if (null == this.prevValueAUTOVERSIONABLE ? newAUTOVERSIONABLE != null : !this.prevValueAUTOVERSIONABLE.equals(newAUTOVERSIONABLE)) {
                this.prevValueAUTOVERSIONABLE = newAUTOVERSIONABLE;
                this.prevExprAUTOVERSIONABLE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Replaces any pending boolean literal for AUTOVERSIONABLE with SQL text.
     */
    public void exprSetAUTOVERSIONABLE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprAUTOVERSIONABLE || !this.prevExprAUTOVERSIONABLE.equals(x)) ) {
            this.prevExprAUTOVERSIONABLE = x;
            this.prevValueAUTOVERSIONABLE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueCURRENTVERSIONNUMBER = System.err;
    private   String prevExprCURRENTVERSIONNUMBER = null;

    /**
     * Scale-sensitive BigDecimal comparison, as in setSIZE. A null argument records NULL unless
     * NULL is already pending.
     */
    public void setCURRENTVERSIONNUMBER(BigDecimal x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newCURRENTVERSIONNUMBER = (Object) x;
            if (null == this.prevValueCURRENTVERSIONNUMBER ? newCURRENTVERSIONNUMBER != null : !this.prevValueCURRENTVERSIONNUMBER.equals(newCURRENTVERSIONNUMBER)) {
                this.prevValueCURRENTVERSIONNUMBER = newCURRENTVERSIONNUMBER;
                this.prevExprCURRENTVERSIONNUMBER = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Any pending CURRENTVERSIONNUMBER literal is dropped in favour of this text.
     */
    public void exprSetCURRENTVERSIONNUMBER(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprCURRENTVERSIONNUMBER || !this.prevExprCURRENTVERSIONNUMBER.equals(x)) ) {
            this.prevExprCURRENTVERSIONNUMBER = x;
            this.prevValueCURRENTVERSIONNUMBER = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueCREATEDBY = System.err;
    private   String prevExprCREATEDBY = null;

    /**
     * String comparison as in setNAME. The value is applied to every matched row, not to a single
     * document.
     */
    public void setCREATEDBY(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newCREATEDBY = (Object) x;
            if (null == this.prevValueCREATEDBY ? newCREATEDBY != null : !this.prevValueCREATEDBY.equals(newCREATEDBY)) {
                this.prevValueCREATEDBY = newCREATEDBY;
                this.prevExprCREATEDBY = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * The SQL text for CREATEDBY replaces any pending literal for that column.
     */
    public void exprSetCREATEDBY(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprCREATEDBY || !this.prevExprCREATEDBY.equals(x)) ) {
            this.prevExprCREATEDBY = x;
            this.prevValueCREATEDBY = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueCREATEDDATE = System.err;
    private   String prevExprCREATEDDATE = null;

    /**
     * Timestamp.equals also compares nanoseconds. Two Timestamps of the same millisecond with
     * different nanos count as a change.
     */
    public void setCREATEDDATE(Timestamp x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newCREATEDDATE = (Object) x;
            if (null == this.prevValueCREATEDDATE ? newCREATEDDATE != null : !this.prevValueCREATEDDATE.equals(newCREATEDDATE)) {
                this.prevValueCREATEDDATE = newCREATEDDATE;
                this.prevExprCREATEDDATE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Allows a database-side value such as a built-in date function, passed as text and not
     * evaluated here.
     */
    public void exprSetCREATEDDATE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprCREATEDDATE || !this.prevExprCREATEDDATE.equals(x)) ) {
            this.prevExprCREATEDDATE = x;
            this.prevValueCREATEDDATE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueLASTMODIFIEDBY = System.err;
    private   String prevExprLASTMODIFIEDBY = null;

    /**
     * String comparison as in setNAME. Repeating the value already pending does not trigger
     * another autosave.
     */
    public void setLASTMODIFIEDBY(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newLASTMODIFIEDBY = (Object) x;
            if (null == this.prevValueLASTMODIFIEDBY ? newLASTMODIFIEDBY != null : !this.prevValueLASTMODIFIEDBY.equals(newLASTMODIFIEDBY)) {
                this.prevValueLASTMODIFIEDBY = newLASTMODIFIEDBY;
                this.prevExprLASTMODIFIEDBY = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * The expression takes the place of any pending LASTMODIFIEDBY literal.
     */
    public void exprSetLASTMODIFIEDBY(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprLASTMODIFIEDBY || !this.prevExprLASTMODIFIEDBY.equals(x)) ) {
            this.prevExprLASTMODIFIEDBY = x;
            this.prevValueLASTMODIFIEDBY = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueLASTMODIFIEDDATE = System.err;
    private   String prevExprLASTMODIFIEDDATE = null;

    /**
     * Timestamp comparison as in setCREATEDDATE. Passing the same Timestamp object again does
     * nothing.
     */
    public void setLASTMODIFIEDDATE(Timestamp x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newLASTMODIFIEDDATE = (Object) x;
            if (null == this.prevValueLASTMODIFIEDDATE ? newLASTMODIFIEDDATE != null : !this.prevValueLASTMODIFIEDDATE.equals(newLASTMODIFIEDDATE)) {
                this.prevValueLASTMODIFIEDDATE = newLASTMODIFIEDDATE;
                this.prevExprLASTMODIFIEDDATE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * SQL text for LASTMODIFIEDDATE, which clears any pending Timestamp literal.
     */
    public void exprSetLASTMODIFIEDDATE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprLASTMODIFIEDDATE || !this.prevExprLASTMODIFIEDDATE.equals(x)) ) {
            this.prevExprLASTMODIFIEDDATE = x;
            this.prevValueLASTMODIFIEDDATE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueDELETEDBY = System.err;
    private   String prevExprDELETEDBY = null;

    /**
     * String comparison as in setNAME. A null here records SQL NULL for DELETEDBY on every matched
     * row.
     */
    public void setDELETEDBY(String x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newDELETEDBY = (Object) x;
            if (null == this.prevValueDELETEDBY ? newDELETEDBY != null : !this.prevValueDELETEDBY.equals(newDELETEDBY)) {
                this.prevValueDELETEDBY = newDELETEDBY;
                this.prevExprDELETEDBY = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Replaces any pending DELETEDBY literal with SQL text.
     */
    public void exprSetDELETEDBY(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprDELETEDBY || !this.prevExprDELETEDBY.equals(x)) ) {
            this.prevExprDELETEDBY = x;
            this.prevValueDELETEDBY = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueDELETEDDATE = System.err;
    private   String prevExprDELETEDDATE = null;

    /**
     * Timestamp comparison as in setCREATEDDATE. A null argument records NULL for DELETEDDATE
     * unless NULL is already pending.
     */
    public void setDELETEDDATE(Timestamp x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newDELETEDDATE = (Object) x;
            if (null == this.prevValueDELETEDDATE ? newDELETEDDATE != null : !this.prevValueDELETEDDATE.equals(newDELETEDDATE)) {
                this.prevValueDELETEDDATE = newDELETEDDATE;
                this.prevExprDELETEDDATE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * SQL text for DELETEDDATE, which drops any pending Timestamp literal.
     */
    public void exprSetDELETEDDATE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprDELETEDDATE || !this.prevExprDELETEDDATE.equals(x)) ) {
            this.prevExprDELETEDDATE = x;
            this.prevValueDELETEDDATE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueISTEMPLATE = System.err;
    private   String prevExprISTEMPLATE = null;

    /**
     * Boxed and compared by value like setARCHIVED. Only a flip of the flag, or the first call, is
     * recorded.
     */
    public void setISTEMPLATE(boolean x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newISTEMPLATE = (Object) new Boolean(x);
            if (null == this.prevValueISTEMPLATE ? newISTEMPLATE != null : !this.prevValueISTEMPLATE.equals(newISTEMPLATE)) {
                this.prevValueISTEMPLATE = newISTEMPLATE;
                this.prevExprISTEMPLATE = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * Replaces any pending ISTEMPLATE literal with SQL text.
     */
    public void exprSetISTEMPLATE(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprISTEMPLATE || !this.prevExprISTEMPLATE.equals(x)) ) {
            this.prevExprISTEMPLATE = x;
            this.prevValueISTEMPLATE = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueTEMPLATEREF = System.err;
    private   String prevExprTEMPLATEREF = null;

    /**
     * Change detection uses DocumentDO's own equals. The DO object itself, not an id, is the value
     * handed to addUpdateColumn.
     */
    public void setTEMPLATEREF(DocumentDO x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newTEMPLATEREF = (Object) x;
            if (null == this.prevValueTEMPLATEREF ? newTEMPLATEREF != null : !this.prevValueTEMPLATEREF.equals(newTEMPLATEREF)) {
                this.prevValueTEMPLATEREF = newTEMPLATEREF;
                this.prevExprTEMPLATEREF = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * The reference column can instead be set by SQL text, for example to a value the database
     * looks up itself.
     */
    public void exprSetTEMPLATEREF(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprTEMPLATEREF || !this.prevExprTEMPLATEREF.equals(x)) ) {
            this.prevExprTEMPLATEREF = x;
            this.prevValueTEMPLATEREF = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }

    private   Object prevValueFODOCUMENTREF = System.err;
    private   String prevExprFODOCUMENTREF = null;

    /**
     * Same handling as setTEMPLATEREF, but with an FoDocumentDO, compared by that class's equals.
     */
    public void setFODOCUMENTREF(FoDocumentDO x )  throws DataObjectException {
        if (this.myQB != null) {
            Object newFODOCUMENTREF = (Object) x;
            if (null == this.prevValueFODOCUMENTREF ? newFODOCUMENTREF != null : !this.prevValueFODOCUMENTREF.equals(newFODOCUMENTREF)) {
                this.prevValueFODOCUMENTREF = newFODOCUMENTREF;
                this.prevExprFODOCUMENTREF = null;
                if (this.myDBt != null && this.isAutoSave()) {
                    try {
                        this.save(this.myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
       }
    }
    /**
     * SQL text for FODOCUMENTREF, which clears any pending FoDocumentDO literal.
     */
    public void exprSetFODOCUMENTREF(String x)  throws DataObjectException {
        if (null == x)
            throw new NullPointerException("Parameter x cannot be null, please.");
        if (this.myQB != null  && (null == this.prevExprFODOCUMENTREF || !this.prevExprFODOCUMENTREF.equals(x)) ) {
            this.prevExprFODOCUMENTREF = x;
            this.prevValueFODOCUMENTREF = System.err;
            if (this.myDBt != null && this.isAutoSave()) {
                try {
                   this.save(this.myDBt);
               } catch (Exception ex) {
                   throw new DataObjectException("Error during transaction's writting data into database", ex);
               }
            }
        }
    }


    /**
     * Copies every pending change into the shared builder, the expression check before the value
     * check for each column. Because the setters keep at most one of each pair pending, each
     * column gets a single SET item. Columns never touched are left out.
     */
    private void updateQueryBuilder() {
        if (null != prevExprLOGNUM) { this.myQB.addUpdateSQL(DocumentDO.LOGNUM.getColumnName(), prevExprLOGNUM); }
        // The test is identity with System.err, not equals, so a pending null still produces a SET
        // to NULL.
        if ( System.err != prevValueLOGNUM) { this.myQB.addUpdateColumn(DocumentDO.LOGNUM.getColumnName(), prevValueLOGNUM); }
        if (null != prevExprNAME) { this.myQB.addUpdateSQL(DocumentDO.NAME.getColumnName(), prevExprNAME); }
        if ( System.err != prevValueNAME) { this.myQB.addUpdateColumn(DocumentDO.NAME.getColumnName(), prevValueNAME); }
        if (null != prevExprFILEPATH) { this.myQB.addUpdateSQL(DocumentDO.FILEPATH.getColumnName(), prevExprFILEPATH); }
        if ( System.err != prevValueFILEPATH) { this.myQB.addUpdateColumn(DocumentDO.FILEPATH.getColumnName(), prevValueFILEPATH); }
        if (null != prevExprSIZE) { this.myQB.addUpdateSQL(DocumentDO.SIZE.getColumnName(), prevExprSIZE); }
        if ( System.err != prevValueSIZE) { this.myQB.addUpdateColumn(DocumentDO.SIZE.getColumnName(), prevValueSIZE); }
        if (null != prevExprMIMETYPE) { this.myQB.addUpdateSQL(DocumentDO.MIMETYPE.getColumnName(), prevExprMIMETYPE); }
        if ( System.err != prevValueMIMETYPE) { this.myQB.addUpdateColumn(DocumentDO.MIMETYPE.getColumnName(), prevValueMIMETYPE); }
        if (null != prevExprLOCKEDBY) { this.myQB.addUpdateSQL(DocumentDO.LOCKEDBY.getColumnName(), prevExprLOCKEDBY); }
        if ( System.err != prevValueLOCKEDBY) { this.myQB.addUpdateColumn(DocumentDO.LOCKEDBY.getColumnName(), prevValueLOCKEDBY); }
        if (null != prevExprCHECKEDOUTBY) { this.myQB.addUpdateSQL(DocumentDO.CHECKEDOUTBY.getColumnName(), prevExprCHECKEDOUTBY); }
        if ( System.err != prevValueCHECKEDOUTBY) { this.myQB.addUpdateColumn(DocumentDO.CHECKEDOUTBY.getColumnName(), prevValueCHECKEDOUTBY); }
        if (null != prevExprARCHIVED) { this.myQB.addUpdateSQL(DocumentDO.ARCHIVED.getColumnName(), prevExprARCHIVED); }
        if ( System.err != prevValueARCHIVED) { this.myQB.addUpdateColumn(DocumentDO.ARCHIVED.getColumnName(), prevValueARCHIVED); }
        if (null != prevExprAUTOVERSIONABLE) { this.myQB.addUpdateSQL(DocumentDO.AUTOVERSIONABLE.getColumnName(), prevExprAUTOVERSIONABLE); }
        if ( System.err != prevValueAUTOVERSIONABLE) { this.myQB.addUpdateColumn(DocumentDO.AUTOVERSIONABLE.getColumnName(), prevValueAUTOVERSIONABLE); }
        if (null != prevExprCURRENTVERSIONNUMBER) { this.myQB.addUpdateSQL(DocumentDO.CURRENTVERSIONNUMBER.getColumnName(), prevExprCURRENTVERSIONNUMBER); }
        if ( System.err != prevValueCURRENTVERSIONNUMBER) { this.myQB.addUpdateColumn(DocumentDO.CURRENTVERSIONNUMBER.getColumnName(), prevValueCURRENTVERSIONNUMBER); }
        if (null != prevExprCREATEDBY) { this.myQB.addUpdateSQL(DocumentDO.CREATEDBY.getColumnName(), prevExprCREATEDBY); }
        if ( System.err != prevValueCREATEDBY) { this.myQB.addUpdateColumn(DocumentDO.CREATEDBY.getColumnName(), prevValueCREATEDBY); }
        if (null != prevExprCREATEDDATE) { this.myQB.addUpdateSQL(DocumentDO.CREATEDDATE.getColumnName(), prevExprCREATEDDATE); }
        if ( System.err != prevValueCREATEDDATE) { this.myQB.addUpdateColumn(DocumentDO.CREATEDDATE.getColumnName(), prevValueCREATEDDATE); }
        if (null != prevExprLASTMODIFIEDBY) { this.myQB.addUpdateSQL(DocumentDO.LASTMODIFIEDBY.getColumnName(), prevExprLASTMODIFIEDBY); }
        if ( System.err != prevValueLASTMODIFIEDBY) { this.myQB.addUpdateColumn(DocumentDO.LASTMODIFIEDBY.getColumnName(), prevValueLASTMODIFIEDBY); }
        if (null != prevExprLASTMODIFIEDDATE) { this.myQB.addUpdateSQL(DocumentDO.LASTMODIFIEDDATE.getColumnName(), prevExprLASTMODIFIEDDATE); }
        if ( System.err != prevValueLASTMODIFIEDDATE) { this.myQB.addUpdateColumn(DocumentDO.LASTMODIFIEDDATE.getColumnName(), prevValueLASTMODIFIEDDATE); }
        if (null != prevExprDELETEDBY) { this.myQB.addUpdateSQL(DocumentDO.DELETEDBY.getColumnName(), prevExprDELETEDBY); }
        if ( System.err != prevValueDELETEDBY) { this.myQB.addUpdateColumn(DocumentDO.DELETEDBY.getColumnName(), prevValueDELETEDBY); }
        if (null != prevExprDELETEDDATE) { this.myQB.addUpdateSQL(DocumentDO.DELETEDDATE.getColumnName(), prevExprDELETEDDATE); }
        if ( System.err != prevValueDELETEDDATE) { this.myQB.addUpdateColumn(DocumentDO.DELETEDDATE.getColumnName(), prevValueDELETEDDATE); }
        if (null != prevExprISTEMPLATE) { this.myQB.addUpdateSQL(DocumentDO.ISTEMPLATE.getColumnName(), prevExprISTEMPLATE); }
        if ( System.err != prevValueISTEMPLATE) { this.myQB.addUpdateColumn(DocumentDO.ISTEMPLATE.getColumnName(), prevValueISTEMPLATE); }
        if (null != prevExprTEMPLATEREF) { this.myQB.addUpdateSQL(DocumentDO.TEMPLATEREF.getColumnName(), prevExprTEMPLATEREF); }
        if ( System.err != prevValueTEMPLATEREF) { this.myQB.addUpdateColumn(DocumentDO.TEMPLATEREF.getColumnName(), prevValueTEMPLATEREF); }
        if (null != prevExprFODOCUMENTREF) { this.myQB.addUpdateSQL(DocumentDO.FODOCUMENTREF.getColumnName(), prevExprFODOCUMENTREF); }
        if ( System.err != prevValueFODOCUMENTREF) { this.myQB.addUpdateColumn(DocumentDO.FODOCUMENTREF.getColumnName(), prevValueFODOCUMENTREF); }

        // The version column is set by SQL text. For a column named V the text is "1 + V", so a
        // row at version 3 ends at 4 within the same UPDATE, whatever other columns change.
        if (isIncrementVersions()) {
            String verColName = DocumentDO.get_versionColumnName();
            this.myQB.addUpdateSQL(verColName, "1 + "+verColName);
        }
    }

}
