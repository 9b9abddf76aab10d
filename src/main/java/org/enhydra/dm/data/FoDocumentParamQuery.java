/*
 * Finds FODOCUMENTPARAM rows and returns them as FoDocumentParamDO objects. Each object may come
 * from the transaction cache, the table's data-structure cache, the query cache or the database.
 * Callers add conditions (setQueryOId, setQueryHandle, setQueryFODOCUMENTREF) and options
 * (setMaxRows, requireUniqueInstance, setLoadData, hitDatabase), then call getDOArray, getNextDO
 * or getCount. The first of these runs the query once, and later calls reuse the DOs array until
 * reset. Each condition goes both into the QueryBuilder for SQL and into a QueryCacheItem for
 * cache lookup; with a full cache, the cacheHits vector is also narrowed in memory as each
 * condition is added. DBQuery.query(this) calls back into executeQuery, which stores the ResultSet
 * in a field that _runQuery and selectCount then read.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedQuery;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DOShell;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.QueryResult;
import org.enhydra.dods.statistics.CacheStatistics;

/**
 * Class to query for FoDocumentParamDO objects.
 */
public class FoDocumentParamQuery implements ExtendedQuery {

    /**
     * Builds the SQL and holds the where conditions, select clause and max rows. Its
     * getSQLwithParms text is also the key under which results are looked up in and stored into
     * the query cache.
     */
    private QueryBuilder builder;

    /**
     * Resolved in the constructor or setLogicalDatabase. It is the prefix of every cache handle,
     * as "<db>.FODOCUMENTPARAM.<oid>", and it selects the query cache items.
     */
    private String logicalDatabase;

    /**
     * Written only by executeQuery, which DBQuery.query(this) calls. _runQuery and selectCount
     * read rows from it right after that call.
     */
    private ResultSet resultSet = null;

    /**
     * When set, more than one result raises NonUniqueQueryException and the fetch size becomes 1.
     * runQuery may also answer from the transaction's changed objects without running SQL.
     */
    private boolean uniqueInstance = false;

    /**
     * When true, transaction-cache copies are skipped and every column is selected, instead of
     * only OId and version. A cached data struct that is empty is then not accepted either.
     */
    private boolean loadData = false;

    /**
     * Result of the last run: null until a run and again after reset. getNextDO walks it with
     * arrayIndex, and getDOArray returns it as is.
     */
    private FoDocumentParamDO[] DOs = null;

    /**
     * Next position for getNextDO. _runQuery sets it to -1 while running and to 0 once the array
     * is built.
     */
    private int arrayIndex = -1;

    /**
     * True after reset and cleared at the start of _runQuery, so the getters run the query at most
     * once per reset.
     */
    private boolean needToRun = true;

    /**
     * Filled only while the full cache is in use: it holds candidate data structs from the cache.
     * Each condition setter removes the ones that don't match, and it is cleared when the table
     * was modified in the transaction.
     */
    private Vector cacheHits = null;

    /**
     * Set by setQueryOId. Together with hasNonOidCond it chooses the direct handle lookup in
     * _runQuery.
     */
    private boolean isQueryByOId = false;

    /**
     * Set by any non-OID condition, and by a second OID condition. While it is false and
     * isQueryByOId is set, _runQuery looks up the single handle in the caches before it goes to
     * SQL.
     */
    private boolean hasNonOidCond = false;

    /**
     * Set when a condition can't be evaluated against the cache, when getQueryBuilder is called,
     * or when the simple cache is not used. It rules out full-cache answers and picks the complex
     * query cache over the simple one.
     */
    private boolean hitDb = false;

    /**
     * Set only through hitDatabase, which reset also calls when the cache is loading
     * asynchronously. It sends the query to the database even when cache results were found, and
     * reset leaves it set.
     */
    private boolean userHitDb = false;

    /**
     * Mirrors the last setMaxRows value; 0 means no row limit in the completeness checks.
     */
    private int maxDBrows = 0;

    /**
     * When true, a cached query item marked as modified is not reused, and the query goes to the
     * database instead.
     */
    private boolean orderRelevant = true;

    /**
     * Collects the conditions and the fetched data structs of this query for the query cache.
     * reset creates it only at caching level 2; otherwise it keeps its earlier value.
     */
    private QueryCacheItem queryItem = null;

    /**
     * Full handle of the first OID condition, used for the direct transaction-cache and data-cache
     * lookup.
     */
    private String currentHandle = null;

    /**
     * Applied to the builder on each executeQuery, so a new value takes effect at the next run.
     */
    private int iCurrentFetchSize = -1;

    /**
     * Also applied on each executeQuery; set_QueryTimeout maps negative input to the builder's
     * default.
     */
    private int iCurrentQueryTimeout = 0;

    /**
     * May be null. Cache features cast it with _tr_, so they expect a CachedDBTransaction.
     */
    DBTransaction transaction = null;

    /**
     * Milliseconds, compared with the elapsed time between Date readings while rows are read; 0
     * turns the check off.
     */
    private int queryTimeLimit = 0; //from configuration

    /**
     * Milliseconds; exceeding it only logs a message and does not stop the query.
     */
    private int maxExecuteTime = 0; //from configuration

    /**
     * Once true, full-cache answers are off until reset, because rows added in the transaction
     * would be missed.
     */
    private boolean tableModified = false;

    /**
     * FoDocumentParamQuery constructor with DBTransaction
     * @param dbTrans DBTransaction
     */
    public FoDocumentParamQuery(DBTransaction dbTrans) {
        // All four limits are read from the table configuration. A null query time limit means 0,
        // which is no limit.
        builder = new QueryBuilder("FODOCUMENTPARAM", FoDocumentParamDO.columnsNameString);
        Integer tmpInt = FoDocumentParamDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = FoDocumentParamDO.getConfigurationAdministration()
                .getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = FoDocumentParamDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = FoDocumentParamDO.getConfigurationAdministration()
                .getTableConfiguration().getDefaultFetchSize();
        // Without a transaction the DO's default logical database name is used.
        String dbName = null;
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = FoDocumentParamDO.get_logicalDBName();
        }
        try {
            transaction = dbTrans;
            // If the vendor lookup returns null or throws, the builder falls back to its default
            // vendor and the manager's default database.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(
                    dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        // User strings are passed to the SQL as given, with no wildcard appended and no trimming.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // reset must come after logicalDatabase is set, because it creates the query cache item
        // for that database and fills cacheHits.
        reset();
    }

