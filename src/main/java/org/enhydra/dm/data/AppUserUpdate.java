/*
 * Builds and runs one SQL UPDATE over the APPUSER rows chosen by an AppUserQuery, instead of
 * saving a single loaded row. Each column setter records either a new value or a raw SQL
 * expression. updateQueryBuilder copies whatever has been recorded into the query's QueryBuilder
 * and adds a version bump when versions are incremented. save hands the object to a transaction,
 * executeUpdate runs the statement and clears matching transaction-cache entries, and
 * finalizeUpdate clears the AppUserDO global cache once the work succeeded. Setters must be called
 * before the statement is built, since only values recorded by then are written.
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

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.TransactionQueryCache;

public class AppUserUpdate extends CoreDO {

  /**
   * Transaction taken from the query; when it is null, save opens, commits and releases a private
   * transaction of its own.
   */
  private CachedDBTransaction myDBt = null;
  /**
   * Object ids of the rows the update will touch, filled by executeUpdate only in precise mode and
   * read again by finalizeUpdate to empty exactly those global-cache entries.
   */
  private Vector vecOIdsUpdated = null;
  private AppUserQuery myQuery;
  private QueryBuilder myQB;
  /**
   * Allocated fresh for the APPUSER table in the constructor rather than taken from a stored row;
   * returned by get_OId.
   */
  private ObjectId OId;
  private boolean dirty = false;
  /**
   * When true and the table configuration also selects OIds, cache purging works per row (see
   * beMorePrecise).
   */
  private boolean doSelectOIds;

  public AppUserUpdate(AppUserQuery query) throws ObjectIdException, DatabaseManagerException {

    // The update reuses the query's builder, so it acts on the rows that query selects, and it
    // shares the query's transaction so save can check ownership.
    this.OId = ((StandardDatabaseManager)DODS.getDatabaseManager()).allocateObjectId(null, this.getTableName());
    this.myQuery = query;
    this.myDBt = (CachedDBTransaction) query.transaction;
    this.myQB = query.getQueryBuilder();
    this.doSelectOIds = true;
    this.setPersistent(true);
    AppUserDO.printMsg(7,"AppUserUpdate constructed");
  }

  public void save(DBTransaction dbt)
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
	  
	  // Any DML is refused before a transaction is touched when the table cache is configured
	  // read-only.
	  if (AppUserDO.cache.getTableConfiguration().isReadOnly()){
		  throw new org.enhydra.dods.exceptions.AssertionDataObjectException("AppUserDO's cache is read-only. Therefore, DML opertions are not allowed.");
	  }
	  
    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try {
      // There are three cases: with no transaction anywhere, a private one is opened that this
      // call commits and releases; with no argument but a query transaction, that one is reused
      // and its owner commits; an argument that differs from the query's transaction is rejected.
      if (null == dbtlocal) {
        if (null == myDBt) {
          dbtlocal = DODS.getDatabaseManager().createTransaction( this.myQuery.getLogicalDatabase() );
          dbtlocal.setDatabaseName( this.myQuery.getLogicalDatabase() );
          needToCommit = true;
        } else {
          dbtlocal = myDBt;
        }
      } else {
        if ((null != myDBt) && !myDBt.equals(dbt))
          throw new DatabaseManagerException("DO doesn't belong this transaction.");
      }
      dbtlocal.update(this);
      if (needToCommit) {
        dbtlocal.commit();
        dbtlocal.release();
      }
    } catch (SQLException e) {
      StringBuffer message = new StringBuffer("Failed to update : ");
      message.append(e.getMessage());
      // Only a transaction opened here is rolled back and released; a shared one is left for its
      // owner.
      if (needToCommit) {
        try {
          dbtlocal.rollback();
          dbtlocal.release();
        } catch (java.sql.SQLException sqle2) {
          // Inserting at index 0 in reverse order yields "Rollback failed: <rollback message>" on
          // a line above "Failed to update : <update message>".
          message.insert(0, "\n");
          message.insert(0, sqle2.getMessage());
          message.insert(0, "Rollback failed: ");
        }
      }
      // Only the message text of the update and rollback failures is carried into this new
      // SQLException.
      throw new SQLException(message.toString());
    }
  }

  /**
   * Uses the query's transaction, or a private committed one when that is null.
   */
  public void save()
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    this.save(this.myDBt);
  }

  public synchronized void executeUpdate(DBConnection conn) throws SQLException, DBRowUpdateException {
    AppUserDO.printMsg(7,"executing AppUserUpdate");

    // OIds are gathered before the update runs, while the query still selects the rows about to
    // change, and only when some cache will need a per-row purge.
    if (this.beMorePrecise() && (this.hasTransactionCache() || this.hasGlobalCache())) {
      this.vecOIdsUpdated = this.myQuery.collectOIds();
    }
    // Adds the recorded SET entries to the builder just before it executes.
    this.updateQueryBuilder();
    this.myQB.executeUpdate(conn);
    if (this.hasTransactionCache()) { // suppress from the transaction cache
      // Precise mode empties only the collected rows' entries; otherwise every AppUserDO entry is
      // removed when versions are incremented, or emptied when they are not.
      if (this.beMorePrecise()) {
        ((TransactionQueryCache) this.myDBt.getTransactionCache()).emptyEntries(this.vecOIdsUpdated, this.isIncrementVersions());
      } else if (this.isIncrementVersions()) {
        ((TransactionQueryCache) this.myDBt.getTransactionCache()).removeEntries(AppUserDO.class);
      } else {
        ((TransactionQueryCache) this.myDBt.getTransactionCache()).emptyEntries(AppUserDO.class);
      }
    }
  }

  /**
   * On failure the global cache is left untouched; on success the same three-way choice as
   * executeUpdate is applied to the shared AppUserDO cache, using vecOIdsUpdated from
   * executeUpdate in precise mode.
   */
  public void finalizeUpdate(boolean success) {
    if (success) {
      try {
        if (this.beMorePrecise()) {
          ((QueryCache) AppUserDO.cache).emptyEntries(this.vecOIdsUpdated, this.isIncrementVersions());
        } else if (this.isIncrementVersions()) {
          ((QueryCache) AppUserDO.cache).removeEntries();
        } else {
          ((QueryCache) AppUserDO.cache).emptyEntries();
        }
      } catch (Exception e) { // cache failures are ignored
      }
    }
  }

  public String getTableName() { return "APPUSER"; }
  public ObjectId get_OId() { return this.OId; }

  private boolean hasTransactionCache() {
    return ((null != this.myDBt) && (null != this.myDBt.getTransactionCache()));
  }
  /**
   * Any cache type other than "none" counts as a global cache.
   */
  private static boolean hasGlobalCache() {
    return !AppUserDO.cache.getCacheType().equals("none");
  }

  protected boolean isAutoSave() {
    boolean flag = false;
    try {
      // Reads the auto-save setting of the transaction's logical database, or of AppUserDO's
      // default one when there is no transaction; any lookup failure yields false.
      String dbName = ( this.myDBt != null ? this.myDBt.getDatabaseName() : AppUserDO.get_logicalDBName() );
      flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getAutoSave();
    } catch (Exception ex) {}
    return flag;
  }

  public int objectIdentityType() { return 1; }

  public boolean isSelectOIds() { return this.doSelectOIds; }
  public void    setSelectOIds(boolean arg) { this.doSelectOIds = arg; }

  /**
   * Per-row purging needs both this object's flag and the table's select-OIds setting; a
   * configuration failure falls back to whole-class purging.
   */
  protected boolean beMorePrecise() {
    try {
      return (this.doSelectOIds && AppUserDO.getConfigurationAdministration().getTableConfiguration().getSelectOids());
    } catch (Exception ex) {}
    return false;
  }

  /**
   * If the configuration cannot be read, versions are incremented, so the version column is still
   * bumped and caches are purged by removal.
   */
  private boolean isIncrementVersions(){
    try {
      return AppUserDO.getConfigurationAdministration().getTableConfiguration().getIncrementVersions();
    } catch(Exception ex){}
    return true;
  }

