/*
 * Stand-in for the data-object runtime's query cache (no registry serves it): what the query
 * classes ask of a cache of query results, besides its data structs.
 */
package org.enhydra.dods.cache;

import java.util.Vector;

public interface QueryCache extends DataStructCache {

    QueryCacheItem newQueryCacheItemInstance(String logicalDatabase);

    void addSimpleQuery(QueryCacheItem item);

    void addComplexQuery(QueryCacheItem item);

    void addMultiJoinQuery(QueryCacheItem item);

    QueryCacheItem getSimpleQueryCacheItem(String logicalDatabase, String queryId);

    QueryCacheItem getComplexQueryCacheItem(String logicalDatabase, String queryId);

    QueryCacheItem getMultiJoinQueryCacheItem(String logicalDatabase, String queryId);

    QueryResult getSimpleQueryResults(String logicalDatabase, String queryId, int limit, int maxdb);

    QueryResult getSimpleQueryResults(String logicalDatabase, String queryId, int limit, int maxdb, boolean unique);

    QueryResult getComplexQueryResults(String logicalDatabase, String queryId, int limit, int maxdb);

    QueryResult getComplexQueryResults(String logicalDatabase, String queryId, int limit, int maxdb, boolean unique);

    QueryResult getMultiJoinQueryResults(String logicalDatabase, String queryId, int limit, int maxdb);

    QueryResult getMultiJoinQueryResults(String logicalDatabase, String queryId, int limit, int maxdb, boolean unique);

    double getReserveFactor();

    void makeVisible(String cacheHandle);

    void makeInvisible(String cacheHandle);

    /** Empties the entries of these cache handles (and drops them when versions moved on). */
    void emptyEntries(Vector cacheHandles, boolean incrementVersions);

    void emptyEntries();

    void removeEntries();
}