    /**
     * Get logical database
     * @return String
     */
    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    /**
     * Set logical database
     * @param dbName
     */
    public void setLogicalDatabase(String dbName) throws SQLException,
            DatabaseManagerException {
        // Resolves the name as the constructor does, then resets, which drops every condition and
        // result so far. Call it before adding conditions.
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if (vendor != null) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
        } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        reset();
    }

    /**
    * Unique query property.
    */
    private boolean unique = false;

    /**
     * Skip value
     */
    private int readSkip = 0;

    /**
     * Maximum number od selected backend database rows.
     */
    private int databaseLimit = 0;

    /**
     * User explicitly require backend database to be hit.
     */
    public void hitDatabase() {
        // Setting it alone changes nothing until the next run, where cached results are then
        // ignored.
        userHitDb = true;
    }

    /**
     * Loads the data objects of the given shells one by one, by their handles.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime)
            throws DataObjectException {
        // Loads each lazy shell by running a separate unique query on its handle, so n lazy
        // entries cost n queries. The time limit is measured from the outer query's start: with a
        // limit of 5000 ms, loading a shell that ends 5200 ms after that start aborts.
        if (dataObjects.size() == 0)
            return;
        FoDocumentParamDO DO = null;
        DOShell shell = null;
        FoDocumentParamQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;
        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            // Each lookup gets a fresh query on the same transaction, so transaction-cache copies
            // are still preferred.
            tmpQuery = new FoDocumentParamQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = (FoDocumentParamDO) tmpQuery.getNextDO();
                //check query time limit
                Date currentQueryTime = new Date();
                long passedQueryTime = currentQueryTime.getTime()
                        - mainQueryStartTime.getTime();
                if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                    FoDocumentParamDO.printMsg(
                            4,
                            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    FoDocumentParamDO.printMsg(
                            7,
                            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = "
                                    + queryTimeLimit + " : PassedQueryTime = "
                                    + passedQueryTime + " ) SQL = "
                                    + tmpQuery.getQueryBuilder()
                                            .getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException(
                            "Froced query interrupt in QueryByOIds (errID=30).");
                }
                if (null == DO) {
                    throw new DataObjectException(
                            "FoDocumentParamDO DO not found for id=" + shell.handle);
                }
            } catch (Exception e) {
                // Every failure inside the loop becomes a DataObjectException. Only the time-limit
                // error keeps its own message; all others, including a missing DO, get the fixed
                // message.
                if (queryTimeLimitError) {
                    throw new DataObjectException(e.getMessage());
                } else {
                    throw new DataObjectException("Duplicate ObjectId");
                }
            }
            // The shell is filled in place. The same DOShell objects also sit in results.DOs, so
            // the caller's result list sees the loaded object.
            shell.dataObject = DO;
        }

        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        // Passes the total time and the number of loaded objects to the statistics, which keep the
        // per-OID average that the lazy-cost estimate uses.
        FoDocumentParamDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(),
                dataObjects.size());
    }

    /**
     * Checks if the query runs inside a holding transaction cache.
     * @return true if the transaction holds its cache and the query is no
     *         multi table join
     */
    private boolean executeQueryInsideTxCache() {
        // A null transaction, or one that is not a CachedDBTransaction, ends in an exception here
        // and the method returns false.
        try {
            return _tr_(transaction).isHolding()
                    && !builder.isMultiTableJoin();
        } catch (/* Null */Throwable e) {
            return false;
        }
    }

    /**
     * Run query.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        boolean eqitc = executeQueryInsideTxCache();

        // Shortcut for a unique query with non-OID conditions: if a DO changed in the transaction
        // matches queryItem, the first such DO becomes the sole result and no SQL runs.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("FODOCUMENTPARAM", queryItem,
                    null);
            if (!tmp.isEmpty()) {
                DOs = new FoDocumentParamDO[] { (FoDocumentParamDO) tmp.get(0) };
                arrayIndex = 0;
                return;
            }
        }

        _runQuery();

        // merge the changes made in the transaction into the results
        if (eqitc && databaseLimit == 0 && readSkip == 0
                && (queryItem.getQueryId() == null || 0 > queryItem
                        .getQueryId().indexOf(" OR "))) {
            List localDOs = _tr_(transaction).checkChanged("FODOCUMENTPARAM",
                    queryItem, DOs);
            DOs = new FoDocumentParamDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }

    private void _runQuery() throws DataObjectException, NonUniqueQueryException {
        FoDocumentParamDO.printMsg(7, "_runQuery() 4 FODOCUMENTPARAM "
                + builder.getSQLwithParms());
        // Cleared before any work, so a later getter call does not run the query again even if
        // this run fails.
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        // UNION joins cannot be mapped back to FoDocumentParamDO rows, so they are rejected before any
        // cache or database work.
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException(
                    "Could not use 'UNION [ALL]' statement "
                            + "in query witch retrieve data object.");
        }
        //write the transaction first when it is in auto write mode
        if (transaction != null && transaction instanceof CachedDBTransaction) {
            if (((CachedDBTransaction) transaction).getAutoWrite()) {
                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: "
                            + sqle);
                }
            }
            ((CachedDBTransaction) transaction)
                    .dontAggregateDOModifications();
        }
        // If query writer doesn't use DB, check if this table was modified
        // in meantime.
        if (FoDocumentParamDO.cache.isFull() && FoDocumentParamDO.isFullCacheNeeded && tableModified == false
                && transaction != null
                && _tr_(transaction).isTableModified("FODOCUMENTPARAM")) {
            tableModified = true;
            cacheHits.clear();
        }
        try {
            QueryResult results = null;
            DOShell shell = null;
            // For Query requested by OID, when OID is supplied, use DO from
            // transaction (if any) without hitting DB
            if (isQueryByOId && !hasNonOidCond) {
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if (currentHandle != null) {
                    if (transaction != null
                            && _tr_(transaction).getTransactionCache() != null
                            && !(loadData)) {
                        FoDocumentParamDO DO = (FoDocumentParamDO) _tr_(transaction)
                                .getTransactionCache().getDOByHandle(
                                        currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (resultsFromQCache == false) {
                        FoDocumentParamDataStruct DS = (FoDocumentParamDataStruct) FoDocumentParamDO.cache
                                .getDataStructByHandle(currentHandle);
                        // The cached struct is accepted if it holds data, or if it is empty and
                        // loadData is false.
                        if (DS != null && (DS.isEmpty() == false || !loadData)) {
                            FoDocumentParamDO DO = (FoDocumentParamDO) FoDocumentParamDO
                                    .ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else {
                // If cach is full and is full cach needed and
                // no reason for not using cache (databaseLimit,
                // readSeek, non capability of cahce -multi join-, maxRows)
                // generate DOs from cache content, without query in db.
                if (FoDocumentParamDO.cache.isFull()
                        && FoDocumentParamDO.isFullCacheNeeded
                        && hitDb == false
                        && maxDBrows == 0
                        && databaseLimit == 0
                        && readSkip == 0
                        && builder.isMultiTableJoin() == false
                        && tableModified == false) {
                    resultsFromQCache = true;
                } else {
                    // update cache statistics counter
                    if (FoDocumentParamDO.cache.getLevelOfCaching() == 2) {
                        if (builder.isMultiTableJoin()) {
                            stat = null;
                            stat = FoDocumentParamDO.statistics
                                    .getCacheStatistics(3);
                            if (stat != null) {
                                stat.incrementCacheAccessNum(1);
                            }
                        } else {
                            if (hitDb) {
                                stat = null;
                                stat = FoDocumentParamDO.statistics
                                        .getCacheStatistics(2);
                                if (stat != null) {
                                    stat.incrementCacheAccessNum(1);
                                }
                            } else {
                                stat = null;
                                stat = FoDocumentParamDO.statistics
                                        .getCacheStatistics(1);
                                if (stat != null) {
                                    stat.incrementCacheAccessNum(1);
                                }
                            }
                        }
                    }
                    //check if use of query cache is prevented for this DOentity in transaction
                    if (transaction != null) {
                        // The transaction can forbid the query cache for this run, and then the
                        // database is used.
                        canUseQueryCache = !transaction.preventCacheQueries();
                    }
                    if (FoDocumentParamDO.cache.getLevelOfCaching() == 2
                            && canUseQueryCache) {
                        // The SQL text with its parameters is the cache key, so the same
                        // conditions with different values are separate entries.
                        String queryID = builder.getSQLwithParms();
                        int resNum = 0;
                        if (builder.isMultiTableJoin()) {
                            queryCachedItem = ((QueryCache) FoDocumentParamDO.cache)
                                    .getMultiJoinQueryCacheItem(
                                            logicalDatabase, queryID);
                        } else {
                            if (hitDb) {
                                queryCachedItem = ((QueryCache) FoDocumentParamDO.cache)
                                        .getComplexQueryCacheItem(
                                                logicalDatabase, queryID);
                            } else {
                                queryCachedItem = ((QueryCache) FoDocumentParamDO.cache)
                                        .getSimpleQueryCacheItem(
                                                logicalDatabase, queryID);
                            }
                        }
                        // The id is stored on queryItem so it can be registered now or later. The
                        // database loop below fills this same object with rows.
                        queryItem.setQueryId(queryID);
                        if (queryCachedItem == null) {
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache) FoDocumentParamDO.cache)
                                        .addMultiJoinQuery(queryItem);
                            } else {
                                if (hitDb) {
                                    ((QueryCache) FoDocumentParamDO.cache)
                                            .addComplexQuery(queryItem);
                                } else {
                                    ((QueryCache) FoDocumentParamDO.cache)
                                            .addSimpleQuery(queryItem);
                                }
                            }
                        } else {
                            // The empty branch leaves resultsFromQCache false, so the query goes
                            // to the database.
                            if (isOrderRelevant()
                                    && queryCachedItem.isModifiedQuery()) {
                                //drop data from cache an get it from db
                            } else {
                                // update statistics
                                if (builder.isMultiTableJoin()) {
                                    stat = null;
                                    stat = FoDocumentParamDO.statistics
                                            .getCacheStatistics(3);
                                    if (stat != null) {
                                        stat.incrementCacheHitsNum(1);
                                    }
                                } else {
                                    if (hitDb) {
                                        stat = null;
                                        stat = FoDocumentParamDO.statistics
                                                .getCacheStatistics(2);
                                        if (stat != null) {
                                            stat.incrementCacheHitsNum(1);
                                        }
                                    } else {
                                        stat = null;
                                        stat = FoDocumentParamDO.statistics
                                                .getCacheStatistics(1);
                                        if (stat != null) {
                                            stat.incrementCacheHitsNum(1);
                                        }
                                    }
                                }
                                // 0 asks the cache for every entry. Otherwise it asks for skip
                                // plus limit: with readSkip 10 and databaseLimit 20, the first 30
                                // entries, of which the first 10 are dropped below.
                                int limitOfRes = 0;
                                if (databaseLimit == 0) {
                                    limitOfRes = 0;
                                } else {
                                    limitOfRes = readSkip + databaseLimit;
                                }
                                // The variants with a trailing true are the unique forms, used
                                // when the query is unique.
                                if (unique == false) {
                                    if (builder.isMultiTableJoin()) {
                                        results = ((QueryCache) FoDocumentParamDO.cache)
                                                .getMultiJoinQueryResults(
                                                        logicalDatabase,
                                                        queryID,
                                                        limitOfRes,
                                                        maxDBrows);
                                    } else {
                                        if (hitDb) {
                                            results = ((QueryCache) FoDocumentParamDO.cache)
                                                    .getComplexQueryResults(
                                                            logicalDatabase,
                                                            queryID,
                                                            limitOfRes,
                                                            maxDBrows);
                                        } else {
                                            results = ((QueryCache) FoDocumentParamDO.cache)
                                                    .getSimpleQueryResults(
                                                            logicalDatabase,
                                                            queryID,
                                                            limitOfRes,
                                                            maxDBrows);
                                        }
                                    }
                                } else {
                                    if (builder.isMultiTableJoin()) {
                                        results = ((QueryCache) FoDocumentParamDO.cache)
                                                .getMultiJoinQueryResults(
                                                        logicalDatabase,
                                                        queryID,
                                                        limitOfRes,
                                                        maxDBrows, true);
                                    } else {
                                        if (hitDb) {
                                            results = ((QueryCache) FoDocumentParamDO.cache)
                                                    .getComplexQueryResults(
                                                            logicalDatabase,
                                                            queryID,
                                                            limitOfRes,
                                                            maxDBrows, true);
                                        } else {
                                            results = ((QueryCache) FoDocumentParamDO.cache)
                                                    .getSimpleQueryResults(
                                                            logicalDatabase,
                                                            queryID,
                                                            limitOfRes,
                                                            maxDBrows, true);
                                        }
                                    }
                                }
                                if (results != null) {
                                    // resNum counts the entries before skipping; the completeness
                                    // check below compares it with skip plus limit.
                                    resNum = results.DOs.size();
                                    // readSkip process
                                    if (readSkip > 0) {
                                        // With 30 entries and readSkip 10, the first 10 are
                                        // removed. With 8 entries, all are cleared.
                                        if (results.DOs.size() > readSkip) {
                                            for (int i = 0; i < readSkip; i++) {
                                                results.DOs.remove(0);
                                            }
                                        } else {
                                            results.DOs.clear();
                                        }
                                    }
                                    // in cache DOs
                                    results = getCachedResults(results);
                                    //max rows redaback regime
                                    if ((databaseLimit != 0 && resNum == readSkip
                                            + databaseLimit)
                                            || (maxDBrows != 0 && (resNum + results.skippedUnique == maxDBrows))
                                            || queryCachedItem
                                                    .isCompleteResult()) {
                                        // Estimated cost of loading the lazy entries one by one:
                                        // with an average of 4 ms per OID and 5 lazy shells, 20
                                        // ms. This is compared with how long the cached query took
                                        // in the database; if it is more, the database is queried
                                        // instead.
                                        int lazyTime = FoDocumentParamDO.statistics
                                                .getQueryByOIdAverageTime()
                                                * results.lazy.size();
                                        if (lazyTime <= queryCachedItem
                                                .getTime()) {
                                            // all requested results can be serverd from cache
                                            resultsFromQCache = true;
                                            getQueryByOIds(results.lazy,
                                                    startQueryTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // When the full-cache conditions below do not hold, results keeps what the OID lookup
            // or the query cache produced above.
            if (!userHitDb && resultsFromQCache) {
                // If cache is full and is full cach needed and
                // no reason for not using cache (databaseLimit,
                // readSeek, non capability of cache -multi join-, maxRows)
                // generate DOs from cache content, without query in db.
                if (FoDocumentParamDO.cache.isFull()
                        && FoDocumentParamDO.isFullCacheNeeded
                        && hitDb == false
                        && maxDBrows == 0
                        && databaseLimit == 0
                        && readSkip == 0
                        && builder.isMultiTableJoin() == false) {
                    results = new QueryResult();
                    // readSkip is 0 at this point, so this only checks that cacheHits is not
                    // empty; otherwise results stays empty.
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        FoDocumentParamDO DO = null;
                        FoDocumentParamDataStruct DS = null;
                        String cachePrefix = getLogicalDatabase() + "."
                                + "FODOCUMENTPARAM" + ".";
                        int resNumber = 0;
                        // handles already added for a unique query
                        Vector uniqueResults = new Vector();

                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (FoDocumentParamDataStruct) cacheHits.get(i);
                            // A copy in the transaction cache is preferred, so changes made in
                            // this transaction are returned.
                            if (transaction != null
                                    && _tr_(transaction)
                                            .getTransactionCache() != null
                                    && !(loadData)) {
                                DO = (FoDocumentParamDO) _tr_(transaction)
                                        .getTransactionCache().getDOByHandle(
                                                cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(DS
                                        .get_OId(), transaction);
                            }
                            // In a unique query, a handle seen before is dropped, so each row
                            // appears once.
                            if (unique) {
                                if (!uniqueResults
                                        .contains(cachePrefix
                                                + DS.get_Handle())) {
                                    uniqueResults.add(cachePrefix
                                            + DS.get_Handle());
                                    results.DOs.add(DO);
                                    resNumber++;
                                }
                            } else {
                                results.DOs.add(DO);
                                resNumber++;
                            }
                        }
                        // readDOs tells the copy step below that results.DOs holds FoDocumentParamDO
                        // objects, not DOShells.
                        readDOs = true;
                    }
                }
            } else {
                FoDocumentParamDO.printMsg(7,
                        "...going to db... resultsFromQCache:" + resultsFromQCache);
                //--------------------------------------------------------------
                // do query in DB
                //--------------------------------------------------------------

                dbQuery = FoDocumentParamDO.createQuery(transaction);
                // Update results MaxRow if are databaseLimit true.
                if (databaseLimit != 0 && unique == false) {
                    //optimalization, databaseLimit is accurate only without
                    //unique query
                    setMaxRows(databaseLimit + readSkip + 1);
                }
                // A unique instance expects one row, so one row per fetch is enough.
                if (uniqueInstance) {
                    builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();
                // Number of accepted rows, used for readSkip
                int resultCount = 0;
                // Next has more rows in cursor
                boolean bHasMoreResults = false;
                // With lazy loading or caching active, primary-key select allowed and loadData
                // off, only OId and version are selected. The DOs are then built from the OId;
                // otherwise all columns are read.
                if ((FoDocumentParamDO.getConfigurationAdministration()
                        .getTableConfiguration().isLazyLoading() || isCaching())
                        && !builder.getPreventPrimaryKeySelect()
                        && loadData == false) {
                    builder.resetSelectedFields();
                    builder.setSelectClause("FODOCUMENTPARAM."
                            + FoDocumentParamDO.get_OIdColumnName() + ", FODOCUMENTPARAM."
                            + FoDocumentParamDO.get_versionColumnName());
                } else {
                    builder.setSelectClause(FoDocumentParamDO.columnsNameString);
                }
                // Set "Current Query" to this query
                dbQuery.query(this);
                if (unique == false) {
                    // iterative count, current element.
                    int iteration = 0;
                    try {
                        // next() runs before the limit test. After the limit is reached, one more
                        // row has already been advanced, and bHasMoreResults tells whether rows
                        // remain beyond the page.
                        while ((bHasMoreResults = resultSet.next())
                                && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            // Check query time limit.
                            Date currentQueryTime = new Date();
                            // The elapsed time is checked for every row. The SQLException thrown
                            // here is turned into a DataObjectException by the outer catch.
                            long passedQueryTime = currentQueryTime.getTime()
                                    - startQueryTime.getTime();
                            if (queryTimeLimit > 0
                                    && passedQueryTime > queryTimeLimit) {
                                FoDocumentParamDO.printMsg(4,
                                        "Forced query interrupt, query time limit exceeded (errID=10).");
                                FoDocumentParamDO.printMsg(
                                        7,
                                        "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "
                                                + queryTimeLimit
                                                + " : PassedQueryTime = "
                                                + passedQueryTime + " ) SQL = "
                                                + builder.getSQLwithParms());
                                throw new SQLException(
                                        "Forced query interrupt (errID=10).");
                            }
                            // Process results
                            FoDocumentParamDO newDO;
                            if ((FoDocumentParamDO.getConfigurationAdministration()
                                    .getTableConfiguration().isLazyLoading() || isCaching())
                                    && !builder.getPreventPrimaryKeySelect()
                                    && loadData == false) {
                                newDO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(
                                        new ObjectId(resultSet
                                                .getBigDecimal(CoreDO
                                                        .get_OIdColumnName())),
                                        transaction);
                                // The version comes from the row, because the DO was built from
                                // the OId alone.
                                newDO.set_Version(resultSet
                                        .getInt(FoDocumentParamDO
                                                .get_versionColumnName()));
                            } else {
                                newDO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(
                                        resultSet, transaction);
                            }
                            // A DO that requires a transaction but was read without one only
                            // triggers a warning with a stack trace; it is still returned.
                            if (transaction == null && newDO != null
                                    && newDO.isTransactionCheck()) {
                                FoDocumentParamDO.printMsg(
                                        4,
                                        "DO without transaction context is created : "
                                                + "Database: "
                                                + newDO.get_OriginDatabase()
                                                + " FoDocumentParamDO class, oid: "
                                                + newDO.get_Handle()
                                                + ", version: "
                                                + newDO.get_Version() + " \n");
                                new Throwable().printStackTrace(DODS
                                        .getLogChannel().getLogWriter(4));
                            }
                            // Every fetched row goes into the query cache item, including rows
                            // inside readSkip. The cached entry thus mirrors the SQL result, not
                            // the page.
                            if (queryItem != null) {
                                queryItem.add((FoDocumentParamDataStruct) newDO
                                        .originalData_get());
                            }
                            // Rows before readSkip are counted but not returned: with readSkip 2,
                            // rows 0 and 1 are skipped and row 2 is the first result.
                            if (resultCount >= readSkip) {
                                shell = new DOShell(newDO);
                                results.DOs.add(shell);
                            }
                            resultCount++;
                            iteration++;
                        }
                    } catch (SQLException e) {
                        // Logs the message at one level and the SQL with the failing row index at
                        // another, then rethrows to the outer catch.
                        DODS.getLogChannel().write(
                                3,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=50):"
                                        + "(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(
                                7,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=50):" + "(element-at:"
                                        + iteration + ")"
                                        + " sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                } else {
                    int iteration = 0;
                    //create hash set for unique select test
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                        while ((bHasMoreResults = resultSet.next())
                                && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime()
                                    - startQueryTime.getTime();
                            if (queryTimeLimit > 0
                                    && passedQueryTime > queryTimeLimit) {
                                FoDocumentParamDO.printMsg(4,
                                        "Forced query interrupt, query time limit exceeded (errID=20).");
                                FoDocumentParamDO.printMsg(
                                        7,
                                        "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "
                                                + queryTimeLimit
                                                + " : PassedQueryTime = "
                                                + passedQueryTime + " ) SQL = "
                                                + builder.getSQLwithParms());
                                throw new SQLException(
                                        "Forced query interrupt (errID=20).");
                            }
                            //process results
                            FoDocumentParamDO newDO;
                            if ((FoDocumentParamDO.getConfigurationAdministration()
                                    .getTableConfiguration().isLazyLoading() || isCaching())
                                    && !builder.getPreventPrimaryKeySelect()
                                    && loadData == false) {
                                newDO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(
                                        new ObjectId(resultSet
                                                .getBigDecimal(CoreDO
                                                        .get_OIdColumnName())),
                                        transaction);
                                newDO.set_Version(resultSet
                                        .getInt(FoDocumentParamDO
                                                .get_versionColumnName()));
                            } else {
                                newDO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(
                                        resultSet, transaction);
                            }
                            if (transaction == null && newDO != null
                                    && newDO.isTransactionCheck()) {
                                FoDocumentParamDO.printMsg(
                                        4,
                                        "DO without transaction context is created : "
                                                + "Database: "
                                                + newDO.get_OriginDatabase()
                                                + " FoDocumentParamDO class, oid: "
                                                + newDO.get_Handle()
                                                + ", version: "
                                                + newDO.get_Version() + " \n");
                                new Throwable().printStackTrace(DODS
                                        .getLogChannel().getLogWriter(4));

                            }
                            // Duplicate rows are still added to the cache item before the
                            // uniqueness test.
                            if (queryItem != null) {
                                queryItem.add((FoDocumentParamDataStruct) newDO
                                        .originalData_get());
                            }
                            // A duplicate handle is neither returned nor counted toward readSkip,
                            // so the skip applies to distinct rows.
                            if (!hsResult.contains(newDO.get_Handle())) {
                                hsResult.add(newDO.get_Handle());
                                if (resultCount >= readSkip) {
                                    shell = new DOShell(newDO);
                                    results.DOs.add(shell);
                                }
                                resultCount++;
                            }
                            iteration++;
                        }
                    } catch (SQLException e) {
                        DODS.getLogChannel().write(
                                3,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=40)" + "(" + e.getMessage()
                                        + ")");
                        DODS.getLogChannel().write(
                                7,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=40):" + "(element-at:"
                                        + iteration + ")"
                                        + " sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                }
                // The cursor is closed early only when the page is full and rows remain. With no
                // limit, the loop ends only when the cursor is exhausted.
                if ((results.DOs.size() == databaseLimit) && bHasMoreResults) {
                    resultSet.close();
                }
                // With maxDBrows set, the item is complete only when the cursor is exhausted and
                // the limit is below maxDBrows. With a limit of 20 and max rows of 31, an
                // exhausted cursor marks it complete. Without max rows, an exhausted cursor is
                // enough.
                if (maxDBrows > 0) {
                    if (queryItem != null && bHasMoreResults == false && databaseLimit > 0
                            && databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else {
                    if (queryItem != null && bHasMoreResults == false) {
                        queryItem.setCompleteResult(true);
                    }
                }
                Date stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                if (queryItem != null) {
                    // This run's database time is kept on the item for the later lazy-cost
                    // comparison.
                    queryItem.setTime(new Long(queryTime).intValue());
                    if (queryCachedItem != null) {
                        // If the new result is incomplete, the cached item may be reused, and it
                        // has at least as many results, the cached item is kept; otherwise the new
                        // item replaces it in the matching cache.
                        if (queryItem.isCompleteResult() == false
                                && (queryCachedItem.isModifiedQuery() == false || isOrderRelevant() == false)
                                && (queryCachedItem.getResultNum() >= queryItem
                                        .getResultNum())) {
                            //set completeResult for cache Item if query with current result number is modified query (because is not ordered)
                            //and there has been same or more results from cache
                            if (queryCachedItem.getResultNum() < (readSkip + databaseLimit)
                                    && queryCachedItem.getResultNum() < maxDBrows) {
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else {
                            //results are ordered, or new query is better (retrive more records from db) then cached, overwrite it
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache) FoDocumentParamDO.cache).addMultiJoinQuery(queryItem);
                            } else {
                                if (hitDb) {
                                    ((QueryCache) FoDocumentParamDO.cache)
                                            .addComplexQuery(queryItem);
                                } else {
                                    ((QueryCache) FoDocumentParamDO.cache)
                                            .addSimpleQuery(queryItem);
                                }
                            }
                            // The same completeness rule as above, applied to the newly stored
                            // item.
                            if (queryItem.getResultNum() < (readSkip + databaseLimit)
                                    && queryItem.getResultNum() < maxDBrows) {
                                queryItem.setCompleteResult(true);
                            }
                        }
                    }
                }
                // Exceeding the configured execute time only logs the SQL and the time taken.
                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    FoDocumentParamDO.printMsg(4, "sql = "
                            + builder.getSQLwithParms() + " execute time = "
                            + queryTime + "max table execute time = "
                            + maxExecuteTime);
                }
            }
            if (results != null) {
                // Applies requireUniqueInstance to every path, cached or database. Before
                // throwing, it logs the four cache sizes and the cache content.
                if (results.DOs.size() > 1 && uniqueInstance) {
                    FoDocumentParamDO.printMsg(4, "==================");
                    FoDocumentParamDO.printMsg(4,
                            "will throw non-unique exception");
                    FoDocumentParamDO.printMsg(4,
                            "results.DO.size()=" + results.DOs.size());
                    FoDocumentParamDO.printMsg(4,
                            "results.DO=" + results.DOs);

                    FoDocumentParamDO.printMsg(
                            4,
                            "datastruct cache size "
                                    + FoDocumentParamDO.cache.getCacheAdministration(0)
                                            .getCacheSize());
                    FoDocumentParamDO.printMsg(
                            4,
                            "simple qry cache size "
                                    + FoDocumentParamDO.cache.getCacheAdministration(1)
                                            .getCacheSize());
                    FoDocumentParamDO.printMsg(
                            4,
                            "complex qy cache size "
                                    + FoDocumentParamDO.cache.getCacheAdministration(2)
                                            .getCacheSize());
                    FoDocumentParamDO.printMsg(
                            4,
                            "multij qry cache size "
                                    + FoDocumentParamDO.cache.getCacheAdministration(3)
                                            .getCacheSize());

                    FoDocumentParamDO.printMsg(4, "cache content "
                            + FoDocumentParamDO.cache.getCacheContent());
                    FoDocumentParamDO.printMsg(4, "==================");

                    throw new NonUniqueQueryException("Too many"
                            + "\trows returned from database");
                }
                DOs = new FoDocumentParamDO[results.DOs.size()];
                // readDOs is set only by the full-cache branch, whose vector holds DOs directly.
                // Every other path holds DOShells.
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (FoDocumentParamDO) results.DOs.elementAt(i);
                    }
                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (FoDocumentParamDO) (((DOShell) results.DOs
                                .elementAt(i)).dataObject);
                    }
                }
                arrayIndex = 0;
            } else {
                DOs = new FoDocumentParamDO[0];
            }
            //query statistics
            if (isQueryByOId && !hasNonOidCond) {
                FoDocumentParamDO.statistics.incrementQueryByOIdNum();
                FoDocumentParamDO.statistics
                        .updateQueryByOIdAverageTime(new Long(queryTime)
                                .intValue(), 1);
            } else {
                FoDocumentParamDO.statistics.incrementQueryNum();
                FoDocumentParamDO.statistics.updateQueryAverageTime(new Long(queryTime)
                        .intValue());
            }
        } catch (SQLException se) {
            // The SQL state and error code are tested in order, and the first match picks the
            // message. A null state gets its own message, and anything unmatched becomes a general
            // data object error.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
            }
            if (se.getSQLState().startsWith("02")
                    && se.getErrorCode() == 100) { // "No Data"
                throw new DataObjectException(
                        "Update or delete" + "\tDO is out of synch", se);
            }
            if (se.getSQLState().equals("S1000")
                    && se.getErrorCode() == -268) { // "Unique Key Contraint"
                throw new DataObjectException("Integrity constraint"
                        + "\tviolation", se);
            }
            throw new DataObjectException("Data Object" + "\tError", se);
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection" + "\tError", de);
        } finally {
            // Releases the query whether the run succeeded or threw.
            if (null != dbQuery)
                dbQuery.release();
        }
    }

    /**
     * Maximum rows allowed
     * @param maxRows maximum rows
     */
    public void setMaxRows(int maxRows) throws DataObjectException,
            NonUniqueQueryException {
        // Kept in maxDBrows for the cache completeness logic and passed to the builder for the
        // SQL.
        maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    /**
     * Check order relevant
     * @return true if order relevant
     */
    public boolean isOrderRelevant() {
        return orderRelevant;
    }

    /**
     * Set query time limit from configuration
     * @param qTimeLimit set query time limit
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }

    /**
     * Set max execute time from configuration
     * @param maxExeTime
     */
    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }

    /**
     * Expects result.DOs to hold bare handle strings and rebuilds it as shells in the same order,
     * dropping null entries. A shell whose DO is in neither cache is also added to result.lazy.
     * Returns null when DOs is null.
     */
    public QueryResult getCachedResults(QueryResult result)
            throws DataObjectException {
        Vector tempVec = result.DOs;
        if (tempVec == null) {
            return null;
        }
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        FoDocumentParamDO cacheDO = null;
        FoDocumentParamDataStruct cacheDS = null;
        String handle = "";
        String cachePrefix = getLogicalDatabase() + "." + "FODOCUMENTPARAM" + ".";
        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                // The shell keeps the bare handle, which getQueryByOIds later parses as an
                // ObjectId; only the cache lookups use the prefixed form.
                handle = (String) tempVec.get(i);
                shell = new DOShell(handle);
                if (transaction != null
                        && _tr_(transaction).getTransactionCache() != null
                        && !(loadData)) {
                    try {
                        cacheDO = (FoDocumentParamDO) _tr_(transaction)
                                .getTransactionCache().getDOByHandle(
                                        cachePrefix + handle);
                    } catch (Exception e) {
                    }
                }
                if (cacheDO == null) {
                    cacheDS = (FoDocumentParamDataStruct) FoDocumentParamDO.cache
                            .getDataStructByHandle(cachePrefix + handle);
                    if (cacheDS != null) {
                        try {
                            cacheDO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(
                                    cacheDS.get_OId(), transaction);
                        } catch (Exception e) {
                        }
                    }
                }
                // A shell left empty here is loaded later by getQueryByOIds or, if that path is
                // not taken, replaced by a database read.
                if (cacheDO == null) {
                    result.lazy.add(shell);
                } else {
                    shell.dataObject = cacheDO;
                }
                result.DOs.add(shell);
            }
        }
        return result;
    }

    /**
     * Return an array of all matching DOs.
     * @throws DataObjectException if any crucial query process fail.
     */
    public FoDocumentParamDO[] getDOArray() throws DataObjectException,
            NonUniqueQueryException {
        // Runs the query on the first call; later calls return the same array until reset.
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /**
     * Iterate through query result.
     * @return FoDocumentParamDO next DO from query result.
     * @throws DataObjectException if any crucial query process fail.
     */
    public FoDocumentParamDO getNextDO() throws DataObjectException,
            NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        // Returns null once every DO has been handed out, and keeps returning null until reset.
        if (null == DOs) {
            return null;
        }
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        }
        return null;
    }

    /**
     * Query by object ID
     * @param oid
     */
    public void setQueryOId(ObjectId oid) {
        // The handle has the form "<db>.FODOCUMENTPARAM.<oid>"; for database main and oid 42 it is
        // "main.FODOCUMENTPARAM.42".
        String handle = getLogicalDatabase() + "." + "FODOCUMENTPARAM" + "."
                + oid.toString();
        if (FoDocumentParamDO.cache.isFull() && FoDocumentParamDO.isFullCacheNeeded) {
            // delete all elements which has no same handle as oid
            FoDocumentParamDataStruct DS = null;
            // Keeps only cached structs with this handle. removeElementAt(i--) keeps the index on
            // the next element, and a struct whose handle can't be read is kept.
            for (int i = 0; i < cacheHits.size(); i++) {
                DS = (FoDocumentParamDataStruct) cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {
                }
                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    cacheHits.removeElementAt(i--);
                }
            }
        }
        if (isQueryByOId) { // a second oid condition is handled as a
                            // non oid condition
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }
        isQueryByOId = true;

        try {
            // Condition index 3 identifies the OID in the query cache item. Indexes 0 to 2 are
            // the columns set below.
            Condition cond = new Condition(3, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            FoDocumentParamDO.printMsg(7,
                    " FoDocumentParamQuery class\n :"
                            + " condition are not added");
        }
        // The SQL condition compares the primary key with the oid as a BigDecimal.
        builder.addWhere(FoDocumentParamDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    public void setQueryHandle(String handle) throws ObjectIdException {
        // The handle must be the bare object id, as stored in DOShell.handle, not the prefixed
        // cache form.
        ObjectId oid = new ObjectId(handle);
        setQueryOId(oid);
    }

    public void requireUniqueInstance() {
        // Must be called before the first getter, since the check happens while the query runs.
        uniqueInstance = true;
    }

    /**
     * Must be set before the run; reset sets it back to false.
     */
    public void setLoadData(boolean newValue) {
        loadData = newValue;
    }

    /**
     * Reset query.
     */
    public void reset() {
        // Past the configured count limit, the full-cache flag on the DO class is switched off for
        // every query. Nothing in this class sets it back to true.
        if (FoDocumentParamDO.cache.isFull() && FoDocumentParamDO.isFullCacheNeeded) {
            if (FoDocumentParamDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0
                    && FoDocumentParamDO.cache.getCacheAdministration(0)
                            .getCacheSize() > FoDocumentParamDO.cache.getTableConfiguration()
                    .getFullCacheCountLimit()) {
                FoDocumentParamDO.isFullCacheNeeded = false;
            }
        }
        tableModified = false;
        if (FoDocumentParamDO.cache.isFull() && FoDocumentParamDO.isFullCacheNeeded) {
            // Full cache is needed and is used for fast access
            cacheHits = new Vector();
            if (FoDocumentParamDO.isAsynchCacheLoadNeeded()) {
                // Do not use asynchronously loaded cache for fast
                // access, since content was changed
                hitDatabase();
            } else {
                // If table is modified in current transaction, we should not
                // use cache (Since we can add some new rows)
                if (transaction != null
                        && _tr_(transaction)
                                .isTableModified("FODOCUMENTPARAM")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                } else {
                    // The cache map is copied under its own lock, so concurrent changes don't
                    // break the copy.
                    Map m = FoDocumentParamDO.cache.getCacheContent();
                    if (null != m) {
                        synchronized (m) {
                            cacheHits.addAll(m.values());
                        }
                    }
                }
            }
        }
        // Clears the results and the conditions. hitDb, userHitDb, maxDBrows, the fetch size and
        // the timeout are not cleared here.
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
        // A new cache item per query keeps the conditions of earlier queries out of it.
        if (FoDocumentParamDO.cache.getLevelOfCaching() == 2) {
            queryItem = ((QueryCache) FoDocumentParamDO.cache)
                    .newQueryCacheItemInstance(logicalDatabase);
        }
        if (FoDocumentParamDO.isSimpleCacheUsed() == false) {
            hitDb = true;
        }
    }

    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        // Called back by DBQuery.query. Applying the settings here makes the latest setter values
        // count for each run.
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    /**
     * Implementation method.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException,
            SQLException, DatabaseManagerException {
        int rowCount = 0;
        // Before a run and without a limit, a COUNT(*) query answers without loading any DOs.
        // Otherwise the full query runs, if needed, and the array length is returned.
        if (needToRun && databaseLimit == 0) {
            rowCount = selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            rowCount = DOs.length;
        }
        return (rowCount);
    }

    /**
     * Resulting ResultSet cursor type
     * @param resultSetType
     * @param resultSetConcurrency
     */
    public void set_CursorType(int resultSetType, int resultSetConcurrency) {
        // Passed straight to the builder, so it applies to the next executed statement.
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

    /**
     * Resultset fetch size
     * @param iCurrentFetchSizeIn
     */
    public void set_FetchSize(int iCurrentFetchSizeIn) {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
     * Query timeout
     * @param iQueryTimeoutIn
     */
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        // A negative timeout means the builder's default.
        iCurrentQueryTimeout = (iQueryTimeoutIn < 0) ? QueryBuilder
                .getDefaultQueryTimeout() : iQueryTimeoutIn;
    }

    public int selectCount() throws SQLException, DatabaseManagerException {
        int rowCount = 0;
        DBQuery dbQuery = null;
        String tempClause = builder.getSelectClause();
        // The select clause is swapped for COUNT(*) and restored at the end. The query is
        // released and the clause restored even when an exception occurs.
        builder.setSelectClause(" count(*) as \"counter\" ");
        try {
            dbQuery = FoDocumentParamDO.createQuery(transaction);
            dbQuery.query(this);
            // The count is read by its "counter" alias under the same conditions as the normal
            // query. needToRun is untouched, so a later getter still runs the full query.
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        } finally {
            if (dbQuery != null) {
                dbQuery.release();
            }
            builder.close();
            resultSet = null;
            builder.setSelectClause(tempClause);
        }
        return rowCount;
    }

    private boolean isCaching() {
        // -1 means caching is off and 0 means always caching. Otherwise the used percentage of the
        // data-struct cache must exceed the configured value times 100: with 0.8 the threshold is
        // 80, so 85 percent used returns true. A failure reading the statistics returns false.
        double cachePercentage = FoDocumentParamDO.cache.getCachePercentage();
        double usedPercentage = 0;
        if (cachePercentage == -1.0) {
            return false;
        }
        if (cachePercentage == 0.0) {
            return true;
        }
        try {
            usedPercentage = FoDocumentParamDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0)
                    .getUsedPercents();
        } catch (Exception ex) {
            return false;
        }
        if (usedPercentage > FoDocumentParamDO.cache.getCachePercentage() * 100) {
            return true;
        }
        return false;
    }

    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        // A plain cast: a null argument gives null, and any other transaction type throws
        // ClassCastException.
        return (CachedDBTransaction) dbt;
    }

    private String fixCaseSensitiveCondition(String cmp_op) {
        // Only for a case-sensitive table, the lowercase operator forms become their uppercase
        // forms and "%xxxx" becomes "="; other operators, and all operators on other tables, are
        // returned unchanged.
        if (FoDocumentParamDO.getConfigurationAdministration().getTableConfiguration()
                .isCaseSensitive()) {
            if (cmp_op.equals("%x%")) {
                cmp_op = "%X%";
            } else {
                if (cmp_op.equals("x%")) {
                    cmp_op = "X%";
                } else {
                    if (cmp_op.equals("%x")) {
                        cmp_op = "%X";
                    } else {
                        if (cmp_op.equals("%xxxx")) {
                            cmp_op = "=";
                        } else {
                            if (cmp_op.equals("x")) {
                                cmp_op = "X";
                            } else {
                                if (cmp_op.equals("u")) {
                                    cmp_op = "U";
                                }
                            }
                        }
                    }
                }
            }
        }
        return cmp_op;
    }

    public void setQueryFODOCUMENTREF(FoDocumentDO x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "FODOCUMENTPARAM" + ".";

        // When both this query and the referenced DO have a transaction, they must be the same
        // one.
        if (transaction != null && x != null && x.get_transaction() != null
                && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction.");
        }
        FoDocumentDO m = null;
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        // The cache condition holds the referenced DO's data struct, or null when no DO is given.
        if (x != null) {
            CoreDataStruct xDataStruct = (CoreDataStruct) x.get_DataStruct();
            cond = new Condition(FoDocumentParamDO.COLUMN_FODOCUMENTREF, xDataStruct, cmp_op);
        } else {
            cond = new Condition(FoDocumentParamDO.COLUMN_FODOCUMENTREF, x, cmp_op);
        }
        queryItem.addCond(cond);

        // These operators can't be checked against cached rows, so the query is marked to use the
        // database.
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (FoDocumentParamDO.cache.isFull() && FoDocumentParamDO.isFullCacheNeeded) {
                FoDocumentParamDO DO = null;
                FoDocumentParamDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                if (tableModified == false) {
                    // Each cached struct becomes a DO, taken from the transaction cache first. Its
                    // reference is compared with x using the same operator, and non-matching
                    // entries are removed in place.
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (FoDocumentParamDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (FoDocumentParamDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (FoDocumentParamDO) FoDocumentParamDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getFODOCUMENTREF();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        // The SQL condition is always added, whether or not the cache was filtered.
        builder.addWhere(FoDocumentParamDO.FODOCUMENTREF, x, cmp_op);
    }

    public QueryBuilder getQueryBuilder() {
        // Handing out the builder marks the query with hitDb: full-cache answers are then ruled
        // out and the complex query cache is used.
        hitDb = true;
        return builder;
    }
}
