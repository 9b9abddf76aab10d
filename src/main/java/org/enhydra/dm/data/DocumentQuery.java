/*
 * Builds and runs queries over the DOCUMENT table and returns the matching rows as DocumentDO
 * objects. Callers add conditions and orderings through the setQuery*, setDBMatch*, setUserMatch*
 * and addOrderBy* methods. Each condition is appended to the QueryBuilder's SQL, recorded as a
 * cache Condition in queryItem, and, when the full DocumentDO cache is active, applied in memory
 * to the cacheHits snapshot. The first getNextDO, getDOArray or getCount call triggers runQuery.
 * That call answers from the transaction cache, the full cache or the query cache when it can;
 * otherwise it runs the SQL through DBQuery, which calls back executeQuery to fill resultSet. The
 * hitDb flag marks conditions the in-memory caches cannot evaluate, an optional User restricts
 * access, and reset must run before a query object is reused.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedQuery;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.util.ConfigException;

import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DOShell;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.QueryResult;
import org.enhydra.dods.statistics.CacheStatistics;
import org.webdocwf.dods.access.AccessEvalException;
import org.webdocwf.dods.access.AccessException;
import org.webdocwf.dods.access.AccessRightException;
import org.webdocwf.dods.access.User;

/**
 * Class to query for DocumentDO objects.
 */
public class DocumentQuery implements ExtendedQuery {

    /**
     * Holds the SQL being assembled for DOCUMENT. Every where, match, order-by and select-clause
     * change lands here, executeQuery runs it, and reset() clears it between queries.
     */
    private QueryBuilder builder;

    /**
     * Logical database name. It prefixes every cache handle as "<db>.DOCUMENT.<oid>" and keys
     * query-cache lookups. It falls back to the manager's default database when the vendor type
     * cannot be found.
     */
    private String logicalDatabase;

    /**
     * Filled only by executeQuery when DBQuery.query(this) calls back into this object. _runQuery,
     * selectCount and collectOIds then read rows from it; the latter two set it back to null when
     * they finish.
     */
    private ResultSet resultSet = null;

    /**
     * Set by requireUniqueInstance. It forces fetch size 1 and makes _runQuery throw
     * NonUniqueQueryException when more than one result survives filtering. runQuery also consults
     * it before checking the transaction's changed objects.
     */
    private boolean uniqueInstance = false;

    /**
     * When true, the DB path selects every column instead of only OId and version, and
     * transaction-cache lookups are skipped so the data is read fresh. reset() sets it back to
     * false.
     */
    private boolean loadData = false;

    /**
     * Result array built by _runQuery or replaced by runQuery's transaction merge. It is null
     * until the first run and after reset(); getNextDO walks it with arrayIndex.
     */
    private DocumentDO[] DOs = null;

    /**
     * Cursor into DOs for getNextDO. It is set to 0 once results exist, and -1 marks the start of
     * a run.
     */
    private int arrayIndex = -1;

    /**
     * True after reset(). _runQuery clears it first, so later getNextDO, getDOArray and getCount
     * calls reuse DOs instead of querying again.
     */
    private boolean needToRun = true;

    /**
     * Snapshot of every DocumentDataStruct in the full cache, taken by reset() only when the full
     * cache is active. Each setQuery* call removes non-matching entries, and _runQuery can build
     * results straight from what remains.
     */
    private Vector cacheHits = null;

    /**
     * Set by setQueryOId. Together with hasNonOidCond == false it selects the OId-only lookup in
     * _runQuery, which tries the caches by handle before going to the database.
     */
    private boolean isQueryByOId = false;

    /**
     * Set by every attribute condition and by a second setQueryOId call. It disables the OId-only
     * shortcut and enables runQuery's early return for unique-instance queries inside a holding
     * transaction.
     */
    private boolean hasNonOidCond = false;

    /**
     * Marks a query the full cache cannot answer: match clauses, orderings, OR and parentheses,
     * raw builder access, "x"/"u"-style operators, or a disabled simple cache. It also picks the
     * complex query cache over the simple one and the matching statistics counter (2 versus 1).
     */
    private boolean hitDb = false;

    /**
     * Set only by hitDatabase(), which reset() also calls when the cache is loading
     * asynchronously. While true, _runQuery never uses prepared cache results and always reads
     * from the database. reset() does not clear it.
     */
    private boolean userHitDb = false;

    /**
     * Row cap passed to the builder; 0 means none. It is set by setMaxRows, and also internally by
     * _runQuery to databaseLimit + readSkip + 1 for unrestricted, non-unique limited queries.
     */
    private int maxDBrows = 0;

    /**
     * When true, a cached query item flagged as modified is not trusted, because its stored order
     * may differ. Such a query goes to the database instead.
     */
    private boolean orderRelevant = true;

    /**
     * Per-query cache record created by reset() when the caching level is 2. Conditions are added
     * to it by the setQuery* methods and rows by the DB read loop. _runQuery registers it in, or
     * compares it against, the query cache.
     */
    private QueryCacheItem queryItem = null;

    /**
     * Full handle ("<db>.DOCUMENT.<oid>") of the first OId condition. The OId-only path uses it to
     * look the object up in the transaction cache and the global cache.
     */
    private String currentHandle = null;

    /**
     * Fetch size applied in executeQuery; -1 means "use the builder default", as get_FetchSize
     * shows. It is initialised from the table configuration.
     */
    private int iCurrentFetchSize = -1;

    /**
     * Statement timeout applied in executeQuery. It is initialised from the table configuration,
     * and set_QueryTimeout replaces negative values with the builder default.
     */
    private int iCurrentQueryTimeout = 0;

    /**
     * Transaction context, possibly null. Most cache-related paths cast it to CachedDBTransaction
     * through _tr_. It is also the context every DocumentDO is created in via ceInternal and
     * DocumentDO.createQuery.
     */
    DBTransaction transaction = null;

    /**
     * Limit on elapsed wall time while reading rows, compared against Date.getTime differences, so
     * in milliseconds. 0 or less disables the check; when exceeded, the read throws and the query
     * fails.
     */
    private int queryTimeLimit = 0; //from configuration

    /**
     * Execution-time threshold. It is passed to the builder and used after a DB query only to log
     * a level-4 message when queryTime exceeds it.
     */
    private int maxExecuteTime = 0; //from configuration

    /**
     * Set when the transaction reports DOCUMENT as modified since the cache snapshot. It empties
     * cacheHits and blocks the full-cache shortcut, because rows added in the transaction would be
     * missing from the snapshot.
     */
    private boolean tableModified = false;

