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
import javax.transaction.Status;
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
import org.webdocwf.dods.access.AccessEvalException;
import org.webdocwf.dods.access.AccessException;
import org.webdocwf.dods.access.AccessRightException;
import org.webdocwf.dods.access.SecureDO;
import org.webdocwf.dods.access.User;

/**
 * One instance stands for one DOCUMENT row within at most one transaction. Class-wide state
 * (cache, statistics, logical database name, full-cache and async-load flags) is shared by every
 * instance and by the static factories, so a configuration change made through the static methods
 * affects all of them at once.
 */
public class DocumentDO extends SecureDO implements DocumentDOI, Serializable {
    /**
     * Returns the database name stored in the visible struct. Every constructor sets it, from the
     * transaction's database name when one is given and from get_logicalDBName() otherwise. Cache
     * handles and the transactions that save, commit and delete create for themselves are built
     * from this value.
     */
    public String get_OriginDatabase() {
        return get_DataStruct().get_Database();
    }
                                      
    /**
     * This name is the middle part of every cache handle, which has the form
     * "<database>.DOCUMENT.<oid>", for example "main.DOCUMENT.42".
     */
    public final static String tableName = "DOCUMENT";                                      
    public String getTableName() {
        return tableName;
    }

    /**
     * Shared by all instances and read from the table configuration only once; -1 means it has not
     * been read yet. getInsertStatement compares it with 1, where the OId column is written
     * explicitly, and with 2, where the statement is prepared through ExtendedDBConnection.
     */
    private static int objectIdentityType = -1;


    /**
     * Writable working copy. It stays null until checkLoad(true) or initFromResultSet duplicates
     * originalData, and while it is null every read falls back to originalData. syncStructs sets
     * it back to null after each successful write.
     */
    private DocumentDataStruct data = null;    

    /**
     * Bound at most once, through setTransaction or by createCopy. save, commit, delete and
     * doAutoSave all use it when the caller passes no transaction.
     */
    private DBTransaction transaction = null;


    public DBTransaction get_transaction() {
        return transaction;
    }


    /**
     * Binds trans only when no transaction is bound yet, and also accepts a repeat of the
     * transaction already bound. A different transaction returns false and leaves the field as it
     * was; the constructors ignore that result.
     */
    protected boolean setTransaction(DBTransaction trans) {
        boolean isOK = false;
        if (get_transaction() == null) {
            transaction = trans;
            isOK = true;
        } else if (get_transaction().equals(trans)) {
            isOK = true;
        }
        return isOK;
    }
    /**
     * Delegates to the table configuration held by the shared cache. save, commit, delete and
     * unDelete refuse to run when this is true.
     */
    public boolean isReadOnly() {
        return getConfigurationAdministration().getTableConfiguration().isReadOnly();
    }
    /**
     * The value is cached in a static field on first use. A later change to the table
     * configuration is not seen until the class is reloaded.
     */
    public int objectIdentityType() {
        if (objectIdentityType == -1) {
            objectIdentityType = getConfigurationAdministration().
            getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    /**
     * The cast fails with ClassCastException for anything other than a DocumentDataStruct.
     */
    public void set_Data(Object data) {
        this.data = (DocumentDataStruct)data;
    }
    public void originalData_set(Object value) {
        originalData = (DocumentDataStruct)value;
    }

    /**
     * Reads see pending, unsaved changes because the working copy wins over originalData whenever
     * it exists.
     */
    public Object get_Data() {
        return (null != data) ? data : originalData;
    }
    public DocumentDataStruct getDataStruct() {
        return get_DataStruct();
    }
   public DocumentDataStruct get_DataStruct() {
        return (DocumentDataStruct)get_Data();
    }
    public Object originalData_get() {
        return originalData;
    }

    /** Data of the DataStruct should be loaded, unless IsVirgin() */
    private void checkLoad(boolean duplicateToo)
    throws DataObjectException {
        // Loads from the database when there is no original struct yet or the visible struct is
        // still empty, as with a lazily created DO. Any failure is wrapped in a
        // DataObjectException that carries the OId.
        if ((null == originalData)
        ||(get_DataStruct().isEmpty()))
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for DocumentDO id=" + get_OId() + ", error = ", e);
            }
    // With duplicateToo set, which is the write path, the method refuses an object whose delete
    // statement has already been built. It then makes the writable copy, so setters never touch
    // the read-only struct that may be shared with the cache.
    if (duplicateToo) {
        if (isDeletedFromDatabase == true)
            throw new DataObjectException("Object " + get_OId() + " is deleted");
        if (null == data) {
                    // The duplicate starts writable. originalData stays as loaded, which is what
                    // undo and the originalData_get* accessors read.
                    data = ((DocumentDataStruct)originalData).duplicate();
                    data.readOnly = false;
                }
            }
    }

    /**
     * Used by createCopy for view objects that wrap an existing struct. When the transaction check
     * is configured, it logs at level 4 that a DO was created without a transaction, with a stack
     * trace; for views the database, oid and version details are left out of the message.
     */
    protected DocumentDO(boolean is_view) throws ObjectIdException, DatabaseManagerException {
            super(is_view);
        if (isTransactionCheck()) {
        printMsg(4, "DO without transaction context is created :" +
        ((!is_view) ? (" Database: " + get_OriginDatabase() +
                                " DocumentDO class, oid: " + get_Handle()
                                 + ", version: " + get_Version()) : "") + " \n");

                    new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );
        }
    }

