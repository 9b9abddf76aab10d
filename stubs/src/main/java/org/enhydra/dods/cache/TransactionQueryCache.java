/*
 * Stand-in for the data-object runtime's transaction cache (no registry serves it): what is asked
 * of a transaction's cache of data objects. The transactions of this runtime keep none
 * (CachedDBTransaction.getTransactionCache() is null).
 */
package org.enhydra.dods.cache;

import java.util.Map;
import java.util.Vector;

import com.lutris.appserver.server.sql.CoreDO;

public interface TransactionQueryCache {

    CoreDO getDOByHandle(String cacheHandle);

    Map getCacheContent();

    void emptyEntries(Vector cacheHandles, boolean incrementVersions);

    void emptyEntries(Class doClass);

    void removeEntries(Class doClass);
}
