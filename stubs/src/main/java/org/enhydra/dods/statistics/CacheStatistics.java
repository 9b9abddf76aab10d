/*
 * Stand-in for the data-object runtime's statistics of one cache (no registry serves it):
 * accesses and hits, and how full the cache is.
 */
package org.enhydra.dods.statistics;

public class CacheStatistics {

    private int accessNum;

    private int hitsNum;

    public void incrementCacheAccessNum(int num) {
        accessNum += num;
    }

    public void incrementCacheHitsNum(int num) {
        hitsNum += num;
    }

    /** The caches of this runtime have no room and hold nothing: 0 % used. */
    public double getUsedPercents() {
        return 0;
    }

    void clear() {
        accessNum = 0;
        hitsNum = 0;
    }
}