   /**
    * View constructor bound to dbTrans. The origin database comes from the transaction's name, or
    * from the logical default when there is none, before the object is entered into the
    * transaction cache.
    */
   protected DocumentDO(boolean is_view, DBTransaction dbTrans) throws  ObjectIdException, DatabaseManagerException{
        super(is_view);
        setTransaction(dbTrans);
        String originDatabase = null;
        if(dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        addToTransactionCache(this, dbTrans);
   }


    /**
     * Creates a new row object with no transaction. notUsingOId is the constant false and is
     * passed to the superclass. When the transaction check is configured, creating an object this
     * way is logged with a stack trace.
     */
    protected DocumentDO()throws ObjectIdException, DatabaseManagerException {
        super( notUsingOId );
        get_DataStruct().set_Database(get_logicalDBName());
        if (isTransactionCheck()) {
        printMsg(4, "DO without transaction context is created : " 
        + "Database: " + get_OriginDatabase() +   
        " DocumentDO class, oid: " + get_Handle()+ ", version: " + get_Version() + " \n");
        new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );
        }
        if(autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction){
            try {
                this.save(transaction,false);
            }catch (Exception ex){
        printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() +   
                                " DocumentDO class\n");

            }
        }
    }


    /**
     * Creates a new row object inside dbTrans. It records the origin database and registers with
     * the transaction cache before any auto-save, so a save can find the object.
     */
    protected DocumentDO(DBTransaction dbTrans) throws  ObjectIdException, DatabaseManagerException {
        super( notUsingOId);
                setTransaction(dbTrans);
        String originDatabase = null;
        if(dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
                addToTransactionCache(this, dbTrans);
        // When the database configuration enables auto-save on creation and a transaction is
        // bound, the empty object is inserted at once without saving its references. A failure is
        // logged at level 7 and swallowed, so construction still succeeds.
        if(autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction){
            try {
                this.save(transaction,false);
            }catch (Exception ex){
        printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() +   
                                " DocumentDO class\n");
            }
        }
    }


    /**
     * True only when an original struct exists and the visible struct holds column values, for
     * example after initFromResultSet or after a successful loadData.
     */
    public boolean isLoaded() {
               return ((null != originalData) && (!get_DataStruct().isEmpty()));
    }
    
    /**
     * Fills this object from its DOCUMENT row by OId. Virgin objects and objects without an OId
     * are left unchanged.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
    // With no struct at all, as right after reload(), set_OId rebuilds an empty originalData from
    // the saved handle so the query below has an id.
    if (null == get_DataStruct()) {
        set_OId(new ObjectId(__the_handle));
    }
    // Creates a blank original struct when only a non-empty working copy exists, so that
    // makeIdentical below has something to replace.
    if ((null == originalData)&&(!get_DataStruct().isEmpty())) {
        originalData = new DocumentDataStruct();
    }

        ObjectId id = get_OId();
        // Nothing to load for an object that has no id yet or has never been written.
        if (null == id) {
                return;
        } if (!isPersistent()) {
                return;
        }

        // The lookup runs in this object's transaction and must match exactly one row.
        DocumentQuery query = new DocumentQuery(get_transaction());
        query.setQueryOId(id);
        query.requireUniqueInstance();

        try {
                // Asks the query to read all columns rather than only the key.
                query.setLoadData(/* loadData */ true);
                // A null result means no row has this OId, for example because it was deleted by
                // another transaction.
                DocumentDO obj = query.getNextDO();
                if (null == obj) {
                        throw new DataObjectException("DocumentDO DO not found for id=" + id);
                }
                // Copies both struct references from the object the query produced, which may be a
                // different instance found through the caches, so this object shares its structs.
                makeIdentical(obj);
                return;
        } catch (NonUniqueQueryException e) {
                throw new ObjectIdException("Duplicate ObjectId");
        }
    }
    /**
     * Used by createDO(oid) for an existing row with no transaction. The origin database is always
     * the logical default here.
     */
    protected DocumentDO(ObjectId id) 
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
            super(id);
            get_DataStruct().set_Database(get_logicalDBName());

        if (isTransactionCheck()) {
        printMsg(4, "DO without transaction context is created : " 
        + "Database: " + get_OriginDatabase() +   
        " DocumentDO class, oid: " + get_Handle()+ ", version: " + get_Version() + " \n");
        new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );
        }
    }

    /**
     * Used by createDO(oid, dbTrans) inside ceInternal. The object is registered in the
     * transaction cache so a later lookup of the same handle in dbTrans returns this instance.
     */
    protected DocumentDO(ObjectId id, DBTransaction dbTrans) 
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
            super(id);
        setTransaction(dbTrans);
        String originDatabase = null;
        if(dbTrans != null) {
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
            addToTransactionCache(this, dbTrans);
    }
        
    /**
     * Refreshes the static statistics field from the cache on every call, so callers always get
     * the cache's current Statistics object.
     */
    public static Statistics get_statistics() {
        statistics = DocumentDO.cache.getStatistics();        
        return statistics;
    }
        
    /**
     * Resets the counters kept by the shared cache.
     */
    public static void refreshStatistics() {
        DocumentDO.cache.refreshStatistics();
    }

    public static String[] getUsedLogicalDatabases() {
        return DocumentDO.get_UsedLogicalDatabases();
    }


    /**
     * This class always works with exactly one logical database, so the array has one element.
     */
    public static String[] get_UsedLogicalDatabases() {


                String[] str = new String[1];
                str[0] = get_logicalDBName();
                                return str;

    }

    /**
     * Feeds the cache the table section "DB.<database>.DOCUMENT" and the section
     * "DB.<database>.DOCUMENT.cache". For database "main" the second key is
     * "DB.main.DOCUMENT.cache".
     */
    public static void readCacheConfiguration( String database) throws CacheObjectException {
            // Throws as soon as caching is disabled in the configuration, so neither section is
            // read.
            if( getConfigurationAdministration().isDisabled() ) {
                throw new CacheObjectException ( "Caching is disabled" );
            }
            Config tableConfig = null;
            Config cacheConfig = null;
            // When the section is missing, tableConfig stays null; the message is logged at level
            // 7 and the cache applies its defaults.
            try {
                tableConfig =
                    (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database +
                    "." + "DOCUMENT");
            } catch ( Exception ex ) {
        printMsg(7, " DocumentDO class\n : Using default configuration for 'DOCUMENT' table");
            }
            try {
                cacheConfig =
                    (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database +
                    "." + "DOCUMENT" + ".cache");
            } catch ( Exception e ) {
        printMsg(7, " DocumentDO class\n : Using default cache configuration for 'DOCUMENT' table");
            }
            // Both sections may be null at this point, and the cache is then configured from
            // defaults alone.
            DocumentDO.cache.readConfiguration(tableConfig, cacheConfig, database);
    }

    
            /**
             * Set by the static initializer when the asynchronous load priority is zero or more;
             * cleared at the end of every cache refresh or re-enable.
             */
            public static boolean isAsynchCacheLoadNeeded() {
                    return DocumentDO.asynchCacheLoadNeeded;
    }


            /**
             * A negative value means a synchronous load; calculateCacheParameters may replace the
             * cache to raise it.
             */
            public static int getAsynchLoadPriority() {
               return DocumentDO.cache.getAsynchLoadPriority();            
    }


    /**
     * Stays true unless calculateCacheParameters counts at least SimpleCacheRowCountLimit rows and
     * shrinks the simple-query cache to zero.
     */
    public static boolean isSimpleCacheUsed() {
                    return DocumentDO.simpleCacheUsed;
    }


    public static String getCacheDodsTableName() {
        return tableName;
    }


    private static boolean asynchCacheLoadNeeded = false;
    /**
     * Lowered once, at class load, by calculateCacheParameters.
     */
    private static boolean simpleCacheUsed = true;

    protected static Statistics statistics;
    /**
     * Class-wide cache, chosen in the static initializer; it also serves as the configuration
     * source through getConfigurationAdministration.
     */
    protected static DataStructCache cache;
    /**
     * True when the cache is expected to hold every row. In that case ceInternal loads an empty
     * struct eagerly and logs cache misses instead of counting lazy loads.
     */
    protected static boolean isFullCacheNeeded = false;
    /**
     * The shared cache object itself doubles as the configuration administration. Every
     * configuration lookup goes through it, so it must be set before any instance is used.
     */
    public static ConfigurationAdministration getConfigurationAdministration() {
            return  DocumentDO.cache;
    }
    /**
     * Set by disableCaching; __enableCaching acts only while it is true.
     */
    private static boolean isDisabledCaching = false;
    /**
     * JNDI name of the transaction manager. It is read once, from the database first passed to
     * __beginTx, and then reused by __endTx.
     */
    protected static  String __tmln = null;
    /**
     * Returns true only when this call itself began a JTA transaction, which tells the caller to
     * commit it with __endTx.
     */
    protected static boolean __beginTx( String ldb ) {

                //check JTA
                try {
                    // "DB.<ldb>.JTA" wins, then "defaults.JTA", then false; with JTA off no
                    // transaction is looked up at all.
                    if (!DODS.getDatabaseManager().getConfig().getBoolean("DB."+ldb+".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false ))) return false;

                    if (null == __tmln){
                        DatabaseConfiguration lDbConf = ((StandardLogicalDatabase)DODS.
                                getDatabaseManager().findLogicalDatabase(ldb)).
                                getDatabaseConfiguration();
                         __tmln = lDbConf.getXaTransactionManagerLookupName();
                    }

                    // A new InitialContext is created for each lookup.
                    TransactionManager tm =
                        (TransactionManager)new InitialContext().lookup( __tmln );
                    if (null == tm) return false;
                      // A transaction already active on this thread is left alone and false is
                      // returned, so the caller does not commit work it did not start.
                      if ( Status.STATUS_NO_TRANSACTION == tm.getStatus() ) {
                         // The JTA timeout is given in seconds, so cache loads started here may
                         // run up to 4800 seconds.
                         tm.setTransactionTimeout( 4800 );
                          tm.begin();
                          return true;
                       }
                } catch ( Exception e ) {
                        // Any failure during the lookup or begin is logged at level 4 and treated
                        // as "no transaction started".
                        DODS.getLogChannel().write( 4, "", e );
                }
                return false;
        }

        /**
         * Commits whatever transaction the manager has on this thread. Errors are logged at level
         * 4 and not rethrown.
         */
        protected static  void __endTx() {
                try {
                        TransactionManager tm = (TransactionManager)new InitialContext().lookup( __tmln );
                        tm.commit(); 
                }catch ( Exception e ) {
                        DODS.getLogChannel().write( 4, "", e );
                }
        }

    /**
     * Reloads the shared cache. A JTA transaction is opened around the work only when configured
     * and none is active, and it is committed in the finally block even when the reload throws.
     */
    public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        boolean localTx = false;
        try {

            localTx = __beginTx( get_logicalDBName() );
        DODS.getLogChannel().write(7, "REFRESH cache started utx:"+localTx );
            __refreshCache();
        } finally {
            if( localTx ) __endTx();
        }
    }

    /**
     * Clears the data-struct cache through its administration, decides whether a full cache is
     * needed, and preloads rows using the configured initial query.
     */
    static private void __refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        DocumentDO.getConfigurationAdministration().getCacheAdministration (
                DataStructCache.CACHE_DATASTRUCT).refresh();
            String querySnt = DocumentDO.cache.getInitialQueryCache();
            int maxSize = DocumentDO.cache.getCacheAdministration(
                    DataStructCache.CACHE_DATASTRUCT).getMaxCacheSize();
            int queryTimeoutCacheInit = DocumentDO.cache.getQueryTimeoutCacheInit();
            int queryTimeLimitCacheInit = DocumentDO.cache.getQueryTimeLimitCacheInit();
            int maxExecuteTimeCacheInit = DocumentDO.cache.getMaxExecuteTimeCacheInit();
            // A maximum cache size of zero skips both the full-cache decision and the preload;
            // only the statistics and the async flag are updated.
            if ( maxSize != 0 ) {
                // Re-evaluates whether the cache counts as full before the decision below reads
                // isFull().
                DocumentDO.cache.checkFull();
                if ( DocumentDO.cache.isFull() ) {
                    // The full-cache row limit decides: 0 means never full, a positive value means
                    // full only when the table has fewer rows than the limit, and a negative value
                    // means always full.
                    if ( DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() == 0 ) {
                        DocumentDO.isFullCacheNeeded = false;
                    } else if ( DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 ) {
                        int numOfRows = 0;
                        // Uses a separate transaction whose transaction cache is emptied first, so
                        // the row count is not influenced by objects cached there.
                        DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        DocumentQuery query = new DocumentQuery (tmpTransaction);
                        // Each time limit is applied only when it is configured as a positive
                        // number; zero or less leaves the query default.
                        if ( queryTimeoutCacheInit > 0 ) {
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        }
                        if ( queryTimeLimitCacheInit > 0 ) {
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        }
                        if ( maxExecuteTimeCacheInit > 0 ) {
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        }
                        try {
                            numOfRows = query.getCount();
                            tmpTransaction.release();
                        } catch ( NonUniqueQueryException ex ) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                        // With a limit of 1000, a table of 750 rows sets isFullCacheNeeded to
                        // true, while a table of exactly 1000 rows sets it to false.
                        if ( numOfRows < DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() ) {
                            DocumentDO.isFullCacheNeeded = true;
                        } else {
                            DocumentDO.isFullCacheNeeded = false;
                        }
                    } else {
                        DocumentDO.isFullCacheNeeded = true;
                    }
                }
                // A null initial query means no rows are preloaded.
                if ( querySnt != null ) {
                                        DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                    DocumentQuery query = new DocumentQuery (tmpTransaction);
                    if ( queryTimeoutCacheInit > 0 ) {
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    }
                    if ( queryTimeLimitCacheInit > 0 ) {
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    }
                    if ( maxExecuteTimeCacheInit > 0 ) {
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    }
                    // hitDatabase() is called before any row limit or WHERE clause is set on the
                    // query.
                    query.hitDatabase();
                    int initMaxSize = 0;
                    if ( DocumentDO.cache.getInitialDSCacheSize() > 0 ) {
                        initMaxSize = DocumentDO.cache.getInitialDSCacheSize();
                    }
                    // A positive initial size that is smaller than the maximum, or any positive
                    // initial size when the maximum is negative, replaces the maximum and clears
                    // isFullCacheNeeded. For example, max 500 with initial 200 loads at most 200
                    // rows, and so does max -1 with initial 200.
                    if ( ( initMaxSize > 0 ) &&
                            ( ( initMaxSize < maxSize ) || ( maxSize < 0 ) ) ) {
                        DocumentDO.isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }

                    // A negative maximum leaves the row count unlimited.
                    if ( maxSize > 0 ) {
                        try {
                            query.setMaxRows(maxSize);
                        } catch ( NonUniqueQueryException nuEx ) {
            System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were " +
                    "     found.");
                        }
                    }

                    // The value "*" loads the whole table; any other value is added as a WHERE
                    // condition, unchanged.
                    if ( !querySnt.equals("*") ) {
                        QueryBuilder builder = query.getQueryBuilder();
                        builder.addWhere(querySnt);
                    }
        try {
                            // The fetch size is applied only when positive; the cursor type and
                            // concurrency always come from the table configuration.
                            if ( DocumentDO.cache.getInitialCacheFetchSize() > 0 ) {
                                query.set_FetchSize ( DocumentDO.cache.getInitialCacheFetchSize() );
                            }
                            query.set_CursorType (DocumentDO.cache.getTableConfiguration().getInitCachesResultSetType(), DocumentDO.cache.getTableConfiguration().getInitCachesResultSetConcurrency() );
                           query.setLoadData(/* loadData */ true);


                            // One getNextDO call runs the query. Each row materialised by
                            // initFromResultSet reaches the shared cache through
                            // syncStructs(false).
                            query.getNextDO();
                           tmpTransaction.release();
                       } catch ( NonUniqueQueryException ex ) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                }
            }
            // Runs even when maxSize is zero, so the statistics are reset after every refresh.
            DocumentDO.cache.refreshStatistics();
            // Clears the flag so the asynchronous loader does not load the same data again.
            DocumentDO.asynchCacheLoadNeeded = false;
    }


    /**
     * Sets the flag first, so a later enableCaching knows it must reload the cache.
     */
    public static void disableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        DocumentDO.isDisabledCaching = true;
        DocumentDO.getConfigurationAdministration().getCacheAdministration (
                DataStructCache.CACHE_DATASTRUCT).disable();
    }


    /**
     * Same JTA wrapping as refreshCache: the transaction is committed only when this call started
     * it.
     */
    public static void enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        boolean localTx = false;
        try {
            localTx = __beginTx( get_logicalDBName() );
        DODS.getLogChannel().write(7, "ENABLE cache started utx:"+localTx );

           __enableCaching();
        } finally {
            if( localTx ) __endTx();
        }

    }

    /**
     * Does nothing unless disableCaching ran before. It then re-enables the data-struct cache and
     * repeats the preload of __refreshCache, without the refresh(), checkFull() and statistics
     * calls made there.
     */
    public static void __enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
        if ( DocumentDO.isDisabledCaching == true ) {
            DocumentDO.getConfigurationAdministration().getCacheAdministration (
                    DataStructCache.CACHE_DATASTRUCT).enable();
            int maxSize = DocumentDO.cache.getCacheAdministration(
                    DataStructCache.CACHE_DATASTRUCT).getMaxCacheSize();
            int queryTimeoutCacheInit = DocumentDO.cache.getQueryTimeoutCacheInit();
            int queryTimeLimitCacheInit = DocumentDO.cache.getQueryTimeLimitCacheInit();
            int maxExecuteTimeCacheInit = DocumentDO.cache.getMaxExecuteTimeCacheInit();
            if ( maxSize != 0 ) {
                // Relies on the last isFull() result, since checkFull() is not called on this
                // path.
                if ( DocumentDO.cache.isFull() ) {
                    if ( DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() == 0 ) {
                        DocumentDO.isFullCacheNeeded = false;
                    } else if ( DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 ) {
                        int numOfRows = 0;
                        DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        DocumentQuery query = new DocumentQuery (tmpTransaction);
                        if ( queryTimeoutCacheInit > 0 ) {
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        }
                        if ( queryTimeLimitCacheInit > 0 ) {
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        }
                        if ( maxExecuteTimeCacheInit > 0 ) {
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        }
                        try {
                            numOfRows = query.getCount();
                            tmpTransaction.release();
                        } catch ( NonUniqueQueryException ex ) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                        if ( numOfRows < DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() ) {
                            DocumentDO.isFullCacheNeeded = true;
                        } else {
                            DocumentDO.isFullCacheNeeded = false;
                        }
                    } else {
                        DocumentDO.isFullCacheNeeded = true;
                    }
                }
                // The initial query string is read here rather than at the top, but the rules for
                // null and "*" are the same as in __refreshCache.
                String querySnt = DocumentDO.cache.getInitialQueryCache();
                if ( querySnt != null ) {
                                        DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();

                    DocumentQuery query = new DocumentQuery (tmpTransaction);
                    if ( queryTimeoutCacheInit > 0 ) {
                        query.set_QueryTimeout(queryTimeoutCacheInit);
                    }
                    if ( queryTimeLimitCacheInit > 0 ) {
                        query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    }
                    if ( maxExecuteTimeCacheInit > 0 ) {
                        query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    }
                    query.hitDatabase();


                    int initMaxSize = 0;
                    if ( DocumentDO.cache.getInitialDSCacheSize() > 0 ) {
                        initMaxSize = DocumentDO.cache.getInitialDSCacheSize();
                    }
                    if ( ( initMaxSize > 0 ) &&
                            ( ( initMaxSize < maxSize ) || ( maxSize < 0 ) ) ) {
                        DocumentDO.isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }

                    if ( maxSize > 0 ) {
                        try {
                            query.setMaxRows(maxSize);
                        } catch ( NonUniqueQueryException nuEx ) {
            System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
                        }
                    }

                    if ( !querySnt.equals("*") ) {
                        QueryBuilder builder = query.getQueryBuilder();
                        builder.addWhere(querySnt);
                    }
        try {
                            if ( DocumentDO.cache.getInitialCacheFetchSize() > 0 ) {
                                query.set_FetchSize ( DocumentDO.cache.getInitialCacheFetchSize() );
                            }
                            query.set_CursorType (DocumentDO.cache.getTableConfiguration().getInitCachesResultSetType(), DocumentDO.cache.getTableConfiguration().getInitCachesResultSetConcurrency() );
                            query.setLoadData(/* loadData */ true);
                            query.getNextDO();
                           tmpTransaction.release();
                       } catch ( NonUniqueQueryException ex ) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }
                }
            }
            DocumentDO.asynchCacheLoadNeeded = false;
        }
    }


            public static synchronized void addToCache(DocumentDataStruct newDS) {
        // When the cache is expected to hold every row, an empty struct is rejected with an Error,
        // so a blank row never stands in for real data.
        if (newDS.isEmpty()
        && DocumentDO.cache.isFull()
        && DocumentDO.isFullCacheNeeded) {
        Error err = new Error("empty DS");
            DODS.getLogChannel().write( 3, newDS.toString(), err );
            throw err;
                }
                // Only read-only structs may be shared through the cache; writers always work on a
                // duplicate made by checkLoad(true). syncStructs marks originalData read-only
                // before calling here.
                if (!newDS.readOnly){
                        Error err = new Error("not read only goes to Hollywood");
            DODS.getLogChannel().write( 3, newDS.toString(), err );
            throw err;
                }
                // Synchronized on the class, so concurrent adds, updates and removals through
                // these static methods do not overlap.
                DocumentDO.cache.addDataStruct(newDS);
    }


    /**
     * Caches the original struct, never the working copy.
     */
    public void addToCache() {
        DocumentDO.addToCache ((DocumentDataStruct)originalData_get());
    }


    public static synchronized DocumentDataStruct updateCache (DocumentDataStruct updDS) {
                DocumentDataStruct ret = (DocumentDataStruct) DocumentDO.cache.updateDataStruct(updDS);
                // Returns the struct the cache now holds when it reports one, and the argument
                // otherwise, so callers always get a non-null struct back for a non-null argument.
                if (ret == null) return updDS;
                return ret;
    }


    public void updateCache() {
        DocumentDO.updateCache ((DocumentDataStruct)originalData_get());
    }


    /**
     * Returns the same struct it was given, whether or not the cache held it.
     */
    public static synchronized DocumentDataStruct deleteFromCache(DocumentDataStruct data) {
                DocumentDO.cache.deleteDataStruct(data);
                return data;
    }

    public static synchronized void removeFromCache(String dbName, String handle) {
        // Builds the same handle format as get_CacheHandle, for example "main.DOCUMENT.1000001".
        String cacheHandle =
        dbName +
        "." + tableName +
        "." + handle;
        DocumentDO.cache.removeDataStruct(cacheHandle);
            }

    
    public void deleteFromCache(){
        DocumentDO.deleteFromCache((DocumentDataStruct) originalData_get());
    }

    public static synchronized DocumentDataStruct removeFromCache(DocumentDataStruct data) {
        return (DocumentDataStruct) DocumentDO.cache.removeDataStruct(data);
    }
    
    /**
     * Removes the struct only for a DO that is persistent.
     */
    public void evict(){
        // Virgin objects are skipped; their structs were never added to the shared cache.
        if (isPersistent()){
            DocumentDO.removeFromCache((DocumentDataStruct) originalData_get());        
        }
    }
    
    public static void evict(DocumentDataStruct[] DSs){
        // Unlike the handle overload below, the array itself must not be null.
        for (int i = 0; i < DSs.length; i++){
            DocumentDO.removeFromCache(DSs[i]);
        }
    }
    
    public static void evict(String dbName, String[] handles){
        // A null handle array is ignored.
        if (handles != null){        
            for (int i = 0; i < handles.length; i++){
                DocumentDO.removeFromCache(dbName, handles[i]);
            }
        }
    }
      

    
    /**
     * Runs once at class load. It counts the rows of the table and, depending on the count,
     * switches to asynchronous loading or turns off the simple-query cache.
     */
    private static void calculateCacheParameters() 
        throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
                int maxSize = DocumentDO.cache.getCacheAdministration (
                        DataStructCache.CACHE_DATASTRUCT).getMaxCacheSize();
                // A zero maximum cache size skips counting entirely.
                if ( maxSize != 0 ) {
                        int numOfRows = 0;
                        int synchLoadRowCountLimit = DocumentDO.cache.getSynchLoadRowCountLimit();
                        int simpleCacheRowCountLimit = DocumentDO.cache.getSimpleCacheRowCountLimit();
                        // The count query runs only when at least one of the two row limits is
                        // positive.
                        if ( ( synchLoadRowCountLimit > 0 ) ||
                                        ( simpleCacheRowCountLimit > 0 ) ) {
                                DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                                DocumentQuery query = new DocumentQuery (tmpTransaction);
                   try {             
                                        numOfRows = query.getCount();
                                        tmpTransaction.release();
                             } catch ( NonUniqueQueryException ex ) {
                                        throw new ObjectIdException("Duplicate ObjectId");
                                }
                // The load becomes asynchronous only while the priority is still negative, that is
                // synchronous. With a limit of 10000 and 25000 rows, the cache is replaced by one
                // that has a new priority, computed from the row count.
                if ((synchLoadRowCountLimit > 0) && (numOfRows >= synchLoadRowCountLimit) && (getAsynchLoadPriority() < 0) ){
                                DocumentDO.cache = (DataStructCache)UpdateConfigurationAdministration.
                                    setAsynchLoadPriority(DocumentDO.cache, numOfRows);
                                    
                }
                                // At or above the simple-cache limit, the simple-query cache gets
                                // a maximum size of 0 and simpleCacheUsed becomes false.
                                if ( ( simpleCacheRowCountLimit > 0 ) &&
                                                ( numOfRows >= simpleCacheRowCountLimit ) ) {
                                        DocumentDO.simpleCacheUsed = false;
                                        CacheAdministration simpleCache =
                                                                        DocumentDO.cache.getCacheAdministration(
                                                                        DataStructCache.CACHE_SIMPLE_QUERY);
                                        simpleCache = UpdateConfigurationAdministration.setMaxCacheSize (simpleCache, 0);
                                }
                        }
                }
        }

            /**
             * Always rereads from the database, even when the object is already loaded. Any
             * failure is wrapped in a DataObjectException that carries the OId.
             */
            public void refresh()
            throws DataObjectException {
       try {
                loadData();
            } catch (Exception e) {
            throw new DataObjectException("Unable to load data for DocumentDO id=" + get_OId() + ", error = ", e);
            }
            }
    
        public static void refresh(DocumentDO[] DOs)
        throws DataObjectException {
            for (int i = 0; i < DOs.length; i++)
                DOs[i].refresh();
        }

    /**
     * Evicts from the shared cache every row whose primary key matches the given WHERE condition;
     * the objects themselves are not reloaded.
     */
    public static void refresh(String querySnt) 
    throws QueryException{
        try {
            // Only the primary key column is selected; each value becomes a handle under the
            // logical database name.
            QueryBuilder qb = new QueryBuilder();
            qb.select(PrimaryKey);
            qb.addWhere(querySnt);        
            String database = get_logicalDBName();
            
            try{
            RDBRow row;
            while (null!=(row=qb.getNextRow())){
                
                BigDecimal objId = row.get(PrimaryKey).getBigDecimal();
                String handle = objId.toString();
                DocumentDO.removeFromCache(database, handle);
            }
            }catch(Exception e){
                // A failure while reading rows becomes a QueryException. That exception, like
                // every other one raised in the body, is then caught by the outer handler, which
                // only prints a message.
                throw new QueryException(" Query Exception occured,");
            }    
        }catch(Exception ex){
            System.out.println("Error in refresh(String) of DO object.");
        }
    }


    public static DocumentDO createVirgin()
    throws DatabaseManagerException, ObjectIdException {
            //check JTA
            try {
                // With JTA configured, the new object gets its own fresh transaction; a
                // configuration or SQL error falls through to the unbound constructor.
                if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false ))){
                    return new DocumentDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
                }
            } catch (ConfigException ce){
            } catch (SQLException e){}
            return new DocumentDO();
    }


    public static DocumentDO createVirgin(DBTransaction dbTrans)
    throws DatabaseManagerException, ObjectIdException {
            return new DocumentDO(dbTrans);
    }


    public static DocumentDO createVirgin(User usr)
    throws DatabaseManagerException, ObjectIdException, AccessException {
            // The create check runs before any object exists, so a denied user causes no side
            // effects.
            assertDOCreateAccess(usr);
            return DocumentDO.createVirgin();
    }


    public static DocumentDO createVirgin(DBTransaction dbTrans,User usr)
    throws DatabaseManagerException, ObjectIdException, AccessException {
            assertDOCreateAccess(usr);
            return DocumentDO.createVirgin(dbTrans);
    }

    public static void assertDOCreateAccess(User usr) throws AccessException {
        // Raised as an AccessRightException naming the "Get" action and this class.
        if (!hasDOCreateAccess(usr)) {
            throw new AccessRightException("No access !", usr, "Get", null,
                    "org.enhydra.dm.data.DocumentDO", null, null,
                    null, null, null);
        }
    }

    public static boolean hasDOCreateAccess(User usr)
    throws AccessEvalException {
        // The decision is delegated to the User for this class name.
        return usr.hasDOCreateAccess("org.enhydra.dm.data.DocumentDO");
    }
    
    
    public static DocumentDO createExisting(BigDecimal bd)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // Always goes through a DocumentQuery, which honours JTA settings. The ceInternal variants
        // look in the transaction and shared caches first.
        return publicCreateExisting(null, bd, null);
    }


    /**
     * Returns null for a null key instead of throwing.
     */
    public static DocumentDO ceInternal(BigDecimal bd)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == bd)
            return null;
        return ceInternal(new ObjectId(bd));
    }
    

    public static DocumentDO ceInternal(BigDecimal bd, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == bd)
            return null;
        // Same as the single-argument form, but looks in and registers with dbTrans.
        return ceInternal(new ObjectId(bd), dbTrans);
    }


    public static DocumentDO createExisting(BigDecimal bd, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        return publicCreateExisting(null, bd, dbTrans);
    }


    public static DocumentDO createExisting(BigDecimal bd, User usr)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {
    // The row is loaded before the get-access check, so a denied user causes a database read but
    // receives an exception instead of the object.
    DocumentDO ret = publicCreateExisting(null, bd, null);
    ret.assertDOGetAccess(usr);
    return ret;
    }



    public static DocumentDO ceInternal(BigDecimal bd, User usr)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {
        if (null == bd)
            return null;
            DocumentDO ret = ceInternal(new ObjectId(bd));
            ret.assertDOGetAccess(usr);
            return ret;
    }


    protected static DocumentDO createExisting(BigDecimal bd, DBTransaction dbTrans, User usr)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {
    DocumentDO ret = publicCreateExisting(null, bd, dbTrans);
    ret.assertDOGetAccess(usr);
    return ret;
    }


    public static DocumentDO ceInternal(BigDecimal bd, DBTransaction dbTrans, User usr)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {
        if (null == bd)
            return null;
            DocumentDO ret = ceInternal(new ObjectId(bd), dbTrans);
        ret.assertDOGetAccess(usr);
            return ret;
    }


    public static boolean hasDOGetAccess(BigDecimal bd, User usr) throws AccessEvalException{
        DocumentDO newDO = null;
        try {
            // Materialises the object only to ask the user. Any failure, including a missing row,
            // is reported as an AccessEvalException.
            newDO = ceInternal(new ObjectId(bd));
        }
        catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",e,usr, "Get", null, "org.enhydra.dm.data.DocumentDO", null, null, null,null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }


    public static boolean hasDOGetAccess(BigDecimal bd, DBTransaction dbTrans, User usr) throws AccessEvalException{
    DocumentDO newDO = null;
    try {
        newDO = ceInternal(new ObjectId(bd), dbTrans);
            }
    catch (Exception e) {
        throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",e,usr, "Get", null, "org.enhydra.dm.data.DocumentDO", null, null, null,null, null);
    }
            return usr.hasDOGetAccess(newDO);
    }


    /**
     * Parses the handle as a decimal number. A malformed handle or any load failure is logged at
     * level 7 and yields null; "abc", for example, returns null.
     */
    public static DocumentDO createExisting(String handle) {
        DocumentDO ret = null;
        try {
        BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, null);
        }catch (Exception e) {
        printMsg(7, " DocumentDO class\n : Create existing failed");
        }
        return ret;
    }



    /**
     * Same null-on-failure behaviour as createExisting(String), but through the cache-first
     * ceInternal path.
     */
    public static DocumentDO ceInternal(String handle) {
        DocumentDO ret = null;
        try {
                BigDecimal bd = new BigDecimal(handle);
                 ret = ceInternal(bd);
        }catch (Exception e){
        printMsg(7, " DocumentDO class\n : Create existing failed");
        }
        return ret;
    }


    public static DocumentDO createExisting(String handle, DBTransaction dbTrans) {
        DocumentDO ret = null;
        try {
                BigDecimal bd = new BigDecimal(handle);
                ret = publicCreateExisting(null, bd, dbTrans);
        }catch (Exception e) {
        printMsg(7, " DocumentDO class\n : Create existing failed");
        }
        return ret;
    }



    public static DocumentDO ceInternal(String handle, DBTransaction dbTrans) {
        DocumentDO ret = null;
        try {
                BigDecimal bd = new BigDecimal(handle);
                 ret = ceInternal(bd, dbTrans);
        }catch (Exception e){
        printMsg(7, " DocumentDO class\n : Create existing failed");
        }
        return ret;
    }


    public static DocumentDO createExisting(String handle, User usr)
    throws AccessException {
        DocumentDO ret = createExisting(handle);
        // A null result skips the access check and is returned as it is.
        if (null != ret)
            ret.assertDOGetAccess(usr);
        return ret;
    }



    public static DocumentDO ceInternal(String handle, User usr)
    throws AccessException {
        DocumentDO ret = ceInternal(handle);
        if (null != ret)
            ret.assertDOGetAccess(usr);
        return ret;
    }


    public static DocumentDO createExisting(String handle, DBTransaction dbTrans, User usr)
    throws AccessException {
        DocumentDO ret = createExisting(handle, dbTrans);
        if (null != ret)
            ret.assertDOGetAccess(usr);
        return ret;
    }



    public static DocumentDO ceInternal(String handle, DBTransaction dbTrans, User usr)
    throws AccessException {
        DocumentDO ret = ceInternal(handle, dbTrans);
        if (null != ret)
            ret.assertDOGetAccess(usr);
        return ret;
    }


    public static boolean hasDOGetAccess(String handle, User usr) throws AccessEvalException{
        DocumentDO newDO = null;
        try {
            newDO = ceInternal(handle);
        }
        catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",e,usr, "Get", null, "org.enhydra.dm.data.DocumentDO", null, null, null,null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }


    public static boolean hasDOGetAccess(String handle, DBTransaction dbTrans, User usr) throws AccessEvalException{
        DocumentDO newDO = null;
        try {
            newDO = ceInternal(handle, dbTrans);
        }
        catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",e,usr, "Get", null, "org.enhydra.dm.data.DocumentDO", null, null, null,null, null);
        }
        return usr.hasDOGetAccess(newDO);
    }


    public static DocumentDO  ceInternal(ObjectId id, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    boolean isNewDO = true;
    // A null id yields null; the same guard appears in every ceInternal overload.
    if (null == id)
            return null;
    // For database "main" and id 42 the handle is "main.DOCUMENT.42". It is used for both the
    // transaction cache and the shared cache.
    String cacheHandle =
        get_logicalDBName() +
                "." + tableName +
                "." + id.toString();
    DocumentDO ret = null;
    DocumentDataStruct data = null;
    // An object already in dbTrans's transaction cache is reused as is; isNewDO then stays false,
    // so its persistent and clean state are not reset below.
    if(null != dbTrans && null != _tr_(dbTrans).getTransactionCache()){
            ret = (DocumentDO)_tr_(dbTrans).getTransactionCache().
                            getDOByHandle(cacheHandle);
        isNewDO = ret != null?false:true;
    }
    // Otherwise a new object is built; the constructor registers it in dbTrans's transaction
    // cache.
    if (ret == null) {
        ret = (DocumentDO)createDO(id, dbTrans);
    }
    // An empty struct is filled from the shared cache when possible. The cached read-only struct
    // then becomes this object's originalData without a copy.
    if( ret.get_DataStruct().isEmpty() ){
        // A miss here falls through to the diagnostic branches and, possibly, to loadData further
        // down.
        data = findCachedObjectByHandle(cacheHandle);
        if (data != null) {
            ret.originalData_set(data);
        } else if (cacheHandle.startsWith("null.")) {
            // String concatenation turns a null logical name into "null", so this branch reports
            // that get_logicalDBName() returned null.
            DODS.getLogChannel().write( 3 , "cache handle starts with null, get_logicalDBName()="+get_logicalDBName(), new Throwable() );
        } else if ((cache.isFull()) && (isFullCacheNeeded) && DODS.getLogChannel().isEnabled(7)) {
            // A miss is unexpected when the cache is supposed to hold every row, so at log level 7
            // the size of each sub-cache and the cache contents are dumped.
            printMsg(7, "==================");
            printMsg(7, "datastruct cache size "+cache.getCacheAdministration(
            DataStructCache.CACHE_DATASTRUCT).getCacheSize());
            printMsg(7, "simple qry cache size "+cache.getCacheAdministration(
            DataStructCache.CACHE_SIMPLE_QUERY).getCacheSize());
            printMsg(7, "complex qy cache size "+cache.getCacheAdministration(
            DataStructCache.CACHE_COMPLEX_QUERY).getCacheSize());
            printMsg(7, "multij qry cache size "+cache.getCacheAdministration(
            DataStructCache.CACHE_MULTIJOIN_QUERY).getCacheSize());
            printMsg(7, "cache content "+cache.getCacheContent());
            printMsg(7, "data not found in cache for "+cacheHandle);
            printMsg(7, "==================");
        }
    }
    // Objects built here stand for existing rows, so a later save issues an UPDATE rather than an
    // INSERT.
    if (isNewDO){
        ret.setPersistent(true);
    }
    // Loads eagerly when lazy loading is off, or when the full cache is expected but missed.
    // Otherwise the load waits for the first getter's checkLoad and a lazy-load counter is
    // incremented.
    if( ( ! getConfigurationAdministration().
                    getTableConfiguration().isLazyLoading() ) ||
                    ( ( cache.isFull() ) && ( isFullCacheNeeded ) )){
        if ( ret.get_DataStruct().isEmpty() ) {
            ret.loadData();
        }
    } else {
        statistics.incrementLazyLoadingNum();
    }
    // A freshly built object starts clean, so nothing is written unless a setter changes it.
    if (isNewDO){
        ret.markClean();
    }
    return ret;
    }


    protected static DocumentDO ceInternal(ObjectId id)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == id)
            return null;
        // Same as the transaction form with no transaction, which skips the transaction cache.
        return ceInternal(id, null);
    }


    /**
     * Builds directly from the current row; no cache is consulted.
     */
    protected static DocumentDO ceInternal(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == rs)
            return null;
    DocumentDO ret = null;
    ret = new DocumentDO(rs) ;
    return ret;
    }


    protected static DocumentDO ceInternal(ResultSet rs, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == rs)
            return null;
    DocumentDO ret = null;
    // The handle is built from the OId column of the current row, for example "main.DOCUMENT.42".
    java.math.BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle =
        get_logicalDBName() +
                "." + tableName +
                "." + tmpOid;
        // Reuses the instance already in this transaction. It is filled from the row only when not
        // loaded yet, so unsaved changes in that instance are kept.
        if(null != dbTrans && null != _tr_(dbTrans).getTransactionCache()){
            ret = (DocumentDO)_tr_(dbTrans).getTransactionCache().
                getDOByHandle(cacheHandle);
        }
        if (null != ret){
           if (!ret.isLoaded())
              ret.initFromResultSet(rs);
           return ret;
        }
        // With an ordered result set configured, the object is created by id and filled
        // afterwards. Otherwise the result-set constructor reads the row and also locks the object
        // in dbTrans.
        if (useOrderedWithTable != null) {
                    ret = new DocumentDO(new ObjectId(tmpOid), dbTrans);
                    ret.initFromResultSet(rs);
        } else {
                    ret = new DocumentDO(rs, dbTrans);
                }
        return ret;
    }


    protected static DocumentDO ceInternal(RDBRow row)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == row)
            return null;
    RDBColumnValue pk = null;
    try {
        // The row must contain this class's primary key column. Any exception, including one from
        // the lookup itself, is reported with the same "row does not contain primary key" message.
        pk = row.get(PrimaryKey);
            return ceInternal(pk);
    } catch (Exception e) {
            throw new DataObjectException("Cannot create DocumentDO, row does not contain DocumentDO primary key.");
    }
    }



    protected static DocumentDO ceInternal(RDBRow row, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == row)
            return null;
    RDBColumnValue pk = null;
    try {
        pk = row.get(PrimaryKey);
            return ceInternal(pk, dbTrans);
    } catch (Exception e) {
            throw new DataObjectException("Cannot create DocumentDO, row does not contain DocumentDO primary key.");
    }
    }


    protected static DocumentDO ceInternal(RDBColumnValue pk)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == pk)
            return null;
    // Rejects a column value that belongs to any column other than this table's primary key.
    if (!pk.equals(PrimaryKey))
            throw new DataObjectException("Cannot create DocumentDO, RDBColumnValue is not DocumentDO.PrimaryKey.");
    BigDecimal bd = null;
    try {
            bd = pk.getBigDecimal();
    } catch (Exception e) {
        throw new DataObjectException("Cannot create DocumentDO, bad primary key.");
    }
        // A null key value in the row yields null, not an exception.
        if (null == bd)
                return null;
        return ceInternal(bd);
    }


    protected static DocumentDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    if (null == pk)
            return null;
    if (!pk.equals(PrimaryKey))
            throw new DataObjectException("Cannot create DocumentDO, RDBColumnValue is not DocumentDO.PrimaryKey.");
    BigDecimal bd = null;
    try {
            bd = pk.getBigDecimal();
    } catch (Exception e) {
        throw new DataObjectException("Cannot create DocumentDO, bad primary key.");
    }
        if (null == bd)
                return null;
        return ceInternal(bd, dbTrans);
    }


    public static DocumentDO createCopy(DocumentDataStruct data)
    throws DatabaseManagerException, ObjectIdException {
        // The copy wraps the given struct without duplicating it, so it shares state with whoever
        // else holds that struct.
        DocumentDO ret = new DocumentDO(true);
        ret.originalData_set(data);
        return ret;
    }

    public static DocumentDO createCopy(DocumentDataStruct data, DBTransaction dbTrans)
    throws DatabaseManagerException, ObjectIdException {
        // Unlike the overload without a transaction, this copy is marked clean and registered with
        // dbTrans.
        DocumentDO ret = new DocumentDO(true, dbTrans);
        ret.originalData_set(data);
        ret.markClean();
        return ret;
    }
    /** Creates a copy of an existing DO. It only creates the shallow copy. The returned DO
     * references the orig data, so if any of its data is modified, it will be reflected 
     * on the original DO as well.
     */
    public static DocumentDO createCopy(DocumentDO orig)
    throws DatabaseManagerException, ObjectIdException {
    if( null == orig )
            return null;
    // When orig has no original struct, an empty view object is returned.
    DocumentDO ret = new DocumentDO(true);
    if( null != orig.originalData_get() ) {
        ret.originalData_set( orig.originalData_get() );

        ret.markClean();
        // The transaction field is copied directly, bypassing setTransaction. The persistent flag
        // is copied too, so saving the copy updates the row rather than inserting it.
        ret.transaction = orig.transaction;

        ret.setPersistent(orig.isPersistent());
    }

    return ret;
    }

    /** Creates a copy of an existing DO. It only creates the shallow copy. The returned DO
     * references the orig data, so if any of its data is modified, it will be reflected 
     * on the original DO as well.
     */
    public static DocumentDO createCopy(DocumentDO orig, DBTransaction dbTrans)
    throws DatabaseManagerException, ObjectIdException {
    if( null == orig )
            return null;
    // This variant binds dbTrans instead of copying orig's transaction.
    DocumentDO ret = new DocumentDO(true, dbTrans);
    if( null != orig.originalData_get() ) {
        ret.originalData_set( orig.originalData_get() );

        ret.markClean();

        ret.setPersistent(orig.isPersistent());
    }

    return ret;
    }


    public static DocumentDO createCopy(DocumentDO orig, User usr) 
    throws DatabaseManagerException, ObjectIdException, AccessException {
    // Copy access is checked on the source object before anything is created.
    orig.assertDOCopyAccess(usr);
    return createCopy(orig);
    }


    public static DocumentDO createCopy(DocumentDO orig, DBTransaction dbTrans, User usr) 
    throws DatabaseManagerException, ObjectIdException, AccessException {
    
    orig.assertDOCopyAccess(usr); 
    return createCopy(orig, dbTrans);
    }

    
    public void reload() {
        // Drops both structs. The next getter's checkLoad calls loadData, which rebuilds an empty
        // struct from the saved handle and queries the row again.
        this.data=null;
        this.originalData=null; 
    }

    
    /**
     * String form of the OId, set by set_OId. It survives reload() and drives equals, hashCode and
     * loadData.
     */
    private String __the_handle;
    public String get_Handle() throws DatabaseManagerException {
        // Virgin objects that never received an OId have no handle and fail here.
        if( null == __the_handle ) {
            throw new DatabaseManagerException("ID not set ");
        }
        return __the_handle;
    }
    
    //Function for CacheHandle
    public String get_CacheHandle() throws DatabaseManagerException{

        // Uses the object's own origin database, so an object loaded through a transaction for
        // another database gets that database's prefix.
        return get_OriginDatabase()+"."+getTableName()+"."+get_Handle();
    }

   
            public static GenericDO createDO(ObjectId oid) 
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
                return new DocumentDO(oid);
            }


            public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) 
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
                return new DocumentDO(oid, dbTrans);
            }
    
    
            public boolean hasMatchingHandle( String handle ) {
                boolean ret = false;
                // An object without an OId matches no handle, not even null.
                if( null == __the_handle ) {
                    return false;
                }
                ret = __the_handle.equals( handle );
                return ret;
            }


            public DocumentDO findTransactionCachedObjectByHandle (String cacheHandle) {
                if (null == cacheHandle) return null;
                // Only this object's own transaction cache is searched, and only when a
                // transaction is bound.
                if(get_transaction() != null && _tr_(get_transaction()).getTransactionCache() != null){
                    return (DocumentDO)_tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
                }
                return null;
            }
    
    
            public static DocumentDataStruct findCachedObjectByHandle (String cacheHandle) {
                if (null == cacheHandle) return null;
                // Returns the shared struct itself; callers must not modify it, because addToCache
                // accepts only read-only structs.
                return (DocumentDataStruct)DocumentDO.cache.getDataStructByHandle (cacheHandle);
            }


            public DocumentDO findTransactionCachedObjectByHandle (String cacheHandle, User usr) 
            throws AccessException {
                DocumentDO ret = findTransactionCachedObjectByHandle (cacheHandle);
                if (ret != null) ret.assertDOGetAccess(usr);
                return ret;
            }


            public static DocumentDataStruct findCachedObjectByHandle (String cacheHandle, User usr) 
            throws AccessException {
        // The access check needs a DO, so a temporary one is built around the cached struct inside
        // a short-lived transaction. The struct, not the DO, is returned.
        DocumentDataStruct obj = findCachedObjectByHandle (cacheHandle);
                    DocumentDO ret = null;
                    if (obj != null) {
						    try {
								DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
								try {
                                    ret = (DocumentDO)createDO( obj.get_OId(), tmpTransaction);
									ret.originalData_set(obj);
									ret.setPersistent(true);
								} finally {
									// The temporary transaction is released even when creating the
									// wrapper fails.
									tmpTransaction.release();
								}
							} catch (Exception ex){
								// Any failure while building the wrapper is reported as an access
								// evaluation error.
								throw new AccessEvalException("Error in findCachedObjectByHandle !",ex,usr, "Get", null, "org.enhydra.dm.data.DocumentDO", null, null, null,null, null);
							}
                        if (ret != null) ret.assertDOGetAccess(usr);					
					}
            return obj;
            }


    protected void makeIdentical(DocumentDO orig) {
        // Shares rather than copies both struct references, so the two objects see the same data
        // afterwards.
        super.makeIdentical(orig);
        originalData = orig.originalData;
        data = orig.data;
    }

    
    public int get_Version(){
        // The version of pending changes comes from the working copy; without one, the superclass
        // value is used.
        return null != data ? data.get_Version() : super.get_Version();
    }

    public int get_NewVersion(){
        return null != data ? data.get_Version() : super.get_Version();
    }

    
    public void set_Version(int _ver) {
    // A version lower than the current one is refused: a stack trace is printed and nothing
    // changes. With version 5, set_Version(4) keeps 5.
    if( _ver < get_Version() ) {
            (new Throwable( "WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver )).printStackTrace();
    } else {
        if( null != data )
                data.set_Version(_ver);
        else
            super.set_Version( _ver );
        }
    }


    public void set_NewVersion(int _ver) {
        try {
            // The argument is not used. doTouch marks the object changed and asks the transaction
            // to lock it, which runs executeLockingStatement with the version increment enabled.
            this.doTouch();
        } catch (Exception e) {
        printMsg(7, " DocumentDO class\n : can't set new version ");
        }
    }

    
            /**
             * A compile-time false passed to the superclass by the constructors for new rows.
             */
            protected static final boolean notUsingOId = false;
    /**
     * The load step runs only when no working copy exists yet, and makes one; the flag is then
     * set on that copy.
     */
    public void makeReadOnly() {
        if (null == data){
            try {
                    checkLoad(true);
            } catch (Exception ex){
                printMsg(7, " MakeReadOnly failed: " + "Database: " + get_OriginDatabase() +   
                                " DocumentDO class, oid: " + get_OId() + ", version: " + 
                                get_Version() + " \n");

                new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );
            }
        }
        // Must not be reached with data still null. If checkLoad fails, the error is only logged,
        // and this line then throws NullPointerException.
        data.readOnly = true;
    }

    public void makeReadWrite() {
        // Same path as makeReadOnly: a failed checkLoad is only logged before the flag is set.
        if (null == data){
            try {
                    checkLoad(true);
            } catch (Exception ex){
                printMsg(7, " MakeReadWrite failed: " + "Database: " + get_OriginDatabase() +   
                                " DocumentDO class, oid: " + get_OId() + ", version: " + 
                                get_Version() + " \n");
                new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );
            }
        }
        data.readOnly = false;
    }

    
        public static  DocumentDO retrieveFromTxCache (CachedDBTransaction cbt, Object handle){
        // Null arguments and transactions without a cache return null rather than throwing.
        if (null == handle || null == cbt || null == cbt.getTransactionCache() ) return null;
        // The key uses the transaction's database name, so it matches objects registered under
        // that transaction's database.
        String key = cbt.getDatabaseName() + "." + tableName + "." + handle.toString();
        return (DocumentDO)cbt.getTransactionCache().getDOByHandle(key);
    }

    public ObjectId get_OId() {
        return get_DataStruct().get_OId();
    }

    protected void set_OId(ObjectId _oId){
    // Creates an empty original struct when the object has none yet, as after reload() or
    // dumpData().
    if (get_DataStruct() == null ){
            originalData = new DocumentDataStruct();
        }
        get_DataStruct().set_OId( _oId );
        // Keeps the handle in step with the OId; equals, hashCode and get_Handle depend on it.
        __the_handle = _oId.toString();
                        // Registration happens here, so an object becomes findable in its
                        // transaction as soon as it has an id.
                        addToTransactionCache(this, get_transaction());

    }


    public synchronized Object cloneUnique() throws DatabaseManagerException, ObjectIdException {
            
    // The clone is a new row object in the same transaction, created by the transaction
    // constructor.
    DocumentDO _clone= new DocumentDO(get_transaction());
    try {
    // Loads this object's data when needed, without creating a working copy.
    checkLoad(false);

            // get_Data() already falls back to the original struct, so the second branch only runs
            // when both structs are null.
            DocumentDataStruct toClone = null != get_Data() ? (DocumentDataStruct)get_Data() : (DocumentDataStruct)originalData_get();
        if (null != toClone){
                // The clone receives a duplicate of this object's visible data, then takes the OId
                // of its own original struct and starts at version 0.
                _clone.set_Data(toClone.duplicate());
            ((DocumentDataStruct)_clone.get_Data()).set_OId(((DocumentDataStruct)_clone.originalData_get()).get_OId());
            ((DocumentDataStruct)_clone.get_Data()).set_Version(0);
        changedFlags_set(true);
    }
        } catch (Exception e) {
    
        printMsg(7, " cloneUnique failed: " + "Database: " + get_OriginDatabase() +   
                                " DocumentDO class, oid: " + get_Handle() + ", version: " + 
                                get_Version() + " \n");

            new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );

        }
        // On failure, the clone is still returned, possibly without copied data; the error is only
        // logged.
        return _clone;
    }

    
    /**
     * Set by a delete request. It is separate from isDeletedFromDatabase, which is set only when
     * the DELETE statement has been built.
     */
    protected boolean deleted;

    public boolean isDeleted(){
        return deleted;
    }


    
    public void setDeleted(boolean flag){
        this.deleted = flag;
    }


    public void finalizeInsert(boolean success) {
        // A failed insert of an object that was never written leaves it marked deleted.
        if (!success && !isPersistent()) {
            setDeleted(true);
        }
        super.finalizeInsert(success);
        // After a successful insert, the working copy becomes the original and the shared cache is
        // updated.
        if (success) {
            syncStructs(true);
        }
    }

    public void finalizeUpdate(boolean success) {
        super.finalizeUpdate(success);
        if (success) {
            syncStructs(true);
        }
    }

    public void finalizeDelete(boolean success) {
        super.finalizeDelete(success);
        if (success) {
            deleteFromCache();
        }
    }

    private synchronized void syncStructs(boolean _updateCache) {
        // After a write the working copy becomes the new original. When no working copy exists,
        // the existing original is kept.
        if (null != data) {
            originalData = data;
        }
        // With data cleared, later reads go to originalData, and the next setter duplicates it
        // afresh.
        data = null;
        // Clearing every changed flag keeps the next UPDATE limited to columns changed after this
        // point.
        changedFlags_set(false);
        ((DocumentDataStruct)originalData).readOnly = true;
        // Writes update an existing cache entry; initFromResultSet passes false and adds a new
        // one.
        if (_updateCache) {
            updateCache();
        } else {
            addToCache();
        }
    }

    public boolean isVirgin() {
        return !isPersistent();
    }

    public void makeVisible() {
        // Requires the shared cache to be a QueryCache. A missing handle is reported on stderr.
        try {
            ((QueryCache)DocumentDO.cache).makeVisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeVisible for " + super.toString() + "failed");
        }
    }

    public void makeInvisible() {
        try {
            ((QueryCache)DocumentDO.cache).makeInvisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeInvisible for " + super.toString() + "failed");
        }
    }

    public synchronized void executeInsert(DBConnection conn) throws SQLException {
        // Nothing is inserted unless the object is dirty; the changed flags are cleared
        // afterwards.
        if (dirty) {
            super.executeInsert(conn);
            changedFlags_set(false);
        }
    }

    public synchronized void executeUpdate(DBConnection conn) throws SQLException {
        if (dirty) {
            super.executeUpdate(conn);
            changedFlags_set(false);
        }
    }

    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            // The setting is read from configuration on every call. Any lookup failure, such as an
            // unknown database, counts as false; the other is* flag readers below follow the same
            // rule.
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) {}
        return flag;
    }

    protected boolean isAutoSaveCreateVirgin() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
        } catch (Exception ex) {}
        return flag;
    }

    protected boolean isTransactionCheck() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) {}
        return flag;
    }

    protected boolean isTransactionCaches() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
        } catch (Exception ex) {}
        return flag;
    }

    protected boolean isDeleteCheckVersion() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
        } catch (Exception ex) {}
        return flag;
    }

    protected static boolean isAllReadOnly() {
        boolean flag = false;
        try {
            // Static, so it checks the logical default database rather than an object's origin
            // database.
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
        } catch (Exception ex) {}
        return flag;
    }

    protected void checkLoad() throws DataObjectException {
        checkLoad(false);
    }

    public void undo() throws DataObjectException {
        try {
            // Undo needs a bound transaction; without one it fails immediately.
            if (null == transaction) {
                throw new DataObjectException("Error during Undo operation");
            }
            // Only an object with pending changes or a pending delete has anything to undo.
            if (data != null || (data == null && isDeleted())) {
                int tempVersion = get_Version();
                // A delete requested but not yet executed is reversed through unDelete.
                if (isDeleted() && !isDeletedFromDatabase) {
                    unDelete(transaction);
                } else if (isDeleted() && isDeletedFromDatabase) {
                    // After an executed delete, the original values come back as a non-persistent
                    // object, so the next save inserts the row again. The version in effect before
                    // the undo is kept.
                    data = ((DocumentDataStruct)originalData).duplicate();
                    set_Version(tempVersion);
                    persistent = false;
                    deleted = false;
                    isDeletedFromDatabase = false;
                    if (isAutoSave()) {
                        save(transaction, false);
                    }
                } else {
                    // Pending field changes are discarded by re-duplicating the original.
                    // Auto-save, when configured, writes the restored values.
                    data = ((DocumentDataStruct)originalData).duplicate();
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
        // Runs after each setter that has a changed flag raised. autoSaveAllowed is false while
        // initFromResultSet fills the object, which keeps database reads from triggering writes.
        if (autoSaveAllowed && null != transaction && isAutoSave()) {
            try {
                save(transaction, false);
            } catch (Exception ex) {
                throw new DataObjectException("Error during transaction's writting data into database", ex);
            }
        }
    }

    public void dumpData(boolean incrementVersion) {
        ObjectId _oid = get_OId();
        // With version 3 and incrementVersion true, the object ends at version 4 with empty
        // structs, ready for a later loadData.
        int _version = (incrementVersion ? 1 : 0) + get_Version();
        data = null;
        originalData = null;
        // set_OId recreates an empty original struct and re-registers the object, so the id
        // survives the dump.
        set_OId(_oid);
        set_Version(_version);
    }

    public void reloadData() throws SQLException, ObjectIdException, DataObjectException {
        // Dumps without changing the version, then rereads the row.
        dumpData(false);
        loadData();
    }

    private static DocumentDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == _oid)
            return null;
        // A null database name means the logical default.
        if (null == _dbName)
            _dbName = get_logicalDBName();
        //check JTA
        try {
            // Without a caller transaction and with JTA on, a new transaction is created for the
            // lookup. A configuration error is ignored, and other errors are printed and ignored.
            if (null == dbt && DODS.getDatabaseManager().getConfig().getBoolean("DB."+_dbName+".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false ))) {
                dbt = DODS.getDatabaseManager().createTransaction(_dbName);
            }
        } catch (ConfigException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The query targets the chosen database explicitly and must match exactly one row.
        DocumentQuery qry = new DocumentQuery(dbt);
        qry.setLogicalDatabase(_dbName);
        qry.setQueryOId(new ObjectId(_oid));
        qry.requireUniqueInstance();
        try {
            // Returns whatever getNextDO yields, which also gives the query a chance to answer
            // from the caches.
            return qry.getNextDO();
        } catch (NonUniqueQueryException nuqe) {
            throw new DataObjectException("Query didn't give unique result.");
        }
    }

    public int hashCode() {
        // Requires a handle; an object without an OId has none. equals uses the same field, so
        // equal objects hash alike.
        return __the_handle.hashCode();
    }

    void writeXMLProperties(Writer w) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>SELECT ");
            // A loaded object describes a full-row select; otherwise only the OId and version
            // columns are named.
            w.write((null != originalData && !get_DataStruct().isEmpty()) ? "*"
                    : get_OIdColumnName() + ", " + get_versionColumnName());
            // For id 42 at version 3, the command ends with "WHERE <oid column>=42 AND <version
            // column>=3".
            w.write(" FROM DOCUMENT WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND "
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
            w.write("    <wrs:table-name>DOCUMENT</wrs:table-name>\n");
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

    public void writeXML(Writer ow) throws DataObjectException {
        try {
            // Everything is first built in memory, so the target writer receives nothing when any
            // part fails.
            Writer w = new StringWriter();
            DocumentDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            DocumentDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            get_DataStruct().writeXMLData(w);
            w.write("  </wrs:data>\n</wrs:webRowSet>\n");
            // Only now is the complete document written to the caller's writer.
            ow.write(w.toString());
        } catch (DataObjectException e) {
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    public boolean equals(Object obj) {
        // Two objects are equal when their handles match, even if their data differ.
        return obj instanceof DocumentDO && __the_handle.equals(((DocumentDO)obj).__the_handle);
    }

    
    /**
     * Static fields initialise in textual order, so these two exist before the static blocks at
     * the end of the class run.
     */
    public static final RDBTable table = new RDBTable(tableName);
        /**
         * The primary key column name comes from get_primaryKeyName().
         */
        public static final RDBColumn PrimaryKey = new RDBColumn(table, (String)get_primaryKeyName() );

    /**
     * Null selects the "DOCUMENT.*" column list, TRUE and FALSE select the two prefixed column
     * lists. It also chooses how ceInternal(ResultSet, DBTransaction) builds objects.
     */
    private static Boolean useOrderedWithTable = null;
        /**
         * Set from the UseBinaryStreamForLongvarchar driver property in the static initializer; it
         * defaults to false.
         */
        private static boolean useBinaryStreamForLongvarchar;
    /**
     * Built once by initColumnsNameString during class initialisation.
     */
    static String columnsNameString = null;
    /**
     * Driver dependencies of the logical database, read in the static initializer.
     */
    static DriverDependencies tweak;

    /**
     * Null until set, after which it is kept; get_logicalDBName fills it lazily.
     */
    private static String logicalDbName = null;
    public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
        // A null or empty configured name falls back to the database manager's default.
        if(null == logicalDbNameInConfFile || 0 == logicalDbNameInConfFile.length() ) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
         }else {
            logicalDbName = logicalDbNameInConfFile;
         }
    }
    

    public static synchronized String get_logicalDBName() {
        // Resolves the default database on first use when none has been set.
        if (logicalDbName == null) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }


    public static DBTransaction createTransaction()
                throws DatabaseManagerException, SQLException {
        try {
            DBTransaction ret = DODS.getDatabaseManager().createTransaction( get_logicalDBName() );
            // Records the logical name on the transaction; DOs built in it use that name as their
            // origin database.
            ret.setDatabaseName(get_logicalDBName());
            return ret;
        } catch (DatabaseManagerException e) {
            String err = "";
            // The explanatory message is built only when a logical name is known; otherwise the
            // wrapped exception has an empty message.
            if ( null != get_logicalDBName() ) {
                err =
                    "ERROR: Could not create a DBTransaction.  DocumentDO.logicalDbName='" +
                    get_logicalDBName() + "'.  " + "The application .conf file must list " +
                    "this name in " + "DatabaseManager.Databases[], and there must be " +
                    "DatabaseManager.DB." + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }
    

    public static DBQuery createQuery() throws DatabaseManagerException, SQLException {
        try {
            return DODS.getDatabaseManager().createQuery( get_logicalDBName() );
        } catch (DatabaseManagerException e) {
            String err = "";
            if ( null != get_logicalDBName() ) {
                err =
                    "ERROR: Could not create a DBQuery.  DocumentDO.logicalDBName='" +
                    get_logicalDBName() + "'.  " + "The application .conf file must list " +
                    "this name in " + "DatabaseManager.Databases[], and there must be " +
                    "DatabaseManager.DB." + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }


    public static DBQuery createQuery(DBTransaction trans)
            throws DatabaseManagerException, SQLException {
        try {
            // A null transaction falls back to a query on the logical default database.
            return (null == trans) ? createQuery() : trans.createQuery();
        } catch (DatabaseManagerException e) {
            String err = "";
            if ( null != get_logicalDBName() ) {
                err =
                    "ERROR: Could not create a DBQuery.  DocumentDO.logicalDBName='" +
                    get_logicalDBName() + "'.  " + "The application .conf file must list " +
                    "this name in " + "DatabaseManager.Databases[], and there must be " +
                    "DatabaseManager.DB." + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }
    
protected DocumentDO(ResultSet rs)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
	// Builds without a transaction; the row is not locked.
	this(rs, null);
}
protected DocumentDO(ResultSet rs, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
    // The superclass reads from the result set first. Then the transaction is bound and the origin
    // database recorded before the columns are copied in.
    super(rs);
    setTransaction(dbTrans);
    String originDatabase = null;
    if(dbTrans != null) {
        originDatabase = dbTrans.getDatabaseName();
    }
    if (originDatabase == null) {
        originDatabase = get_logicalDBName();
    }
    get_DataStruct().set_Database(originDatabase);
    // Filling the object also puts its struct into the shared cache through syncStructs(false).
    initFromResultSet(rs);
            addToTransactionCache(this, dbTrans);
    // Objects read inside a transaction are handed to lockDO once they are registered in the
    // transaction cache.
    if (dbTrans != null) {
        dbTrans.lockDO(this);
    }
}
    
    
    /**
     * Cleared while initFromResultSet copies columns, so the setters it calls do not trigger
     * saves.
     */
    private boolean autoSaveAllowed = true;
    private void initFromResultSet(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
    // Must be turned off before any setter runs below, and it is turned back on only on the normal
    // exit path.
    autoSaveAllowed = false;
    // Creates the original struct when the superclass constructor did not.
    if (null == get_DataStruct())
        originalData = new DocumentDataStruct();
    // Columns are written through the normal setters, so a writable copy must exist first.
    if(null == data) {
        data = ((DocumentDataStruct)originalData).duplicate();
        data.readOnly = false;
    }
        data.set_Empty(false);
    // The version column is read only when versioning is enabled.
    if(versioning){
        set_Version(rs.getInt(get_versionColumnName()));
    }

    // Columns are read by name, so their order in the result set does not matter.
    setLOGNUM( rs.getInt("LOGNUM"));

    setNAME( rs.getString("NAME"));

    setFILEPATH( rs.getString("FILEPATH"));

    setSIZE( rs.getBigDecimal("SIZE"));

    setMIMETYPE( rs.getString("MIMETYPE"));

    setLOCKEDBY( rs.getString("LOCKEDBY"));

    setCHECKEDOUTBY( rs.getString("CHECKEDOUTBY"));

    setARCHIVED( rs.getBoolean("ARCHIVED"));

    setAUTOVERSIONABLE( rs.getBoolean("AUTOVERSIONABLE"));

    setCURRENTVERSIONNUMBER( rs.getBigDecimal("CURRENTVERSIONNUMBER"));

    setCREATEDBY( rs.getString("CREATEDBY"));

    setCREATEDDATE( rs.getTimestamp("CREATEDDATE"));

    setLASTMODIFIEDBY( rs.getString("LASTMODIFIEDBY"));

    setLASTMODIFIEDDATE( rs.getTimestamp("LASTMODIFIEDDATE"));

    setDELETEDBY( rs.getString("DELETEDBY"));

    setDELETEDDATE( rs.getTimestamp("DELETEDDATE"));

    setISTEMPLATE( rs.getBoolean("ISTEMPLATE"));

    // The two references are read as numbers and stored as object ids; a SQL NULL becomes a null
    // reference.
    oid_setTEMPLATEREF(rs.getBigDecimal("TEMPLATEREF"));

    oid_setFODOCUMENTREF(rs.getBigDecimal("FODOCUMENTREF"));


    // The row exists, so the object is persistent. The changed flags raised by the setters above
    // are cleared by syncStructs.
    setPersistent(true);
    markClean();
    // Promotes the filled working copy to original and adds it to the shared cache; addToCache
    // requires that struct to be read-only.
    syncStructs(false);
    // Reached only when no exception occurred above.
    autoSaveAllowed = true;
}
    
    
    private static void initColumnsNameString(Boolean para) {
           // Null produces the unprefixed "DOCUMENT.*". Both Boolean values produce an explicit
           // list in which every column name is preceded by the prefix string chosen here.
           if(para == null) {
              columnsNameString = "DOCUMENT.*";
           } else {
              columnsNameString = "";

              String tName;
              // TRUE and FALSE only choose between the two prefix strings; the column order is the
              // same.
              if(para.booleanValue()) {
                 tName = "@T@_DOCUMENT_@@.";
              } else {
                 tName = "@F@_DOCUMENT_@@.";
              }
              String oidStr = get_OIdColumnName();
              String verStr = get_versionColumnName();

              // Starts the list with the OId column and, when versioning, the version column.
              columnsNameString = tName + oidStr + ", ";
              // In both lists the remaining 19 data columns follow in table order.
              if(versioning) {
                 columnsNameString += tName + verStr + ", ";
              }
columnsNameString += tName + "LOGNUM" + ", ";
columnsNameString += tName + "NAME" + ", ";
columnsNameString += tName + "FILEPATH" + ", ";
columnsNameString += tName + "SIZE" + ", ";
columnsNameString += tName + "MIMETYPE" + ", ";
columnsNameString += tName + "LOCKEDBY" + ", ";
columnsNameString += tName + "CHECKEDOUTBY" + ", ";
columnsNameString += tName + "ARCHIVED" + ", ";
columnsNameString += tName + "AUTOVERSIONABLE" + ", ";
columnsNameString += tName + "CURRENTVERSIONNUMBER" + ", ";
columnsNameString += tName + "CREATEDBY" + ", ";
columnsNameString += tName + "CREATEDDATE" + ", ";
columnsNameString += tName + "LASTMODIFIEDBY" + ", ";
columnsNameString += tName + "LASTMODIFIEDDATE" + ", ";
columnsNameString += tName + "DELETEDBY" + ", ";
columnsNameString += tName + "DELETEDDATE" + ", ";
columnsNameString += tName + "ISTEMPLATE" + ", ";
columnsNameString += tName + "TEMPLATEREF" + ", ";
columnsNameString += tName + "FODOCUMENTREF" + ", ";

              // With versioning the list ends with the version column again, so it appears twice.
              // Without versioning the trailing ", " is cut off.
              if(versioning) {
                 columnsNameString += tName + verStr;
              } else {
                 // Removes the two characters ", " after FODOCUMENTREF.
                 columnsNameString = columnsNameString.substring(0,columnsNameString.length()-2);
              }
           }
        }
    
    private boolean isDeletedFromDatabase = false;
    public PreparedStatement getInsertStatement(DBConnection conn)
    throws SQLException {
    // An object whose delete statement was already built cannot be inserted again.
    if (isDeletedFromDatabase == true)
            throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
        PreparedStatement stmt = null;
    // Lists the 19 data columns, the OId column only for identity type 1, and then the version
    // column.
    String stmtStr =
            "insert into DOCUMENT ( " + "LOGNUM, NAME, FILEPATH, SIZE, MIMETYPE, LOCKEDBY, CHECKEDOUTBY, ARCHIVED, AUTOVERSIONABLE, CURRENTVERSIONNUMBER, CREATEDBY, CREATEDDATE, LASTMODIFIEDBY, LASTMODIFIEDDATE, DELETEDBY, DELETEDDATE, ISTEMPLATE, TEMPLATEREF, FODOCUMENTREF " +
            (objectIdentityType() == 1 ? ", " + get_OIdColumnName() : " ") + ", " +
            get_versionColumnName() + " )";
        // Type 1 adds the OId, giving 21 placeholders; otherwise there are 20.
        if (objectIdentityType() == 1)
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        else
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Identity type 2 prepares the statement through ExtendedDBConnection with an extra true
        // argument; other types use the plain connection.
        if (objectIdentityType() == 2) {
                stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
        } else {
                stmt = conn.prepareStatement(stmtStr);
            }

    // One-element array shared by the setPrepStmtParam helpers as a running parameter index,
    // starting at 1. The calls must follow the column order of the statement.
    int[] param = new int[1];
    param[0] = 1;

    
    try {
        setPrepStmtParam_int(stmt, param, getLOGNUM());
        setPrepStmtParam_String(stmt, param, getNAME());
        setPrepStmtParam_String(stmt, param, getFILEPATH());
        setPrepStmtParam_java_math_BigDecimal(stmt, param, getSIZE());
        setPrepStmtParam_String(stmt, param, getMIMETYPE());
        setPrepStmtParam_String(stmt, param, getLOCKEDBY());
        setPrepStmtParam_String(stmt, param, getCHECKEDOUTBY());
        setPrepStmtParam_boolean(stmt, param, getARCHIVED());
        setPrepStmtParam_boolean(stmt, param, getAUTOVERSIONABLE());
        setPrepStmtParam_java_math_BigDecimal(stmt, param, getCURRENTVERSIONNUMBER());
        setPrepStmtParam_String(stmt, param, getCREATEDBY());
        setPrepStmtParam_java_sql_Timestamp(stmt, param, getCREATEDDATE());
        setPrepStmtParam_String(stmt, param, getLASTMODIFIEDBY());
        setPrepStmtParam_java_sql_Timestamp(stmt, param, getLASTMODIFIEDDATE());
        setPrepStmtParam_String(stmt, param, getDELETEDBY());
        setPrepStmtParam_java_sql_Timestamp(stmt, param, getDELETEDDATE());
        setPrepStmtParam_boolean(stmt, param, getISTEMPLATE());

        // When a referenced object was set through setTEMPLATEREF, its current OId is copied into
        // the stored key before binding.
        if (null != valueOfTEMPLATEREF)
            oid_setTEMPLATEREF(valueOfTEMPLATEREF.get_OId().toBigDecimal());
        setPrepStmtParam_BigDecimal(stmt, param, oid_getTEMPLATEREF());
        
        if (null != valueOfFODOCUMENTREF)
            oid_setFODOCUMENTREF(valueOfFODOCUMENTREF.get_OId().toBigDecimal());
        setPrepStmtParam_BigDecimal(stmt, param, oid_getFODOCUMENTREF());
        
        
        // The OId is bound last but one, matching its position in the column list.
        if (objectIdentityType() == 1)
            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());

        // The version is always bound last, matching its position in the column list.
        setPrepStmtParam_int(stmt, param, get_NewVersion());
        
    } catch (Exception e) {
        // Any failure while binding is rethrown as a SQLException that carries only the message.
        throw new SQLException("Data Object error: " + e.getMessage());
    }
    
    // Counts the prepared insert even if it later fails to execute.
    statistics.incrementInsertNum();
    return stmt;
}


/**
 * executeLockingStatement does nothing while this is false.
 */
private boolean _lockDO = false;
public void doCheck(boolean value){
    this._lockDO = value;
}

/**
 * Locks the row without raising the version; without a bound transaction it does nothing.
 */
public void doLock() throws SQLException{
    if (null != transaction){
        incrementVersionToo = false;
        // The caller's _lockDO setting is saved, forced to true while lockDO runs, and restored
        // afterwards.
        boolean _ol = this._lockDO;
        this._lockDO = true;
        transaction.lockDO(this);
        this._lockDO = _ol;
    }
    
}



        /**
         * Decides whether executeLockingStatement also raises the version. doTouch sets it to true
         * and doLock to false.
         */
        private boolean incrementVersionToo = true;
         
    public static final RDBColumn LOGNUM;
    public static final RDBColumn NAME;
    public static final RDBColumn FILEPATH;
    public static final RDBColumn SIZE;
    public static final RDBColumn MIMETYPE;
    public static final RDBColumn LOCKEDBY;
    public static final RDBColumn CHECKEDOUTBY;
    public static final RDBColumn ARCHIVED;
    public static final RDBColumn AUTOVERSIONABLE;
    public static final RDBColumn CURRENTVERSIONNUMBER;
    public static final RDBColumn CREATEDBY;
    public static final RDBColumn CREATEDDATE;
    public static final RDBColumn LASTMODIFIEDBY;
    public static final RDBColumn LASTMODIFIEDDATE;
    public static final RDBColumn DELETEDBY;
    public static final RDBColumn DELETEDDATE;
    public static final RDBColumn ISTEMPLATE;
    public static final RDBColumn TEMPLATEREF;
    public static final RDBColumn FODOCUMENTREF;


    /**
     * Each column has the same getter and setter pattern; LOGNUM shows it. The flag records
     * whether the column changed since the last write, and getUpdateStatement reads and clears it.
     */
    private boolean changedLOGNUM = false;
    public static final int COLUMN_LOGNUM = 0;

    /**
     * Getters read the visible struct, so pending changes are returned. checkLoad(false) loads a
     * lazily created object first.
     */
    public int getLOGNUM() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getLOGNUM();
    }

    /**
     * Returns the last loaded or saved value, ignoring pending changes.
     */
    public int originalData_getLOGNUM() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getLOGNUM();
    }

    /**
     * The User argument is not consulted here.
     */
    public int getLOGNUM(User usr) throws DataObjectException, AccessException {
        return getLOGNUM();
    }

    public int originalData_getLOGNUM(User usr) throws DataObjectException, AccessException {
        return originalData_getLOGNUM();
    }

    public void setLOGNUM(int value) throws DataObjectException {
        _setLOGNUM(value);
    }

    /**
     * Writes always go to the working copy, which checkLoad(true) creates on the first change.
     */
    protected void _setLOGNUM(int value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // markNewValue stores the new value and reports through colChanged whether it differs from
        // the old one.
        data.setLOGNUM(markNewValue(data.getLOGNUM(), value));
        // The OR keeps the flag raised until the next write clears it, even if the same value is
        // set again later.
        changedLOGNUM |= colChanged;
        // Auto-save runs whenever the flag is raised, including a call that sets the same value
        // after an earlier change.
        if (changedLOGNUM) {
            doAutoSave();
        }
    }

    public void setLOGNUM(int LOGNUM, User usr) throws DataObjectException, AccessException {
        setLOGNUM(LOGNUM);
    }


    private boolean changedNAME = false;
    public static final int COLUMN_NAME = 1;
    /**
     * The string setters pass 0 and this maximum to markNewValue. The boolean that follows is true
     * for NAME, LOCKEDBY, CHECKEDOUTBY and DELETEDBY, which is the opposite of the third RDBColumn
     * argument for the same columns in the static initializer.
     */
    public static final int NAME_MaxLength = 80;

    public String getNAME() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getNAME();
    }

    public String originalData_getNAME() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getNAME();
    }

    public void setNAME(String value) throws DataObjectException {
        _setNAME(value);
    }

    protected void _setNAME(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // NAME passes bounds 0 and 80 with the flag set to true.
        data.setNAME(markNewValue(data.getNAME(), value, 0, 80, true));
        changedNAME |= colChanged;
        if (changedNAME) {
            doAutoSave();
        }
    }


    private boolean changedFILEPATH = false;
    public static final int COLUMN_FILEPATH = 2;
    /**
     * FILEPATH values are bounded at 200 characters in the call to markNewValue.
     */
    public static final int FILEPATH_MaxLength = 200;

    public String getFILEPATH() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getFILEPATH();
    }

    public String originalData_getFILEPATH() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getFILEPATH();
    }

    public void setFILEPATH(String value) throws DataObjectException {
        _setFILEPATH(value);
    }

    protected void _setFILEPATH(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // FILEPATH passes the flag as false, like the other columns created with true in the
        // static initializer.
        data.setFILEPATH(markNewValue(data.getFILEPATH(), value, 0, 200, false));
        changedFILEPATH |= colChanged;
        if (changedFILEPATH) {
            doAutoSave();
        }
    }


    /**
     * Numeric, boolean and timestamp columns call the two-argument markNewValue, with no length
     * bounds.
     */
    private boolean changedSIZE = false;
    public static final int COLUMN_SIZE = 3;

    public BigDecimal getSIZE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getSIZE();
    }

    public BigDecimal originalData_getSIZE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getSIZE();
    }

    public void setSIZE(BigDecimal value) throws DataObjectException {
        _setSIZE(value);
    }

    protected void _setSIZE(BigDecimal value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // BigDecimal values are passed as they are; a null clears the column.
        data.setSIZE(markNewValue(data.getSIZE(), value));
        changedSIZE |= colChanged;
        if (changedSIZE) {
            doAutoSave();
        }
    }


    private boolean changedMIMETYPE = false;
    public static final int COLUMN_MIMETYPE = 4;
    /**
     * The longest string column, bounded at 256 characters.
     */
    public static final int MIMETYPE_MaxLength = 256;

    public String getMIMETYPE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getMIMETYPE();
    }

    public String originalData_getMIMETYPE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getMIMETYPE();
    }

    public void setMIMETYPE(String value) throws DataObjectException {
        _setMIMETYPE(value);
    }

    protected void _setMIMETYPE(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // MIMETYPE passes bounds 0 and 256 with the flag false.
        data.setMIMETYPE(markNewValue(data.getMIMETYPE(), value, 0, 256, false));
        changedMIMETYPE |= colChanged;
        if (changedMIMETYPE) {
            doAutoSave();
        }
    }


    private boolean changedLOCKEDBY = false;
    public static final int COLUMN_LOCKEDBY = 5;
    /**
     * LOCKEDBY shares the bound of 30 characters with the other user-name columns.
     */
    public static final int LOCKEDBY_MaxLength = 30;

    public String getLOCKEDBY() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getLOCKEDBY();
    }

    public String originalData_getLOCKEDBY() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getLOCKEDBY();
    }

    public void setLOCKEDBY(String value) throws DataObjectException {
        _setLOCKEDBY(value);
    }

    protected void _setLOCKEDBY(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // LOCKEDBY passes the flag as true.
        data.setLOCKEDBY(markNewValue(data.getLOCKEDBY(), value, 0, 30, true));
        changedLOCKEDBY |= colChanged;
        if (changedLOCKEDBY) {
            doAutoSave();
        }
    }


    private boolean changedCHECKEDOUTBY = false;
    public static final int COLUMN_CHECKEDOUTBY = 6;
    /**
     * Same bound of 30 as LOCKEDBY.
     */
    public static final int CHECKEDOUTBY_MaxLength = 30;

    public String getCHECKEDOUTBY() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getCHECKEDOUTBY();
    }

    public String originalData_getCHECKEDOUTBY() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getCHECKEDOUTBY();
    }

    public void setCHECKEDOUTBY(String value) throws DataObjectException {
        _setCHECKEDOUTBY(value);
    }

    protected void _setCHECKEDOUTBY(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setCHECKEDOUTBY(markNewValue(data.getCHECKEDOUTBY(), value, 0, 30, true));
        changedCHECKEDOUTBY |= colChanged;
        if (changedCHECKEDOUTBY) {
            doAutoSave();
        }
    }


    /**
     * Boolean column; markNewValue compares primitive values.
     */
    private boolean changedARCHIVED = false;
    public static final int COLUMN_ARCHIVED = 7;

    public boolean getARCHIVED() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getARCHIVED();
    }

    public boolean originalData_getARCHIVED() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getARCHIVED();
    }

    public void setARCHIVED(boolean value) throws DataObjectException {
        _setARCHIVED(value);
    }

    protected void _setARCHIVED(boolean value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setARCHIVED(markNewValue(data.getARCHIVED(), value));
        changedARCHIVED |= colChanged;
        if (changedARCHIVED) {
            doAutoSave();
        }
    }


    /**
     * Boolean column read with getBoolean in initFromResultSet.
     */
    private boolean changedAUTOVERSIONABLE = false;
    public static final int COLUMN_AUTOVERSIONABLE = 8;

    public boolean getAUTOVERSIONABLE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getAUTOVERSIONABLE();
    }

    public boolean originalData_getAUTOVERSIONABLE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getAUTOVERSIONABLE();
    }

    public void setAUTOVERSIONABLE(boolean value) throws DataObjectException {
        _setAUTOVERSIONABLE(value);
    }

    protected void _setAUTOVERSIONABLE(boolean value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setAUTOVERSIONABLE(markNewValue(data.getAUTOVERSIONABLE(), value));
        changedAUTOVERSIONABLE |= colChanged;
        if (changedAUTOVERSIONABLE) {
            doAutoSave();
        }
    }


    /**
     * Read with getBigDecimal in initFromResultSet and bound as java.math.BigDecimal.
     */
    private boolean changedCURRENTVERSIONNUMBER = false;
    public static final int COLUMN_CURRENTVERSIONNUMBER = 9;

    public BigDecimal getCURRENTVERSIONNUMBER() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getCURRENTVERSIONNUMBER();
    }

    public BigDecimal originalData_getCURRENTVERSIONNUMBER() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getCURRENTVERSIONNUMBER();
    }

    public void setCURRENTVERSIONNUMBER(BigDecimal value) throws DataObjectException {
        _setCURRENTVERSIONNUMBER(value);
    }

    protected void _setCURRENTVERSIONNUMBER(BigDecimal value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setCURRENTVERSIONNUMBER(markNewValue(data.getCURRENTVERSIONNUMBER(), value));
        changedCURRENTVERSIONNUMBER |= colChanged;
        if (changedCURRENTVERSIONNUMBER) {
            doAutoSave();
        }
    }


    private boolean changedCREATEDBY = false;
    public static final int COLUMN_CREATEDBY = 10;
    /**
     * Bounded at 30 characters.
     */
    public static final int CREATEDBY_MaxLength = 30;

    public String getCREATEDBY() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getCREATEDBY();
    }

    public String originalData_getCREATEDBY() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getCREATEDBY();
    }

    public void setCREATEDBY(String value) throws DataObjectException {
        _setCREATEDBY(value);
    }

    protected void _setCREATEDBY(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        // CREATEDBY passes the flag as false.
        data.setCREATEDBY(markNewValue(data.getCREATEDBY(), value, 0, 30, false));
        changedCREATEDBY |= colChanged;
        if (changedCREATEDBY) {
            doAutoSave();
        }
    }


    /**
     * Timestamp column; a null value is stored as null.
     */
    private boolean changedCREATEDDATE = false;
    public static final int COLUMN_CREATEDDATE = 11;

    public Timestamp getCREATEDDATE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getCREATEDDATE();
    }

    public Timestamp originalData_getCREATEDDATE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getCREATEDDATE();
    }

    public void setCREATEDDATE(Timestamp value) throws DataObjectException {
        _setCREATEDDATE(value);
    }

    protected void _setCREATEDDATE(Timestamp value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setCREATEDDATE(markNewValue(data.getCREATEDDATE(), value));
        changedCREATEDDATE |= colChanged;
        if (changedCREATEDDATE) {
            doAutoSave();
        }
    }


    private boolean changedLASTMODIFIEDBY = false;
    public static final int COLUMN_LASTMODIFIEDBY = 12;
    /**
     * Bounded at 30 characters.
     */
    public static final int LASTMODIFIEDBY_MaxLength = 30;

    public String getLASTMODIFIEDBY() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getLASTMODIFIEDBY();
    }

    public String originalData_getLASTMODIFIEDBY() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getLASTMODIFIEDBY();
    }

    public void setLASTMODIFIEDBY(String value) throws DataObjectException {
        _setLASTMODIFIEDBY(value);
    }

    protected void _setLASTMODIFIEDBY(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setLASTMODIFIEDBY(markNewValue(data.getLASTMODIFIEDBY(), value, 0, 30, false));
        changedLASTMODIFIEDBY |= colChanged;
        if (changedLASTMODIFIEDBY) {
            doAutoSave();
        }
    }


    /**
     * Timestamp column bound with setPrepStmtParam_java_sql_Timestamp.
     */
    private boolean changedLASTMODIFIEDDATE = false;
    public static final int COLUMN_LASTMODIFIEDDATE = 13;

    public Timestamp getLASTMODIFIEDDATE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getLASTMODIFIEDDATE();
    }

    public Timestamp originalData_getLASTMODIFIEDDATE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getLASTMODIFIEDDATE();
    }

    public void setLASTMODIFIEDDATE(Timestamp value) throws DataObjectException {
        _setLASTMODIFIEDDATE(value);
    }

    protected void _setLASTMODIFIEDDATE(Timestamp value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setLASTMODIFIEDDATE(markNewValue(data.getLASTMODIFIEDDATE(), value));
        changedLASTMODIFIEDDATE |= colChanged;
        if (changedLASTMODIFIEDDATE) {
            doAutoSave();
        }
    }


    private boolean changedDELETEDBY = false;
    public static final int COLUMN_DELETEDBY = 14;
    /**
     * Bounded at 30 characters.
     */
    public static final int DELETEDBY_MaxLength = 30;

    public String getDELETEDBY() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getDELETEDBY();
    }

    public String originalData_getDELETEDBY() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getDELETEDBY();
    }

    public void setDELETEDBY(String value) throws DataObjectException {
        _setDELETEDBY(value);
    }

    protected void _setDELETEDBY(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setDELETEDBY(markNewValue(data.getDELETEDBY(), value, 0, 30, true));
        changedDELETEDBY |= colChanged;
        if (changedDELETEDBY) {
            doAutoSave();
        }
    }


    /**
     * Timestamp column, created as an RDBColumn with false in the static initializer.
     */
    private boolean changedDELETEDDATE = false;
    public static final int COLUMN_DELETEDDATE = 15;

    public Timestamp getDELETEDDATE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getDELETEDDATE();
    }

    public Timestamp originalData_getDELETEDDATE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getDELETEDDATE();
    }

    public void setDELETEDDATE(Timestamp value) throws DataObjectException {
        _setDELETEDDATE(value);
    }

    protected void _setDELETEDDATE(Timestamp value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setDELETEDDATE(markNewValue(data.getDELETEDDATE(), value));
        changedDELETEDDATE |= colChanged;
        if (changedDELETEDDATE) {
            doAutoSave();
        }
    }


    /**
     * Boolean column, the last plain value before the two references.
     */
    private boolean changedISTEMPLATE = false;
    public static final int COLUMN_ISTEMPLATE = 16;

    public boolean getISTEMPLATE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getISTEMPLATE();
    }

    public boolean originalData_getISTEMPLATE() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getISTEMPLATE();
    }

    public void setISTEMPLATE(boolean value) throws DataObjectException {
        _setISTEMPLATE(value);
    }

    protected void _setISTEMPLATE(boolean value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setISTEMPLATE(markNewValue(data.getISTEMPLATE(), value));
        changedISTEMPLATE |= colChanged;
        if (changedISTEMPLATE) {
            doAutoSave();
        }
    }


    /**
     * Set when the stored key changes through any oid_setTEMPLATEREF overload or setTEMPLATEREF.
     */
    private boolean changedTEMPLATEREF = false;
    /**
     * The referenced object. oid_setTEMPLATEREF clears it, and getTEMPLATEREF or _setTEMPLATEREF
     * fills it.
     */
    private DocumentDO valueOfTEMPLATEREF = null;
    public static final int COLUMN_TEMPLATEREF = 17;

    /**
     * Resolves the stored key once, through ceInternal in this object's transaction, and keeps the
     * result until the key changes.
     */
    public DocumentDO getTEMPLATEREF() throws DataObjectException {
        if (null == valueOfTEMPLATEREF) {
            ObjectId fk = objectId_getTEMPLATEREF();
            if (null != fk) {
                try {
                    // Any failure to build the referenced object is reported together with its
                    // ObjectId.
                    valueOfTEMPLATEREF = ceInternal(fk, get_transaction());
                } catch (Exception e) {
                    throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.DocumentDO with ObjectId:" + fk, e);
                }
            }
        }
        return valueOfTEMPLATEREF;
    }

    /**
     * Returns the stored key from the visible struct, without loading the referenced object.
     */
    public ObjectId objectId_getTEMPLATEREF() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getTEMPLATEREF();
    }

    /**
     * Converts to BigDecimal; a null key stays null.
     */
    public BigDecimal oid_getTEMPLATEREF() throws DataObjectException {
        ObjectId ret = objectId_getTEMPLATEREF();
        return null == ret ? null : ret.toBigDecimal();
    }

    /**
     * Reads the key as last saved and resolves it on every call, without caching.
     */
    public DocumentDO originalData_getTEMPLATEREF() throws DataObjectException {
        DocumentDO ret = null;
        ObjectId fk = originalData_objectId_getTEMPLATEREF();
        if (null != fk) {
            try {
                // Resolved in this object's transaction, like the current reference.
                ret = ceInternal(fk, get_transaction());
            } catch (Exception e) {
                throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.DocumentDO with ObjectId:" + fk, e);
            }
        }
        return ret;
    }

    /**
     * Key from the original struct only; pending changes are ignored.
     */
    public ObjectId originalData_objectId_getTEMPLATEREF() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getTEMPLATEREF();
    }

    public BigDecimal originalData_oid_getTEMPLATEREF() throws DataObjectException {
        ObjectId ret = originalData_objectId_getTEMPLATEREF();
        return null == ret ? null : ret.toBigDecimal();
    }

    /**
     * A null value clears the reference.
     */
    public void setTEMPLATEREF(DocumentDO value) throws DataObjectException {
        _setTEMPLATEREF(value);
    }

    /**
     * Refuses an object bound to a different transaction. When either side has no transaction, the
     * reference is accepted.
     */
    protected void _setTEMPLATEREF(DocumentDO value) throws DataObjectException {
        if (transaction != null && value != null && value.get_transaction() != null
                && !value.get_transaction().equals(transaction)) {
            throw new DataObjectException("Referenced DO doesn't belong this transaction ");
        }
        // Storing the key clears valueOfTEMPLATEREF, so the object must be assigned after this
        // call and not before.
        oid_setTEMPLATEREF(null != value ? value.get_OId() : null);
        // Keeps the passed object so insert and update can copy its OId again before binding.
        valueOfTEMPLATEREF = value;
    }

    /**
     * Clears the cached object because it may no longer match the new key.
     */
    public void oid_setTEMPLATEREF(ObjectId value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setTEMPLATEREF(markNewValue(data.getTEMPLATEREF(), value));
        changedTEMPLATEREF |= colChanged;
        // getTEMPLATEREF resolves the key again on the next call.
        valueOfTEMPLATEREF = null;
        if (changedTEMPLATEREF) {
            doAutoSave();
        }
    }

    /**
     * A null value clears the reference. An ObjectIdException from building the id is wrapped in a
     * DataObjectException.
     */
    public void oid_setTEMPLATEREF(BigDecimal value) throws DataObjectException {
        try {
            oid_setTEMPLATEREF(null == value ? (ObjectId) null : new ObjectId(value));
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    /**
     * The string form parses the id with ObjectId; a malformed string is reported as "Failed to
     * set".
     */
    public void oid_setTEMPLATEREF(String value) throws DataObjectException {
        try {
            oid_setTEMPLATEREF(null == value ? (ObjectId) null : new ObjectId(value));
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }


    /**
     * Same pattern as TEMPLATEREF, for the reference to a FoDocumentDO.
     */
    private boolean changedFODOCUMENTREF = false;
    /**
     * The referenced object is resolved through FoDocumentDO.ceInternal in this object's
     * transaction.
     */
    private FoDocumentDO valueOfFODOCUMENTREF = null;
    public static final int COLUMN_FODOCUMENTREF = 18;

    /**
     * Cached until the key changes, like getTEMPLATEREF.
     */
    public FoDocumentDO getFODOCUMENTREF() throws DataObjectException {
        if (null == valueOfFODOCUMENTREF) {
            ObjectId fk = objectId_getFODOCUMENTREF();
            if (null != fk) {
                try {
                    valueOfFODOCUMENTREF = FoDocumentDO.ceInternal(fk, get_transaction());
                } catch (Exception e) {
                    throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.FoDocumentDO with ObjectId:" + fk, e);
                }
            }
        }
        return valueOfFODOCUMENTREF;
    }

    public ObjectId objectId_getFODOCUMENTREF() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getFODOCUMENTREF();
    }

    public BigDecimal oid_getFODOCUMENTREF() throws DataObjectException {
        ObjectId ret = objectId_getFODOCUMENTREF();
        return null == ret ? null : ret.toBigDecimal();
    }

    /**
     * Resolves the saved key on every call, without caching.
     */
    public FoDocumentDO originalData_getFODOCUMENTREF() throws DataObjectException {
        FoDocumentDO ret = null;
        ObjectId fk = originalData_objectId_getFODOCUMENTREF();
        if (null != fk) {
            try {
                ret = FoDocumentDO.ceInternal(fk, get_transaction());
            } catch (Exception e) {
                throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.FoDocumentDO with ObjectId:" + fk, e);
            }
        }
        return ret;
    }

    public ObjectId originalData_objectId_getFODOCUMENTREF() throws DataObjectException {
        checkLoad(false);
        return ((DocumentDataStruct)originalData_get()).getFODOCUMENTREF();
    }

    public BigDecimal originalData_oid_getFODOCUMENTREF() throws DataObjectException {
        ObjectId ret = originalData_objectId_getFODOCUMENTREF();
        return null == ret ? null : ret.toBigDecimal();
    }

    public void setFODOCUMENTREF(FoDocumentDO value) throws DataObjectException {
        _setFODOCUMENTREF(value);
    }

    /**
     * Applies the same transaction check as _setTEMPLATEREF.
     */
    protected void _setFODOCUMENTREF(FoDocumentDO value) throws DataObjectException {
        if (transaction != null && value != null && value.get_transaction() != null
                && !value.get_transaction().equals(transaction)) {
            throw new DataObjectException("Referenced DO doesn't belong this transaction ");
        }
        oid_setFODOCUMENTREF(null != value ? value.get_OId() : null);
        valueOfFODOCUMENTREF = value;
    }

    /**
     * Clearing the cached FoDocumentDO keeps it in step with the new key.
     */
    public void oid_setFODOCUMENTREF(ObjectId value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setFODOCUMENTREF(markNewValue(data.getFODOCUMENTREF(), value));
        changedFODOCUMENTREF |= colChanged;
        valueOfFODOCUMENTREF = null;
        if (changedFODOCUMENTREF) {
            doAutoSave();
        }
    }

    public void oid_setFODOCUMENTREF(BigDecimal value) throws DataObjectException {
        try {
            oid_setFODOCUMENTREF(null == value ? (ObjectId) null : new ObjectId(value));
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }

    public void oid_setFODOCUMENTREF(String value) throws DataObjectException {
        try {
            oid_setFODOCUMENTREF(null == value ? (ObjectId) null : new ObjectId(value));
        } catch (DataObjectException e) {
            throw e;
        } catch (ObjectIdException e) {
            throw new DataObjectException("Failed to set", e);
        }
    }


    /**
     * The cases are the COLUMN_ constants. A reference is compared through the referenced
     * DO's struct when one exists. Any exception counts as no match.
     */
    public boolean compareCond(Condition cond) {
        try {
            switch (cond.getColumnIndex()) {
                case DocumentDataStruct.COLUMN_LOGNUM:
                    return QueryBuilder.compare(getLOGNUM(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_NAME:
                    return QueryBuilder.compare(getNAME(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_FILEPATH:
                    return QueryBuilder.compare(getFILEPATH(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_SIZE:
                    return QueryBuilder.compare(getSIZE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_MIMETYPE:
                    return QueryBuilder.compare(getMIMETYPE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_LOCKEDBY:
                    return QueryBuilder.compare(getLOCKEDBY(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_CHECKEDOUTBY:
                    return QueryBuilder.compare(getCHECKEDOUTBY(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_ARCHIVED:
                    return QueryBuilder.compare(getARCHIVED(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_AUTOVERSIONABLE:
                    return QueryBuilder.compare(getAUTOVERSIONABLE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_CURRENTVERSIONNUMBER:
                    return QueryBuilder.compare(getCURRENTVERSIONNUMBER(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_CREATEDBY:
                    return QueryBuilder.compare(getCREATEDBY(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_CREATEDDATE:
                    return QueryBuilder.compare(getCREATEDDATE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_LASTMODIFIEDBY:
                    return QueryBuilder.compare(getLASTMODIFIEDBY(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_LASTMODIFIEDDATE:
                    return QueryBuilder.compare(getLASTMODIFIEDDATE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_DELETEDBY:
                    return QueryBuilder.compare(getDELETEDBY(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_DELETEDDATE:
                    return QueryBuilder.compare(getDELETEDDATE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_ISTEMPLATE:
                    return QueryBuilder.compare(getISTEMPLATE(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_TEMPLATEREF:
                    if (getTEMPLATEREF() != null) {
                        CoreDataStruct xDataStruct = getTEMPLATEREF().get_DataStruct();
                        return QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
                    }
                    return QueryBuilder.compare(getTEMPLATEREF(), cond.getValue(), cond.getOperator());
                case DocumentDataStruct.COLUMN_FODOCUMENTREF:
                    if (getFODOCUMENTREF() != null) {
                        CoreDataStruct xDataStruct = getFODOCUMENTREF().get_DataStruct();
                        return QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
                    }
                    return QueryBuilder.compare(getFODOCUMENTREF(), cond.getValue(), cond.getOperator());
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    
    /**
     * Marks the object changed and asks its transaction to lock it with a version increment.
     * Without a bound transaction it does nothing.
     */
    public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException{
        if (null != transaction){
            checkLoad(true);
            // markNewValue() without arguments marks the object changed without altering any
            // column.
            markNewValue();
            incrementVersionToo = true;
            // The caller's _lockDO setting is restored after lockDO returns.
            boolean _ol = this._lockDO;
            this._lockDO = true;
            transaction.lockDO(this);
            this._lockDO = _ol;
        }
    }
    
    /**
     * Issues a version-only UPDATE that matches the current OId and version.
     */
    public void executeLockingStatement(DBConnection conn) throws SQLException{
        // Runs only while doLock or doTouch has _lockDO forced to true.
        if (_lockDO == false)
            return;
    
    StringBuffer updateStmt = new StringBuffer();
    PreparedStatement stmt = null;
    // A row whose delete statement was already built cannot be locked.
    if (isDeletedFromDatabase == true)
        throw new SQLException("DOCUMENT (" + get_OId() + ") is already deleted, " +
        "cannot lock it.");
    int[] param = new int[1];
    param[0] = 1;
    

    try {
        
        updateStmt.append("Update DOCUMENT set ");
        updateStmt.append(get_versionColumnName()).append(" = ? ");

        // The WHERE clause matches both OId and the current version.
        updateStmt.append( " where " + get_OIdColumnName()+ " = ? and " + get_versionColumnName()+" = ?");



    stmt = conn.prepareStatement(updateStmt.toString());

    // At version 7 with the increment, the statement sets 8 where the version is 7. Without the
    // increment it sets 7 where the version is 7, touching the row without changing it.
    setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
    


    setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
    // The current version fills the WHERE placeholder.
    setPrepStmtParam_int(stmt, param, get_Version());
    

        if (null != stmt) {
        // The in-memory version follows the row only after the statement ran.
        conn.executeUpdate(stmt, "execute update");
            if (incrementVersionToo)
                set_Version(get_Version() + 1);
        }
    } catch (Exception e) {
        e.printStackTrace();
        throw new SQLException("Data Object error: " + e.getMessage());
    }
    
}
/**
 * Builds an UPDATE covering the version column and only the columns changed since the last write.
 */
public PreparedStatement getUpdateStatement(DBConnection conn)
    throws SQLException {
    StringBuffer updateStmt = new StringBuffer();
    PreparedStatement stmt ;
    // A row whose delete statement was already built cannot be updated.
    if (isDeletedFromDatabase == true)
            throw new SQLException("Object " + get_OId() + " is already deleted");
    // Raises the working copy's version first: a row loaded at version 3 is written with version 4
    // "where version = 3". Requires a working copy, which exists once any setter has run.
    data.set_Version(get_Version() + 1);
    
    int[] param = new int[1];
    param[0] = 1;

    
    try {
        
        updateStmt.append("Update DOCUMENT set ");
        updateStmt.append(get_versionColumnName()).append(" = ? ");

        if (changedLOGNUM) {
            updateStmt.append(", " + "LOGNUM" + " = ? ");
        }
        if (changedNAME) {
            updateStmt.append(", " + "NAME" + " = ? ");
        }
        if (changedFILEPATH) {
            updateStmt.append(", " + "FILEPATH" + " = ? ");
        }
        if (changedSIZE) {
            updateStmt.append(", " + "SIZE" + " = ? ");
        }
        if (changedMIMETYPE) {
            updateStmt.append(", " + "MIMETYPE" + " = ? ");
        }
        if (changedLOCKEDBY) {
            updateStmt.append(", " + "LOCKEDBY" + " = ? ");
        }
        if (changedCHECKEDOUTBY) {
            updateStmt.append(", " + "CHECKEDOUTBY" + " = ? ");
        }
        if (changedARCHIVED) {
            updateStmt.append(", " + "ARCHIVED" + " = ? ");
        }
        if (changedAUTOVERSIONABLE) {
            updateStmt.append(", " + "AUTOVERSIONABLE" + " = ? ");
        }
        if (changedCURRENTVERSIONNUMBER) {
            updateStmt.append(", " + "CURRENTVERSIONNUMBER" + " = ? ");
        }
        if (changedCREATEDBY) {
            updateStmt.append(", " + "CREATEDBY" + " = ? ");
        }
        if (changedCREATEDDATE) {
            updateStmt.append(", " + "CREATEDDATE" + " = ? ");
        }
        if (changedLASTMODIFIEDBY) {
            updateStmt.append(", " + "LASTMODIFIEDBY" + " = ? ");
        }
        if (changedLASTMODIFIEDDATE) {
            updateStmt.append(", " + "LASTMODIFIEDDATE" + " = ? ");
        }
        if (changedDELETEDBY) {
            updateStmt.append(", " + "DELETEDBY" + " = ? ");
        }
        if (changedDELETEDDATE) {
            updateStmt.append(", " + "DELETEDDATE" + " = ? ");
        }
        if (changedISTEMPLATE) {
            updateStmt.append(", " + "ISTEMPLATE" + " = ? ");
        }
        if (changedTEMPLATEREF) {
            updateStmt.append(", " + "TEMPLATEREF" + " = ? ");
        }
        if (changedFODOCUMENTREF) {
            updateStmt.append(", " + "FODOCUMENTREF" + " = ? ");
        }
        // The WHERE clause is shared with the locking statement.
        updateStmt.append( " where " + get_OIdColumnName()+ " = ? and " + get_versionColumnName()+" = ?");



        stmt = conn.prepareStatement(updateStmt.toString());

    // The new version fills the first placeholder.
    setPrepStmtParam_int(stmt, param, get_Version());
    
        // The bind pass tests the flags in the same order as the SQL pass above and clears each
        // one once it is bound. Both passes must be kept in step, or values land in the wrong
        // columns.
        if (changedLOGNUM) {
            setPrepStmtParam_int(stmt, param, getLOGNUM());
            changedLOGNUM = false;
        }
        if (changedNAME) {
            setPrepStmtParam_String(stmt, param, getNAME());
            changedNAME = false;
        }
        if (changedFILEPATH) {
            setPrepStmtParam_String(stmt, param, getFILEPATH());
            changedFILEPATH = false;
        }
        if (changedSIZE) {
            setPrepStmtParam_java_math_BigDecimal(stmt, param, getSIZE());
            changedSIZE = false;
        }
        if (changedMIMETYPE) {
            setPrepStmtParam_String(stmt, param, getMIMETYPE());
            changedMIMETYPE = false;
        }
        if (changedLOCKEDBY) {
            setPrepStmtParam_String(stmt, param, getLOCKEDBY());
            changedLOCKEDBY = false;
        }
        if (changedCHECKEDOUTBY) {
            setPrepStmtParam_String(stmt, param, getCHECKEDOUTBY());
            changedCHECKEDOUTBY = false;
        }
        if (changedARCHIVED) {
            setPrepStmtParam_boolean(stmt, param, getARCHIVED());
            changedARCHIVED = false;
        }
        if (changedAUTOVERSIONABLE) {
            setPrepStmtParam_boolean(stmt, param, getAUTOVERSIONABLE());
            changedAUTOVERSIONABLE = false;
        }
        if (changedCURRENTVERSIONNUMBER) {
            setPrepStmtParam_java_math_BigDecimal(stmt, param, getCURRENTVERSIONNUMBER());
            changedCURRENTVERSIONNUMBER = false;
        }
        if (changedCREATEDBY) {
            setPrepStmtParam_String(stmt, param, getCREATEDBY());
            changedCREATEDBY = false;
        }
        if (changedCREATEDDATE) {
            setPrepStmtParam_java_sql_Timestamp(stmt, param, getCREATEDDATE());
            changedCREATEDDATE = false;
        }
        if (changedLASTMODIFIEDBY) {
            setPrepStmtParam_String(stmt, param, getLASTMODIFIEDBY());
            changedLASTMODIFIEDBY = false;
        }
        if (changedLASTMODIFIEDDATE) {
            setPrepStmtParam_java_sql_Timestamp(stmt, param, getLASTMODIFIEDDATE());
            changedLASTMODIFIEDDATE = false;
        }
        if (changedDELETEDBY) {
            setPrepStmtParam_String(stmt, param, getDELETEDBY());
            changedDELETEDBY = false;
        }
        if (changedDELETEDDATE) {
            setPrepStmtParam_java_sql_Timestamp(stmt, param, getDELETEDDATE());
            changedDELETEDDATE = false;
        }
        if (changedISTEMPLATE) {
            setPrepStmtParam_boolean(stmt, param, getISTEMPLATE());
            changedISTEMPLATE = false;
        }
        // As in insert, a referenced object set through setTEMPLATEREF supplies its current OId
        // before binding.
        if (changedTEMPLATEREF) {
                if (null != valueOfTEMPLATEREF)
                    oid_setTEMPLATEREF(valueOfTEMPLATEREF.get_OId().toBigDecimal());
                setPrepStmtParam_BigDecimal(stmt, param, oid_getTEMPLATEREF());
            changedTEMPLATEREF = false;
        }
        if (changedFODOCUMENTREF) {
                if (null != valueOfFODOCUMENTREF)
                    oid_setFODOCUMENTREF(valueOfFODOCUMENTREF.get_OId().toBigDecimal());
                setPrepStmtParam_BigDecimal(stmt, param, oid_getFODOCUMENTREF());
            changedFODOCUMENTREF = false;
        }
    
    
    
    // The OId and the previous version fill the two WHERE placeholders.
    setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
    // get_Version() is already the raised value here, so subtracting 1 gives the version the row
    // should still have.
    setPrepStmtParam_int(stmt, param, get_Version() - 1);
    
    } catch (Exception e) {
        e.printStackTrace();
        // Any failure is rethrown as a SQLException that carries only the message.
        throw new SQLException("Data Object error: " + e.getMessage());
    }
    
    statistics.incrementUpdateNum();
    return stmt;
}
/**
 * Builds the DELETE statement and marks the object as deleted from the database before it runs.
 */
public PreparedStatement getDeleteStatement(DBConnection conn)
    throws SQLException {
    String sql = "";
    // When the delete version check is configured, the version must match as well as the OId.
    if(isDeleteCheckVersion()) {
        sql = "delete from DOCUMENT where "+get_OIdColumnName()+" = ? and "+get_versionColumnName()+" = ?";
    }else {
        sql = "delete from DOCUMENT where "+get_OIdColumnName()+" = ?";
    }
    PreparedStatement stmt = conn.prepareStatement(sql);
    stmt.setBigDecimal(1, get_OId().toBigDecimal());
    // The setting is read again here, so the version is bound whenever the SQL above included it.
    if(isDeleteCheckVersion()) {
        stmt.setInt(2, get_Version());
    }
    statistics.incrementDeleteNum();
        // Set when the statement is built, even though it has not executed yet. Later insert,
        // update, lock and checkLoad(true) calls are then refused.
        isDeletedFromDatabase = true;
        return stmt;
}


    
    public String toString() {
    return toString(1);
    }


    /**
     * Each indent level adds ". ". With indentCount 2 every line starts with ". . ".
     */
    public String toString(int indentCount) {
        String indent = "";
        // A negative count gives no indent.
        for (int i = 0; i < indentCount; i++)
            indent += ". ";
        StringBuffer sb = new StringBuffer();
        sb.append(indent + "DocumentDO:");
        ObjectId oid = get_OId();
        String id = "virgin";
        if (null != oid)
            id = oid.toString();
        sb.append(" OID=" + id + ",VERSION=" + get_Version());
        // Column values and the superclass text are included only for loaded objects; otherwise
        // only the OId and version are shown.
        if (this.isLoaded()) {
          sb.append("\n" + indent + "LOGNUM=" + get_DataStruct().getLOGNUM());
          sb.append("\n" + indent + "NAME=" + get_DataStruct().getNAME());
          sb.append("\n" + indent + "FILEPATH=" + get_DataStruct().getFILEPATH());
          sb.append("\n" + indent + "SIZE=" + get_DataStruct().getSIZE());
          sb.append("\n" + indent + "MIMETYPE=" + get_DataStruct().getMIMETYPE());
          sb.append("\n" + indent + "LOCKEDBY=" + get_DataStruct().getLOCKEDBY());
          sb.append("\n" + indent + "CHECKEDOUTBY=" + get_DataStruct().getCHECKEDOUTBY());
          sb.append("\n" + indent + "ARCHIVED=" + get_DataStruct().getARCHIVED());
          sb.append("\n" + indent + "AUTOVERSIONABLE=" + get_DataStruct().getAUTOVERSIONABLE());
          sb.append("\n" + indent + "CURRENTVERSIONNUMBER=" + get_DataStruct().getCURRENTVERSIONNUMBER());
          sb.append("\n" + indent + "CREATEDBY=" + get_DataStruct().getCREATEDBY());
          sb.append("\n" + indent + "CREATEDDATE=" + get_DataStruct().getCREATEDDATE());
          sb.append("\n" + indent + "LASTMODIFIEDBY=" + get_DataStruct().getLASTMODIFIEDBY());
          sb.append("\n" + indent + "LASTMODIFIEDDATE=" + get_DataStruct().getLASTMODIFIEDDATE());
          sb.append("\n" + indent + "DELETEDBY=" + get_DataStruct().getDELETEDBY());
          sb.append("\n" + indent + "DELETEDDATE=" + get_DataStruct().getDELETEDDATE());
          sb.append("\n" + indent + "ISTEMPLATE=" + get_DataStruct().getISTEMPLATE());
          sb.append("\n" + indent + "TEMPLATEREF=" + get_DataStruct().getTEMPLATEREF());
          sb.append("\n" + indent + "FODOCUMENTREF=" + get_DataStruct().getFODOCUMENTREF());
          sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));             
        }
        return sb.toString();
    }


/**
 * Returns the DOCUMENT rows whose TEMPLATEREF points at this object, queried in this object's
 * transaction.
 */
public DocumentDO[] getDocumentDOArray()
    throws DataObjectException, QueryException {
    DocumentDO[] ret = null;
    try{
        DocumentQuery q = new DocumentQuery(get_transaction());
        // The comparison uses "=" explicitly; the User variants call the overload without an
        // operator.
        q.setQueryTEMPLATEREF(this, "=");
        ret = q.getDOArray();
    } catch (NonUniqueQueryException e){
        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    } finally {
        // A null result is replaced by an empty array.
        if (null == ret)
            ret = new DocumentDO[0];
    }
    return ret;
}
/**
 * Expects at most one referring row; a second one raises NonUniqueQueryException.
 */
public DocumentDO getDocumentDO()
    throws DataObjectException, QueryException, NonUniqueQueryException {
        DocumentQuery q = new DocumentQuery(get_transaction());
        q.setQueryTEMPLATEREF(this, "=");
        q.requireUniqueInstance();
        return q.getNextDO();
}
/**
 * A null transaction lets the referrer choose its own, as in save(DBTransaction).
 */
public void addDocumentDO(DocumentDO referrer)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
    addDocumentDO( referrer, (DBTransaction)null);
}
/**
 * Points the referrer at this object and saves the referrer, inserting or updating it.
 */
public void addDocumentDO(DocumentDO referrer, DBTransaction tran)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
            referrer.setTEMPLATEREF(this);
            referrer.save(tran);
}
public void removeDocumentDO(DocumentDO referrer)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
    removeDocumentDO( referrer, (DBTransaction)null);
}
/**
 * Deletes the referrer only if its TEMPLATEREF is this object. The referrer must have a
 * TEMPLATEREF, since its handle is read.
 */
public void removeDocumentDO(DocumentDO referrer, DBTransaction tran)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
            DocumentDO referred = referrer.getTEMPLATEREF();
            String referredHandle = referred.get_Handle();
            String mydoHandle = this.get_Handle();
            // Handles are compared, so an object loaded again under the same OId still counts as
            // the same one.
            if(null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle))
                referrer.delete(tran);
            else
            throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");

}


/**
 * The query is built with the user, and the TEMPLATEREF condition is set without an operator
 * argument.
 */
public DocumentDO[] getDocumentDOArray(User usr)
    throws DataObjectException, QueryException, AccessException {
    DocumentDO[] ret = null;
    try{
        DocumentQuery q = new DocumentQuery(get_transaction(), usr);
        q.setQueryTEMPLATEREF(this);
        ret = q.getDOArray();

    } catch (NonUniqueQueryException e){
        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    } finally {
        if (null == ret)
            ret = new DocumentDO[0];
    }
    return ret;
}
/**
 * The user-aware query must return at most one referring row.
 */
public DocumentDO getDocumentDO(User usr)
    throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {
        DocumentQuery q = new DocumentQuery(get_transaction(), usr);
        q.setQueryTEMPLATEREF(this);
        q.requireUniqueInstance();
        return q.getNextDO();
    }
/**
 * The User argument is passed on, but the referrer is saved exactly as in the overload without a
 * user.
 */
public void addDocumentDO(DocumentDO referrer, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
        addDocumentDO( referrer, null, usr);
    }
public void addDocumentDO(DocumentDO referrer, DBTransaction tran, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
            referrer.setTEMPLATEREF(this);
            referrer.save(tran);
}
public void removeDocumentDO(DocumentDO referrer, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
        removeDocumentDO( referrer, null, usr);
    }
/**
 * Same handle check as the overload without a user; the delete itself runs with the user.
 */
public void removeDocumentDO(DocumentDO referrer, DBTransaction tran, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
            DocumentDO referred = referrer.getTEMPLATEREF();
            String referredHandle = referred.get_Handle();
            String mydoHandle = this.get_Handle();
            if(null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle))
                referrer.delete(tran, usr);
            else
            throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");

    }
/**
 * Counts referring rows in the database without building objects.
 */
public int getDocumentDOArrayCount()
    throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException {
    int ret = 0;
    DocumentQuery q = new DocumentQuery(get_transaction());
    q.setQueryTEMPLATEREF(this, "=");

    ret = q.getCount();
    return ret;
}
public int getDocumentDOArrayCount(User usr)
    throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, AccessException, DatabaseManagerException {
    int ret = 0;
    DocumentQuery q = new DocumentQuery(get_transaction(), usr);
    q.setQueryTEMPLATEREF(this);

    ret = q.getCount();
    return ret;
}



/**
 * Returns the DocumentVersionDO rows whose DOCUMENTOID points at this object.
 */
public DocumentVersionDO[] getDocumentVersionDOArray()
    throws DataObjectException, QueryException {
    DocumentVersionDO[] ret = null;
    try{
        DocumentVersionQuery q = new DocumentVersionQuery(get_transaction());
        q.setQueryDOCUMENTOID(this, "=");
        ret = q.getDOArray();
    } catch (NonUniqueQueryException e){
        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    } finally {
        if (null == ret)
            ret = new DocumentVersionDO[0];
    }
    return ret;
}
/**
 * At most one version row may reference this object here.
 */
public DocumentVersionDO getDocumentVersionDO()
    throws DataObjectException, QueryException, NonUniqueQueryException {
        DocumentVersionQuery q = new DocumentVersionQuery(get_transaction());
        q.setQueryDOCUMENTOID(this, "=");
        q.requireUniqueInstance();
        return q.getNextDO();
}
public void addDocumentVersionDO(DocumentVersionDO referrer)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
    addDocumentVersionDO( referrer, (DBTransaction)null);
}
/**
 * Points the version row at this object and saves it.
 */
public void addDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
            referrer.setDOCUMENTOID(this);
            referrer.save(tran);
}
public void removeDocumentVersionDO(DocumentVersionDO referrer)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
    removeDocumentVersionDO( referrer, (DBTransaction)null);
}
/**
 * Deletes the version row only when its DOCUMENTOID handle equals this object's handle.
 */
public void removeDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
            DocumentDO referred = referrer.getDOCUMENTOID();
            String referredHandle = referred.get_Handle();
            String mydoHandle = this.get_Handle();
            if(null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle))
                referrer.delete(tran);
            else
            throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");

}


/**
 * User-aware variant; the condition is set without an operator argument.
 */
public DocumentVersionDO[] getDocumentVersionDOArray(User usr)
    throws DataObjectException, QueryException, AccessException {
    DocumentVersionDO[] ret = null;
    try{
        DocumentVersionQuery q = new DocumentVersionQuery(get_transaction(), usr);
        q.setQueryDOCUMENTOID(this);
        ret = q.getDOArray();

    } catch (NonUniqueQueryException e){
        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    } finally {
        if (null == ret)
            ret = new DocumentVersionDO[0];
    }
    return ret;
}
public DocumentVersionDO getDocumentVersionDO(User usr)
    throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {
        DocumentVersionQuery q = new DocumentVersionQuery(get_transaction(), usr);
        q.setQueryDOCUMENTOID(this);
        q.requireUniqueInstance();
        return q.getNextDO();
    }
public void addDocumentVersionDO(DocumentVersionDO referrer, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
        addDocumentVersionDO( referrer, null, usr);
    }
public void addDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
            referrer.setDOCUMENTOID(this);
            referrer.save(tran);
}
public void removeDocumentVersionDO(DocumentVersionDO referrer, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
        removeDocumentVersionDO( referrer, null, usr);
    }
public void removeDocumentVersionDO(DocumentVersionDO referrer, DBTransaction tran, User usr)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException{
            DocumentDO referred = referrer.getDOCUMENTOID();
            String referredHandle = referred.get_Handle();
            String mydoHandle = this.get_Handle();
            if(null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle))
                referrer.delete(tran, usr);
            else
            throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");

    }
/**
 * Counts version rows that reference this object.
 */
public int getDocumentVersionDOArrayCount()
    throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException {
    int ret = 0;
    DocumentVersionQuery q = new DocumentVersionQuery(get_transaction());
    q.setQueryDOCUMENTOID(this, "=");

    ret = q.getCount();
    return ret;
}
public int getDocumentVersionDOArrayCount(User usr)
    throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, AccessException, DatabaseManagerException {
    int ret = 0;
    DocumentVersionQuery q = new DocumentVersionQuery(get_transaction(), usr);
    q.setQueryDOCUMENTOID(this);

    ret = q.getCount();
    return ret;
}

    
    /**
     * Empty hook that modifyDO calls before any write; throwing RefAssertionException aborts the
     * save.
     */
    protected void okToCommit() throws RefAssertionException {
    }

    /**
     * Empty hook that modifyDO calls before a delete.
     */
    protected void okToDelete() throws RefAssertionException {
    }

    /**
     * Commits through the bound transaction or, when none is bound, through one created for the
     * call.
     */
    public void commit()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        commit(null);
    }

    /**
     * Refuses to write when the table is configured read-only.
     */
    public void commit(DBTransaction dbt)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // The check runs before any transaction is created.
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("DocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try{
                DBTransaction dbtlocal = dbt;
                boolean needToCommit = false;
                // Without a caller transaction, the bound one is used; only when none is bound is
                // a new one created, and that one is committed and released here.
                if(dbtlocal == null){
                    if (get_transaction() == null) {
                        dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                        dbtlocal.setDatabaseName(get_OriginDatabase());
                        needToCommit = true;
                    }else {
                        dbtlocal = transaction;
                    }
                }else{
                    // A caller transaction must be the bound one when one is bound.
                    if (get_transaction() != null && !get_transaction().equals(dbt)) {
                        throw new DatabaseManagerException("DO doesn't belong this transaction.");
                    }
                }
                try {
                    this.modifyDO(dbtlocal, false);
                    // Only a transaction created by this call is committed; otherwise the caller's
                    // transaction commits later.
                    if (needToCommit){
                        dbtlocal.commit();
                    }
                } finally {
                    // A transaction created here is released even when modifyDO throws.
                    if (needToCommit){
                        dbtlocal.release();
                    }
                }
        }catch (DataObjectException e){
            // On a DataObjectException, modifyDO is called once more with the caller's original
            // dbt argument.
            this.modifyDO(dbt, false);
        }
    }

    /**
     * The bound transaction is used, and dirty referenced objects are saved first.
     */
    public void save()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(get_transaction(),true);
    }
    /**
     * With references false, dirty referenced objects are not saved first.
     */
    public void save(boolean references)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(get_transaction(),references);
    }


    public void save(DBTransaction dbt)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(dbt,true);
    }
    /**
     * Same transaction rules as commit, with control over saving references.
     */
    public void save(DBTransaction dbt, boolean references)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("DocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try{
                DBTransaction dbtlocal = dbt;
                boolean needToCommit = false;
                if(dbtlocal == null){
                    if (get_transaction() == null) {
                        dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                        dbtlocal.setDatabaseName(get_OriginDatabase());
                        needToCommit = true;
                    }else {
                        dbtlocal = transaction;
                    }
                }else{
                    if (get_transaction() != null && !get_transaction().equals(dbt)) {
                        throw new DatabaseManagerException("DO doesn't belong this transaction.");
                    }
                }
                try {
                    // The references flag decides whether modifyDO saves dirty referenced objects
                    // first.
                    this.modifyDO(dbtlocal, false, references);
                    if (needToCommit){
                        dbtlocal.commit();
                    }
                } finally {
                    if (needToCommit){
                        dbtlocal.release();
                    }
                }
        }catch (DataObjectException e){
            // On a DataObjectException, modifyDO is called with the caller's dbt and the
            // references flag left at its default.
            this.modifyDO(dbt, false);
        }
    }

    /**
     * Deletes in the bound transaction as the root of a possible cascade.
     */
    public void delete()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        delete(get_transaction(), true);
    }
    public void delete(DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        delete(dbt, true);
    }
    public void unDelete()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        unDelete(get_transaction());
    }
    /**
     * Only the object that starts a delete resets the transaction's deleted-object list when done.
     * Objects deleted by a cascade get false so the list survives until the root finishes.
     */
    private boolean isRootDeleteNode = true;
    /**
     * Objects deleted by a cascade are passed false for rootDO.
     */
    public void delete(DBTransaction dbt, boolean rootDO)throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Recorded before the read-only check, so a refused delete still updates the flag.
        isRootDeleteNode = rootDO;
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("DocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try{
                DBTransaction dbtlocal = dbt;
                boolean needToCommit = false;
                if(dbtlocal == null){
                    if (get_transaction() == null) {
                        dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                        dbtlocal.setDatabaseName(get_OriginDatabase());
                        needToCommit = true;
                    }else {
                        dbtlocal = transaction;
                    }
                }else{
                    if (get_transaction() != null && !get_transaction().equals(dbtlocal)) {
                        throw new DatabaseManagerException("DO doesn't belong this transaction.");
                    }
                }
                try {
                    this.modifyDO(dbtlocal, true);
                    if (needToCommit){
                        dbtlocal.commit();
                    }
                } finally {
                    if (needToCommit){
                        dbtlocal.release();
                    }
                }
        }catch (DataObjectException e){
            // On a DataObjectException, the delete is attempted again through modifyDO with the
            // caller's dbt.
            this.modifyDO(dbt, true);
        }
    }


    /**
     * Restores a deleted row by writing it again.
     */
    public void unDelete(DBTransaction dbt)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("DocumentDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try{
            DBTransaction dbtlocal = dbt;
            boolean needToCommit = false;
            if(dbtlocal == null){
                if (get_transaction() == null) {
                    dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                    dbtlocal.setDatabaseName(get_OriginDatabase());
                    needToCommit = true;
                }else {
                    dbtlocal = transaction;
                }
            }else{
                if (get_transaction() != null && !get_transaction().equals(dbtlocal)) {
                    throw new DatabaseManagerException("DO didn't belong this transaction.");
                }
            }
            // The deletion flags are cleared and persistent is set to false, so modifyDO issues an
            // INSERT.
            this.setDeleted(false);
            this.isDeletedFromDatabase = false;
            // Without this, modifyDO would issue an UPDATE against a row that no longer exists.
            this.persistent = false;
            this.modifyDO(dbtlocal, false);
            // A transaction created here is committed and then released.
            if (needToCommit){
                dbtlocal.commit();
                dbtlocal.release();
            }
            this.isDeletedFromDatabase = false;
        }catch (DataObjectException e){
            // On a DataObjectException, the object is marked deleted and persistent again.
            this.persistent = true;
            this.setDeleted(true);
        }
    }

    /**
     * Empty hooks called before a dirty referenced object is saved.
     */
    protected void okToCommitTEMPLATEREF(DocumentDO member) throws RefAssertionException {
    }
    protected void okToDeleteTEMPLATEREF(DocumentDO member) throws RefAssertionException {
    }

    
    protected void okToCommitFODOCUMENTREF(FoDocumentDO member) throws RefAssertionException {
    }
    protected void okToDeleteFODOCUMENTREF(FoDocumentDO member) throws RefAssertionException {
    }
    /**
     * Saves references by default.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        modifyDO(dbt, delete, true);
    }

    /**
     * Performs the actual write. It checks the hooks, resolves the transaction, saves dirty
     * references or cascades a delete, and then issues the INSERT, UPDATE or DELETE.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // The hooks run before any transaction is touched, so a refusal leaves nothing to roll
        // back.
        if (delete) {
            okToDelete();
        } else {
            okToCommit();
        }
        // True only when this method created the transaction; only then does it commit, roll back
        // and release it.
        boolean ownTransaction = false;
        try {
            if (null == dbt) {
                if (null == get_transaction()) {
                    DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = dbm.createTransaction(get_OriginDatabase());
                    //Transaction dependent DODS database name.
                    dbt.setDatabaseName(get_OriginDatabase());
                    ownTransaction = true;
                } else
                    dbt = transaction;
            }else {
                if (get_transaction() != null && !get_transaction().equals(dbt)) {
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
            }
            // A null from createTransaction is reported instead of failing later.
            if (null == dbt)
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            if (delete) {
                        // The object is recorded as deleted before the cascades run, so the
                        // cascades can see it in the transaction's deleted-object list.
                        _tr_(dbt).addDeletedDO(this);
				// Handles referring DOCUMENT rows first, then referring version rows.
				_performCascadingDelete_getDocumentDOArray(dbt);
				_performCascadingDelete_getDocumentVersionDOArray(dbt);
            } else if (references) {
                // Dirty referenced objects are saved before this row, in the same transaction.
                DocumentDO TEMPLATEREF_DO = getTEMPLATEREF();
                // A self-reference is skipped.
                if(null != TEMPLATEREF_DO && !this.equals(TEMPLATEREF_DO) &&TEMPLATEREF_DO.isDirty()){
                    boolean tmpDirty = true;
                    // This object's dirty mark is cleared while the reference is saved and
                    // restored afterwards with markNewValue().
                    if (this.isDirty()){
                        markClean();
                        tmpDirty = false;
                    }
                    okToCommitTEMPLATEREF(TEMPLATEREF_DO);
                    
        // When the table is read-only, the referenced object is not saved and this object's dirty
        // mark is not restored.
        if (!getConfigurationAdministration().getTableConfiguration().isReadOnly()){
                        TEMPLATEREF_DO.save(dbt);

                        if(!tmpDirty) markNewValue();
                    }
                }
                // Same sequence for the FoDocumentDO reference.
                FoDocumentDO FODOCUMENTREF_DO = getFODOCUMENTREF();
                if(null != FODOCUMENTREF_DO && !this.equals(FODOCUMENTREF_DO) &&FODOCUMENTREF_DO.isDirty()){
                    boolean tmpDirty = true;
                    if (this.isDirty()){
                        markClean();
                        tmpDirty = false;
                    }
                    okToCommitFODOCUMENTREF(FODOCUMENTREF_DO);
                    
        if (!getConfigurationAdministration().getTableConfiguration().isReadOnly()){
                        FODOCUMENTREF_DO.save(dbt);

                        if(!tmpDirty) markNewValue();
                    }
                }
            }           
            // The DELETE goes through the transaction, which later calls getDeleteStatement.
            if (delete) {
                dbt.delete(this);
                    setDeleted(true);
                    // Cascaded children skip the reset, so the list stays complete until the root
                    // delete finishes.
                    if(isRootDeleteNode == true) _tr_(dbt).resetDeletedDOs();
            } else {
                // Nothing is written unless the object is loaded or the database enables auto-save
                // on creation.
                if (this.isLoaded() || isAutoSaveCreateVirgin()) {                
                // Persistent objects are updated; all others are inserted.
                if (isPersistent()){
                    dbt.update(this);
                }else {
                    dbt.insert(this);
                }                
            }
            }
            // A transaction created here is committed here; a caller's transaction is left open.
            if (ownTransaction) {
                dbt.commit();
            }
        } catch (SQLException sqle) {
            // Only SQL errors are caught; other exceptions propagate unchanged.
            StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
            message.append(sqle.getMessage());
            // Rollback is attempted only for a transaction this method created.
            if (ownTransaction) {
                try {
                    dbt.rollback();
                } catch (SQLException sqle2) {
                    // A failed rollback is reported in front of the original message.
                    message.insert(0, "\n");
                    message.insert(0, sqle2.getMessage());
                    message.insert(0, "Rollback failed: ");
                }
            }
                    // The original cause is passed on only as text.
                    throw new SQLException(message.toString());
        } finally {
            // A transaction created here is always released, whether or not the write succeeded.
            if (ownTransaction) {
                dbt.release();
            }
        }
    }


 /**
  * Sets or clears all 19 column flags at once. The second pass in getUpdateStatement clears them
  * one by one instead.
  */
 private void changedFlags_set(boolean value) {
  changedLOGNUM=value;
  changedNAME=value;
  changedFILEPATH=value;
  changedSIZE=value;
  changedMIMETYPE=value;
  changedLOCKEDBY=value;
  changedCHECKEDOUTBY=value;
  changedARCHIVED=value;
  changedAUTOVERSIONABLE=value;
  changedCURRENTVERSIONNUMBER=value;
  changedCREATEDBY=value;
  changedCREATEDDATE=value;
  changedLASTMODIFIEDBY=value;
  changedLASTMODIFIEDDATE=value;
  changedDELETEDBY=value;
  changedDELETEDDATE=value;
  changedISTEMPLATE=value;
  changedTEMPLATEREF=value;
  changedFODOCUMENTREF=value;
}


/**
 * Handles DOCUMENT rows whose TEMPLATEREF points at the object being deleted.
 */
private void _performCascadingDelete_getDocumentDOArray(DBTransaction dbt)
	throws SQLException, DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {
    // When the DeleteCascade property for this database type is present and not "true", each
    // referrer is deleted explicitly. When it is absent or "true", referrers are only flagged as
    // deleted in memory.
    if ((Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())) != null) &&
        (!Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())).equalsIgnoreCase("true"))) {
	// The referrers are read in this object's transaction.
	DocumentDO[] a = getDocumentDOArray();
	for (int i=0; i < a.length; i++) {
                // A referrer already in the transaction's deleted list, or already flagged, is
                // skipped, so cycles such as self-references end. Each remaining referrer is
                // deleted with rootDO false.
                if (!_tr_(dbt).getDeletedDOs().contains(this.get_logicalDBName()+ "." + this.tableName+ "." +a[i].get_Handle())
                && !a[i].isDeleted())  a[i].delete(dbt,false);
	}
    }else {
        // In this branch no statements are issued for referrers; they are only marked as deleted.
        DocumentDO[] a = getDocumentDOArray();
	for (int i=0; i < a.length; i++) {
                a[i].setDeleted(true);
	}
        
    }
}
/**
 * Same choice as above, applied to DocumentVersionDO rows that reference this object.
 */
private void _performCascadingDelete_getDocumentVersionDOArray(DBTransaction dbt)
	throws SQLException, DatabaseManagerException, DataObjectException, QueryException, RefAssertionException {
    if ((Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())) != null) &&
        (!Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase())).equalsIgnoreCase("true"))) {
	DocumentVersionDO[] a = getDocumentVersionDOArray();
	for (int i=0; i < a.length; i++) {
                if (!_tr_(dbt).getDeletedDOs().contains(this.get_logicalDBName()+ "." + this.tableName+ "." +a[i].get_Handle())
                && !a[i].isDeleted())  a[i].delete(dbt,false);
	}
    }else {
        DocumentVersionDO[] a = getDocumentVersionDOArray();
	for (int i=0; i < a.length; i++) {
                a[i].setDeleted(true);
	}
        
    }
}


static {
    // Registers the table with ExtendedTxFactory by reflection when that class is on the
    // classpath. The first array lists the classes that refer to DOCUMENT, the same ones the
    // cascades delete. The second lists the classes DOCUMENT refers to, matching TEMPLATEREF and
    // FODOCUMENTREF.
    try {
        // If the factory class is missing, the block ends silently; reflective failures other than
        // a missing method are printed.
        Class c = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory");
        Method m = c.getMethod("registerDO", new Class[]{String.class, String.class, new String[0].getClass(), new String[0].getClass()});
        m.invoke(null, new Object[] {"DOCUMENT", "org.enhydra.dm.data.DocumentDO", new String[]{"org.enhydra.dm.data.DocumentDO", "org.enhydra.dm.data.DocumentVersionDO"}, new String[]{"org.enhydra.dm.data.DocumentDO", "org.enhydra.dm.data.FoDocumentDO"}});
    }catch (ClassNotFoundException e) {
    }catch (IllegalAccessException e) {
        System.err.println("Oops!" + e);
    }catch (InvocationTargetException e) {
        System.err.println("Oops!" + e);
    }catch (IllegalArgumentException e) {
        System.err.println("Oops!" + e);
    }catch (SecurityException e) {
    }catch (NoSuchMethodException e) {
    }
}
static {
    // Runs after every static field initializer above, so its assignments to logicalDbName and
    // useOrderedWithTable are not overwritten. Any exception stops the rest of the try block
    // silently, but the column definitions at the end are still assigned.
    try {
// The default database is fixed here, before any settings are read for it.
logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        String dbName=logicalDbName;
        // Any value other than "true" or "false" (case ignored) is logged and leaves the default
        // of false.
        DocumentDO.useBinaryStreamForLongvarchar = false;
        try {
            String useBinaryStreamStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
            if(useBinaryStreamStr != null) {
                if(useBinaryStreamStr.equalsIgnoreCase("true")) {
                    DocumentDO.useBinaryStreamForLongvarchar = true;
                } else if(useBinaryStreamStr.equalsIgnoreCase("false")) {
                    DocumentDO.useBinaryStreamForLongvarchar = false;
                } else {
                    printMsg(7, "DocumentDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
                }
            }
        } catch (DatabaseManagerException e) {
            printMsg(7, "DocumentDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
        }
        // OrderedResultSet "oldStyle" or absent selects "DOCUMENT.*", "withPrefix" selects TRUE
        // and "noPrefix" selects FALSE.
        useOrderedWithTable = null;
        try {
            String orderedResultSetStr = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
            if(orderedResultSetStr != null) {
                if(orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                    initColumnsNameString((Boolean) null);
                } else if(orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                    useOrderedWithTable = new Boolean(true);
                    initColumnsNameString(useOrderedWithTable);
                } else if(orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                    useOrderedWithTable = new Boolean(false);
                    initColumnsNameString(useOrderedWithTable);
                } else {
                    // An unrecognised value is logged and initColumnsNameString is not called, so
                    // columnsNameString stays null.
                    printMsg(7, "DocumentDO : Invalid value for OrderedResultSet parameter. Using default. ");
                }
            } else {
                initColumnsNameString((Boolean) null);
                
            }
            // Assigned only when reading OrderedResultSet did not throw.
            tweak = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverDependencies();
        } catch ( DatabaseManagerException e ) {
            printMsg(7, "DocumentDO : Unable to read configuration for OrderedResultSet. Using default. ");
        }
                //pickup cache:

                XMLConfig dodsConf = Common.getDodsConf();
                // The query-cache class named in the database configuration wins. Next come
                // CacheJar with CacheClassName from the DODS configuration, and QueryCacheImpl is
                // the last fallback.
                String cacheClassPath = null;
                String cacheClassName = null;
                String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().
                                                getQueryCacheImplClass();
                


                try {
                    if ( queryCacheImplClass == null ) {
                        cacheClassPath = dodsConf.getText( "CacheJar" );
                        cacheClassName = dodsConf.getText( "CacheClassName" );
                        // Both DODS settings are needed to load a custom class; if either is
                        // missing, QueryCacheImpl is used.
                        if( cacheClassPath == null || cacheClassName == null ) {
                            DocumentDO.cache = new QueryCacheImpl();
                        } else {
                            // Loads the cache class from the configured path, instantiates it,
                            // then replaces that instance with the one its own newInstance()
                            // returns.
                            MultiClassLoader loader = new MultiClassLoader( null );
                            loader.setClassPath( cacheClassPath );
                            Class cacheClass = loader.loadClass( cacheClassName );
                            DocumentDO.cache = (DataStructCache) cacheClass.newInstance();
                            DocumentDO.cache = (DataStructCache) DocumentDO.cache.newInstance();
                        }
                    } else {
                        // The configured class must be on the normal classpath and is instantiated
                        // the same two-step way.
                        Class cacheClass = Class.forName( queryCacheImplClass );
                        DocumentDO.cache = (DataStructCache) cacheClass.newInstance();
                        DocumentDO.cache = (DataStructCache) DocumentDO.cache.newInstance();
                
                    }
                } catch( Exception e ) {
                }

                // Any failure above is swallowed, and this fallback makes sure a cache always
                // exists.
                if( DocumentDO.cache == null ) {
                    DocumentDO.cache = new QueryCacheImpl();
                }


                
        // Configuration is applied before statistics are fetched and before the row-count
        // decisions.
        DocumentDO.readCacheConfiguration( get_logicalDBName() );
            DocumentDO.get_statistics();

                // May switch to asynchronous loading or shrink the simple-query cache, based on
                // the row count.
                DocumentDO.calculateCacheParameters();

                // A priority of zero or more leaves the load to an asynchronous loader; otherwise
                // the cache is filled now.
                if (DocumentDO.getAsynchLoadPriority() >= 0) {
                        DocumentDO.asynchCacheLoadNeeded = true;
                } else if (DocumentDO.cache.getCacheAdministration (
                        DataStructCache.CACHE_DATASTRUCT).getMaxCacheSize() != 0) {
                                // With a non-zero cache size, the synchronous load is bracketed by
                                // two level-6 log lines.
                                DODS.getLogChannel(Thread.currentThread()).write(6,"Starting synchronous cache load for class: org.enhydra.dm.data.DocumentDO");
                                DocumentDO.refreshCache();
                                DODS.getLogChannel(Thread.currentThread()).write(6,"Finished synchronous cache load for class: org.enhydra.dm.data.DocumentDO");
                } else {
                        // With size zero, refreshCache is still called; it then only refreshes the
                        // statistics and clears the async flag.
                        DocumentDO.refreshCache();
                }
    } catch ( Exception e ) {
    }

    
    
// Assigned outside the try block, so the columns exist even when cache setup fails. The third
// argument is true for 11 of the 19 columns, and NAME, LOCKEDBY, CHECKEDOUTBY, DELETEDBY,
// DELETEDDATE, TEMPLATEREF and FODOCUMENTREF are among those given false.
LOGNUM = new RDBColumn(table, "LOGNUM", true);
        NAME = new RDBColumn(table, "NAME", false);
        FILEPATH = new RDBColumn(table, "FILEPATH", true);
        SIZE = new RDBColumn(table, "SIZE", true);
        MIMETYPE = new RDBColumn(table, "MIMETYPE", true);
        LOCKEDBY = new RDBColumn(table, "LOCKEDBY", false);
        CHECKEDOUTBY = new RDBColumn(table, "CHECKEDOUTBY", false);
        ARCHIVED = new RDBColumn(table, "ARCHIVED", true);
        AUTOVERSIONABLE = new RDBColumn(table, "AUTOVERSIONABLE", true);
        CURRENTVERSIONNUMBER = new RDBColumn(table, "CURRENTVERSIONNUMBER", true);
        CREATEDBY = new RDBColumn(table, "CREATEDBY", true);
        CREATEDDATE = new RDBColumn(table, "CREATEDDATE", true);
        LASTMODIFIEDBY = new RDBColumn(table, "LASTMODIFIEDBY", true);
        LASTMODIFIEDDATE = new RDBColumn(table, "LASTMODIFIEDDATE", true);
        DELETEDBY = new RDBColumn(table, "DELETEDBY", false);
        DELETEDDATE = new RDBColumn(table, "DELETEDDATE", false);
        ISTEMPLATE = new RDBColumn(table, "ISTEMPLATE", true);
        TEMPLATEREF = new RDBColumn(table, "TEMPLATEREF", false);
        FODOCUMENTREF = new RDBColumn(table, "FODOCUMENTREF", false);
    }
                    

}