    /**
     * DocumentQuery constructor.
     */
    public DocumentQuery() {
        // The builder targets DOCUMENT with the full column list; _runQuery may later narrow the
        // select clause to OId and version.
        builder = new QueryBuilder("DOCUMENT", DocumentDO.columnsNameString);
        // Time limits and fetch settings come from the table configuration. A missing query time
        // limit becomes 0, which turns off the per-row time check in _runQuery.
        Integer tmpInt = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getDefaultFetchSize();
        String dbName = DocumentDO.get_logicalDBName();
        try {
            // JTA mode is read from "DB.<name>.JTA", falling back to "defaults.JTA" and then
            // false. When enabled, this query opens its own transaction so that the objects it
            // builds have a transaction context. A ConfigException means "not JTA"; any other
            // failure is rethrown as RuntimeException carrying only the message.
            if (DODS.getDatabaseManager().getConfig().getBoolean(
                    "DB." + dbName + ".JTA", DODS.getDatabaseManager()
                            .getConfig().getBoolean("defaults.JTA", false))) {
                transaction = DODS.getDatabaseManager()
                        .createTransaction(dbName);
            }
        } catch (ConfigException e1) {
            // not JTA
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
        try {
            // An unknown vendor (null) or any failure in the lookup switches the builder to the
            // default vendor and the query to the default database.
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(
                    dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        // Wildcard appending and trimming are turned off, so user search strings are used as given
        // unless the caller enables them through the setters below.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // reset() runs last because it reads logicalDatabase to create queryItem and takes the
        // full-cache snapshot, which needs transaction already set.
        reset();
    }

    /**
     * DocumentQuery constructor with DBTransaction
     * @param dbTrans DBTransaction
     */
    public DocumentQuery(DBTransaction dbTrans) {
        // Same set-up as the no-argument constructor, except that the caller's transaction is used
        // and no JTA transaction is created here.
        builder = new QueryBuilder("DOCUMENT", DocumentDO.columnsNameString);
        Integer tmpInt = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getDefaultFetchSize();
        // The database name comes from the transaction when one is given, so the query and the
        // transaction address the same logical database; a null transaction falls back to
        // DocumentDO's database.
        String dbName = null;
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = DocumentDO.get_logicalDBName();
        }
        try {
            // The transaction is stored before the vendor lookup, so it is kept even when the
            // lookup throws and the default database is chosen.
            transaction = dbTrans;
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(
                    dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        // Same builder defaults as the other constructors; reset() follows once transaction and
        // logicalDatabase are final.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();
    }

    /**
     * DocumentQuery constructor.
     */
    public DocumentQuery(User usr) throws AccessException {
        // The access check runs before anything else. A user without query access gets
        // AccessRightException, and no builder or cache snapshot is made.
        assertQueryAccess(usr);
        builder = new QueryBuilder("DOCUMENT", DocumentDO.columnsNameString);
        String dbName = DocumentDO.get_logicalDBName();
        Integer tmpInt = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getDefaultFetchSize();
        // Unlike the unrestricted constructors, database lookup failures here are not absorbed by
        // a fallback; they surface as AccessEvalException.
        try {
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(
                    dbName);
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (DatabaseManagerException e) {
            throw new AccessEvalException(
                    "INTERNAL ERROR:\tunexpected DatabaseManagerException");
        } catch (SQLException e) {
            throw new AccessEvalException(
                    "INTERNAL ERROR:\tunexpected SQLException");
        }
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // The stored user is consulted by _runQuery: restrictQuery is called with this query, and
        // each object is kept only if hasQueryFindAccess(user) is true.
        this.user = usr;
        reset();
    }

    /**
     * DocumentQuery constructor with DBTransaction
     * @param dbTrans DBTransaction
     */
    public DocumentQuery(DBTransaction dbTrans, User usr) throws AccessException {
        // Access is asserted before the transaction is stored or the builder created, so a denied
        // user leaves no half-built query.
        assertQueryAccess(usr);
        this.transaction = dbTrans;
        builder = new QueryBuilder("DOCUMENT", DocumentDO.columnsNameString);
        // A null transaction falls back to DocumentDO's logical database, the same rule as in the
        // transaction-only constructor.
        String dbName = null;
        if (dbTrans != null) {
            dbName = dbTrans.getDatabaseName();
        } else {
            dbName = DocumentDO.get_logicalDBName();
        }
        Integer tmpInt = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeLimit();
        if (tmpInt != null) {
            queryTimeLimit = tmpInt.intValue();
        } else {
            queryTimeLimit = 0;
        }
        maxExecuteTime = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getMaxExecuteTime();
        iCurrentQueryTimeout = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getQueryTimeout();
        iCurrentFetchSize = DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().getDefaultFetchSize();
        try {
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(
                    dbName);
            // transaction is assigned a second time here, after the vendor lookup; the value is
            // the same dbTrans either way.
            transaction = dbTrans;
            if (vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        } catch (DatabaseManagerException e) {
            throw new AccessEvalException(
                    "INTERNAL ERROR:\tunexpected DatabaseManagerException");
        } catch (SQLException e) {
            throw new AccessEvalException(
                    "INTERNAL ERROR:\tunexpected SQLException");
        }
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // user must be set before reset(), although reset itself does not read it.
        this.user = usr;
        reset();
    }

    /**
     * Get logical database
     * @return String
     */
    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    /**
     * @see com.lutris.appserver.server.sql.ExtendedQuery#getStatement()
     */
    public PreparedStatement getStatement() {
        // Returns the builder's prepared statement for callers of the ExtendedQuery interface; it
        // reflects the last statement the builder created.
        return builder.getStatement();
    }

    /**
     * Set logical database
     * @param dbName
     */
    public void setLogicalDatabase(String dbName) throws SQLException,
            DatabaseManagerException {
        // Switching database re-selects the vendor dialect and then calls reset(), so every
        // condition, ordering and cached result added before this call is discarded.
        String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        if (vendor != null) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
        } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        reset();
    }

    /**
    * Assert that given user has right to check if user has right to create Query.
    *
    * @param  usr   user
    *
    * @throws AccessException  if user has no right to query
    * @see org.webdocwf.dods.access.AccessException
    * @see #hasQueryAccess(org.webdocwf.dods.access.User)
    * @see org.webdocwf.dods.access.User
    * @see org.webdocwf.dods.access.User#hasQueryAccess(java.lang.String)
    */
    public static void assertQueryAccess(User usr) throws AccessException {
        // Converts a false from hasQueryAccess into an AccessRightException naming the "Query"
        // right on "Document".
        if (hasQueryAccess(usr) == false) {
            throw new AccessRightException("No access !", usr, "Query", null,
                    "Document", null, null, null, null, null);
        }
    }

    /**
    * Check if given user has right to query thru this query object
    *
    * @param  usr   user
    *
    * @return true if user has query access, otherwise false
    *
    * @throws AccessEvalException  if internal error occurs during evaluation
    * @see    #getUser()
    * @see    #assertQueryAccess(org.webdocwf.dods.access.User)
    * @see    org.webdocwf.dods.access.User#hasQueryAccess(java.lang.String)
    */
    public static boolean hasQueryAccess(User usr) throws AccessEvalException {
        // Delegates to the user with the fully qualified DocumentDO class name as the access key.
        return usr
                .hasQueryAccess("org.enhydra.dm.data.DocumentDO");
    }

    /**
     * User whose rights restrict this query; null means unrestricted. Only the User-taking
     * constructors set it.
     */
    private User user = null; // Can be null

    /**
    * Get user on which access rights current query will be restricted
    *
    * @return user on which access rights current query will be restricted
    */
    public User getUser() {
        // Returns the user set by a User-taking constructor; it is null for the other
        // constructors.
        return user;
    }

    /**
    * Unique query property.
    */
    private boolean unique = false;

    /**
     * Set unique query property.
     * @param newUnique unique query property.
     */
    public void setUnique(boolean newUnique) {
        // When true, duplicates by handle are dropped. The DB path uses a HashSet of handles, the
        // full-cache path a vector of prefixed handles, and query-cache reads pass true to the
        // cache getters.
        unique = newUnique;
    }

    /**
     * Returns unique query property
     * @return unique query property
     */
    public boolean getUnique() {
        // Returns the flag last set by setUnique; reset() does not change it.
        return unique;
    }

    /**
     * Skip value
     */
    private int readSkip = 0;

    /**
     * Set skip value
     * @param newReadSkip new skip value
     */
    public void setReadSkip(int newReadSkip) {
        // Number of accepted rows to drop before the first one is returned. Rows are counted after
        // access filtering, so with rows A,B,C,D and readSkip 2, C and D are returned. Any
        // non-zero value disables the full-cache shortcut and runQuery's transaction merge.
        readSkip = newReadSkip;
    }

    /**
     * Return skip value
     * @return skip value
     */
    public int getReadSkip() {
        // Returns the skip count last set; reset() does not clear it.
        return readSkip;
    }

    /**
     * Maximum number od selected backend database rows.
     */
    private int databaseLimit = 0;

    /**
     * Set maximum number of selected DO objects
     * @param newLimit maximum number of selected DO objects.
     */
    public void setDatabaseLimit(int newLimit) {
        // Cap on returned objects; 0 means no cap. With no user and no unique flag, _runQuery asks
        // the database for databaseLimit + readSkip + 1 rows, so that one extra row shows whether
        // the limit was exceeded.
        databaseLimit = newLimit;
    }

    /**
     * Return maximum number of selected DO objects
     * @return maximum number of selected DO objects.
     */
    public int getDatabaseLimit() {
        // Returns the cap last set; reset() does not clear it.
        return databaseLimit;
    }

    /**
     * Indicate if limit is exeeded
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Return if limit is exeeded
     * @return boolean indicates if limit is exeeded
     */
    public boolean getDatabaseLimitExceeded() {
        // Meaningful only after a run. It is set when more rows existed than databaseLimit
        // allowed, either from the cursor or from query-cache bookkeeping.
        return databaseLimitExceeded;
    }

    /**
     * User explicitly require backend database to be hit.
     */
    public void hitDatabase() {
        // Forces the database path in _runQuery even when a cache could answer; the flag stays set
        // across reset().
        userHitDb = true;
    }

    // Use default wildcard instead of user enterd wildcard when matching
    public void setUserStringWildcard(String newUserStringWildcard) {
        // The wildcard setters and getters below only forward to the builder, where
        // convertUserSearchValue and containsWildcards use them for the match methods.
        builder.setUserStringWildcard(newUserStringWildcard);
    }

    // Wildcard to replace user single wildcards
    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
        builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    // Escape sequence to use when wildcard not to be used
    public void setUserStringSingleWildcardEscape(
            String newUserStringSingleWildcardEscape) {
        builder
                .setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    // Escape sequence to use when wildcard not to be used
    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
        builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    // Add default wildcard to end of user entered string when doing match
    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
        // The constructors set this to false. When enabled, every setDBMatch* call takes the
        // match-clause path and sets hitDb, even for values without wildcards.
        builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    // Trim trailing and leading spaces from user string entered for matching
    public void setUserStringTrim(boolean userStringTrim) {
        // The constructors set this to false, so user strings are matched with their leading and
        // trailing spaces unless it is enabled.
        builder.setUserStringTrim(userStringTrim);
    }

    /**
     * The getters return the builder's current values, including the false defaults set by the
     * constructors for append and trim.
     */
    public String getUserStringWildcard() {
        return builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard() {
        return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape() {
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim() {
        return builder.getUserStringTrim();
    }

    /**
     * Loads the data objects of the given shells one by one, by their handles.
     */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime)
            throws DataObjectException {
        // An empty vector returns at once, without touching the statistics.
        if (dataObjects.size() == 0)
            return;
        DocumentDO DO = null;
        DOShell shell = null;
        DocumentQuery tmpQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;
        for (int i = 0; i < dataObjects.size(); i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            // Each handle is loaded by its own unique-instance query sharing this transaction, so
            // a handle matching more than one row, or none, makes the load fail.
            tmpQuery = new DocumentQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = (DocumentDO) tmpQuery.getNextDO();
                //check query time limit
                Date currentQueryTime = new Date();
                // Elapsed time is measured from the outer query's start time, not this loop's, so
                // the time limit covers the whole outer query including these lazy loads.
                long passedQueryTime = currentQueryTime.getTime()
                        - mainQueryStartTime.getTime();
                if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                    DocumentDO.printMsg(
                            4,
                            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                    DocumentDO.printMsg(
                            7,
                            "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = "
                                    + queryTimeLimit + " : PassedQueryTime = "
                                    + passedQueryTime + " ) SQL = "
                                    + tmpQuery.getQueryBuilder()
                                            .getSQLwithParms());
                    queryTimeLimitError = true;
                    throw new SQLException(
                            "Froced query interrupt in QueryByOIds (errID=30).");
                }
                // A handle that yields no object is an error: the cached query listed it, but it
                // can no longer be loaded.
                if (null == DO) {
                    throw new DataObjectException(
                            "DocumentDO DO not found for id=" + shell.handle);
                }
            } catch (Exception e) {
                if (queryTimeLimitError) {
                    throw new DataObjectException(e.getMessage());
                } else {
                    throw new DataObjectException("Duplicate ObjectId");
                }
            }
            // Filling the shell in place completes the QueryResult that _runQuery later turns into
            // DOs.
            shell.dataObject = DO;
        }

        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
        // The average is updated with the total loop time over the number of objects. _runQuery
        // multiplies that average by the lazy count to decide whether loading from cache beats
        // re-running SQL.
        DocumentDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(),
                dataObjects.size());
    }

    /**
     * Checks if the query runs inside a holding transaction cache.
     * @return true if the transaction holds its cache and the query is no
     *         multi table join
     */
    private boolean executeQueryInsideTxCache() {
        // True only when the transaction is a CachedDBTransaction that is holding its changes and
        // the query touches only DOCUMENT. A null or differently typed transaction throws inside
        // and yields false.
        try {
            return _tr_(transaction).isHolding()
                    && !builder.isMultiTableJoin();
        } catch (/* Null */Throwable e) {
            return false;
        }
    }

    /**
     * Run query.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        // Runs the database or cache query through _runQuery, then merges objects changed in the
        // current transaction into the result when the transaction holds its cache.
        boolean eqitc = executeQueryInsideTxCache();

        // For a unique-instance query with attribute conditions, a changed object in the
        // transaction that matches queryItem's conditions wins. The first match becomes the single
        // result and the database is not queried.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("DOCUMENT", queryItem,
                    null);
            if (!tmp.isEmpty()) {
                DOs = new DocumentDO[] { (DocumentDO) tmp.get(0) };
                arrayIndex = 0;
                return;
            }
        }

        // The usual path: fills DOs from a cache or the database.
        _runQuery();

        // merge the changes made in the transaction into the results
        if (eqitc && databaseLimit == 0 && readSkip == 0
                && (queryItem.getQueryId() == null || 0 > queryItem
                        .getQueryId().indexOf(" OR "))) {
            // The transaction's changed objects are merged with the result, and DOs is rebuilt
            // from the merged list. This happens only without limit or skip and when the query id
            // has no " OR ", since cache Conditions are matched as a plain conjunction.
            List localDOs = _tr_(transaction).checkChanged("DOCUMENT",
                    queryItem, DOs);
            DOs = new DocumentDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }

    private void _runQuery() throws DataObjectException, NonUniqueQueryException {
        // Logs the SQL with parameters at level 7 before any decision is made.
        DocumentDO.printMsg(7, "_runQuery() 4 DOCUMENT "
                + builder.getSQLwithParms());
        // needToRun is cleared before any work, so after a failure later getNextDO calls do not
        // rerun; they return from the DOs left by reset (null).
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
        CacheStatistics stat = null;
        boolean resultsFromQCache = false;
        QueryCacheItem queryCachedItem = null;
        // A UNION query cannot be mapped to DocumentDO rows, so it is rejected before anything
        // runs.
        if (builder.isUnionTableJoin()) {
            throw new DataObjectException(
                    "Could not use 'UNION [ALL]' statement "
                            + "in query witch retrieve data object.");
        }
        //write the transaction first when it is in auto write mode
        if (transaction != null && transaction instanceof CachedDBTransaction) {
            // An auto-write transaction is flushed first so that the SQL sees its pending changes.
            // Aggregation is then switched off for the transaction; this is done even without
            // auto-write.
            if (((CachedDBTransaction) transaction).getAutoWrite()) {
                try {
                    transaction.write();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    throw new DataObjectException("Couldn't write transaction: "
                            + sqle);
                }
            }
            ((CachedDBTransaction) transaction)
                    .dontAggregateDOModifications();
        }
        try {
            // The user gets a chance to restrict this query before the SQL is fixed; an evaluation
            // failure becomes a DataObjectException.
            if (user != null) {
                user.restrictQuery(this);
            }
        } catch (AccessEvalException ae) {
            throw new DataObjectException("AccessException in restrictQuery", ae);
        }
        // If query writer doesn't use DB, check if this table was modified
        // in meantime.
        if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded && tableModified == false
                && transaction != null
                && _tr_(transaction).isTableModified("DOCUMENT")) {
            // A modification recorded in the transaction since reset() invalidates the cache
            // snapshot. cacheHits is emptied and the full-cache path is blocked for this run.
            tableModified = true;
            cacheHits.clear();
        }
        try {
            QueryResult results = null;
            DOShell shell = null;
            // For Query requested by OID, when OID is supplied, use DO from
            // transaction (if any) without hitting DB
            if (isQueryByOId && !hasNonOidCond) {
                // OId-only lookup. The transaction cache is tried first, unless loadData asks for
                // fresh data; then the global data-struct cache. If both miss, results stays
                // empty, resultsFromQCache stays false and the SQL runs with fetch size 1.
                builder.setCurrentFetchSize(1);
                results = new QueryResult();
                if (currentHandle != null) {
                    if (transaction != null
                            && _tr_(transaction).getTransactionCache() != null
                            && !(loadData)) {
                        DocumentDO DO = (DocumentDO) _tr_(transaction)
                                .getTransactionCache().getDOByHandle(
                                        currentHandle);
                        if (DO != null) {
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                    if (resultsFromQCache == false) {
                        DocumentDataStruct DS = (DocumentDataStruct) DocumentDO.cache
                                .getDataStructByHandle(currentHandle);
                        // A cached struct is usable if it holds data, or if full data was not
                        // requested; an empty struct with loadData set forces the database read.
                        if (DS != null && (DS.isEmpty() == false || !loadData)) {
                            DocumentDO DO = (DocumentDO) DocumentDO
                                    .ceInternal(DS.get_OId(), transaction);
                            shell = new DOShell(DO);
                            results.DOs.add(shell);
                            resultsFromQCache = true;
                        }
                    }
                }
            } else {
                // If cach is full and is full cach needed and
                // no reason for not using cache (user class, databaseLimit,
                // readSeek, non capability of cahce -multi join-, maxRows)
                // generate DOs from cache content, without query in db.
                if (DocumentDO.cache.isFull()
                        && DocumentDO.isFullCacheNeeded
                        && hitDb == false
                        && maxDBrows == 0
                        && databaseLimit == 0
                        && readSkip == 0
                        && builder.isMultiTableJoin() == false
                        && tableModified == false) {
                    // Every reason to avoid the full cache is absent, so the answer will be built
                    // from cacheHits, which the setQuery* calls have already filtered.
                    resultsFromQCache = true;
                } else {
                    // update cache statistics counter
                    if (DocumentDO.cache.getLevelOfCaching() == 2) {
                        // Access counters are indexed by query-cache kind: 1 simple, 2 complex
                        // (hitDb), 3 multi-table join. Hits are counted further down with the same
                        // indexes.
                        if (builder.isMultiTableJoin()) {
                            stat = null;
                            stat = DocumentDO.statistics
                                    .getCacheStatistics(3);
                            if (stat != null) {
                                stat.incrementCacheAccessNum(1);
                            }
                        } else {
                            if (hitDb) {
                                stat = null;
                                stat = DocumentDO.statistics
                                        .getCacheStatistics(2);
                                if (stat != null) {
                                    stat.incrementCacheAccessNum(1);
                                }
                            } else {
                                stat = null;
                                stat = DocumentDO.statistics
                                        .getCacheStatistics(1);
                                if (stat != null) {
                                    stat.incrementCacheAccessNum(1);
                                }
                            }
                        }
                    }
                    //check if use of query cache is prevented for this DOentity in transaction
                    if (transaction != null) {
                        // A transaction may forbid query-cache use. Then the query skips straight
                        // to the database, though statistics have already counted an access.
                        canUseQueryCache = !transaction.preventCacheQueries();
                    }
                    if (DocumentDO.cache.getLevelOfCaching() == 2
                            && canUseQueryCache) {
                        // The full SQL with bound parameters is the cache key, so identical
                        // conditions in a different order count as different queries.
                        String queryID = builder.getSQLwithParms();
                        int resNum = 0;
                        int evaluateNo = 0;
                        if (builder.isMultiTableJoin()) {
                            queryCachedItem = ((QueryCache) DocumentDO.cache)
                                    .getMultiJoinQueryCacheItem(
                                            logicalDatabase, queryID);
                        } else {
                            if (hitDb) {
                                queryCachedItem = ((QueryCache) DocumentDO.cache)
                                        .getComplexQueryCacheItem(
                                                logicalDatabase, queryID);
                            } else {
                                queryCachedItem = ((QueryCache) DocumentDO.cache)
                                        .getSimpleQueryCacheItem(
                                                logicalDatabase, queryID);
                            }
                        }
                        // With no cached item under this id, queryItem itself is registered in the
                        // matching cache now; the DB read loop then fills it with rows.
                        queryItem.setQueryId(queryID);
                        if (queryCachedItem == null) {
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache) DocumentDO.cache)
                                        .addMultiJoinQuery(queryItem);
                            } else {
                                if (hitDb) {
                                    ((QueryCache) DocumentDO.cache)
                                            .addComplexQuery(queryItem);
                                } else {
                                    ((QueryCache) DocumentDO.cache)
                                            .addSimpleQuery(queryItem);
                                }
                            }
                        } else {
                            // A modified cached result whose order matters is not reused; control
                            // falls through to the database read.
                            if (isOrderRelevant()
                                    && queryCachedItem.isModifiedQuery()) {
                                //drop data from cache an get it from db
                            } else {
                                // update statistics
                                if (builder.isMultiTableJoin()) {
                                    stat = null;
                                    stat = DocumentDO.statistics
                                            .getCacheStatistics(3);
                                    if (stat != null) {
                                        stat.incrementCacheHitsNum(1);
                                    }
                                } else {
                                    if (hitDb) {
                                        stat = null;
                                        stat = DocumentDO.statistics
                                                .getCacheStatistics(2);
                                        if (stat != null) {
                                            stat.incrementCacheHitsNum(1);
                                        }
                                    } else {
                                        stat = null;
                                        stat = DocumentDO.statistics
                                                .getCacheStatistics(1);
                                        if (stat != null) {
                                            stat.incrementCacheHitsNum(1);
                                        }
                                    }
                                }
                                // Without a user, the cache can be asked for just the needed
                                // window: readSkip + databaseLimit entries, e.g. 10 + 20 = 30, or
                                // 0 for everything.
                                if (user == null) {
                                    // user claas doesn't exists
                                    int limitOfRes = 0;
                                    if (databaseLimit == 0) {
                                        limitOfRes = 0;
                                    } else {
                                        limitOfRes = readSkip + databaseLimit;
                                    }
                                    if (unique == false) {
                                        if (builder.isMultiTableJoin()) {
                                            results = ((QueryCache) DocumentDO.cache)
                                                    .getMultiJoinQueryResults(
                                                            logicalDatabase,
                                                            queryID,
                                                            limitOfRes,
                                                            maxDBrows);
                                        } else {
                                            if (hitDb) {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getComplexQueryResults(
                                                                logicalDatabase,
                                                                queryID,
                                                                limitOfRes,
                                                                maxDBrows);
                                            } else {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getSimpleQueryResults(
                                                                logicalDatabase,
                                                                queryID,
                                                                limitOfRes,
                                                                maxDBrows);
                                            }
                                        }
                                    } else {
                                        if (builder.isMultiTableJoin()) {
                                            results = ((QueryCache) DocumentDO.cache)
                                                    .getMultiJoinQueryResults(
                                                            logicalDatabase,
                                                            queryID,
                                                            limitOfRes,
                                                            maxDBrows, true);
                                        } else {
                                            if (hitDb) {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getComplexQueryResults(
                                                                logicalDatabase,
                                                                queryID,
                                                                limitOfRes,
                                                                maxDBrows, true);
                                            } else {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getSimpleQueryResults(
                                                                logicalDatabase,
                                                                queryID,
                                                                limitOfRes,
                                                                maxDBrows, true);
                                            }
                                        }
                                    }
                                    if (results != null) {
                                        // resNum records the window size before skipping; the
                                        // limit checks below compare it with readSkip +
                                        // databaseLimit.
                                        resNum = results.DOs.size();
                                        // readSkip process
                                        if (readSkip > 0) {
                                            // Skipping removes the first readSkip handles, or
                                            // clears the list when it is not longer than readSkip.
                                            if (results.DOs.size() > readSkip) {
                                                for (int i = 0; i < readSkip; i++) {
                                                    results.DOs.remove(0);
                                                }
                                            } else {
                                                results.DOs.clear();
                                            }
                                        }
                                        // in cache DOs
                                        results = getCachedResults(results);
                                        // database limit check
                                        if (databaseLimit != 0
                                                && resNum == readSkip
                                                        + databaseLimit) {
                                            // A full window (e.g. 30 of 30) means more rows may
                                            // exist. The limit counts as exceeded when the cached
                                            // item holds more results, or exactly as many but is
                                            // marked incomplete.
                                            int cachedResultsNum = queryCachedItem
                                                    .getResultNum();
                                            if (resNum < cachedResultsNum) {
                                                //results truncated to databaseLimit value
                                                databaseLimitExceeded = true;
                                            } else {
                                                if ((resNum == cachedResultsNum)
                                                        && (queryCachedItem
                                                                .isCompleteResult() == false)) {
                                                    //exactly as many results from cache as really match query
                                                    databaseLimitExceeded = true;
                                                } else {
                                                    //exactly all results from db, query can be served from cache
                                                }
                                            }
                                        }
                                        //max rows redaback regime
                                        if ((databaseLimit != 0 && resNum == readSkip
                                                + databaseLimit)
                                                || (maxDBrows != 0 && (resNum + results.skippedUnique == maxDBrows))
                                                || queryCachedItem
                                                        .isCompleteResult()) {
                                            // Serving from cache is considered only when the
                                            // window filled, maxDBrows was reached, or the cached
                                            // result is complete. The estimated cost is the
                                            // per-object load average times the lazy count, e.g. 5
                                            // ms × 4 = 20 ms, compared with the cached query's
                                            // recorded time.
                                            int lazyTime = DocumentDO.statistics
                                                    .getQueryByOIdAverageTime()
                                                    * results.lazy.size();
                                            if (lazyTime <= queryCachedItem
                                                    .getTime()) {
                                                // all requested results can be serverd from cache
                                                resultsFromQCache = true;
                                                // Loads every lazy shell by handle. It throws if the
                                                // time limit is exceeded or an object cannot be
                                                // loaded.
                                                getQueryByOIds(results.lazy,
                                                        startQueryTime);
                                            } else {
                                                //more efectiv serve query from db
                                                databaseLimitExceeded = false;
                                            }
                                        } else {
                                            //results need some DO from db
                                            databaseLimitExceeded = false;
                                        }
                                    }
                                } else {
                                    // get all queryID records 
                                    if (unique == false) {
                                        // With a user, all cached ids are fetched (limit 0),
                                        // because access filtering may drop entries and the window
                                        // cannot be computed in advance.
                                        if (builder.isMultiTableJoin()) {
                                            results = ((QueryCache) DocumentDO.cache)
                                                    .getMultiJoinQueryResults(
                                                            logicalDatabase,
                                                            queryID, 0,
                                                            maxDBrows);
                                        } else {
                                            if (hitDb) {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getComplexQueryResults(
                                                                logicalDatabase,
                                                                queryID, 0,
                                                                maxDBrows);
                                            } else {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getSimpleQueryResults(
                                                                logicalDatabase,
                                                                queryID, 0,
                                                                maxDBrows);
                                            }
                                        }
                                    } else {
                                        if (builder.isMultiTableJoin()) {
                                            results = ((QueryCache) DocumentDO.cache)
                                                    .getMultiJoinQueryResults(
                                                            logicalDatabase,
                                                            queryID, 0,
                                                            maxDBrows, true);
                                        } else {
                                            if (hitDb) {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getComplexQueryResults(
                                                                logicalDatabase,
                                                                queryID, 0,
                                                                maxDBrows, true);
                                            } else {
                                                results = ((QueryCache) DocumentDO.cache)
                                                        .getSimpleQueryResults(
                                                                logicalDatabase,
                                                                queryID, 0,
                                                                maxDBrows, true);
                                            }
                                        }
                                    }
                                    if (results != null) {
                                        // get in cache DOs
                                        results = getCachedResults(results);
                                        // get full data from vector
                                        resNum = results.DOs.size();
                                        //create limit to evaluate on real access rights in DO.
                                        Double d = new Double(((double) (readSkip + databaseLimit))
                                                * (1 + ((QueryCache) DocumentDO.cache)
                                                        .getReserveFactor()));
                                        // evaluateNo adds a reserve for entries the user may be
                                        // denied: (readSkip + databaseLimit) × (1 +
                                        // reserveFactor), truncated. For example, skip 0, limit 10
                                        // and factor 0.5 give 15; no skip and no limit give 0.
                                        evaluateNo = d.intValue();
                                        int i = 0;
                                        // Evaluation goes ahead only when the cache holds at least
                                        // evaluateNo entries or a complete result; otherwise the
                                        // database is used.
                                        if (results.DOs.size() >= evaluateNo
                                                || queryCachedItem
                                                        .isCompleteResult()) {
                                            int noInBase = 0;
                                            int noInCache = 0;
                                            DOShell tmpShell = null;
                                            DocumentDO tmpDO = null;
                                            Vector removeVector = null;
                                            // For a complete result with no target (0) or fewer
                                            // entries than the target, every entry is evaluated,
                                            // because transaction changes may have grown the list.
                                            if ((evaluateNo == 0 || (results.DOs
                                                    .size() < evaluateNo))
                                                    && queryCachedItem
                                                            .isCompleteResult()) {
                                                //needed evaluation no > results.DOs.size, but
                                                //aggregation (changed record form cache) can increase querycached item result number
                                                evaluateNo = results.DOs.size();
                                            }
                                            // cheak data access rights
                                            for (; i < evaluateNo; i++) {
                                                // The first evaluateNo shells are checked. Loaded
                                                // objects the user may not see are queued for
                                                // removal, the others counted in noInCache, and
                                                // unloaded shells counted in noInBase.
                                                tmpShell = (DOShell) results.DOs
                                                        .elementAt(i);
                                                tmpDO = (DocumentDO) tmpShell.dataObject;
                                                if (tmpDO != null) {
                                                    try {
                                                        if (!tmpDO
                                                                .hasQueryFindAccess(user)) {
                                                            // security remove list is required
                                                            if (removeVector == null) {
                                                                removeVector = new Vector();
                                                            }
                                                            removeVector
                                                                    .add(tmpShell);
                                                        } else {
                                                            noInCache++;
                                                        }
                                                    } catch (AccessEvalException ae) {
                                                        throw new DataObjectException(
                                                                "AccessException in restrictQuery",
                                                                ae);
                                                    }
                                                } else {
                                                    noInBase++;
                                                }
                                            }
                                            // Removal waits until the loop ends so that the
                                            // indices used while scanning stay valid.
                                            if (removeVector != null) {
                                                i = 0;
                                                while (i < removeVector.size()) {
                                                    results.DOs
                                                            .remove(removeVector
                                                                    .elementAt(i++));
                                                }
                                                removeVector = null;
                                            }
                                            // compare the time to load the missing DOs
                                            // with the time of the cached query
                                            int lazyTime = DocumentDO.statistics
                                                    .getQueryByOIdAverageTime()
                                                    * noInBase;
                                            // Only the unloaded shells count toward the lazy cost
                                            // here, compared with the cached query's time as in
                                            // the no-user branch.
                                            if (lazyTime <= queryCachedItem
                                                    .getTime()) {
                                                // all requested results can be serverd from cache
                                                i = 0;
                                                Vector tmpVector = new Vector();
                                                int resultCount = 0;
                                                // The loop lets tmpVector grow to databaseLimit + 1.
                                                // The extra entry proves more results exist and is
                                                // trimmed below.
                                                for (; (i < results.DOs.size())
                                                        && ((databaseLimit == 0) || ((tmpVector
                                                                .size()) <= databaseLimit)); i++) {
                                                    tmpShell = (DOShell) results.DOs
                                                            .elementAt(i);
                                                    tmpDO = (DocumentDO) tmpShell.dataObject;
                                                    // Unloaded shells are filled on demand by handle, in
                                                    // this transaction, and the object is kept in the
                                                    // shell for reuse.
                                                    if (tmpDO == null) {
                                                        tmpDO = (DocumentDO) DocumentDO
                                                                .ceInternal(
                                                                        tmpShell.handle,
                                                                        transaction);
                                                        tmpShell.dataObject = tmpDO;
                                                    }
                                                    try {
                                                        if (tmpDO != null
                                                                && (user == null || tmpDO
                                                                        .hasQueryFindAccess(user))) {
                                                            // resultCount counts only visible objects, so
                                                            // readSkip drops accessible entries and not denied
                                                            // ones.
                                                            if (resultCount >= readSkip) {
                                                                tmpVector
                                                                        .add(tmpShell);
                                                            }
                                                            resultCount++;
                                                        }
                                                    } catch (AccessException ae) {
                                                        throw new DataObjectException(
                                                                "AccessException in runQuery()",
                                                                ae);
                                                    }
                                                }
                                                // databaseLimit + 1 entries means the limit was
                                                // exceeded: the extra one is dropped and the flag is
                                                // set. Exactly databaseLimit entries from an
                                                // incomplete cached result also sets the flag.
                                                if (databaseLimit != 0) {
                                                    if (tmpVector.size() == databaseLimit + 1) {
                                                        tmpVector
                                                                .remove(databaseLimit);
                                                        databaseLimitExceeded = true;
                                                    } else {
                                                        if ((tmpVector.size() == databaseLimit)
                                                                && (queryCachedItem
                                                                        .isCompleteResult() == false)) {
                                                            databaseLimitExceeded = true;
                                                        }
                                                    }
                                                }
                                                // An incomplete cached result is trusted only if the
                                                // window or maxDBrows was filled; otherwise the
                                                // database runs. When trusted, the filtered
                                                // tmpVector replaces results and the lazy list is
                                                // dropped.
                                                if (queryCachedItem
                                                        .isCompleteResult() == false
                                                        && results.DOs.size() != databaseLimit
                                                        && (maxDBrows != resNum
                                                                + results.skippedUnique || maxDBrows == 0)) {
                                                    //results can be aggregate changes
                                                    databaseLimitExceeded = false;
                                                } else {
                                                    //results are correct serve from cache
                                                    resultsFromQCache = true;
                                                    results.lazy = null;
                                                    results.DOs = tmpVector;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Prepared cache results are used unless hitDatabase() was called. The inner block
            // rebuilds results from cacheHits only for the full-cache case; OId lookups and
            // query-cache results pass through unchanged.
            if (!userHitDb && resultsFromQCache) {
                // If cache is full and is full cach needed and
                // no reason for not using cache (user class, databaseLimit,
                // readSeek, non capability of cache -multi join-, maxRows)
                // generate DOs from cache content, without query in db.
                if (DocumentDO.cache.isFull()
                        && DocumentDO.isFullCacheNeeded
                        && hitDb == false
                        && maxDBrows == 0
                        && databaseLimit == 0
                        && readSkip == 0
                        && builder.isMultiTableJoin() == false) {
                    // readSkip is 0 on this path, so the list is built unless cacheHits is empty.
                    results = new QueryResult();
                    if (readSkip < cacheHits.size()) {
                        results.DOs = new Vector();
                        DocumentDO DO = null;
                        DocumentDataStruct DS = null;
                        String cachePrefix = getLogicalDatabase() + "."
                                + "DOCUMENT" + ".";
                        int resNumber = 0;
                        // handles already added for a unique query
                        Vector uniqueResults = new Vector();

                        // Each snapshot entry is resolved to an object, from the transaction cache
                        // unless loadData is set, else by OId. The object is then access-checked
                        // and, for unique queries, de-duplicated by prefixed handle. The vector
                        // holds plain objects rather than shells, which readDOs records.
                        for (int i = 0; i < cacheHits.size(); i++) {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.get(i);
                            if (transaction != null
                                    && _tr_(transaction)
                                            .getTransactionCache() != null
                                    && !(loadData)) {
                                DO = (DocumentDO) _tr_(transaction)
                                        .getTransactionCache().getDOByHandle(
                                                cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(DS
                                        .get_OId(), transaction);
                            }
                            try {
                                if (user == null || DO.hasQueryFindAccess(user)) {
                                    if (unique) {
                                        if (!uniqueResults
                                                .contains(cachePrefix
                                                        + DS.get_Handle())) {
                                            uniqueResults.add(cachePrefix
                                                    + DS.get_Handle());
                                            results.DOs.add(DO);
                                            resNumber++;
                                        }
                                    } else {
                                        results.DOs.add(DO);
                                        resNumber++;
                                    }
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                        "AccessException in runQuery()", ae);
                            }
                        }
                        // Tells the array conversion below that results.DOs holds DocumentDO
                        // objects directly, not DOShell wrappers.
                        readDOs = true;
                    }
                }
            } else {
                // Reached when no cache could answer, or when userHitDb forces the database.
                DocumentDO.printMsg(7,
                        "...going to db... resultsFromQCache:" + resultsFromQCache);
                //--------------------------------------------------------------
                // do query in DB
                //--------------------------------------------------------------

                dbQuery = DocumentDO.createQuery(transaction);
                // Update results MaxRow if are databaseLimit true.
                if (user == null && databaseLimit != 0 && unique == false) {
                    //optimalization, databaseLimit is accurate only without user
                    //or unique query
                    setMaxRows(databaseLimit + readSkip + 1);
                }
                // A unique-instance query needs at most two rows to detect non-uniqueness, so a
                // fetch size of 1 keeps round trips small.
                if (uniqueInstance) {
                    builder.setCurrentFetchSize(1);
                }
                results = new QueryResult();
                // Number of accepted rows, used for readSkip
                int resultCount = 0;
                // Next has more rows in cursor
                boolean bHasMoreResults = false;
                // With lazy loading or caching, only OId and version are selected and each object
                // is built from the cache or loaded later. Otherwise, or when loadData is set,
                // every column is read. A builder that prevents primary-key selection also gets
                // the full column list.
                if ((DocumentDO.getConfigurationAdministration()
                        .getTableConfiguration().isLazyLoading() || isCaching())
                        && !builder.getPreventPrimaryKeySelect()
                        && loadData == false) {
                    // The selected fields are reset so that the narrowed clause replaces any
                    // fields added earlier.
                    builder.resetSelectedFields();
                    builder.setSelectClause("DOCUMENT."
                            + DocumentDO.get_OIdColumnName() + ", DOCUMENT."
                            + DocumentDO.get_versionColumnName());
                } else {
                    // The full column list is restored, in case a previous run on this builder
                    // narrowed it to OId and version.
                    builder.setSelectClause(DocumentDO.columnsNameString);
                }
                // Set "Current Query" to this query
                dbQuery.query(this);
                // Plain read: one object per row, up to databaseLimit.
                if (unique == false) {
                    // iterative count, current element.
                    int iteration = 0;
                    try {
                        // bHasMoreResults keeps the last next() result. A true value after the
                        // loop means the limit stopped reading while rows remained.
                        while ((bHasMoreResults = resultSet.next())
                                && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            // Check query time limit.
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime()
                                    - startQueryTime.getTime();
                            // The time check runs once per row. The SQLException it throws is
                            // logged below and then wrapped in DataObjectException by the outer
                            // handler.
                            if (queryTimeLimit > 0
                                    && passedQueryTime > queryTimeLimit) {
                                DocumentDO.printMsg(4,
                                        "Forced query interrupt, query time limit exceeded (errID=10).");
                                DocumentDO.printMsg(
                                        7,
                                        "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "
                                                + queryTimeLimit
                                                + " : PassedQueryTime = "
                                                + passedQueryTime + " ) SQL = "
                                                + builder.getSQLwithParms());
                                throw new SQLException(
                                        "Forced query interrupt (errID=10).");
                            }
                            // Process results
                            DocumentDO newDO;
                            if ((DocumentDO.getConfigurationAdministration()
                                    .getTableConfiguration().isLazyLoading() || isCaching())
                                    && !builder.getPreventPrimaryKeySelect()
                                    && loadData == false) {
                                // A row narrowed to OId and version becomes an object by OId, and
                                // the row's version is copied onto it.
                                newDO = (DocumentDO) DocumentDO.ceInternal(
                                        new ObjectId(resultSet
                                                .getBigDecimal(CoreDO
                                                        .get_OIdColumnName())),
                                        transaction);
                                newDO.set_Version(resultSet
                                        .getInt(DocumentDO
                                                .get_versionColumnName()));
                            } else {
                                // A full row is turned into an object directly from the current
                                // result-set position.
                                newDO = (DocumentDO) DocumentDO.ceInternal(
                                        resultSet, transaction);
                            }
                            // In configurations with transaction checking, creating an object
                            // outside any transaction is logged at level 4 together with a stack
                            // trace.
                            if (transaction == null && newDO != null
                                    && newDO.isTransactionCheck()) {
                                DocumentDO.printMsg(
                                        4,
                                        "DO without transaction context is created : "
                                                + "Database: "
                                                + newDO.get_OriginDatabase()
                                                + " DocumentDO class, oid: "
                                                + newDO.get_Handle()
                                                + ", version: "
                                                + newDO.get_Version() + " \n");
                                new Throwable().printStackTrace(DODS
                                        .getLogChannel().getLogWriter(4));
                            }
                            // Every row read, before access filtering and skipping, goes into
                            // queryItem, so the cached query stores the whole SQL result.
                            if (queryItem != null) {
                                queryItem.add((DocumentDataStruct) newDO
                                        .originalData_get());
                            }
                            try {
                                // Only visible rows count toward readSkip and the returned list.
                                if (user == null
                                        || newDO.hasQueryFindAccess(user)) {
                                    if (resultCount >= readSkip) {
                                        shell = new DOShell(newDO);
                                        results.DOs.add(shell);
                                    }
                                    resultCount++;
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                        "AccessException in runQuery()", ae);
                            }
                            // iteration counts rows read and appears in the error log to show
                            // where reading stopped.
                            iteration++;
                        }
                    } catch (SQLException e) {
                        // Read failures are logged at level 3 with the message and at level 7 with
                        // the row index and SQL, then rethrown to the outer handler.
                        DODS.getLogChannel().write(
                                3,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=50):"
                                        + "(" + e.getMessage() + ")");
                        DODS.getLogChannel().write(
                                7,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=50):" + "(element-at:"
                                        + iteration + ")"
                                        + " sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                } else {
                    // Same read loop as above, with duplicate rows by handle removed.
                    int iteration = 0;
                    //create hash set for unique select test
                    HashSet hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                        while ((bHasMoreResults = resultSet.next())
                                && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                            // Per-row time check, reported with its own error id.
                            Date currentQueryTime = new Date();
                            long passedQueryTime = currentQueryTime.getTime()
                                    - startQueryTime.getTime();
                            if (queryTimeLimit > 0
                                    && passedQueryTime > queryTimeLimit) {
                                DocumentDO.printMsg(4,
                                        "Forced query interrupt, query time limit exceeded (errID=20).");
                                DocumentDO.printMsg(
                                        7,
                                        "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "
                                                + queryTimeLimit
                                                + " : PassedQueryTime = "
                                                + passedQueryTime + " ) SQL = "
                                                + builder.getSQLwithParms());
                                throw new SQLException(
                                        "Forced query interrupt (errID=20).");
                            }
                            //process results
                            DocumentDO newDO;
                            if ((DocumentDO.getConfigurationAdministration()
                                    .getTableConfiguration().isLazyLoading() || isCaching())
                                    && !builder.getPreventPrimaryKeySelect()
                                    && loadData == false) {
                                // Row narrowed to OId and version, as in the non-unique loop.
                                newDO = (DocumentDO) DocumentDO.ceInternal(
                                        new ObjectId(resultSet
                                                .getBigDecimal(CoreDO
                                                        .get_OIdColumnName())),
                                        transaction);
                                newDO.set_Version(resultSet
                                        .getInt(DocumentDO
                                                .get_versionColumnName()));
                            } else {
                                newDO = (DocumentDO) DocumentDO.ceInternal(
                                        resultSet, transaction);
                            }
                            // Same transaction-context warning as in the non-unique loop.
                            if (transaction == null && newDO != null
                                    && newDO.isTransactionCheck()) {
                                DocumentDO.printMsg(
                                        4,
                                        "DO without transaction context is created : "
                                                + "Database: "
                                                + newDO.get_OriginDatabase()
                                                + " DocumentDO class, oid: "
                                                + newDO.get_Handle()
                                                + ", version: "
                                                + newDO.get_Version() + " \n");
                                new Throwable().printStackTrace(DODS
                                        .getLogChannel().getLogWriter(4));

                            }
                            // Duplicates are still added to queryItem, which mirrors the raw SQL
                            // result.
                            if (queryItem != null) {
                                queryItem.add((DocumentDataStruct) newDO
                                        .originalData_get());
                            }
                            try {
                                // The visibility test comes before the duplicate test, so a hidden
                                // row does not add its handle to the set.
                                if ((user == null || newDO
                                        .hasQueryFindAccess(user))
                                        && !hsResult.contains(newDO.get_Handle())) {
                                    hsResult.add(newDO.get_Handle());
                                    if (resultCount >= readSkip) {
                                        shell = new DOShell(newDO);
                                        results.DOs.add(shell);
                                    }
                                    resultCount++;
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                        "AccessException in runQuery()", ae);
                            }
                            // Row counter used only by the error log below.
                            iteration++;
                        }
                    } catch (SQLException e) {
                        // Failures in the unique loop are logged with their own error id, then
                        // rethrown.
                        DODS.getLogChannel().write(
                                3,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=40)" + "(" + e.getMessage()
                                        + ")");
                        DODS.getLogChannel().write(
                                7,
                                "(SQLError):" + "(ReadingResultSet):"
                                        + "(errID=40):" + "(element-at:"
                                        + iteration + ")"
                                        + " sql = " + builder.getSQLwithParms());
                        throw e;
                    }
                }
                // A filled limit with rows left means the limit was exceeded, and the cursor is
                // closed early. With no limit (0), the loop ends only when rows run out, so this
                // check does not fire once any row is kept.
                if ((results.DOs.size() == databaseLimit) && bHasMoreResults) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
                // The cached item is marked complete only when the cursor was exhausted. Under a
                // maxDBrows cap, the limit must also be set and below that cap, so that the cap
                // could not have cut rows off.
                if (maxDBrows > 0) {
                    if (queryItem != null && bHasMoreResults == false && databaseLimit > 0
                            && databaseLimit < maxDBrows) {
                        queryItem.setCompleteResult(true);
                    }
                } else {
                    if (queryItem != null && bHasMoreResults == false) {
                        queryItem.setCompleteResult(true);
                    }
                }
                Date stopQueryTime = new Date();
                queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
                if (queryItem != null) {
                    // The run time stored with the cached item is what later cost estimates
                    // compare the lazy-load time against.
                    queryItem.setTime(new Long(queryTime).intValue());
                    if (queryCachedItem != null) {
                        // The existing cached item is kept, and may be marked complete, when the
                        // new run is incomplete, order does not invalidate it, and it already
                        // holds at least as many results. Otherwise the new item replaces it in
                        // the matching cache.
                        if (queryItem.isCompleteResult() == false
                                && (queryCachedItem.isModifiedQuery() == false || isOrderRelevant() == false)
                                && (queryCachedItem.getResultNum() >= queryItem
                                        .getResultNum())) {
                            //set completeResult for cache Item if query with current result number is modified query (because is not ordered)
                            //and there has been same or more results from cache
                            if (queryCachedItem.getResultNum() < (readSkip + databaseLimit)
                                    && queryCachedItem.getResultNum() < maxDBrows) {
                                // Fewer entries than both readSkip + databaseLimit and maxDBrows
                                // means nothing was cut off. For example, 8 results against a
                                // window of 30 and a cap of 50 is complete.
                                queryCachedItem.setCompleteResult(true);
                            }
                        } else {
                            //results are ordered, or new query is better (retrive more records from db) then cached, overwrite it
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache) DocumentDO.cache).addMultiJoinQuery(queryItem);
                            } else {
                                if (hitDb) {
                                    ((QueryCache) DocumentDO.cache)
                                            .addComplexQuery(queryItem);
                                } else {
                                    ((QueryCache) DocumentDO.cache)
                                            .addSimpleQuery(queryItem);
                                }
                            }
                            // The same completeness rule applies to the newly registered item.
                            if (queryItem.getResultNum() < (readSkip + databaseLimit)
                                    && queryItem.getResultNum() < maxDBrows) {
                                queryItem.setCompleteResult(true);
                            }
                        }
                    }
                }
                // Exceeding the configured execution time only logs the SQL and timings; the
                // results are still returned.
                if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                    DocumentDO.printMsg(4, "sql = "
                            + builder.getSQLwithParms() + " execute time = "
                            + queryTime + "max table execute time = "
                            + maxExecuteTime);
                }
            }
            if (results != null) {
                // More than one result for a unique-instance query is an error. Cache sizes for
                // levels 0 to 3 and the cache content are logged at level 4 before
                // NonUniqueQueryException is thrown.
                if (results.DOs.size() > 1 && uniqueInstance) {
                    DocumentDO.printMsg(4, "==================");
                    DocumentDO.printMsg(4,
                            "will throw non-unique exception");
                    DocumentDO.printMsg(4,
                            "results.DO.size()=" + results.DOs.size());
                    DocumentDO.printMsg(4,
                            "results.DO=" + results.DOs);

                    DocumentDO.printMsg(
                            4,
                            "datastruct cache size "
                                    + DocumentDO.cache.getCacheAdministration(0)
                                            .getCacheSize());
                    DocumentDO.printMsg(
                            4,
                            "simple qry cache size "
                                    + DocumentDO.cache.getCacheAdministration(1)
                                            .getCacheSize());
                    DocumentDO.printMsg(
                            4,
                            "complex qy cache size "
                                    + DocumentDO.cache.getCacheAdministration(2)
                                            .getCacheSize());
                    DocumentDO.printMsg(
                            4,
                            "multij qry cache size "
                                    + DocumentDO.cache.getCacheAdministration(3)
                                            .getCacheSize());

                    DocumentDO.printMsg(4, "cache content "
                            + DocumentDO.cache.getCacheContent());
                    DocumentDO.printMsg(4, "==================");

                    throw new NonUniqueQueryException("Too many"
                            + "\trows returned from database");
                }
                // The array is built from plain objects on the full-cache path and from shell
                // contents on every other path.
                DOs = new DocumentDO[results.DOs.size()];
                if (readDOs) {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (DocumentDO) results.DOs.elementAt(i);
                    }
                } else {
                    for (int i = 0; i < results.DOs.size(); i++) {
                        DOs[i] = (DocumentDO) (((DOShell) results.DOs
                                .elementAt(i)).dataObject);
                    }
                }
                arrayIndex = 0;
            } else {
                // A null result, e.g. from a query-cache lookup that returned nothing, becomes an
                // empty array, so callers get an array and not null.
                DOs = new DocumentDO[0];
            }
            //query statistics
            if (isQueryByOId && !hasNonOidCond) {
                DocumentDO.statistics.incrementQueryByOIdNum();
                DocumentDO.statistics
                        .updateQueryByOIdAverageTime(new Long(queryTime)
                                .intValue(), 1);
            } else {
                DocumentDO.statistics.incrementQueryNum();
                DocumentDO.statistics.updateQueryAverageTime(new Long(queryTime)
                        .intValue());
            }
        } catch (SQLException se) {
            // SQL errors are classified by SQL state. A missing state, the "02"/100 pair and the
            // "S1000"/-268 pair get specific messages; everything else becomes a generic
            // data-object error.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", se);
            }
            if (se.getSQLState().startsWith("02")
                    && se.getErrorCode() == 100) { // "No Data"
                throw new DataObjectException(
                        "Update or delete" + "\tDO is out of synch", se);
            }
            if (se.getSQLState().equals("S1000")
                    && se.getErrorCode() == -268) { // "Unique Key Contraint"
                throw new DataObjectException("Integrity constraint"
                        + "\tviolation", se);
            }
            throw new DataObjectException("Data Object" + "\tError", se);
        } catch (ObjectIdException oe) {
            throw new DataObjectException("Object ID Error", oe);
        } catch (DatabaseManagerException de) {
            throw new DataObjectException("Database connection" + "\tError", de);
        } finally {
            // The DBQuery is released whether the read succeeded or failed.
            if (null != dbQuery)
                dbQuery.release();
        }
    }

    /**
     * Maximum rows allowed
     * @param maxRows maximum rows
     */
    public void setMaxRows(int maxRows) throws DataObjectException,
            NonUniqueQueryException {
        // The cap is stored for the cache decisions and passed to the builder for the SQL
        // statement.
        maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    /**
     * Get maximum rows allowed
     * @return max rows.
     */
    public int getMaxRows() {
        return maxDBrows;
    }

    /**
     * Check order relevant
     * @return true if order relevant
     */
    public boolean isOrderRelevant() {
        // True by default; setOrderRelevant(false) lets _runQuery reuse cached results marked as
        // modified.
        return orderRelevant;
    }

    /**
     * order relevant
     * @param newOrderRelevant order relevant
     */
    public void setOrderRelevant(boolean newOrderRelevant) {
        orderRelevant = newOrderRelevant;
    }

    /**
     * Set query time limit from configuration
     * @param qTimeLimit set query time limit
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
        // Overrides the configured per-row time limit; 0 disables the check.
        queryTimeLimit = qTimeLimit;
    }

    /**
     * Set max execute time from configuration
     * @param maxExeTime
     */
    protected void setMaxExecuteTime(int maxExeTime) {
        // Overrides the configured logging threshold; it is applied to the builder on the next
        // executeQuery.
        maxExecuteTime = maxExeTime;
    }

    /**
     * Turns a list of cached handle strings into shells. Each handle is resolved first in the
     * transaction cache (unless loadData is set), then in the global cache. Shells that stay empty
     * go into result.lazy and remain in result.DOs too, so _runQuery can count and load them
     * later. Null entries are skipped, and a null DOs list returns null.
     */
    public QueryResult getCachedResults(QueryResult result)
            throws DataObjectException {
        Vector tempVec = result.DOs;
        if (tempVec == null) {
            return null;
        }
        result.DOs = new Vector();
        result.lazy = new Vector();
        DOShell shell = null;
        DocumentDO cacheDO = null;
        DocumentDataStruct cacheDS = null;
        String handle = "";
        // Cache keys are the stored handles prefixed with "<db>.DOCUMENT.".
        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";
        for (int i = 0; i < tempVec.size(); i++) {
            if (tempVec.get(i) != null) {
                cacheDO = null;
                cacheDS = null;
                handle = (String) tempVec.get(i);
                shell = new DOShell(handle);
                if (transaction != null
                        && _tr_(transaction).getTransactionCache() != null
                        && !(loadData)) {
                    // A failed transaction-cache lookup is ignored, which sends the handle on to
                    // the global cache or to the lazy list.
                    try {
                        cacheDO = (DocumentDO) _tr_(transaction)
                                .getTransactionCache().getDOByHandle(
                                        cachePrefix + handle);
                    } catch (Exception e) {
                    }
                }
                if (cacheDO == null) {
                    cacheDS = (DocumentDataStruct) DocumentDO.cache
                            .getDataStructByHandle(cachePrefix + handle);
                    if (cacheDS != null) {
                        // A failure while building the object from a cached struct is ignored, so
                        // that handle becomes lazy.
                        try {
                            cacheDO = (DocumentDO) DocumentDO.ceInternal(
                                    cacheDS.get_OId(), transaction);
                        } catch (Exception e) {
                        }
                    }
                }
                if (cacheDO == null) {
                    result.lazy.add(shell);
                } else {
                    shell.dataObject = cacheDO;
                }
                result.DOs.add(shell);
            }
        }
        return result;
    }

    /**
     * Write query result in WebRowSet XML Format, see Java JSR 114 standard
     */
    public void writeXML(Writer ow) throws DataObjectException,
            NonUniqueQueryException {
        // Runs the query if needed, then writes the result in WebRowSet XML. The whole document is
        // built in a StringWriter first, so ow receives nothing when a row fails to serialise.
        DocumentDO[] arr = getDOArray();
        try {
            Writer w = new StringWriter();
            DocumentDataStruct.writeXMLhead(w);
            writeXMLProperties(w);
            DocumentDataStruct.writeXMLMetadata(w);
            w.write("  <wrs:data>\n");
            for (int i = 0; i < arr.length; i++) {
                ((DocumentDataStruct) arr[i].get_DataStruct())
                        .writeXMLData(w);
            }
            w.write("  </wrs:data>\n");
            w.write("</wrs:webRowSet>\n");
            ow.write(w.toString());
        } catch (DataObjectException e) {
            // DataObjectException passes through unchanged; any other exception is wrapped with
            // the "Writing of WebRowSet" message.
            throw e;
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Writes the properties block: the SQL with parameters as the command, DOCUMENT as table name
     * and this class's name as sync provider. Most other elements are written empty, and the
     * remaining provider fields are fixed literals.
     */
    private void writeXMLProperties(Writer w) throws DataObjectException {
        try {
            w.write("  <wrs:properties>\n");
            w.write("    <wrs:command>" + builder.getSQLwithParms()
                    + "</wrs:command>\n");
            w.write("    <wrs:concurrency></wrs:concurrency>\n");
            w.write("    <wrs:datasource></wrs:datasource>\n");
            w.write("    <wrs:escape-processing></wrs:escape-processing>\n");
            w.write("    <wrs:fetch-direction></wrs:fetch-direction>\n");
            w.write("    <wrs:fetch-size></wrs:fetch-size>\n");
            w.write("    <wrs:isolation-level></wrs:isolation-level>\n");
            w.write("    <wrs:key-columns></wrs:key-columns>\n");
            w.write("    <wrs:map></wrs:map>\n");
            w.write("    <wrs:max-field-size></wrs:max-field-size>\n");
            w.write("    <wrs:max-rows></wrs:max-rows>\n");
            w.write("    <wrs:query-timeout></wrs:query-timeout>\n");
            w.write("    <wrs:read-only></wrs:read-only>\n");
            w.write("    <wrs:rowset-type></wrs:rowset-type>\n");
            w.write("    <wrs:show-deleted></wrs:show-deleted>\n");
            w.write("    <wrs:table-name>" + "DOCUMENT" + "</wrs:table-name>\n");
            w.write("    <wrs:url></wrs:url>\n");
            w.write("    <wrs:sync-provider>\n");
            w.write("      <wrs:sync-provider-name>"
                    + getClass().getName() + "</wrs:sync-provider-name>\n");
            w.write("      <wrs:sync-provider-vendor>"
                    + "Together Relational Objects"
                    + "</wrs:sync-provider-vendor>\n");
            w.write("      <wrs:sync-provider-version>"
                    + "7.0-5" + "</wrs:sync-provider-version>\n");
            w.write("      <wrs:sync-provider-grade>"
                    + "LOW" + "</wrs:sync-provider-grade>\n");
            w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
            w.write("    </wrs:sync-provider>\n");
            w.write("  </wrs:properties>\n");
        } catch (Exception e) {
            throw new DataObjectException("Writing of WebRowSet", e);
        }
    }

    /**
     * Return an array of all matching DOs.
     * @throws DataObjectException if any crucial query process fail.
     */
    public DocumentDO[] getDOArray() throws DataObjectException,
            NonUniqueQueryException {
        // Runs the query once; later calls return the same array until reset().
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /**
     * Iterate through query result.
     * @return DocumentDO next DO from query result.
     * @throws DataObjectException if any crucial query process fail.
     */
    public DocumentDO getNextDO() throws DataObjectException,
            NonUniqueQueryException {
        // Returns results one at a time from DOs, and null once the array is used up or when no
        // result array exists.
        if (needToRun) {
            runQuery();
        }
        if (null == DOs) {
            return null;
        }
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        }
        return null;
    }

    /**
     * Query by object ID
     * @param oid
     */
    public void setQueryOId(ObjectId oid) {
        // The handle uses the same "<db>.DOCUMENT.<oid>" form as the caches.
        String handle = getLogicalDatabase() + "." + "DOCUMENT" + "."
                + oid.toString();
        if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
            // delete all elements which has no same handle as oid
            DocumentDataStruct DS = null;
            // With the full cache active, every snapshot entry with a different cache handle is
            // removed. An entry whose handle cannot be read stays.
            for (int i = 0; i < cacheHits.size(); i++) {
                DS = (DocumentDataStruct) cacheHits.elementAt(i);
                String cacheHandle = null;
                try {
                    cacheHandle = DS.get_CacheHandle();
                } catch (Exception e) {
                }
                if (cacheHandle != null && !cacheHandle.equals(handle)) {
                    cacheHits.removeElementAt(i--);
                }
            }
        }
        // The first OId becomes currentHandle for the cache lookup. A second OId condition is
        // treated as an ordinary condition, disabling the OId-only shortcut.
        if (isQueryByOId) { // a second oid condition is handled as a
                            // non oid condition
            hasNonOidCond = true;
        } else {
            currentHandle = handle;
        }
        isQueryByOId = true;

        try {
            // A failure to record the condition is only logged, and the SQL condition is still
            // added below.
            Condition cond = new Condition(DocumentDataStruct.COLUMN_OID, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            DocumentDO.printMsg(7,
                    " DocumentQuery class\n :"
                            + " condition are not added");
        }
        // The SQL compares the primary key with the OId as a BigDecimal.
        builder.addWhere(DocumentDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    /**
     * The handle string is parsed into an ObjectId; an unparsable handle throws ObjectIdException
     * and no condition is added.
     */
    public void setQueryHandle(String handle) throws ObjectIdException {
        ObjectId oid = new ObjectId(handle);
        setQueryOId(oid);
    }

    /**
     * Read by _runQuery (fetch size 1, non-unique check) and runQuery (transaction lookup);
     * reset() clears it.
     */
    public void requireUniqueInstance() {
        uniqueInstance = true;
    }

    /**
     * Applies to the next run; reset() sets it back to false.
     */
    public void setLoadData(boolean newValue) {
        loadData = newValue;
    }

    /**
     * True when full data was requested, and also whenever lazy loading or caching is on, even if
     * loadData itself is false.
     */
    public boolean getLoadData() {
        if (loadData) {
            return true;
        }
        return DocumentDO.getConfigurationAdministration()
                .getTableConfiguration().isLazyLoading()
                || isCaching();
    }

    /**
     * Reset query.
     */
    public void reset() {
        // When the full cache has grown past its configured count limit, full caching is switched
        // off in the shared DocumentDO flag, for every query and not just this one. A limit of 0
        // or less disables this check.
        if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
            if (DocumentDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0
                    && DocumentDO.cache.getCacheAdministration(0)
                            .getCacheSize() > DocumentDO.cache.getTableConfiguration()
                    .getFullCacheCountLimit()) {
                DocumentDO.isFullCacheNeeded = false;
            }
        }
        tableModified = false;
        // The snapshot is rebuilt only while full caching is still wanted, after the check above.
        if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
            // Full cache is needed and is used for fast access
            cacheHits = new Vector();
            // An asynchronously loading cache is not used for direct answers; the database is
            // forced instead, and that flag outlives reset().
            if (DocumentDO.isAsynchCacheLoadNeeded()) {
                // Do not use asynchronously loaded cache for fast
                // access, since content was changed
                hitDatabase();
            } else {
                // If table is modified in current transaction, we should not
                // use cache (Since we can add some new rows)
                if (transaction != null
                        && _tr_(transaction)
                                .isTableModified("DOCUMENT")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                } else {
                    // The snapshot copies the cache's values while holding the map's lock, so
                    // concurrent cache updates cannot change the map while it is being copied.
                    Map m = DocumentDO.cache.getCacheContent();
                    if (null != m) {
                        synchronized (m) {
                            cacheHits.addAll(m.values());
                        }
                    }
                }
            }
        }
        // Per-run state is cleared, but hitDb, maxDBrows, databaseLimit, readSkip, unique,
        // orderRelevant, user and userHitDb keep their values.
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
        // A fresh cache record is created only at caching level 2; at other levels queryItem keeps
        // its previous value.
        if (DocumentDO.cache.getLevelOfCaching() == 2) {
            queryItem = ((QueryCache) DocumentDO.cache)
                    .newQueryCacheItemInstance(logicalDatabase);
        }
        // Without the simple query cache, every query is treated as complex and hitDb is set.
        if (DocumentDO.isSimpleCacheUsed() == false) {
            hitDb = true;
        }
    }

    /**
     * Returns its argument unchanged; the exact-flag overloads use it to pick between "=" and
     * "%x%".
     */
    private boolean exactFlag(boolean exact) {
        return exact;
    }

    /**
     * Callback used by DBQuery.query(this). It applies the current fetch size, timeout and
     * execution-time threshold to the builder, runs the SQL, and keeps the cursor in resultSet for
     * the caller that started the query.
     */
    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        builder.setCurrentFetchSize(iCurrentFetchSize);
        builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
        builder.setMaxExecuteTime(maxExecuteTime);
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    public Object next(ResultSet rs) throws SQLException,
            ObjectIdException {
        // Row conversion goes through _runQuery, so this interface method is not supported and
        // throws.
        throw new ObjectIdException("next()"
                + "\tshould not be used."
                + "\t Use getNextDO() instead.");
    }

    /**
     * Applies the builder's wildcard, escape, append and trim settings to a user string; the
     * setUserMatch* methods call it before setDBMatch*.
     */
    public String convertUserSearchValue(String userSearchValue) {
        return (builder.convertUserSearchValue(userSearchValue));
    }

    /**
     * Reports whether a value holds the builder's wildcards; the setDBMatch* methods use it to
     * choose between a match clause and an equality test.
     */
    public boolean containsWildcards(String dbSearchValue) {
        return (builder.containsWildcards(dbSearchValue));
    }

    /**
     * Implementation method.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException,
            SQLException, DatabaseManagerException {
        // Before the first run and with no limit, a COUNT(*) runs, which counts SQL matches
        // without access filtering or readSkip. Otherwise the query runs and the count is the
        // number of returned objects, at most databaseLimit.
        int rowCount = 0;
        if (needToRun && databaseLimit == 0) {
            rowCount = selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            rowCount = DOs.length;
        }
        return (rowCount);
    }

    /**
     * Resulting ResultSet cursor type
     * @param resultSetType
     * @param resultSetConcurrency
     */
    public void set_CursorType(int resultSetType, int resultSetConcurrency) {
        // Passed straight to the builder for the next statement it creates.
        builder.setCursorType(resultSetType, resultSetConcurrency);
    }

    /**
     * Resultset fetch size
     * @param iCurrentFetchSizeIn
     */
    public void set_FetchSize(int iCurrentFetchSizeIn) {
        // Stored only; executeQuery applies it on the next run. A negative value means the builder
        // default.
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
     * Get resultset current fetchsize
     * @return
     */
    public int get_FetchSize() {
        // Reports the builder default while the stored size is negative.
        return ((iCurrentFetchSize < 0) ? QueryBuilder.getDefaultFetchSize()
                : iCurrentFetchSize);
    }

    /**
     * Get current query timeout value
     * @return
     */
    public int get_QueryTimeout() {
        return (iCurrentQueryTimeout);
    }

    /**
     * Query timeout
     * @param iQueryTimeoutIn
     */
    public void set_QueryTimeout(int iQueryTimeoutIn) {
        // A negative timeout is replaced by the builder default before it is stored.
        iCurrentQueryTimeout = (iQueryTimeoutIn < 0) ? QueryBuilder
                .getDefaultQueryTimeout() : iQueryTimeoutIn;
    }

    public int selectCount() throws SQLException, DatabaseManagerException {
        int rowCount = 0;
        DBQuery dbQuery = null;
        // The select clause is saved so that the same query can still run normally after counting.
        String tempClause = builder.getSelectClause();
        // The select clause is swapped for COUNT(*) and restored at the end. The query is
        // released and the clause restored even when an exception occurs.
        builder.setSelectClause(" count(*) as \"counter\" ");
        try {
            dbQuery = DocumentDO.createQuery(transaction);
            dbQuery.query(this);
            // COUNT(*) yields one row; its "counter" column holds the count.
            resultSet.next();
            rowCount = resultSet.getInt("counter");
        } finally {
            if (dbQuery != null) {
                dbQuery.release();
            }
            // The builder is closed and resultSet cleared, so no cursor from the count is left for
            // a later _runQuery.
            builder.close();
            resultSet = null;
            builder.setSelectClause(tempClause);
        }
        return rowCount;
    }

    private boolean isCaching() {
        // A cache percentage of -1 means "not caching" and 0 means "caching". Otherwise caching
        // counts when the used share exceeds the configured fraction times 100: for a fraction of
        // 0.5, a used share of 60 gives true and 40 gives false. A statistics failure yields
        // false.
        double cachePercentage = DocumentDO.cache.getCachePercentage();
        double usedPercentage = 0;
        if (cachePercentage == -1.0) {
            return false;
        }
        if (cachePercentage == 0.0) {
            return true;
        }
        try {
            usedPercentage = DocumentDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0)
                    .getUsedPercents();
        } catch (Exception ex) {
            return false;
        }
        if (usedPercentage > DocumentDO.cache.getCachePercentage() * 100) {
            return true;
        }
        return false;
    }

    /**
     * Plain cast: a null transaction stays null, and any other transaction type throws
     * ClassCastException. Callers either check for null first or catch the exception, as
     * executeQueryInsideTxCache does.
     */
    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction) dbt;
    }

    /**
     * When the table is configured as case sensitive, converts the lower
     * case comparison operators to their upper case forms.
     * @param cmp_op
     * @return cmp_op converted.
     */

    private String fixCaseSensitiveCondition(String cmp_op) {
        // Under a case-sensitive table configuration, the lower-case operator codes are swapped
        // for their upper-case forms and "%xxxx" becomes "="; other operators and all operators on
        // case-insensitive tables pass through unchanged.
        if (DocumentDO.getConfigurationAdministration().getTableConfiguration()
                .isCaseSensitive()) {
            if (cmp_op.equals("%x%")) {
                cmp_op = "%X%";
            } else {
                if (cmp_op.equals("x%")) {
                    cmp_op = "X%";
                } else {
                    if (cmp_op.equals("%x")) {
                        cmp_op = "%X";
                    } else {
                        if (cmp_op.equals("%xxxx")) {
                            cmp_op = "=";
                        } else {
                            if (cmp_op.equals("x")) {
                                cmp_op = "X";
                            } else {
                                if (cmp_op.equals("u")) {
                                    cmp_op = "U";
                                }
                            }
                        }
                    }
                }
            }
        }
        return cmp_op;
    }

    /**
     * Returns Vector of _OId for current Query.
     * @return
     */
    Vector collectOIds() throws SQLException {
        // Collects the full "<db>.DOCUMENT.<oid>" handle of every row the current conditions
        // match. It swaps the select clause to the OId column for the duration and restores it,
        // and clears the cursor, in the finally block. Any failure is logged and rethrown as
        // SQLException "collect OId failed".
        Vector res = new Vector();
        String tempClause = builder.getSelectClause();
        builder.setSelectClause(" DOCUMENT."
                + DocumentDO.get_OIdColumnName() + " ");
        DBQuery dbQuery = null;
        try {
            dbQuery = DocumentDO.createQuery(transaction);
            dbQuery.query(this);
            while (resultSet.next()) {
                String _OId = getLogicalDatabase() + "." + "DOCUMENT" + "."
                        + resultSet.getBigDecimal(DocumentDO.get_OIdColumnName()).toString();
                res.add(_OId);
            }
        } catch (Exception dme) {
            dme.printStackTrace();
            throw new SQLException("collect OId failed");
        } finally {
            if (dbQuery != null) {
                dbQuery.release();
            }
            builder.close();
            resultSet = null;
            builder.setSelectClause(tempClause);
        }
        return res;
    }

    /**
     * Adds a LOGNUM condition in three places: the cache Condition in queryItem, an in-memory
     * filter on cacheHits when the full cache is active, and the SQL where clause. The same
     * pattern repeats in every setQuery* method below.
     */
    public void setQueryLOGNUM(int x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        int m = 0;
        // Any attribute condition disables the OId-only shortcut in _runQuery.
        hasNonOidCond = true;

        // The operator is normalised before it is recorded, so the cache Condition, the in-memory
        // comparison and the SQL all use the same form.
        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_LOGNUM, x, cmp_op);
        queryItem.addCond(cond);

        // These four operator codes are not evaluated in memory. They set hitDb, and cacheHits is
        // left as it is, so the database answers.
        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    // A table modified within the transaction since the snapshot makes in-memory
                    // filtering unreliable. The snapshot is dropped and tableModified keeps
                    // _runQuery off the full-cache path.
                    cacheHits.clear();
                }
                if (tableModified == false) {
                    // Each snapshot entry is resolved to an object, from the transaction cache
                    // when present so uncommitted edits count, otherwise by OId. It is removed
                    // when its LOGNUM fails the comparison; i-- stops the next entry, now at the
                    // same index, from being skipped.
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getLOGNUM();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        // The SQL condition is added whichever branch ran, so the database result and the filtered
        // snapshot describe the same query.
        builder.addWhere(DocumentDO.LOGNUM, x, cmp_op);
    }

    /**
     * Shortcut for an equality test on LOGNUM.
     */
    public void setQueryLOGNUM(int x) throws DataObjectException,
            QueryException {
        setQueryLOGNUM(x, "=");
    }

    /**
     * The snapshot has no order, so any ordering sets hitDb and the sorted answer comes from the
     * database. true gives ASC, false gives DESC.
     */
    public void addOrderByLOGNUM(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("LOGNUM", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on LOGNUM; sets hitDb like the flag version.
     */
    public void addOrderByLOGNUM() {
        hitDb = true;
        builder.addOrderByColumn("LOGNUM", "ASC");
    }

    /**
     *
     * assert value if exact flag is used
     */
    public void setQueryLOGNUM(int x, boolean exact, User usr)
            throws DataObjectException, QueryException, AccessException {

        // Non-exact searches use "%x%" instead of "=". The user's right to query with that
        // operator is asserted before the condition is added, so a denied call changes nothing.
        String cmp_op = "=";

        if (exactFlag(exact) == false) {
            cmp_op = "%x%";
        }
        assertQueryAttrLOGNUMAccess(x, cmp_op, usr);
        setQueryLOGNUM(x, cmp_op);
    }

    /**
     *
     * assert value if exact is "="
     */
    public void setQueryLOGNUM(int x, User usr)
            throws DataObjectException, QueryException, AccessException {
        // Asserts the equality right first, then adds an equality condition.
        assertQueryAttrLOGNUMAccess(x, "=", usr);
        setQueryLOGNUM(x, "=");
    }

    /**
     *
     * assert value for the given cmp_op
     */
    public void setQueryLOGNUM(int x, String cmp_op, User usr)
            throws DataObjectException, QueryException, AccessException {
        // Asserts the right for the given operator before adding the condition; the operator is
        // checked as passed, before case-sensitive normalisation.
        assertQueryAttrLOGNUMAccess(x, cmp_op, usr);
        setQueryLOGNUM(x, cmp_op);
    }

                /**
                * Assert that given user has right to check if user can query
                * object by attribute LOGNUM using provided exact.
                *
                * @param  usr   user
                *
                * @throws AccessException  if user has no right to query
                * @see org.webdocwf.dods.access.AccessException
                * @see #hasQueryAttrLOGNUMAccess(int,boolean,org.webdocwf.dods.access.User)
                * @see org.webdocwf.dods.access.User
                * @see org.webdocwf.dods.access.User#hasQueryAttrAccess
                */
                public  void assertQueryAttrLOGNUMAccess(int x,boolean exact,User usr)
                throws AccessException {
                	
                        // The exact flag is turned into an operator as in setQueryLOGNUM, so the
                        // right is checked for the operator that will actually be used.
                        String cmp_op = "=";

                        if (exactFlag(exact) == false) {
                            cmp_op = "%x%";
                        }

                        if (hasQueryAttrLOGNUMAccess(x,cmp_op,usr) == false) {
                                throw new AccessRightException("No access !", usr, 
                                        "QueryAttr", null, 
                                        "DocumentDO","LOGNUM",
                        		null,null,null,cmp_op);
                        }
                }

                /**
                * Assert that given user has right to check if user can query
                * object by attribute LOGNUM using provided cmp_op.
                *
                * @param  usr   user
                *
                * @throws AccessException  if user has no right to query
                * @see org.webdocwf.dods.access.AccessException
                * @see #hasQueryAttrLOGNUMAccess(int,String,org.webdocwf.dods.access.User)
                * @see org.webdocwf.dods.access.User
                * @see org.webdocwf.dods.access.User#hasQueryAttrAccess
                */
                public  void assertQueryAttrLOGNUMAccess(int x,String cmp_op,User usr)
                throws AccessException {
                	
                        // Throws AccessRightException naming DocumentDO, LOGNUM and the operator
                        // when the user lacks the attribute right.
                        if (hasQueryAttrLOGNUMAccess(x,cmp_op,usr) == false) {
                                throw new AccessRightException("No access !", usr, 
                                        "QueryAttr", null, 
                                        "DocumentDO","LOGNUM",
                        		null,null,null,cmp_op);
                        }
                }

                /**
                * Assert that given user has right to check if user can query
                * object by attribute LOGNUM.
                *
                * @param  usr   user
                *
                * @throws AccessException  if user has no right to query
                * @see org.webdocwf.dods.access.AccessException
                * @see #hasQueryAttrLOGNUMAccess(int,org.webdocwf.dods.access.User)
                * @see org.webdocwf.dods.access.User
                * @see org.webdocwf.dods.access.User#hasQueryAttrAccess
                */
                public  void assertQueryAttrLOGNUMAccess(int x,User usr)
                throws AccessException {
                	
                        // Fixed-operator variant: checks the "=" right.
                        if (hasQueryAttrLOGNUMAccess(x,"=",usr) == false) {
                                throw new AccessRightException("No access !", usr, 
                                        "QueryAttr", null, 
                                        "DocumentDO","LOGNUM",
                        		null,null,null,"=");
                        }
                }

                /**
                * Check if given user has right to query DocumentDO object by
                * attribute LOGNUM using provided exact flag.
                *
                * @param  usr   user
                * @param  exact
                *
                * @return true iff user has attribute access
                *
                * @throws AccessEvalException  if internal error occurs during evaluation
                * @see    #getUser()
                * @see    #assertQueryAttrLOGNUMAccess(int,boolean,org.webdocwf.dods.access.User)
                * @see    org.webdocwf.dods.access.User#hasQueryAttrAccess
                */
                public boolean hasQueryAttrLOGNUMAccess(int x,boolean exact,
                        User usr)
                throws AccessEvalException {
                        // Same exact-to-operator mapping as the assert variant, then the user is
                        // asked about the LOGNUM attribute with the value and operator.
                        String cmp_op = "=";
                        if (exactFlag(exact) == false) {
                            cmp_op = "%x%";
                        }
                	
                        return usr.hasQueryAttrAccess(
                                "org.enhydra.dm.data.DocumentDO","org.enhydra.dm.data.DocumentDO:LOGNUM",  
                                x,
                                cmp_op);
                }
                /**
                * Check if given user has right to query DocumentDO object by
                * attribute LOGNUM using provided cmp_op.
                *
                * @param  usr   user
                * @param  cmp_op
                *
                * @return true iff user has attribute access
                *
                * @throws AccessEvalException  if internal error occurs during evaluation
                * @see    #getUser()
                * @see    #assertQueryAttrLOGNUMAccess(int,String,org.webdocwf.dods.access.User)
                * @see    org.webdocwf.dods.access.User#hasQueryAttrAccess
                */
                public boolean hasQueryAttrLOGNUMAccess(int x,String cmp_op,
                        User usr)
                throws AccessEvalException {
                	
                        // The access key is the DocumentDO class name plus ":LOGNUM", and the
                        // value and operator are passed so rights can depend on them.
                        return usr.hasQueryAttrAccess(
                                "org.enhydra.dm.data.DocumentDO","org.enhydra.dm.data.DocumentDO:LOGNUM",  
                                x,
                                cmp_op);
                }
                /**
                * Check if given user has right to query DocumentDO object by
                * attribute LOGNUM.
                *
                * @param  usr   user
                *
                * @return true iff user has attribute access
                *
                * @throws AccessEvalException  if internal error occurs during evaluation
                * @see    #getUser()
                * @see    #assertQueryAttrLOGNUMAccess(int,org.webdocwf.dods.access.User)
                * @see    org.webdocwf.dods.access.User#hasQueryAttrAccess
                */
                public boolean hasQueryAttrLOGNUMAccess(int x,
                        User usr)
                throws AccessEvalException {
                	
                        // Equality variant of the attribute access check.
                        return usr.hasQueryAttrAccess(
                                "org.enhydra.dm.data.DocumentDO","org.enhydra.dm.data.DocumentDO:LOGNUM",  
                                x,
                                "=");
                }
    /**
     * NAME condition with the same three-way recording as setQueryLOGNUM. Snapshot entries are
     * compared on getNAME() through QueryBuilder.compare.
     */
    public void setQueryNAME(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_NAME, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // The string comparison uses the already normalised operator, so
                        // case-sensitive tables compare with the upper-case forms.
                        m = DO.getNAME();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.NAME, x, cmp_op);
    }

    /**
     * Equality test on NAME, used also by setDBMatchNAME when the value has no wildcards.
     */
    public void setQueryNAME(String x) throws DataObjectException,
            QueryException {
        setQueryNAME(x, "=");
    }

    /**
     * Ordering on NAME sets hitDb, because the snapshot cannot be sorted.
     */
    public void addOrderByNAME(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("NAME", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on NAME.
     */
    public void addOrderByNAME() {
        hitDb = true;
        builder.addOrderByColumn("NAME", "ASC");
    }

    /**
     * The user string is first converted with the builder's wildcard and trim settings; the result
     * then picks the match or equality path in setDBMatchNAME.
     */
    public void setUserMatchNAME(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchNAME(y);
    }

    public void setDBMatchNAME(String x) throws DataObjectException,
            QueryException {

        // A value with wildcards, or wildcard appending turned on, becomes a match clause that the
        // cache cannot evaluate, so hitDb is set and no cache Condition is recorded. Otherwise the
        // call is an ordinary equality condition that the caches can use.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.NAME, x);
            hitDb = true;
        } else {
            setQueryNAME(x, "=");
        }
    }
    /**
     * FILEPATH condition; snapshot entries are compared on getFILEPATH(), otherwise as in
     * setQueryLOGNUM.
     */
    public void setQueryFILEPATH(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_FILEPATH, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // The in-memory filter runs only while the snapshot is still trusted, i.e. no
                // transaction modification has been seen.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getFILEPATH();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.FILEPATH, x, cmp_op);
    }

    /**
     * Equality test on FILEPATH.
     */
    public void setQueryFILEPATH(String x) throws DataObjectException,
            QueryException {
        setQueryFILEPATH(x, "=");
    }

    /**
     * Ordering on FILEPATH sets hitDb.
     */
    public void addOrderByFILEPATH(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("FILEPATH", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on FILEPATH.
     */
    public void addOrderByFILEPATH() {
        hitDb = true;
        builder.addOrderByColumn("FILEPATH", "ASC");
    }

    /**
     * Converts the user string, then lets setDBMatchFILEPATH choose between the match and equality
     * paths.
     */
    public void setUserMatchFILEPATH(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchFILEPATH(y);
    }

    public void setDBMatchFILEPATH(String x) throws DataObjectException,
            QueryException {

        // Wildcards, or appending turned on, give a database-only match clause; otherwise an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.FILEPATH, x);
            hitDb = true;
        } else {
            setQueryFILEPATH(x, "=");
        }
    }
    /**
     * SIZE condition on a BigDecimal value. Snapshot entries are compared on getSIZE(), and the
     * initial value of m is replaced before it is used.
     */
    public void setQuerySIZE(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        BigDecimal m = new BigDecimal(0.0);
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_SIZE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getSIZE();
                        // compare receives the object's SIZE as the left value and the query value
                        // x as the right value, in that order.
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.SIZE, x, cmp_op);
    }

    /**
     * Equality test on SIZE.
     */
    public void setQuerySIZE(BigDecimal x) throws DataObjectException,
            QueryException {
        setQuerySIZE(x, "=");
    }

    /**
     * Ordering on SIZE sets hitDb.
     */
    public void addOrderBySIZE(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("SIZE", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on SIZE.
     */
    public void addOrderBySIZE() {
        hitDb = true;
        builder.addOrderByColumn("SIZE", "ASC");
    }
    /**
     * MIMETYPE condition; snapshot entries are compared on getMIMETYPE().
     */
    public void setQueryMIMETYPE(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_MIMETYPE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Entries are removed from the shared snapshot itself, so a later condition
                // filters only what earlier conditions kept, building a conjunction.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getMIMETYPE();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.MIMETYPE, x, cmp_op);
    }

    /**
     * Equality test on MIMETYPE.
     */
    public void setQueryMIMETYPE(String x) throws DataObjectException,
            QueryException {
        setQueryMIMETYPE(x, "=");
    }

    /**
     * Ordering on MIMETYPE sets hitDb.
     */
    public void addOrderByMIMETYPE(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("MIMETYPE", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on MIMETYPE.
     */
    public void addOrderByMIMETYPE() {
        hitDb = true;
        builder.addOrderByColumn("MIMETYPE", "ASC");
    }

    /**
     * Converts the user string, then hands it to setDBMatchMIMETYPE.
     */
    public void setUserMatchMIMETYPE(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchMIMETYPE(y);
    }

    public void setDBMatchMIMETYPE(String x) throws DataObjectException,
            QueryException {

        // Wildcard or append cases become a database-only match clause; plain values become an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.MIMETYPE, x);
            hitDb = true;
        } else {
            setQueryMIMETYPE(x, "=");
        }
    }
    /**
     * LOCKEDBY condition; snapshot entries are compared on getLOCKEDBY().
     */
    public void setQueryLOCKEDBY(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_LOCKEDBY, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Resolution prefers the transaction cache, so an object locked or unlocked in
                // this transaction is compared with its current value.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getLOCKEDBY();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.LOCKEDBY, x, cmp_op);
    }

    /**
     * Equality test on LOCKEDBY.
     */
    public void setQueryLOCKEDBY(String x) throws DataObjectException,
            QueryException {
        setQueryLOCKEDBY(x, "=");
    }

    /**
     * Ordering on LOCKEDBY sets hitDb.
     */
    public void addOrderByLOCKEDBY(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("LOCKEDBY", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on LOCKEDBY.
     */
    public void addOrderByLOCKEDBY() {
        hitDb = true;
        builder.addOrderByColumn("LOCKEDBY", "ASC");
    }

    /**
     * Converts the user string, then hands it to setDBMatchLOCKEDBY.
     */
    public void setUserMatchLOCKEDBY(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchLOCKEDBY(y);
    }

    public void setDBMatchLOCKEDBY(String x) throws DataObjectException,
            QueryException {

        // Wildcard or append cases become a database-only match clause; plain values become an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.LOCKEDBY, x);
            hitDb = true;
        } else {
            setQueryLOCKEDBY(x, "=");
        }
    }
    /**
     * CHECKEDOUTBY condition; snapshot entries are compared on getCHECKEDOUTBY().
     */
    public void setQueryCHECKEDOUTBY(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_CHECKEDOUTBY, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // The filter loop runs only when the full cache is active and the table is
                // unchanged in the transaction.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getCHECKEDOUTBY();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.CHECKEDOUTBY, x, cmp_op);
    }

    /**
     * Equality test on CHECKEDOUTBY.
     */
    public void setQueryCHECKEDOUTBY(String x) throws DataObjectException,
            QueryException {
        setQueryCHECKEDOUTBY(x, "=");
    }

    /**
     * Ordering on CHECKEDOUTBY sets hitDb.
     */
    public void addOrderByCHECKEDOUTBY(boolean direction_flag) {
        hitDb = true;
        builder
                .addOrderByColumn("CHECKEDOUTBY", direction_flag ? "ASC"
                        : "DESC");
    }

    /**
     * Ascending order on CHECKEDOUTBY.
     */
    public void addOrderByCHECKEDOUTBY() {
        hitDb = true;
        builder.addOrderByColumn("CHECKEDOUTBY", "ASC");
    }

    /**
     * Converts the user string, then hands it to setDBMatchCHECKEDOUTBY.
     */
    public void setUserMatchCHECKEDOUTBY(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchCHECKEDOUTBY(y);
    }

    public void setDBMatchCHECKEDOUTBY(String x) throws DataObjectException,
            QueryException {

        // Wildcard or append cases become a database-only match clause; plain values become an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.CHECKEDOUTBY, x);
            hitDb = true;
        } else {
            setQueryCHECKEDOUTBY(x, "=");
        }
    }

    /**
     * Boolean ARCHIVED condition; snapshot entries are compared on getARCHIVED(). There is no
     * match variant for boolean columns.
     */
    public void setQueryARCHIVED(boolean x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        boolean m = false;
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_ARCHIVED, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Boolean values are compared through QueryBuilder.compare with the normalised
                // operator, like the other types.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getARCHIVED();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.ARCHIVED, x, cmp_op);
    }

    /**
     * Equality test on ARCHIVED.
     */
    public void setQueryARCHIVED(boolean x) throws DataObjectException,
            QueryException {
        setQueryARCHIVED(x, "=");
    }

    /**
     * Ordering on ARCHIVED sets hitDb.
     */
    public void addOrderByARCHIVED(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ARCHIVED", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on ARCHIVED.
     */
    public void addOrderByARCHIVED() {
        hitDb = true;
        builder.addOrderByColumn("ARCHIVED", "ASC");
    }

    /**
     * Boolean AUTOVERSIONABLE condition; snapshot entries are compared on getAUTOVERSIONABLE().
     */
    public void setQueryAUTOVERSIONABLE(boolean x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        boolean m = false;
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_AUTOVERSIONABLE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // As in the other setters, a table modification seen above empties the snapshot,
                // so this loop has nothing to filter.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getAUTOVERSIONABLE();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.AUTOVERSIONABLE, x, cmp_op);
    }

    /**
     * Equality test on AUTOVERSIONABLE.
     */
    public void setQueryAUTOVERSIONABLE(boolean x) throws DataObjectException,
            QueryException {
        setQueryAUTOVERSIONABLE(x, "=");
    }

    /**
     * Ordering on AUTOVERSIONABLE sets hitDb.
     */
    public void addOrderByAUTOVERSIONABLE(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("AUTOVERSIONABLE", direction_flag ? "ASC"
                : "DESC");
    }

    /**
     * Ascending order on AUTOVERSIONABLE.
     */
    public void addOrderByAUTOVERSIONABLE() {
        hitDb = true;
        builder.addOrderByColumn("AUTOVERSIONABLE", "ASC");
    }

    /**
     * BigDecimal CURRENTVERSIONNUMBER condition; snapshot entries are compared on
     * getCURRENTVERSIONNUMBER().
     */
    public void setQueryCURRENTVERSIONNUMBER(BigDecimal x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        BigDecimal m = new BigDecimal(0.0);
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_CURRENTVERSIONNUMBER, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Removing in place with i-- keeps the loop correct while the vector shrinks.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getCURRENTVERSIONNUMBER();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.CURRENTVERSIONNUMBER, x, cmp_op);
    }

    /**
     * Equality test on CURRENTVERSIONNUMBER.
     */
    public void setQueryCURRENTVERSIONNUMBER(BigDecimal x)
            throws DataObjectException, QueryException {
        setQueryCURRENTVERSIONNUMBER(x, "=");
    }

    /**
     * Ordering on CURRENTVERSIONNUMBER sets hitDb.
     */
    public void addOrderByCURRENTVERSIONNUMBER(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("CURRENTVERSIONNUMBER",
                direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on CURRENTVERSIONNUMBER.
     */
    public void addOrderByCURRENTVERSIONNUMBER() {
        hitDb = true;
        builder.addOrderByColumn("CURRENTVERSIONNUMBER", "ASC");
    }
    /**
     * CREATEDBY condition; snapshot entries are compared on getCREATEDBY().
     */
    public void setQueryCREATEDBY(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_CREATEDBY, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Filtering applies only to the snapshot taken by reset(); it does not touch the
                // global cache.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getCREATEDBY();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.CREATEDBY, x, cmp_op);
    }

    /**
     * Equality test on CREATEDBY.
     */
    public void setQueryCREATEDBY(String x) throws DataObjectException,
            QueryException {
        setQueryCREATEDBY(x, "=");
    }

    /**
     * Ordering on CREATEDBY sets hitDb.
     */
    public void addOrderByCREATEDBY(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("CREATEDBY", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on CREATEDBY.
     */
    public void addOrderByCREATEDBY() {
        hitDb = true;
        builder.addOrderByColumn("CREATEDBY", "ASC");
    }

    /**
     * Converts the user string, then hands it to setDBMatchCREATEDBY.
     */
    public void setUserMatchCREATEDBY(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchCREATEDBY(y);
    }

    public void setDBMatchCREATEDBY(String x) throws DataObjectException,
            QueryException {

        // Wildcard or append cases become a database-only match clause; plain values become an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.CREATEDBY, x);
            hitDb = true;
        } else {
            setQueryCREATEDBY(x, "=");
        }
    }
    /**
     * Timestamp CREATEDDATE condition; snapshot entries are compared on getCREATEDDATE(), and the
     * placeholder Timestamp(0) in m is replaced before use.
     */
    public void setQueryCREATEDDATE(Timestamp x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        Timestamp m = new Timestamp(0);
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_CREATEDDATE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Comparison and removal follow the same rules as the other typed setters.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getCREATEDDATE();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.CREATEDDATE, x, cmp_op);
    }

    /**
     * Equality test on CREATEDDATE.
     */
    public void setQueryCREATEDDATE(Timestamp x) throws DataObjectException,
            QueryException {
        setQueryCREATEDDATE(x, "=");
    }

    /**
     * Ordering on CREATEDDATE sets hitDb.
     */
    public void addOrderByCREATEDDATE(boolean direction_flag) {
        hitDb = true;
        builder
                .addOrderByColumn("CREATEDDATE", direction_flag ? "ASC"
                        : "DESC");
    }

    /**
     * Ascending order on CREATEDDATE.
     */
    public void addOrderByCREATEDDATE() {
        hitDb = true;
        builder.addOrderByColumn("CREATEDDATE", "ASC");
    }
    /**
     * LASTMODIFIEDBY condition; snapshot entries are compared on getLASTMODIFIEDBY().
     */
    public void setQueryLASTMODIFIEDBY(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_LASTMODIFIEDBY, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Preferring the transaction cache means an edit made in this transaction decides
                // whether the entry stays in the snapshot.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getLASTMODIFIEDBY();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.LASTMODIFIEDBY, x, cmp_op);
    }

    /**
     * Equality test on LASTMODIFIEDBY.
     */
    public void setQueryLASTMODIFIEDBY(String x) throws DataObjectException,
            QueryException {
        setQueryLASTMODIFIEDBY(x, "=");
    }

    /**
     * Ordering on LASTMODIFIEDBY sets hitDb.
     */
    public void addOrderByLASTMODIFIEDBY(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("LASTMODIFIEDBY", direction_flag ? "ASC"
                : "DESC");
    }

    /**
     * Ascending order on LASTMODIFIEDBY.
     */
    public void addOrderByLASTMODIFIEDBY() {
        hitDb = true;
        builder.addOrderByColumn("LASTMODIFIEDBY", "ASC");
    }

    /**
     * Converts the user string, then hands it to setDBMatchLASTMODIFIEDBY.
     */
    public void setUserMatchLASTMODIFIEDBY(String x)
            throws DataObjectException, QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchLASTMODIFIEDBY(y);
    }

    public void setDBMatchLASTMODIFIEDBY(String x) throws DataObjectException,
            QueryException {

        // Wildcard or append cases become a database-only match clause; plain values become an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.LASTMODIFIEDBY, x);
            hitDb = true;
        } else {
            setQueryLASTMODIFIEDBY(x, "=");
        }
    }
    /**
     * Timestamp LASTMODIFIEDDATE condition; snapshot entries are compared on
     * getLASTMODIFIEDDATE().
     */
    public void setQueryLASTMODIFIEDDATE(Timestamp x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        Timestamp m = new Timestamp(0);
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_LASTMODIFIEDDATE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // The in-memory filter runs only on a trusted snapshot.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getLASTMODIFIEDDATE();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.LASTMODIFIEDDATE, x, cmp_op);
    }

    /**
     * Equality test on LASTMODIFIEDDATE.
     */
    public void setQueryLASTMODIFIEDDATE(Timestamp x)
            throws DataObjectException, QueryException {
        setQueryLASTMODIFIEDDATE(x, "=");
    }

    /**
     * Ordering on LASTMODIFIEDDATE sets hitDb.
     */
    public void addOrderByLASTMODIFIEDDATE(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("LASTMODIFIEDDATE",
                direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on LASTMODIFIEDDATE.
     */
    public void addOrderByLASTMODIFIEDDATE() {
        hitDb = true;
        builder.addOrderByColumn("LASTMODIFIEDDATE", "ASC");
    }
    /**
     * DELETEDBY condition; snapshot entries are compared on getDELETEDBY().
     */
    public void setQueryDELETEDBY(String x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        String m = "";
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_DELETEDBY, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Same in-place snapshot filtering as the other string setters.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getDELETEDBY();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.DELETEDBY, x, cmp_op);
    }

    /**
     * Equality test on DELETEDBY.
     */
    public void setQueryDELETEDBY(String x) throws DataObjectException,
            QueryException {
        setQueryDELETEDBY(x, "=");
    }

    /**
     * Ordering on DELETEDBY sets hitDb.
     */
    public void addOrderByDELETEDBY(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("DELETEDBY", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on DELETEDBY.
     */
    public void addOrderByDELETEDBY() {
        hitDb = true;
        builder.addOrderByColumn("DELETEDBY", "ASC");
    }

    /**
     * Converts the user string, then hands it to setDBMatchDELETEDBY.
     */
    public void setUserMatchDELETEDBY(String x) throws DataObjectException,
            QueryException {
        String y = this.convertUserSearchValue(x);
        setDBMatchDELETEDBY(y);
    }

    public void setDBMatchDELETEDBY(String x) throws DataObjectException,
            QueryException {

        // Wildcard or append cases become a database-only match clause; plain values become an
        // equality condition.
        if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(DocumentDO.DELETEDBY, x);
            hitDb = true;
        } else {
            setQueryDELETEDBY(x, "=");
        }
    }
    /**
     * Timestamp DELETEDDATE condition; snapshot entries are compared on getDELETEDDATE().
     */
    public void setQueryDELETEDDATE(Timestamp x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        Timestamp m = new Timestamp(0);
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_DELETEDDATE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Filtering stops once tableModified is set, leaving the query to the database.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getDELETEDDATE();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.DELETEDDATE, x, cmp_op);
    }

    /**
     * Equality test on DELETEDDATE.
     */
    public void setQueryDELETEDDATE(Timestamp x) throws DataObjectException,
            QueryException {
        setQueryDELETEDDATE(x, "=");
    }

    /**
     * Ordering on DELETEDDATE sets hitDb.
     */
    public void addOrderByDELETEDDATE(boolean direction_flag) {
        hitDb = true;
        builder
                .addOrderByColumn("DELETEDDATE", direction_flag ? "ASC"
                        : "DESC");
    }

    /**
     * Ascending order on DELETEDDATE.
     */
    public void addOrderByDELETEDDATE() {
        hitDb = true;
        builder.addOrderByColumn("DELETEDDATE", "ASC");
    }

    /**
     * Boolean ISTEMPLATE condition; snapshot entries are compared on getISTEMPLATE().
     */
    public void setQueryISTEMPLATE(boolean x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        boolean m = false;
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        cond = new Condition(DocumentDataStruct.COLUMN_ISTEMPLATE, x, cmp_op);
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                // Same snapshot filtering as the other boolean setter.
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        m = DO.getISTEMPLATE();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.ISTEMPLATE, x, cmp_op);
    }

    /**
     * Equality test on ISTEMPLATE.
     */
    public void setQueryISTEMPLATE(boolean x) throws DataObjectException,
            QueryException {
        setQueryISTEMPLATE(x, "=");
    }

    /**
     * Ordering on ISTEMPLATE sets hitDb.
     */
    public void addOrderByISTEMPLATE(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("ISTEMPLATE", direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on ISTEMPLATE.
     */
    public void addOrderByISTEMPLATE() {
        hitDb = true;
        builder.addOrderByColumn("ISTEMPLATE", "ASC");
    }
    /**
     * Condition on the TEMPLATEREF reference to another DocumentDO. Snapshot entries are compared
     * on getTEMPLATEREF() against the given object, which may be null.
     */
    public void setQueryTEMPLATEREF(DocumentDO x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        // A referenced object bound to a different transaction is rejected before anything is
        // recorded. A null reference, or one without a transaction, is accepted.
        if (transaction != null && x != null && x.get_transaction() != null
                && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction.");
        }
        DocumentDO m = null;
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        // The cache Condition stores the referenced object's data struct, or null when x is null,
        // so cached rows can be matched by reference.
        if (x != null) {
            CoreDataStruct xDataStruct = (CoreDataStruct) x.get_DataStruct();
            cond = new Condition(DocumentDataStruct.COLUMN_TEMPLATEREF, xDataStruct, cmp_op);
        } else {
            cond = new Condition(DocumentDataStruct.COLUMN_TEMPLATEREF, x, cmp_op);
        }
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // The object's TEMPLATEREF is compared directly with x using the
                        // normalised operator.
                        m = DO.getTEMPLATEREF();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.TEMPLATEREF, x, cmp_op);
    }

    /**
     * Equality test on TEMPLATEREF.
     */
    public void setQueryTEMPLATEREF(DocumentDO x) throws DataObjectException,
            QueryException {
        setQueryTEMPLATEREF(x, "=");
    }

    /**
     * Ordering on TEMPLATEREF sets hitDb.
     */
    public void addOrderByTEMPLATEREF(boolean direction_flag) {
        hitDb = true;
        builder
                .addOrderByColumn("TEMPLATEREF", direction_flag ? "ASC"
                        : "DESC");
    }

    /**
     * Ascending order on TEMPLATEREF.
     */
    public void addOrderByTEMPLATEREF() {
        hitDb = true;
        builder.addOrderByColumn("TEMPLATEREF", "ASC");
    }
    /**
     * Condition on the FODOCUMENTREF reference to a FoDocumentDO, with the same transaction check
     * and struct-based cache Condition as setQueryTEMPLATEREF.
     */
    public void setQueryFODOCUMENTREF(FoDocumentDO x, String cmp_op)
            throws DataObjectException, QueryException {

        String cachePrefix = getLogicalDatabase() + "." + "DOCUMENT" + ".";

        // A referenced FoDocumentDO from another transaction is rejected before any state changes.
        if (transaction != null && x != null && x.get_transaction() != null
                && !transaction.equals(x.get_transaction())) {
            throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction.");
        }
        FoDocumentDO m = null;
        hasNonOidCond = true;

        cmp_op = fixCaseSensitiveCondition(cmp_op);

        Condition cond = null;
        // The Condition stores the referenced object's data struct, or null when no object is
        // given.
        if (x != null) {
            CoreDataStruct xDataStruct = (CoreDataStruct) x.get_DataStruct();
            cond = new Condition(DocumentDataStruct.COLUMN_FODOCUMENTREF, xDataStruct, cmp_op);
        } else {
            cond = new Condition(DocumentDataStruct.COLUMN_FODOCUMENTREF, x, cmp_op);
        }
        queryItem.addCond(cond);

        if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")
                || cmp_op.equals("u")) {
            hitDb = true;
        } else {
            if (DocumentDO.cache.isFull() && DocumentDO.isFullCacheNeeded) {
                DocumentDO DO = null;
                DocumentDataStruct DS = null;

                // First lets check all newly added DOs
                if (tableModified == false && transaction != null
                        && _tr_(transaction).isTableModified("")) {
                    // If table is changed we cannot use full caching
                    // functionality
                    tableModified = true;
                    cacheHits.clear();
                }
                if (tableModified == false) {
                    for (int i = 0; i < cacheHits.size(); i++) {
                        try {
                            boolean findInTransactionCache = false;
                            DS = (DocumentDataStruct) cacheHits.elementAt(i);
                            if (transaction != null
                                    && _tr_(transaction).getTransactionCache() != null) {
                                DO = (DocumentDO) _tr_(transaction).getTransactionCache().getDOByHandle(
                                        cachePrefix + DS.get_Handle());
                                if (DO != null) {
                                    findInTransactionCache = true;
                                }
                            }
                            if (!findInTransactionCache) {
                                DO = (DocumentDO) DocumentDO.ceInternal(
                                        DS.get_OId(), transaction);
                            }
                        } catch (Exception ex) {
                            System.out.println("Error in query member stuff");
                        }
                        // Snapshot entries are compared on their FODOCUMENTREF object with the
                        // normalised operator.
                        m = DO.getFODOCUMENTREF();
                        if (QueryBuilder.compare(m, x, cmp_op) == false) {
                            cacheHits.removeElementAt(i--);
                        }
                    }
                }
            }
        }
        builder.addWhere(DocumentDO.FODOCUMENTREF, x, cmp_op);
    }

    /**
     * Equality test on FODOCUMENTREF.
     */
    public void setQueryFODOCUMENTREF(FoDocumentDO x)
            throws DataObjectException, QueryException {
        setQueryFODOCUMENTREF(x, "=");
    }

    /**
     * Ordering on FODOCUMENTREF sets hitDb.
     */
    public void addOrderByFODOCUMENTREF(boolean direction_flag) {
        hitDb = true;
        builder.addOrderByColumn("FODOCUMENTREF",
                direction_flag ? "ASC" : "DESC");
    }

    /**
     * Ascending order on FODOCUMENTREF.
     */
    public void addOrderByFODOCUMENTREF() {
        hitDb = true;
        builder.addOrderByColumn("FODOCUMENTREF", "ASC");
    }

    /**
     * Handing out the builder lets the caller change the SQL in ways the caches cannot follow, so
     * hitDb is set first.
     */
    public QueryBuilder getQueryBuilder() {
        hitDb = true;
        return builder;
    }

    /**
     * OR cannot be applied to the snapshot, which only supports successive filtering, so hitDb
     * forces the database. runQuery also skips its transaction merge when the query id contains "
     * OR ".
     */
    public void or() {
        hitDb = true;
        builder.addWhereOr();
    }

    /**
     * Grouping cannot be mirrored in the snapshot, so opening a parenthesis sets hitDb.
     */
    public void openParen() {
        hitDb = true;
        builder.addWhereOpenParen();
    }

    /**
     * Closing a parenthesis likewise sets hitDb; it should follow a matching openParen.
     */
    public void closeParen() {
        hitDb = true;
        builder.addWhereCloseParen();
    }
}
