/*
 * Stand-in for the data-object runtime's table statistics (no registry serves it): counts of the
 * inserts, updates, deletes and queries of one data object class, average query times, and the
 * statistics of its caches (0 data structs, 1 simple, 2 complex, 3 multi-join queries).
 */
package org.enhydra.dods.statistics;

public class Statistics {

    private int insertNum;
    private int updateNum;
    private int deleteNum;
    private int lazyLoadingNum;
    private int queryNum;
    private int queryByOIdNum;
    private long queryTime;
    private long queryByOIdTime;

    private final CacheStatistics[] caches = {
        new CacheStatistics(), new CacheStatistics(), new CacheStatistics(), new CacheStatistics() };

    public void incrementInsertNum() {
        insertNum++;
    }

    public void incrementUpdateNum() {
        updateNum++;
    }

    public void incrementDeleteNum() {
        deleteNum++;
    }

    public void incrementLazyLoadingNum() {
        lazyLoadingNum++;
    }

    public void incrementQueryNum() {
        queryNum++;
    }

    public void incrementQueryByOIdNum() {
        queryByOIdNum++;
    }

    public void updateQueryAverageTime(int time) {
        queryTime += time;
    }

    /** num queries by object id took time (ms) together; they are counted by incrementQueryByOIdNum. */
    public void updateQueryByOIdAverageTime(int time, int num) {
        queryByOIdTime += time;
    }

    /** Milliseconds a query by object id takes on average (0 before the first). */
    public int getQueryByOIdAverageTime() {
        return 0 == queryByOIdNum ? 0 : (int) (queryByOIdTime / queryByOIdNum);
    }

    public CacheStatistics getCacheStatistics(int cacheType) {
        return cacheType >= 0 && cacheType < caches.length ? caches[cacheType] : null;
    }

    /** Starts counting again. */
    public void clear() {
        insertNum = 0;
        updateNum = 0;
        deleteNum = 0;
        lazyLoadingNum = 0;
        queryNum = 0;
        queryByOIdNum = 0;
        queryTime = 0;
        queryByOIdTime = 0;
        for (CacheStatistics c : caches) {
            c.clear();
        }
    }
}