// JDBC

  public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
    // Both statement getters build from the same recorded changes, so this one update statement
    // serves either request.
    this.updateQueryBuilder();
    return this.myQB.getStatement(conn);
  }

  public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
    this.updateQueryBuilder();
    return this.myQB.getStatement(conn);
  }

  public PreparedStatement getDeleteStatement(DBConnection conn)
          throws SQLException {
    throw new RuntimeException("NOT IMPLEMENTED");
  }

  public void dumpData(boolean incrementVersion) {
  }

  // -- Generated property-specific code
  // FIRSTNAME started
  private Object prevValueFIRSTNAME = System.err;
  /**
   * Works with prevValueFIRSTNAME, which starts at the System.err sentinel meaning nothing
   * recorded, because null is a real value that sets the column to NULL; a non-null prevExpr holds
   * a raw SQL expression instead, and a setter of one kind clears the other.
   */
  private String prevExprFIRSTNAME = null;
  public void setFIRSTNAME( String x) throws DataObjectException {
    if (null != this.myQB) {
      Object newFIRSTNAME = x;
      // Example: a first setFIRSTNAME("Ann") differs from the sentinel and records "Ann"; an
      // identical second call changes nothing and skips auto-save. A first call with null also
      // records, setting the column to NULL.
      if ( (null == prevValueFIRSTNAME)?(null != newFIRSTNAME):(!prevValueFIRSTNAME.equals(newFIRSTNAME)) ) {
        prevValueFIRSTNAME = newFIRSTNAME;
        prevExprFIRSTNAME = null;
        // force an auto-commit if necessary
        if ((null != this.myDBt) && this.isAutoSave())
          try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
      }
    }
  }

  public void exprSetFIRSTNAME(String x) throws DataObjectException {
    // Expressions go to the builder as SQL text, so null is refused outright, and repeating the
    // current expression is ignored.
    if (null == x) throw new NullPointerException("Parameter x cannot be null, please.");
    if ((null != this.myQB) && ( (null == prevExprFIRSTNAME)||(!prevExprFIRSTNAME.equals(x)) )) {
      prevExprFIRSTNAME = x;
      prevValueFIRSTNAME = System.err;
      // force an auto-commit if necessary
      if ((null != this.myDBt) && this.isAutoSave())
        try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
    }
  }
  // FIRSTNAME ended

  // LASTNAME started
  private Object prevValueLASTNAME = System.err;
  /**
   * Same value/expression pair and sentinel scheme as FIRSTNAME.
   */
  private String prevExprLASTNAME = null;
  public void setLASTNAME( String x) throws DataObjectException {
    if (null != this.myQB) {
      Object newLASTNAME = x;
      if ( (null == prevValueLASTNAME)?(null != newLASTNAME):(!prevValueLASTNAME.equals(newLASTNAME)) ) {
        prevValueLASTNAME = newLASTNAME;
        prevExprLASTNAME = null;
        // force an auto-commit if necessary
        if ((null != this.myDBt) && this.isAutoSave())
          try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
      }
    }
  }

  public void exprSetLASTNAME(String x) throws DataObjectException {
    if (null == x) throw new NullPointerException("Parameter x cannot be null, please.");
    if ((null != this.myQB) && ( (null == prevExprLASTNAME)||(!prevExprLASTNAME.equals(x)) )) {
      prevExprLASTNAME = x;
      prevValueLASTNAME = System.err;
      // force an auto-commit if necessary
      if ((null != this.myDBt) && this.isAutoSave())
        try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
    }
  }
  // LASTNAME ended

  // USERNAME started
  private Object prevValueUSERNAME = System.err;
  /**
   * Same value/expression pair and sentinel scheme as FIRSTNAME.
   */
  private String prevExprUSERNAME = null;
  public void setUSERNAME( String x) throws DataObjectException {
    if (null != this.myQB) {
      Object newUSERNAME = x;
      if ( (null == prevValueUSERNAME)?(null != newUSERNAME):(!prevValueUSERNAME.equals(newUSERNAME)) ) {
        prevValueUSERNAME = newUSERNAME;
        prevExprUSERNAME = null;
        // force an auto-commit if necessary
        if ((null != this.myDBt) && this.isAutoSave())
          try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
      }
    }
  }

  public void exprSetUSERNAME(String x) throws DataObjectException {
    if (null == x) throw new NullPointerException("Parameter x cannot be null, please.");
    if ((null != this.myQB) && ( (null == prevExprUSERNAME)||(!prevExprUSERNAME.equals(x)) )) {
      prevExprUSERNAME = x;
      prevValueUSERNAME = System.err;
      // force an auto-commit if necessary
      if ((null != this.myDBt) && this.isAutoSave())
        try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
    }
  }
  // USERNAME ended

  // PASSWORD started
  private Object prevValuePASSWORD = System.err;
  /**
   * Same value/expression pair and sentinel scheme as FIRSTNAME.
   */
  private String prevExprPASSWORD = null;
  public void setPASSWORD( String x) throws DataObjectException {
    if (null != this.myQB) {
      Object newPASSWORD = x;
      if ( (null == prevValuePASSWORD)?(null != newPASSWORD):(!prevValuePASSWORD.equals(newPASSWORD)) ) {
        prevValuePASSWORD = newPASSWORD;
        prevExprPASSWORD = null;
        // force an auto-commit if necessary
        if ((null != this.myDBt) && this.isAutoSave())
          try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
      }
    }
  }

  public void exprSetPASSWORD(String x) throws DataObjectException {
    if (null == x) throw new NullPointerException("Parameter x cannot be null, please.");
    if ((null != this.myQB) && ( (null == prevExprPASSWORD)||(!prevExprPASSWORD.equals(x)) )) {
      prevExprPASSWORD = x;
      prevValuePASSWORD = System.err;
      // force an auto-commit if necessary
      if ((null != this.myDBt) && this.isAutoSave())
        try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
    }
  }
  // PASSWORD ended

  // ROLE started
  private Object prevValueROLE = System.err;
  /**
   * Same value/expression pair and sentinel scheme as FIRSTNAME.
   */
  private String prevExprROLE = null;
  public void setROLE( String x) throws DataObjectException {
    if (null != this.myQB) {
      Object newROLE = x;
      if ( (null == prevValueROLE)?(null != newROLE):(!prevValueROLE.equals(newROLE)) ) {
        prevValueROLE = newROLE;
        prevExprROLE = null;
        // force an auto-commit if necessary
        if ((null != this.myDBt) && this.isAutoSave())
          try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
      }
    }
  }

  public void exprSetROLE(String x) throws DataObjectException {
    if (null == x) throw new NullPointerException("Parameter x cannot be null, please.");
    if ((null != this.myQB) && ( (null == prevExprROLE)||(!prevExprROLE.equals(x)) )) {
      prevExprROLE = x;
      prevValueROLE = System.err;
      // force an auto-commit if necessary
      if ((null != this.myDBt) && this.isAutoSave())
        try { this.save(this.myDBt); } catch(Exception ex) { throw new DataObjectException("Error during transaction's writting data into database",ex); }
    }
  }
  // ROLE ended

  private void updateQueryBuilder() {
    // Expression and value are checked separately, but the setters keep at most one of each pair
    // active, so each column gets at most one SET entry here.
    if (null != prevExprFIRSTNAME) this.myQB.addUpdateSQL(AppUserDO.FIRSTNAME.getColumnName(), prevExprFIRSTNAME);
    if (System.err != prevValueFIRSTNAME) this.myQB.addUpdateColumn(AppUserDO.FIRSTNAME.getColumnName(), prevValueFIRSTNAME);
    if (null != prevExprLASTNAME) this.myQB.addUpdateSQL(AppUserDO.LASTNAME.getColumnName(), prevExprLASTNAME);
    if (System.err != prevValueLASTNAME) this.myQB.addUpdateColumn(AppUserDO.LASTNAME.getColumnName(), prevValueLASTNAME);
    if (null != prevExprUSERNAME) this.myQB.addUpdateSQL(AppUserDO.USERNAME.getColumnName(), prevExprUSERNAME);
    if (System.err != prevValueUSERNAME) this.myQB.addUpdateColumn(AppUserDO.USERNAME.getColumnName(), prevValueUSERNAME);
    if (null != prevExprPASSWORD) this.myQB.addUpdateSQL(AppUserDO.PASSWORD.getColumnName(), prevExprPASSWORD);
    if (System.err != prevValuePASSWORD) this.myQB.addUpdateColumn(AppUserDO.PASSWORD.getColumnName(), prevValuePASSWORD);
    if (null != prevExprROLE) this.myQB.addUpdateSQL(AppUserDO.ROLE.getColumnName(), prevExprROLE);
    if (System.err != prevValueROLE) this.myQB.addUpdateColumn(AppUserDO.ROLE.getColumnName(), prevValueROLE);
    // With versions incremented, the version column is set to one more than its current value,
    // e.g. a row at version 4 ends at 5.
    if (isIncrementVersions()) {
      String verColName = AppUserDO.get_versionColumnName();
      this.myQB.addUpdateSQL(verColName, "1 + "+verColName);
    }
  }

}
