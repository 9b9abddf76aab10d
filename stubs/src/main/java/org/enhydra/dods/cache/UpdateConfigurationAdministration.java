/*
 * Stand-in for the data-object runtime's cache reconfiguration (no registry serves it).
 */
package org.enhydra.dods.cache;

public class UpdateConfigurationAdministration {

    /** From now on the cache is to be loaded asynchronously, at that priority. */
    public static DataStructCache setAsynchLoadPriority(DataStructCache cache, int priority) {
        ((QueryCacheImpl) cache).setAsynchLoadPriority(priority);
        return cache;
    }

    /** The caches here have no room; only a size of 0 can be set. */
    public static CacheAdministration setMaxCacheSize(CacheAdministration cache, int maxCacheSize) {
        if (0 != maxCacheSize) {
            throw new UnsupportedOperationException("The caches of this runtime hold no entries");
        }
        return cache;
    }
}
