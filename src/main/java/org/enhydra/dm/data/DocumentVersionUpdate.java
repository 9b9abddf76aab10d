/*
 * Collects new column values or raw SQL expressions for an update of the DOCUMENTVERSION rows
 * chosen by a DocumentVersionQuery, then runs that update through the query's own QueryBuilder and
 * invalidates cached DocumentVersionDO entries. Each column has a value slot and an expression
 * slot; a setter fills one and resets the other, and updateQueryBuilder turns whatever is set into
 * SET parts on the shared builder. save chooses or creates a transaction and hands this object to
 * its update call, executeUpdate runs the statement and clears the transaction cache, and
 * finalizeUpdate(true) clears the global cache afterwards. When the database has auto-save
 * configured, each effective setter call saves at once.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.TransactionQueryCache;
import org.enhydra.dods.exceptions.AssertionDataObjectException;

/**
 * Poses as a data object so a transaction can accept it in update; it carries its own freshly
 * allocated object id, but its changes apply to the rows the query selects rather than to one row
 * of its own.
 */
public class DocumentVersionUpdate extends com.lutris.appserver.server.sql.CoreDO
                     {

    // transaction taken from the query
    private CachedDBTransaction myDBt = null;
    /**
     * Ids of the rows the query matched just before the update ran; filled only in precise mode
     * while a cache exists, and read by both the transaction-cache and the global-cache
     * invalidation.
     */
    private Vector vecOIdsUpdated = null;
    private DocumentVersionQuery myQuery;
    /**
     * Builder taken from the query, so the WHERE part comes from the query and the SET part is
     * added here; every setter, statement getter and executeUpdate share this one instance.
     */
    private QueryBuilder  myQB;
    private ObjectId OId;
    private boolean dirty = false;
    /**
     * Per-object switch; when false, beMorePrecise returns false whatever the table configuration
     * says, so caches are invalidated by class instead of by id.
     */
    private boolean doSelectOIds;

    /**
     * Allocates a new object id against this table and binds to the query's transaction and
     * builder; the cast needs the query's transaction to be a CachedDBTransaction or null. Id
     * selection starts switched on.
     */
    public DocumentVersionUpdate(DocumentVersionQuery query) 
                throws com.lutris.appserver.server.sql.ObjectIdException,
                       com.lutris.appserver.server.sql.DatabaseManagerException {
        OId = ((com.lutris.appserver.server.sql.StandardDatabaseManager)
                DODS.getDatabaseManager()).allocateObjectId(
                            (ObjectId)null, getTableName());
        myQuery = query;

        // A null query transaction is allowed; save(DBTransaction) then creates and commits a
        // private one.
        myDBt = (CachedDBTransaction)query.transaction;
        myQB = query.getQueryBuilder(); 
        doSelectOIds = true;
        setPersistent(true);
        DocumentVersionDO.printMsg(7, "DocumentVersionUpdate constructed");
    }

    /** Save the update in the database. With a null transaction the
     * query's transaction is used, or else a new transaction is created
     * on the query's logical database and committed.
     */
    public void save(DBTransaction dbt) throws SQLException,
                          com.lutris.appserver.server.sql.DatabaseManagerException,
                          DataObjectException,
                          RefAssertionException,
                          DBRowUpdateException,
                          QueryException {

            // The read-only check runs before any transaction is chosen or created, so a forbidden
            // update touches no database state.
            if (DocumentVersionDO.cache.getTableConfiguration().isReadOnly()) {
                throw new AssertionDataObjectException("DocumentVersionDO's cache is read-only. Therefore, DML opertions are not allowed.");
            }

            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            try {
                // Only the branch that creates a transaction sets needToCommit, so only that
                // transaction is committed and released here; an argument or the query's own
                // transaction stays open for its owner.
                if (dbtlocal == null) {
                    if (myDBt == null) {
                        dbtlocal = DODS.getDatabaseManager().createTransaction(myQuery.getLogicalDatabase());
                        dbtlocal.setDatabaseName(myQuery.getLogicalDatabase());
                        needToCommit = true;
                    } else dbtlocal = myDBt;
                } else {
                    // When the query has its own transaction, an explicit argument must be that
                    // same transaction; when the query's transaction is null, any argument is
                    // accepted unchecked.
                    if (myDBt != null && !myDBt.equals(dbt)) throw new com.lutris.appserver.server.sql.DatabaseManagerException("DO doesn't belong this transaction.");
                }
                // Hands this object to the chosen transaction's update call; no SQL is built
                // directly in save.
                dbtlocal.update(this);
                if (needToCommit) {
                    dbtlocal.commit();
                    dbtlocal.release();
                }
                return;
            } catch (SQLException e) {

                // The rethrown SQLException carries messages only; if the rollback also fails,
                // three inserts at the front give the text Rollback failed: <rollback message>, a
                // newline, then Failed to update : <original message>.
                StringBuffer message = new StringBuffer("Failed to update : ");
                message.append(e.getMessage());
                // Rollback and release are done only for the private transaction; a shared
                // transaction is left for its owner to roll back.
                if (needToCommit) {
                    try {
                        dbtlocal.rollback();
                        dbtlocal.release();
                    } catch (SQLException sqle2) {
                        message.insert(0,"\n");
                        message.insert(0,sqle2.getMessage());
                        message.insert(0,"Rollback failed: ");
                    }
                }
                throw new SQLException(message.toString());
            }
    }


    /** Save the update in the database using the query's transaction.
     */
    public void save() throws SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              DataObjectException,
                              RefAssertionException,
                              DBRowUpdateException,
                              QueryException {
            // Passing myDBt means that when the query has no transaction, save(DBTransaction)
            // creates a private one and commits it itself.
            save(myDBt);
    }

    /**
     * Synchronized so that collecting ids, filling the builder and executing for this object are
     * not interleaved with another thread doing the same.
     */
    public synchronized void executeUpdate(com.lutris.appserver.server.sql.DBConnection conn)
                throws SQLException, DBRowUpdateException {
        DocumentVersionDO.printMsg(7, "executing DocumentVersionUpdate");
        // Ids are gathered before the statement runs, while the query still selects the rows about
        // to change; once columns are updated the same query may match other rows. With no cache
        // at all the list is not needed, so the extra select is skipped.
        if ( beMorePrecise() && 
             (hasTransactionCache() || hasGlobalCache()) )
            vecOIdsUpdated = myQuery.collectOIds();
        // The builder must receive the SET parts before executing, otherwise it would run with no
        // recorded column changes.
        updateQueryBuilder();
        myQB.executeUpdate(conn);
        // Transaction cache: precise mode empties only the collected ids; otherwise the whole
        // DocumentVersionDO class is hit, with removeEntries when versions are incremented and
        // emptyEntries when they are not.
        if (hasTransactionCache()) {
            if (beMorePrecise()) 
                ((TransactionQueryCache)myDBt.getTransactionCache()).
                    emptyEntries(vecOIdsUpdated, isIncrementVersions());
            else if (isIncrementVersions())
                    ((TransactionQueryCache)myDBt.getTransactionCache()).removeEntries(DocumentVersionDO.class);
                 else
                    ((TransactionQueryCache)myDBt.getTransactionCache()).emptyEntries(DocumentVersionDO.class);
        }
    }

    
    /**
     * Applies the same three-way choice as executeUpdate to the global DocumentVersionDO cache,
     * reusing the ids executeUpdate collected, so it is meant to follow executeUpdate. A false
     * argument leaves the cache alone, and any exception from the cache is swallowed so this
     * method never throws.
     */
    public void finalizeUpdate(boolean success) {
        if (success) {
        try {
            if (beMorePrecise())
                ((QueryCache)DocumentVersionDO.cache).
                    emptyEntries(vecOIdsUpdated, isIncrementVersions());
            else if (isIncrementVersions())
                    ((QueryCache)DocumentVersionDO.cache).removeEntries();
                 else
                    ((QueryCache)DocumentVersionDO.cache).emptyEntries();
        } catch (Exception e) {}
        }
    }

    /**
     * Also used by the constructor when allocating this object's id.
     */
    public String getTableName() {
        return "DOCUMENTVERSION";
    }


     /**
      * Returns the id allocated in the constructor, not the id of any row the update changes.
      */
     public ObjectId get_OId() {
        return OId;
    }

    /**
     * True only when the query's transaction exists and carries a cache; a transaction passed
     * explicitly to save is not considered here.
     */
    private boolean hasTransactionCache() {
        return null != myDBt && null != myDBt.getTransactionCache();
    }
    private static boolean hasGlobalCache() {
        // Any cache type other than the exact string none counts as a global cache.
        return !DocumentVersionDO.cache.getCacheType().equals("none");
    }
    
    /**
     * Reads the auto-save flag of the query transaction's logical database, or of
     * DocumentVersionDO's default logical database when the query has no transaction. Any failure,
     * including a lookup or cast error, yields false, and setters then only record changes.
     */
    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            String dbName = myDBt != null ? myDBt.getDatabaseName() :
                        DocumentVersionDO.get_logicalDBName();
            flag = ((com.lutris.appserver.server.sql.standard.StandardLogicalDatabase)
                DODS.getDatabaseManager().findLogicalDatabase(dbName)).
              getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) { }
        return flag;
    }
    
    public int objectIdentityType() {
        return 1;
    }

    public boolean isSelectOIds() {
        return doSelectOIds;
    }

    /**
     * Passing false turns off id-precise cache invalidation for this object only, without changing
     * the table configuration.
     */
    public void setSelectOIds(boolean arg) {
        doSelectOIds = arg;
    }

    /**
     * Precise mode needs both this object's switch and the table's select-OIDs setting; a
     * configuration error falls back to false, meaning class-wide invalidation.
     */
    protected boolean beMorePrecise() {
        try {
            if (!doSelectOIds) return false; // turned off
        return DocumentVersionDO.getConfigurationAdministration().
            getTableConfiguration().getSelectOids();
        } catch (Exception ex) {} 
        return false;
    }

    /**
     * Defaults to true when the configuration cannot be read, so a failure leads to the version
     * bump in updateQueryBuilder and to removeEntries in both cache steps.
     */
    private boolean isIncrementVersions() {
        try {
           return DocumentVersionDO.getConfigurationAdministration().
            getTableConfiguration().getIncrementVersions();
        } catch (Exception ex) {}
        return true;
    }

    
    /** This method creates a SQL query from the members assigned to this
    * update which is returned as a PreparedStatement.
    * @param conn A Connection to use in the creation of the PreparedStatement.
    * @return PreparedStatement for this object.
    */
    public PreparedStatement getInsertStatement(com.lutris.appserver.server.sql.DBConnection conn)
                    throws SQLException {
        // Both statement getters fill the shared builder from the current slots before asking it
        // for a statement, so an insert request yields the same statement as an update request.
        updateQueryBuilder();
        return myQB.getStatement(conn);
    }

    public PreparedStatement getUpdateStatement(com.lutris.appserver.server.sql.DBConnection conn)
                    throws SQLException {
        updateQueryBuilder();
        return myQB.getStatement(conn);
    }

    public PreparedStatement getDeleteStatement(com.lutris.appserver.server.sql.DBConnection conn)
                    throws SQLException {
       throw new RuntimeException("NOT IMPLEMENTED");
    }

    public void dumpData(boolean incrementVersion) {
        
    }

    //  Columns manipulation methods
    //
    // Column LOGNUM public setter
    private Object prevValueLOGNUM = System.err;
    /**
     * Each column pairs a value slot, where System.err marks not set so that null can be recorded
     * as a real value, with an expression slot, where null marks not set. Each setter resets the
     * other slot, so at most one of the two is active per column.
     */
    private String prevExprLOGNUM = null;


    /**
     * Records x only when it differs from the last recorded value, e.g. calling with 5 twice
     * records once and auto-saves at most once. With no builder the call does nothing.
     */
    public void setLOGNUM(int x) throws DataObjectException  {

        if (myQB != null ) {
            // Boxed for comparison with the Object slot; the first call always records, because no
            // Integer equals the marker.
            Object newLOGNUM = new Integer(x);
            if (
                    (null == prevValueLOGNUM ? null != newLOGNUM :
                        !prevValueLOGNUM.equals(newLOGNUM))
            ) {
                prevValueLOGNUM = newLOGNUM;
                // Clearing the expression stops updateQueryBuilder from sending both an expression
                // and a value for LOGNUM.
                prevExprLOGNUM = null;
                // Auto-save writes through the query transaction at once; on failure the error is
                // wrapped, but the new value stays recorded.
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Records raw SQL text for LOGNUM, handed to the builder as an expression instead of a bound
     * value; repeating the same text is ignored.
     */
    public void exprSetLOGNUM(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprLOGNUM || !prevExprLOGNUM.equals(x)) ) {

                prevExprLOGNUM = x;
                // Putting the marker back stops an older plain value from being bound alongside
                // the expression.
                prevValueLOGNUM = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column DOCUMENTOID public setter
    private Object prevValueDOCUMENTOID = System.err;
    private String prevExprDOCUMENTOID = null;


    /**
     * Equality goes through DocumentDO's equals, and null is a legal value: from the marker a null
     * is recorded, while a second null is ignored because the null branch compares against null.
     */
    public void setDOCUMENTOID(DocumentDO x) throws DataObjectException   {

        if (myQB != null ) {
            Object newDOCUMENTOID = (Object)x;
            if (
                    (null == prevValueDOCUMENTOID ? null != newDOCUMENTOID :
                        !prevValueDOCUMENTOID.equals(newDOCUMENTOID))
            ) {
                prevValueDOCUMENTOID = newDOCUMENTOID;
                prevExprDOCUMENTOID = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Null text is rejected outright; to clear an expression, call setDOCUMENTOID, which resets
     * the expression slot.
     */
    public void exprSetDOCUMENTOID(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprDOCUMENTOID || !prevExprDOCUMENTOID.equals(x)) ) {

                prevExprDOCUMENTOID = x;
                prevValueDOCUMENTOID = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column FILEPATH public setter
    private Object prevValueFILEPATH = System.err;
    private String prevExprFILEPATH = null;


    /**
     * String equals is used, so a distinct string object with the same characters counts as no
     * change.
     */
    public void setFILEPATH(String x) throws DataObjectException  {

        if (myQB != null ) {
            Object newFILEPATH = (Object)x;
            if (
                    (null == prevValueFILEPATH ? null != newFILEPATH :
                        !prevValueFILEPATH.equals(newFILEPATH))
            ) {
                prevValueFILEPATH = newFILEPATH;
                prevExprFILEPATH = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Replaces any plain FILEPATH value with SQL text; the text goes into the statement as it
     * stands.
     */
    public void exprSetFILEPATH(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprFILEPATH || !prevExprFILEPATH.equals(x)) ) {

                prevExprFILEPATH = x;
                prevValueFILEPATH = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column SIZE public setter
    private Object prevValueSIZE = System.err;
    private String prevExprSIZE = null;


    /**
     * BigDecimal equals also compares scale, so after 1.0 a call with 1.00 counts as a change and
     * is recorded and auto-saved again.
     */
    public void setSIZE(BigDecimal x) throws DataObjectException  {

        if (myQB != null ) {
            Object newSIZE = (Object)x;
            if (
                    (null == prevValueSIZE ? null != newSIZE :
                        !prevValueSIZE.equals(newSIZE))
            ) {
                prevValueSIZE = newSIZE;
                prevExprSIZE = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * The expression replaces any SIZE value, and a later setSIZE call replaces the expression in
     * turn.
     */
    public void exprSetSIZE(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprSIZE || !prevExprSIZE.equals(x)) ) {

                prevExprSIZE = x;
                prevValueSIZE = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column LASTMODIFIEDBY public setter
    private Object prevValueLASTMODIFIEDBY = System.err;
    private String prevExprLASTMODIFIEDBY = null;


    /**
     * A null name after a non-null one is a change and is recorded as a null value to send.
     */
    public void setLASTMODIFIEDBY(String x) throws DataObjectException  {

        if (myQB != null ) {
            Object newLASTMODIFIEDBY = (Object)x;
            if (
                    (null == prevValueLASTMODIFIEDBY ? null != newLASTMODIFIEDBY :
                        !prevValueLASTMODIFIEDBY.equals(newLASTMODIFIEDBY))
            ) {
                prevValueLASTMODIFIEDBY = newLASTMODIFIEDBY;
                prevExprLASTMODIFIEDBY = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    public void exprSetLASTMODIFIEDBY(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprLASTMODIFIEDBY || !prevExprLASTMODIFIEDBY.equals(x)) ) {

                prevExprLASTMODIFIEDBY = x;
                prevValueLASTMODIFIEDBY = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column LASTMODIFIEDDATE public setter
    private Object prevValueLASTMODIFIEDDATE = System.err;
    private String prevExprLASTMODIFIEDDATE = null;


    /**
     * Timestamp equals compares nanoseconds too, so two times differing only in nanoseconds count
     * as a change.
     */
    public void setLASTMODIFIEDDATE(java.sql.Timestamp x) throws DataObjectException  {

        if (myQB != null ) {
            Object newLASTMODIFIEDDATE = (Object)x;
            if (
                    (null == prevValueLASTMODIFIEDDATE ? null != newLASTMODIFIEDDATE :
                        !prevValueLASTMODIFIEDDATE.equals(newLASTMODIFIEDDATE))
            ) {
                prevValueLASTMODIFIEDDATE = newLASTMODIFIEDDATE;
                prevExprLASTMODIFIEDDATE = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Lets the database compute the timestamp from SQL text instead of a bound value.
     */
    public void exprSetLASTMODIFIEDDATE(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprLASTMODIFIEDDATE || !prevExprLASTMODIFIEDDATE.equals(x)) ) {

                prevExprLASTMODIFIEDDATE = x;
                prevValueLASTMODIFIEDDATE = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column VERSIONNUMBER public setter
    private Object prevValueVERSIONNUMBER = System.err;
    private String prevExprVERSIONNUMBER = null;


    /**
     * As with SIZE, BigDecimal equals compares scale, so 2 and 2.0 are different values here.
     */
    public void setVERSIONNUMBER(BigDecimal x) throws DataObjectException  {

        if (myQB != null ) {
            Object newVERSIONNUMBER = (Object)x;
            if (
                    (null == prevValueVERSIONNUMBER ? null != newVERSIONNUMBER :
                        !prevValueVERSIONNUMBER.equals(newVERSIONNUMBER))
            ) {
                prevValueVERSIONNUMBER = newVERSIONNUMBER;
                prevExprVERSIONNUMBER = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Same text twice is ignored, but after an intervening setVERSIONNUMBER the same text is
     * recorded again because the slot was cleared.
     */
    public void exprSetVERSIONNUMBER(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprVERSIONNUMBER || !prevExprVERSIONNUMBER.equals(x)) ) {

                prevExprVERSIONNUMBER = x;
                prevValueVERSIONNUMBER = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column VERSIONDATE public setter
    private Object prevValueVERSIONDATE = System.err;
    private String prevExprVERSIONDATE = null;


    /**
     * Same change detection as LASTMODIFIEDDATE; auto-save fires only when the stored value
     * actually changes.
     */
    public void setVERSIONDATE(java.sql.Timestamp x) throws DataObjectException  {

        if (myQB != null ) {
            Object newVERSIONDATE = (Object)x;
            if (
                    (null == prevValueVERSIONDATE ? null != newVERSIONDATE :
                        !prevValueVERSIONDATE.equals(newVERSIONDATE))
            ) {
                prevValueVERSIONDATE = newVERSIONDATE;
                prevExprVERSIONDATE = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Null text is rejected before the builder check, so the NullPointerException is thrown even
     * when there is no builder.
     */
    public void exprSetVERSIONDATE(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprVERSIONDATE || !prevExprVERSIONDATE.equals(x)) ) {

                prevExprVERSIONDATE = x;
                prevValueVERSIONDATE = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    // Column FODOCUMENTREF public setter
    private Object prevValueFODOCUMENTREF = System.err;
    private String prevExprFODOCUMENTREF = null;


    /**
     * Change detection uses FoDocumentDO's equals, as for DOCUMENTOID; null is recorded once and
     * then ignored.
     */
    public void setFODOCUMENTREF(FoDocumentDO x) throws DataObjectException  {

        if (myQB != null ) {
            Object newFODOCUMENTREF = (Object)x;
            if (
                    (null == prevValueFODOCUMENTREF ? null != newFODOCUMENTREF :
                        !prevValueFODOCUMENTREF.equals(newFODOCUMENTREF))
            ) {
                prevValueFODOCUMENTREF = newFODOCUMENTREF;
                prevExprFODOCUMENTREF = null;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
            }
        }
    }

    /**
     * Expression form for the reference column; the text is not checked here against the
     * referenced table.
     */
    public void exprSetFODOCUMENTREF(String x) throws DataObjectException  {
        if (null == x) {
            throw new NullPointerException("Parameter x cannot be null, please.");
        }
        if (myQB != null &&
            (null == prevExprFODOCUMENTREF || !prevExprFODOCUMENTREF.equals(x)) ) {

                prevExprFODOCUMENTREF = x;
                prevValueFODOCUMENTREF = System.err;
                if (myDBt != null && isAutoSave()) {
                    try {
                        save(myDBt);
                    } catch (Exception ex) {
                        throw new DataObjectException("Error during transaction's writting data into database", ex);
                    }
                }
        }
    }

 
    /**
     * Copies each active slot into the shared builder in a fixed column order: expressions through
     * addUpdateSQL, values through addUpdateColumn. A column with the marker in its value slot and
     * null in its expression slot is left out, so an object with nothing set contributes only the
     * version bump, when that is configured.
     */
    private void updateQueryBuilder() {
    
        if ( null != prevExprLOGNUM )
            myQB.addUpdateSQL(DocumentVersionDO.LOGNUM.getColumnName(),
                prevExprLOGNUM);
        // The marker is compared by identity, not equals, so only the exact System.err object
        // means not set; a recorded null passes and is sent as a null value.
        if ( ( System.err != prevValueLOGNUM ) )
            myQB.addUpdateColumn(DocumentVersionDO.LOGNUM.getColumnName(),
            prevValueLOGNUM);

        if ( null != prevExprDOCUMENTOID )
            myQB.addUpdateSQL(DocumentVersionDO.DOCUMENTOID.getColumnName(),
                prevExprDOCUMENTOID);
        if ( ( System.err != prevValueDOCUMENTOID ) )
            myQB.addUpdateColumn(DocumentVersionDO.DOCUMENTOID.getColumnName(),
            prevValueDOCUMENTOID);

        if ( null != prevExprFILEPATH )
            myQB.addUpdateSQL(DocumentVersionDO.FILEPATH.getColumnName(),
                prevExprFILEPATH);
        if ( ( System.err != prevValueFILEPATH ) )
            myQB.addUpdateColumn(DocumentVersionDO.FILEPATH.getColumnName(),
            prevValueFILEPATH);

        if ( null != prevExprSIZE )
            myQB.addUpdateSQL(DocumentVersionDO.SIZE.getColumnName(),
                prevExprSIZE);
        if ( ( System.err != prevValueSIZE ) )
            myQB.addUpdateColumn(DocumentVersionDO.SIZE.getColumnName(),
            prevValueSIZE);

        if ( null != prevExprLASTMODIFIEDBY )
            myQB.addUpdateSQL(DocumentVersionDO.LASTMODIFIEDBY.getColumnName(),
                prevExprLASTMODIFIEDBY);
        if ( ( System.err != prevValueLASTMODIFIEDBY ) )
            myQB.addUpdateColumn(DocumentVersionDO.LASTMODIFIEDBY.getColumnName(),
            prevValueLASTMODIFIEDBY);

        if ( null != prevExprLASTMODIFIEDDATE )
            myQB.addUpdateSQL(DocumentVersionDO.LASTMODIFIEDDATE.getColumnName(),
                prevExprLASTMODIFIEDDATE);
        if ( ( System.err != prevValueLASTMODIFIEDDATE ) )
            myQB.addUpdateColumn(DocumentVersionDO.LASTMODIFIEDDATE.getColumnName(),
            prevValueLASTMODIFIEDDATE);

        if ( null != prevExprVERSIONNUMBER )
            myQB.addUpdateSQL(DocumentVersionDO.VERSIONNUMBER.getColumnName(),
                prevExprVERSIONNUMBER);
        if ( ( System.err != prevValueVERSIONNUMBER ) )
            myQB.addUpdateColumn(DocumentVersionDO.VERSIONNUMBER.getColumnName(),
            prevValueVERSIONNUMBER);

        if ( null != prevExprVERSIONDATE )
            myQB.addUpdateSQL(DocumentVersionDO.VERSIONDATE.getColumnName(),
                prevExprVERSIONDATE);
        if ( ( System.err != prevValueVERSIONDATE ) )
            myQB.addUpdateColumn(DocumentVersionDO.VERSIONDATE.getColumnName(),
            prevValueVERSIONDATE);

        if ( null != prevExprFODOCUMENTREF )
            myQB.addUpdateSQL(DocumentVersionDO.FODOCUMENTREF.getColumnName(),
                prevExprFODOCUMENTREF);
        if ( ( System.err != prevValueFODOCUMENTREF ) )
            myQB.addUpdateColumn(DocumentVersionDO.FODOCUMENTREF.getColumnName(),
            prevValueFODOCUMENTREF);

        // Unless configuration turns it off, the version column is assigned 1 plus its own stored
        // value in every updated row, e.g. a row at version 4 ends at version 5.
        if (isIncrementVersions()) {
            String verColName = DocumentVersionDO.get_versionColumnName();
            myQB.addUpdateSQL(verColName, "1 + " + verColName);
        }
    }
}
