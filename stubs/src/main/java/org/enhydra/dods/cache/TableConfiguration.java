/*
 * Stand-in for the data-object runtime's table configuration (no registry serves it): read from
 * the DB.<database>.<TABLE> keys of the DatabaseManager section:
 *   ReadOnly (or the database's AllReadOnly), LazyLoading, CaseSensitive, SelectOids    (false)
 *   IncrementVersions (bulk updates raise the version column)                            (true)
 *   QueryTimeout (s), QueryTimeLimit (ms), MaxExecuteTime (ms)                           (0: none)
 *   DefaultFetchSize                                                                     (-1: driver's)
 * Object ids are always allocated by the runtime and inserted with the row (identity type 1).
 */
package org.enhydra.dods.cache;

import java.sql.ResultSet;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

public class TableConfiguration {

    private boolean readOnly;
    private boolean lazyLoading;
    private boolean caseSensitive;
    private boolean selectOids;
    private boolean incrementVersions = true;
    private int queryTimeout;
    private int queryTimeLimit;
    private int maxExecuteTime;
    private int defaultFetchSize = -1;

    /** The defaults. */
    public TableConfiguration() {
    }

    /** tableConfig null: the defaults. */
    public TableConfiguration(Config tableConfig, boolean allReadOnly) throws ConfigException {
        readOnly = allReadOnly;
        if (null != tableConfig) {
            readOnly = readOnly || tableConfig.getBoolean("ReadOnly", false);
            lazyLoading = tableConfig.getBoolean("LazyLoading", false);
            caseSensitive = tableConfig.getBoolean("CaseSensitive", false);
            selectOids = tableConfig.getBoolean("SelectOids", false);
            incrementVersions = tableConfig.getBoolean("IncrementVersions", true);
            queryTimeout = tableConfig.getInt("QueryTimeout", 0);
            queryTimeLimit = tableConfig.getInt("QueryTimeLimit", 0);
            maxExecuteTime = tableConfig.getInt("MaxExecuteTime", 0);
            defaultFetchSize = tableConfig.getInt("DefaultFetchSize", -1);
        }
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public boolean getSelectOids() {
        return selectOids;
    }

    public boolean getIncrementVersions() {
        return incrementVersions;
    }

    public int getQueryTimeout() {
        return queryTimeout;
    }

    public Integer getQueryTimeLimit() {
        return Integer.valueOf(queryTimeLimit);
    }

    public int getMaxExecuteTime() {
        return maxExecuteTime;
    }

    public int getDefaultFetchSize() {
        return defaultFetchSize;
    }

    public int getObjectIdentityType() {
        return 1;
    }

    /** No full table is cached, however small the table. */
    public int getFullCacheCountLimit() {
        return 0;
    }

    public int getInitCachesResultSetType() {
        return ResultSet.TYPE_FORWARD_ONLY;
    }

    public int getInitCachesResultSetConcurrency() {
        return ResultSet.CONCUR_READ_ONLY;
    }
}
