/*
 * Stand-in for the data-object runtime's query cache (no registry serves it). This cache has no
 * room: it keeps no data structs and no query results (type "none", every size 0), so every
 * lookup misses and the data objects always read the database. Queries still pass through it at
 * level 2, which gives each query its QueryCacheItem. It holds the table configuration and the
 * statistics of its data object class.
 */
package org.enhydra.dods.cache;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.util.Config;

/**
 * Keeps only what each data object class needs without caching. readConfiguration swaps the
 * default table configuration for one built from the table's conf section and the logical
 * database's all-read-only flag, and turns any failure there into a CacheObjectException.
 * getCacheAdministration indexes four empty administrations by the DataStructCache type constants
 * 0 to 3, so any other number throws ArrayIndexOutOfBoundsException. refreshStatistics clears the
 * Statistics object, and newInstance gives a fresh cache with the default configuration and a load
 * priority of -1.
 */
public class QueryCacheImpl implements QueryCache {

    /** A cache without room: nothing to refresh, disable or enable. */
    private static class Empty implements CacheAdministration {
        public int getCacheSize() {
            return 0;
        }

        public int getMaxCacheSize() {
            return 0;
        }

        public void refresh() {
        }

        public void disable() {
        }

        public void enable() {
        }
    }

    private final CacheAdministration[] caches = { new Empty(), new Empty(), new Empty(), new Empty() };

    private final Statistics statistics = new Statistics();

    private TableConfiguration tableConfiguration = new TableConfiguration();

    private int asynchLoadPriority = -1;

    public DataStructCache newInstance() {
        return new QueryCacheImpl();
    }

    public void readConfiguration(Config tableConfig, Config cacheConfig, String database) throws CacheObjectException {
        try {
            tableConfiguration = new TableConfiguration(tableConfig,
                    DODS.getDatabaseManager().findLogicalDatabase(database).getDatabaseConfiguration().isAllReadOnly());
        } catch (Exception e) {
            throw new CacheObjectException("Cannot read the configuration of " + database, e);
        }
    }

    public TableConfiguration getTableConfiguration() {
        return tableConfiguration;
    }

    public CacheAdministration getCacheAdministration(int cacheType) {
        return caches[cacheType];
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void refreshStatistics() {
        statistics.clear();
    }

    /** The configuration is read; caching itself is what has no room. */
    public boolean isDisabled() {
        return false;
    }

    public String getCacheType() {
        return "none";
    }

    public int getLevelOfCaching() {
        return 2;
    }

    /** -1: never counts as caching, so queries read whole rows. */
    public double getCachePercentage() {
        return -1;
    }

    public boolean isFull() {
        return false;
    }

    public void checkFull() {
    }

    public Map getCacheContent() {
        return Collections.emptyMap();
    }

    public void addDataStruct(CoreDataStruct ds) {
    }

    public CoreDataStruct updateDataStruct(CoreDataStruct ds) {
        return null;
    }

    public void deleteDataStruct(CoreDataStruct ds) {
    }

    public CoreDataStruct removeDataStruct(CoreDataStruct ds) {
        return null;
    }

    public CoreDataStruct removeDataStruct(String cacheHandle) {
        return null;
    }

    public CoreDataStruct getDataStructByHandle(String cacheHandle) {
        return null;
    }

    public int getAsynchLoadPriority() {
        return asynchLoadPriority;
    }

    void setAsynchLoadPriority(int priority) {
        asynchLoadPriority = priority;
    }

    /** No initial load. */
    public String getInitialQueryCache() {
        return null;
    }

    public int getInitialDSCacheSize() {
        return 0;
    }

    public int getInitialCacheFetchSize() {
        return 0;
    }

    public int getQueryTimeoutCacheInit() {
        return 0;
    }

    public int getQueryTimeLimitCacheInit() {
        return 0;
    }

    public int getMaxExecuteTimeCacheInit() {
        return 0;
    }

    public int getSynchLoadRowCountLimit() {
        return 0;
    }

    public int getSimpleCacheRowCountLimit() {
        return 0;
    }

    public QueryCacheItem newQueryCacheItemInstance(String logicalDatabase) {
        return new QueryCacheItem();
    }

    public void addSimpleQuery(QueryCacheItem item) {
    }

    public void addComplexQuery(QueryCacheItem item) {
    }

    public void addMultiJoinQuery(QueryCacheItem item) {
    }

    public QueryCacheItem getSimpleQueryCacheItem(String logicalDatabase, String queryId) {
        return null;
    }

    public QueryCacheItem getComplexQueryCacheItem(String logicalDatabase, String queryId) {
        return null;
    }

    public QueryCacheItem getMultiJoinQueryCacheItem(String logicalDatabase, String queryId) {
        return null;
    }

    public QueryResult getSimpleQueryResults(String logicalDatabase, String queryId, int limit, int maxdb) {
        return null;
    }

    public QueryResult getSimpleQueryResults(String logicalDatabase, String queryId, int limit, int maxdb, boolean unique) {
        return null;
    }

    public QueryResult getComplexQueryResults(String logicalDatabase, String queryId, int limit, int maxdb) {
        return null;
    }

    public QueryResult getComplexQueryResults(String logicalDatabase, String queryId, int limit, int maxdb, boolean unique) {
        return null;
    }

    public QueryResult getMultiJoinQueryResults(String logicalDatabase, String queryId, int limit, int maxdb) {
        return null;
    }

    public QueryResult getMultiJoinQueryResults(String logicalDatabase, String queryId, int limit, int maxdb, boolean unique) {
        return null;
    }

    public double getReserveFactor() {
        return 0;
    }

    public void makeVisible(String cacheHandle) {
    }

    public void makeInvisible(String cacheHandle) {
    }

    public void emptyEntries(Vector cacheHandles, boolean incrementVersions) {
    }

    public void emptyEntries() {
    }

    public void removeEntries() {
    }
}
