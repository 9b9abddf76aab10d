/*
 * Stand-in for the data-object runtime's data struct cache (no registry serves it): what a data
 * object class asks of its cache.
 */
package org.enhydra.dods.cache;

import java.util.Map;

import org.enhydra.dods.exceptions.CacheObjectException;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.util.Config;

public interface DataStructCache extends ConfigurationAdministration {

    int CACHE_DATASTRUCT = 0;
    int CACHE_SIMPLE_QUERY = 1;
    int CACHE_COMPLEX_QUERY = 2;
    int CACHE_MULTIJOIN_QUERY = 3;

    DataStructCache newInstance();

    void readConfiguration(Config tableConfig, Config cacheConfig, String database) throws CacheObjectException;

    void addDataStruct(CoreDataStruct ds);

    /** The struct the cache now holds for ds's handle, or null when it keeps none. */
    CoreDataStruct updateDataStruct(CoreDataStruct ds);

    void deleteDataStruct(CoreDataStruct ds);

    /** The struct removed, or null. */
    CoreDataStruct removeDataStruct(CoreDataStruct ds);

    CoreDataStruct removeDataStruct(String cacheHandle);

    CoreDataStruct getDataStructByHandle(String cacheHandle);

    /** Cache handle -> struct, all the cache holds. */
    Map getCacheContent();

    /** Whether the cache holds the whole table. */
    boolean isFull();

    void checkFull();

    String getCacheType();

    int getLevelOfCaching();

    double getCachePercentage();

    int getAsynchLoadPriority();

    String getInitialQueryCache();

    int getInitialDSCacheSize();

    int getInitialCacheFetchSize();

    int getQueryTimeoutCacheInit();

    int getQueryTimeLimitCacheInit();

    int getMaxExecuteTimeCacheInit();

    int getSynchLoadRowCountLimit();

    int getSimpleCacheRowCountLimit();

    void refreshStatistics();
}
