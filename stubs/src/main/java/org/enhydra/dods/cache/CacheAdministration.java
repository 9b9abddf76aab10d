/*
 * Stand-in for the data-object runtime's administration of one cache (no registry serves it).
 */
package org.enhydra.dods.cache;

public interface CacheAdministration {

    int getCacheSize();

    int getMaxCacheSize();

    void refresh();

    void disable();

    void enable();
}
