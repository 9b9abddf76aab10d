/*
 * Maps one APPUSER row onto an object holding two structs: a read-only original, which may be
 * shared through a class-wide DataStructCache, and a writable working copy made by the first
 * setter call. The ceInternal factories resolve a row in a fixed order: the transaction's own
 * cache by handle, then the shared cache, then a database load, unless lazy loading defers the
 * load to the first getter. Writes go from save, commit or delete into modifyDO, which hands the
 * object to a transaction. The get*Statement methods build the SQL, and a successful
 * finalizeInsert or finalizeUpdate turns the working copy into the new cached original. The static
 * block at the end sets up the logical database, column list, cache and statistics that everything
 * else relies on.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedDBConnection;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.ConfigurationAdministration;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.webdocwf.dods.access.SecureDO;

/**
 * Data object for one row of the APPUSER table: five string columns (FIRSTNAME, LASTNAME,
 * USERNAME, PASSWORD, ROLE) besides the object id and the version. Rows are found with
 * AppUserQuery, changed through the setters and save(), removed with delete(), and changed in
 * bulk with AppUserUpdate.
 */
public class AppUserDO extends SecureDO implements AppUserDOI, Serializable {
    /**
     * Each constructor records this database from the transaction or the default logical database.
     * It decides whose configuration the is* flags read and where self-created transactions open.
     */
    public String get_OriginDatabase() {
        return get_DataStruct().get_Database();
    }

    /**
     * Part of every cache handle, the "<database>.APPUSER.<oid>" string that ceInternal looks up.
     */
    public final static String tableName = "APPUSER";
    public String getTableName() {
        return tableName;
    }

    /**
     * -1 means not read yet. Being static, one value read from the table configuration serves
     * every instance.
     */
    private static int objectIdentityType = -1;


    /**
     * Stays null until the first setter or row read. While null, every read falls through to
     * originalData, so an unchanged object costs no copy.
     */
    private AppUserDataStruct data = null;

    /**
     * Bound at most once, by setTransaction. null means the object was made outside a transaction.
     */
    private DBTransaction transaction = null;


    public DBTransaction get_transaction() {
        return transaction;
    }


    /**
     * The binding never changes. A null field takes the given transaction, the same transaction
     * again reports true, and a different one reports false and is ignored. The constructors do
     * not check the result.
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
     * Read lazily from the cache's table configuration. The value decides whether the insert lists
     * the OId column and how the insert statement is prepared.
     */
    public int objectIdentityType() {
        if (objectIdentityType == -1) {
            objectIdentityType = getConfigurationAdministration().
            getTableConfiguration().getObjectIdentityType();
        }
        return objectIdentityType;
    }

    /**
     * Any struct of another type fails the cast with ClassCastException.
     */
    public void originalData_set(Object value) {
        originalData = (AppUserDataStruct)value;
    }

    /**
     * The working copy wins when present, so getters see pending, unsaved values before the
     * original.
     */
    public Object get_Data() {
        return (null != data) ? data : originalData;
    }
    public AppUserDataStruct get_DataStruct() {
        return (AppUserDataStruct)get_Data();
    }
    public Object originalData_get() {
        return originalData;
    }

    /**
     * Loads first when there is no original struct or the visible struct is empty. With
     * duplicateToo the first write makes data a writable duplicate of the original (copy-on-write);
     * a DO whose row was deleted refuses it.
     */
    private void checkLoad(boolean duplicateToo)
    throws DataObjectException {
        // Besides a missing original, an empty visible struct also triggers a load, as with an
        // object created from an OId under lazy loading.
        if ((null == originalData)
        ||(get_DataStruct().isEmpty()))
            try {
                loadData();
            } catch (Exception e) {
                // Any load failure, including a missing row, reaches the caller as a
                // DataObjectException naming the OId.
                throw new DataObjectException("Unable to load data for AppUserDO id=" + get_OId() + ", error = ", e);
            }
        if (duplicateToo) {
            if (isDeletedFromDatabase == true)
                throw new DataObjectException("Object " + get_OId() + " is deleted");
            if (null == data) {
                data = ((AppUserDataStruct)originalData).duplicate();
                // The duplicate is made writable, while the original keeps its read-only flag
                // because it may be shared through the cache.
                data.readOnly = false;
            }
        }
    }

    /**
     * Used by createVirgin(): a new OId, the default logical database, no transaction.
     */
    protected AppUserDO()throws ObjectIdException, DatabaseManagerException {
        // notUsingOId is false; the same flag is passed by the other no-OId constructor.
        super( notUsingOId );
        // With no transaction to name a database, the default logical database is recorded. This
        // must come first because isTransactionCheck reads that database's configuration.
        get_DataStruct().set_Database(get_logicalDBName());
        if (isTransactionCheck()) {
        printMsg(4, "DO without transaction context is created : "
        + "Database: " + get_OriginDatabase() +
        " AppUserDO class, oid: " + get_Handle()+ ", version: " + get_Version() + " \n");
        // The stack trace goes to the DODS log channel and shows where the transaction-less object
        // was made.
        new Throwable().printStackTrace(  DODS.getLogChannel().getLogWriter( 4 ) );
        }
    }


