/*
 * Stand-in for the data-object runtime's cache configuration administration (no registry serves
 * it): a data object class's table configuration, caches and statistics.
 */
package org.enhydra.dods.cache;

import org.enhydra.dods.statistics.Statistics;

public interface ConfigurationAdministration {

    TableConfiguration getTableConfiguration();

    CacheAdministration getCacheAdministration(int cacheType);

    Statistics getStatistics();

    boolean isDisabled();
}
