/*
 * Maps rows of the DOCUMENTVERSION table to data objects, holding each row's values in two
 * DocumentVersionDataStruct copies: a read-only original that can be shared through a class-wide
 * DataStructCache, and a private writable duplicate made by the first setter call. The
 * createExisting and ceInternal factories look in the transaction cache first, then in the shared
 * cache, and load through DocumentVersionQuery when the struct is still empty; createVirgin makes
 * objects for new rows. Setters mark changed columns and may autosave, while save, commit and
 * delete route through modifyDO to a DBTransaction, which calls back getInsertStatement,
 * getUpdateStatement, getDeleteStatement and executeLockingStatement. After a successful write,
 * syncStructs promotes the writable copy to the original and pushes it into the shared cache. A
 * static initializer reads driver and cache settings once per class load and may preload the cache
 * from the database.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedDBConnection;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.standard.DatabaseConfiguration;
import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.classloader.MultiClassLoader;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBColumnValue;
import com.lutris.dods.builder.generator.query.RDBRow;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.naming.InitialContext;
import javax.transaction.TransactionManager;

import org.enhydra.dods.Common;
import org.enhydra.dods.DriverDependencies;
import org.enhydra.dods.cache.CacheAdministration;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.ConfigurationAdministration;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.UpdateConfigurationAdministration;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;
import org.webdocwf.dods.access.AccessEvalException;
import org.webdocwf.dods.access.AccessException;
import org.webdocwf.dods.access.AccessRightException;
import org.webdocwf.dods.access.SecureDO;
import org.webdocwf.dods.access.User;

public class DocumentVersionDO extends SecureDO implements DocumentVersionDOI, Serializable{

    /**
     * Table name used in every SQL string built here, in cache handles of the form
     * "<db>.DOCUMENTVERSION.<oid>", and in the configuration section names
     * "DB.<db>.DOCUMENTVERSION" read by readCacheConfiguration.
     */
    public static final String tableName = "DOCUMENTVERSION";

    /**
     * Database recorded in the current struct when the object was built; constructors fill it from
     * the transaction's name or from get_logicalDBName().
     */
    public String get_OriginDatabase() {
        return this.get_DataStruct().get_Database() ;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Table descriptor shared by PrimaryKey and by the public column constants at the end of the
     * class.
     */
    public static final RDBTable table = new RDBTable(tableName);

    /**
     * Stays null when the OrderedResultSet driver property is absent, "oldStyle" or invalid; TRUE
     * for "withPrefix", FALSE for "noPrefix". When it is non-null, ceInternal(ResultSet,
     * DBTransaction) builds the object from its OId and then calls initFromResultSet instead of
     * using the ResultSet constructor.
     */
    private static Boolean useOrderedWithTable = null;

    /**
     * Set once in the static initializer from the UseBinaryStreamForLongvarchar driver property;
     * "true" or "false" are matched case-insensitively and any other value keeps false.
     */
    private static boolean useBinaryStreamForLongvarchar;

    /**
     * Column list built by initColumnsNameString from the OrderedResultSet setting; stays null if
     * that setting could not be read at all.
     */
    static String columnsNameString = null;

      /** True when this DO started the current delete.
       */
    private boolean isRootDeleteNode = true;

    /**
     * Lazily cached identity type; -1 means not read yet. getInsertStatement checks it: 1 adds the
     * OId column to the insert, 2 prepares the statement through ExtendedDBConnection.
     */
    private static int objectIdentityType = -1;

    /**
     * True when the static initializer found a non-negative asynchronous load priority; cleared
     * again once __refreshCache or __enableCaching finishes a load.
     */
    private static boolean asynchCacheLoadNeeded = false;

    /**
     * Turned false by calculateCacheParameters once the row count reaches the simple-cache row
     * limit.
     */
    private static boolean simpleCacheUsed = true;

    /**
     * Passed to the superclass by the two constructors that build new rows.
     */
    protected static final boolean notUsingOId = false;

    /**
     * Writable copy of the row. It stays null until checkLoad(true) duplicates originalData, and
     * syncStructs sets it back to null after a successful write.
     */
    private DocumentVersionDataStruct data = null;
    private DBTransaction transaction = null;
    /**
     * String form of the OId, set only by set_OId. equals, hashCode and get_Handle rely on it, and
     * reload uses it to rebuild the OId.
     */
    private String __the_handle;

    public DBTransaction get_transaction() {
        return transaction;
    }

    /**
     * Binds the transaction at most once. Returns true when nothing was bound or the same
     * transaction is passed again; a different transaction leaves the binding unchanged and
     * returns false, and the callers in this class ignore that result.
     */
    protected  boolean setTransaction(DBTransaction trans) {
        boolean isOK = false;
        if (get_transaction()== null) {
            transaction = trans;
            isOK = true;
        } else if (get_transaction().equals(trans)) {
            isOK = true;
        }
        return isOK;
    }

    public boolean isReadOnly() {
        // Read from the table configuration on every call, not cached.
        return this.getConfigurationAdministration().getTableConfiguration().isReadOnly();
    }

    /**
     * The value is cached in a static field, so the first instance to ask fixes it for all
     * instances of the class.
     */
    public int objectIdentityType() {
        // -1 is the "not yet read" marker set on the field declaration.
        if (objectIdentityType == -1) {
            objectIdentityType = this.getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    public void set_Data(Object data) {
        // Replaces the writable copy; any argument that is not a DocumentVersionDataStruct fails
        // the cast.
        this.data = (DocumentVersionDataStruct)data;
    }

    public void originalData_set(Object value) {
        this.originalData = (DocumentVersionDataStruct)value;
    }

    /**
     * Prefers the writable copy, so getters that go through get_DataStruct see pending, unsaved
     * values; the original is returned only while no copy exists.
     */
    public Object get_Data() {
        return ((null != this.data) ? (Object)this.data : (Object)this.originalData);
    }

    public DocumentVersionDataStruct getDataStruct() {
        return this.get_DataStruct();
    }

    public DocumentVersionDataStruct get_DataStruct() {
        return (DocumentVersionDataStruct)this.get_Data();
    }

    public Object originalData_get() {
        return this.originalData;
    }

    /**
     * Loads the row when there is no original struct or the current one is empty. With
     * duplicateToo, as every setter passes, it also refuses objects whose row was deleted and
     * makes the writable copy that setters write into.
     */
    private void checkLoad(boolean duplicateToo) throws DataObjectException {
        if (null == this.originalData || this.get_DataStruct().isEmpty()) {
            try {
                // Any load failure, whatever its type, is wrapped in a DataObjectException that
                // names the OId.
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for DocumentVersionDO id=" + this.get_OId() +", error = ", e);
            }
        }
        if(duplicateToo) {
            // A row already removed by a delete statement cannot be edited again until unDelete or
            // undo clears the flag.
            if (isDeletedFromDatabase) {
                throw new DataObjectException("Object " + this.get_OId() + " is deleted");
            }
            // The duplicate is made only once; later setter calls keep writing into the same copy
            // until syncStructs or reload discards it.
            if (null == this.data) {
                this.data = ((DocumentVersionDataStruct)this.originalData).duplicate();
                this.data.readOnly = false;
            }
        }
    }

    /**
     * View constructor used by createCopy with is_view true. When the logical database asks for
     * transaction checks, it logs a stack trace at level 4 so objects created without a
     * transaction can be traced back to their caller.
     */
    protected DocumentVersionDO(boolean is_view) throws ObjectIdException, DatabaseManagerException {
        super(is_view);
        if(isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created :" +
                (is_view ? "" : (" Database: " + this.get_OriginDatabase()+" DocumentVersionDO"
                + " class, oid: " + get_Handle() + ", version: " + get_Version())) + " \n");
            (new Throwable()).printStackTrace(org.enhydra.dods.DODS.
            getLogChannel().getLogWriter(4));
        }
    }

    /**
     * View constructor bound to a transaction: the origin database comes from the transaction
     * name, or from the class default when there is no transaction or no name.
     */
    protected DocumentVersionDO(boolean is_view, DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
        super(is_view);
        this.setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = DocumentVersionDO.get_logicalDBName();
        }
        this.get_DataStruct().set_Database(originDatabase);
        // Registering in the transaction cache lets later ceInternal calls with the same
        // transaction return this very instance.
        addToTransactionCache(this, dbTrans);
    }

    /**
     * Constructor for a new row without a transaction; the origin database is always the class
     * default.
     */
    protected DocumentVersionDO() throws ObjectIdException, DatabaseManagerException {
        super(notUsingOId);
        this.get_DataStruct().set_Database(DocumentVersionDO.get_logicalDBName());
        if(isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created :" + " Database: " + this.get_OriginDatabase() + " DocumentVersionDO"
                + " class, oid: " + get_Handle() + ", version: " + get_Version()+ " \n");
            (new Throwable()).printStackTrace(org.enhydra.dods.DODS.
            getLogChannel().getLogWriter(4));
        }
        // Autosave of a fresh object needs autoSaveAllowed, the AutoSaveCreateVirgin setting and a
        // bound transaction; a failed save is only logged at level 7, so the object is still
        // returned.
        if (autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction) {
            try {
                this.save(transaction,false);
            } catch (Exception ex) {
                printMsg(7, "Failed to AutoSave virgin DO: "
                    + this.get_OriginDatabase() + " DocumentVersionDO class\n");
            }
        }
    }

    /**
     * Constructor for a new row inside a transaction. The transaction is bound first, so the
     * origin database and the autosave branch below can use it.
     */
    protected DocumentVersionDO(DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
        super(notUsingOId);
        this.setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = DocumentVersionDO.get_logicalDBName();
        }
        this.get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
        // Same autosave rule as the transaction-less constructor; here the transaction was bound
        // just above, so the save goes through it.
        if (autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction) {
            try {
                this.save(transaction,false);
            } catch (Exception ex) {
                printMsg(7, "Failed to AutoSave virgin DO: "
                    + this.get_OriginDatabase() + " DocumentVersionDO class\n");
            }
        }
    }

    /**
     * True only when an original struct exists and the current struct holds data; toString and
     * ceInternal(ResultSet, DBTransaction) use this to decide whether columns can be read without
     * a load.
     */
    public boolean isLoaded() {
        return (null != this.originalData && !this.get_DataStruct().isEmpty());
    }

    /**
     * Reloads this object's row: it runs a unique query on the OId and adopts the found object's
     * structs through makeIdentical. Returns silently for objects without an OId or not yet
     * persistent; a missing row gives a DataObjectException, a duplicate OId an ObjectIdException.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        // After reload both structs are null, so the OId is rebuilt from the saved handle; set_OId
        // also creates an empty original struct for it.
        if (null == this.get_DataStruct()) {
            this.set_OId(new ObjectId(this.__the_handle));
        }
        // When only the writable copy holds data, an empty original struct is created so later
        // code reading originalData does not meet null.
        if (null == this.originalData && !this.get_DataStruct().isEmpty()) {
            this.originalData = new DocumentVersionDataStruct();
    }

        ObjectId id =  get_OId();
        if (null == id) {
            return;
        }
        if (!isPersistent()) {
            return;
        }
        // The query runs in this object's transaction so that it sees the same transaction cache
        // as the caller.
        DocumentVersionQuery query =
             new DocumentVersionQuery(this.get_transaction());
    query.setQueryOId(id);
    query.requireUniqueInstance();
    try {
            query.setLoadData(true);
            DocumentVersionDO obj = query.getNextDO();
            if (null == obj) {
                throw new DataObjectException("DocumentVersionDO DO not found for id=" + id);
            }
            // makeIdentical copies the references to the found object's structs, so both objects
            // share them afterwards.
            this.makeIdentical(obj);
        } catch (NonUniqueQueryException e) {
            throw new ObjectIdException("Duplicate ObjectId");
    }
    }

    /**
     * Builds an object for an existing OId without a transaction; the origin database is the class
     * default, and no load happens here.
     */
    protected DocumentVersionDO(ObjectId id) throws SQLException
        , ObjectIdException, DataObjectException, DatabaseManagerException {
        super(id);
        this.get_DataStruct().set_Database(DocumentVersionDO.get_logicalDBName());
        if(isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created :" + " Database: " + this.get_OriginDatabase() + " DocumentVersionDO"
                + " class, oid: " + get_Handle() + ", version: " + get_Version()+ " \n");
            (new Throwable()).printStackTrace(org.enhydra.dods.DODS.
            getLogChannel().getLogWriter(4));
        }
}

    /**
     * Transaction-bound variant used by createDO(ObjectId, DBTransaction) and by
     * ceInternal(ResultSet, DBTransaction) when ordered result sets are configured.
     */
    protected DocumentVersionDO(ObjectId id, DBTransaction dbTrans) throws SQLException
        , ObjectIdException, DataObjectException, DatabaseManagerException {
        super(id);
        this.setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = DocumentVersionDO.get_logicalDBName();
        }
        this.get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
    }

    /**
     * Re-reads the statistics object from the cache on every call and stores it in the static
     * field that ceInternal and the statement builders increment; the static initializer calls
     * this before anything else uses the field.
     */
    public static Statistics get_statistics() {
        statistics = cache.getStatistics();
        return statistics;
    }

    public static void refreshStatistics() {
        cache.refreshStatistics();
    }

    public static String[] getUsedLogicalDatabases() {
        return get_UsedLogicalDatabases();
    }

    /**
     * This class works against a single logical database, so the array always has exactly one
     * element.
     */
    public static String[] get_UsedLogicalDatabases() {
        String logicalDatabases [] = {DocumentVersionDO.get_logicalDBName()};
        return logicalDatabases;
    }

    protected static Statistics statistics;

    /**
     * Class-wide cache of read-only structs, also cast to ConfigurationAdministration and
     * QueryCache. Chosen in the static initializer, and calculateCacheParameters may replace it.
     */
    protected static DataStructCache cache;

    /**
     * True when the cache is full and every row is expected to be cached: set when the full-cache
     * count limit is negative, or when the row count is below a positive limit; false for limit 0,
     * for larger tables, or when an initial cache size caps the load.
     */
    protected static boolean isFullCacheNeeded = false;
    /**
     * JNDI name of the JTA transaction manager, looked up once by __beginTx and reused by __endTx.
     */
    protected static String __tmln ;

    /**
     * Set by disableCaching; __enableCaching does its work only while it is true.
     */
    private static boolean isDisabledCaching = false;

    /**
     * Driver dependencies for the logical database, read in the static initializer.
     */
    static DriverDependencies tweak;

    /**
     * Reads the table section "DB.<db>.DOCUMENTVERSION" and its ".cache" subsection. A missing
     * section is logged at level 7 and passed on as null, leaving the cache to its defaults; a
     * disabled cache throws instead.
     */
    public static void readCacheConfiguration(String database) throws CacheObjectException {
        if (DocumentVersionDO.getConfigurationAdministration().isDisabled()) {
            throw new CacheObjectException("Caching is disabled");
        }
        Config tableConfig = null;
        Config cacheConfig = null;
        try {
            tableConfig = (Config) org.enhydra.dods.DODS.getDatabaseManager().
                            getConfig().getSection("DB." + database + "." + DocumentVersionDO.tableName);
        }catch (Exception ex) {
            printMsg(7, " DocumentVersionDO class\n : Using default configuration for '" + DocumentVersionDO.tableName + "' table");
        }
        try {
            cacheConfig = (Config) org.enhydra.dods.DODS.getDatabaseManager().
                            getConfig().getSection("DB." + database + "." + DocumentVersionDO.tableName + ".cache");
        }catch (Exception e) {
            printMsg(7, " DocumentVersionDO class\n : Using default cache configuration for '" + DocumentVersionDO.tableName + "' table");
        }
        cache.readConfiguration(tableConfig, cacheConfig, database);
    }

    public static boolean isAsynchCacheLoadNeeded() {
        return asynchCacheLoadNeeded;
    }

    public static int getAsynchLoadPriority() {
        // Negative values mean no asynchronous load; the static initializer and
        // calculateCacheParameters compare against 0.
        return cache.getAsynchLoadPriority() ;
    }

    public static boolean isSimpleCacheUsed() {
        return simpleCacheUsed;
    }

    public static String getCacheDodsTableName() {
        return tableName ;
    }

    public static ConfigurationAdministration getConfigurationAdministration() {
        // The cache object doubles as the configuration interface; a cache class that does not
        // implement it fails this cast.
        return (ConfigurationAdministration)cache;
    }

  /**
   * begins a JTA transaction if JTA is configured and none is active on the current thread
   * @param ldb Logical Database Name
   * @return true if a transaction was started, false otherwise
   * @see #__endTx
   * @see #enableCaching
   * @see #refreshCache
   */
  protected static boolean __beginTx(String ldb) {

    // Every failure in this block is logged at level 4 and turns into false, so callers carry on
    // without a JTA transaction.
    try {

      // The per-database key "DB.<ldb>.JTA" overrides "defaults.JTA", and false applies when
      // neither is set.
      if(!org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA",
        org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {

        return false;
    }

    // The lookup name comes from the logical database configuration and is cached in __tmln after
    // the first call.
    if (null==__tmln) {
      DatabaseConfiguration lDbConf =
                ((StandardLogicalDatabase) org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(ldb)).
                getDatabaseConfiguration();
      __tmln = lDbConf.getXaTransactionManagerLookupName();
    }
      javax.naming.Context icx = new InitialContext();
      TransactionManager tm = (TransactionManager) icx.lookup(__tmln);
      // A transaction is begun only when none is active on this thread, so an enclosing
      // transaction is left alone and the caller does not commit it.
      if ( (null != tm) && ( javax.transaction.Status.STATUS_NO_TRANSACTION == tm.getStatus()) ) {
        // setTransactionTimeout takes seconds.
        tm.setTransactionTimeout(4800);// 80 minutes
        tm.begin();
        return true;
      }
    } catch(Exception e) {
      org.enhydra.dods.DODS.getLogChannel().write(4, "", e);
    }
    return false;
  }

  /**
   * ends any active jta utx that have been started by beginTx
   * @see #__beginTx
   * @see #enableCaching
   * @see #refreshCache
   */
  protected static void __endTx() {
    // Commits the thread's current JTA transaction. Callers invoke this only when __beginTx
    // returned true; any failure is logged at level 4 and swallowed.
    try {
      javax.naming.Context icx = new InitialContext();
      TransactionManager tm = (TransactionManager) icx.lookup(__tmln);
      tm.commit();
    } catch(Exception e) {
      org.enhydra.dods.DODS.getLogChannel().write(4, "", e);
    }
  }

    /**
     * Runs __refreshCache inside a JTA transaction when one was started here, and commits in the
     * finally block even if the refresh threw.
     */
    public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
      boolean localTx = false;

    try {

      localTx = DocumentVersionDO.__beginTx(DocumentVersionDO.get_logicalDBName());

      // log the cache refresh event.

      org.enhydra.dods.DODS.getLogChannel().write(7,
                "REFRESH cache started utx:" + localTx );
      __refreshCache();
    } finally {
      if (localTx) {
    DocumentVersionDO.__endTx();
      }
     }
    }

    private static void __refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

        // Cache administration 0 holds the data structs; the log lines in ceInternal label 1 to 3
        // as the simple, complex and multi-join query caches.
        DocumentVersionDO.getConfigurationAdministration().getCacheAdministration(0).refresh();

        String querySnt = cache.getInitialQueryCache();
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
        int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
        int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

        // A maximum size of 0 means nothing is preloaded; negative sizes pass this test and count
        // as unbounded further down.
        if (maxSize != 0) {
            cache.checkFull();
            if (cache.isFull()) {
                // The full-cache count limit decides whether every row must be cached: 0 never, a
                // negative limit always, and a positive one only for small tables. With a limit of
                // 1000, a count of 250 sets isFullCacheNeeded and a count of 1000 clears it.
                if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
                    isFullCacheNeeded = false;
                } else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                    int numOfRows = 0;
                    // A fresh transaction with its transaction cache emptied, so the count does
                    // not mix with objects already held there.
                    DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
                    ((CachedDBTransaction)tmpTransaction).getTransactionCache().getCacheContent().clear();
                    DocumentVersionQuery query = new DocumentVersionQuery(tmpTransaction);
                    // Zero or negative timeout settings leave the query's own defaults in place.
                    if (queryTimeoutCacheInit > 0) {
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    }
                    if (queryTimeLimitCacheInit > 0) {
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    }
                    if (maxExecuteTimeCacheInit > 0) {
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    }
                    try {
                        numOfRows = query.getCount();
                        // The temporary transaction is released only after a successful count.
                        tmpTransaction.release();
                    } catch (NonUniqueQueryException ex) {
                        throw new ObjectIdException("Duplicate ObjectId");
                    }
                    if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
                        isFullCacheNeeded = true;
                    } else {
                        isFullCacheNeeded = false;
                    }
                } else {
                    isFullCacheNeeded = true;
                }
            }

            // The initial query decides the preload: null skips it, "*" loads every row, and any
            // other text is appended as a raw WHERE condition.
            if (querySnt != null) {
                DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
                ((CachedDBTransaction)tmpTransaction).getTransactionCache().getCacheContent().clear();
                DocumentVersionQuery query = new DocumentVersionQuery(tmpTransaction);
                if (queryTimeoutCacheInit > 0) {
                    query.set_QueryTimeout(queryTimeoutCacheInit);
                }
                if (queryTimeLimitCacheInit > 0) {
                    query.setQueryTimeLimit(queryTimeLimitCacheInit);
                }
                if (maxExecuteTimeCacheInit > 0) {
                    query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                }
                query.hitDatabase();
                int initMaxSize = 0;
                if (cache.getInitialDSCacheSize() > 0) {
                    initMaxSize = cache.getInitialDSCacheSize();
                }
                // A positive initial size caps the load when it is smaller than the maximum or the
                // maximum is unbounded, and a capped load cannot cover the table. Example: max 500
                // and initial 100 load 100 rows; max -1 and initial 100 also load 100; max 50 and
                // initial 100 keep 50.
                if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0) ) {
                    isFullCacheNeeded = false;
                    maxSize = initMaxSize;
                }
                // Only a positive limit is applied; with an unbounded maximum and no initial size
                // every matching row is read.
                if (maxSize > 0) {
                    try {
                        query.setMaxRows(maxSize);
                    } catch (NonUniqueQueryException nuEx) {
                        System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
                    }
                }

                if (!querySnt.equals("*")) {
                    QueryBuilder builder = query.getQueryBuilder();
                    builder.addWhere(querySnt);
                }

                try {
                    // A fetch size is set only when positive; cursor type and concurrency always
                    // come from the table configuration.
                    if (cache.getInitialCacheFetchSize() > 0) {
                        query.set_FetchSize(cache.getInitialCacheFetchSize());
                    }
                    query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                    query.setLoadData(true);
                    // Every object this query builds from a row goes through initFromResultSet,
                    // which ends in syncStructs(false) and so adds its read-only struct to the
                    // shared cache.
                    query.getNextDO();
                    tmpTransaction.release();
                } catch (NonUniqueQueryException ex) {
                    throw new ObjectIdException("Duplicate ObjectId");
                }
            }
        }
        // Statistics are reset and the asynchronous-load flag cleared even when maxSize was 0 and
        // nothing was loaded.
        cache.refreshStatistics();
        asynchCacheLoadNeeded = false;
    }

    /**
     * Turns off the data-struct cache and records that fact so enableCaching knows to reload it.
     */
    public static void disableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        isDisabledCaching = true;
        DocumentVersionDO.getConfigurationAdministration().getCacheAdministration(0).disable();
    }

    /**
     * Same JTA wrapping as refreshCache, around __enableCaching.
     */
    public static void enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
      boolean localTx = false;

    try {

      localTx = DocumentVersionDO.__beginTx(DocumentVersionDO.get_logicalDBName());

      // Log the event.

      org.enhydra.dods.DODS.getLogChannel().write(7,
                "ENABLE cache started utx:" + localTx );
      __enableCaching();
    } finally {
      if (localTx) {
    DocumentVersionDO.__endTx();
      }
     }
    }


    /**
     * Re-enables cache administration 0 and reloads it with the same steps as __refreshCache,
     * except that the administration is not refreshed and checkFull is not called first. Does
     * nothing unless disableCaching ran before.
     */
    public static void __enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        if (isDisabledCaching) {
            DocumentVersionDO.getConfigurationAdministration().getCacheAdministration(0).enable();
            int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
            int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
            int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
            int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();
            if (maxSize != 0) {
                if (cache.isFull()) {
                    if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
                        isFullCacheNeeded = false;
                    } else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                        int numOfRows = 0;
                        DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
                        ((CachedDBTransaction)tmpTransaction).getTransactionCache().getCacheContent().clear();
                        DocumentVersionQuery query = new DocumentVersionQuery(tmpTransaction);
                        if (queryTimeoutCacheInit > 0) {
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        }
                        if (queryTimeLimitCacheInit > 0) {
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        }
                        if (maxExecuteTimeCacheInit > 0) {
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        }
                        try {
                            numOfRows = query.getCount();
                            tmpTransaction.release();
                        } catch (NonUniqueQueryException ex) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                        if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
                            isFullCacheNeeded = true;
                        } else {
                            isFullCacheNeeded = false;
                        }
                    } else {
                        isFullCacheNeeded = true;
                    }
                }

                // Same preload rules as __refreshCache: null skips, "*" loads all rows, other text
                // becomes the WHERE condition.
                String querySnt = cache.getInitialQueryCache();
                if (querySnt != null) {
                    DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
                    ((CachedDBTransaction)tmpTransaction).getTransactionCache().getCacheContent().clear();
                    DocumentVersionQuery query = new DocumentVersionQuery(tmpTransaction);
                    if (queryTimeoutCacheInit > 0) {
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    }
                    if (queryTimeLimitCacheInit > 0) {
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    }
                    if (maxExecuteTimeCacheInit > 0) {
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    }
                    query.hitDatabase();

                    int initMaxSize = 0;
                    if (cache.getInitialDSCacheSize() > 0) {
                       initMaxSize = cache.getInitialDSCacheSize();
                    }
                    // Same cap as in __refreshCache: the initial size wins when smaller than the
                    // maximum or when the maximum is unbounded.
                    if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0) ) {
                        isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }
                    if (maxSize > 0) {
                        try {
                            query.setMaxRows(maxSize);
                        } catch (NonUniqueQueryException nuEx) {
                            System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
                        }
                    }

                    if (!querySnt.equals("*")) {
                        QueryBuilder builder = query.getQueryBuilder();
                        builder.addWhere(querySnt);
                    }

                    try {
                        if (cache.getInitialCacheFetchSize() > 0) {
                            query.set_FetchSize(cache.getInitialCacheFetchSize());
                        }
                        query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                        query.setLoadData(true);
                        query.getNextDO();
                        tmpTransaction.release();
                    } catch (NonUniqueQueryException ex) {
                        throw new ObjectIdException("Duplicate ObjectId");
                    }
                }
            }
            // The flag is cleared only when caching had been disabled and was re-enabled here.
            asynchCacheLoadNeeded = false;
        }
    }

    /**
     * Only read-only structs may enter the shared cache, and an empty struct is refused while the
     * cache is meant to hold the whole table; both cases log at level 3 and throw an Error, not an
     * exception.
     */
    public static synchronized void addToCache(DocumentVersionDataStruct newDS)   {
        if (newDS.isEmpty() && cache.isFull() && isFullCacheNeeded) {
            Error err = new Error("empty DS");
            org.enhydra.dods.DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        if (!newDS.readOnly) {
            Error err = new Error("not read only goes to Hollywood");
            org.enhydra.dods.DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        cache.addDataStruct(newDS);
    }

    public void addToCache() {
        // Adds this object's original struct, which syncStructs has just marked read-only.
        DocumentVersionDO.addToCache((DocumentVersionDataStruct)this.originalData_get());
    }

    /**
     * Returns the struct the cache hands back, or the argument itself when the cache returns null.
     */
    public static synchronized DocumentVersionDataStruct updateCache(DocumentVersionDataStruct updDS) {
        DocumentVersionDataStruct ret = (DocumentVersionDataStruct)cache.updateDataStruct(updDS);
        if (null == ret) {
            return updDS;
        } else {
            return ret;
        }
    }

    public void updateCache() {
        DocumentVersionDO.updateCache((DocumentVersionDataStruct)this.originalData_get());
    }

    public static synchronized DocumentVersionDataStruct deleteFromCache(DocumentVersionDataStruct data) {
        // Returns the argument unchanged so callers can chain on it.
        cache.deleteDataStruct(data);
        return data;
    }

    /**
     * Builds the same key format as ceInternal: database "docs" and handle "42" give
     * "docs.DOCUMENTVERSION.42".
     */
    public static synchronized void removeFromCache(String dbName, String handle) {
        String cacheHandle = dbName+"."+tableName+"."+handle;
        cache.removeDataStruct(cacheHandle);
    }

    public void deleteFromCache() {
        DocumentVersionDO.deleteFromCache((DocumentVersionDataStruct)this.originalData_get());
    }

    public static synchronized DocumentVersionDataStruct removeFromCache(DocumentVersionDataStruct data) {
        // Removes by struct rather than by key string and returns whatever the cache removed.
        return (DocumentVersionDataStruct)cache.removeDataStruct(data);
    }

    /**
     * Removes the struct from the shared cache only for a DO that is persistent.
     */
    public void evict() {
        if(isPersistent()) {
            DocumentVersionDO.removeFromCache((DocumentVersionDataStruct)this.originalData_get());
        }
    }

    public static void evict(DocumentVersionDataStruct [] DSs) {
        // Evicts each struct in turn; the array itself must not be null.
        for(int i=0; i<DSs.length; i++) {
            DocumentVersionDO.removeFromCache(DSs[i]);
        }
    }

    public static void evict(String dbName,String [] handles) {
        // A null array is ignored; each handle is evicted under the given database name.
        if (null != handles) {
            for(int i=0;i<handles.length;i++ ) {
                DocumentVersionDO.removeFromCache(dbName,handles[i]);
            }
        }
    }

    /**
     * Decides, from the current row count, whether the cache should load asynchronously and
     * whether the simple query cache stays on. The table is counted only when the maximum size is
     * non-zero and at least one of the two row limits is positive.
     */
    private static void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        if (maxSize != 0) {
            int numOfRows = 0;
            int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
            int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
            if(synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
                DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
                DocumentVersionQuery query = new DocumentVersionQuery(tmpTransaction);
                try {
                    numOfRows = query.getCount();
                    tmpTransaction.release();
                } catch (NonUniqueQueryException ex) {
                    throw new ObjectIdException("Duplicate ObjectId");
                }
                if (synchLoadRowCountLimit > 0) {
                    // Large tables switch to asynchronous loading only if no asynchronous priority
                    // was configured; the row count is passed to the update call, and the cache
                    // reference is replaced by the object it returns.
                    if (numOfRows >= synchLoadRowCountLimit && DocumentVersionDO.getAsynchLoadPriority() < 0) {
                        cache = (DataStructCache)UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
                    }
                }
                if (simpleCacheRowCountLimit > 0) {
                    // Example: with a simple-cache limit of 10000 and 12000 rows, the simple query
                    // cache is given a maximum size of 0 and simpleCacheUsed becomes false.
                    if (numOfRows >= simpleCacheRowCountLimit) {
                        simpleCacheUsed = false;
                        CacheAdministration simpleCache = cache.getCacheAdministration(1);
                        simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
                    }
                }
            }
        }
    }

    /**
     * Reloads the row from the database; any failure is wrapped in a DataObjectException that
     * names the OId.
     */
    public void refresh() throws DataObjectException {
        try {
            this.loadData();
        } catch (Exception e) {
            throw new DataObjectException("Unable to load data for DocumentVersionDO id=" + this.get_OId() +", error = ", e);
    }
    }

    public static void refresh(DocumentVersionDO [] DOs) throws DataObjectException {
        // Refreshes each object in turn and stops at the first failure.
        for (int i = 0; i < DOs.length; i++) {
            DOs[i].refresh();
        }
    }

    /**
     * Evicts from the shared cache every row whose primary key matches the given WHERE text, using
     * the class default database for the cache keys. All errors end in the outer catch, which
     * prints a message; nothing is rethrown.
     */
    public static void refresh(String querySnt) throws QueryException {
        try {
            QueryBuilder qb = new QueryBuilder();
            qb.select(DocumentVersionDO.PrimaryKey);
            qb.addWhere(querySnt);
            String database = DocumentVersionDO.get_logicalDBName();
            try {
                RDBRow row;
                while (null != (row = qb.getNextRow())) {
                    // Example: a row with key 42 yields handle "42" and cache key
                    // "<db>.DOCUMENTVERSION.42".
                    BigDecimal objId = row.get(DocumentVersionDO.PrimaryKey).getBigDecimal();
                    String handle = objId.toString();
                    DocumentVersionDO.removeFromCache(database,handle);
                }
            } catch (Exception e) {
                throw new QueryException(" Query Exception occured,");
            }
        } catch (Exception ex) {
            System.out.println("Error in refresh(String) of DO object.");
        }
    }

    /**
     * With JTA enabled for the logical database, the new object is bound to a fresh transaction;
     * configuration or SQL errors fall back to the transaction-less constructor.
     */
    public static DocumentVersionDO createVirgin() throws DatabaseManagerException, ObjectIdException {
        try {
            if (org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean(
                "DB." + DocumentVersionDO.get_logicalDBName() + ".JTA",
                org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {

                return new DocumentVersionDO(org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName()));
            }
        } catch (ConfigException e) {
        } catch (SQLException e) {}
       return new DocumentVersionDO();
    }

    public static DocumentVersionDO createVirgin(DBTransaction dbTrans) throws
        DatabaseManagerException, ObjectIdException {
        return new DocumentVersionDO(dbTrans);
    }

    /**
     * The create right is checked before any object is made.
     */
    public static DocumentVersionDO createVirgin(User usr) throws
        DatabaseManagerException, ObjectIdException, AccessException {
        DocumentVersionDO.assertDOCreateAccess(usr);
        return createVirgin();
    }

    public static DocumentVersionDO createVirgin(DBTransaction dbTrans, User usr) throws
        DatabaseManagerException, ObjectIdException, AccessException {
        DocumentVersionDO.assertDOCreateAccess(usr);
        return createVirgin(dbTrans);
    }

    /**
     * Throws AccessRightException naming this class and the "Get" operation when the user lacks
     * the create right.
     */
    public static void assertDOCreateAccess(User usr) throws AccessException {
        if (!hasDOCreateAccess(usr)) {
            throw new AccessRightException("No access !", usr, "Get",
             null, "org.enhydra.dm.data.DocumentVersionDO", null, null, null, null, null);
        }
    }

    public static boolean hasDOCreateAccess(User usr) throws AccessEvalException {
        return usr.hasDOCreateAccess("org.enhydra.dm.data.DocumentVersionDO");
    }

    /**
     * Unlike ceInternal, this path always queries the database through publicCreateExisting and
     * does not look in the transaction or shared cache first.
     */
    public static DocumentVersionDO createExisting(BigDecimal bd) throws
        SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        return DocumentVersionDO.publicCreateExisting(null, bd, (DBTransaction)null) ;
    }

    /**
     * A null key gives null; otherwise the key is wrapped in an ObjectId and resolved through the
     * cache-aware path without a transaction.
     */
    public static DocumentVersionDO ceInternal(BigDecimal bd) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == bd) {
            return null;
        }
        return DocumentVersionDO.ceInternal(new ObjectId(bd));
    }

    public static DocumentVersionDO ceInternal(BigDecimal bd, DBTransaction dbTrans) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == bd) {
            return null;
        }
        return DocumentVersionDO.ceInternal(new ObjectId(bd), dbTrans);
    }

    public static DocumentVersionDO createExisting(BigDecimal bd, DBTransaction dbTrans) throws
        SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        return DocumentVersionDO.publicCreateExisting(null, bd, dbTrans);
    }

    /**
     * The get right is checked after the row is loaded, so a refused user still causes a query
     * before the AccessException.
     */
    public static DocumentVersionDO createExisting(BigDecimal bd, User usr) throws
        SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {

        DocumentVersionDO ret = DocumentVersionDO.publicCreateExisting(null, bd, (DBTransaction)null);
        ret.assertDOGetAccess(usr);
        return ret;
    }

    public static DocumentVersionDO ceInternal(BigDecimal bd, User usr) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {

        if (null == bd) {
            return null;
        }
        DocumentVersionDO ret = DocumentVersionDO.ceInternal(new ObjectId(bd));
        ret.assertDOGetAccess(usr);
        return ret;
    }

    protected static DocumentVersionDO createExisting(BigDecimal bd, DBTransaction dbTrans, User usr) throws
        SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {

        DocumentVersionDO ret = DocumentVersionDO.publicCreateExisting(null, bd, dbTrans);
        ret.assertDOGetAccess(usr);
        return ret;
    }

    public static DocumentVersionDO ceInternal(BigDecimal bd, DBTransaction dbTrans, User usr) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {

        if (null == bd) {
            return null;
        }
        DocumentVersionDO ret = DocumentVersionDO.ceInternal(new ObjectId(bd), dbTrans);
        ret.assertDOGetAccess(usr);
        return ret;
    }

    /**
     * Builds the object only to ask the user about it; any load failure becomes an
     * AccessEvalException naming this class and the "Get" operation.
     */
    public static boolean hasDOGetAccess(BigDecimal bd, User usr) throws AccessEvalException {
        DocumentVersionDO newDO;
        try {
            newDO = DocumentVersionDO.ceInternal(new ObjectId(bd));
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e,
                usr, "Get", null, "org.enhydra.dm.data.DocumentVersionDO", null, null, null, null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }

    public static boolean hasDOGetAccess(BigDecimal bd, DBTransaction dbTrans,
        User usr) throws AccessEvalException {
        DocumentVersionDO newDO;
        try {
            newDO = DocumentVersionDO.ceInternal(new ObjectId(bd), dbTrans);
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e,
                usr, "Get", null, "org.enhydra.dm.data.DocumentVersionDO", null, null, null, null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }

    /**
     * Parse errors and load errors are both logged at level 7 and give null, so null can mean
     * either a missing row or a failure.
     */
    public static DocumentVersionDO createExisting(String handle) {
        DocumentVersionDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = DocumentVersionDO.publicCreateExisting(null, bd, (DBTransaction)null);
        } catch (Exception e) {
            printMsg(7, " DocumentVersionDO class\n : Create existing failed");
        }
        return ret;
    }

    /**
     * Same null-on-error rule as createExisting(String), but through the cache-aware ceInternal
     * path.
     */
    public static DocumentVersionDO ceInternal(String handle) {
        DocumentVersionDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = DocumentVersionDO.ceInternal(bd);
        } catch (Exception e) {
            printMsg(7, " DocumentVersionDO class\n : Create existing failed");
        }
        return ret;
    }

    public static DocumentVersionDO createExisting(String handle, DBTransaction dbTrans) {
        DocumentVersionDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = DocumentVersionDO.publicCreateExisting(null, bd, dbTrans);
        } catch (Exception e) {
            printMsg(7, " DocumentVersionDO class\n : Create existing failed");
        }
        return ret;
    }

    public static DocumentVersionDO ceInternal(String handle, DBTransaction dbTrans) {
        DocumentVersionDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = DocumentVersionDO.ceInternal(bd, dbTrans);
        } catch (Exception e) {
            printMsg(7, " DocumentVersionDO class\n : Create existing failed");
        }
        return ret;
    }

    /**
     * A null result skips the access check and is returned as null.
     */
    public static DocumentVersionDO createExisting(String handle, User usr) throws AccessException {
        DocumentVersionDO ret = DocumentVersionDO.createExisting(handle);
        if (null != ret) {
            ret.assertDOGetAccess(usr);
        }
        return ret;
    }

    public static DocumentVersionDO ceInternal(String handle, User usr) throws AccessException {
        DocumentVersionDO ret = DocumentVersionDO.ceInternal(handle);
        if (null != ret) {
            ret.assertDOGetAccess(usr);
        }
        return ret;
    }

    public static DocumentVersionDO createExisting(String handle, DBTransaction dbTrans, User usr) throws AccessException {

        DocumentVersionDO ret = DocumentVersionDO.createExisting(handle, dbTrans);
        if (null != ret) {
            ret.assertDOGetAccess(usr);
        }
        return ret;
    }

    public static DocumentVersionDO ceInternal(String handle, DBTransaction dbTrans, User usr) throws AccessException {

        DocumentVersionDO ret = DocumentVersionDO.ceInternal(handle, dbTrans);
        if (null != ret) {
            ret.assertDOGetAccess(usr);
        }
        return ret;
    }

    /**
     * ceInternal(String) returns null on any error and does not throw, so an error here surfaces
     * as a null object passed to the user's access check.
     */
    public static boolean hasDOGetAccess(String handle, User usr) throws AccessEvalException {
        DocumentVersionDO newDO;
        try {
            newDO = DocumentVersionDO.ceInternal(handle);
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e,
                usr, "Get", null, "org.enhydra.dm.data.DocumentVersionDO", null, null, null, null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }

    public static boolean hasDOGetAccess(String handle, DBTransaction dbTrans, User usr) throws
        AccessEvalException {
        DocumentVersionDO newDO;
        try {
            newDO = DocumentVersionDO.ceInternal(handle, dbTrans);
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e,
                usr, "Get", null, "org.enhydra.dm.data.DocumentVersionDO", null, null, null, null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }

    /**
     * Resolves an OId to one object per transaction: the transaction cache first, then a new
     * object, then a shared cached struct for it, and a database load only when the cache settings
     * call for one. New objects are marked persistent and clean so that loading them is not taken
     * for a change.
     */
    public static DocumentVersionDO ceInternal(ObjectId id, DBTransaction dbTrans) throws SQLException,
                                                    ObjectIdException, DataObjectException, DatabaseManagerException {
        boolean isNewDO = true;
        if (null == id) {
            return null;
        }
        // The key always uses the class default database, not the transaction's name; database
        // "docs" and OId 42 give "docs.DOCUMENTVERSION.42".
        String cacheHandle = DocumentVersionDO.get_logicalDBName()+"."+tableName+"."+ id.toString();
        DocumentVersionDO ret = null;
        DocumentVersionDataStruct data = null;
        // Transactions are assumed to be CachedDBTransaction instances; another type fails this
        // cast.
        if((null != dbTrans) && (null != ((CachedDBTransaction)dbTrans).getTransactionCache())) {
            ret = (DocumentVersionDO)((CachedDBTransaction)dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
            // An instance found in the transaction cache is not new, so its persistence and clean
            // or dirty state, including pending changes, are kept.
            isNewDO = (ret == null);
        }
        if(ret == null) {
            ret = (DocumentVersionDO) DocumentVersionDO.createDO(id, dbTrans);
        }
        // Only an empty struct takes the cached one, and it is set as the original by reference,
        // so several objects may share one read-only struct while each writes into its own
        // duplicate.
        if(ret.get_DataStruct().isEmpty ()) {
            data = DocumentVersionDO.findCachedObjectByHandle(cacheHandle );
            if (data != null) {
                ret.originalData_set(data);
            } else if (cacheHandle.startsWith("null.")) {
                org.enhydra.dods.DODS.getLogChannel().write(3,
                 "cache handle starts with null, get_logicalDBName()="
                 +DocumentVersionDO.get_logicalDBName(),new Throwable());
            } else if (cache.isFull() && isFullCacheNeeded) {
                if (org.enhydra.dods.DODS.getLogChannel().isEnabled(7)) {
                    printMsg(7, "==================");
                    printMsg(7, "datastruct cache size "+ cache.getCacheAdministration(0).getCacheSize());
                    printMsg(7, "simple qry cache size "+ cache.getCacheAdministration(1).getCacheSize());
                    printMsg(7, "complex qy cache size "+ cache.getCacheAdministration(2).getCacheSize());
                    printMsg(7, "multij qry cache size "+ cache.getCacheAdministration(3).getCacheSize());
                    printMsg(7, "cache content "+ cache.getCacheContent());
                    printMsg(7, "data not found in cache for "  +cacheHandle);
                    printMsg(7, "==================");
                }
            }
        }
        if(isNewDO) {
            ret.setPersistent(true);
        }
        // With lazy loading on, and unless the cache is full and meant to hold the whole table,
        // the load is left to the first getter through checkLoad and only counted here. Otherwise
        // an empty struct is loaded now.
        if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) {
            statistics.incrementLazyLoadingNum();
        } else {
            if (ret.get_DataStruct().isEmpty()) {
                ret.loadData();
            }
        }
        if(isNewDO) {
            // Marking clean after the load keeps newly fetched data from being saved as a change.
            ret.markClean();
        }
        return ret;
    }

    protected static DocumentVersionDO ceInternal(ObjectId id) throws SQLException, ObjectIdException, DataObjectException,
        DatabaseManagerException {
        if (null == id) {
            return null;
        }
        // Same resolution as the transactional variant, with no transaction cache to look in.
        return DocumentVersionDO.ceInternal(id, (DBTransaction)null);
    }

    protected static DocumentVersionDO ceInternal(ResultSet rs) throws
        SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs) {
            return null;
        }
        DocumentVersionDO ret = null;
        // Without a transaction there is no instance to reuse, so every call builds a new object
        // from the current row.
        ret = new DocumentVersionDO(rs);
        return ret;
    }

    protected static DocumentVersionDO ceInternal(ResultSet rs, DBTransaction dbTrans) throws
                                                    SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs) {
            return null;
        }
        DocumentVersionDO ret = null;
        // The OId column is read before anything else, to build the transaction-cache key.
        BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle = DocumentVersionDO.get_logicalDBName()+"."+DocumentVersionDO.tableName+"."+tmpOid;
        if ((null != dbTrans) && (null != ((CachedDBTransaction)dbTrans).getTransactionCache())) {
            ret = (DocumentVersionDO)((CachedDBTransaction)dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
        }
        if(null != ret) {
            // An instance already in the transaction cache is filled from the row only when it is
            // not loaded, so pending values in a loaded instance are not overwritten.
            if(!ret.isLoaded()) {
                ret.initFromResultSet(rs);
            }
            return ret;
        }
        // When ordered result sets are configured, the object is built from its OId and filled
        // afterwards; otherwise the ResultSet constructor does both.
        if (useOrderedWithTable != null) {
            ret = new DocumentVersionDO (new ObjectId(tmpOid), dbTrans);
            ret.initFromResultSet(rs);
        } else {
            ret = new DocumentVersionDO (rs, dbTrans);
        }
        return ret;
    }

    protected static DocumentVersionDO ceInternal(RDBRow row) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == row) {
            return null;
        }
        RDBColumnValue pk = null;
        // Every failure in the nested call, including load errors, is reported as a row without
        // the primary key.
        try {
            pk = row.get(DocumentVersionDO.PrimaryKey);
            return DocumentVersionDO.ceInternal(pk);
        } catch (Exception e) {
            throw new DataObjectException("Cannot create DocumentVersionDO," +
                         " row does not contain DocumentVersionDO primary key.");
        }
    }

    protected static DocumentVersionDO ceInternal(RDBRow row, DBTransaction dbTrans) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == row) {
            return null;
        }
        RDBColumnValue pk = null;
        try {
            pk = row.get(DocumentVersionDO.PrimaryKey);
            return DocumentVersionDO.ceInternal(pk, dbTrans);
        } catch (Exception e) {
            throw new DataObjectException("Cannot create DocumentVersionDO," +
                         " row does not contain DocumentVersionDO primary key.");
        }
    }

    protected static DocumentVersionDO ceInternal(RDBColumnValue pk) throws
            SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == pk) {
            return null;
        }
        // Only values of this class's PrimaryKey column are accepted.
        if (!pk.equals(DocumentVersionDO.PrimaryKey)) {
            throw new DataObjectException("Cannot create DocumentVersionDO," +
                            " RDBColumnValue is not DocumentVersionDO.PrimaryKey.");
        }
        BigDecimal bd = null;
        try {
            bd = pk.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create DocumentVersionDO," +
                            " bad primary key.");
        }
        // A SQL NULL key gives null rather than an error.
        if (null == bd) {
            return null;
        }
        return DocumentVersionDO.ceInternal(bd);
    }

    protected static DocumentVersionDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans) throws
                SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == pk) {
            return null;
        }
        if (!pk.equals(DocumentVersionDO.PrimaryKey)) {
            throw new DataObjectException("Cannot create DocumentVersionDO," +
                                              " RDBColumnValue is not DocumentVersionDO.PrimaryKey.");
        }
        BigDecimal bd = null;
        try {
            bd = pk.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create DocumentVersionDO," +
                                              " bad primary key.");
        }
        if (null == bd) {
            return null;
        }
        return DocumentVersionDO.ceInternal(bd, dbTrans);
    }


    public static DocumentVersionDO createCopy(DocumentVersionDataStruct data)
                            throws DatabaseManagerException, ObjectIdException {

        // View object that shares the given struct as its original; unlike the transactional
        // variant, it is not marked clean here.
        DocumentVersionDO ret = new DocumentVersionDO(true);
        ret.originalData_set(data);
        return ret;
    }

    public static DocumentVersionDO createCopy(DocumentVersionDataStruct data,
                                DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {

        // Transaction-bound view sharing the given struct, marked clean so the shared data does
        // not count as a change.
        DocumentVersionDO ret = new DocumentVersionDO(true, dbTrans);
        ret.originalData_set(data);
        ret.markClean();
        return ret;
    }

    public static DocumentVersionDO createCopy(DocumentVersionDO orig)
                            throws DatabaseManagerException, ObjectIdException {

        if (null == orig) {
            return null;
        }
        DocumentVersionDO ret = new DocumentVersionDO(true);
        // Shares the original struct, transaction and persistence of orig, but not its writable
        // copy, so changes orig has not saved are not carried over. An orig without an original
        // struct gives an empty view.
        if (null != orig.originalData_get()) {
            ret.originalData_set(orig.originalData_get());
            ret.markClean();
            ret.transaction = orig.transaction;
            ret.setPersistent(orig.isPersistent());
        }
        return ret;
    }

    public static DocumentVersionDO createCopy(DocumentVersionDO orig,
                                DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {

        if (null == orig) {
            return null;
        }
        // The new object is bound to the given transaction, not to orig's.
        DocumentVersionDO ret = new DocumentVersionDO(true, dbTrans);
        if (null != orig.originalData_get()) {
            ret.originalData_set(orig.originalData_get());
            ret.markClean();
            ret.setPersistent(orig.isPersistent());
        }
        return ret;
    }

    public static DocumentVersionDO createCopy(DocumentVersionDO orig, User usr) throws
        DatabaseManagerException, ObjectIdException, AccessException {

        // The copy right is checked on orig before anything is copied.
        orig.assertDOCopyAccess(usr);
        return DocumentVersionDO.createCopy(orig);
    }

    public static DocumentVersionDO createCopy(DocumentVersionDO orig,
                            DBTransaction dbTrans, User usr) throws DatabaseManagerException, ObjectIdException, AccessException {
        orig.assertDOCopyAccess(usr);
        return DocumentVersionDO.createCopy(orig, dbTrans);
    }

    /**
     * Drops both structs; the next checkLoad sees no data and reloads the row, rebuilding the OId
     * from the handle kept in __the_handle.
     */
    public void reload() {
        this.data = null;
        this.originalData = null;
    }

    public String get_Handle() throws DatabaseManagerException {
        // Objects whose OId was never set have no handle and throw here.
        if (null == this.__the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }
        return this.__the_handle;
    }

    public String get_CacheHandle() throws DatabaseManagerException {
        // Key under which this object's struct is held in the shared cache, built from the origin
        // database, for example "docs.DOCUMENTVERSION.42".
        return this.get_OriginDatabase() + "." + this.getTableName() + "." + this.get_Handle();
    }

    /**
     * Constructor hooks used by ceInternal and findCachedObjectByHandle; they build an object for
     * the OId without loading it.
     */
    public static GenericDO createDO(ObjectId oid) throws SQLException,
         ObjectIdException, DataObjectException, DatabaseManagerException {
        return new DocumentVersionDO (oid);
    }

    public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException,
         ObjectIdException, DataObjectException, DatabaseManagerException {
        return new DocumentVersionDO (oid, dbTrans);
    }


    public boolean hasMatchingHandle(String handle) {
        boolean ret = false;
        // Objects without a handle never match.
        if (null == this.__the_handle) {
            return false;
        }
        ret = this.__the_handle.equals(handle);
        return ret;
    }

    public DocumentVersionDO findTransactionCachedObjectByHandle(String cacheHandle) {
        if (null == cacheHandle) {
            return null;
        }
        // Only a bound transaction that carries a transaction cache can be searched; otherwise the
        // result is null.
        if(get_transaction() != null &&
            ((CachedDBTransaction)get_transaction()).getTransactionCache() != null) {
            return (DocumentVersionDO)((CachedDBTransaction)get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
        }
        return null;
    }

    public static DocumentVersionDataStruct findCachedObjectByHandle(String cacheHandle) {
        if (null == cacheHandle) {
            return null;
        }
        // Returns the shared read-only struct itself, or null when the key is not cached.
        return (DocumentVersionDataStruct)cache.getDataStructByHandle(cacheHandle);
    }

    public DocumentVersionDO findTransactionCachedObjectByHandle(String cacheHandle,User usr) throws AccessException {
        DocumentVersionDO ret = this.findTransactionCachedObjectByHandle(cacheHandle);
        if(ret != null) {
            ret.assertDOGetAccess(usr);
        }
        return ret;
    }

    /**
     * Returns the cached struct, but first checks the get right on a temporary object built in a
     * throwaway transaction that is always released. A refused right throws; failures while
     * building the object become an AccessEvalException.
     */
    public static DocumentVersionDataStruct findCachedObjectByHandle(String cacheHandle,User usr) throws AccessException {
        DocumentVersionDataStruct obj = DocumentVersionDO.findCachedObjectByHandle(cacheHandle);
        DocumentVersionDO ret = null;
        if(obj != null) {
            try {
                DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
                try {
                    ret = (DocumentVersionDO)DocumentVersionDO.createDO(obj.get_OId(),tmpTransaction);
                    ret.originalData_set(obj);
                    ret.setPersistent(true);
                } finally {
                    tmpTransaction.release();
                }
            } catch (Exception ex) {
                throw new AccessEvalException("Error in findCachedObjectByHandle !", ex,
                    usr, "Get", null, "org.enhydra.dm.data.DocumentVersionDO", null, null, null, null, null);
            }
            if (ret != null) {
                ret.assertDOGetAccess(usr);
            }
        }
        return obj;
    }

    /**
     * Copies the struct references from orig rather than duplicating them, so both objects then
     * share the same structs.
     */
    protected void makeIdentical(DocumentVersionDO orig) {
        super.makeIdentical(orig);
        this.originalData = orig.originalData;
        this.data = orig.data;
    }

    public int get_Version() {
        // Pending updates keep their own version in the writable copy, so this returns that
        // version whenever a copy exists.
        return (null != data ? data.get_Version() : super.get_Version());
    }

    public int get_NewVersion() {
        if(null != data) {
            return data.get_Version();
        } else {
            return super.get_Version();
        }
    }

    public void set_Version(int _ver) {
        // A lower version is not applied: a stack trace naming old and new value is printed
        // instead. Equal or higher values go to the writable copy when one exists, else to the
        // superclass.
        if(_ver < get_Version()) {
            (new Throwable("WOW, (" + this.get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver)).printStackTrace();
        } else {
            if(null != this.data) {
                this.data.set_Version(_ver);
            } else {
                super.set_Version(_ver);
            }
        }
    }
    /**
     * The argument is not used; doTouch marks the object changed and locks it so the locking
     * statement raises the version. Failures are only logged at level 7.
     */
    public void set_NewVersion(int _ver) {
        try {
            this.doTouch();
        } catch (Exception e) {
            printMsg(7, " DocumentVersionDO class\n : can't set new version ");
        }
    }

    /**
     * checkLoad(true) makes the writable copy when none exists, and that copy is then flagged
     * read-only; load failures are logged at level 7 with a stack trace.
     */
    public void makeReadOnly() {
        if (null == this.data) {
            try {
                checkLoad(true);
            } catch (Exception ex) {
                printMsg(7, " MakeReadOnly failed: Database: " + this.get_OriginDatabase() + " DocumentVersionDO"
                    + " class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
                (new Throwable()).printStackTrace(org.enhydra.dods.DODS.
                getLogChannel().getLogWriter(4));
            }
        }
        this.data.readOnly = true;
    }

    /**
     * Same steps as makeReadOnly, leaving the writable copy open to edits.
     */
    public void makeReadWrite() {
        if (null == this.data ) {
            try {
                checkLoad(true);
            } catch (Exception ex) {
                printMsg(7, " MakeReadWrite failed: Database: " + this.get_OriginDatabase() + " DocumentVersionDO"
                    + " class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
                (new Throwable()).printStackTrace(org.enhydra.dods.DODS.
                getLogChannel().getLogWriter(4));
            }
        }
        this.data.readOnly = false;
    }

    /**
     * Builds the key from the transaction's own database name, while ceInternal uses the class
     * default; the two agree only when those names match.
     */
    public static DocumentVersionDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
        if((null != handle) && (null != cbt) && (null != cbt.getTransactionCache())) {
            String key = cbt.getDatabaseName()+"."+tableName+"."+handle.toString();
            return (DocumentVersionDO)cbt.getTransactionCache().getDOByHandle(key);
        }
        return null;
    }

    public ObjectId get_OId() {
        // Read from whichever struct is current, so a virgin object may return null.
        return this.get_DataStruct().get_OId() ;
    }

    /**
     * Creates an empty original struct when none exists, records the handle, and registers the
     * object in the transaction cache under its new key.
     */
    protected void set_OId(ObjectId _oId) {
        if (this.get_DataStruct() == null) {
            originalData = new DocumentVersionDataStruct();
        }
        this.get_DataStruct().set_OId(_oId);
        __the_handle = _oId.toString();
        addToTransactionCache(this, this.get_transaction());
    }

    /**
     * Builds a new row in the same transaction holding a duplicate of this object's current data,
     * keeping the clone's own OId and starting from version 0. Any failure is logged at level 7
     * and the clone is still returned.
     */
    public synchronized Object cloneUnique() throws DatabaseManagerException, ObjectIdException {
        DocumentVersionDO _clone = new DocumentVersionDO(this.get_transaction());
        try {
            // checkLoad(false) loads the data without creating a writable copy on this object.
            this.checkLoad(false);
            DocumentVersionDataStruct toClone = (null != this.get_Data() ? (DocumentVersionDataStruct)this.get_Data():
                                        (DocumentVersionDataStruct)this.originalData_get() );
            if(null != toClone ) {
                _clone.set_Data(toClone.duplicate());
                ((DocumentVersionDataStruct)_clone.get_Data()).set_OId(((DocumentVersionDataStruct)_clone.originalData_get()).get_OId());
                ((DocumentVersionDataStruct)_clone.get_Data()).set_Version(0);
                this.changedFlags_set(true);
            }
        } catch (Exception e) {
            printMsg(7, " cloneUnique failed: Database: " + this.get_OriginDatabase() + " DocumentVersionDO"
                + " class, oid: " + this.get_Handle() + ", version: " + this.get_Version() + " \n");
            (new Throwable()).printStackTrace(org.enhydra.dods.DODS.
            getLogChannel().getLogWriter(4));
        }
        return _clone;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean flag) {
        this.deleted = flag;
    }

    /**
     * A failed insert of an object that was never persisted marks it deleted; a successful one
     * promotes the written data and updates the shared cache.
     */
    public void finalizeInsert(boolean success) {
        if(!success && !this.isPersistent()) {
            this.setDeleted(true);
        }
        super.finalizeInsert(success);
        if (success) {
            this.syncStructs(true);
        }
    }

    /**
     * Only successful updates promote the writable copy and refresh the cache.
     */
    public void finalizeUpdate(boolean success) {
        super.finalizeUpdate(success);
        if (success) {
            this.syncStructs(true);
        }
    }

    /**
     * Only successful deletes remove the struct from the shared cache.
     */
    public void finalizeDelete(boolean success) {
        super.finalizeDelete(success);
        if (success) {
            this.deleteFromCache();
        }
    }

    /**
     * After a write or a load, the writable copy becomes the read-only original, column flags are
     * cleared, and the cache is updated or added to. The original must be read-only here because
     * addToCache rejects anything else.
     */
    private synchronized void syncStructs(boolean _updateCache) {
        if (null != this.data) {
            this.originalData = this.data;
        }

        this.data = null;
        this.changedFlags_set(false);
        ((DocumentVersionDataStruct)this.originalData ).readOnly = true;
        // initFromResultSet passes false to add freshly read rows; the insert and update
        // finalizers pass true.
        if (_updateCache) {
            this.updateCache();
        } else {
            this.addToCache();
        }
    }

    public boolean isVirgin() {
        return !this.isPersistent();
    }

    public void makeVisible() {
        // The cache must implement QueryCache; a missing handle is only printed to the error
        // stream.
        try {
            ((QueryCache)cache).makeVisible(this.get_CacheHandle());
         } catch (DatabaseManagerException dme) {
             System.err.println("makeVisible for "+super.toString()+"failed");
         }
    }

    public void makeInvisible() {
        try {
           ((QueryCache)cache).makeInvisible(this.get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeInvisible for "+super.toString()+"failed");
        }
    }

    /**
     * Only dirty objects are written; the column flags are cleared after a successful insert.
     */
    public synchronized void executeInsert(DBConnection conn)
        throws java.sql.SQLException {

        if(this.dirty) {
            super.executeInsert(conn);
            this.changedFlags_set(false);
        }
    }

    public synchronized void executeUpdate(DBConnection conn)
       throws java.sql.SQLException {
        // Same dirty test as executeInsert; the flags are cleared only when the superclass update
        // did not throw.
        if(this.dirty) {
            super.executeUpdate(conn);
            this.changedFlags_set(false);
       }
    }

    /**
     * Each of these settings is read from the logical database configuration on every call, and
     * any failure reads as false.
     */
    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)
            org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(
                get_OriginDatabase() )).getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) {}
        return flag;
    }

    protected boolean isAutoSaveCreateVirgin() {

        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)
            org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(
                get_OriginDatabase() )).getDatabaseConfiguration().getAutoSaveCreateVirgin();
        } catch (Exception ex) {}
        return flag;
    }
    protected boolean isTransactionCheck() {

        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)
            org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(
                get_OriginDatabase() )).getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) {}
        return flag;
    }
    protected boolean isTransactionCaches() {

        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)
            org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(
                get_OriginDatabase() )).getDatabaseConfiguration().getTransactionCaches();
        } catch (Exception ex) {}
        return flag;
    }
    protected boolean isDeleteCheckVersion() {

        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)
            org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(
                get_OriginDatabase() )).getDatabaseConfiguration().getDeleteCheckVersion();
        } catch (Exception ex) {}
        return flag;
    }

    /**
     * Static variant that reads the flag for the class default database rather than an instance's
     * origin database.
     */
    protected static boolean isAllReadOnly() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)
            org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(
                get_logicalDBName() )).getDatabaseConfiguration().isAllReadOnly();
        } catch (Exception ex) {}
        return flag;
    }

    /**
     * Loads the row without creating a writable copy.
     */
    protected void checkLoad() throws DataObjectException {
        this.checkLoad(false);
    }

    /**
     * Discards pending changes, which requires a bound transaction. A deleted object whose row
     * still exists is undeleted; one whose delete already ran becomes a new, non-persistent row to
     * insert again; otherwise the writable copy is rebuilt from the original while keeping the
     * current version. Any failure becomes a DataObjectException without its cause.
     */
    public void undo() throws DataObjectException{
        try {
            if(null == this.transaction) {
                throw new DataObjectException("Error during Undo operation");
            }
            if( this.data != null || this.data == null && this.isDeleted() ) {
                // The version is saved first because the duplicate carries the original's version,
                // and a bump already made must survive the reset.
                int tempVersion = this.get_Version();
                if(this.isDeleted() && !isDeletedFromDatabase) {
                    unDelete(transaction);
                } else if(this.isDeleted() && isDeletedFromDatabase) {
                    this.data = ((DocumentVersionDataStruct)originalData).duplicate();
                    this.set_Version(tempVersion);
                    // Marking the object non-persistent makes the next modifyDO insert the row
                    // instead of updating it.
                    this.persistent = false;
                    this.deleted = false;
                    isDeletedFromDatabase = false;
                    if(isAutoSave()) {
                        save(this.transaction,false);
                    }
                } else {
                    this.data = ((DocumentVersionDataStruct)originalData).duplicate();
                    this.set_Version(tempVersion);
                    if(isAutoSave()) {
                        save(this.transaction,false);
                    }
                }
            }
        } catch (Exception ex){
            throw new DataObjectException("Error during Undo operation");
        }
    }

    /**
     * autoSaveAllowed is false while initFromResultSet fills the columns, so reading a row does
     * not write it back; autosave also needs a bound transaction and the AutoSave setting.
     */
    private void doAutoSave() throws DataObjectException {
        if (autoSaveAllowed &&
            null != transaction && isAutoSave() ) {
            try {
                save(transaction,false);
            } catch (Exception ex) {
                throw new DataObjectException("Error during transaction's writting data into database",ex);
            }
        }
    }

    public void dumpData(boolean incrementVersion) {
        ObjectId _oid = this.get_OId();
        // Example: version 3 with incrementVersion gives 4 after the reset; without it the version
        // stays 3.
        int _version = (incrementVersion ? 1 : 0) + this.get_Version();
        this.data =
             null;
        this.originalData =
             null;
        // set_OId creates a new empty original struct and re-registers the object, so the next
        // access loads fresh data.
        this.set_OId(_oid);
        this.set_Version(_version);
    }

    public void reloadData() throws SQLException,
            ObjectIdException, DataObjectException {
        // Dumps the structs without a version change and loads the row again immediately.
        dumpData(false);
        loadData();
    }

    /**
     * Always queries the database for the key. When no transaction is passed and JTA is enabled, a
     * new transaction is created for the query. Configuration errors are ignored and other errors
     * printed, after which the query runs without a transaction.
     */
    private static DocumentVersionDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt) throws
        SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == _oid) {
            return null;
        }
        if (null == _dbName) {
            _dbName = DocumentVersionDO.get_logicalDBName();
        }
        try {
            if (null == dbt
                && org.enhydra.dods.DODS.getDatabaseManager().getConfig().
                getBoolean("DB." + _dbName + ".JTA",
                org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                dbt = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(_dbName);
            }
        } catch (ConfigException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        DocumentVersionQuery qry = new DocumentVersionQuery(dbt);
        qry.setLogicalDatabase(_dbName);
        qry.setQueryOId(new ObjectId(_oid));
        qry.requireUniqueInstance();
        try {
            return qry.getNextDO();
        } catch (NonUniqueQueryException nuqe) {
            throw new DataObjectException("Query didn't give unique result.");
        }
    }

    /**
     * Hash and equality both follow the handle, so two objects for the same OId are equal even
     * across transactions.
     */
    public int hashCode() {
        return __the_handle.hashCode();
    }

 /**
  * Writes the WebRowSet properties block. An unloaded object lists only the OId and version
  * columns in its SELECT command, a loaded one "*"; the WHERE clause pins both OId and current
  * version.
  */
 void writeXMLProperties(Writer w) throws DataObjectException {
    try {
        w.write("  <wrs:properties>\n");
        w.write("    <wrs:command>SELECT ");
        w.write( ((null == this.originalData || this.get_DataStruct().isEmpty()) ?
                get_OIdColumnName()+ ", " + get_versionColumnName() : "*")
        );
        w.write(" FROM " + tableName + " WHERE " + get_OIdColumnName() + "=" + this.get_Handle()
                + " AND " + get_versionColumnName() + "=" + this.get_Version() +"</wrs:command>\n");
        w.write("    <wrs:concurrency></wrs:concurrency>\n");
        w.write("    <wrs:datasource></wrs:datasource>\n");
        w.write("    <wrs:escape-processing></wrs:escape-processing>\n");
        w.write("    <wrs:fetch-direction></wrs:fetch-direction>\n");
        w.write("    <wrs:fetch-size></wrs:fetch-size>\n");
        w.write("    <wrs:isolation-level></wrs:isolation-level>\n");
        w.write("    <wrs:key-columns></wrs:key-columns>\n");
        w.write("    <wrs:map></wrs:map>\n");
        w.write("    <wrs:max-field-size></wrs:max-field-size>\n");
        w.write("    <wrs:max-rows></wrs:max-rows>\n");
        w.write("    <wrs:query-timeout></wrs:query-timeout>\n");
        w.write("    <wrs:read-only></wrs:read-only>\n");
        w.write("    <wrs:rowset-type></wrs:rowset-type>\n");
        w.write("    <wrs:show-deleted></wrs:show-deleted>\n");
        w.write("    <wrs:table-name>" + tableName + "</wrs:table-name>\n");
        w.write("    <wrs:url></wrs:url>\n");
        w.write("    <wrs:sync-provider>\n");
        w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
        w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
        w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
        w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
        w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
        w.write("    </wrs:sync-provider>\n");
        w.write("  </wrs:properties>\n");
    } catch (Exception e) { throw new DataObjectException("Writing of WebRowSet", e ); }
 }

 /**
  * Everything is first written into a StringWriter, so the target writer receives nothing when any
  * part fails.
  */
 public void writeXML(Writer ow) throws DataObjectException {
    try {
        Writer w = new StringWriter();
        DocumentVersionDataStruct.writeXMLhead(w);
        this.writeXMLProperties(w);
        DocumentVersionDataStruct.writeXMLMetadata(w);
        w.write("  <wrs:data>\n");
        this.get_DataStruct().writeXMLData(w);
        w.write("  </wrs:data>\n</wrs:webRowSet>\n");
        ow.write(w.toString());
    }
    catch (DataObjectException e) { throw e; }
    catch (Exception e) { throw new DataObjectException("Writing of WebRowSet", e ); }
 }

 public boolean equals(Object obj) {
     // Only objects of this class with the same handle are equal.
     return (obj instanceof DocumentVersionDO && this.__the_handle.equals(((DocumentVersionDO)obj).__the_handle));
 }

    private boolean changedLOGNUM = false;
    /**
     * Column indexes 0 to 8 match the Condition column index tested in compareCond.
     */
    public static final int COLUMN_LOGNUM = 0;

    public int getLOGNUM() throws DataObjectException {
        // checkLoad(false) may load the row first; the value comes from the writable copy when one
        // exists, so unsaved edits are visible.
        this.checkLoad(false);
        return this.get_DataStruct().getLOGNUM();
    }

    public int originalData_getLOGNUM() throws DataObjectException {
        // Returns the last saved value even when the writable copy holds an unsaved change.
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getLOGNUM();
    }

    public int getLOGNUM(User usr) throws DataObjectException, AccessException {
        // The user argument is passed over; no access check happens on this path.
        return getLOGNUM();
    }

    public int originalData_getLOGNUM(User usr) throws DataObjectException, AccessException {
        return originalData_getLOGNUM();
    }

    public void setLOGNUM(int value) throws DataObjectException {
        this._setLOGNUM(value);
    }

    /**
     * Every setter follows this pattern: make the writable copy, mark it non-empty, store the
     * value through markNewValue, then fold colChanged into the column flag. The flag stays set
     * until it is cleared, so getUpdateStatement includes the column and autosave runs.
     */
    protected void _setLOGNUM(int value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setLOGNUM(markNewValue(this.data.getLOGNUM(),value));
        this.changedLOGNUM |= this.colChanged;
        if (this.changedLOGNUM) {
            this.doAutoSave();
        }
    }

    public void setLOGNUM(int LOGNUM, User usr) throws DataObjectException, AccessException {
        this.setLOGNUM(LOGNUM);
    }

    // referenced: DOCUMENTOID
    private boolean changedDOCUMENTOID = false;
    /**
     * Referenced DocumentDO kept after its first resolution; the oid setters clear it so a changed
     * key is resolved again.
     */
    private DocumentDO valueOfDOCUMENTOID = null;
    public static final int COLUMN_DOCUMENTOID = 1;

    /**
     * Resolves the foreign key lazily through DocumentDO.ceInternal in this object's transaction
     * and keeps the result; a null key gives null.
     */
    public DocumentDO getDOCUMENTOID() throws DataObjectException {
        if ((null == this.valueOfDOCUMENTOID)) {
            ObjectId fk = this.objectId_getDOCUMENTOID();
            if (null != fk) try {
                this.valueOfDOCUMENTOID = (DocumentDO) DocumentDO.ceInternal(fk, this.get_transaction());
            } catch (Exception e) {
                throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.DocumentDO with ObjectId:" + fk, e);
            }
        }
        return this.valueOfDOCUMENTOID;
    }

    public ObjectId objectId_getDOCUMENTOID() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getDOCUMENTOID();
    }

    public BigDecimal oid_getDOCUMENTOID() throws DataObjectException {
        ObjectId ret = this.objectId_getDOCUMENTOID();
        return (null == ret) ? null : ret.toBigDecimal();
    }

    /**
     * Resolves the saved key every time without caching, so it can differ from getDOCUMENTOID
     * while an edit is pending.
     */
    public DocumentDO originalData_getDOCUMENTOID() throws DataObjectException {
        DocumentDO ret = null;
        ObjectId fk = this.originalData_objectId_getDOCUMENTOID();
        if (null != fk) try {
            ret = (DocumentDO) DocumentDO.ceInternal(fk, this.get_transaction());
        } catch (Exception e) {
            throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.DocumentDO with ObjectId:" + fk, e);
        }
        return ret;
    }

    public ObjectId originalData_objectId_getDOCUMENTOID() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getDOCUMENTOID();
    }

    public BigDecimal originalData_oid_getDOCUMENTOID() throws DataObjectException {
        ObjectId ret = this.originalData_objectId_getDOCUMENTOID();
        return (null == ret) ? null : ret.toBigDecimal();
    }

    public void setDOCUMENTOID(DocumentDO value) throws DataObjectException {
        this._setDOCUMENTOID(value);
    }


    /**
     * A referenced object bound to a different transaction is refused; either side without a
     * transaction passes.
     */
    protected void _setDOCUMENTOID(DocumentDO value) throws DataObjectException {

        if ((this.transaction != null && value != null && value.get_transaction() != null)
             && !value.get_transaction().equals(this.transaction)) {
            throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
        this.oid_setDOCUMENTOID(null != value ? value.get_OId() : null);
        // The object is cached after the key is set, because oid_setDOCUMENTOID clears the cache.
        this.valueOfDOCUMENTOID = value;
    }

    public void oid_setDOCUMENTOID(ObjectId value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setDOCUMENTOID(markNewValue(this.data.getDOCUMENTOID(),value));
        this.changedDOCUMENTOID |= this.colChanged;
        this.valueOfDOCUMENTOID = null;
        if (this.changedDOCUMENTOID) {
            this.doAutoSave();
        }
    }

    /**
     * A null value clears the key; an invalid one is reported as "Failed to set".
     */
    public void oid_setDOCUMENTOID(BigDecimal value) throws DataObjectException {
        try {
            this.oid_setDOCUMENTOID(null == value ? (ObjectId)null : new ObjectId(value));
            return;
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    public void oid_setDOCUMENTOID(String value) throws DataObjectException {
        try {
            this.oid_setDOCUMENTOID(null == value ? (ObjectId)null : new ObjectId(value));
            return;
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    private boolean changedFILEPATH = false;
    public static final int COLUMN_FILEPATH = 2;
/**
 * 200 is the length passed to markNewValue in _setFILEPATH.
 */
public static final int FILEPATH_MaxLength = 200;

    public String getFILEPATH() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getFILEPATH();
    }

    public String originalData_getFILEPATH() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getFILEPATH();
    }

    public void setFILEPATH(String value) throws DataObjectException {
        this._setFILEPATH(value);
    }

    protected void _setFILEPATH(String value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        // The bounds 0 and FILEPATH_MaxLength are passed to markNewValue together with the flag.
        this.data.setFILEPATH(markNewValue(this.data.getFILEPATH(),value,0,200,false));
        this.changedFILEPATH |= this.colChanged;
        if (this.changedFILEPATH) {
            this.doAutoSave();
        }
    }

    private boolean changedSIZE = false;
    public static final int COLUMN_SIZE = 3;

    public BigDecimal getSIZE() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getSIZE();
    }

    public BigDecimal originalData_getSIZE() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getSIZE();
    }

    public void setSIZE(BigDecimal value) throws DataObjectException {
        this._setSIZE(value);
    }

    protected void _setSIZE(BigDecimal value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setSIZE(markNewValue(this.data.getSIZE(),value));
        this.changedSIZE |= this.colChanged;
        if (this.changedSIZE) {
            this.doAutoSave();
        }
    }

    private boolean changedLASTMODIFIEDBY = false;
    public static final int COLUMN_LASTMODIFIEDBY = 4;
/**
 * 30 is the length passed to markNewValue in _setLASTMODIFIEDBY.
 */
public static final int LASTMODIFIEDBY_MaxLength = 30;

    public String getLASTMODIFIEDBY() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getLASTMODIFIEDBY();
    }

    public String originalData_getLASTMODIFIEDBY() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getLASTMODIFIEDBY();
    }

    public void setLASTMODIFIEDBY(String value) throws DataObjectException {
        this._setLASTMODIFIEDBY(value);
    }

    protected void _setLASTMODIFIEDBY(String value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setLASTMODIFIEDBY(markNewValue(this.data.getLASTMODIFIEDBY(),value,0,30,false));
        this.changedLASTMODIFIEDBY |= this.colChanged;
        if (this.changedLASTMODIFIEDBY) {
            this.doAutoSave();
        }
    }

    private boolean changedLASTMODIFIEDDATE = false;
    public static final int COLUMN_LASTMODIFIEDDATE = 5;

    public Timestamp getLASTMODIFIEDDATE() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getLASTMODIFIEDDATE();
    }

    public Timestamp originalData_getLASTMODIFIEDDATE() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getLASTMODIFIEDDATE();
    }

    public void setLASTMODIFIEDDATE(Timestamp value) throws DataObjectException {
        this._setLASTMODIFIEDDATE(value);
    }

    protected void _setLASTMODIFIEDDATE(Timestamp value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setLASTMODIFIEDDATE(markNewValue(this.data.getLASTMODIFIEDDATE(),value));
        this.changedLASTMODIFIEDDATE |= this.colChanged;
        if (this.changedLASTMODIFIEDDATE) {
            this.doAutoSave();
        }
    }

    private boolean changedVERSIONNUMBER = false;
    public static final int COLUMN_VERSIONNUMBER = 6;

    public BigDecimal getVERSIONNUMBER() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getVERSIONNUMBER();
    }

    public BigDecimal originalData_getVERSIONNUMBER() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getVERSIONNUMBER();
    }

    public void setVERSIONNUMBER(BigDecimal value) throws DataObjectException {
        this._setVERSIONNUMBER(value);
    }

    protected void _setVERSIONNUMBER(BigDecimal value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setVERSIONNUMBER(markNewValue(this.data.getVERSIONNUMBER(),value));
        this.changedVERSIONNUMBER |= this.colChanged;
        if (this.changedVERSIONNUMBER) {
            this.doAutoSave();
        }
    }

    private boolean changedVERSIONDATE = false;
    public static final int COLUMN_VERSIONDATE = 7;

    public Timestamp getVERSIONDATE() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getVERSIONDATE();
    }

    public Timestamp originalData_getVERSIONDATE() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getVERSIONDATE();
    }

    public void setVERSIONDATE(Timestamp value) throws DataObjectException {
        this._setVERSIONDATE(value);
    }

    protected void _setVERSIONDATE(Timestamp value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setVERSIONDATE(markNewValue(this.data.getVERSIONDATE(),value));
        this.changedVERSIONDATE |= this.colChanged;
        if (this.changedVERSIONDATE) {
            this.doAutoSave();
        }
    }

    // referenced: FODOCUMENTREF
    private boolean changedFODOCUMENTREF = false;
    /**
     * Referenced FoDocumentDO cached after its first resolution and cleared by the oid setters, as
     * for DOCUMENTOID.
     */
    private FoDocumentDO valueOfFODOCUMENTREF = null;
    public static final int COLUMN_FODOCUMENTREF = 8;

    /**
     * Same lazy resolution as getDOCUMENTOID, through FoDocumentDO.ceInternal in this object's
     * transaction.
     */
    public FoDocumentDO getFODOCUMENTREF() throws DataObjectException {
        if ((null == this.valueOfFODOCUMENTREF)) {
            ObjectId fk = this.objectId_getFODOCUMENTREF();
            if (null != fk) try {
                this.valueOfFODOCUMENTREF = (FoDocumentDO) FoDocumentDO.ceInternal(fk, this.get_transaction());
            } catch (Exception e) {
                throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.FoDocumentDO with ObjectId:" + fk, e);
            }
        }
        return this.valueOfFODOCUMENTREF;
    }

    public ObjectId objectId_getFODOCUMENTREF() throws DataObjectException {
        this.checkLoad(false);
        return this.get_DataStruct().getFODOCUMENTREF();
    }

    public BigDecimal oid_getFODOCUMENTREF() throws DataObjectException {
        ObjectId ret = this.objectId_getFODOCUMENTREF();
        return (null == ret) ? null : ret.toBigDecimal();
    }

    public FoDocumentDO originalData_getFODOCUMENTREF() throws DataObjectException {
        FoDocumentDO ret = null;
        ObjectId fk = this.originalData_objectId_getFODOCUMENTREF();
        if (null != fk) try {
            ret = (FoDocumentDO) FoDocumentDO.ceInternal(fk, this.get_transaction());
        } catch (Exception e) {
            throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.FoDocumentDO with ObjectId:" + fk, e);
        }
        return ret;
    }

    public ObjectId originalData_objectId_getFODOCUMENTREF() throws DataObjectException {
        this.checkLoad(false);
        return ((DocumentVersionDataStruct)this.originalData_get()).getFODOCUMENTREF();
    }

    public BigDecimal originalData_oid_getFODOCUMENTREF() throws DataObjectException {
        ObjectId ret = this.originalData_objectId_getFODOCUMENTREF();
        return (null == ret) ? null : ret.toBigDecimal();
    }

    public void setFODOCUMENTREF(FoDocumentDO value) throws DataObjectException {
        this._setFODOCUMENTREF(value);
    }


    protected void _setFODOCUMENTREF(FoDocumentDO value) throws DataObjectException {

        // Same rule as for DOCUMENTOID: a referenced object bound to another transaction is
        // refused.
        if ((this.transaction != null && value != null && value.get_transaction() != null)
             && !value.get_transaction().equals(this.transaction)) {
            throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
        this.oid_setFODOCUMENTREF(null != value ? value.get_OId() : null);
        this.valueOfFODOCUMENTREF = value;
    }

    public void oid_setFODOCUMENTREF(ObjectId value) throws DataObjectException {
        this.checkLoad(true);
        this.data.set_Empty(false);
        this.data.setFODOCUMENTREF(markNewValue(this.data.getFODOCUMENTREF(),value));
        this.changedFODOCUMENTREF |= this.colChanged;
        this.valueOfFODOCUMENTREF = null;
        if (this.changedFODOCUMENTREF) {
            this.doAutoSave();
        }
    }

    public void oid_setFODOCUMENTREF(BigDecimal value) throws DataObjectException {
        try {
            this.oid_setFODOCUMENTREF(null == value ? (ObjectId)null : new ObjectId(value));
            return;
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    public void oid_setFODOCUMENTREF(String value) throws DataObjectException {
        try {
            this.oid_setFODOCUMENTREF(null == value ? (ObjectId)null : new ObjectId(value));
            return;
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
     * Tests one cached-query condition against this object's current values; getters may trigger a
     * load. Reference columns compare the referenced object's struct. An unknown column index or
     * any exception yields false.
     */
    public boolean compareCond(Condition cond) {
        try {
            switch(cond.getColumnIndex()){
                case COLUMN_LOGNUM:
                    return QueryBuilder.compare(this.getLOGNUM(),cond.getValue(),cond.getOperator());

                case COLUMN_DOCUMENTOID:
                    if(this.getDOCUMENTOID() != null) {
                        CoreDataStruct xDataStruct = this.getDOCUMENTOID().get_DataStruct();
                        return QueryBuilder.compare(xDataStruct,cond.getValue(),cond.getOperator());
                    } else {
                        return QueryBuilder.compare(this.getDOCUMENTOID(),cond.getValue(),cond.getOperator());
                    }

                case COLUMN_FILEPATH:
                    return QueryBuilder.compare(this.getFILEPATH(),cond.getValue(),cond.getOperator());

                case COLUMN_SIZE:
                    return QueryBuilder.compare(this.getSIZE(),cond.getValue(),cond.getOperator());

                case COLUMN_LASTMODIFIEDBY:
                    return QueryBuilder.compare(this.getLASTMODIFIEDBY(),cond.getValue(),cond.getOperator());

                case COLUMN_LASTMODIFIEDDATE:
                    return QueryBuilder.compare(this.getLASTMODIFIEDDATE(),cond.getValue(),cond.getOperator());

                case COLUMN_VERSIONNUMBER:
                    return QueryBuilder.compare(this.getVERSIONNUMBER(),cond.getValue(),cond.getOperator());

                case COLUMN_VERSIONDATE:
                    return QueryBuilder.compare(this.getVERSIONDATE(),cond.getValue(),cond.getOperator());

                case COLUMN_FODOCUMENTREF:
                    if(this.getFODOCUMENTREF() != null) {
                        CoreDataStruct xDataStruct = this.getFODOCUMENTREF().get_DataStruct();
                        return QueryBuilder.compare(xDataStruct,cond.getValue(),cond.getOperator());
                    } else {
                        return QueryBuilder.compare(this.getFODOCUMENTREF(),cond.getValue(),cond.getOperator());
                    }

            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }


/**
 * Primary key descriptor; ceInternal(RDBColumnValue) accepts only values of this column.
 */
public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

    private static String logicalDbName;
    /**
     * A null or empty name falls back to the database manager's default database.
     */
    public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
        if ((null != logicalDbNameInConfFile) && (0 != logicalDbNameInConfFile.length())) {
            logicalDbName = logicalDbNameInConfFile;
        } else {
            logicalDbName = org.enhydra.dods.DODS.getDatabaseManager().getDefaultDB();
        }
    }

    public static synchronized String get_logicalDBName() {
        // Falls back lazily to the default database when no name was set.
        if (logicalDbName == null) {
            logicalDbName = org.enhydra.dods.DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }

    public static DBTransaction createTransaction() throws DatabaseManagerException, SQLException {
        try {
            DBTransaction ret = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(DocumentVersionDO.get_logicalDBName());
            // Naming the transaction lets objects built with it record this database as their
            // origin.
            ret.setDatabaseName(DocumentVersionDO.get_logicalDBName());
            return ret;
        } catch (DatabaseManagerException e) {
            // When the name is null, the wrapped exception carries an empty message.
            String err = "";
            if (null != DocumentVersionDO.get_logicalDBName()) {
                err =
                  "ERROR: Could not create a DBTransaction.  DocumentVersionDO.logicalDbName='"
                + DocumentVersionDO.get_logicalDBName()
                + "'.  "
                + "The application .conf file must list this name in "
                + "DatabaseManager.Databases[], and there must be "
                + "DatabaseManager.DB." + DocumentVersionDO.get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
     }

    public static DBQuery createQuery() throws DatabaseManagerException, SQLException {
        try {
            return org.enhydra.dods.DODS.getDatabaseManager().createQuery(DocumentVersionDO.get_logicalDBName());
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != DocumentVersionDO.get_logicalDBName()) {
                err =
                  "ERROR: Could not create a DBQuery.  DocumentVersionDO.logicalDBName='"
                + DocumentVersionDO.get_logicalDBName()
                + "'.  "
                + "The application .conf file must list this name in "
                + "DatabaseManager.Databases[], and there must be "
                + "DatabaseManager.DB." + DocumentVersionDO.get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    public static DBQuery createQuery(DBTransaction trans) throws DatabaseManagerException, SQLException {
        try {
            // Without a transaction, the query is created for the class default database.
            return (null == trans) ? DocumentVersionDO.createQuery() : trans.createQuery();
        } catch (DatabaseManagerException e) {
            String err = "";
            if (null != DocumentVersionDO.get_logicalDBName()) {
                err =
                  "ERROR: Could not create a DBQuery.  DocumentVersionDO.logicalDBName='"
                + DocumentVersionDO.get_logicalDBName()
                + "'.  "
                + "The application .conf file must list this name in "
                + "DatabaseManager.Databases[], and there must be "
                + "DatabaseManager.DB." + DocumentVersionDO.get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    protected DocumentVersionDO(ResultSet rs) throws SQLException, ObjectIdException,
                                                 DataObjectException, DatabaseManagerException {
        this(rs, null);
    }

    /**
     * Builds and fills an object from the current result-set row, registers it in the transaction
     * cache, and asks the transaction to lock it.
     */
    protected DocumentVersionDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException,
                                                 DataObjectException, DatabaseManagerException {
        super(rs);
        this.setTransaction(dbTrans);
        String originDatabase = null;
        if (dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = DocumentVersionDO.get_logicalDBName();
        }
        this.get_DataStruct().set_Database(originDatabase);
        this.initFromResultSet(rs);
        addToTransactionCache(this, dbTrans);
        if (dbTrans != null) {
            dbTrans.lockDO(this);
        }
    }

/**
 * Cleared while initFromResultSet fills the columns so the setters it calls do not autosave.
 */
private boolean autoSaveAllowed = true;

/**
 * Fills the object from the current row through the normal setters, then marks it persistent and
 * clean and promotes the data with syncStructs(false), which adds the read-only struct to the
 * shared cache.
 */
private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException,
        DataObjectException, DatabaseManagerException {

    autoSaveAllowed = false;
    if (null == this.get_DataStruct()) {
        this.originalData = new DocumentVersionDataStruct();
    }
    if (null == this.data) {
        this.data = ((DocumentVersionDataStruct)this.originalData).duplicate();
        this.data.readOnly = false;
    }
    this.data.set_Empty(false);
    // The version column is read only when versioning is on.
    if(versioning) {
        this.set_Version(rs.getInt(get_versionColumnName()));
    }

    this.setLOGNUM(rs.getInt("LOGNUM"));

    this.oid_setDOCUMENTOID(rs.getBigDecimal("DOCUMENTOID"));

    this.setFILEPATH(rs.getString("FILEPATH"));

    this.setSIZE(rs.getBigDecimal("SIZE"));

    this.setLASTMODIFIEDBY(rs.getString("LASTMODIFIEDBY"));

    this.setLASTMODIFIEDDATE(rs.getTimestamp("LASTMODIFIEDDATE"));

    this.setVERSIONNUMBER(rs.getBigDecimal("VERSIONNUMBER"));

    this.setVERSIONDATE(rs.getTimestamp("VERSIONDATE"));

    this.oid_setFODOCUMENTREF(rs.getBigDecimal("FODOCUMENTREF"));

    // Marking persistent before syncStructs means a later save updates the row instead of
    // inserting it.
    this.setPersistent(true);
    this.markClean();
    syncStructs(false);
    autoSaveAllowed = true;
}

/**
 * Null gives "DOCUMENTVERSION.*"; TRUE or FALSE select one of the two table prefixes and list the
 * OId and every column after it.
 */
private static void initColumnsNameString(Boolean para) {
    if(para == null){
        columnsNameString = "DOCUMENTVERSION.*" ;
    } else {
        columnsNameString = "";
        String tName;
        if(para.booleanValue()){
            tName = "@T@_DOCUMENTVERSION_@@.";
        } else {
            tName = "@F@_DOCUMENTVERSION_@@.";
        }
        String oidStr = get_OIdColumnName();
        String verStr = get_versionColumnName();
        columnsNameString = tName + oidStr + ", ";
        if (versioning) {
            columnsNameString =   columnsNameString + tName + verStr + ", ";
        }
        columnsNameString = columnsNameString + tName + "LOGNUM" + ", ";
        columnsNameString = columnsNameString + tName + "DOCUMENTOID" + ", ";
        columnsNameString = columnsNameString + tName + "FILEPATH" + ", ";
        columnsNameString = columnsNameString + tName + "SIZE" + ", ";
        columnsNameString = columnsNameString + tName + "LASTMODIFIEDBY" + ", ";
        columnsNameString = columnsNameString + tName + "LASTMODIFIEDDATE" + ", ";
        columnsNameString = columnsNameString + tName + "VERSIONNUMBER" + ", ";
        columnsNameString = columnsNameString + tName + "VERSIONDATE" + ", ";
        columnsNameString = columnsNameString + tName + "FODOCUMENTREF" + ", ";
        if(versioning) {
            columnsNameString = columnsNameString + tName + verStr;
        } else {
            // Without versioning, the trailing ", " is cut off, so "…FODOCUMENTREF, " becomes
            // "…FODOCUMENTREF".
            columnsNameString = columnsNameString.substring(0, columnsNameString.length()-2);
        }
    }
}

/**
 * Marked by modifyDO after dbt.delete and by failed inserts; cleared by unDelete and undo.
 */
protected boolean deleted;

/**
 * Set as soon as a delete statement is built; insert, update and lock statements then refuse the
 * object.
 */
private boolean isDeletedFromDatabase = false;

/**
 * Builds the INSERT. The column list and the binding order below must match: nine data columns,
 * the OId when the identity type is 1, and the version, giving 11 placeholders for type 1 and 10
 * otherwise.
 */
public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
    if (isDeletedFromDatabase) {
        throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
}
    PreparedStatement stmt = null;
    String stmtStr =
      "insert into " + tableName + " ( "
    + "LOGNUM"
    + ", "
    + "DOCUMENTOID"
    + ", "
    + "FILEPATH"
    + ", "
    + "SIZE"
    + ", "
    + "LASTMODIFIEDBY"
    + ", "
    + "LASTMODIFIEDDATE"
    + ", "
    + "VERSIONNUMBER"
    + ", "
    + "VERSIONDATE"
    + ", "
    + "FODOCUMENTREF "
    + (objectIdentityType() == 1  ? (", " + get_OIdColumnName()) : " ")
    + ", " + get_versionColumnName() + " )";

    if(objectIdentityType() == 1) {
        stmtStr +=  " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    } else {
        stmtStr +=  " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
}
    // Identity type 2 prepares the statement through ExtendedDBConnection with the extra true
    // flag; all other types use a plain prepareStatement.
    if(objectIdentityType() == 2) {
        stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
    } else {
        stmt = conn.prepareStatement(stmtStr);
    }
    // Holds the next parameter index, starting at 1, and is shared by each setPrepStmtParam helper
    // call.
    int [] param = new int[1];
    param[0] = 1;
    try {
    setPrepStmtParam_int(stmt, param, this.getLOGNUM());
    // When a referenced object is held, its current OId is copied into the foreign key before
    // binding.
    if(null != this.valueOfDOCUMENTOID) {
        this.oid_setDOCUMENTOID(this.valueOfDOCUMENTOID.get_OId().toBigDecimal());
    }
    setPrepStmtParam_BigDecimal(stmt, param, this.oid_getDOCUMENTOID());
    setPrepStmtParam_String(stmt, param, this.getFILEPATH());
    setPrepStmtParam_java_math_BigDecimal(stmt, param, this.getSIZE());
    setPrepStmtParam_String(stmt, param, this.getLASTMODIFIEDBY());
    setPrepStmtParam_java_sql_Timestamp(stmt, param, this.getLASTMODIFIEDDATE());
    setPrepStmtParam_java_math_BigDecimal(stmt, param, this.getVERSIONNUMBER());
    setPrepStmtParam_java_sql_Timestamp(stmt, param, this.getVERSIONDATE());
    if(null != this.valueOfFODOCUMENTREF) {
        this.oid_setFODOCUMENTREF(this.valueOfFODOCUMENTREF.get_OId().toBigDecimal());
    }
    setPrepStmtParam_BigDecimal(stmt, param, this.oid_getFODOCUMENTREF());
    if(objectIdentityType() == 1) {
        setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
    }
    // The version comes from get_NewVersion, so a pending writable copy supplies it.
    setPrepStmtParam_int(stmt, param, this.get_NewVersion());
} catch (Exception e) {
    throw new SQLException("Data Object error: " + e.getMessage());
    }
    // Counted when the statement is built, not when it runs.
    statistics.incrementInsertNum();
    return stmt;
}

/**
 * executeLockingStatement does nothing unless this is true.
 */
private boolean _lockDO = false;

public void doCheck(boolean value) {
    _lockDO = value;
}

/**
 * Locks the row through the transaction without raising its version, and restores the previous
 * lock flag afterwards.
 */
public void doLock() throws SQLException {

    if(null != this.transaction) {
        this.incrementVersionToo = false;
        boolean _ol = _lockDO;
        _lockDO = true;
        this.transaction.lockDO(this);
        _lockDO = _ol;
}
}

/**
 * When true, executeLockingStatement raises the version by one.
 */
private boolean incrementVersionToo = true;

static {
    // Registers the table and the classes that refer to it with an extended transaction factory
    // through reflection; when that factory class is absent the step is silently skipped.
    try {
        Class transFactory = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory");
        Method m = transFactory.getMethod("registerDO", new Class[] {String.class, String.class, new String[] {}.getClass(), new String[] {}.getClass()});
        String [] inverseStringArray = {
            "org.enhydra.dm.data.DocumentDO",
            "org.enhydra.dm.data.FoDocumentDO",};
        m.invoke(null,new Object[] {tableName, "org.enhydra.dm.data.DocumentVersionDO",new String[] {}, inverseStringArray});
    } catch (ClassNotFoundException e) {
    } catch (IllegalAccessException e) { System.err.println("Oops!" + e);
    } catch (InvocationTargetException e) { System.err.println("Oops!" + e);
    } catch (IllegalArgumentException e) { System.err.println("Oops!" + e);
    } catch (SecurityException e) {
    } catch (NoSuchMethodException e) {
    }

try {
    // The default database is fixed first; every setting below is read for it.
    logicalDbName = org.enhydra.dods.DODS.getDatabaseManager().getDefaultDB();
    String dbName = DocumentVersionDO.get_logicalDBName();
    useBinaryStreamForLongvarchar = false;
    try{
        String useBinaryStreamStr = ((StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(dbName)).
        getDriverProperty ("UseBinaryStreamForLongvarchar");
        if(useBinaryStreamStr != null){
            if(useBinaryStreamStr.equalsIgnoreCase ("true")){
                useBinaryStreamForLongvarchar = true;
            } else if(useBinaryStreamStr.equalsIgnoreCase ("false")){
                useBinaryStreamForLongvarchar = false;
            } else {
                printMsg(7, "DocumentVersionDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
            }
        }
    } catch (DatabaseManagerException e) {
        printMsg(7, "DocumentVersionDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
    }

    try{
        useOrderedWithTable = null;
        String orderedResultSetStr = ((StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(dbName)).
        getDriverProperty ("OrderedResultSet");
        if(orderedResultSetStr != null){
            // "oldStyle" keeps useOrderedWithTable null and selects "DOCUMENTVERSION.*".
            if(orderedResultSetStr.equalsIgnoreCase ("oldStyle")){
                DocumentVersionDO.initColumnsNameString((Boolean)null);
            } else if(orderedResultSetStr.equalsIgnoreCase ("withPrefix")){
                DocumentVersionDO.useOrderedWithTable = new Boolean(true);
                DocumentVersionDO.initColumnsNameString(DocumentVersionDO.useOrderedWithTable);
            } else if(orderedResultSetStr.equalsIgnoreCase ("noPrefix")){
                DocumentVersionDO.useOrderedWithTable = new Boolean(false);
                DocumentVersionDO.initColumnsNameString(DocumentVersionDO.useOrderedWithTable);
            } else {
                printMsg(7, "DocumentVersionDO : Invalid value for OrderedResultSet parameter. Using default. ");
            }
        } else {
            // Without the property, the column list also falls back to "DOCUMENTVERSION.*".
            DocumentVersionDO.initColumnsNameString((Boolean)null);
        }
        // Read only if the OrderedResultSet lookup above did not throw.
        tweak = ((StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(dbName)).
            getDriverDependencies();
    } catch (DatabaseManagerException e) {
        printMsg(7, "DocumentVersionDO : Unable to read configuration for OrderedResultSet. Using default. ");
    }

    XMLConfig dodsConf = Common.getDodsConf();
    String cacheClassPath = null;
    String cacheClassName = null;
    // A configured cache class is used when present; otherwise CacheJar and CacheClassName load
    // one through a MultiClassLoader, else QueryCacheImpl. The instance returned by the loaded
    // object's own newInstance becomes the cache, and any failure falls back to QueryCacheImpl.
    String queryCacheImplClass = ((StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
    try {
        if (queryCacheImplClass == null) {
            cacheClassPath = dodsConf.getText("CacheJar");
            cacheClassName = dodsConf.getText("CacheClassName");
            if (cacheClassPath != null && cacheClassName != null) {
                MultiClassLoader loader = new MultiClassLoader(null);
                loader.setClassPath(cacheClassPath);
                java.lang.Class cacheClass = loader.loadClass(cacheClassName);
                cache = (DataStructCache)cacheClass.newInstance();
                cache = (DataStructCache)cache.newInstance();
            } else {
                cache = new QueryCacheImpl();
            }
        } else {
            java.lang.Class cacheClass = Class.forName(queryCacheImplClass);
            cache = (DataStructCache)cacheClass.newInstance();
            cache = (DataStructCache)cache.newInstance();
        }
    } catch (Exception e) {
    }
    if (cache == null) {
       cache = new QueryCacheImpl();
    }

    // The order matters: configuration must be read before statistics are fetched and before
    // calculateCacheParameters, which may replace the cache object.
    readCacheConfiguration(DocumentVersionDO.get_logicalDBName());
    DocumentVersionDO.get_statistics();
    calculateCacheParameters();

    // A non-negative priority defers loading to an asynchronous loader; both other branches
    // refresh synchronously and differ only in the level 6 log lines.
    if (DocumentVersionDO.getAsynchLoadPriority() >= 0) {
        asynchCacheLoadNeeded = true;
    } else if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
        org.enhydra.dods.DODS.getLogChannel(Thread.currentThread()).write(6, "Starting synchronous cache load for class: org.enhydra.dm.data.DocumentVersionDO");
        DocumentVersionDO.refreshCache();
        org.enhydra.dods.DODS.getLogChannel(Thread.currentThread()).write(6, "Finished synchronous cache load for class: org.enhydra.dm.data.DocumentVersionDO");
    } else {
        DocumentVersionDO.refreshCache();
    }

} catch (Exception e) {}
}

/**
 * Column descriptors for query building; the third argument is passed as it stands.
 */
public static final RDBColumn LOGNUM = new RDBColumn(table, "LOGNUM", true);


public static final RDBColumn DOCUMENTOID = new RDBColumn(table, "DOCUMENTOID", true);

public static final RDBColumn FILEPATH = new RDBColumn(table, "FILEPATH", true);


public static final RDBColumn SIZE = new RDBColumn(table, "SIZE", true);


public static final RDBColumn LASTMODIFIEDBY = new RDBColumn(table, "LASTMODIFIEDBY", true);


public static final RDBColumn LASTMODIFIEDDATE = new RDBColumn(table, "LASTMODIFIEDDATE", false);


public static final RDBColumn VERSIONNUMBER = new RDBColumn(table, "VERSIONNUMBER", true);


public static final RDBColumn VERSIONDATE = new RDBColumn(table, "VERSIONDATE", true);


public static final RDBColumn FODOCUMENTREF = new RDBColumn(table, "FODOCUMENTREF", false);

/**
 * Needs a bound transaction: it ensures a writable copy, marks the object changed, and locks it
 * with a version increment so the locking statement raises the row's version.
 */
public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

    if(null != this.transaction) {
        this.checkLoad(true);
        this.markNewValue();
        this.incrementVersionToo = true;
        boolean _ol = _lockDO;
        _lockDO = true;
        this.transaction.lockDO(this);
        _lockDO = _ol;
    }
}



    /**
     * Issues an optimistic lock: UPDATE sets the version to v or v+1 where the OId matches and the
     * version is still v. Example: version 5 with increment sets 6 where the version is 5, then
     * the object's version becomes 6.
     */
    public void executeLockingStatement(DBConnection conn)
        throws SQLException {
        if(!_lockDO) {
            return;
        }
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt = null;

        if(isDeletedFromDatabase) {
            throw new SQLException(tableName + " ("+get_OId()+") is already deleted, " +
                                            "cannot lock it.");
        }
        int [] param = new int[1];
        param[0] = 1;
        try {
            updateStmt.append("Update " + tableName + " set ");
            updateStmt.append(get_versionColumnName() + " = ? ");
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and "
                            + get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());
            // Parameters bind in order: new version, OId, current version.
            setPrepStmtParam_int(stmt, param, this.get_Version() + (this.incrementVersionToo ? 1 : 0));
            setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());
            setPrepStmtParam_int(stmt, param, this.get_Version());
            if(null != stmt) {
                conn.executeUpdate(stmt, "execute update");
                if(this.incrementVersionToo) {
                    this.set_Version(this.get_Version()+1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }
    }

    /**
     * Builds an UPDATE that always sets the version and lists only changed columns. Example: at
     * version 7 the copy becomes 8, and "set <version> = ?, FILEPATH = ? where <oid> = ? and
     * <version> = ?" binds 8, the path, the OId and 7, so a row changed meanwhile no longer
     * matches.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn)
        throws SQLException {

        StringBuffer updateStmt = new StringBuffer();

        if(isDeletedFromDatabase) {
            throw new SQLException("Object " + get_OId() + " is already deleted");
        }
        // The version is raised in the writable copy before anything is bound, which needs the
        // copy that setters create.
        this.data.set_Version(this.get_Version() + 1);
        PreparedStatement stmt;
        int [] param = new int[1];
        param[0] = 1;
        try {
        updateStmt.append("Update " + tableName + " set ");
        updateStmt.append(get_versionColumnName() + " = ? ");
        if(changedLOGNUM){
            updateStmt.append(", LOGNUM = ? ") ;
        }
        if(changedDOCUMENTOID){
            updateStmt.append(", DOCUMENTOID = ? ") ;
        }
        if(changedFILEPATH){
            updateStmt.append(", FILEPATH = ? ") ;
        }
        if(changedSIZE){
            updateStmt.append(", SIZE = ? ") ;
        }
        if(changedLASTMODIFIEDBY){
            updateStmt.append(", LASTMODIFIEDBY = ? ") ;
        }
        if(changedLASTMODIFIEDDATE){
            updateStmt.append(", LASTMODIFIEDDATE = ? ") ;
        }
        if(changedVERSIONNUMBER){
            updateStmt.append(", VERSIONNUMBER = ? ") ;
        }
        if(changedVERSIONDATE){
            updateStmt.append(", VERSIONDATE = ? ") ;
        }
        if(changedFODOCUMENTREF){
            updateStmt.append(", FODOCUMENTREF = ? ") ;
        }

        updateStmt.append(" where " + get_OIdColumnName() + " = ? and "
                            + get_versionColumnName() + " = ?");

        stmt = conn.prepareStatement(updateStmt.toString());
        setPrepStmtParam_int(stmt, param, this.get_Version());

        if(changedLOGNUM){
            setPrepStmtParam_int(stmt, param, this.getLOGNUM());
            // Each flag is cleared as its value is bound, so a later update does not resend the
            // column.
            changedLOGNUM = false;
        }
        if(changedDOCUMENTOID){
            if (null != this.valueOfDOCUMENTOID) {
                this.oid_setDOCUMENTOID(this.valueOfDOCUMENTOID.get_OId().toBigDecimal());
            }
            setPrepStmtParam_BigDecimal(stmt, param, this.oid_getDOCUMENTOID());
            changedDOCUMENTOID = false;
        }
        if(changedFILEPATH){
            setPrepStmtParam_String(stmt, param, this.getFILEPATH());
            changedFILEPATH = false;
        }
        if(changedSIZE){
            setPrepStmtParam_java_math_BigDecimal(stmt, param, this.getSIZE());
            changedSIZE = false;
        }
        if(changedLASTMODIFIEDBY){
            setPrepStmtParam_String(stmt, param, this.getLASTMODIFIEDBY());
            changedLASTMODIFIEDBY = false;
        }
        if(changedLASTMODIFIEDDATE){
            setPrepStmtParam_java_sql_Timestamp(stmt, param, this.getLASTMODIFIEDDATE());
            changedLASTMODIFIEDDATE = false;
        }
        if(changedVERSIONNUMBER){
            setPrepStmtParam_java_math_BigDecimal(stmt, param, this.getVERSIONNUMBER());
            changedVERSIONNUMBER = false;
        }
        if(changedVERSIONDATE){
            setPrepStmtParam_java_sql_Timestamp(stmt, param, this.getVERSIONDATE());
            changedVERSIONDATE = false;
        }
        if(changedFODOCUMENTREF){
            if (null != this.valueOfFODOCUMENTREF) {
                this.oid_setFODOCUMENTREF(this.valueOfFODOCUMENTREF.get_OId().toBigDecimal());
            }
            setPrepStmtParam_BigDecimal(stmt, param, this.oid_getFODOCUMENTREF());
            changedFODOCUMENTREF = false;
        }

        setPrepStmtParam_BigDecimal(stmt, param, this.get_OId().toBigDecimal());
        // get_Version now returns the raised value, so subtracting one gives the version expected
        // in the database.
        setPrepStmtParam_int(stmt, param, this.get_Version() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
    }
    statistics.incrementUpdateNum();
    return stmt;
    }

    /**
     * Builds the DELETE; when DeleteCheckVersion is configured it also requires the current
     * version, so a row changed meanwhile does not match.
     */
    public PreparedStatement getDeleteStatement(DBConnection conn)
        throws SQLException {

        String sql = "";
        if(isDeleteCheckVersion()) {
            sql = "delete from " + tableName + " where " +
                           get_OIdColumnName() + " = ? and "
                         + get_versionColumnName() + " = ?";
        } else {
            sql = "delete from " + tableName + " where " +
                         get_OIdColumnName() + " = ?";
        }

        PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setBigDecimal(1, this.get_OId().toBigDecimal());
        if(isDeleteCheckVersion()) {
            stmt.setInt(2, this.get_Version());
        }
        statistics.incrementDeleteNum();
        // Marked deleted when the statement is built, before it runs.
        isDeletedFromDatabase = true;
        return stmt;
    }

    public String toString() {
        return toString(1);
    }

    /**
     * Each indent level adds ". "; column values are printed only for loaded objects, so an
     * unloaded one shows just OId and version.
     */
    public String toString(int indentCount) {
        String indent = "";
        for (int i=0; i<indentCount; i++) {
            indent += ". ";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(indent+"DocumentVersionDO:");
        ObjectId oid = this.get_OId();
        String id = "virgin";
        if (null != oid) {
            id = oid.toString();
        }
        sb.append(" OID=" + id + ",VERSION=" + this.get_Version());

        if (this.isLoaded()) {
            sb.append("\n"+indent+"LOGNUM=" + this.get_DataStruct().getLOGNUM());
            sb.append("\n"+indent+"DOCUMENTOID=" + this.get_DataStruct().getDOCUMENTOID());
            sb.append("\n"+indent+"FILEPATH=" + this.get_DataStruct().getFILEPATH());
            sb.append("\n"+indent+"SIZE=" + this.get_DataStruct().getSIZE());
            sb.append("\n"+indent+"LASTMODIFIEDBY=" + this.get_DataStruct().getLASTMODIFIEDBY());
            sb.append("\n"+indent+"LASTMODIFIEDDATE=" + this.get_DataStruct().getLASTMODIFIEDDATE());
            sb.append("\n"+indent+"VERSIONNUMBER=" + this.get_DataStruct().getVERSIONNUMBER());
            sb.append("\n"+indent+"VERSIONDATE=" + this.get_DataStruct().getVERSIONDATE());
            sb.append("\n"+indent+"FODOCUMENTREF=" + this.get_DataStruct().getFODOCUMENTREF());
            sb.append("\n"+indent+"SUPER=" + super.toString(indentCount));
        }
        return sb.toString();
    }


    /**
     * These two hooks are empty, and modifyDO calls them before saving or deleting; an override
     * that throws RefAssertionException stops the operation.
     */
    protected void okToCommit() throws RefAssertionException {
    }

    protected void okToDelete() throws RefAssertionException {
    }

    public void commit() throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        commit(null);
    }
    /**
     * A read-only cache refuses all writes. Without a transaction argument, the bound one is used;
     * with none bound, a new one is created, committed and released here. An argument differing
     * from the bound transaction is refused.
     */
    public void commit(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("DocumentVersionDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try {
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
                    dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
                    dbtlocal.setDatabaseName(this.get_OriginDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = this.get_transaction();
                }
            } else if (this.get_transaction() != null && !this.get_transaction().equals(dbt)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }
        try {
            modifyDO(dbtlocal, false);
            if (needToCommit) {
                dbtlocal.commit();
            }
        } finally {
            if (needToCommit) {
                dbtlocal.release();
            }
        }
        } catch (DataObjectException e) {
            modifyDO(dbt, false);
        }
    }


    public void save() throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        // The no-argument save also saves dirty referenced objects first.
        save(this.get_transaction(), true);
    }

    public void save(boolean references) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        save(this.get_transaction(),references);
    }

    public void save(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        save(dbt, true);
    }

    /**
     * Same transaction rules as commit; the references flag decides whether dirty referenced
     * objects are saved first.
     */
    public void save(DBTransaction dbt, boolean references) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("DocumentVersionDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try {
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
                    dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
                    dbtlocal.setDatabaseName(this.get_OriginDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = this.get_transaction();
                }
            } else if (this.get_transaction() != null && !this.get_transaction().equals(dbt)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }
        try {
            modifyDO(dbtlocal, false, references);
            if (needToCommit) {
                dbtlocal.commit();
            }
        } finally {
            if (needToCommit) {
                dbtlocal.release();
            }
        }
        } catch (DataObjectException e) {
            modifyDO(dbt, false);
        }
    }

    public void delete() throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        this.delete(this.get_transaction(),true);
    }
    public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        this.delete(dbt,true);
    }
    public void unDelete() throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
       unDelete(this.get_transaction());
    }

    /**
     * rootDO records whether this object started the delete; modifyDO uses it to reset the
     * transaction's deleted-object list only once.
     */
    public void delete(DBTransaction dbt, boolean rootDO) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {
        isRootDeleteNode = rootDO;
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("DocumentVersionDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try {
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
                    dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
                    dbtlocal.setDatabaseName(this.get_OriginDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = this.get_transaction();
                }
            } else if (this.get_transaction() != null && !this.get_transaction().equals(dbtlocal)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }
        try {
            modifyDO(dbtlocal, true);
            if (needToCommit) {
                dbtlocal.commit();
            }
        } finally {
            if (needToCommit) {
                dbtlocal.release();
            }
        }
        } catch (DataObjectException e) {
            modifyDO(dbt, true);
        }
    }

    /**This method undeletes previously marked DO
     *@param dbt DBTransaction to be used
     */
    public void unDelete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException,
                RefAssertionException, DBRowUpdateException, QueryException {

        // Undoing a delete is a write, so a read-only cache refuses it too.
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("DocumentVersionDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }
        try {
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
                    dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
                    dbtlocal.setDatabaseName(this.get_OriginDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = this.get_transaction();
                }
            } else if (this.get_transaction() != null && !this.get_transaction().equals(dbtlocal)) {
                throw new DatabaseManagerException("DO didn't belong this transaction.");
            }
            // The flags are cleared and the object made non-persistent so modifyDO inserts the row
            // again.
            this.setDeleted(false);
            this.isDeletedFromDatabase = false;
            this.persistent = false;
            modifyDO(dbtlocal, false);
            if (needToCommit) {
                dbtlocal.commit();
                dbtlocal.release();
            }
            this.isDeletedFromDatabase = false;
        } catch (DataObjectException e) {
            this.persistent = true;
            this.setDeleted(true);
        }
    }

    protected void okToCommitDOCUMENTOID(DocumentDO member) throws RefAssertionException {
    }

    protected void okToDeleteDOCUMENTOID(DocumentDO member) throws RefAssertionException{
    }

    protected void okToCommitFODOCUMENTREF(FoDocumentDO member) throws RefAssertionException {
    }

    protected void okToDeleteFODOCUMENTREF(FoDocumentDO member) throws RefAssertionException{
    }

    protected void modifyDO(DBTransaction dbt, boolean delete) throws SQLException,
     DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,
     QueryException {
         modifyDO(dbt,delete,true);
     }

    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references) throws SQLException,
     DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,
     QueryException {

        // The commit or delete hook runs before any transaction is resolved.
        if (delete) {
            this.okToDelete();
        } else {
            this.okToCommit();
}
        boolean ownTransaction = false;
        try {
            if (null == dbt) {
                if (null == this.get_transaction()) {
                DatabaseManager dbm = org.enhydra.dods.DODS.getDatabaseManager();
                dbt = dbm.createTransaction(this.get_OriginDatabase());
                dbt.setDatabaseName(this.get_OriginDatabase());
                ownTransaction = true;
            } else {
                    dbt = this.get_transaction();
            }
            } else if (this.get_transaction() != null && !this.get_transaction().equals(dbt)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
}
            if (null == dbt) {
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
}
            // The object is added to the transaction's deleted list before the delete is queued.
            if (delete) {
                ((CachedDBTransaction)dbt).addDeletedDO(this);
            } else {
                if(references) {

                // references to objects that must be committed before this DO
                DocumentDO DOCUMENTOID_DO = this.getDOCUMENTOID();
                // DOCUMENTOID is mandatory: a null reference or one equal to this object refuses
                // the commit.
                if ((null == DOCUMENTOID_DO) || this.equals(DOCUMENTOID_DO)) {
                    throw new RefAssertionException("Cannot commit DocumentVersionDO ( " +
                                                this.toString() + " ) because DOCUMENTOID is not allowed to be null.");
                } else if (DOCUMENTOID_DO.isDirty()) {
                    // A dirty referenced object is saved first in the same transaction; this
                    // object's dirty mark is cleared during that save and set again afterwards.
                    boolean tmpDirty = true;
                    if(this.isDirty()) {
                        this.markClean();
                        tmpDirty = false;
                    }
                    this.okToCommitDOCUMENTOID(DOCUMENTOID_DO);
                    if (!((DocumentVersionDO)this).getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
                        DOCUMENTOID_DO.save(dbt);
                        if(!tmpDirty) {
                            this.markNewValue();
                        }
                    }
                }
                // FODOCUMENTREF is optional: only a non-null, dirty reference that is not this
                // object is saved first.
                FoDocumentDO FODOCUMENTREF_DO = this.getFODOCUMENTREF();
                if (null != FODOCUMENTREF_DO && !this.equals(FODOCUMENTREF_DO) && FODOCUMENTREF_DO.isDirty()) {
                    boolean tmpDirty = true;
                    if(this.isDirty()) {
                        this.markClean();
                        tmpDirty = false;
                    }
                    this.okToCommitFODOCUMENTREF(FODOCUMENTREF_DO);
                    if (!((DocumentVersionDO)this).getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
                        FODOCUMENTREF_DO.save(dbt);
                        if(!tmpDirty) {
                            this.markNewValue();
                        }
                    }
                }

                }

            }


            if (delete) {
                dbt.delete(this);
                this.setDeleted(true);
                // Only the object that started the delete resets the transaction's deleted list.
                if (this.isRootDeleteNode) {
                    ((CachedDBTransaction)dbt).resetDeletedDOs();
                }
            } else {
                // Only loaded objects, or any object when AutoSaveCreateVirgin is set, are
                // written; persistent ones are updated, others inserted.
                if (this.isLoaded() || this.isAutoSaveCreateVirgin()) {
                    if (this.isPersistent()) {
                        dbt.update(this);
                    } else {
                        dbt.insert(this);
                    }
                }

            }
            if (ownTransaction) {
                dbt.commit();
            }
        } catch (SQLException sqle) {
            StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
            message.append(sqle.getMessage());
            if (ownTransaction) {
                try {
                    dbt.rollback();
                } catch (SQLException sqle2) {
                    message.insert(0,"\n");
                    message.insert(0,sqle2.getMessage());
                    message.insert(0,"Rollback failed: ");
                }
            }
            throw new SQLException(message.toString());
        } finally {
            // A transaction created here is always released, whether the write succeeded or not.
            if (ownTransaction) {
                dbt.release();
            }
        }
    }

/**
 * Sets or clears every column's changed flag together; getUpdateStatement uses these flags to
 * choose which columns to write.
 */
private void changedFlags_set(boolean value) {
    this.changedLOGNUM = value;
    this.changedDOCUMENTOID = value;
    this.changedFILEPATH = value;
    this.changedSIZE = value;
    this.changedLASTMODIFIEDBY = value;
    this.changedLASTMODIFIEDDATE = value;
    this.changedVERSIONNUMBER = value;
    this.changedVERSIONDATE = value;
    this.changedFODOCUMENTREF = value;
}

}