    protected AppUserDO(DBTransaction dbTrans) throws  ObjectIdException, DatabaseManagerException {
        super( notUsingOId);
        // A null transaction leaves the object unbound, and a later save then creates its own
        // transaction.
        setTransaction(dbTrans);
        String originDatabase = null;
        if(dbTrans != null) {
            // A transaction that reports no database name falls back to the default, like a null
            // transaction.
            originDatabase = dbTrans.getDatabaseName();
        }
        if (originDatabase == null) {
            originDatabase = get_logicalDBName();
        }
        get_DataStruct().set_Database(originDatabase);
        // Registered before the autosave below, so later lookups by handle in this transaction
        // return this same instance.
        addToTransactionCache(this, dbTrans);
        // The virgin object is saved at once only with a bound transaction and the setting on. A
        // failed save is logged and swallowed, and the unsaved object is still returned.
        if(autoSaveAllowed && isAutoSaveCreateVirgin() && null != transaction){
            try {
                this.save(transaction);
            }catch (Exception ex){
        printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() +
                                " AppUserDO class\n");
            }
        }
    }


    /**
     * Loaded means an original exists and the visible struct holds row data. Being non-empty, a
     * working copy filled by setters also counts.
     */
    public boolean isLoaded() {
        return ((null != originalData) && (!get_DataStruct().isEmpty()));
    }

    /**
     * Fills this object in place by querying its own OId, then copying the structs of the object
     * the query returns.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        // Only when a working copy exists without an original is a fresh empty original created
        // here.
        if ((null == originalData)&&(!get_DataStruct().isEmpty())) {
            originalData = new AppUserDataStruct();
        }

        ObjectId id = get_OId();
        // Without an OId, or for a row not yet stored, there is nothing to read, and the call
        // returns with the structs unchanged.
        if (null == id) {
            return;
        } if (!isPersistent()) {
            return;
        }

        // The query is built on this object's own transaction, which may be null.
        AppUserQuery query = new AppUserQuery(get_transaction());
        query.setQueryOId(id);
        // A second matching row raises NonUniqueQueryException, which is turned into
        // ObjectIdException below.
        query.requireUniqueInstance();

        try {
            query.setLoadData(/* loadData */ true);
            AppUserDO obj = query.getNextDO();
            if (null == obj) {
                throw new DataObjectException("AppUserDO DO not found for id=" + id);
            }
            // The structs are shared rather than copied, so callers keep their reference to this
            // object and see the loaded values.
            makeIdentical(obj);
            return;
        } catch (NonUniqueQueryException e) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
    }

    /**
     * Builds the object for an existing OId but loads nothing. Whether to load is decided by
     * ceInternal.
     */
    protected AppUserDO(ObjectId id, DBTransaction dbTrans)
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
        // Registered so that ceInternal finds this instance by handle on later lookups in the same
        // transaction.
        addToTransactionCache(this, dbTrans);
    }

    /**
     * Refreshes the static field from the cache. The static block calls this once so the increment
     * calls elsewhere find an object.
     */
    public static Statistics get_statistics() {
        statistics = AppUserDO.cache.getStatistics();
        return statistics;
    }

    /**
     * Configuration sections are looked up per database. A section that cannot be read is logged
     * and passed to the cache as null.
     */
    public static void readCacheConfiguration( String database) throws CacheObjectException {
        // Disabled caching throws here. Inside the static block that exception is caught, so class
        // loading carries on.
        if( getConfigurationAdministration().isDisabled() ) {
            throw new CacheObjectException ( "Caching is disabled" );
        }
        Config tableConfig = null;
        Config cacheConfig = null;
        try {
            // For a database named "main" the keys are "DB.main.APPUSER" and, below,
            // "DB.main.APPUSER.cache".
            tableConfig =
                (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database +
                "." + "APPUSER");
        } catch ( Exception ex ) {
        printMsg(7, " AppUserDO class\n : Using default configuration for 'APPUSER' table");
        }
        try {
            cacheConfig =
                (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database +
                "." + "APPUSER" + ".cache");
        } catch ( Exception e ) {
        printMsg(7, " AppUserDO class\n : Using default cache configuration for 'APPUSER' table");
        }
        AppUserDO.cache.readConfiguration(tableConfig, cacheConfig, database);
    }

    public static boolean isAsynchCacheLoadNeeded() {
        return AppUserDO.asynchCacheLoadNeeded;
    }

    public static boolean isSimpleCacheUsed() {
        return AppUserDO.simpleCacheUsed;
    }

    /**
     * These two flags only back the accessors above; nothing in this class assigns them.
     */
    private static boolean asynchCacheLoadNeeded = false;
    private static boolean simpleCacheUsed = true;

    /**
     * Assigned by get_statistics and shared by all instances; the statement builders and lazy
     * loading count into it.
     */
    protected static Statistics statistics;
    protected static DataStructCache cache;
    /**
     * Together with a full cache, this flag makes ceInternal load even under lazy loading, and
     * makes addToCache reject empty structs.
     */
    protected static boolean isFullCacheNeeded = false;
    /**
     * The same object serves as the data cache and as the source of table and cache configuration.
     */
    public static ConfigurationAdministration getConfigurationAdministration() {
        return  AppUserDO.cache;
    }

    /**
     * Synchronized on the class, so all instances add one at a time. Both checks throw an Error
     * after logging it, so catch (Exception) blocks do not stop it. A writable struct is refused
     * because cached structs are handed out to other objects uncopied.
     */
    public static synchronized void addToCache(AppUserDataStruct newDS) {
        if (newDS.isEmpty()
        && AppUserDO.cache.isFull()
        && AppUserDO.isFullCacheNeeded) {
            Error err = new Error("empty DS");
            DODS.getLogChannel().write( 3, newDS.toString(), err );
            throw err;
        }
        if (!newDS.readOnly){
            Error err = new Error("not read only goes to Hollywood");
            DODS.getLogChannel().write( 3, newDS.toString(), err );
            throw err;
        }
        AppUserDO.cache.addDataStruct(newDS);
    }


    /**
     * Adds this object's original, which syncStructs has marked read-only just before.
     */
    public void addToCache() {
        AppUserDO.addToCache ((AppUserDataStruct)originalData_get());
    }


    /**
     * Returns the struct the cache now holds. When the cache gives back null, the argument itself
     * is returned.
     */
    public static synchronized AppUserDataStruct updateCache (AppUserDataStruct updDS) {
        AppUserDataStruct ret = (AppUserDataStruct) AppUserDO.cache.updateDataStruct(updDS);
        if (ret == null) return updDS;
        return ret;
    }


    public void updateCache() {
        AppUserDO.updateCache ((AppUserDataStruct)originalData_get());
    }


    /**
     * The argument is returned unchanged, so a caller can keep using it after removal.
     */
    public static synchronized AppUserDataStruct deleteFromCache(AppUserDataStruct data) {
        AppUserDO.cache.deleteDataStruct(data);
        return data;
    }


    /**
     * Called by finalizeDelete after a successful delete.
     */
    public void deleteFromCache(){
        AppUserDO.deleteFromCache((AppUserDataStruct) originalData_get());
    }


    /**
     * The JTA setting is read per database ("DB.<name>.JTA"), falling back to "defaults.JTA" and
     * then false. When it is on, the new object is bound to a fresh transaction. A ConfigException
     * or SQLException falls through to the transaction-less constructor.
     */
    public static AppUserDO createVirgin()
    throws DatabaseManagerException, ObjectIdException {
        //check JTA
        try {
            if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false ))){
                return new AppUserDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
            }
        } catch (ConfigException ce){
        } catch (SQLException e){}
        return new AppUserDO();
    }


    /**
     * A null number gives null without touching any cache.
     */
    public static AppUserDO ceInternal(BigDecimal bd, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == bd)
            return null;
        return ceInternal(new ObjectId(bd), dbTrans);
    }


    /**
     * A bad number or a failed lookup gives null; it is logged, not thrown.
     */
    public static AppUserDO ceInternal(String handle, DBTransaction dbTrans) {
        AppUserDO ret = null;
        try {
            // A null handle also lands in the catch below, because the BigDecimal constructor
            // throws on null.
            BigDecimal bd = new BigDecimal(handle);
            ret = ceInternal(bd, dbTrans);
        }catch (Exception e){
        printMsg(7, " AppUserDO class\n : Create existing failed");
        }
        return ret;
    }


    public static AppUserDO  ceInternal(ObjectId id, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // Stays true unless the transaction cache already holds the object. An object found there
        // keeps its own persistent and clean state.
        boolean isNewDO = true;
        if (null == id)
            return null;
        // The cache handle is the logical database, the table name and the OId joined by dots, the
        // same form get_CacheHandle builds.
        String cacheHandle =
            get_logicalDBName() +
            "." + tableName +
            "." + id.toString();
        // For logical database "main" and OId 1000 the handle is "main.APPUSER.1000".
        AppUserDO ret = null;
        AppUserDataStruct data = null;
        // Only with a transaction that has its own cache can an existing instance be reused.
        if(null != dbTrans && null != _tr_(dbTrans).getTransactionCache()){
            ret = (AppUserDO)_tr_(dbTrans).getTransactionCache().
                getDOByHandle(cacheHandle);
            isNewDO = ret != null?false:true;
        }
        if (ret == null) {
            ret = (AppUserDO)createDO(id, dbTrans);
        }
        // A new object starts empty. A cached struct is plugged in as its original without
        // copying, which is why cached structs must be read-only.
        if( ret.get_DataStruct().isEmpty() ){
            data = findCachedObjectByHandle(cacheHandle);
            if (data != null) {
                ret.originalData_set(data);
            } else if (cacheHandle.startsWith("null.")) {
                // A handle starting with "null." means get_logicalDBName returned null; it is
                // logged with a stack trace and no cache struct is used.
                DODS.getLogChannel().write( 3 , "cache handle starts with null, get_logicalDBName()="+get_logicalDBName(), new Throwable() );
            }
        }
        if (isNewDO){
            // Marked persistent, so a later save issues an update rather than an insert.
            ret.setPersistent(true);
        }
        // Loads at once unless lazy loading is on. With a full cache that is needed, an empty DO is
        // loaded even under lazy loading. Otherwise the fields load on first access through
        // checkLoad.
        if( ( ! getConfigurationAdministration().
              getTableConfiguration().isLazyLoading() ) ||
            ( ( cache.isFull() ) && ( isFullCacheNeeded ) )){
            if ( ret.get_DataStruct().isEmpty() ) {
                ret.loadData();
            }
        } else {
            // Under lazy loading nothing is read now; the deferred load is only counted.
            statistics.incrementLazyLoadingNum();
        }
        if (isNewDO){
            // Marked clean after loading, so the load itself is not taken for a change needing a
            // save.
            ret.markClean();
        }
        return ret;
    }


    /**
     * Builds from the current row of an open result set. An object found in the transaction cache
     * is reused, and it is filled from the row only when not yet loaded.
     */
    protected static AppUserDO ceInternal(ResultSet rs, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs)
            return null;
        AppUserDO ret = null;
        // The row must contain the OId column; its value forms the cache handle exactly as in the
        // ObjectId overload.
        java.math.BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle =
            get_logicalDBName() +
            "." + tableName +
            "." + tmpOid;
        if(null != dbTrans && null != _tr_(dbTrans).getTransactionCache()){
            ret = (AppUserDO)_tr_(dbTrans).getTransactionCache().
                getDOByHandle(cacheHandle);
        }
        if (null != ret){
            if (!ret.isLoaded())
                ret.initFromResultSet(rs);
            return ret;
        }
        // With an ordered result-set mode configured (prefix or no prefix), the object is made by
        // OId and then filled. Otherwise the ResultSet constructor fills it.
        if (useOrderedWithTable != null) {
            ret = new AppUserDO(new ObjectId(tmpOid), dbTrans);
            ret.initFromResultSet(rs);
        } else {
            ret = new AppUserDO(rs, dbTrans);
        }
        return ret;
    }


    /**
     * Set only by set_OId. Until then get_Handle throws instead of returning null.
     */
    private String __the_handle;
    public String get_Handle() throws DatabaseManagerException {
        if( null == __the_handle ) {
            throw new DatabaseManagerException("ID not set ");
        }
        return __the_handle;
    }


    /**
     * Creates the object bound to the transaction but does not load it.
     */
    public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
        return new AppUserDO(oid, dbTrans);
    }


    /**
     * A null handle gives null without asking the cache.
     */
    public static AppUserDataStruct findCachedObjectByHandle (String cacheHandle) {
        if (null == cacheHandle) return null;
        return (AppUserDataStruct)AppUserDO.cache.getDataStructByHandle (cacheHandle);
    }


    /**
     * Both structs are shared with orig, not copied, so pending changes in orig's working copy
     * carry over too.
     */
    protected void makeIdentical(AppUserDO orig) {
        super.makeIdentical(orig);
        originalData = orig.originalData;
        data = orig.data;
    }


    /**
     * The working copy carries the version once it exists; getUpdateStatement raises it there
     * before building the SQL.
     */
    public int get_Version(){
        return null != data ? data.get_Version() : super.get_Version();
    }

    /**
     * Returns the same value as get_Version; the insert binds it as the row's version.
     */
    public int get_NewVersion(){
        return null != data ? data.get_Version() : super.get_Version();
    }


    /**
     * A lower version is not stored; it is only reported with a stack trace. An equal or higher
     * one goes to the working copy when present, otherwise to the parent.
     */
    public void set_Version(int _ver) {
        if( _ver < get_Version() ) {
            (new Throwable( "WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver )).printStackTrace();
        } else {
            if( null != data )
                data.set_Version(_ver);
            else
                super.set_Version( _ver );
        }
    }


    /**
     * Passed to the parent by the constructors that do not take an OId.
     */
    protected static final boolean notUsingOId = false;

    /**
     * Read from the visible struct, so a working copy and the original report the same OId once
     * duplicated.
     */
    public ObjectId get_OId() {
        return get_DataStruct().get_OId();
    }

    /**
     * Creates an empty struct when none exists. The handle set here backs get_Handle.
     */
    protected void set_OId(ObjectId _oId){
        if (get_DataStruct() == null ){
            originalData = new AppUserDataStruct();
        }
        get_DataStruct().set_OId( _oId );
        // Setting a new OId changes the handle, so the object is registered again in the
        // transaction cache under it.
        __the_handle = _oId.toString();
        addToTransactionCache(this, get_transaction());
    }


    /**
     * A successful insert folds the changes into the original and the shared cache.
     */
    public void finalizeInsert(boolean success) {
        super.finalizeInsert(success);
        if (success) {
            syncStructs(true);
        }
    }

    /**
     * As after an insert, a successful update folds the working copy into the original and merges
     * it into the shared cache.
     */
    public void finalizeUpdate(boolean success) {
        super.finalizeUpdate(success);
        if (success) {
            syncStructs(true);
        }
    }

    /**
     * On success only the shared cache entry is removed; the object itself keeps its structs.
     */
    public void finalizeDelete(boolean success) {
        super.finalizeDelete(success);
        if (success) {
            deleteFromCache();
        }
    }

    /**
     * After a successful write the working copy becomes the original, the flags are reset, and the
     * original is marked read-only before it goes to the shared cache. With true the struct is
     * merged into the cache (after insert or update); with false it is added (after reading a row).
     */
    private synchronized void syncStructs(boolean _updateCache) {
        if (null != data) {
            originalData = data;
        }
        data = null;
        // Clearing every changed flag means the next update statement lists only columns set again
        // after this point.
        changedFlags_set(false);
        ((AppUserDataStruct)originalData).readOnly = true;
        if (_updateCache) {
            updateCache();
        } else {
            addToCache();
        }
    }

    /**
     * dirty is the parent's flag; a clean object sends nothing. The changed flags are cleared once
     * the parent has run the insert.
     */
    public synchronized void executeInsert(DBConnection conn) throws SQLException {
        if (dirty) {
            super.executeInsert(conn);
            changedFlags_set(false);
        }
    }

    /**
     * Same guard as the insert: nothing is sent when the object is not dirty.
     */
    public synchronized void executeUpdate(DBConnection conn) throws SQLException {
        if (dirty) {
            super.executeUpdate(conn);
            changedFlags_set(false);
        }
    }

    /**
     * Read from the origin database's configuration on each call. Any failure, such as an unknown
     * database, counts as false.
     */
    protected boolean isAutoSave() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
        } catch (Exception ex) {}
        return flag;
    }

    /**
     * Read like isAutoSave; it also lets modifyDO write an object that was never loaded.
     */
    protected boolean isAutoSaveCreateVirgin() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
        } catch (Exception ex) {}
        return flag;
    }

    /**
     * Read like isAutoSave; when on, the transaction-less constructor logs a stack trace.
     */
    protected boolean isTransactionCheck() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
        } catch (Exception ex) {}
        return flag;
    }

    /**
     * Read like isAutoSave; it adds the version to the delete's where clause.
     */
    protected boolean isDeleteCheckVersion() {
        boolean flag = false;
        try {
            flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
        } catch (Exception ex) {}
        return flag;
    }

    /**
     * Needs all three: autosave not suspended (it is during row reads), a bound transaction, and
     * the database's autosave setting. A failed save is rethrown as a DataObjectException wrapping
     * the cause.
     */
    private void doAutoSave() throws DataObjectException {
        if (autoSaveAllowed && null != transaction && isAutoSave()) {
            try {
                save(transaction);
            } catch (Exception ex) {
                throw new DataObjectException("Error during transaction's writting data into database", ex);
            }
        }
    }


    /**
     * Built during class loading, ahead of the static block, from the table name and the parent's
     * primary key name.
     */
    public static final RDBTable table = new RDBTable(tableName);
    public static final RDBColumn PrimaryKey = new RDBColumn(table, (String)get_primaryKeyName() );

    /**
     * null selects the plain "APPUSER.*" mode; TRUE or FALSE selects the prefixed or unprefixed
     * column list.
     */
    private static Boolean useOrderedWithTable = null;
    /**
     * Built once by initColumnsNameString from the static block; it stays null if no valid mode is
     * read.
     */
    static String columnsNameString = null;

    /**
     * Set from the static block and filled on demand by get_logicalDBName if still null.
     */
    private static String logicalDbName = null;

    /**
     * Falls back to the DatabaseManager default on first use.
     */
    public static synchronized String get_logicalDBName() {
        // Synchronized so concurrent first calls read the default only once.
        if (logicalDbName == null) {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
        }
        return logicalDbName;
    }


    /**
     * On failure, the new exception's message names the configuration keys to check for this
     * logical database. It is left empty when the name is null.
     */
    public static DBQuery createQuery() throws DatabaseManagerException, SQLException {
        try {
            return DODS.getDatabaseManager().createQuery( get_logicalDBName() );
        } catch (DatabaseManagerException e) {
            String err = "";
            if ( null != get_logicalDBName() ) {
                err =
                    "ERROR: Could not create a DBQuery.  AppUserDO.logicalDBName='" +
                    get_logicalDBName() + "'.  " + "The application .conf file must list " +
                    "this name in " + "DatabaseManager.Databases[], and there must be " +
                    "DatabaseManager.DB." + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }


    /**
     * A null transaction gives a query on the default logical database; otherwise the transaction
     * makes it.
     */
    public static DBQuery createQuery(DBTransaction trans)
            throws DatabaseManagerException, SQLException {
        try {
            return (null == trans) ? createQuery() : trans.createQuery();
        } catch (DatabaseManagerException e) {
            String err = "";
            if ( null != get_logicalDBName() ) {
                err =
                    "ERROR: Could not create a DBQuery.  AppUserDO.logicalDBName='" +
                    get_logicalDBName() + "'.  " + "The application .conf file must list " +
                    "this name in " + "DatabaseManager.Databases[], and there must be " +
                    "DatabaseManager.DB." + get_logicalDBName() + " settings.";
            }
            throw new DatabaseManagerException(err, e);
        }
    }

    /**
     * Transaction and database are set first because initFromResultSet and the transaction cache
     * depend on them. The DO is registered in the transaction cache only once filled.
     */
    protected AppUserDO(ResultSet rs, DBTransaction dbTrans)
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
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
        initFromResultSet(rs);
        addToTransactionCache(this, dbTrans);
    }


    /**
     * Turned off only while initFromResultSet runs, so the setters it calls skip doAutoSave.
     */
    private boolean autoSaveAllowed = true;
    /**
     * Fills the DO from the current row by column name. Autosave is off meanwhile, or every setter
     * below would try to save the half-read object. The row ends up as a clean, persistent
     * original that also enters the shared cache through syncStructs(false).
     */
    private void initFromResultSet(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException{
        autoSaveAllowed = false;
        // Without any struct an empty original is made first, so the working copy below has
        // something to duplicate.
        if (null == get_DataStruct())
            originalData = new AppUserDataStruct();
        if(null == data) {
            data = ((AppUserDataStruct)originalData).duplicate();
            data.readOnly = false;
        }
        data.set_Empty(false);
        // The version column is read only when versioning is on; set_Version stores it in the
        // working copy just made.
        if(versioning){
            set_Version(rs.getInt(get_versionColumnName()));
        }

        // Columns are read by name, so the result set must carry all five under these labels.
        setFIRSTNAME( rs.getString("FIRSTNAME"));

        setLASTNAME( rs.getString("LASTNAME"));

        setUSERNAME( rs.getString("USERNAME"));

        setPASSWORD( rs.getString("PASSWORD"));

        setROLE( rs.getString("ROLE"));

        // Order matters: persistent and clean first, then syncStructs(false) moves the filled copy
        // into the original and adds it to the shared cache.
        setPersistent(true);
        markClean();
        syncStructs(false);
        autoSaveAllowed = true;
    }


    /**
     * null gives "APPUSER.*"; otherwise each column gets the prefix chosen by para. Without
     * versioning the trailing ", " is cut off.
     */
    private static void initColumnsNameString(Boolean para) {
        // Example without versioning: the list is the prefix followed by the OId column, then the
        // five data columns, each with ", " after, and the last two characters are cut. With
        // versioning the version column is listed second and again last, so nothing is cut.
        if(para == null) {
            columnsNameString = "APPUSER.*";
        } else {
            columnsNameString = "";

            String tName;
            if(para.booleanValue()) {
                tName = "@T@_APPUSER_@@.";
            } else {
                tName = "@F@_APPUSER_@@.";
            }
            String oidStr = get_OIdColumnName();
            String verStr = get_versionColumnName();

            columnsNameString = tName + oidStr + ", ";
            if(versioning) {
                columnsNameString += tName + verStr + ", ";
            }
            columnsNameString += tName + "FIRSTNAME" + ", ";
            columnsNameString += tName + "LASTNAME" + ", ";
            columnsNameString += tName + "USERNAME" + ", ";
            columnsNameString += tName + "PASSWORD" + ", ";
            columnsNameString += tName + "ROLE" + ", ";

            if(versioning) {
                columnsNameString += tName + verStr;
            } else {
                columnsNameString = columnsNameString.substring(0,columnsNameString.length()-2);
            }
        }
    }

    /**
     * Set once getDeleteStatement has been built. It blocks later insert and update statements and
     * any setter through checkLoad.
     */
    private boolean isDeletedFromDatabase = false;
    /**
     * The column list and the placeholders must line up. With objectIdentityType 1 the OId column
     * is listed explicitly: 5 data columns plus OId plus version make 7 placeholders. Otherwise
     * the OId column is not listed, giving 6.
     */
    public PreparedStatement getInsertStatement(DBConnection conn)
    throws SQLException {
        // A deleted object cannot be inserted again; DBRowUpdateException is raised instead.
        if (isDeletedFromDatabase == true)
            throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
        PreparedStatement stmt = null;
        String stmtStr =
            "insert into APPUSER ( " + "FIRSTNAME, LASTNAME, USERNAME, PASSWORD, ROLE " +
            (objectIdentityType() == 1 ? ", " + get_OIdColumnName() : " ") + ", " +
            get_versionColumnName() + " )";
        if (objectIdentityType() == 1)
            stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?)";
        else
            stmtStr += " values ( ?, ?, ?, ?, ?, ?)";

        // For identity type 2 the connection must be an ExtendedDBConnection, or the cast fails.
        if (objectIdentityType() == 2) {
            stmt = ((ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
        } else {
            stmt = conn.prepareStatement(stmtStr);
        }

        // One shared position for all setPrepStmtParam_ calls, starting at JDBC's first index, 1.
        int[] param = new int[1];
        param[0] = 1;

        try {
            // Bound in the same order as the column list: five data values, the OId only for type
            // 1, and the version last.
            setPrepStmtParam_String(stmt, param, getFIRSTNAME());
            setPrepStmtParam_String(stmt, param, getLASTNAME());
            setPrepStmtParam_String(stmt, param, getUSERNAME());
            setPrepStmtParam_String(stmt, param, getPASSWORD());
            setPrepStmtParam_String(stmt, param, getROLE());

            if (objectIdentityType() == 1)
                setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());

            setPrepStmtParam_int(stmt, param, get_NewVersion());

        } catch (Exception e) {
            // Any binding failure reaches the caller as an SQLException carrying only the message
            // text.
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        // Counted when the statement is built, before it runs.
        statistics.incrementInsertNum();
        return stmt;
    }


    /**
     * These finals are assigned only at the end of the static block.
     */
    public static final RDBColumn FIRSTNAME;
    public static final RDBColumn LASTNAME;
    public static final RDBColumn USERNAME;
    public static final RDBColumn PASSWORD;
    public static final RDBColumn ROLE;


    /**
     * Every column setter follows one pattern. checkLoad(true) makes the writable copy and the
     * struct is marked non-empty. markNewValue decides whether the value changed. The changed flag
     * accumulates with |=, so it stays set until a save clears it. Autosave runs only once the
     * column counts as changed.
     */
    private boolean changedFIRSTNAME = false;

    /**
     * checkLoad(false) may load but never copies, so reading leaves the object unchanged and
     * unsaved.
     */
    public String getFIRSTNAME() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getFIRSTNAME();
    }

    public void setFIRSTNAME(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setFIRSTNAME(markNewValue(data.getFIRSTNAME(), value, 0, 50, false));
        // colChanged is the parent's field, set by the markNewValue call just before and read at
        // once.
        changedFIRSTNAME |= colChanged;
        if (changedFIRSTNAME) {
            doAutoSave();
        }
    }


    private boolean changedLASTNAME = false;

    /**
     * Same lazy read as getFIRSTNAME.
     */
    public String getLASTNAME() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getLASTNAME();
    }

    public void setLASTNAME(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setLASTNAME(markNewValue(data.getLASTNAME(), value, 0, 50, false));
        // Same accumulation as FIRSTNAME: once a value differs, the flag stays set until a save
        // clears it.
        changedLASTNAME |= colChanged;
        if (changedLASTNAME) {
            doAutoSave();
        }
    }


    private boolean changedUSERNAME = false;

    /**
     * Same lazy read as getFIRSTNAME.
     */
    public String getUSERNAME() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getUSERNAME();
    }

    public void setUSERNAME(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setUSERNAME(markNewValue(data.getUSERNAME(), value, 0, 50, false));
        // Same accumulation as FIRSTNAME, with its own flag for the update statement.
        changedUSERNAME |= colChanged;
        if (changedUSERNAME) {
            doAutoSave();
        }
    }


    private boolean changedPASSWORD = false;

    /**
     * Same lazy read as getFIRSTNAME.
     */
    public String getPASSWORD() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getPASSWORD();
    }

    public void setPASSWORD(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setPASSWORD(markNewValue(data.getPASSWORD(), value, 0, 50, false));
        // Same accumulation as FIRSTNAME, with its own flag for the update statement.
        changedPASSWORD |= colChanged;
        if (changedPASSWORD) {
            doAutoSave();
        }
    }


    private boolean changedROLE = false;

    /**
     * Same lazy read as getFIRSTNAME.
     */
    public String getROLE() throws DataObjectException {
        checkLoad(false);
        return get_DataStruct().getROLE();
    }

    public void setROLE(String value) throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
        data.setROLE(markNewValue(data.getROLE(), value, 0, 50, false));
        // Same accumulation as FIRSTNAME, with its own flag for the update statement.
        changedROLE |= colChanged;
        if (changedROLE) {
            doAutoSave();
        }
    }


    /**
     * Builds an optimistic-locking UPDATE. The new version is written, and the row must still hold
     * the version this object was read at. Only columns whose changed flag is set are listed, and
     * each flag is cleared while it is bound. Example: read at version 5 with ROLE changed, the SQL
     * sets the version column and ROLE where the OId and version match, and the values are bound as
     * 6, the role, the OId, 5.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn)
    throws SQLException {
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt ;
        // A deleted row cannot be updated; this is checked before the version is raised.
        if (isDeletedFromDatabase == true)
            throw new SQLException("Object " + get_OId() + " is already deleted");
        // The working copy is bumped first; from here on get_Version returns the new number.
        data.set_Version(get_Version() + 1);

        int[] param = new int[1];
        param[0] = 1;

        try {
            updateStmt.append("Update APPUSER set ");
            updateStmt.append(get_versionColumnName()).append(" = ? ");

            if (changedFIRSTNAME) {
                updateStmt.append(", " + "FIRSTNAME" + " = ? ");
            }
            if (changedLASTNAME) {
                updateStmt.append(", " + "LASTNAME" + " = ? ");
            }
            if (changedUSERNAME) {
                updateStmt.append(", " + "USERNAME" + " = ? ");
            }
            if (changedPASSWORD) {
                updateStmt.append(", " + "PASSWORD" + " = ? ");
            }
            if (changedROLE) {
                updateStmt.append(", " + "ROLE" + " = ? ");
            }
            // The where clause matches the row only at the old version. A row changed meanwhile
            // matches nothing, so the update touches no rows.
            updateStmt.append( " where " + get_OIdColumnName()+ " = ? and " + get_versionColumnName()+" = ?");

            stmt = conn.prepareStatement(updateStmt.toString());

            // Placeholders are bound in the order they were appended: the new version, then each
            // changed column, then the OId and the old version.
            setPrepStmtParam_int(stmt, param, get_Version());

            if (changedFIRSTNAME) {
                setPrepStmtParam_String(stmt, param, getFIRSTNAME());
                // Each flag is cleared as its value is bound, so the flags end up empty even
                // before the statement runs.
                changedFIRSTNAME = false;
            }
            if (changedLASTNAME) {
                setPrepStmtParam_String(stmt, param, getLASTNAME());
                changedLASTNAME = false;
            }
            if (changedUSERNAME) {
                setPrepStmtParam_String(stmt, param, getUSERNAME());
                changedUSERNAME = false;
            }
            if (changedPASSWORD) {
                setPrepStmtParam_String(stmt, param, getPASSWORD());
                changedPASSWORD = false;
            }
            if (changedROLE) {
                setPrepStmtParam_String(stmt, param, getROLE());
                changedROLE = false;
            }

            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
            // The old version is the raised one minus 1, since get_Version already returns the new
            // number.
            setPrepStmtParam_int(stmt, param, get_Version() - 1);

        } catch (Exception e) {
            // The trace is printed before the failure is rethrown as an SQLException with the
            // message.
            e.printStackTrace();
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        statistics.incrementUpdateNum();
        return stmt;
    }

    /**
     * With the version check on, the row must still be at the version this object holds. Example:
     * held at version 5, the where clause needs the OId and version 5.
     */
    public PreparedStatement getDeleteStatement(DBConnection conn)
    throws SQLException {
        String sql = "";
        if(isDeleteCheckVersion()) {
            sql = "delete from APPUSER where "+get_OIdColumnName()+" = ? and "+get_versionColumnName()+" = ?";
        }else {
            sql = "delete from APPUSER where "+get_OIdColumnName()+" = ?";
        }
        PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setBigDecimal(1, get_OId().toBigDecimal());
        if(isDeleteCheckVersion()) {
            stmt.setInt(2, get_Version());
        }
        statistics.incrementDeleteNum();
        // Set when the statement is built, not when it runs, so later inserts and updates are
        // refused from here on.
        isDeletedFromDatabase = true;
        return stmt;
    }


    /**
     * Hook run by modifyDO before a save; it checks nothing and throws nothing here.
     */
    protected void okToCommit() throws RefAssertionException {
    }

    /**
     * Hook run by modifyDO before a delete; it checks nothing and throws nothing here.
     */
    protected void okToDelete() throws RefAssertionException {
    }

    public void commit()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // No explicit transaction: the object's bound one is used, or a new one when unbound.
        commit(null);
    }

    public void commit(DBTransaction dbt)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // A read-only table configuration blocks every write before any transaction is touched.
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("AppUserDO's cache is read-only. Therefore, DML opertions are not allowed.");
        }
        try{
                DBTransaction dbtlocal = dbt;
                boolean needToCommit = false;
                // With no explicit transaction, the bound one is used. Without one, a new
                // transaction is created here, committed after modifyDO, and released in the
                // finally block.
                if(dbtlocal == null){
                    if (get_transaction() == null) {
                        dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
                        dbtlocal.setDatabaseName(get_OriginDatabase());
                        needToCommit = true;
                    }else {
                        dbtlocal = transaction;
                    }
                }else{
                    // An explicit transaction must match the bound one, if any; a different one is
                    // refused.
                    if (get_transaction() != null && !get_transaction().equals(dbt)) {
                        throw new DatabaseManagerException("DO doesn't belong this transaction.");
                    }
                }
                try {
                    this.modifyDO(dbtlocal, false);
                    if (needToCommit){
                        dbtlocal.commit();
                    }
                } finally {
                    if (needToCommit){
                        dbtlocal.release();
                    }
                }
        }catch (DataObjectException e){
            // A DataObjectException from the first attempt leads to one more modifyDO call with
            // the caller's argument; whatever it throws propagates.
            this.modifyDO(dbt, false);
        }
    }

    /**
     * Uses this DO's transaction.
     */
    public void save()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(get_transaction());
    }

    /**
     * Same steps as commit(DBTransaction): read-only check, choice of transaction, modifyDO, and
     * committing a transaction created here.
     */
    public void save(DBTransaction dbt)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("AppUserDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
                    this.modifyDO(dbtlocal, false);
                    if (needToCommit){
                        dbtlocal.commit();
                    }
                } finally {
                    if (needToCommit){
                        dbtlocal.release();
                    }
                }
        }catch (DataObjectException e){
            this.modifyDO(dbt, false);
        }
    }

    public void delete()
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // Deletes in the object's bound transaction, or a new one when unbound.
        delete(get_transaction());
    }

    /**
     * Same transaction handling as save, but modifyDO runs in delete mode.
     */
    public void delete(DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        if( this.cache.getTableConfiguration().isReadOnly() ) {
            throw new AssertionDataObjectException("AppUserDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
            this.modifyDO(dbt, true);
        }
    }


    /**
     * Write path shared by save, commit and delete. The okTo hooks run before any transaction is
     * chosen, so a RefAssertionException leaves nothing started. APPUSER has no references, so
     * there is nothing to save or delete along with this row.
     */
    protected void modifyDO(DBTransaction dbt, boolean delete)
            throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        if (delete) {
            okToDelete();
        } else {
            okToCommit();
        }
        boolean ownTransaction = false;
        try {
            // When save or delete already chose a transaction, dbt is non-null here and nothing
            // new is created.
            if (null == dbt) {
                if (null == get_transaction()) {
                    DatabaseManager dbm = DODS.getDatabaseManager();
                    dbt = dbm.createTransaction(get_OriginDatabase());
                    dbt.setDatabaseName(get_OriginDatabase());
                    ownTransaction = true;
                } else
                    dbt = transaction;
            }else {
                if (get_transaction() != null && !get_transaction().equals(dbt)) {
                    throw new DatabaseManagerException("DO doesn't belong this transaction.");
                }
            }
            // Guards against a null transaction before it is used below.
            if (null == dbt)
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            if (delete) {
                // The object is listed as deleted only for the duration of dbt.delete, then the
                // list is reset.
                _tr_(dbt).addDeletedDO(this);
                dbt.delete(this);
                _tr_(dbt).resetDeletedDOs();
            } else {
                // An unloaded object is written only when virgin autosave is on; otherwise nothing
                // is sent and no error is raised.
                if (this.isLoaded() || isAutoSaveCreateVirgin()) {
                    // Persistent objects are updated and others inserted, so an object from
                    // ceInternal or a row read is never inserted twice.
                    if (isPersistent()){
                        dbt.update(this);
                    }else {
                        dbt.insert(this);
                    }
                }
            }
            if (ownTransaction) {
                dbt.commit();
            }
        } catch (SQLException sqle) {
            // The new exception's message holds the SQL error. If a rollback of a self-created
            // transaction also fails, its message is put in front.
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
            // Only a transaction created in this call is released here; a caller's transaction is
            // left open.
            if (ownTransaction) {
                dbt.release();
            }
        }
    }


    /**
     * Sets all five column flags together; syncStructs and the execute methods pass false.
     */
    private void changedFlags_set(boolean value) {
        changedFIRSTNAME=value;
        changedLASTNAME=value;
        changedUSERNAME=value;
        changedPASSWORD=value;
        changedROLE=value;
    }


    static {
        // Static initialisers run in text order, so this block must stay below the field
        // declarations. Otherwise the initialisers logicalDbName = null and useOrderedWithTable =
        // null would overwrite what it sets. The steps are: default database, column list, cache
        // class, cache configuration, statistics. Any exception is swallowed, so loading the class
        // never fails here.
        try {
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            String dbName=logicalDbName;
            useOrderedWithTable = null;
            try {
                // The driver property picks the column-list mode: null or "oldStyle" give
                // "APPUSER.*", "withPrefix" gives TRUE, "noPrefix" gives FALSE. Any other value is
                // logged and leaves the list null.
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
                        printMsg(7, "AppUserDO : Invalid value for OrderedResultSet parameter. Using default. ");
                    }
                } else {
                    initColumnsNameString((Boolean) null);
                }
            } catch ( DatabaseManagerException e ) {
                // A failed configuration read leaves both the mode and the column list null.
                printMsg(7, "AppUserDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }
            // The configured query cache class if there is one; otherwise, or when loading it
            // fails, the default implementation. The loaded class is used as a factory; its own
            // newInstance supplies the cache that is kept.
            String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().
                                            getQueryCacheImplClass();
            try {
                if ( queryCacheImplClass != null ) {
                    Class cacheClass = Class.forName( queryCacheImplClass );
                    AppUserDO.cache = (DataStructCache) cacheClass.newInstance();
                    AppUserDO.cache = (DataStructCache) AppUserDO.cache.newInstance();
                }
            } catch( Exception e ) {
            }
            // Reached with no cache when no class was configured or creating it failed.
            if( AppUserDO.cache == null ) {
                AppUserDO.cache = new QueryCacheImpl();
            }

            // Reading the cache configuration must follow the cache's creation. If it throws, the
            // catch below also skips the statistics fetch.
            AppUserDO.readCacheConfiguration( get_logicalDBName() );
            AppUserDO.get_statistics();
        } catch ( Exception e ) {
        }

        // Kept outside the try so the final columns are assigned even when the setup above fails.
        FIRSTNAME = new RDBColumn(table, "FIRSTNAME", true);
        LASTNAME = new RDBColumn(table, "LASTNAME", true);
        USERNAME = new RDBColumn(table, "USERNAME", true);
        PASSWORD = new RDBColumn(table, "PASSWORD", true);
        ROLE = new RDBColumn(table, "ROLE", true);
    }

}
