package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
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

import javax.naming.InitialContext;
import javax.transaction.TransactionManager;

import org.enhydra.dods.Common;
import org.enhydra.dods.DODS;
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
import org.webdocwf.dods.access.AccessException;
import org.webdocwf.dods.access.User;

public class FoDocumentDO 
    extends GenericDO
    implements FoDocumentDOI, Serializable {
  
    	/**
    	 * Reads the logical database name recorded in the current struct, which is the edit copy
    	 * if one exists and otherwise the original. The constructors set it from the transaction's
    	 * database name or from the class's logical database. A struct must exist when this is
    	 * called, because the name is read from it directly.
    	 */
    	public String get_OriginDatabase() {
    		return get_DataStruct().get_Database();
    	}

    /** The RDB name of the associated table for the DO. **/
    
    public static final String tableName = "FODOCUMENT";

    /** 
     * A public constant RDBTable object that describes this objects underlying table and columns.
     * This is used by the dods.query package.
     */
    
    public static final RDBTable table = new RDBTable(tableName);
    /**
     * Tri-state taken from the driver property OrderedResultSet at class load: null for oldStyle,
     * for an absent property or for an unrecognised value, TRUE for withPrefix and FALSE for
     * noPrefix. It selects the column list built by initColumnsNameString, and in
     * ceInternal(ResultSet, DBTransaction) it decides whether a row is wrapped through the
     * ObjectId constructor or through the ResultSet constructor.
     */
    private static Boolean  useOrderedWithTable = null;
    /**
     * Set at class load from the driver property UseBinaryStreamForLongvarchar. A case-insensitive
     * true or false sets it; any other value is logged at level 7 and leaves it false.
     */
    private static boolean useBinaryStreamForLongvarchar;

    /**
     * Comma-separated list of column names (with the table name prefix when useOrderedWithTable is ON).
     */
    static String columnsNameString = null;

    // deletion of nodes without refs cross DTD chain (isRootDeleteNode == true),
    // or it is cascading nodes (isRootDeleteNode == false)
    private boolean isRootDeleteNode = true;

    /** Specifies the type of the object identifier column for this table.
     *  Value is read lazily from the table configuration.
     */
    private static int objectIdentityType = -1;

    /**
     * Set true at class load when the cache reports an asynchronous load priority of zero or more,
     * in which case the static initializer does not load the cache itself. refreshCache clears it
     * at the end of its work, and __enableCaching clears it when it acts.
     */
    private static boolean asynchCacheLoadNeeded = false;
    /**
     * Starts true. calculateCacheParameters sets it false when the table's row count reaches the
     * simple-cache row limit, and at the same point it calls setMaxCacheSize with 0 for cache
     * administration 1.
     */
    private static boolean simpleCacheUsed = true;

    /** 
     * A static reference to the primaryKey RDBColumn object for this table.
     */
    
    public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

    protected static final boolean notUsingOId = false;
        
        /**
         * get_CacheHandle uses this name, so instance cache handles carry the literal table name
         * FODOCUMENT, the same text that getCacheDodsTableName returns for the static handle
         * builders.
         */
        public String getTableName() {
        return tableName;
    }

    /** Holds the modified data structure of the DO; null while no changes are pending. **/

    private FoDocumentDataStruct data = null;
    /**
    * This variable holds transaction object for this DO
    */
    private DBTransaction transaction = null;

    /**
    * Statistics data for this DO
    */
    protected static Statistics statistics;

    /**
    * Cache used for Data Structures
    */
    protected static DataStructCache cache;

    /**
     * Is full cache needed.
     */
    protected static boolean isFullCacheNeeded = false;

    /**
     * Caching Disabled.
     */
    private static boolean isDisabledCaching = false;

    /**
     * This value represents logical database name for this DO
     */
    private static String logicalDbName = null;

    // driver dependencies of the logical database
    static DriverDependencies tweak;

    /**
     * Returns the transaction in which this DO is involved.
     */
    public DBTransaction get_transaction() {
        return transaction;
    }

    /**
     * Set the transaction in which this DO is involved.
     * If DO is involved in another transaction, then return value is false;
     */
    protected boolean setTransaction(DBTransaction trans) {
        // The first call while no transaction is bound stores trans, even a null one, and returns
        // true. After that, only a transaction equal to the bound one returns true; a different
        // one leaves the binding unchanged and returns false. The constructors call this while
        // transaction is still null, so their call always binds.
        boolean isOK = false;

        if ( get_transaction() == null) {
            transaction = trans;
            isOK = true;
        } else if ( get_transaction().equals(trans) ) {
            isOK = true;
        }
        return isOK;
    }


    /**
     * Returns true if table is configured as read-only.
     */
    public boolean isReadOnly() {
        // Reads the flag from the shared cache's table configuration on each call. save, commit,
        // delete and unDelete test the same flag and throw AssertionDataObjectException when it is
        // set.
        return getConfigurationAdministration().getTableConfiguration().isReadOnly();
    }

    /** Specifies the type of the object identifier column for this table.
     */
    public int objectIdentityType() {
        // -1 marks the value as not yet read. The first call stores the configured type in the
        // static field, which all instances then share. getInsertStatement calls this up to four
        // times per insert and branches on 1 (the OId column is written explicitly) and 2 (the
        // statement is prepared through ExtendedDBConnection).
        if (objectIdentityType == -1) {
            objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    /** Set the object's Data structure to the data parameter. **/
    
    public void set_Data(Object data) {
        // Stores the given struct as the edit copy without copying it. A non-null edit copy takes
        // precedence over the original in get_Data, so getters see its values from then on.
        this.data = (FoDocumentDataStruct)data;
    }
    
    /** Set the object's Data Original structure to the value parameter. **/
    
    public  void originalData_set(Object value) {
        // Stores the struct reference as given, and createCopy and ceInternal use this to share
        // one cached struct between DOs. Setters never write to the original directly: they go
        // through checkLoad(true), which duplicates it into the edit copy first.
        originalData = (FoDocumentDataStruct)value;
    }
    
    /** This returns the valid data structure for this DO.  If the Current is null, then it is the original. **/
    
    public Object get_Data() {
        // The edit copy wins over the original. This returns null only when neither exists, for
        // example right after reload() or during dumpData(), until loadData or set_OId creates a
        // struct again.
        return (null != data) ? data : originalData;
    }
    
    /** This method returns a FoDocumentDataStruct. **/
    
    public FoDocumentDataStruct getDataStruct() {
        return get_DataStruct();
    }
    
    /** This method returns a FoDocumentDataStruct. **/
    
    public FoDocumentDataStruct get_DataStruct() {
        return (FoDocumentDataStruct)get_Data();
    }
    
    /** This method returns a Data Objects original FoDocumentDataStruct. **/
    
    public  Object originalData_get() {
        return originalData;
    }
    
    /**
     * Loads from the database when there is no original struct or the current struct is flagged
     * empty; any failure is wrapped in DataObjectException naming the OId. With duplicateToo it
     * prepares a write: it refuses a DO whose delete statement has already been built, and it
     * creates the edit copy once as a duplicate of the original. Later calls keep the existing
     * edit copy and its pending changes.
     */
    private void checkLoad(boolean duplicateToo)
	throws DataObjectException {
        if ((null == originalData) || (get_DataStruct().isEmpty())) {
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for FoDocumentDO id="+get_OId()+", error = ", e);
            }
        }
        if (duplicateToo) {
            if (isDeletedFromDatabase) {
                throw new DataObjectException("Object "+get_OId()+" is deleted");
            }
            if (null == data) {
                // NOTE: DO NOT USE get_DataStruct() instead of originalData
                data = ((FoDocumentDataStruct)originalData).duplicate();
                // Cleared explicitly, because syncStructs marks originals read-only and the edit
                // copy is meant to receive new values.
                data.readOnly = false;
            }
        }
    }

    /** Standard Constructor. Call this constructor to create/load DO from DB without transaction context.
     * @param isView Set it to true if you don't want to create data structure
     */
    protected FoDocumentDO(boolean isView) throws ObjectIdException, DatabaseManagerException {
        // createCopy builds DOs through this form with isView true around a struct it already has.
        // When the origin database enables transaction checks, creating a DO outside any
        // transaction is logged at level 4, together with a stack trace of the caller.
        super(isView);

        if (isTransactionCheck()) {
            // For a view DO the database, OId and version are left out of the message and only the
            // fixed text is written.
            printMsg(4, "DO without transaction context is created :" + ( isView ? "" : (" Database: " + get_OriginDatabase() + " FoDocumentDO class, oid: " + this.get_Handle() + ", version: " + this.get_Version() ) ) + " \n");
            (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
    }


    /** Standard Constructor. Call this constructor to create/load DO from DB in transaction context.
     * @param isView Set it to true if you don't want to create data structure
     * @param dbTrans Transaction for DO
     */
    protected FoDocumentDO(boolean isView, DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
        // The transaction is bound first so that the origin database can be taken from it. When
        // the transaction is null or reports no database name, the class's logical database is
        // used instead. The DO is then passed to addToTransactionCache, the cache that ceInternal
        // searches by handle.
        super(isView);
        setTransaction(dbTrans);

        String originDatabase = null;
        if ( dbTrans != null ) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if ( originDatabase == null ) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
    }

    /** Standard Constructor. Call this constructor to create an Object representing a newly inserted object. **/
    protected FoDocumentDO() throws ObjectIdException, DatabaseManagerException {
        // Builds a DO for a new row in the class's logical database with no transaction bound, and
        // logs the creation when transaction checks are enabled.
        super(false);
        get_DataStruct().set_Database(get_logicalDBName());

        if (isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created : Database: " + get_OriginDatabase() + " FoDocumentDO class, oid: " + this.get_Handle() + ", version: " + this.get_Version() + " \n");
            (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
        if (autoSaveAllowed && isAutoSaveCreateVirgin() && (null != transaction)) {
            try {
                save(transaction, false);
            } catch (Exception ex) {
                printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() + " FoDocumentDO class\n");
            }
        }
    }

    /** Standard Constructor. Call this constructor to create an Object representing a newly inserted object. **/
    protected FoDocumentDO(DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException{
        // Same origin-database choice and transaction-cache registration as the view constructor
        // with a transaction, but it goes through super(false), the non-view form.
        super(false);
        setTransaction(dbTrans);

        String originDatabase = null;
        if ( dbTrans != null ) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if ( originDatabase == null ) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);

        // When auto-save of virgin DOs is configured, the new DO is saved right away in the bound
        // transaction. A failure is only logged at level 7, and the DO is still returned for a
        // later save.
        if (autoSaveAllowed && isAutoSaveCreateVirgin() && (null != transaction)) {
            try {
                save(transaction, false);
            } catch (Exception ex) {
                printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() + " FoDocumentDO class\n");
            }
        }
    }

    /** This method is used to test whether the Data Objects data is loaded. As a lazy loading strategy
     *  this object can be lazy loaded. This method is used to determine the load state.
     * @return true if the data is loaded.
     */
    public boolean isLoaded() {
        // A struct whose empty flag is set counts as not loaded, and so does a missing original.
        // Every setter clears the empty flag on the edit copy. ceInternal can leave a DO's struct
        // empty under lazy loading, and the getters then load it through checkLoad.
        return (null != originalData) && !get_DataStruct().isEmpty();
    }

    /** This method loads the originalData based on the OId. **/
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        // Rebuilds the struct from the saved handle when reload() or dumpData() dropped it;
        // set_OId creates a new original struct around the OId.
        if (null == get_DataStruct()) {
            set_OId(new ObjectId(__the_handle));
        }
        // Reached only when a non-empty edit copy exists without an original. An empty original is
        // supplied beside it, and makeIdentical below replaces both structs.
        if ((null == originalData) && !get_DataStruct().isEmpty()) {
            originalData = new FoDocumentDataStruct();
        }
        final ObjectId id = get_OId();
        if (null == id) {
            return;
        }
        // A virgin DO has no row yet, so nothing is read and its current values stay as they are.
        // ceInternal therefore marks a new DO persistent before it calls this method.
        if (!isPersistent()) {
            return;
        }

        // The row is fetched by OId through a query in this DO's transaction, or in none, with
        // load-data on. The structs of the DO found are then adopted by makeIdentical, which also
        // replaces the edit copy, so unsaved changes are discarded.
        final FoDocumentQuery query = new FoDocumentQuery(get_transaction());
        query.setQueryOId(id);

        query.requireUniqueInstance();
        try {
            query.setLoadData(true);
            final FoDocumentDO obj = query.getNextDO();
            if (null == obj) {
                throw new DataObjectException("FoDocumentDO DO not found for id="+id);
            }
            this.makeIdentical(obj);
        } catch (NonUniqueQueryException e) {
            // requireUniqueInstance() guarantees uniqueness
            throw new ObjectIdException("Duplicate ObjectId");
        }

    }

    /** Create a Data Object, load it based on the primary key.
     */
    protected FoDocumentDO(final ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // The origin database is fixed to the class's logical database. createDO(ObjectId) uses
        // this form, and ceInternal decides afterwards whether to fill the struct from the shared
        // cache or through loadData.
        super(id);
        get_DataStruct().set_Database(get_logicalDBName());

        if (isTransactionCheck()) {
            printMsg(4, "DO without transaction context is created : Database: " + get_OriginDatabase() + " FoDocumentDO class, oid: " + this.get_Handle() + ", version: " + this.get_Version() + " \n");
            (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
    }

    /** Create a Data Object, load it based on the primary key.
     * @param dbTrans DBTransaction for DO
     */
    protected FoDocumentDO(final ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // Used by createDO(ObjectId, DBTransaction), and by ceInternal(ResultSet, DBTransaction)
        // when OrderedResultSet is configured. Unlike the ResultSet constructor, it does not call
        // lockDO on the transaction.
        super(id);
        setTransaction(dbTrans);

        String originDatabase = null;
        if ( dbTrans != null ) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if ( originDatabase == null ) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
    }

    /**
     * Returns used Statistics object for this DO.
     */

   public static Statistics get_statistics() {
       // Fetches the Statistics object from the shared cache on each call and stores it in the
       // static field. ceInternal, getInsertStatement, getUpdateStatement and getDeleteStatement
       // increment counters on that field, and the static initializer calls this method during
       // setup.
       statistics = cache.getStatistics();
       return statistics;
   }


    /**
     * Statistics for this DO will be initialized.
     */
    public static void refreshStatistics() {
        // Resets the counters through the shared cache; __refreshCache does the same at its end.
        cache.refreshStatistics();
    }


    /**
     * Get names of logical database used in this DO
     */
    public static String[] getUsedLogicalDatabases() {
        return get_UsedLogicalDatabases();
    }

    /**
     * Get names of logical database used in this DO
     */
    public static String[] get_UsedLogicalDatabases() {
        // A single logical database backs this DO, so the array has exactly one element, the
        // current value of get_logicalDBName().
        return new String[] {get_logicalDBName()};
    }

    /**
     * Read configuration from 'configuration file' for specified databases names.
     * @param database Logical database name
     */
    static public void readCacheConfiguration(String database)
        throws CacheObjectException {
        // Throws when caching is disabled in the current configuration. The table section and the
        // cache section are looked up separately, and a section that cannot be read is logged and
        // passed on as null, which the log text reports as the default configuration. For example,
        // database mydb uses DB.mydb.FODOCUMENT and DB.mydb.FODOCUMENT.cache.
        if (getConfigurationAdministration().isDisabled()) {
            throw new CacheObjectException("Caching is disabled");
        }

        Config tableConfig = null;
	Config cacheConfig = null;

	try {
	    tableConfig = DODS.getDatabaseManager().getConfig().getSection("DB."+database+".FODOCUMENT");
	} catch (Exception ex) {
	    printMsg(7, " FoDocumentDO class\n : Using default configuration for 'FODOCUMENT' table");
	}

	try {
	    cacheConfig = DODS.getDatabaseManager().getConfig().getSection("DB."+database+".FODOCUMENT.cache");
	} catch (Exception e) {
	    printMsg(7, " FoDocumentDO class\n : Using default cache configuration for 'FODOCUMENT' table");
	}
	cache.readConfiguration(tableConfig, cacheConfig, database);
    }

    /**
     * Returns true if the cache has to be loaded asynchronously.
     */

    public static boolean isAsynchCacheLoadNeeded() {
        return asynchCacheLoadNeeded;
    }

    /**
     * A negative priority means synchronous loading. The static initializer and
     * calculateCacheParameters compare this value with 0 to choose between loading the cache at
     * class load and flagging it for asynchronous loading.
     */
    public static int getAsynchLoadPriority() {
        return cache.getAsynchLoadPriority();
    }

    /**
     * Returns true if the simple query cache is used.
     */
    public static boolean isSimpleCacheUsed() {
        return simpleCacheUsed;
    }
    /**
     * Returns the table name used in cache handles.
     */
    static public String getCacheDodsTableName() {
        // Every static handle builder in this class joins the logical database, this name and the
        // OId with dots, for example mydb.FODOCUMENT.42.
        return "FODOCUMENT";
    }

    /**
     * Returns ConfigurationAdministration for cache used with DO.
     */
    public static ConfigurationAdministration getConfigurationAdministration() {
        // The cache object itself serves as the ConfigurationAdministration, so configuration
        // queries and cache operations go to one shared instance.
        return cache;
    }


    /**
     * Lookup name of the JTA transaction manager. __beginTx reads it from the logical database
     * configuration the first time it needs it, and that call and __endTx reuse it afterwards.
     */
    protected static String __tmln = null;

    /** Start transaction */
    protected static boolean __beginTx(String ldb) {
	// Starts a JTA transaction only when JTA is enabled for the database and the manager reports
	// no active transaction. The flag is read from DB.<ldb>.JTA, which defaults to defaults.JTA,
	// which in turn defaults to false. A return of true tells the caller it owns the new
	// transaction and must call __endTx. JTA being off, an existing transaction, a null manager
	// and any exception (logged at level 4) all give false.
	try {
	    boolean jta = DODS.getDatabaseManager().getConfig().getBoolean("DB."+ldb+".JTA",
									   DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false));

	    if (!jta) {
		return false;
	    }

            if (null == __tmln) {
                StandardLogicalDatabase lDb =
                    (StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(ldb);
                DatabaseConfiguration lDbConf =
                    lDb.getDatabaseConfiguration();
                __tmln = lDbConf.getXaTransactionManagerLookupName();
            }

	    InitialContext ic = new InitialContext();
	    TransactionManager tm =
		(TransactionManager)(ic.lookup(__tmln));

	    if ((null == tm) ||
		(javax.transaction.Status.STATUS_NO_TRANSACTION != tm.getStatus())) {
		return false;
	    }
	    // JTA timeouts are given in seconds, so the cache load may run for up to 4800 seconds
	    // under this transaction.
	    tm.setTransactionTimeout(4800);
	    tm.begin();
	    return true;
	} catch (Exception e) {
	    DODS.getLogChannel().write(4, "", e);
	    return false;
	}
    }

    /** End transaction */
    protected static void __endTx() {
	// Commits the transaction that __beginTx started, looking the manager up again under the
	// cached name, so __tmln must already have been set by __beginTx. Failures, including a failed
	// commit, are logged at level 4 and are not rethrown.
	try {
	    InitialContext ic = new InitialContext();
	    TransactionManager tm =
		(TransactionManager)(ic.lookup(__tmln));
	    tm.commit();
	} catch (Exception e) {
	    DODS.getLogChannel().write(4, "", e);
	}
    }

    /**
     * This method refresh cache with last version of DB data.
     *
     */
    public static void refreshCache()
        throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

	// Runs __refreshCache inside a JTA transaction when __beginTx starts one. The finally block
	// commits that transaction even when the refresh throws.
	boolean localTx = false;

	try {
	    localTx = __beginTx(get_logicalDBName());
	    DODS.getLogChannel().write(7,"REFRESH cache started utx:"+localTx);
	    __refreshCache();
	} finally {
	    if (localTx) {
		__endTx();
	    }
	}
    }
    private static void __refreshCache()
        throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        // Refreshes the data-struct cache administration (index 0, which the diagnostics in
        // ceInternal log as the datastruct cache) first. The maximum size and the three timeout
        // values are read after that call.
        getConfigurationAdministration().getCacheAdministration(0).refresh();
        String querySnt = cache.getInitialQueryCache();
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
        int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
        int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
        int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

        // A maximum size of 0 turns the data-struct cache off, so nothing is counted or preloaded.
        // Statistics are still reset and the asynchronous-load flag is still cleared.
        if ( maxSize != 0 ) {
            cache.checkFull();
            if ( cache.isFull() ) {
                    // Decides isFullCacheNeeded for a cache configured as full. A count limit of 0
                    // means never. A positive limit means only when the table has fewer rows than
                    // the limit: a limit of 1000 with 250 rows gives true, and with 1000 rows it
                    // gives false. A negative limit means always.
                    if ( cache.getTableConfiguration().getFullCacheCountLimit() == 0 ) {
                          isFullCacheNeeded = false;
                    } else if  ( cache.getTableConfiguration().getFullCacheCountLimit() > 0 ) {
                          int numOfRows = 0;
                          // The row count runs in a separate transaction whose transaction cache
                          // is emptied first. Each cache-initialisation timeout is applied only
                          // when it is positive.
                          DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                          _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                          FoDocumentQuery query = new FoDocumentQuery(tmpTransaction);
                            if ( queryTimeoutCacheInit > 0 ) {
                                query.set_QueryTimeout(queryTimeoutCacheInit);
                            }
                            if ( queryTimeLimitCacheInit > 0) {
                                query.setQueryTimeLimit(queryTimeLimitCacheInit);
                            }
                            if ( maxExecuteTimeCacheInit > 0) {
                                query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                            }
                          try {
                                    numOfRows = query.getCount();
			    tmpTransaction.release();
                          } catch (NonUniqueQueryException ex) {
                              throw new ObjectIdException("Duplicate ObjectId");
                          }

                          if ( numOfRows < cache.getTableConfiguration().getFullCacheCountLimit() ) {
                                isFullCacheNeeded = true;
                          } else {
                                isFullCacheNeeded = false;
                          }
                      } else {
                              isFullCacheNeeded = true;
                      }
             }
             // The initial query sentence selects the rows that are preloaded into the cache; null
             // skips preloading.
             if ( querySnt != null ) {
                  DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                  _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                  FoDocumentQuery query = new FoDocumentQuery(tmpTransaction);
                    if ( queryTimeoutCacheInit > 0 ) {
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    }
                    if ( queryTimeLimitCacheInit > 0) {
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    }
                    if ( maxExecuteTimeCacheInit > 0) {
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    }

                    query.hitDatabase();
                   // A positive initial data-struct cache size takes over when it is below the
                   // maximum size or when the maximum is negative (unbounded), and then the cache
                   // can no longer be complete, so isFullCacheNeeded is cleared. Example: a
                   // maximum of 500 with an initial size of 100 preloads at most 100 rows, while a
                   // maximum of 50 with an initial size of 100 keeps 50.
                   int initMaxSize = 0;
                   if ( cache.getInitialDSCacheSize() > 0 ) {
                        initMaxSize = cache.getInitialDSCacheSize();
                   }
                   if ( initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0) ) {
                       isFullCacheNeeded = false;
                      maxSize = initMaxSize;
                   }
                  // Only a positive limit is set as the query's maximum row count, so a negative
                  // maximum with no initial size leaves the preload unlimited.
                  if (maxSize > 0) {
		      try {
			  query.setMaxRows(maxSize);
		      } catch (NonUniqueQueryException nuEx) {
			  System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were "
                         + "     found.");
		      }
                  }
                  // The sentence * means the whole table. Any other value is added verbatim as a
                  // WHERE condition, so it must be valid SQL for this table.
                  if (!querySnt.equals("*")) {
                      QueryBuilder builder = query.getQueryBuilder();
                       builder.addWhere(querySnt);
                  }
                  try {
                       // Fetch size, result-set type and concurrency for the preload come from the
                       // cache and table configuration. A single getNextDO call with load-data on
                       // then runs the query, the DO it returns is discarded, and the temporary
                       // transaction is released.
                       if ( cache.getInitialCacheFetchSize() > 0 ) {
                             query.set_FetchSize(cache.getInitialCacheFetchSize());
                       }
                             query.set_CursorType(
				   cache.getTableConfiguration().getInitCachesResultSetType(),
                                   cache.getTableConfiguration().getInitCachesResultSetConcurrency()
                              );

		       query.setLoadData(true);
                       query.getNextDO();
		       tmpTransaction.release();
                   } catch (NonUniqueQueryException ex) {
                        throw new ObjectIdException("Duplicate ObjectId");
                   }

              }
         }
        // Runs whether or not anything was loaded, just before the asynchronous-load flag is
        // cleared.
        cache.refreshStatistics();
        asynchCacheLoadNeeded = false;
    }

    /**
     * Disabled Data Structure cache.
     */
    public static void disableCaching()
        throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

        // Records that caching was switched off through this class, which __enableCaching checks
        // before it does anything, and then disables the data-struct cache administration.
        isDisabledCaching = true;
        getConfigurationAdministration().getCacheAdministration(0).disable();
    }
	
    /**
     * Enables Data Structure cache.
     */
    public static void enableCaching()
        throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

	// Same JTA wrapping as refreshCache, around __enableCaching.
	boolean localTx = false;

	try {
	    localTx = __beginTx(get_logicalDBName());
	    DODS.getLogChannel().write(7,"ENABLE cache started utx:"+localTx);
	    __enableCaching();
	} finally {
	    if (localTx) {
		__endTx();
	    }
	}
    }
    public static void __enableCaching()
        throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

        // Acts only after disableCaching has run; otherwise the call has no effect. It re-enables
        // the data-struct cache administration and then follows the steps of __refreshCache: it
        // decides isFullCacheNeeded from the full-cache count limit and preloads the rows chosen
        // by the initial query sentence, with the same size capping.
        if (isDisabledCaching) {
            getConfigurationAdministration().getCacheAdministration(0).enable();
            int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
            int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
            int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
            int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

                if ( maxSize != 0 ) {
                if ( cache.isFull() ) {
                        if ( cache.getTableConfiguration().getFullCacheCountLimit() == 0 ) {
                              isFullCacheNeeded = false;
                        } else if  ( cache.getTableConfiguration().getFullCacheCountLimit() > 0 ) {
                              int numOfRows = 0;
                              DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                             _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                              FoDocumentQuery query = new FoDocumentQuery(tmpTransaction);
                                if ( queryTimeoutCacheInit > 0 ) {
                                    query.set_QueryTimeout(queryTimeoutCacheInit);
                                }
                                if ( queryTimeLimitCacheInit > 0) {
                                    query.setQueryTimeLimit(queryTimeLimitCacheInit);
                                }
                                if ( maxExecuteTimeCacheInit > 0) {
                                    query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                                }
                              try {
                                        numOfRows = query.getCount();
				tmpTransaction.release();
                              } catch (NonUniqueQueryException ex) {
                                  throw new ObjectIdException("Duplicate ObjectId");
                              }

                              if ( numOfRows < cache.getTableConfiguration().getFullCacheCountLimit() ) {
                                    isFullCacheNeeded = true;
                              } else {
                                    isFullCacheNeeded = false;
                              }
                          } else {
                                  isFullCacheNeeded = true;
                          }
                 }
                 String querySnt = cache.getInitialQueryCache();
                 if ( querySnt != null ) {
                      DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                     _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                      FoDocumentQuery query = new FoDocumentQuery(tmpTransaction);
                        if ( queryTimeoutCacheInit > 0 ) {
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        }
                        if ( queryTimeLimitCacheInit > 0) {
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        }
                        if ( maxExecuteTimeCacheInit > 0) {
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        }
                        query.hitDatabase();
                       int initMaxSize = 0;
                       if ( cache.getInitialDSCacheSize() > 0 ) {
                            initMaxSize = cache.getInitialDSCacheSize();
                       }
                       if ( initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0) ) {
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
                           if ( cache.getInitialCacheFetchSize() > 0 ) {
                                 query.set_FetchSize(cache.getInitialCacheFetchSize());
                           }
                                 query.set_CursorType(
				   cache.getTableConfiguration().getInitCachesResultSetType(),
                                   cache.getTableConfiguration().getInitCachesResultSetConcurrency()
                                  );
			   query.setLoadData(true);
                           query.getNextDO();
			   tmpTransaction.release();
                       } catch (NonUniqueQueryException ex) {
                            throw new ObjectIdException("Duplicate ObjectId");
                       }

                  }
             }
            asynchCacheLoadNeeded = false;
        }
    }

    /**
    * Adds DataStruct to cache
    * @param newDS DataStruct that will be added to cache
    */
     public static synchronized void addToCache(FoDocumentDataStruct newDS) {
        // Two rules apply to every struct entering the shared cache. When a complete cache is
        // expected, an empty struct is rejected. In all cases the struct must already be
        // read-only, as syncStructs ensures before calling. A violation is logged at level 3 and
        // thrown as an Error, not as a checked exception.
        if ( newDS.isEmpty() == true && cache.isFull() == true && isFullCacheNeeded == true) {
            Error err = new Error("empty DS");
            DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
        if (newDS.readOnly != true) {
            Error err = new Error("not read only goes to Hollywood");
            DODS.getLogChannel().write(3, newDS.toString(), err);
            throw err;
        }
         cache.addDataStruct(newDS);
    }

    /**
    * Adds current data structure to cache
    */
    public void addToCache() {
         // Caches the original struct, not a pending edit copy. syncStructs(false) calls this
         // right after marking the original read-only.
         addToCache((FoDocumentDataStruct)originalData_get());
    }

    /**
    * Updates DataStruct in cache
    * @param updDS DataStruct that will be instasted in cache
    */
    public static synchronized FoDocumentDataStruct updateCache(FoDocumentDataStruct updDS){
		// When the cache returns a struct, that instance is the result; a null from the cache
		// means the argument itself is returned. The instance method below discards this result.
		FoDocumentDataStruct ret = (FoDocumentDataStruct)cache.updateDataStruct(updDS);
		if (ret == null) {
			return updDS;
		}
		return ret;
    }

    /**
    * Updates current data structure in cache
    */
    public void updateCache(){
        updateCache((FoDocumentDataStruct)originalData_get());
    }

    /**
    * Deletes DataStruct in cache and returns deleted DS
    * @param data DataStruct that will be deleted from cache
    */
     public static synchronized FoDocumentDataStruct deleteFromCache(FoDocumentDataStruct data) {
        // Returns the same struct it was given, after asking the cache to delete it.
        cache.deleteDataStruct (data);
        return data;
    }

     /**
     * Removes the DataStruct with the given handle from cache
     * @param dbName logical database name
     * @param handle handle of the DataStruct
     */
      public static synchronized void removeFromCache(String dbName, String handle) {

         // Builds the handle from the given database name, for example dbName mydb and handle 42
         // give mydb.FODOCUMENT.42, the same form that ceInternal uses for its lookups.
         String cacheHandle = dbName + "." + FoDocumentDO.getCacheDodsTableName()  +   "." + handle;
         cache.removeDataStruct(cacheHandle);
     }


    /**
    * Deletes current DataStruct from cache
    */
    public void deleteFromCache() {
         deleteFromCache((FoDocumentDataStruct)originalData_get());
    }

    /**
    * Removes DataStruct from cache
    * @return deleted DataStruct
    * @param data DataStruct that will be removed from cache
    */
     public static synchronized FoDocumentDataStruct removeFromCache(FoDocumentDataStruct data) {
        // Unlike deleteFromCache, this returns whatever the cache hands back for the removal, cast
        // to the struct type.
        return (FoDocumentDataStruct) cache.removeDataStruct (data);
    }

    /**
    * Removes current DataStruct from cache if the DO is persistent
    */
    public void evict(){
    	if (isPersistent()) {
			removeFromCache((FoDocumentDataStruct)originalData_get());
		}
	}

    /**
    * Removes DataStructs from cache
    */
    static public void evict(FoDocumentDataStruct[] DSs){
    	// The array must not be null; each element is passed to
    	// removeFromCache(FoDocumentDataStruct).
    	for (int i=0 ; i<DSs.length; i++) {
			removeFromCache(DSs[i]);
		}
	}

    /**
    * Removes DataStructs from cache
    */
    static public void evict(String dbName, String[] handles){
		// A null array is accepted and ignored. Each handle is expanded to a full cache handle
		// under dbName before it is removed.
		if (handles != null) {
			for (int i=0 ; i<handles.length; i++) {
				removeFromCache(dbName, handles[i]);
			}
		}
	}

    /*
    * Calculates cache parameters for asynchrone cache load.
    */
    static private void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

        // Called from the static initializer before the choice between synchronous and
        // asynchronous loading. When the data-struct cache is on and at least one of the two
        // row-count limits is positive, the table's rows are counted once in a temporary
        // transaction.
        int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();

        if ( maxSize != 0 ) {
             int numOfRows = 0;
             int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
             int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();

             if ( synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0 ) {
                  DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                  FoDocumentQuery query = new FoDocumentQuery(tmpTransaction);
                  try {
                            numOfRows = query.getCount();
		    tmpTransaction.release();
                  } catch (NonUniqueQueryException ex) {
                         throw new ObjectIdException("Duplicate ObjectId");
                  }
                   // Switches to asynchronous loading only when the cache is not already
                   // configured for it (priority below 0) and the table has at least
                   // synchLoadRowCountLimit rows. The cache is then replaced by the object that
                   // setAsynchLoadPriority returns for the row count. For example, a limit of
                   // 10000 with 25000 rows switches; with 9000 rows it does not.
                   if ( synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit  && (getAsynchLoadPriority() < 0)) {
                       cache =  (DataStructCache) UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
                   }
                   // A table with at least simpleCacheRowCountLimit rows stops using the simple
                   // query cache: simpleCacheUsed becomes false and setMaxCacheSize is called with
                   // 0 for cache administration 1.
                   if ( simpleCacheRowCountLimit > 0 && numOfRows >= simpleCacheRowCountLimit ) {
                       simpleCacheUsed = false;
                       CacheAdministration simpleCache =  cache.getCacheAdministration(1);
                       simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
                  }
             }
        }
    }

    /**
	 * This method will force a reload of the data from the database Repository.
	 */
	public void refresh()	throws DataObjectException {
		// Reloads through loadData without dropping the structs first, unlike reloadData. On
		// success the edit copy is replaced as well, and any failure becomes DataObjectException.
		try {
			this.loadData();
		}
		catch (Exception e) {
			throw new DataObjectException("Unable to load data for FoDocumentDO id="+get_OId()+", error = ", e);
		}
	}

	/**
	 * This method will invoke the refresh method on all objects in the passed in array.
	 */
	public static void refresh(FoDocumentDO[] DOs) throws DataObjectException {
		// Stops at the first DO that fails: earlier DOs have already been refreshed and later ones
		// are left untouched.
		for (int i = 0; i < DOs.length; i++) {
			DOs[i].refresh();
		}
	}

	/**
	 * This method will invoke the cache removing objects to be refreshed
	 */
	public static void refresh(String querySnt) throws QueryException {
        try {
            // Selects only the primary keys of rows matching querySnt, which is used verbatim as a
            // WHERE condition, and removes each of those rows from the shared cache under the
            // class's logical database. Afterwards those rows can no longer be served from the
            // shared cache and have to be read again.
            QueryBuilder qb = new QueryBuilder();
            qb.select(PrimaryKey);
            qb.addWhere(querySnt);
            String database = get_logicalDBName();
            try {
                RDBRow row=null;
                while(null != (row = qb.getNextRow())) {
                    BigDecimal objId = (row.get(PrimaryKey)).getBigDecimal();
                    String handle = objId.toString();
                    removeFromCache(database, handle);
                }
            } catch (Exception e) {
                throw new QueryException(" Query Exception occured,");
            }
        } catch (Exception ex) {
            System.out.println("Error in refresh(String) of DO object.");
        }
    }

    /** This method creates a virgin instance and caches it.
     * @return the newly created FoDocumentDO.
     */

    public static FoDocumentDO createVirgin()
               throws DatabaseManagerException, ObjectIdException {
	try {
	    // When JTA is enabled for the logical database, the virgin DO is created in a fresh
	    // transaction, so the constructor's auto-save of virgin DOs can apply to it. A
	    // configuration or SQL error during this check falls back to a DO with no transaction.
	    if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA",
								 DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
		return new FoDocumentDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
	    }
	} catch (ConfigException e) {
	} catch (SQLException e) {
	    }
           return  new FoDocumentDO();
    }


    /** This method creates a virgin instance in a provided transaction context and caches it.
     * @return the newly created FoDocumentDO.
     */
    public static FoDocumentDO createVirgin(DBTransaction dbTrans)
                throws DatabaseManagerException,	ObjectIdException {
             // The given transaction is bound to the DO and supplies its origin database. Null is
             // allowed and gives the class's logical database.
             return new FoDocumentDO(dbTrans);
    }

    /** A methods to create existing instances of FoDocumentDO given its ObjectId. **/

    public static FoDocumentDO createExisting(BigDecimal bd)
           throws SQLException,  ObjectIdException,  DataObjectException, DatabaseManagerException {
        // Looks the row up by OId through FoDocumentQuery with a unique-instance requirement, not
        // through the cache lookups of ceInternal. No transaction is passed, but
        // publicCreateExisting creates one when JTA is enabled.
        return publicCreateExisting(null, bd, null);
    }

    /**
     * A null key gives null instead of an exception. Any other key becomes an ObjectId and takes
     * the cache-first path of ceInternal(ObjectId, DBTransaction) with no transaction.
     */
    public static FoDocumentDO ceInternal(BigDecimal bd)
               throws SQLException,
                      ObjectIdException,
                      DataObjectException, DatabaseManagerException {
        if (null == bd) {
            return null;
        }
        return ceInternal(new ObjectId(bd));
    }

    public static FoDocumentDO ceInternal(BigDecimal bd, DBTransaction dbTrans)
               throws SQLException,
                      ObjectIdException,
                      DataObjectException, DatabaseManagerException {
        if (null == bd) {
            return null;
        }
        return ceInternal(new ObjectId(bd), dbTrans);
    }

    public static FoDocumentDO createExisting(BigDecimal bd, DBTransaction dbTrans)
        throws SQLException,  ObjectIdException,  DataObjectException, DatabaseManagerException {
        return publicCreateExisting(null, bd, dbTrans);
    }

    /**
     * Parses the handle as a decimal number. A malformed handle, a lookup failure or a missing row
     * all yield null, with failures logged at level 7, so callers must check the result.
     */
    public static FoDocumentDO createExisting(String handle)
    {
         FoDocumentDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, null);
        }catch ( Exception e ) {
		 printMsg(7, " FoDocumentDO class\n : Create existing failed");
        }
        return ret;
    }

    /**
     * Same null-on-failure handling as createExisting(String), but it takes the cache-first
     * ceInternal path.
     */
    public static FoDocumentDO ceInternal(String handle)
    {
         FoDocumentDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = ceInternal(bd);
        }catch ( Exception e ) {
		 printMsg(7, " FoDocumentDO class\n : Create existing failed");
        }
        return ret;
    }


    /**
     * Same as createExisting(String), but the query runs in dbTrans.
     */
    public static FoDocumentDO createExisting(String handle, DBTransaction dbTrans)
    {
         FoDocumentDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, dbTrans);
        }catch ( Exception e ) {
		 printMsg(7, " FoDocumentDO class\n : Create existing failed");
        }
        return ret;
    }


       /**
        * Cache-first variant that runs in dbTrans; any failure is logged and yields null.
        */
       public static FoDocumentDO ceInternal(String handle, DBTransaction dbTrans)
            {
             FoDocumentDO ret = null;
            try {
                BigDecimal bd = new BigDecimal(handle);
                ret = ceInternal(bd, dbTrans);
            }catch ( Exception e ) {
		 printMsg(7, " FoDocumentDO class\n : Create existing failed");
            }
            return ret;
        }

    public static FoDocumentDO ceInternal(ObjectId id, DBTransaction dbTrans)
               throws SQLException,
                      ObjectIdException,
					  DataObjectException,
                      DatabaseManagerException
    {
        // Stays true unless the DO is found in the transaction cache. Only a newly built DO is
        // marked persistent and clean below, so a DO reused from the transaction keeps its pending
        // changes.
        boolean isNewDO=true;
        if (null == id) {
            return null;
        }


        // first, try to find a Data Structure for this DO in the cache
        String cacheHandle = get_logicalDBName() + "." +
			     FoDocumentDO.getCacheDodsTableName() + "." + id.toString();
        // The key is built from get_logicalDBName(), for example mydb.FODOCUMENT.42, and the same
        // key is used for the transaction cache and for the shared cache.
        FoDocumentDO ret = null;
        FoDocumentDataStruct data = null;
        // A transaction is searched only when it has a transaction cache; a hit reuses that DO
        // instance.
        if ((null != dbTrans) && (null != _tr_(dbTrans).getTransactionCache())) {
            ret = (FoDocumentDO)(_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle));
            isNewDO = (ret==null);
        }

        if (ret == null) {
            // createDO builds a DO around the OId, bound to dbTrans; its struct is filled below.
            ret = (FoDocumentDO) createDO(id, dbTrans);
        }

	// An empty struct is first filled from the shared cache by adopting the cached struct as the
	// original. No copy is made, which is why addToCache accepts only read-only structs.
	if (ret.get_DataStruct().isEmpty()) {
	    data = findCachedObjectByHandle(cacheHandle);
	    // A miss fills nothing here and is only logged. A handle beginning with null. (string
	    // concatenation of a null logical database name) is logged at level 3 with a stack trace.
	    // When a complete cache was expected, the sizes of administrations 0 to 3 and the cache
	    // content are logged at level 7.
	    if (data != null) {
		ret.originalData_set(data);
	    } else {
		//go no farther, log error
		if (cacheHandle.startsWith("null.")) {
		    DODS.getLogChannel().write(3,
					       "cache handle starts with null, get_logicalDBName()="+
					       get_logicalDBName(),
					       new Throwable());
		} else if (cache.isFull() && isFullCacheNeeded) {
		    if ( DODS.getLogChannel().isEnabled(7) ) {
			printMsg(7, "==================");
			printMsg(7, "datastruct cache size "+
				 cache.getCacheAdministration(0).getCacheSize());
			printMsg(7, "simple qry cache size "+
				 cache.getCacheAdministration(1).getCacheSize());
			printMsg(7, "complex qy cache size "+
				 cache.getCacheAdministration(2).getCacheSize());
			printMsg(7, "multij qry cache size "+
				 cache.getCacheAdministration(3).getCacheSize());
			printMsg(7, "cache content "+
				 cache.getCacheContent());
			printMsg(7, "data not found in cache for "+
				 cacheHandle);
			printMsg(7, "==================");
		    }
		}
	    }
	}

        // Marked persistent before any loading, because loadData returns without reading anything
        // for a DO that is not persistent.
        if (isNewDO) {
            ret.setPersistent(true);
        }
	// With lazy loading configured and the shared cache not acting as a complete copy, only the
	// lazy-load counter is incremented, and a struct still empty is loaded later by the getters
	// through checkLoad. Otherwise an empty struct is loaded from the database now.
	if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) {
	    statistics.incrementLazyLoadingNum();
	} else if (ret.get_DataStruct().isEmpty()) {
	    ret.loadData();
	}

        // A new DO is marked clean after filling; a DO reused from the transaction cache is left
        // as it was.
        if (isNewDO) {
            ret.markClean();
        }
        return ret;
    }

    protected static FoDocumentDO ceInternal(final ObjectId id)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
         if (null == id) {
             return null;
         }
         return ceInternal( id , null);
    }

    protected static FoDocumentDO ceInternal(final ResultSet rs)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        // Delegates to the ResultSet constructor without a transaction, so there is no
        // transaction-cache lookup and no lockDO call.
        if (null == rs) {
            return null;
        }
        FoDocumentDO ret = null;

        ret = new FoDocumentDO(rs);
        return ret;
    }


    protected static FoDocumentDO ceInternal(ResultSet rs, DBTransaction dbTrans)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        if (null == rs) {
            return null;
        }
        FoDocumentDO ret = null;
        // Reads the OId from the current row to build the cache handle; for example OId 42 in
        // logical database mydb gives mydb.FODOCUMENT.42.
        BigDecimal tmpOid =
            rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle = get_logicalDBName() + "." +
			     FoDocumentDO.getCacheDodsTableName() + "." + tmpOid;

        // check the transaction cache first
        if ((null != dbTrans) && (null != _tr_(dbTrans).getTransactionCache())) {
            ret = (FoDocumentDO)(_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle));
        }


        // A DO already in the transaction is reused. Its fields are set from the row only when it
        // is not yet loaded, so edits pending in a loaded DO are not overwritten.
        if (null != ret) {
            if (!ret.isLoaded()) {
                ret.initFromResultSet(rs);
            }
            return ret;
        }

        // With OrderedResultSet set to withPrefix or noPrefix, the DO is built from the OId and
        // filled afterwards. With the old style, the ResultSet constructor does both and also
        // calls lockDO when dbTrans is not null.
        if (useOrderedWithTable != null) {
            ret = new FoDocumentDO(
                              new ObjectId(tmpOid),
                              dbTrans);
            ret.initFromResultSet(rs);
        } else {
            ret = new FoDocumentDO(rs, dbTrans);
        }
        return ret;
    }


    protected static FoDocumentDO ceInternal(final RDBRow row)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        if (null == row) {
            return null;
        }
        RDBColumnValue pk = null;
        // Any exception from reading the key or creating the DO, not only a missing key, is
        // rethrown with the missing-primary-key message.
        try {
            pk = row.get(PrimaryKey);
            return ceInternal(pk);
        } catch (Exception e) {
            throw new DataObjectException("Cannot create "+
                                                                       "FoDocumentDO, row does not contain FoDocumentDO primary key.");
        }
    }


    protected static FoDocumentDO ceInternal(final RDBRow row, DBTransaction dbTrans)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        if (null == row) {
            return null;
        }
        RDBColumnValue pk = null;
        try {
            pk = row.get(PrimaryKey);
            return ceInternal(pk, dbTrans);
        } catch (Exception e) {
            throw new DataObjectException("Cannot create "+
                                                                       "FoDocumentDO, row does not contain FoDocumentDO primary key.");
        }
    }


    protected static FoDocumentDO ceInternal(final RDBColumnValue pk)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        if (null == pk) {
            return null;
        }
        // Rejects a value that does not compare equal to PrimaryKey, then reads it as BigDecimal.
        // A null key gives null, and any other key goes through the cache-first path without a
        // transaction.
        if (!pk.equals(PrimaryKey)) {
            throw new DataObjectException("Cannot create "+
                                                                       "FoDocumentDO, RDBColumnValue is not FoDocumentDO.PrimaryKey.");
        }
        BigDecimal bd = null;
        try {
            bd = pk.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create "+
                                                                       "FoDocumentDO, bad primary key.");
        }
        if (null == bd) {
            return null;
        }
        return ceInternal(bd);
    }

    protected static FoDocumentDO ceInternal(final RDBColumnValue pk, DBTransaction dbTrans)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        if (null == pk) {
            return null;
        }
        // Same checks as the form without a transaction, but the DO is looked up and bound in
        // dbTrans.
        if (!pk.equals(PrimaryKey)) {
            throw new DataObjectException("Cannot create "+
                                                                       "FoDocumentDO, RDBColumnValue is not FoDocumentDO.PrimaryKey.");
        }
        BigDecimal bd = null;
        try {
            bd = pk.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create "+
                                                                       "FoDocumentDO, bad primary key.");
        }
        if (null == bd) {
            return null;
        }
        return ceInternal(bd, dbTrans);
    }

    /** Use this method if a record is cached and you don't want to query the
     *  database to create an instance of the object.  This method will create a FoDocumentDO object
     *  around the given data structure.
     */
    public static FoDocumentDO createCopy(FoDocumentDataStruct data)
    throws  DatabaseManagerException, ObjectIdException {
        // Wraps the given struct as the original of a view DO with no transaction. The struct is
        // shared, not duplicated, so the first setter call duplicates it through checkLoad(true).
        FoDocumentDO ret = new FoDocumentDO(true);
        ret.originalData_set(data);
        return ret;
    }

    public static FoDocumentDO createCopy(FoDocumentDataStruct data, DBTransaction dbTrans)
    throws  DatabaseManagerException, ObjectIdException {
        // Unlike the form without a transaction, this binds dbTrans and marks the DO clean.
        FoDocumentDO ret = new FoDocumentDO(true, dbTrans);
        ret.originalData_set(data);
        ret.markClean();
        return ret;
    }

    /** Create a copy of a DO. If original DO is virgin then copy is a virgin DO. **/
    public static FoDocumentDO createCopy(FoDocumentDO orig)
    throws  DatabaseManagerException,  ObjectIdException {
        if (null == orig) {
            return null;
        }
        // The copy shares orig's original struct and takes over its transaction field directly,
        // bypassing setTransaction, along with its persistent state. orig's pending edit copy is
        // not carried over. If orig has no original struct, a bare view DO is returned.
        FoDocumentDO ret = new FoDocumentDO(true);
        if (null != orig.originalData_get()) {
            ret.originalData_set(orig.originalData_get());
            ret.markClean();
            ret.transaction = orig.transaction;
            ret.setPersistent(orig.isPersistent());
        }
        return ret;
    }

    public static FoDocumentDO createCopy(FoDocumentDO orig, DBTransaction dbTrans)
    throws  DatabaseManagerException,  ObjectIdException {
        if (null == orig) {
            return null;
        }
        // Binds dbTrans instead of taking over orig's transaction field.
        FoDocumentDO ret = new FoDocumentDO(true, dbTrans);
        if (null != orig.originalData_get()) {
            ret.originalData_set(orig.originalData_get());
            ret.markClean();
            ret.setPersistent(orig.isPersistent());
        }
        return ret;
    }

    /** Drops the loaded data of this instance. **/

    public void reload() {
        // After this, the next field access reloads from the database. The oid lives in the
        // struct, so loadData takes it back from the handle.
        data = null;
        originalData = null;
    }

    /**
     * String form of the OId, set only by set_OId. It identifies the DO in equals, hashCode and
     * the handle-based cache keys, and it lets loadData rebuild the struct after reload().
     */
    private String __the_handle;
    public String get_Handle() throws DatabaseManagerException {
        // Throws DatabaseManagerException instead of returning null, so a caller building a handle
        // fails at once when no OId has been assigned.
        if (null == __the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }
        return __the_handle;
    }


    public String get_CacheHandle() throws DatabaseManagerException {
        // Uses the origin database stored in the struct, not the class's logical name; for example
        // mydb.FODOCUMENT.42. makeVisible and makeInvisible pass this handle to the cache.
        return get_OriginDatabase() + "." + this.getTableName() + "." + get_Handle();
    }


    /**
     * Creates new DO entity bean instance
     */
    public static GenericDO createDO(ObjectId oid)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
	// Builds the DO in the class's logical database without a transaction.
	return new FoDocumentDO(oid);
    }

    /**
     * Creates new DO entity bean instance with transaction context
     */
    public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans)
	throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException
    {
	// ceInternal(ObjectId, DBTransaction) calls this when the DO is not found in the transaction
	// cache.
	return new FoDocumentDO(oid, dbTrans);
    }

    /**
     * check if handle equal to DO's handle
     */

    public boolean hasMatchingHandle (String handle) {
        boolean ret = false;
        // A DO with no OId never matches, not even a null handle.
        if (null == __the_handle) {
            return false;
        }
        ret = __the_handle.equals(handle);
        return ret;
    }

    /**
     * Find DO in transaction cache by handle
     */
    public FoDocumentDO findTransactionCachedObjectByHandle(String cacheHandle) {
        // Returns null for a null handle, or when this DO has no transaction or its transaction
        // has no cache.
        if (null == cacheHandle) {
            return null;
        }
        if (( get_transaction() != null) && (_tr_(get_transaction()).getTransactionCache() != null)) {
            return (FoDocumentDO) (_tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle));
        }
        return null;
    }

    /**
     * Find DataStruct in cache by handle
     */
    public static FoDocumentDataStruct findCachedObjectByHandle(String cacheHandle) {
        // Searches only the shared cache; a miss gives null.
        if (null == cacheHandle) {
            return null;
        }
        return (FoDocumentDataStruct) cache.getDataStructByHandle(cacheHandle);
    }

    /** Copies the state of another instance into this one. **/
    
    protected void makeIdentical(FoDocumentDO orig) {
        // Shares both struct references with orig instead of copying them; loadData relies on this
        // to adopt the row it has just queried.
        super.makeIdentical(orig);
        this.originalData = orig.originalData;
        this.data = orig.data;
    }

    public int get_Version() {
        // While an edit copy exists its version is the current one, and getUpdateStatement raises
        // it there before binding its parameters.
        return (null != data) ? data.get_Version() : super.get_Version();
    }

    /**
     * Returns the same value as get_Version; getInsertStatement writes it into the version column
     * of a new row.
     */
    public int get_NewVersion() {
        return (null != data) ? data.get_Version() : super.get_Version();
    }

    public void set_Version(int _ver) {
        // A lower version is never stored: it is reported with a printed stack trace and ignored.
        // An equal or higher version goes to the edit copy when one exists, and to the superclass
        // otherwise. Example: at version 5, set_Version(4) is ignored and set_Version(6) stores 6.
        if (_ver < get_Version()) {
            (new Throwable("WOW, ("+get_OId()+") oldVer:"+get_Version()+", new one is "+_ver)).printStackTrace();
        } else {
            if (null != data) {
                data.set_Version(_ver);
            } else {
                super.set_Version(_ver);
            }
        }
    }
    /** Touches the DO through doTouch(); the argument is ignored.
     */
    public void set_NewVersion(int _ver)
    {
        // Any failure from doTouch, including a failure to load, is only logged at level 7.
        try {
            doTouch();
        } catch (Exception e) {
          printMsg(7, " FoDocumentDO class\n : can't set new version ");
        }
    }

    /** 
     * Makes Data Structure read only.
     */
    public void makeReadOnly() {
            // Loads and duplicates the struct only when no edit copy exists yet. In every case
            // the edit copy ends up read-only.
            if ( null == data ) {
              // A load failure is logged at level 7, with a stack trace at level 4, instead of
              // being thrown.
              try {
                    checkLoad(true);
                } catch (Exception ex) {
                     printMsg(7, " MakeReadOnly failed: Database: " + get_OriginDatabase() + " FoDocumentDO class, oid: " + get_OId() + ", version: " + this.get_Version() + " \n");
                     (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                }
        }
        data.readOnly = true;
    }

    /** Makes Data Structure read write. **/
    public void makeReadWrite() {
        // Same load-and-duplicate step as makeReadOnly, but the edit copy is left writable.
        if ( null == data ) {
             try {
                    checkLoad(true);
                 } catch (Exception ex) {
                        printMsg(7, " MakeReadWrite failed: Database: " + get_OriginDatabase() + " FoDocumentDO class, oid: " + get_OId() + ", version: " + this.get_Version() + " \n");
                        (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                }
        }
        data.readOnly = false;
    }

    public static FoDocumentDO retrieveFromTxCache(final CachedDBTransaction cbt, final Object handle) {
         // The key uses the transaction's own database name, not the class's logical name; for
         // example database mydb and handle 42 give mydb.FODOCUMENT.42. A null handle, transaction
         // or transaction cache gives null.
         if ( (null != handle ) && ( null != cbt ) && (null != cbt.getTransactionCache() )) {
             String key = cbt.getDatabaseName() + "." + getCacheDodsTableName() + "." + handle.toString();
             return (FoDocumentDO)cbt.getTransactionCache().getDOByHandle(key);
         }
         return null;
    }


    public ObjectId get_OId() {
        // The OId lives in the current struct, so a struct must exist; after reload() the OId is
        // unavailable until loadData restores it from __the_handle.
        return get_DataStruct().get_OId();
    }

    protected void set_OId(ObjectId _oId) {
        // Creates an original struct when none exists, stores the OId in the current struct and
        // its string form in __the_handle, and then calls addToTransactionCache again so the
        // transaction can find the DO under the new handle.
        if ( get_DataStruct() == null ) {
            originalData = new FoDocumentDataStruct();
        }
        get_DataStruct().set_OId(_oId);
        __the_handle = _oId.toString();
        addToTransactionCache(this, get_transaction());
    }


    /** This method is used to create a clone of a Data Structure, assign it a new OId, but do not insert
     *  an instance of the object into the database.
     *  This object will be inserted in the database if either save() or commit() is called.
     * @return the new DO
     * @throws DatabaseManagerException if there is a problem connecting to the database.
     * @throws ObjectIdException if the ObjectId for the cloned object cannot be created.
     */
    public synchronized Object cloneUnique()
	throws  DatabaseManagerException, ObjectIdException
    {
        // The clone is a new DO in the same transaction and receives its own OId when it is
        // constructed.
        FoDocumentDO _clone = new FoDocumentDO(this.get_transaction());
        try {
            checkLoad(false);
            FoDocumentDataStruct toClone = (null != this.get_Data() ?
	                                 (FoDocumentDataStruct)this.get_Data() :
	                                 (FoDocumentDataStruct)this.originalData_get());
            // The source's current values are duplicated into the clone's edit copy, which then
            // takes the clone's own OId and version 0, so the clone is a virgin DO that a save
            // inserts as a new row.
            if (null != toClone) {
               _clone.set_Data(toClone.duplicate());
		((FoDocumentDataStruct)_clone.get_Data()).set_OId(((FoDocumentDataStruct)_clone.originalData_get()).get_OId());
		((FoDocumentDataStruct)_clone.get_Data()).set_Version(0);
		changedFlags_set(true);
	    }
        } catch (Exception e) {
            // A failure is logged and the partly initialised clone is still returned.
            printMsg(7, " cloneUnique failed: Database: " + get_OriginDatabase() + " FoDocumentDO class, oid: " + this.get_Handle() + ", version: " + this.get_Version() + " \n");
            (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));

        }
	return _clone;
    }

    //cascading delete
    protected boolean deleted;
    /**
     * @return is this table's DO already deleted?
     */
    public boolean isDeleted() {
	return deleted;
    }
    /**
     * Set by modifyDO after a delete and by finalizeInsert after a failed insert of a virgin DO;
     * unDelete and undo clear it.
     */
    public void setDeleted(boolean flag) {
        deleted = flag;
    }

    /** This method is Called by the TransactionManager to finalize any post insertion work.
     */
    public void finalizeInsert(boolean success) {
	// A failed insert of a DO that was never persistent marks it deleted. On success the edit copy
	// becomes the original and the shared cache entry is replaced through syncStructs(true).
	if (!success && !isPersistent()) {
	    setDeleted(true);
	}
        super.finalizeInsert(success);
        if (success) {
            syncStructs(true);
        }
    }

    /** This method is Called by the TransactionManager to finalize any post update work. **/
    
    public void finalizeUpdate(boolean success) {
        // On success the saved values are promoted to the original and pushed into the shared
        // cache; on failure the structs are left as they are.
        super.finalizeUpdate(success);
        if (success) {
            syncStructs(true);
        }
    }

    /** This method is Called by the TransactionManager to delete the object from the Cache.
     */
    
    public void finalizeDelete(boolean success) {
        // Only a successful delete removes the original struct from the shared cache.
        super.finalizeDelete(success);
        if (success) {
            deleteFromCache();
        }
    }

    /**
     * Promotes the edit copy, if any, to the original and drops the edit copy, clears every change
     * flag and marks the original read-only. The read-only mark must be set before the cache call,
     * because addToCache throws an Error for a struct that is not read-only. _updateCache true
     * replaces an existing cache entry (after an insert or update); false adds one (after loading
     * from a result set).
     */
    private synchronized void syncStructs(boolean _updateCache) {
        if (null != data) {
            originalData = data;
        }
        data = null;
        changedFlags_set(false);
        ((FoDocumentDataStruct)originalData).readOnly = true;
        if (_updateCache) {
            updateCache();
        } else {
            addToCache();
        }
    }
    
        /**
        * Returns true if object is Virgin
        */
    
    public boolean isVirgin(){
    return !isPersistent();
    }

    /**
     * Makes cached data structure visible for other users.
     */
    public void makeVisible() {
        // Casts the shared cache to QueryCache, so the cache implementation must also implement
        // that interface. A missing OId is printed to standard error instead of being thrown.
        try {
            ((QueryCache)cache).makeVisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeVisible for "+super.toString()+"failed");
        }
    }

    /**
     * Makes cached data structure in-visible for other users.
     */
    public void makeInvisible() {
        try {
            ((QueryCache)cache).makeInvisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeInvisible for "+super.toString()+"failed");
        }
    }

    /** This method Inserts the DO into the database. */
    
    public synchronized void executeInsert(DBConnection conn)
    throws SQLException {
        // Does nothing unless the inherited dirty flag is set. After the superclass inserts the
        // row, all six column change flags are cleared.
        if (this.dirty) {
            super.executeInsert(conn);
            changedFlags_set(false);
        }
    }

    /** This method updates the DO in the database if it is dirty. */
    
    public synchronized void executeUpdate(DBConnection conn)
    throws SQLException {
        // Same guard as executeInsert: only a dirty DO is written, and its change flags are
        // cleared afterwards.
        if (this.dirty) {
            super.executeUpdate(conn);
            changedFlags_set(false);
        }
    }
    /**
     * Gets value from configuration that indicates whether AutoSave feature is used or not
     */
    protected boolean isAutoSave() {
        // Each of these settings is read from the origin database's configuration on every call.
        // Any failure, such as an unknown database or one that is not a StandardLogicalDatabase,
        // gives false.
        boolean flag = false;
        try{
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
        } catch(Exception ex){}
        return flag;
    }

    /**
     * Gets value from configuration that indicates whether AutoSave feature is used only for virgin DO
     */
    protected boolean isAutoSaveCreateVirgin() {
        boolean flag = false;
        try{
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
        } catch(Exception ex){}
        return flag;
    }

    protected boolean isTransactionCheck() {
        boolean flag = false;
        try{
            // When true, the constructors log the creation of a DO without a transaction together
            // with a stack trace.
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
        } catch(Exception ex){}
        return flag;
    }

    protected boolean isTransactionCaches() {
        boolean flag = false;
        try{
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
        } catch(Exception ex){}
        return flag;
    }

    protected boolean isDeleteCheckVersion() {
        boolean flag = false;
        try{
            // When true, getDeleteStatement adds the version column to its WHERE clause.
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
        } catch(Exception ex){}
        return flag;
    }
    /**
     * Gets value from configuration that indicates whether all data structures are readonly.
     */
    protected static boolean isAllReadOnly() {
        // Static variant that uses the class's logical database name instead of a DO's origin
        // database.
        boolean flag = false;
        try{
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
        } catch(Exception ex){}
        return flag;
    }

    protected void checkLoad() throws DataObjectException {
        // Read-only form used by the getters: it loads when needed but creates no edit copy.
        checkLoad(false);
    }

    /** Reverts uncommitted changes (or a delete) of this DO. */
    public void undo() throws DataObjectException {
        // Requires a bound transaction. Every failure, including a missing transaction, surfaces
        // as DataObjectException with the same message. Nothing happens when there is no edit copy
        // and the DO is not marked deleted.
        try {
            if (null == transaction) {
                throw new DataObjectException("Error during Undo operation");
            }
            if (data != null || (data == null && isDeleted())) {
                int tempVersion = get_Version();
                // Three cases. Deleted here but with no delete statement built yet is reversed by
                // unDelete. Already deleted from the database restores the original values on a
                // virgin DO, so it is inserted again. Otherwise the edit copy is reset to the
                // original values. In the last two cases the version from before the reset is
                // kept, and with auto-save the DO is saved at once.
                if (isDeleted() && !isDeletedFromDatabase) {
                    unDelete(transaction);
                } else if (isDeleted() && isDeletedFromDatabase) {
                    data = ((FoDocumentDataStruct)originalData).duplicate();
                    set_Version(tempVersion);
                    persistent = false;
                    deleted = false;
                    isDeletedFromDatabase = false;
                    if (isAutoSave()) {
                        save(transaction, false);
                    }
                } else {
                    data = ((FoDocumentDataStruct)originalData).duplicate();
                    set_Version(tempVersion);
                    if (isAutoSave()) {
                        save(transaction, false);
                    }
                }
            }
        } catch (Exception ex) {
            throw new DataObjectException("Error during Undo operation");
        }
    }

    private void doAutoSave() throws DataObjectException {
        // Saves in the bound transaction only when auto-save is allowed (initFromResultSet turns
        // it off while filling fields), a transaction is bound and the origin database enables
        // auto-save. A save failure is rethrown as DataObjectException.
        if (autoSaveAllowed && (null != transaction) && isAutoSave()) {
            try {
                save(transaction, false);
            } catch (Exception ex) {
                throw new DataObjectException("Error during transaction's writting data into database", ex);
            }
        }
    }

    public void dumpData(boolean incrementVersion) {
        // Drops both structs but keeps the OId and the version, raised by one when requested:
        // version 5 with incrementVersion gives 6. set_OId recreates an original struct and
        // registers the handle again; then, with no edit copy left, set_Version writes the kept
        // version to the superclass.
        ObjectId _oid = get_OId();
        int _version = (incrementVersion ? 1 : 0) + get_Version();
        data = null;
        originalData = null;
        set_OId(_oid);
        set_Version(_version);
    }

    public void reloadData() throws SQLException, ObjectIdException, DataObjectException {
        // Unlike refresh(), this first discards the structs, and with them any unsaved edits, and
        // then reads the row again.
        dumpData(false);
        loadData();
    }

    private static FoDocumentDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt)
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // A null OId gives null. Without a transaction and with JTA enabled for the database, a
        // new transaction is created for the query; a configuration error is ignored, other errors
        // are printed, and the lookup continues without a transaction. The query is restricted to
        // the given logical database and OId and must yield a unique instance.
        if (null == _oid) {
            return null;
        }
        if (null == _dbName) {
            _dbName = get_logicalDBName();
        }
        try {
            if (null == dbt && DODS.getDatabaseManager().getConfig().getBoolean("DB."+_dbName+".JTA",
                                                                                DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                dbt = DODS.getDatabaseManager().createTransaction(_dbName);
            }
        } catch (ConfigException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        FoDocumentQuery qry = new FoDocumentQuery(dbt);
        qry.setLogicalDatabase(_dbName);
        qry.setQueryOId(new ObjectId(_oid));
        qry.requireUniqueInstance();
        try {
            return qry.getNextDO();
        } catch (NonUniqueQueryException nuqe) {
            throw new DataObjectException("Query didn't give unique result.");
        }
    }

    public int hashCode() {
        // Uses the handle, consistent with equals; an OId must have been set, because hashCode is
        // called on __the_handle directly.
        return __the_handle.hashCode();
    }

    void writeXMLProperties(Writer w) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>SELECT ");
            // The command selects all columns for a loaded DO and only the OId and version columns
            // otherwise, and it pins the row by handle and current version; for example handle 42
            // at version 3 gives WHERE <OId column>=42 AND <version column>=3.
            w.write((null != originalData && !get_DataStruct().isEmpty()) ? "*"
                    : get_OIdColumnName() + ", " + get_versionColumnName());
            w.write(" FROM FODOCUMENT WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND "
                    + get_versionColumnName() + "=" + get_Version() + "</wrs:command>\n");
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
            w.write("    <wrs:table-name>FODOCUMENT</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>" + this.getClass().getName()
                    + "</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /** Writes this DO as a WebRowSet XML document. */
    public void writeXML(Writer ow) throws DataObjectException {
        try {
            // The document is assembled in a StringWriter and written to ow in one call at the
            // end, so a failure partway through writes nothing to ow. The order is head,
            // properties, metadata, then the struct's data inside wrs:data.
            Writer w = new StringWriter();
            FoDocumentDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            FoDocumentDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            get_DataStruct().writeXMLData(w);
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch (DataObjectException e) {
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /** Two DOs are equal when their handles are equal. */
    public boolean equals(Object obj) {
        // Compares handles only, so two DO instances for the same row are equal whatever values
        // they hold. This DO must have an OId; the other's handle may be null, which gives false.
        return (obj instanceof FoDocumentDO) && __the_handle.equals(((FoDocumentDO)obj).__the_handle);
    }

    /**
     * While false, executeLockingStatement does nothing. doTouch and doLock force it true only for
     * the duration of their lockDO call, and doCheck sets it until changed again.
     */
    private boolean _lockDO = false;
    /** Sets whether executeLockingStatement() locks this DO.
    */
    public void doCheck(boolean value)
    {
        _lockDO = value;
    }
    
    /**
     * Each of the six columns has a change flag, a column index and an RDBColumn. The setters
     * raise the flags, getUpdateStatement reads and clears them, and changedFlags_set sets all six
     * at once.
     */
    private boolean changedUSERPASSWORD = false;
    public static final int COLUMN_USERPASSWORD = 0;
    /**
     * Matches the length limit of 80 that _setUSERPASSWORD passes to markNewValue.
     */
    public static final int USERPASSWORD_MaxLength = 80;
    public static final RDBColumn USERPASSWORD;

    private boolean changedOWNERPASSWORD = false;
    public static final int COLUMN_OWNERPASSWORD = 1;
    public static final int OWNERPASSWORD_MaxLength = 80;
    public static final RDBColumn OWNERPASSWORD;

    private boolean changedALLOWPRINT = false;
    public static final int COLUMN_ALLOWPRINT = 2;
    public static final RDBColumn ALLOWPRINT;

    private boolean changedALLOWCOPYCONTENT = false;
    public static final int COLUMN_ALLOWCOPYCONTENT = 3;
    public static final RDBColumn ALLOWCOPYCONTENT;

    private boolean changedALLOWEDITCONTENT = false;
    public static final int COLUMN_ALLOWEDITCONTENT = 4;
    public static final RDBColumn ALLOWEDITCONTENT;

    private boolean changedALLOWEDITANNOTATIONS = false;
    public static final int COLUMN_ALLOWEDITANNOTATIONS = 5;
    public static final RDBColumn ALLOWEDITANNOTATIONS;

    //read and write locks handling
    private boolean incrementVersionToo = true;

    static {
        // Registers this DO class and the three classes that refer to it with ExtendedTxFactory
        // through reflection, so the class still loads when that factory is not on the classpath.
        // A missing class or method and a SecurityException are ignored without a message; the
        // other reflection errors are printed.
        try {
            Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory")
                .getMethod("registerDO", String.class, String.class, String[].class, String[].class);
            m.invoke(null, "FODOCUMENT", "org.enhydra.dm.data.FoDocumentDO",
                     new String[] {"org.enhydra.dm.data.DocumentDO", "org.enhydra.dm.data.DocumentVersionDO",
                                   "org.enhydra.dm.data.FoDocumentParamDO"}, new String[0]);
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
            System.err.println("Oops!" + e);
        } catch (InvocationTargetException e) {
            System.err.println("Oops!" + e);
        } catch (IllegalArgumentException e) {
            System.err.println("Oops!" + e);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        }
        try {
            // From here on, setup uses the database manager's default logical database. Any
            // exception stops the rest of this block without a message, but the column constants
            // after it are still assigned.
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            String dbName = logicalDbName;
            useBinaryStreamForLongvarchar = false;
            try {
                String useBinaryStreamStr = ((StandardLogicalDatabase)DODS.getDatabaseManager()
                    .findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
                if (useBinaryStreamStr != null) {
                    if (useBinaryStreamStr.equalsIgnoreCase("true")) {
                        useBinaryStreamForLongvarchar = true;
                    } else if (useBinaryStreamStr.equalsIgnoreCase("false")) {
                        useBinaryStreamForLongvarchar = false;
                    } else {
                        printMsg(7, "FoDocumentDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
                    }
                }
            } catch (DatabaseManagerException e) {
                printMsg(7, "FoDocumentDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
            }
            // OrderedResultSet selects the column list and the ResultSet wrapping path, as
            // described at useOrderedWithTable. An unrecognised value is logged at level 7 and
            // leaves columnsNameString unset.
            useOrderedWithTable = null;
            try {
                String orderedResultSetStr = ((StandardLogicalDatabase)DODS.getDatabaseManager()
                    .findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
                if (orderedResultSetStr != null) {
                    if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                        initColumnsNameString(null);
                    } else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                        useOrderedWithTable = new Boolean(true);
                        initColumnsNameString(useOrderedWithTable);
                    } else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                        useOrderedWithTable = new Boolean(false);
                        initColumnsNameString(useOrderedWithTable);
                    } else {
                        printMsg(7, "FoDocumentDO : Invalid value for OrderedResultSet parameter. Using default. ");
                    }
                } else {
                    initColumnsNameString(null);
                }
                tweak = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName))
                    .getDriverDependencies();
            } catch (DatabaseManagerException e) {
                printMsg(7, "FoDocumentDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }
            XMLConfig dodsConf = Common.getDodsConf();
            String cacheClassPath = null;
            String cacheClassName = null;
            String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager()
                .findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
            try {
                // Picks the cache implementation: a class named by the database configuration;
                // otherwise one loaded from the CacheJar path with the CacheClassName from the
                // DODS configuration; otherwise QueryCacheImpl. A loaded class is instantiated and
                // then asked for the instance actually used through newInstance(). Any failure
                // falls back to QueryCacheImpl below.
                if (queryCacheImplClass == null) {
                    cacheClassPath = dodsConf.getText("CacheJar");
                    cacheClassName = dodsConf.getText("CacheClassName");
                    if (cacheClassPath != null && cacheClassName != null) {
                        MultiClassLoader loader = new MultiClassLoader(null);
                        loader.setClassPath(cacheClassPath);
                        Class cacheClass = loader.loadClass(cacheClassName);
                        cache = (DataStructCache)cacheClass.newInstance();
                        cache = cache.newInstance();
                    } else {
                        cache = new QueryCacheImpl();
                    }
                } else {
                    Class cacheClass = Class.forName(queryCacheImplClass);
                    cache = (DataStructCache)cacheClass.newInstance();
                    cache = cache.newInstance();
                }
            } catch (Exception e) {
            }
            if (cache == null) {
                cache = new QueryCacheImpl();
            }
            // Once the cache exists: read its configuration, attach the statistics, adjust
            // asynchronous and simple-cache settings from the row count, and then either flag the
            // cache for asynchronous loading or load it now through refreshCache.
            readCacheConfiguration(get_logicalDBName());
            get_statistics();
            calculateCacheParameters();
            if (getAsynchLoadPriority() >= 0) {
                asynchCacheLoadNeeded = true;
            } else if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
                DODS.getLogChannel(Thread.currentThread())
                    .write(6, "Starting synchronous cache load for class: org.enhydra.dm.data.FoDocumentDO");
                refreshCache();
                DODS.getLogChannel(Thread.currentThread())
                    .write(6, "Finished synchronous cache load for class: org.enhydra.dm.data.FoDocumentDO");
            } else {
                // With a maximum size of 0, refreshCache is still called, without the log lines,
                // and it skips loading.
                refreshCache();
            }
        } catch (Exception e) {
        }
        // Assigned after the try block so that these blank finals are set even when database or
        // cache setup fails.
        USERPASSWORD = new RDBColumn(table, "USERPASSWORD", false);
        OWNERPASSWORD = new RDBColumn(table, "OWNERPASSWORD", false);
        ALLOWPRINT = new RDBColumn(table, "ALLOWPRINT", false);
        ALLOWCOPYCONTENT = new RDBColumn(table, "ALLOWCOPYCONTENT", false);
        ALLOWEDITCONTENT = new RDBColumn(table, "ALLOWEDITCONTENT", false);
        ALLOWEDITANNOTATIONS = new RDBColumn(table, "ALLOWEDITANNOTATIONS", false);
    }

    /** Locks this DO in its transaction and increments its version.
    *   Has no effect if the DO has no transaction.
    */

    public void doTouch()
    throws SQLException,
	   DatabaseManagerException,
	   ObjectIdException,
	   DataObjectException
    {
	// Without a transaction nothing happens. Otherwise the row is loaded and an edit copy
	// prepared, markNewValue() is called, and lockDO is called with a version increment requested.
	// _lockDO is forced true for that call, so executeLockingStatement acts if it is invoked then,
	// and its previous value is restored afterwards.
	if (null != transaction) {
	    //load data and prepare
	    checkLoad(true);
	    this.markNewValue();
	    incrementVersionToo = true;
	    //check if we should do lock and increment
	    boolean _ol = _lockDO;//_olderLock
	    _lockDO = true;
	    transaction.lockDO(this);
	    _lockDO = _ol;
	}
    }
    /** Locks this DO in its transaction without incrementing its version.
    *   Has no effect if the DO has no transaction.
    */
    public void doLock()
    throws SQLException
    {
	// Same locking as doTouch, but without loading and without raising the version: the locking
	// statement then writes the version back unchanged.
	if (null != transaction) {
	    incrementVersionToo = false;
	    boolean _ol = _lockDO;//_olderLock
	    _lockDO = true;
	    transaction.lockDO(this);
	    _lockDO = _ol;
	}
    }
    public void executeLockingStatement(DBConnection conn)
	throws SQLException
    {
        // Returns at once unless _lockDO is set. The UPDATE matches both the OId and the current
        // version. At version 3 with the increment it sets the version to 4 where the version is
        // still 3, and the DO's own version then becomes 4; without the increment it writes 3
        // back. A row whose version was changed elsewhere no longer matches.
        if (!_lockDO) {
            return;
        }

	StringBuffer updateStmt = new StringBuffer();
	PreparedStatement stmt=null;

	if (isDeletedFromDatabase) {
	    throw new SQLException(tableName+" ("+get_OId()
		+") is already deleted, "+"cannot lock it.");
	}

	// One-element array used as a running placeholder index starting at 1; every setPrepStmtParam
	// call receives it, so successive values fill successive placeholders.
	int param[]={1};

	try {
	    updateStmt.append("Update "+tableName+" set ");
	    updateStmt.append(get_versionColumnName())
		.append(" = ? ");

	    updateStmt.append(" where "+
			      get_OIdColumnName()+
			      " = ? and "+
			      get_versionColumnName()+
			      " = ?");

	    stmt = conn.prepareStatement(updateStmt.toString());

	    setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo?1:0));
	    setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
	    setPrepStmtParam_int(stmt, param, get_Version());
	    
	    if (null != stmt) {
		conn.executeUpdate(stmt, "execute update");
		if (incrementVersionToo) {
		    set_Version(get_Version() + 1);
		}
	    }
	} catch (Exception e) {
	    // Any failure is printed and rethrown as SQLException carrying only the message.
	    e.printStackTrace();
	    throw new SQLException("Data Object error: " + e.getMessage());
	}
    }

    /** This method returns a java.sql.PreparedStatement which will update the table for the DO */
    public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
	StringBuffer updateStmt = new StringBuffer();//only changed columns are updated

	// Refused once a delete statement has been built for this DO. The edit copy's version is
	// raised first, so get_Version() already returns the new value while binding: the SET part
	// binds the new version and the WHERE part binds the OId and the new version minus one, the
	// version the row must still have. An edit copy must exist, which every setter ensures.
	if (isDeletedFromDatabase) {
	    throw new SQLException("Object "+get_OId()+" is already deleted");
	}
	data.set_Version(get_Version()+1);//increment version

	int param[]={1};


	PreparedStatement stmt;
	try {
	    updateStmt.append("Update FODOCUMENT set ");
	    updateStmt.append(get_versionColumnName())
		.append(" = ? ");

	    // Only columns whose change flag is set are appended. Example: with only ALLOWPRINT
	    // changed at version 3 the SQL is Update FODOCUMENT set <version> = ? , ALLOWPRINT = ?
	    // where <OId> = ? and <version> = ?, bound to 4, the flag value, the OId and 3.
	    if (changedUSERPASSWORD) {
		updateStmt.append(", USERPASSWORD = ? ");
	    }
	    if (changedOWNERPASSWORD) {
		updateStmt.append(", OWNERPASSWORD = ? ");
	    }
	    if (changedALLOWPRINT) {
		updateStmt.append(", ALLOWPRINT = ? ");
	    }
	    if (changedALLOWCOPYCONTENT) {
		updateStmt.append(", ALLOWCOPYCONTENT = ? ");
	    }
	    if (changedALLOWEDITCONTENT) {
		updateStmt.append(", ALLOWEDITCONTENT = ? ");
	    }
	    if (changedALLOWEDITANNOTATIONS) {
		updateStmt.append(", ALLOWEDITANNOTATIONS = ? ");
	    }

	    updateStmt.append(" where "+
			      get_OIdColumnName()+
			      " = ? and "+
			      get_versionColumnName()+
			      " = ?");
	    
	    stmt = conn.prepareStatement(updateStmt.toString());
	    setPrepStmtParam_int(stmt, param, get_Version());

	    // Values are bound in the order the columns were appended and each flag is cleared once
	    // bound, so both passes must test the flags in the same order or the values would land in
	    // the wrong placeholders.
	    if (changedUSERPASSWORD) {
		setPrepStmtParam_String(stmt, param, getUSERPASSWORD());
		changedUSERPASSWORD = false;
	    }
	    if (changedOWNERPASSWORD) {
		setPrepStmtParam_String(stmt, param, getOWNERPASSWORD());
		changedOWNERPASSWORD = false;
	    }
	    if (changedALLOWPRINT) {
		setPrepStmtParam_boolean(stmt, param, getALLOWPRINT());
		changedALLOWPRINT = false;
	    }
	    if (changedALLOWCOPYCONTENT) {
		setPrepStmtParam_boolean(stmt, param, getALLOWCOPYCONTENT());
		changedALLOWCOPYCONTENT = false;
	    }
	    if (changedALLOWEDITCONTENT) {
		setPrepStmtParam_boolean(stmt, param, getALLOWEDITCONTENT());
		changedALLOWEDITCONTENT = false;
	    }
	    if (changedALLOWEDITANNOTATIONS) {
		setPrepStmtParam_boolean(stmt, param, getALLOWEDITANNOTATIONS());
		changedALLOWEDITANNOTATIONS = false;
	    }
	    setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
	    setPrepStmtParam_int(stmt, param, get_Version()-1);
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new SQLException("Data Object error: " + e.getMessage());
	}

	    // Counted as an update when the statement is built, before it is executed.
	    statistics.incrementUpdateNum();

	return stmt;
    }

    public PreparedStatement getDeleteStatement(DBConnection conn)
    throws SQLException {
	String sql = "";
	// With DeleteCheckVersion the row must still have this DO's version, for example OId 42 and
	// version 3 bound to both placeholders; otherwise the OId alone selects the row. The setting
	// is read twice, once for the SQL and once for the binding.
	if (isDeleteCheckVersion()) {
            sql = "delete from FODOCUMENT where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?";
	} else {
            sql = "delete from FODOCUMENT where " + get_OIdColumnName() + " = ?";
	}
	PreparedStatement stmt = conn.prepareStatement(sql);
	stmt.setBigDecimal(1, get_OId().toBigDecimal());
	if (isDeleteCheckVersion()) {
	    stmt.setInt(2, get_Version());
	}


        statistics.incrementDeleteNum();
        // Marked deleted from the database as soon as the statement is built. From then on
        // checkLoad(true), getUpdateStatement, getInsertStatement and executeLockingStatement
        // refuse this DO until undo or unDelete clear the flag.
        isDeletedFromDatabase = true;
	return stmt;
    }

    public String toString() {
        return toString(1);
    }

    public String toString(int indentCount) {
        // Each indent level adds a dot and a space, so level 1 gives ". FoDocumentDO:
        // OID=42,VERSION=3", and a DO without an OId shows OID=virgin. Column values are listed
        // only when the DO is loaded, and they are read from the struct directly instead of
        // through the loading getters.
        String indent = "";
        for (int i = 0; i < indentCount; i++) {
            indent = indent + ". ";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(indent + "FoDocumentDO:");
        ObjectId oid = get_OId();
        String id = "virgin";
        if (null != oid) {
            id = oid.toString();
        }
        sb.append(" OID=" + id + ",VERSION=" + get_Version());
        if (isLoaded()) {
            // password values are masked
            sb.append("\n" + indent + "USERPASSWORD=" + (null == get_DataStruct().getUSERPASSWORD() ? "null" : "****"));
            sb.append("\n" + indent + "OWNERPASSWORD=" + (null == get_DataStruct().getOWNERPASSWORD() ? "null" : "****"));
            sb.append("\n" + indent + "ALLOWPRINT=" + get_DataStruct().getALLOWPRINT());
            sb.append("\n" + indent + "ALLOWCOPYCONTENT=" + get_DataStruct().getALLOWCOPYCONTENT());
            sb.append("\n" + indent + "ALLOWEDITCONTENT=" + get_DataStruct().getALLOWEDITCONTENT());
            sb.append("\n" + indent + "ALLOWEDITANNOTATIONS=" + get_DataStruct().getALLOWEDITANNOTATIONS());
            sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
        }
        return sb.toString();
    }


    /** Get USERPASSWORD (at most 80 characters).
     */

    public String getUSERPASSWORD()
    throws  DataObjectException {
        // Loads the row first when needed, then returns the edit copy's value if an edit is
        // pending, and the original's value otherwise.
        checkLoad(false);
        return get_DataStruct().getUSERPASSWORD();
    }

    public String originalData_getUSERPASSWORD()
    throws DataObjectException {
        // Returns the value as last loaded or saved, ignoring any pending edit.
        checkLoad(false);
        return ((FoDocumentDataStruct)originalData_get()).getUSERPASSWORD();
    }

    /** Set USERPASSWORD.
     */

    public void setUSERPASSWORD(String value)
    throws DataObjectException {
        _setUSERPASSWORD(value);
    }

    protected void _setUSERPASSWORD(String value)
    throws DataObjectException {
	// Ensures an edit copy, clears its empty flag, and stores the value that markNewValue returns
	// for the old value, the new value, 0, 80 and true; 80 is USERPASSWORD_MaxLength. The change
	// flag is ORed with the inherited colChanged, so once set it stays set until an insert, an
	// update or syncStructs clears it, and while it is set every further call triggers doAutoSave.
	checkLoad(true);
	data.set_Empty(false);
        data.setUSERPASSWORD(markNewValue(data.getUSERPASSWORD(),value,0,80,true));
        changedUSERPASSWORD |= colChanged;
        if (changedUSERPASSWORD) {
            doAutoSave();
        }
    }

    /** Get OWNERPASSWORD (at most 80 characters).
     */

    public String getOWNERPASSWORD()
    throws  DataObjectException {
        checkLoad(false);
        return get_DataStruct().getOWNERPASSWORD();
    }

    public String originalData_getOWNERPASSWORD()
    throws DataObjectException {
        checkLoad(false);
        return ((FoDocumentDataStruct)originalData_get()).getOWNERPASSWORD();
    }

    /** Set OWNERPASSWORD.
     */

    public void setOWNERPASSWORD(String value)
    throws DataObjectException {
        _setOWNERPASSWORD(value);
    }

    protected void _setOWNERPASSWORD(String value)
    throws DataObjectException {
	// Same steps as _setUSERPASSWORD, with the same length limit, OWNERPASSWORD_MaxLength.
	checkLoad(true);
	data.set_Empty(false);
        data.setOWNERPASSWORD(markNewValue(data.getOWNERPASSWORD(),value,0,80,true));
        changedOWNERPASSWORD |= colChanged;
        if (changedOWNERPASSWORD) {
            doAutoSave();
        }
    }

    /** Get ALLOWPRINT.
     */

    public boolean getALLOWPRINT()
    throws  DataObjectException {
        checkLoad(false);
        return get_DataStruct().getALLOWPRINT();
    }

    public boolean originalData_getALLOWPRINT()
    throws DataObjectException {
        checkLoad(false);
        return ((FoDocumentDataStruct)originalData_get()).getALLOWPRINT();
    }

    /** Set ALLOWPRINT.
     */

    public void setALLOWPRINT(boolean value)
    throws DataObjectException {
        _setALLOWPRINT(value);
    }

    protected void _setALLOWPRINT(boolean value)
    throws DataObjectException {
	// Boolean columns use the two-argument markNewValue without length arguments; the change-flag
	// and auto-save rules are those of the string setters.
	checkLoad(true);
	data.set_Empty(false);
        data.setALLOWPRINT(markNewValue(data.getALLOWPRINT(),value));
        changedALLOWPRINT |= colChanged;
        if (changedALLOWPRINT) {
            doAutoSave();
        }
    }

    /** Get ALLOWCOPYCONTENT.
     */

    public boolean getALLOWCOPYCONTENT()
    throws  DataObjectException {
        checkLoad(false);
        return get_DataStruct().getALLOWCOPYCONTENT();
    }

    public boolean originalData_getALLOWCOPYCONTENT()
    throws DataObjectException {
        checkLoad(false);
        return ((FoDocumentDataStruct)originalData_get()).getALLOWCOPYCONTENT();
    }

    /** Set ALLOWCOPYCONTENT.
     */

    public void setALLOWCOPYCONTENT(boolean value)
    throws DataObjectException {
        _setALLOWCOPYCONTENT(value);
    }

    protected void _setALLOWCOPYCONTENT(boolean value)
    throws DataObjectException {
	// Same steps as _setALLOWPRINT, for ALLOWCOPYCONTENT.
	checkLoad(true);
	data.set_Empty(false);
        data.setALLOWCOPYCONTENT(markNewValue(data.getALLOWCOPYCONTENT(),value));
        changedALLOWCOPYCONTENT |= colChanged;
        if (changedALLOWCOPYCONTENT) {
            doAutoSave();
        }
    }

    /** Get ALLOWEDITCONTENT.
     */

    public boolean getALLOWEDITCONTENT()
    throws  DataObjectException {
        checkLoad(false);
        return get_DataStruct().getALLOWEDITCONTENT();
    }

    public boolean originalData_getALLOWEDITCONTENT()
    throws DataObjectException {
        checkLoad(false);
        return ((FoDocumentDataStruct)originalData_get()).getALLOWEDITCONTENT();
    }

    /** Set ALLOWEDITCONTENT.
     */

    public void setALLOWEDITCONTENT(boolean value)
    throws DataObjectException {
        _setALLOWEDITCONTENT(value);
    }

    protected void _setALLOWEDITCONTENT(boolean value)
    throws DataObjectException {
	// Same steps as _setALLOWPRINT, for ALLOWEDITCONTENT.
	checkLoad(true);
	data.set_Empty(false);
        data.setALLOWEDITCONTENT(markNewValue(data.getALLOWEDITCONTENT(),value));
        changedALLOWEDITCONTENT |= colChanged;
        if (changedALLOWEDITCONTENT) {
            doAutoSave();
        }
    }

    /** Get ALLOWEDITANNOTATIONS.
     */

    public boolean getALLOWEDITANNOTATIONS()
    throws  DataObjectException {
        checkLoad(false);
        return get_DataStruct().getALLOWEDITANNOTATIONS();
    }

    public boolean originalData_getALLOWEDITANNOTATIONS()
    throws DataObjectException {
        checkLoad(false);
        return ((FoDocumentDataStruct)originalData_get()).getALLOWEDITANNOTATIONS();
    }

    /** Set ALLOWEDITANNOTATIONS.
     */

    public void setALLOWEDITANNOTATIONS(boolean value)
    throws DataObjectException {
        _setALLOWEDITANNOTATIONS(value);
    }

    protected void _setALLOWEDITANNOTATIONS(boolean value)
    throws DataObjectException {
	// Same steps as _setALLOWPRINT, for ALLOWEDITANNOTATIONS.
	checkLoad(true);
	data.set_Empty(false);
        data.setALLOWEDITANNOTATIONS(markNewValue(data.getALLOWEDITANNOTATIONS(),value));
        changedALLOWEDITANNOTATIONS |= colChanged;
        if (changedALLOWEDITANNOTATIONS) {
            doAutoSave();
        }
    }

    
    public boolean compareCond(Condition cond) {
        try{
            // Evaluates a cached-query condition against this DO by dispatching on the column
            // index to the loading getter and QueryBuilder.compare. An unknown index or any
            // exception, including a failed load, counts as no match.
            switch(cond.getColumnIndex()) {
                case FoDocumentDataStruct.COLUMN_USERPASSWORD:
                    return QueryBuilder.compare(getUSERPASSWORD(),cond.getValue(),cond.getOperator());
                case FoDocumentDataStruct.COLUMN_OWNERPASSWORD:
                    return QueryBuilder.compare(getOWNERPASSWORD(),cond.getValue(),cond.getOperator());
                case FoDocumentDataStruct.COLUMN_ALLOWPRINT:
                    return QueryBuilder.compare(getALLOWPRINT(),cond.getValue(),cond.getOperator());
                case FoDocumentDataStruct.COLUMN_ALLOWCOPYCONTENT:
                    return QueryBuilder.compare(getALLOWCOPYCONTENT(),cond.getValue(),cond.getOperator());
                case FoDocumentDataStruct.COLUMN_ALLOWEDITCONTENT:
                    return QueryBuilder.compare(getALLOWEDITCONTENT(),cond.getValue(),cond.getOperator());
                case FoDocumentDataStruct.COLUMN_ALLOWEDITANNOTATIONS:
                    return QueryBuilder.compare(getALLOWEDITANNOTATIONS(),cond.getValue(),cond.getOperator());
                default:
                    return false;
            }
        } catch(Exception e) {
            return false;
        }
    }

    private static void initColumnsNameString(Boolean para) {
        // null gives FODOCUMENT.*. TRUE and FALSE give an explicit list in which every column
        // carries a prefix, a different one for each value. The OId column comes first and the six
        // data columns follow. With versioning, the version column is listed after the OId and
        // again at the end; without it, the trailing comma and space are cut off, so the list ends
        // with ALLOWEDITANNOTATIONS.
        if (para == null) {
            columnsNameString = "FODOCUMENT.*";
        } else {
            columnsNameString = "";
            String tName;
            if (para.booleanValue()) {
                tName = "@T@_FODOCUMENT_@@.";
            } else {
                tName = "@F@_FODOCUMENT_@@.";
            }
            String oidStr = get_OIdColumnName();
            String verStr = get_versionColumnName();
            columnsNameString += tName+oidStr+", ";
            if(versioning) columnsNameString += tName+verStr+", ";
            columnsNameString += tName+"USERPASSWORD"+", ";
    
            columnsNameString += tName+"OWNERPASSWORD"+", ";
    
            columnsNameString += tName+"ALLOWPRINT"+", ";
    
            columnsNameString += tName+"ALLOWCOPYCONTENT"+", ";
    
            columnsNameString += tName+"ALLOWEDITCONTENT"+", ";
    
            columnsNameString += tName+"ALLOWEDITANNOTATIONS"+", ";
    
            if(versioning) columnsNameString += tName+verStr;
            else columnsNameString = columnsNameString.substring(0,columnsNameString.length()-2);
    
        }
    }

    public static synchronized void setLogicalDBName(String logicalDbNameInConfFile){
        // A null or empty name resets to the database manager's default. The shared cache was
        // configured at class load for the name current then, and handles built earlier keep the
        // name they were built with.
        if ((null != logicalDbNameInConfFile) && (0 != logicalDbNameInConfFile.length())) {
            logicalDbName = logicalDbNameInConfFile;
        } else {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        }
    }

    public static synchronized String get_logicalDBName(){
         // Falls back lazily to the default database. It is synchronized together with
         // setLogicalDBName, so readers see either the old name or the new one.
         if (logicalDbName == null) {
                logicalDbName = DODS.getDatabaseManager().getDefaultDB();
         }
         return logicalDbName;
        }

       /** This is a convenience method to get the transaction associated with the FoDocumentDO. **/
	public static  DBTransaction createTransaction()
	    throws DatabaseManagerException, SQLException {
			try {
	       // The database name is set on the new transaction, so constructors that receive it
	       // record this database as the DO's origin. A failure is rethrown with a message naming
	       // the configuration entries that must exist.
	       DBTransaction ret = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
	       ret.setDatabaseName( get_logicalDBName());
	           return ret;
			} catch (DatabaseManagerException e) {
				String err = "";
				if (null != get_logicalDBName()) {
					err = "ERROR: Could not create a DBTransaction.  FoDocumentDO.logicalDbName='"
						+ get_logicalDBName() + "'.  "
						+ "The application .conf file must list this name in "
						+ "DatabaseManager.Databases[], and there must be "
						+ "DatabaseManager.DB." + get_logicalDBName() + " settings.";
				}
				throw new DatabaseManagerException(err, e);
			}
	}

	public static DBQuery createQuery()
	throws DatabaseManagerException,
	    SQLException {
		try {
	       return DODS.getDatabaseManager().createQuery(get_logicalDBName());
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBQuery.  FoDocumentDO.logicalDBName='"
					+ get_logicalDBName() + "'.  "
					+ "The application .conf file must list this name in "
					+ "DatabaseManager.Databases[], and there must be "
					+ "DatabaseManager.DB." + get_logicalDBName() + " settings.";
			}
			throw new DatabaseManagerException(err, e);
		}
	}


	public static DBQuery createQuery(DBTransaction trans)
	throws DatabaseManagerException,
	    SQLException {
		try {
			// A null transaction gives a plain query on the logical database; otherwise the query
			// is created by the transaction.
			return (null == trans) ? createQuery() : trans.createQuery();
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBQuery.  FoDocumentDO.logicalDBName='"
					+ FoDocumentDO.get_logicalDBName() + "'.  "
					+ "The application .conf file must list this name in "
					+ "DatabaseManager.Databases[], and there must be "
					+ "DatabaseManager.DB." + get_logicalDBName() + " settings.";
			}
			throw new DatabaseManagerException(err, e);
		}
	}

        /** Standard Constructor. Call this constructor to create/load DO from DB without transaction context. **/
    protected FoDocumentDO(ResultSet rs)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
           this(rs, null);
    }

    /** Standard Constructor. Call this constructor to create/load DO from DB in transaction context.
     * @param dbTrans Transaction for DO
     */
    protected FoDocumentDO(ResultSet rs, DBTransaction dbTrans)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{
        // Fills the DO from the current row before registering it with addToTransactionCache, then
        // calls dbTrans.lockDO(this) when a transaction is given.
        super(rs);
        setTransaction(dbTrans);

        String originDatabase = null;
        if ( dbTrans != null ) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if ( originDatabase == null ) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        initFromResultSet(rs);
        addToTransactionCache(this, dbTrans);

        if (dbTrans != null) {
           dbTrans.lockDO(this);
        }
    }

    /**
     * Cleared while initFromResultSet runs the setters, so filling a DO from a row does not
     * trigger doAutoSave.
     */
    private boolean autoSaveAllowed = true;

    private void initFromResultSet(final ResultSet rs)
        throws SQLException,
	       ObjectIdException,
	       DataObjectException,
	       DatabaseManagerException{

    // The OId must already be set; only the version and the six data columns are read, by column
    // name. The DO is filled through the public setters, then declared persistent and clean, and
    // syncStructs(false) promotes the edit copy to the original and adds it to the shared cache.
    autoSaveAllowed = false;
	if (null == get_DataStruct()) {
	    originalData = new FoDocumentDataStruct();
	}
	if (null == data) {
	    data = ((FoDocumentDataStruct)originalData).duplicate();
	    data.readOnly = false;
	}
	data.set_Empty(false);

        //oid already set !!!
        if (versioning) {
            // The version is read from the row only when versioning is on, and set_Version ignores
            // a value lower than the current one.
            this.set_Version(rs.getInt(get_versionColumnName()));
        }

        // These setters raise change flags, but syncStructs at the end clears them, so a freshly
        // read DO has no pending column changes.
        setUSERPASSWORD(rs.getString("USERPASSWORD"));
        setOWNERPASSWORD(rs.getString("OWNERPASSWORD"));
        setALLOWPRINT(rs.getBoolean("ALLOWPRINT"));
        setALLOWCOPYCONTENT(rs.getBoolean("ALLOWCOPYCONTENT"));
        setALLOWEDITCONTENT(rs.getBoolean("ALLOWEDITCONTENT"));
        setALLOWEDITANNOTATIONS(rs.getBoolean("ALLOWEDITANNOTATIONS"));
        setPersistent(true);
        this.markClean();
        syncStructs(false);
        autoSaveAllowed = true;
    }

    /**
     * Set when getDeleteStatement is built and cleared by unDelete and undo; checkLoad(true) and
     * the statement builders refuse a DO while it is set.
     */
    private boolean isDeletedFromDatabase = false;

    public PreparedStatement getInsertStatement(DBConnection conn)
    		throws SQLException {
        // Refused with DBRowUpdateException once a delete statement has been built for this DO.
        if (isDeletedFromDatabase) {
            throw new DBRowUpdateException("Object "+get_OId()+" is already deleted");
        }
        PreparedStatement stmt = null;
        // With objectIdentityType 1 the OId column is listed and bound explicitly, giving eight
        // placeholders; otherwise the column list has no OId and seven placeholders. Type 2
        // prepares the statement through ExtendedDBConnection with a second argument of true.
        String stmtStr = "insert into FODOCUMENT ( USERPASSWORD, OWNERPASSWORD, ALLOWPRINT, ALLOWCOPYCONTENT, ALLOWEDITCONTENT, ALLOWEDITANNOTATIONS "+(objectIdentityType()==1? ", "+get_OIdColumnName() : " ")+", "+get_versionColumnName()+" )";

        if (objectIdentityType() == 1) {
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?)";
        } else {
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?)";
        }
        if (objectIdentityType() == 2) {
            stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
        } else {
            stmt = conn.prepareStatement(stmtStr);
        }

        int param[]={1};

        try{
    	  // Bound in column order: the six data values from the loading getters, then the OId for
    	  // type 1 only, then get_NewVersion for the version column.
    	  setPrepStmtParam_String(stmt, param, getUSERPASSWORD());
    	  setPrepStmtParam_String(stmt, param, getOWNERPASSWORD());
    	  setPrepStmtParam_boolean(stmt, param, getALLOWPRINT());
    	  setPrepStmtParam_boolean(stmt, param, getALLOWCOPYCONTENT());
    	  setPrepStmtParam_boolean(stmt, param, getALLOWEDITCONTENT());
    	  setPrepStmtParam_boolean(stmt, param, getALLOWEDITANNOTATIONS());

    	  if (objectIdentityType() == 1) {
                setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
    	  }
    	  setPrepStmtParam_int(stmt, param, get_NewVersion());

    	} catch (Exception e) {
    	  throw new SQLException("Data Object error: " + e.getMessage());
        }

        statistics.incrementInsertNum();

        return stmt;
    }

    /**
     * Sets all six change flags together: true marks every column for the next update, false
     * discards the record of pending column changes.
     */
    private void changedFlags_set(boolean value) {
        changedUSERPASSWORD = value;
        changedOWNERPASSWORD = value;
        changedALLOWPRINT = value;
        changedALLOWCOPYCONTENT = value;
        changedALLOWEDITCONTENT = value;
        changedALLOWEDITANNOTATIONS = value;
    }

    /**
         * Get documents.
         *
         */


        public DocumentDO[] getDocumentDOArray()
            throws DataObjectException, QueryException {
            // Queries the DocumentDO rows whose FODOCUMENTREF is this DO, in this DO's
            // transaction. The finally block turns a null result into an empty array, so a normal
            // return is never null.
            DocumentDO[] ret = null;
            try {
                DocumentQuery q = new DocumentQuery(get_transaction());
                q.setQueryFODOCUMENTREF(this,"=");
                ret = q.getDOArray();
            } catch (NonUniqueQueryException e) {
                throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
            } finally {
                if (null == ret) {
                    ret = new DocumentDO[0];
                }
            }
            return ret;
        }

        /**
         * Get the single document.
         */


        public DocumentDO getDocumentDO() 
            throws DataObjectException, QueryException,
            NonUniqueQueryException {
            // Declares NonUniqueQueryException for the case where requireUniqueInstance meets more
            // than one referring row.
            DocumentQuery q = new DocumentQuery(get_transaction());
            q.setQueryFODOCUMENTREF(this,"=");
            q.requireUniqueInstance();
            return q.getNextDO();
        }

        public void addDocumentDO(DocumentDO referrer)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    addDocumentDO(referrer, (DBTransaction)null);
	}

        public void addDocumentDO(DocumentDO referrer, DBTransaction tran)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    // Points the referrer at this DO and saves the referrer in tran; with tran null, the
	    // referrer's save handles the transaction itself.
	    referrer.setFODOCUMENTREF(this);
	    referrer.save(tran);
	}

	/**
         * Remove DO.
         *
         */


        public void removeDocumentDO(DocumentDO referrer)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    removeDocumentDO(referrer, (DBTransaction)null);
	}

        public void removeDocumentDO(DocumentDO referrer, DBTransaction tran)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
        // Deletes the referrer row itself, not just its reference, after checking by handle that
        // it refers to this DO; a referrer pointing elsewhere gives DataObjectException.
        FoDocumentDO referred = referrer.getFODOCUMENTREF();
        String referredHandle = referred.get_Handle();
        String mydoHandle = this.get_Handle();
        if ( ( null != referredHandle ) && ( null != mydoHandle ) && referredHandle.equals(mydoHandle) ) {
            referrer.delete(tran);
        } else {
            throw new DataObjectException("Object "+referrer+" does not refer to object "+this+
                                  ", cannot be removed this way.");
        }
	}

        public DocumentDO[] getDocumentDOArray(User usr)
            throws DataObjectException, QueryException, AccessException {
            DocumentDO[] ret = null;
            try {
                // The user is passed to the query, which may raise AccessException, and the filter
                // uses the one-argument setQueryFODOCUMENTREF.
                DocumentQuery q = new DocumentQuery(get_transaction(), usr);
                q.setQueryFODOCUMENTREF(this);
                ret = q.getDOArray();
            } catch (NonUniqueQueryException e) {
                throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
            } finally {
                if (null == ret) {
                    ret = new DocumentDO[0];
                }
            }
            return ret;
        }


        public DocumentDO getDocumentDO(User usr)
            throws DataObjectException, QueryException,
            NonUniqueQueryException, AccessException {
            DocumentQuery q = new DocumentQuery(get_transaction(), usr);
            q.setQueryFODOCUMENTREF(this);
            q.requireUniqueInstance();
            return q.getNextDO();
        }

        public void addDocumentDO(DocumentDO referrer, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
	    addDocumentDO(referrer, null, usr);
	}

        public void addDocumentDO(DocumentDO referrer, DBTransaction tran, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
	    // The user is not passed on: the referrer is saved exactly as in the two-argument form.
	    referrer.setFODOCUMENTREF(this);
	    referrer.save(tran);
	}

        public void removeDocumentDO(DocumentDO referrer, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
	    removeDocumentDO(referrer, null, usr);
	}

        public void removeDocumentDO(DocumentDO referrer, DBTransaction tran, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
        FoDocumentDO referred = referrer.getFODOCUMENTREF();
        String referredHandle = referred.get_Handle();
        String mydoHandle = this.get_Handle();
        if ( ( null != referredHandle ) && ( null != mydoHandle ) && referredHandle.equals(mydoHandle) ) {
            // Unlike the add variant, the delete receives the user.
            referrer.delete(tran, usr);
        } else {
            throw new DataObjectException("Object "+referrer+" does not refer to object "+this+
                                  ", cannot be removed this way.");
        }
	}

        public int getDocumentDOArrayCount()
            throws DataObjectException, QueryException,
            NonUniqueQueryException, SQLException, DatabaseManagerException {
            int ret = 0;
            // Counts referrers with a count query instead of loading them as DOs.
            DocumentQuery q = new DocumentQuery(get_transaction());
            q.setQueryFODOCUMENTREF(this,"=");
            ret = q.getCount();
            return ret;
        }


        public int getDocumentDOArrayCount(User usr)
            throws DataObjectException, QueryException,
            NonUniqueQueryException, SQLException, AccessException, DatabaseManagerException {
            // Counts with the user passed to the query, so AccessException may be raised.
            int ret = 0;
            DocumentQuery q = new DocumentQuery(get_transaction(), usr);
            q.setQueryFODOCUMENTREF(this);
            ret = q.getCount();
            return ret;
        }


        /**
         * Get documentVersions.
         *
         */


        public DocumentVersionDO[] getDocumentVersionDOArray()
            throws DataObjectException, QueryException {
            DocumentVersionDO[] ret = null;
            try {
                // Same pattern as getDocumentDOArray for DocumentVersionDO rows: a null result
                // becomes an empty array.
                DocumentVersionQuery q = new DocumentVersionQuery(get_transaction());
                q.setQueryFODOCUMENTREF(this,"=");
                ret = q.getDOArray();
            } catch (NonUniqueQueryException e) {
                throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
            } finally {
                if (null == ret) {
                    ret = new DocumentVersionDO[0];
                }
            }
            return ret;
        }

        /**
         * Get the single documentVersion.
         */


        public DocumentVersionDO getDocumentVersionDO() 
            throws DataObjectException, QueryException,
            NonUniqueQueryException {
            // Declares NonUniqueQueryException for the case where more than one DocumentVersionDO
            // refers to this DO.
            DocumentVersionQuery q = new DocumentVersionQuery(get_transaction());
            q.setQueryFODOCUMENTREF(this,"=");
            q.requireUniqueInstance();
            return q.getNextDO();
        }

        public void addDocumentVersionDO(DocumentVersionDO referrer)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    addDocumentVersionDO(referrer, (DBTransaction)null);
	}

        public void addDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    // Points the DocumentVersionDO at this DO and saves it in tran.
	    referrer.setFODOCUMENTREF(this);
	    referrer.save(tran);
	}

	/**
         * Remove DO.
         *
         */


        public void removeDocumentVersionDO(DocumentVersionDO referrer)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    removeDocumentVersionDO(referrer, (DBTransaction)null);
	}

        public void removeDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
        // Deletes the referring DocumentVersionDO row after the handle check, as removeDocumentDO
        // does.
        FoDocumentDO referred = referrer.getFODOCUMENTREF();
        String referredHandle = referred.get_Handle();
        String mydoHandle = this.get_Handle();
        if ( ( null != referredHandle ) && ( null != mydoHandle ) && referredHandle.equals(mydoHandle) ) {
            referrer.delete(tran);
        } else {
            throw new DataObjectException("Object "+referrer+" does not refer to object "+this+
                                  ", cannot be removed this way.");
        }
	}

        public DocumentVersionDO[] getDocumentVersionDOArray(User usr)
            throws DataObjectException, QueryException, AccessException {
            DocumentVersionDO[] ret = null;
            try {
                // The user is passed to the query; the filter uses the one-argument
                // setQueryFODOCUMENTREF.
                DocumentVersionQuery q = new DocumentVersionQuery(get_transaction(), usr);
                q.setQueryFODOCUMENTREF(this);
                ret = q.getDOArray();
            } catch (NonUniqueQueryException e) {
                throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
            } finally {
                if (null == ret) {
                    ret = new DocumentVersionDO[0];
                }
            }
            return ret;
        }


        public DocumentVersionDO getDocumentVersionDO(User usr)
            throws DataObjectException, QueryException,
            NonUniqueQueryException, AccessException {
            DocumentVersionQuery q = new DocumentVersionQuery(get_transaction(), usr);
            q.setQueryFODOCUMENTREF(this);
            q.requireUniqueInstance();
            return q.getNextDO();
        }

        public void addDocumentVersionDO(DocumentVersionDO referrer, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
	    addDocumentVersionDO(referrer, null, usr);
	}

        public void addDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
	    referrer.setFODOCUMENTREF(this);
	    referrer.save(tran);
	}

        public void removeDocumentVersionDO(DocumentVersionDO referrer, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
	    removeDocumentVersionDO(referrer, null, usr);
	}

        public void removeDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran, User usr)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException, AccessException
	{
        FoDocumentDO referred = referrer.getFODOCUMENTREF();
        String referredHandle = referred.get_Handle();
        String mydoHandle = this.get_Handle();
        if ( ( null != referredHandle ) && ( null != mydoHandle ) && referredHandle.equals(mydoHandle) ) {
            referrer.delete(tran, usr);
        } else {
            throw new DataObjectException("Object "+referrer+" does not refer to object "+this+
                                  ", cannot be removed this way.");
        }
	}

        public int getDocumentVersionDOArrayCount()
            throws DataObjectException, QueryException,
            NonUniqueQueryException, SQLException, DatabaseManagerException {
            int ret = 0;
            // Counts referring DocumentVersionDO rows without loading them.
            DocumentVersionQuery q = new DocumentVersionQuery(get_transaction());
            q.setQueryFODOCUMENTREF(this,"=");
            ret = q.getCount();
            return ret;
        }


        public int getDocumentVersionDOArrayCount(User usr)
            throws DataObjectException, QueryException,
            NonUniqueQueryException, SQLException, AccessException, DatabaseManagerException {
            int ret = 0;
            DocumentVersionQuery q = new DocumentVersionQuery(get_transaction(), usr);
            q.setQueryFODOCUMENTREF(this);
            ret = q.getCount();
            return ret;
        }


        /**
         * Get foDocParams.
         *
         */


        public FoDocumentParamDO[] getFoDocumentParamDOArray()
            throws DataObjectException, QueryException {
            FoDocumentParamDO[] ret = null;
            try {
                // Same pattern for FoDocumentParamDO rows: a null result becomes an empty array.
                FoDocumentParamQuery q = new FoDocumentParamQuery(get_transaction());
                q.setQueryFODOCUMENTREF(this,"=");
                ret = q.getDOArray();
            } catch (NonUniqueQueryException e) {
                throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
            } finally {
                if (null == ret) {
                    ret = new FoDocumentParamDO[0];
                }
            }
            return ret;
        }

        /**
         * Get the single foDocParam.
         */


        public FoDocumentParamDO getFoDocumentParamDO() 
            throws DataObjectException, QueryException,
            NonUniqueQueryException {
            // Declares NonUniqueQueryException for the case where more than one FoDocumentParamDO
            // refers to this DO.
            FoDocumentParamQuery q = new FoDocumentParamQuery(get_transaction());
            q.setQueryFODOCUMENTREF(this,"=");
            q.requireUniqueInstance();
            return q.getNextDO();
        }

        public void addFoDocumentParamDO(FoDocumentParamDO referrer)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    addFoDocumentParamDO(referrer, (DBTransaction)null);
	}

        public void addFoDocumentParamDO(FoDocumentParamDO referrer, DBTransaction tran)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    // Points the FoDocumentParamDO at this DO and saves it in tran.
	    referrer.setFODOCUMENTREF(this);
	    referrer.save(tran);
	}

	/**
         * Remove DO.
         *
         */


        public void removeFoDocumentParamDO(FoDocumentParamDO referrer)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
	    removeFoDocumentParamDO(referrer, (DBTransaction)null);
	}

        public void removeFoDocumentParamDO(FoDocumentParamDO referrer, DBTransaction tran)
	    throws SQLException, DatabaseManagerException, DataObjectException,
	           RefAssertionException, DBRowUpdateException,
		   QueryException
	{
        // Deletes the referring FoDocumentParamDO row after the handle check, as removeDocumentDO
        // does.
        FoDocumentDO referred = referrer.getFODOCUMENTREF();
        String referredHandle = referred.get_Handle();
        String mydoHandle = this.get_Handle();
        if ( ( null != referredHandle ) && ( null != mydoHandle ) && referredHandle.equals(mydoHandle) ) {
            referrer.delete(tran);
        } else {
            throw new DataObjectException("Object "+referrer+" does not refer to object "+this+
                                  ", cannot be removed this way.");
        }
	}

        public int getFoDocumentParamDOArrayCount()
            throws DataObjectException, QueryException,
            NonUniqueQueryException, SQLException, DatabaseManagerException {
            int ret = 0;
            // Counts referring FoDocumentParamDO rows without loading them.
            FoDocumentParamQuery q = new FoDocumentParamQuery(get_transaction());
            q.setQueryFODOCUMENTREF(this,"=");
            ret = q.getCount();
            return ret;
        }



    /**
     * Hook that modifyDO calls before every save, so a subclass can veto the save by throwing
     * RefAssertionException before any transaction work starts; empty here.
     */
    protected void okToCommit()
        throws RefAssertionException {
        // implement this in subclass of appl
    }

    /**
     * Hook that modifyDO calls before every delete, with the same veto rule as okToCommit.
     */
    protected void okToDelete()
        throws RefAssertionException {
        // implement this in subclass of appl
    }

    public void commit() throws SQLException, DatabaseManagerException,
        DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
      // Uses the bound transaction if there is one, or a transaction created, committed and
      // released just for this call.
      commit((DBTransaction)null);
    }

    public void commit(DBTransaction dbt) throws SQLException, DatabaseManagerException,
        DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Refused when the table is configured read-only.
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("FoDocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }

        try {
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            // An explicit dbt must equal the bound transaction, if any. With no dbt, the bound
            // transaction is used, or a new one is created for the origin database, committed
            // after modifyDO and released in the finally block.
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
	    	        dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
    	                dbtlocal.setDatabaseName(this.get_OriginDatabase());
    	                needToCommit = true;
                } else {
                    dbtlocal = this.transaction;
                }
    	    } else if ((this.get_transaction() != null) && (!this.get_transaction().equals(dbt))) {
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

    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Saves in the bound transaction, with references.
        save(this.get_transaction(), true);
    }

    public void save(boolean references) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(this.get_transaction(), references);
    }

    public void save(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(dbt, true);
    }

    public void save(DBTransaction dbt, boolean references) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Same read-only check and transaction choice as commit(dbt); references is passed on to
        // modifyDO.
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("FoDocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }

        try {
            DBTransaction dbtlocal = dbt;
    	    boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
        	        dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
            	    dbtlocal.setDatabaseName(this.get_OriginDatabase());
            	    needToCommit = true;
                } else {
                    dbtlocal = this.transaction;
                }
    	    } else if ((this.get_transaction() != null) && !this.get_transaction().equals(dbt)) {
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

    public void delete()
    throws SQLException, DatabaseManagerException, DataObjectException,
    RefAssertionException, DBRowUpdateException, QueryException {
        // A direct delete is a root delete, so the transaction's deleted-DO list is reset once it
        // completes.
        delete(this.get_transaction(), true);
    }

    public void delete(DBTransaction dbt)
        throws SQLException, DatabaseManagerException, DataObjectException,
        RefAssertionException, DBRowUpdateException, QueryException {
        delete(dbt, true);
    }

    public void unDelete()
    throws SQLException, DatabaseManagerException, DataObjectException,
    RefAssertionException, DBRowUpdateException, QueryException {
        unDelete(this.get_transaction());
    }

    public void delete(DBTransaction dbt, boolean rootDO)
	throws SQLException, DatabaseManagerException, DataObjectException,
	RefAssertionException, DBRowUpdateException,
	QueryException {
	// Cascading deletes call this with rootDO false, so only the outermost call resets the
	// transaction's deleted-DO list that the cascade helpers consult.
	isRootDeleteNode = rootDO;
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("FoDocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }

        try {
            DBTransaction dbtlocal = dbt;
    	    boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
        	        dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
            	    dbtlocal.setDatabaseName(this.get_OriginDatabase());
                    needToCommit = true;
                } else {
                    dbtlocal = this.transaction;
                }
    	    } else if ((this.get_transaction() != null) && !this.get_transaction().equals(dbtlocal)) {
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


    public void unDelete(DBTransaction dbt)
        throws SQLException, DatabaseManagerException, DataObjectException,
        RefAssertionException, DBRowUpdateException,
        QueryException {
        if (cache.getTableConfiguration().isReadOnly()) {
            throw new AssertionDataObjectException("FoDocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }

        try {
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            if (dbtlocal == null) {
                if (this.get_transaction() == null) {
    	                dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
    	                dbtlocal.setDatabaseName(this.get_OriginDatabase());
                       needToCommit = true;
            } else {
                    dbtlocal = this.transaction;
            }
        } else if ((this.get_transaction() != null) && !this.get_transaction().equals(dbtlocal)) {
            throw new DatabaseManagerException("DO didn't belong this transaction.");
            }
           // Clears both deleted flags and marks the DO not persistent, so modifyDO inserts it as
           // a new row. With a self-created transaction it is committed and released here, and a
           // DataObjectException restores the persistent and deleted state.
           setDeleted(false);
           isDeletedFromDatabase = false;
           this.persistent = false;
           modifyDO(dbtlocal, false);
           if (needToCommit) {
               dbtlocal.commit();
               dbtlocal.release();
           }
    	    this.isDeletedFromDatabase = false;
        } catch (DataObjectException e) {
            this.persistent = true;
            setDeleted(true);
        }
    }

    protected void modifyDO(DBTransaction dbt, boolean delete)
	throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
	// Saves with references.
	modifyDO(dbt, delete, true);
    }
    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references)
	throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {

        // The hooks run first, so a veto aborts before any transaction is created or used.
        if (delete) {
            okToDelete();
        } else {
            okToCommit();
        }

        boolean ownTransaction = false;
        try {
            // An explicit dbt must equal the bound transaction, if any. Otherwise the bound
            // transaction is used, or one is created here; that one is owned by this call and is
            // committed, rolled back or released below.
            if (null == dbt) {
                if (null == this.get_transaction()) {
                    DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = dbm.createTransaction(this.get_OriginDatabase());
                    dbt.setDatabaseName(this.get_OriginDatabase());
                    ownTransaction = true;
                } else {
                    dbt = this.transaction;
                }
            } else if ((this.get_transaction() != null) && !this.get_transaction().equals(dbt)) {
                throw new DatabaseManagerException("DO doesn't belong this transaction.");
            }

	    if (null == dbt) {
		throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
	    }

            // On delete, the DO is added to the transaction's deleted-DO list before the referring
            // DocumentDO, DocumentVersionDO and FoDocumentParamDO rows are handled.
            if (delete) {
                _tr_(dbt).addDeletedDO(this);
                this._performCascadingDelete_getDocumentDOArray(dbt);
                this._performCascadingDelete_getDocumentVersionDOArray(dbt);
                this._performCascadingDelete_getFoDocumentParamDOArray(dbt);

            }

            // The delete is queued in the transaction and the DO is marked deleted; a root delete
            // then resets the deleted-DO list.
            if (delete) {
                    dbt.delete(this);
                    setDeleted(true);
                    if (isRootDeleteNode) {
                        _tr_(dbt).resetDeletedDOs();
                    }
            } else if (this.isLoaded() || this.isAutoSaveCreateVirgin()) {
    	        // A save writes a DO that is loaded, or any DO when auto-save of virgin DOs is on:
    	        // a persistent DO is updated and a virgin one inserted. A DO left unloaded, for
    	        // example by lazy loading in ceInternal, is not written.
    	        if (this.isPersistent()) {
                            dbt.update(this);
                } else {
                    dbt.insert(this);
    	        }
    	    }
    	    if (ownTransaction) {
    	        dbt.commit();
    	    }
    	} catch (SQLException sqle) {
    	    // An owned transaction is rolled back here. If the rollback also fails, its message is
    	    // put in front, so the text reads Rollback failed: <rollback message>, a line break,
    	    // then Failed to insert/update DO: <original message>.
    	    StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
    	    message.append(sqle.getMessage());
    	    if (ownTransaction) {
                try {
                    dbt.rollback();
                } catch (SQLException sqle2) {
                    message.insert(0, "\n");
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }
            throw new SQLException(message.toString());
        } finally {
            // Only an owned transaction is released here; a bound or caller-supplied one stays
            // open for its owner.
            if (ownTransaction) {
                dbt.release();
            }
        }
    }

	/**
     * Deletes the DocumentDO children of this FODOCUMENT one by one, or only marks them
     * deleted when the database cascades the delete.
     */

    private void _performCascadingDelete_getDocumentDOArray(DBTransaction dbt)
	throws SQLException,  DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {

	// The DeleteCascade property is looked up for the database type of the origin database. Only a
	// value other than true makes this code delete each child through delete(dbt, false), skipping
	// children already marked deleted or found in the transaction's deleted-DO list; when the
	// property is absent or true, the children are only marked deleted.
	if (Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())) != null
        && !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())).equalsIgnoreCase("true")) {
		DocumentDO[] a = getDocumentDOArray();
        for (int i = 0; i < a.length; i++) {
			if (((!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + FoDocumentDO.getCacheDodsTableName() + "." + a[i].get_Handle())) && (!a[i].isDeleted()))) {
				a[i].delete(dbt, false);
			}
        }
    } else  {
		DocumentDO[] a = getDocumentDOArray();
        for (int i = 0; i < a.length; i++) {
             a[i].setDeleted(true);
        }
    }

    }

	/**
     * Deletes the DocumentVersionDO children of this FODOCUMENT one by one, or only marks them
     * deleted when the database cascades the delete.
     */

    private void _performCascadingDelete_getDocumentVersionDOArray(DBTransaction dbt)
	throws SQLException,  DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {

	// Same DeleteCascade rule as for the DocumentDO children, applied to DocumentVersionDO
	// children.
	if (Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())) != null
        && !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())).equalsIgnoreCase("true")) {
		DocumentVersionDO[] a = getDocumentVersionDOArray();
        for (int i = 0; i < a.length; i++) {
			if (((!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + FoDocumentDO.getCacheDodsTableName() + "." + a[i].get_Handle())) && (!a[i].isDeleted()))) {
				a[i].delete(dbt, false);
			}
        }
    } else  {
		DocumentVersionDO[] a = getDocumentVersionDOArray();
        for (int i = 0; i < a.length; i++) {
             a[i].setDeleted(true);
        }
    }

    }

	/**
     * Deletes the FoDocumentParamDO children of this FODOCUMENT one by one, or only marks them
     * deleted when the database cascades the delete.
     */

    private void _performCascadingDelete_getFoDocumentParamDOArray(DBTransaction dbt)
	throws SQLException,  DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {

	// Same DeleteCascade rule as for the DocumentDO children, applied to FoDocumentParamDO
	// children.
	if (Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())) != null
        && !Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())).equalsIgnoreCase("true")) {
		FoDocumentParamDO[] a = getFoDocumentParamDOArray();
        for (int i = 0; i < a.length; i++) {
			if (((!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName() + "." + FoDocumentDO.getCacheDodsTableName() + "." + a[i].get_Handle())) && (!a[i].isDeleted()))) {
				a[i].delete(dbt, false);
			}
        }
    } else  {
		FoDocumentParamDO[] a = getFoDocumentParamDOArray();
        for (int i = 0; i < a.length; i++) {
             a[i].setDeleted(true);
        }
    }

    }

}
