/*
 * Stand-in for the data-object runtime's database configuration (no registry serves it): the
 * settings of one logical database that the data objects ask for, read from its DB.<name> keys
 * (all off / absent by default):
 *   AutoSave, AutoSaveCreateVirgin, TransactionCheck, DeleteCheckVersion, AllReadOnly,
 *   QueryCacheImplClass, XaTransactionManagerLookupName.
 * Transaction caches are not offered by this runtime.
 */
package com.lutris.appserver.server.sql.standard;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

public class DatabaseConfiguration {

    private final boolean autoSave;
    private final boolean autoSaveCreateVirgin;
    private final boolean transactionCheck;
    private final boolean deleteCheckVersion;
    private final boolean allReadOnly;
    private final String queryCacheImplClass;
    private final String xaTransactionManagerLookupName;

    public DatabaseConfiguration(Config config) throws ConfigException {
        autoSave = config.getBoolean("AutoSave", false);
        autoSaveCreateVirgin = config.getBoolean("AutoSaveCreateVirgin", false);
        transactionCheck = config.getBoolean("TransactionCheck", false);
        deleteCheckVersion = config.getBoolean("DeleteCheckVersion", false);
        allReadOnly = config.getBoolean("AllReadOnly", false);
        queryCacheImplClass = config.getString("QueryCacheImplClass", null);
        xaTransactionManagerLookupName = config.getString("XaTransactionManagerLookupName", null);
    }

    public boolean getAutoSave() {
        return autoSave;
    }

    public boolean getAutoSaveCreateVirgin() {
        return autoSaveCreateVirgin;
    }

    public boolean getTransactionCheck() {
        return transactionCheck;
    }

    /** Transactions keep no data-object cache here. */
    public boolean getTransactionCaches() {
        return false;
    }

    public boolean getDeleteCheckVersion() {
        return deleteCheckVersion;
    }

    public boolean isAllReadOnly() {
        return allReadOnly;
    }

    public String getQueryCacheImplClass() {
        return queryCacheImplClass;
    }

    public String getXaTransactionManagerLookupName() {
        return xaTransactionManagerLookupName;
    }
}
