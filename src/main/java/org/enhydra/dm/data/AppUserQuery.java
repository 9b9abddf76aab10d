package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDO;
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
 * Class <code>AppUserQuery</code> enables to run query over persistent objects of AppUser type and to retrieve
 * objects who met specified parameters. Query parameters are specified by
 * methods: <code>setQuery<em>NAME</em></code>, <code>setUserMatch<em>NAME</em></code> or
 * <code>setDBMatch<em>NAME</em></code>. Query is "SELECT * FROM APPUSER WHERE <i>parameters</i>".
 * <p>Example: <pre>
 *   AppUserQuery q = new AppUserQuery();
 *   q.setQueryUSERNAME(name);
 *   for (AppUserDO dr = q.getNextDO(); dr != null; dr = q.getNextDO())
 *     // use dr
 *   </pre>
 */
public class AppUserQuery implements ExtendedQuery{

	private QueryBuilder builder;
	private String logicalDatabase;
	private ResultSet resultSet	=null;
	private boolean uniqueInstance	=false;
	private boolean loadData	=false;
	private AppUserDO[] DOs	=null;
	private int arrayIndex	=-1;
	private boolean needToRun	=true;
	private Vector cacheHits	=null;
	private boolean isQueryByOId	=false;
	private boolean hasNonOidCond	=false;
	private boolean hitDb		=false;
	private boolean userHitDb	=false;
	private int maxDBrows		=0;
	private boolean orderRelevant	=true;
	private QueryCacheItem queryItem	=null;
	private String currentHandle  = null;

	private int iCurrentFetchSize   = -1;
	private int iCurrentQueryTimeout = 0;

	/**
	 * Parent transaction for this DO to be used.
	 */
	DBTransaction transaction= null;

	/**
	 * Query time limit specified for this DO. If SQL query time exceeded this
	 * limit, query will be interupted.
	 */
	private int queryTimeLimit = 0;

	/**
	 * Maximum time which could be spent for execution SQL query. If this time
	 * is exceeded message will be logged.
	 */
	private int maxExecuteTime = 0;

	/**
	 * Variable is set after reset() method, which realise full cachin
	 * test for the table and discover that table was modified by DOs in current
	 * transaction. So table information for this query in not including from full cache.
	 */
	private boolean tableModified = false;

	/**
	 * Public constructors setup AppUserQuery which is independent of
	 * <code>Transaction</code>, but in order to assure data integrity, you must
	 * not attempt to update data in any object returned from this instance.
	 */
	public AppUserQuery()
	{
		builder	=new QueryBuilder("APPUSER",AppUserDO.columnsNameString);
		Integer tmpInt =  AppUserDO.getConfigurationAdministration()
				.getTableConfiguration().getQueryTimeLimit();

			if(tmpInt != null)
				queryTimeLimit= tmpInt.intValue();
			else
				queryTimeLimit = 0;
		maxExecuteTime =  AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getMaxExecuteTime();
		iCurrentQueryTimeout = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getQueryTimeout();
		iCurrentFetchSize = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getDefaultFetchSize();


		String dbName = AppUserDO.get_logicalDBName();

		try {
			// A per-database JTA setting overrides "defaults.JTA". When it is on, the query makes
			// its own transaction. A missing setting is ignored.
			if( DODS.getDatabaseManager().getConfig().getBoolean("DB."+dbName+".JTA",
				                    DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",
															    false))){
				transaction = DODS.getDatabaseManager().createTransaction(dbName);
			}
		}
		catch (ConfigException ce) {}
		catch(Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

                try{
			String vendor	=DODS.getDatabaseManager().logicalDatabaseType(dbName);
	
			// An unknown database type falls back to the default logical database and generic
			// vendor SQL.
			if (vendor!=null)
			{
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else
			{
				builder.setDatabaseVendor();
				logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
			}
                }
                catch (Exception e) {
			builder.setDatabaseVendor();
			logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
                }
		// Wildcard appending and trimming are off by default, so user input is matched as given.
		builder.setUserStringAppendWildcard(false);
		builder.setUserStringTrim(false);
		reset();
	}

	/**
	 * This public constructor setups the AppUserQuery instance to
	 * perform query within the context of specified transaction, including
	 * running autocommit or autorollback.
	 *
	 * @param dbTrans <code>DBTransaction</code> class supplies the
	 * context for the query operation.
	 */
	public AppUserQuery(DBTransaction dbTrans)
	{
		builder	=new QueryBuilder("APPUSER",AppUserDO.columnsNameString);

		Integer tmpInt =  AppUserDO.getConfigurationAdministration()
				.getTableConfiguration().getQueryTimeLimit();

		if(tmpInt != null)
			queryTimeLimit= tmpInt.intValue();
		else
			queryTimeLimit = 0;
		maxExecuteTime =  AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getMaxExecuteTime();
		iCurrentQueryTimeout = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getQueryTimeout();
		iCurrentFetchSize = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getDefaultFetchSize();

		String dbName = null;
		
		if( dbTrans != null ) {
			dbName = dbTrans.getDatabaseName();
		}
		else {
			dbName = AppUserDO.get_logicalDBName();
		}	

  		try {
			// A null transaction is allowed. The query then runs outside any transaction and the
			// name comes from the DO class.
			transaction	=dbTrans;
			String vendor	=DODS.getDatabaseManager().logicalDatabaseType(dbName);
	
			if (vendor!=null)
			{
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else
			{
				builder.setDatabaseVendor();
				logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
			}
                }
                catch (Exception e) {
			builder.setDatabaseVendor();
			logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
                }

		builder.setUserStringAppendWildcard(false);
		builder.setUserStringTrim(false);
		reset();
	}

	/**
	 * Public constructors setup AppUserQuery which is independent of
	 * <code>Transaction</code>, but in order to assure data integrity, you must
	 * not attempt to update data in any object returned from this instance.
 	 * @param usr <code>User</code> performing this operation.
	 * @exception AccessException Thrown if access is not allowed.
	 */
	public AppUserQuery(User usr)
		throws AccessException
	{
		// Access is checked before any setup, so a refused user gets no query object.
		org.enhydra.dm.data.AppUserQuery.assertQueryAccess(usr);
		builder	=new QueryBuilder("APPUSER", AppUserDO.columnsNameString);

		String dbName = AppUserDO.get_logicalDBName();
		Integer tmpInt =  AppUserDO.getConfigurationAdministration()
				.getTableConfiguration().getQueryTimeLimit();

		if(tmpInt != null)
			queryTimeLimit= tmpInt.intValue();
		else
			queryTimeLimit = 0;
		maxExecuteTime =  AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getMaxExecuteTime();
		iCurrentQueryTimeout = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getQueryTimeout();
		iCurrentFetchSize = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getDefaultFetchSize();


		try{
			String vendor	=DODS.getDatabaseManager().logicalDatabaseType(dbName);

			if (vendor!=null)
			{
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else
			{
				builder.setDatabaseVendor();
				logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
			}
		}
		catch (DatabaseManagerException dme)
		{
			// With a user, setup failures are reported as access-evaluation errors.
			throw new AccessEvalException("INTERNAL ERROR:\tunexpected DatabaseManagerException");
		}
		catch (SQLException sqle)
		{
			throw new AccessEvalException("INTERNAL ERROR:\tunexpected SQLException");
		}

		builder.setUserStringAppendWildcard(false);
		builder.setUserStringTrim(false);
		user	=usr;
		reset();
	}

	/**
	 * This public constructor setups the AppUserQuery instance
	 * to perform query within the context of the specified transaction,
	 * including running autocommit or autorollback.
	 *
	 * @param dbTrans <code>DBTransaction</code> class supplies the context for the
	 * query operation.
 	 * @param usr <code>User</code> performing this operation.
	 * @exception AccessException Thrown if access is not allowed.
	 */
	public AppUserQuery(DBTransaction dbTrans,User usr)
		throws AccessException
	{
		org.enhydra.dm.data.AppUserQuery.assertQueryAccess(usr);
		// The transaction is stored before setup and again inside the try block. Both assignments
		// store the same value.
		transaction	=dbTrans;
		builder	=new QueryBuilder("APPUSER", AppUserDO.columnsNameString);
		String dbName = null;

		if( dbTrans != null ) {
			dbName = dbTrans.getDatabaseName();
		}
		else {

			dbName = AppUserDO.get_logicalDBName();
		}

		Integer tmpInt =  AppUserDO.getConfigurationAdministration()
				.getTableConfiguration().getQueryTimeLimit();

		if(tmpInt != null)
			queryTimeLimit= tmpInt.intValue();
		else
			queryTimeLimit = 0;
		maxExecuteTime =  AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getMaxExecuteTime();
		iCurrentQueryTimeout = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getQueryTimeout();
		iCurrentFetchSize = AppUserDO.getConfigurationAdministration()
			.getTableConfiguration().getDefaultFetchSize();

		try{

			String vendor	=DODS.getDatabaseManager().logicalDatabaseType(dbName);

			transaction	=dbTrans;
			if (vendor!=null)
			{
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else
			{
				builder.setDatabaseVendor();
				logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
			}
		}
		catch (DatabaseManagerException dme)
		{
			throw new AccessEvalException("INTERNAL ERROR:\tunexpected DatabaseManagerException");
		}
		catch (SQLException sqle)
		{
			throw new AccessEvalException("INTERNAL ERROR:\tunexpected SQLException");
		}

		builder.setUserStringAppendWildcard(false);
		builder.setUserStringTrim(false);
		user	=usr;
		reset();
	}

	public String getLogicalDatabase() {
		return logicalDatabase;
	}

	public PreparedStatement getStatement()
	{
		return builder.getStatement();
	}

	/**
	 * Method sets up the query to be performed within the context of the
	 * specified logical database and resets the query.
	 *
	 * @param dbName <code>String</code> for name of logical database in context.
	 * @exception SQLException Thrown when query could not be performed.
	 * @exception DatabaseManagerException Thrown
	 * if problem getting logical database connection.
	 */
	public void setLogicalDatabase(String dbName)
		throws SQLException,DatabaseManagerException
	{
		String vendor	=DODS.getDatabaseManager().logicalDatabaseType(dbName);

		if (vendor != null)
		{
			builder.setDatabaseVendor(vendor);
      logicalDatabase = dbName;
		}
		else
		{
			builder.setDatabaseVendor();
			logicalDatabase	=DODS.getDatabaseManager().getDefaultDB();
		}
		// Switching databases resets the query, so earlier conditions are dropped.
		reset();
	}

	/**
	 * Access control: throws if the user is not allowed to perform query
	 * on Persistent Objects of AppUser type.
	 * @param usr <code>User</code> performing this operation.
	 * @exception AccessException Thrown if access is not allowed.
	 */
	public static void assertQueryAccess(User usr)
		throws AccessException
	{
		if (!hasQueryAccess(usr))
			throw new AccessRightException("No access !",usr,"Query",null,"AppUser",null,null,null,null,null);
	}

	/**
	 * Access control: tells whether the user is allowed to perform query
	 * on Persistent Objects of AppUser type.
	 * @param usr <code>User</code> performing this operation.
	 * @exception AccessEvalException Thrown if exception occured during evaluating access rights.
	 * @return boolean
	 */
	public static boolean hasQueryAccess(User usr)
		throws AccessEvalException
	{
		return (usr.hasQueryAccess("org.enhydra.dm.data.AppUserDO"));
	}

	/**
	 * Holds the user performing query if specified.
	 */
	private User user	=null;

	/**
	 * Utility method enables us to get back information
	 * on the user who is making this query.
	 * @return <code>User</code> object specified in query.
	 */
	public User getUser()
	{
		return user;
	}

	/**
	 * Reflects whether query uniqueness is demanded.
	 */
	private boolean unique	=false;

	/**
	 * Sets up a flag which indicates query uniqueness is demanded. Optional -
	 * if not invoked then uniqueness it not demanded on query result.
	 * @param newUnique	reflect the query uniqueness to be set.
	 */
	public void setUnique(boolean newUnique)
	{
		unique	=newUnique;
	}

	/**
	 * @return boolean Utility method to read back information on query uniqueness. If set up to
	 * true then duplicate <code>AppUserDO</code>s are left out of the query result.
	 */
	public boolean getUnique()
	{
		return unique;
	}

	/**
	 * Indicates current number of matched <code>AppUserDO</code>s which should be skipped.
	 */
	private int readSkip	=0;

	/**
	 * Before returning objects, the
	 * first <code>newReadSkip</code> number of <code>AppUserDO</code>s returned by the query are
	 * skipped and discarded. Value 0 indicates that this property is disabled.
	 * @param newReadSkip indicates the number of objects to skip
	 */
	public void setReadSkip(int newReadSkip){
		readSkip	=newReadSkip;
	}

	/**
	 * Function return value indicating the number of
	 * <code>AppUserDO</code>s which should be skipped. Default value is 0.
	 * @return <code>int</code> indicating the number of first
	 * <code>AppUserDO</code>s which will not be used.
	 */
	public int getReadSkip()
	{
		return readSkip;
	}

	/**
	 * Indicates current read limit.
	 */
	private int databaseLimit	=0;

	/**
	 * Method sets the <code>AppUserDO</code> read limit to <code>newLimit</code>.
	 * If the number of <code>AppUserDO</code>s returned by the query
	 * exceed the previously set limit, and an additional
	 * <code>AppUserDO</code> returned by the query, a call to the
	 * method <code>getDatabaseLimitExceeded()</code> will return true.
	 * The result set will contain only the number of
	 * <code>AppUserDO</code>s specified to
	 * be returned by the read limit and skip parameters. Their function
	 * is as follows :
	 * <p><ul>
	 * <li>read limit - stop the process of retrieving
	 * <code>AppUserDO</code>s from the database when exactly the limit
	 * number of <code>AppUserDO</code> is retrieved
	 * <li>skip parameter - skip the first X<code>AppUserDO</code>s returned
	 * by the database
	 * 	(in relation to the read limit and retrieval process the skip parameter
	 * is processed first - the read limit counting is done using the skip
	 * parameter)
	 * </ul>
	 * <p>
	 * Setting the newLimit value to 0 indicates that this property is disabled.
	 * @param newLimit indicates the maximum number of <code>AppUserDO</code>s
	 * to return as the result.
	 */
	public void setDatabaseLimit(int newLimit)
	{
		databaseLimit	=newLimit;
	}

	/**
	 * Method returns the maximum number of <code>AppUserDO</code>s returned by
	 * the query. Default value is 0.
	 * @return <code>int</code> indicating the maximum number
	 * of <code>AppUserDO</code>s to return by the query.
	 */
	public int getDatabaseLimit()
	{
		return databaseLimit;
	}

	/**
	 * Indicates whether database limit was exceeded.
	 */
	private boolean databaseLimitExceeded = false;

	/**
	 * Method retrieves true if the <code>AppUserDO</code>s in the query
	 * result were limited with the limit specified by the <code>setDatabaseLimit</code>
	 * method and an additional object was present <code>after</code> these
	 * <code>AppUserDO</code>s. Otherwise return value is false.
	 * @return <code>boolean</code> indicating the query limiting results
	 */
	public boolean getDatabaseLimitExceeded()
	{
		return databaseLimitExceeded;
	}

	/**
	 * Method specifies that execution of current query should go all way
	 * downto the database server.
	 */
	public void hitDatabase()
	{
		userHitDb = true;
	}

   /**
    * Method sets up the string used to denote "anything beginning with", for example,
    * "ASP" will match "ASP", "ASPEN", etc. Parameter will be used to set up for the
    * corresponding parameter which could be used when performing database query, in order
    * to denote "any String".
    *
    * @param newUserStringWildcard indicates the wildcard string to be used
    * on behalf of any String
    */
	public void setUserStringWildcard(String newUserStringWildcard)
	{
		builder.setUserStringWildcard(newUserStringWildcard);
	}

	/**
    * Method sets up the string used to represent "any single character", for example,
    * "t_pp" will match "tapp", "type", etc. Parameter will be used as a
    * corresponding parameter in every user query, whenever  "any single character" is
    * demanded.
    *
    * @param newUserStringSingleWildcard indicates the string to be used
    * whenever "any single String" is used in any user query
    */
	public void setUserStringSingleWildcard(String newUserStringSingleWildcard)
	{
		builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
	}

	/**
	 * Method sets up the string used to denote "any single character", for
	 * example,
	 * "t_pp" will match "tapp", "type", etc. Parameter will be used to set up
	 * the corresponding parameter which could be used when performing database
	 * query, in order to denote any single character.
	 *
	 * @param newUserStringSingleWildcardEscape indicates the string for
	 * denoting any single character
	 */
	public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape)
	{
		builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
	}

	/**
	 * Method sets up the string used to denote "anything beginning with", for
	 * example "ASP" will match "ASP", "ASPEN", etc. Parameter will be used to
	 * set up for the corresponding parameter which could be used when
	 * performing database query, in order to denote "any String".
	 *
	 * @param newUserStringWildcardEscape indicates the string for denoting any
	 * String
	 */
	public void setUserStringWildcardEscape(String newUserStringWildcardEscape)
	{
		builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
	}

	/**
    * Method sets up flag indicating that wildcard should be appended at
    * end of String by default. It is applied only for searching condition
    * using <code>setUserMatch<em>NAME</em></code> method.
    * The constructors set this flag to false.
    *
    * @param userStringAppendWildcard indicates value to set up for
    * user String appending wildcard at end
    */
	public void setUserStringAppendWildcard(boolean userStringAppendWildcard)
	{
		builder.setUserStringAppendWildcard(userStringAppendWildcard);
	}

	/**
    * Method sets up flag indicating that user input String is trimed at start
    * and end of input String. The constructors set this flag to false.
    *
    * @param userStringTrim indicate the value to set up for user String
    * trimming
    */
	public void setUserStringTrim(boolean userStringTrim)
	{
		builder.setUserStringTrim(userStringTrim);
	}

   /**
    * Method return the string used to denote "any String", for example,
    * "ASP" will match "ASP", "ASPEN", etc.
    *
    * @return <code>String</code> with the wildcard
    */
	public String getUserStringWildcard()
	{
		return builder.getUserStringWildcard();
	}

	/**
	 * Method return the string used to denote "any single character", for
	 * example,
	 * "t_pp" will match "tapp", "type", etc. If this character is found in
	 * userInputText, it is switched with database wildcard.
	 *
	 * @return <code>String</code> indicating the string for denoting any
	 * single character
	 */
	public String getUserStringSingleWildcard()
	{
		return builder.getUserStringSingleWildcard();
	}

	/**
	 * Method return the string used to denote "any single character", for
	 * example, "t_pp" will match "tapp", "type", etc. This String will be used
	 * to set up for the corresponding parameter which could be used when
	 * performing database query, in order to denote any single character.
	 *
	 * @return <code>String</code> indicating the string for denoting any
	 * single character
	 */
	public String getUserStringSingleWildcardEscape()
	{
		return builder.getUserStringSingleWildcardEscape();
	}

   /**
    * Method return the string used to denote "any String", for example,
    * "ASP" will match "ASP", "ASPEN", etc. This String will be used
    * to set up for the corresponding parameter which could be used when
    * performing database query, in order to denote any String.
    *
    * @return <code>String</code> indicating the string for denoting any String
    */
	public String getUserStringWildcardEscape()
	{
		return builder.getUserStringWildcardEscape();
	}

	/**
    * Method return flag indicating that wildcard should be appended at end of
    * String by default. It is applied only for searching condition
    * using <code>setUserMatch<em>NAME</em></code> method.
    *
    * @return <code>boolean</code> indicating value for user String
    * appending wildcard at the end
    */
	public boolean getUserStringAppendWildcard()
	{
		return builder.getUserStringAppendWildcard();
	}

	/**
    * Method return flag indicating that user input String is trimed at start
    * and end of input String.
    *
    * @return <code>boolean</code> indicates value for user String
    * trimming
    */
	public boolean getUserStringTrim()
	{
		return builder.getUserStringTrim();
	}

	/**
	 * Read method for database table column mapping to DO fields on a list of unknown elements.
	 * Method is used for getting all elements in a vector vd under tested condition
	 * @param dataObjects Vector holding handles of elements to be tested. This vector could have zero elements.
	 * @param mainQueryStartTime Defines start time from the main query run to be used in query time limit
	 * testing.
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions.
	 */
	private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime)
		throws DataObjectException
	{
		if (dataObjects.size() == 0)
			return;

		AppUserDO	 DO              = null;
		DOShell shell           = null;
		AppUserQuery	tmpQuery = null;
		// Only the total time of all lookups is recorded. The per-lookup time limit is measured
		// from the main query's start instead.
		Date startQueryTime     = new Date();
		long queryTime          = 0;
		boolean queryTimeLimitError = false;

		for (int i=0; i < dataObjects.size(); i++)
		{
			shell   = (DOShell)dataObjects.elementAt(i);
			// Each handle is loaded by its own unique-instance query in the same transaction.
			tmpQuery = new AppUserQuery(transaction);
			try {
				tmpQuery.setQueryHandle(shell.handle);
				tmpQuery.requireUniqueInstance();
				DO = tmpQuery.getNextDO();

				Date currentQueryTime = new Date();
				long passedQueryTime = currentQueryTime.getTime() -
					mainQueryStartTime.getTime();

		    // The time limit counts from mainQueryStartTime, so lazy loading shares the budget of
		    // the query that triggered it.
		    if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit){
				AppUserDO.printMsg(4, "Forced QueryByOIds Query interrupt, "+
									"query time limit exceeded (errID=30).");
				AppUserDO.printMsg(7, "Forced QueryByOIds Query interrupt, "+
									"query time limit exceeded (errID=30)"+
									"( QueryTimeLimit = " + queryTimeLimit +
									" : PassedQueryTime = " + passedQueryTime +
									" ) SQL = "+
									tmpQuery.getQueryBuilder().getSQLwithParms());
					queryTimeLimitError = true;
					throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
				}

				if (null == DO)
					throw new DataObjectException("AppUserDO DO not found for id="+shell.handle);
			} catch (Exception e) {
				if(queryTimeLimitError){
					throw new DataObjectException(e.getMessage());
				}else{
					throw new DataObjectException("Duplicate ObjectId");
				}
			}

			shell.dataObject = DO;
		}
		Date stopQueryTime = new Date();
		queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
		// The average time per OId lookup here feeds the lazy-load cost estimate in _runQuery.
		AppUserDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), dataObjects.size());

	}

	/**
 	 * Tells whether the query is to be checked against the transaction cache:
 	 * the transaction must be holding and the query must not be a multi table join.
 	 * @return <code>boolean</code> true query should be used with transaction cache.
 	 * False otherwise.
 	 */
	private boolean executeQueryInsideTxCache(){
		try{
		// Any failure, including a null transaction or one that is not a CachedDBTransaction,
		// means the transaction cache is not used.
		return _tr_(transaction).isHolding() && !builder.isMultiTableJoin();
		}
		catch(Throwable e){}
		return false;
	}

	/**
	 * Method runs query which include quering in cache. New data could be run in
	 * database only if it is not found in cache.
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions
	 * on exeptional state.
	 * @exception NonUniqueQueryException Thrown by not unique query.
	 */
	private void runQuery()
		throws DataObjectException, NonUniqueQueryException
	{
		boolean eqitc = executeQueryInsideTxCache();
		// A unique-instance query with non-OId conditions first checks DOs changed in the current
		// transaction. If one matches, it is returned without touching cache or database.
		if( eqitc && uniqueInstance && hasNonOidCond ){
 			List tmp = _tr_(transaction).checkChanged("APPUSER",queryItem,null);
 			if( !tmp.isEmpty()){
	 			DOs = new AppUserDO[]{(AppUserDO)tmp.get(0)};
				arrayIndex = 0;
				return;
 			}
		}
		 _runQuery();

 		// prepare array of elements
		if( eqitc && databaseLimit == 0 && readSkip == 0 &&
			(queryItem.getQueryId()==null || 0 > queryItem.getQueryId().indexOf(" OR ")) ){

	 		List localDOs = _tr_(transaction).checkChanged("APPUSER",queryItem,DOs);
	 		DOs = new AppUserDO[localDOs.size()];
	 		localDOs.toArray(DOs);
 		}
	}

	/**
	 * Helper method to move run query to cache checking method. Method runs direct query to database.
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions on exeptional state.
	 * @exception NonUniqueQueryException Thrown by not unique query.
	 */
	private void _runQuery()
		throws DataObjectException, NonUniqueQueryException
	{
		AppUserDO.printMsg(7, "_runQuery() 4 APPUSER "+builder.getSQLwithParms());
		needToRun	= false;
		arrayIndex	=-1;
		DBQuery dbQuery	=null;
		Date startQueryTime = new Date();
		long queryTime = 0;
		boolean readDOs = false;
		boolean canUseQueryCache = true;
		CacheStatistics stat = null;
		boolean resultsFromQCache = false;
		QueryCacheItem queryCachedItem = null;

		if(builder.isUnionTableJoin())
		throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");

		// With autowrite on, pending changes are written first so the database query sees them.
		// Further modifications are then not aggregated.
		if(transaction != null && transaction instanceof CachedDBTransaction) {
		// Check if transaction have autowrite attribute set.
		if(((CachedDBTransaction)transaction).getAutoWrite() == true){
			try{
				transaction.write();
		    }
		    catch(java.sql.SQLException sqle){
		        sqle.printStackTrace();
		        throw new DataObjectException("Couldn't write transaction: "+sqle);
			}
		}
		((CachedDBTransaction)transaction).dontAggregateDOModifications();
		}

		// The user may add access restrictions to this query before it is built and run.
		try { if (null != user)
			user.restrictQuery (this);
		} catch (AccessEvalException ae) {
			throw new DataObjectException ("AccessException in restrictQuery", ae);
		}

		// If the table was changed in this transaction, the full-cache hits are dropped. The
		// cached copies may no longer match the conditions.
		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded){
			if( !tableModified && transaction != null && _tr_(transaction).isTableModified("APPUSER")){
				tableModified = true;
				cacheHits.clear();
			}
		}

		try
		{
			QueryResult		results	=null;
			DOShell shell           = null;

			// if query is oid query, then do not store results in queryCachedItem
			if(isQueryByOId && !hasNonOidCond){
				builder.setCurrentFetchSize(1); // oid query hit only one record

				// check first cache transaction
				results = new QueryResult();

				AppUserDataStruct DS = null;
				AppUserDO DO = null;

				if(currentHandle != null){
					if(transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData){
						DO = (AppUserDO)_tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
						if(DO != null){
							shell = new DOShell(DO);
							results.DOs.add(shell);
							resultsFromQCache = true;
						}
					}
					if(!resultsFromQCache){
						DS = (AppUserDataStruct)AppUserDO.cache.getDataStructByHandle(currentHandle);
						// A cached struct is used if it holds data, or if full data was not
						// demanded.
						if(DS != null)if(!DS.isEmpty() || !loadData){
							DO =AppUserDO.ceInternal(DS.get_OId(),transaction);
							shell = new DOShell(DO);
							results.DOs.add(shell);
							resultsFromQCache = true;
						}
					}
				}
			}else if( AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded && !hitDb && maxDBrows==0
					&& databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified ){
				// results are taken from the full cache below
				resultsFromQCache = true;
			}else{
				/**
				 * Execute part of statistic block
				 */
				if (( AppUserDO.cache.getLevelOfCaching() == 2)){
					if (builder.isMultiTableJoin()) {
						stat = null;
						stat = (CacheStatistics) AppUserDO.statistics.getCacheStatistics(3);
						if (stat != null)
							stat.incrementCacheAccessNum(1);
					}
					else if (hitDb) {
						stat = null;
						stat = (CacheStatistics) AppUserDO.statistics.getCacheStatistics(2);
						if (stat != null)
							stat.incrementCacheAccessNum(1);
					}
					else {
						stat = null;
						stat = (CacheStatistics) AppUserDO.statistics.getCacheStatistics(1);
						if (stat != null)
							stat.incrementCacheAccessNum(1);
					}
				}

				if(transaction != null){
					// The transaction may forbid query-cache use, for example while it holds
					// uncommitted changes.
					canUseQueryCache = !transaction.preventCacheQueries();
				}
				// if cacheType == 2 -> check cache
				if( (AppUserDO.cache.getLevelOfCaching() == 2) && canUseQueryCache){
					// The SQL text with parameters is the query-cache key, so two queries hit the
					// same item only if their SQL is identical.
					String queryID = builder.getSQLwithParms();
					int resNum = 0;
					int lazyTime = 0;
					int evaluateNo = 0;
					if (builder.isMultiTableJoin())
						queryCachedItem = ((QueryCache)AppUserDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
					else if (hitDb)
						queryCachedItem = ((QueryCache)AppUserDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
					else
						queryCachedItem = ((QueryCache)AppUserDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
					queryItem.setQueryId(queryID);
					if(queryCachedItem == null){
						// append this item to query cache
						if (builder.isMultiTableJoin())
							((QueryCache)AppUserDO.cache).addMultiJoinQuery(queryItem);
						else if (hitDb)
							((QueryCache)AppUserDO.cache).addComplexQuery(queryItem);
						else
							((QueryCache)AppUserDO.cache).addSimpleQuery(queryItem);
					}else
					// check permission is switched only to those items.
					if( !isOrderRelevant() || !queryCachedItem.isModifiedQuery() ){
						if (builder.isMultiTableJoin()) {
							stat = null;
							stat = (CacheStatistics) AppUserDO.statistics.getCacheStatistics(3);
							if (stat != null)
								stat.incrementCacheHitsNum(1);
						}
						else if (hitDb) {
							stat = null;
							stat = (CacheStatistics) AppUserDO.statistics.getCacheStatistics(2);
							if (stat != null)
								stat.incrementCacheHitsNum(1);
						}
						else {
							stat = null;
							stat = (CacheStatistics) AppUserDO.statistics.getCacheStatistics(1);
							if (stat != null)
								stat.incrementCacheHitsNum(1);
						}
						int limitOfRes;

						if(user == null){
							// without user security rights
							if(databaseLimit == 0){
								limitOfRes = 0;
							}else{
								// Without a user the cache can be asked for just skip plus limit
								// rows. For example, skip 5 and limit 10 fetch 15 rows. A zero
								// limit fetches all of them.
								limitOfRes = readSkip+databaseLimit;
							}
							// get results from query cache
							if(!unique){
								// not unique
								if (builder.isMultiTableJoin())
									results = ((QueryCache)AppUserDO.cache).getMultiJoinQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows);
								else if (hitDb)
									results = ((QueryCache)AppUserDO.cache).getComplexQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows);
								else
									results = ((QueryCache)AppUserDO.cache).getSimpleQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows);
							}else{
								// get data from cache queue. can cause forced query switch to db.
								if (builder.isMultiTableJoin())
									results = ((QueryCache)AppUserDO.cache).getMultiJoinQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true);
 								else if (hitDb)
									results = ((QueryCache)AppUserDO.cache).getComplexQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true);
								else{
									results = ((QueryCache)AppUserDO.cache).getSimpleQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true);
								}
							}
							if(results != null){
								resNum = results.DOs.size();

								// delete skipped objects
								if(readSkip > 0){
									// Skipped rows are dropped from the front. If the cache holds
									// no more than readSkip rows, nothing remains.
									if(results.DOs.size() > readSkip){
										for(int i=0;i<readSkip;i++)results.DOs.remove(0);
									}else{
										results.DOs.clear();
									}
								}
								// fit oid results to DO's - use cache and transaction cache where DO's are saved
								results = getCachedResults(results);
								// The cache returned exactly skip plus limit rows. More rows exist
								// if the cached item holds more, or if its result is incomplete.
								if( (databaseLimit != 0) && (resNum == readSkip+databaseLimit) ){
									// if datalimit is specified and number of resources hit limit.
									int cachedResultsNum = queryCachedItem.getResultNum();
									if(resNum < cachedResultsNum){
										databaseLimitExceeded = true;
									}else if(resNum == cachedResultsNum){
										// if number of results is equal, then check if cached number os results is complete.
										if(!queryCachedItem.isCompleteResult())
											databaseLimitExceeded = true;
									}
								}
								// Cached results are usable only when they provably cover the
								// request: the limit was reached, maxDBrows was reached, or the
								// whole result is cached.
								if((0 != databaseLimit && resNum == (readSkip+databaseLimit)) || // all table were not hit
										(0 != maxDBrows && (resNum + results.skippedUnique) == maxDBrows) || // max database rows hit
											queryCachedItem.isCompleteResult()){ // full result is saved in cache
									// The expected time to load the uncached rows one by one is
									// compared with the time the original query took. If that is
									// slower, the database is used instead.
									lazyTime = AppUserDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
									if(lazyTime <= queryCachedItem.getTime() ){
										resultsFromQCache = true;
										getQueryByOIds(results.lazy,startQueryTime);
									}else{
										databaseLimitExceeded = false;
									}
								}else{
									databaseLimitExceeded = false;
								}
							}
						}else{
							// with security rights
							if(!unique){
								// not unique
								if (builder.isMultiTableJoin())
									results = ((QueryCache)AppUserDO.cache).getMultiJoinQueryResults(logicalDatabase,queryID,0,maxDBrows);
								else if (hitDb)
									results = ((QueryCache)AppUserDO.cache).getComplexQueryResults(logicalDatabase,queryID,0,maxDBrows);
								else
									results = ((QueryCache)AppUserDO.cache).getSimpleQueryResults(logicalDatabase,queryID,0,maxDBrows);
							}else{
								// unique query
								// get data from cache queue
								if (builder.isMultiTableJoin())
									results = ((QueryCache)AppUserDO.cache).getMultiJoinQueryResults(logicalDatabase,queryID,0,maxDBrows,true);
								else if (hitDb)
									results = ((QueryCache)AppUserDO.cache).getComplexQueryResults(logicalDatabase,queryID,0,maxDBrows,true);
								else
									results = ((QueryCache)AppUserDO.cache).getSimpleQueryResults(logicalDatabase,queryID,0,maxDBrows,true);
							}
							if(results != null){
								// fit oid results to DO's - use cache to fill up DO's
								results = getCachedResults(results);
								resNum = results.DOs.size();
								// With a user, access filtering can remove rows, so a reserve
								// margin is added. For example, skip 0, limit 10 and a 0.5 factor
								// give 15 rows to evaluate.
								Double d = new Double((readSkip+databaseLimit)*(1+((QueryCache)AppUserDO.cache).getReserveFactor()));
								evaluateNo = d.intValue();

								int i = 0;
								if(results.DOs.size() >= evaluateNo || queryCachedItem.isCompleteResult()){
									// pass over all results and test for lazy loading load time.
									int noInBase = 0;
									int noInCache = 0;

									DOShell tmpShell = null;
									AppUserDO tmpDO = null;
									Vector removeVector = null;
									// test number of valid mumber of results in cache.
									if((evaluateNo==0 || results.DOs.size()< evaluateNo) &&
											queryCachedItem.isCompleteResult()){
										 evaluateNo = results.DOs.size();
									}
									for(i = 0;i<evaluateNo;i++){ // fill up valid results
										tmpShell = (DOShell)results.DOs.elementAt(i);
										tmpDO = (AppUserDO)tmpShell.dataObject;
										if(tmpDO != null){
											try{
												// Rows the user may not find are removed. Rows not
												// yet loaded are counted instead, and their cost is
												// estimated below.
												if(!tmpDO.hasQueryFindAccess(user)){
													// without right, remove from results
													if(removeVector == null)
													removeVector = new Vector();
													removeVector.add(tmpShell);
												}else{
													noInCache++;
												}
											}catch(AccessEvalException ae){
												throw new DataObjectException("AccessException in restrictQuery",ae);
											}
										}else{
											noInBase++;
										}
									}
									if(removeVector != null){
										i = 0;
										while(i<removeVector.size()){
											results.DOs.remove(removeVector.elementAt(i++));
										}
										removeVector = null;
									}
									lazyTime = AppUserDO.statistics.getQueryByOIdAverageTime() * noInBase;
									if(lazyTime <= queryCachedItem.getTime() ){
										i = 0;
										Vector tmpVector = new Vector(); // build resultant vector
										int resultCount = 0;

										// The loop collects up to limit plus one visible rows
										// after the skip. The extra row shows whether the limit
										// was exceeded.
										for(;i<results.DOs.size() && (databaseLimit == 0 || tmpVector.size()<= databaseLimit);i++){
											tmpShell = (DOShell)results.DOs.elementAt(i);
											tmpDO = (AppUserDO)tmpShell.dataObject;
											if(tmpDO == null){
												tmpDO = AppUserDO.ceInternal(tmpShell.handle,transaction);
												tmpShell.dataObject =  tmpDO;
											}
											// for all results check ACL rights
											try{
												if(tmpDO != null)if( user == null || tmpDO.hasQueryFindAccess(user)){
													if(resultCount>=readSkip)
													tmpVector.add(tmpShell);
													resultCount++;
												}
			   							   }catch(AccessException ae){
										   	throw new DataObjectException("AccessException in runQuery()",ae);
									   	   }
										}
										if(databaseLimit != 0){
											if(tmpVector.size() == databaseLimit+1){
												// one element more than database limit
												tmpVector.remove(databaseLimit); // remove last element
												databaseLimitExceeded = true;
											}else if(tmpVector.size() == databaseLimit &&
														!queryCachedItem.isCompleteResult()){
												//number of collected objects is on limit but full result is not cached
												databaseLimitExceeded = true;
											}
										}
										// If the cache cannot prove the result is complete, the
										// cached rows are dropped and the query falls through to
										// the database.
										if(!queryCachedItem.isCompleteResult() &&
												results.DOs.size() != databaseLimit &&
												(maxDBrows != resNum + results.skippedUnique || maxDBrows == 0)){
											databaseLimitExceeded = false;
										}else{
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
			// test query cache for possible loaded data.
			if(!userHitDb && resultsFromQCache){
				// The full-cache result is used only when nothing narrows or orders the rows
				// beyond the conditions already applied to cacheHits. That means no forced
				// database hit, no max rows, no limit, no skip and no join. Otherwise the results
				// already collected above are kept as they are.
				if( AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded && !hitDb && maxDBrows==0
					&& databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() ){
					results = new QueryResult();
					// readSkip is always 0 here because of the enclosing test, so this only checks
					// that at least one cache hit is left.
					if(readSkip < cacheHits.size()){
						results.DOs = new Vector();
						AppUserDO DO = null;
						AppUserDataStruct DS = null;
		   			 		// Transaction-cache handles are keyed as "<logical
		   			 		// database>.APPUSER.<handle>", so the same prefix must be built here
		   			 		// as in getCachedResults and the setQuery methods.
		   			 		String cachePrefix = getLogicalDatabase() + ".APPUSER.";
							int resNumber = 0;
							Vector uniqueResults = new Vector();

							for(int i=0;i<cacheHits.size();i++){
								// test transaction cache
								boolean findInTransactionCache = false;
								DS = (AppUserDataStruct)cacheHits.get(i);

								// When loadData is set, the transaction cache is bypassed so that
								// a fresh DO is built from the cached data struct.
								if(transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData){
							         DO = (AppUserDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
									if(DO != null) findInTransactionCache = true;
								}

								if(!findInTransactionCache){
									// create new DO
									DO = AppUserDO.ceInternal(DS.get_OId(),transaction);
								}

								try{
									if( user == null || DO.hasQueryFindAccess(user) ){
										// With unique set, a handle already seen is skipped. The
										// prefixed handle is the key, so two hits for the same row
										// yield one DO.
										if(unique){
											if(!uniqueResults.contains(cachePrefix + DS.get_Handle())){
												uniqueResults.add(cachePrefix + DS.get_Handle());
												results.DOs.add(DO);
				 						   	   		resNumber++;
											}
										}else{
				 							results.DOs.add(DO);
			 								resNumber++;
										}
									}
								}
								catch(AccessException ae){
									throw new DataObjectException("AccessException in runQuery()",ae);
								}
							}
							// readDOs tells the copy step below that results.DOs holds DOs
							// directly rather than DOShell wrappers.
							readDOs = true;
					}
				}
			} else {
					// This branch is reached when no cache path produced a usable result, or when
					// hitDatabase() was called.
					AppUserDO.printMsg(7, "...going to db... resultsFromQCache:"+resultsFromQCache);
					// create new query
				dbQuery	=AppUserDO.createQuery(transaction);
				// One row past skip plus limit is requested so the loop can tell whether the limit
				// was exceeded. For example, limit 10 and skip 5 ask for 16 rows. With a user or
				// unique set this is not done, because rows may be filtered out after reading.
				if(user == null && databaseLimit != 0 && !unique){
					setMaxRows(databaseLimit+readSkip+1);
				}
				if( uniqueInstance )
					builder.setCurrentFetchSize(1);

				results	=new QueryResult();
				int	resultCount	=0;
				boolean bHasMoreResults = false;
				// Full columns are selected unless lazy loading or caching lets DOs be built from
				// OId and version alone. In that case only those two columns are read and the DO
				// fills itself later.
				if( ( !AppUserDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() &&
	                  	!isCaching())
						|| builder.getPreventPrimaryKeySelect() || loadData)
	                builder.setSelectClause(AppUserDO.columnsNameString);
				else{
	                builder.resetSelectedFields();
	                builder.setSelectClause("APPUSER."+AppUserDO.get_OIdColumnName()+", APPUSER."+AppUserDO.get_versionColumnName());
				}
				// dbQuery.query calls back into executeQuery, which stores the ResultSet in
				// resultSet that the loops below read.
				dbQuery.query(this);

				if(!unique)
				{
					AppUserDO newDO = null;
					int iteration = 0;
					try{
					// The loop stops once limit DOs are collected. bHasMoreResults then records
					// whether another row was waiting, and that is used to set
					// databaseLimitExceeded.
					while((bHasMoreResults = resultSet.next()) &&
					      ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))){
						Date currentQueryTime = new Date();
		    				long passedQueryTime = currentQueryTime.getTime()
		    				                        - startQueryTime.getTime();

		    				// The elapsed time is checked per row against queryTimeLimit in
		    				// milliseconds. Zero or less disables the check.
		    				if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit){
							AppUserDO.printMsg(4, "Forced query interrupt, "+"query time limit exceeded (errID=10)." );
							AppUserDO.printMsg(7, "Forced query interrupt, "+"query time limit exceeded (errID=10)"+
			                                            "( QueryTimeLimit = " + queryTimeLimit +
				                                    " : PassedQueryTime = " + passedQueryTime +
				                                    " ) SQL = "+builder.getSQLwithParms());
							throw new SQLException("Forced query interrupt (errID=10).");
		    				}

						if( ( !AppUserDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() &&
	                           	!isCaching())
						    || builder.getPreventPrimaryKeySelect() || loadData)
							newDO= AppUserDO.ceInternal(resultSet,transaction);
	                    		else{
							newDO	= AppUserDO.ceInternal(new ObjectId(resultSet.
	                                                          getBigDecimal(CoreDO.get_OIdColumnName())),transaction);
							newDO.set_Version(resultSet.getInt(AppUserDO.get_versionColumnName()));
			            		}

			            		if( transaction == null && newDO != null && newDO.isTransactionCheck() ){
			            			// DO with transaction check created without transaction - log it
			            			AppUserDO.printMsg(4, "DO without transaction context is created : Database: " +
				            				newDO.get_OriginDatabase() + " AppUserDO class, oid: "+newDO.get_Handle()+
				            				", version: " + newDO.get_Version() + " \n");
			            			new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
			            		}
						// Every row read is recorded in queryItem before the access and skip
						// filtering, so the query cache stores the raw database result.
						if(queryItem != null){
			 				queryItem.add((AppUserDataStruct)newDO.originalData_get());
						}

						try{
							if(user == null || newDO.hasQueryFindAccess(user)){
								// Skipped rows still count toward resultCount, so readSkip counts
								// rows the user may see, not raw rows.
								if(resultCount>=readSkip){
								   	shell   = new DOShell(newDO);
								   	results.DOs.add(shell);
								}
								resultCount++;
							}
					   }
					   catch(AccessException ae){
						   throw new DataObjectException("AccessException in runQuery()",ae);
					  	}
						iteration++;
					}
					}catch(SQLException e){
				    	DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage()+")");
				    	DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):(element-at:" + iteration+") sql = "+builder.getSQLwithParms());
				    	throw e;
					}
				}
				else
				{
					int	iteration	=0;
					AppUserDO newDO = null;
					// The handle set removes duplicate rows when unique is requested. Only the
					// first occurrence counts toward skip and limit.
					HashSet	hsResult	=new HashSet(readSkip+databaseLimit);
					try{
					// This is the same as databaseLimit == 0 || results.DOs.size() <
					// databaseLimit.
					while((bHasMoreResults = resultSet.next()) && ((0 == databaseLimit)
			                 						       || (0 < (databaseLimit-results.DOs.size()))))
					{
						Date currentQueryTime = new Date();
		    				long passedQueryTime = currentQueryTime.getTime()
		    				                        - startQueryTime.getTime();
		    				if(queryTimeLimit > 0 && passedQueryTime > queryTimeLimit){
							AppUserDO.printMsg(4, "Forced query interrupt, "+ "query time limit exceeded (errID=20)." );
							AppUserDO.printMsg(7, "Forced query interrupt, "+ "query time limit exceeded (errID=20)"+
			                                    	"( QueryTimeLimit = " + queryTimeLimit +
				                                    " : PassedQueryTime = " + passedQueryTime +
				                                    " ) SQL = "+builder.getSQLwithParms());
							throw new SQLException("Forced query interrupt (errID=20).");
		    				}

						if( ( !AppUserDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() &&
	                            	!isCaching())
						    || builder.getPreventPrimaryKeySelect() || loadData)
							newDO	=AppUserDO.ceInternal(resultSet,transaction);
	                    		else{
							newDO	= AppUserDO.ceInternal(new ObjectId(resultSet.
						                      getBigDecimal(CoreDO.get_OIdColumnName())),transaction);
							newDO.set_Version(resultSet.getInt(AppUserDO.get_versionColumnName()));
						}

						if( transaction == null && newDO != null && newDO.isTransactionCheck() ){
			            			// DO with transaction check created without transaction - log it
			            			AppUserDO.printMsg(4, "DO without transaction context is created : Database: " +
				            				newDO.get_OriginDatabase() + " AppUserDO class, oid: "+newDO.get_Handle()+
				            				", version: " + newDO.get_Version() + " \n");
			            			new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
			            		}

						if(queryItem != null){
			 				queryItem.add((AppUserDataStruct)newDO.originalData_get());
						}

						try{
							if((user == null || newDO.hasQueryFindAccess(user)) && !hsResult.contains(newDO.get_Handle())){
								hsResult.add(newDO.get_Handle());
								if(resultCount>=readSkip){
									shell   = new DOShell(newDO);
									results.DOs.add(shell);
								}
								resultCount++;
							}
						}
						catch(AccessException ae){
							   throw new DataObjectException("AccessException in runQuery()",ae);
						}
						iteration++;
					}

					}catch(SQLException e){
						DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage()+")");
						DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration+") sql = "+builder.getSQLwithParms());
				    	throw e;
					}
				}
				// When databaseLimit is 0 this can only match with no results and no more rows,
				// which cannot both hold. So it fires only for a real limit with a row left over.
				if((results.DOs.size() == databaseLimit ) && bHasMoreResults){ // recall next of resultset
					resultSet.close();
					databaseLimitExceeded = true;
				}
				// With maxDBrows set, the result is known complete only if the database ran out of
				// rows before the limit, and the limit was below maxDBrows.
				if(maxDBrows > 0){
					if(queryItem != null && !bHasMoreResults && databaseLimit > 0){
						if(databaseLimit < maxDBrows){
							// number of returned rows are less then allowed number of rows - then it is complete result
							queryItem.setCompleteResult(true);
						}
					}
				}else if(queryItem != null && !bHasMoreResults){
					// set complete result in query item
					queryItem.setCompleteResult(true);
				}

				Date stopQueryTime = new Date();
				queryTime = stopQueryTime.getTime() - startQueryTime.getTime();

				if(queryItem != null){
					queryItem.setTime(new Long(queryTime).intValue());

					// store query in cache
					if(queryCachedItem != null){
						// An existing cached item is kept if it already has at least as many rows
						// and may be reused. Otherwise the new item replaces it in the matching
						// cache (join, complex or simple).
						if(!queryItem.isCompleteResult() && // new result is not complete result
						 (!queryCachedItem.isModifiedQuery() || !isOrderRelevant()) &&
							queryCachedItem.getResultNum() >= queryItem.getResultNum() // cached query has at least as many results
						  ){
							if( ( queryCachedItem.getResultNum() < readSkip+databaseLimit) &&
									 (queryCachedItem.getResultNum() < maxDBrows) ){
								queryCachedItem.setCompleteResult(true);
							}
						}else
							if (builder.isMultiTableJoin())
								((QueryCache)AppUserDO.cache).addMultiJoinQuery(queryItem);
							else if (hitDb)
							((QueryCache)AppUserDO.cache).addComplexQuery(queryItem);
							else
							((QueryCache)AppUserDO.cache).addSimpleQuery(queryItem);
						// Fewer rows than both skip plus limit and maxDBrows means the database
						// had nothing more to give, so the result is complete.
						if( ( queryItem.getResultNum() < readSkip+databaseLimit) &&
								 (queryItem.getResultNum() < maxDBrows) ){   // number of results is below the limits
							// set complete result
							queryItem.setCompleteResult(true);
						}
					}
				}
				// Going over maxExecuteTime only logs a warning. The query still returns its
				// result.
				if(maxExecuteTime > 0 && queryTime > maxExecuteTime){
					AppUserDO.printMsg(4, "sql = "+builder.getSQLwithParms() +
					" execute time = "+queryTime+"max table execute time = "+maxExecuteTime);
				}
			} // else
			if (null != results)
			{
				// A unique-instance query with several matches logs the cache state before
				// throwing, to help trace a stale or duplicated cache entry.
				if(results.DOs.size() > 1 && uniqueInstance)
				{
					AppUserDO.printMsg(4, "==================");
					AppUserDO.printMsg(4, "will throw non-unique exception");
					AppUserDO.printMsg(4, "results.DO.size()="+results.DOs.size());
					AppUserDO.printMsg(4, "results.DO="+results.DOs);
					AppUserDO.printMsg(4, "datastruct cache size "+AppUserDO.cache.getCacheAdministration(0).getCacheSize());
					AppUserDO.printMsg(4, "simple qry cache size "+AppUserDO.cache.getCacheAdministration(1).getCacheSize());
					AppUserDO.printMsg(4, "complex qy cache size "+AppUserDO.cache.getCacheAdministration(2).getCacheSize());
					AppUserDO.printMsg(4, "multij qry cache size "+AppUserDO.cache.getCacheAdministration(3).getCacheSize());
					AppUserDO.printMsg(4, "cache content "+AppUserDO.cache.getCacheContent());
					AppUserDO.printMsg(4, "==================");
					throw new NonUniqueQueryException("Too many\trows returned from database");
				}

				// Cache paths leave DOShell wrappers in results.DOs and the full-cache path leaves
				// plain DOs. readDOs picks the matching unwrap.
				DOs	=new AppUserDO[results.DOs.size()];
				if(readDOs){
				   for(int i = 0; i < results.DOs.size(); i++ )
				   	DOs[i]	=(AppUserDO)results.DOs.elementAt(i);
				}else{
					for(int i = 0; i < results.DOs.size(); i++ )
				   	DOs[i]	=(AppUserDO)(((DOShell)results.DOs.elementAt(i)).dataObject);
				}
				arrayIndex	=0;
			}
			else
			{
				// A null results object, such as a query-cache miss with no database run, leaves
				// an empty array, so getNextDO returns null at once.
				DOs	=new AppUserDO[0];
			}

			// Do statistics
			if(isQueryByOId && !hasNonOidCond){
				AppUserDO.statistics.incrementQueryByOIdNum();
				AppUserDO.statistics.updateQueryByOIdAverageTime(new Long(queryTime).intValue(), 1);
			}else{
				AppUserDO.statistics.incrementQueryNum();
				AppUserDO.statistics.updateQueryAverageTime(new Long(queryTime).intValue());
			}

		}
		catch( SQLException se )
		{
			if( null == se.getSQLState() )
				throw new DataObjectException("Unknown SQLException",se);
			// SQLState class "02" with error code 100 means no row was found. It is reported as an
			// out-of-sync update or delete.
			if( ( se.getSQLState().startsWith("02") ) &&
					( se.getErrorCode() == 100 ) )
				throw new DataObjectException("Update or delete\tDO is out of synch",se);
			else
				if( ( se.getSQLState().equals("S1000") ) &&
				 	( se.getErrorCode() == -268) )
					throw new DataObjectException("Integrity constraint\tviolation",se);
				else{
					throw new DataObjectException("Data Object\tError",se);
				}
			}
			catch( ObjectIdException oe )
			{
				throw new DataObjectException("Object ID Error",oe);
			}
			catch( DatabaseManagerException de )
			{
				throw new DataObjectException("Database connection\tError",de);
			}
			finally
			{
				// The query is released on every path, including the exceptions thrown above.
				if (null != dbQuery)
					dbQuery.release();
			}
	}

	/**
	 * Set the maximum number of returned rows from database.
	 * Initial value of max rows if 0.
	 * @param maxRows initial value of max rows for call from database
	 * @exception DataObjectException Thrown by internal DODS DataBaseExceptions.
	 * @exception NonUniqueQueryException Thrown by not unique query.
	 */
	public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException{
		// The value is kept here as well as in the builder, because the cache logic compares row
		// counts against it.
		maxDBrows = maxRows;
		builder.setMaxRows(maxRows);
	}

	/**
	 * Return set from set max rows in this query setting.
	 * Initial value of max rows if 0.
 	 * @return init value of max rows set for database execution
	 */
	public int getMaxRows() {
		return maxDBrows;
	}

	/**
	 * Test if query result order is relevant. If it is, results of a query
	 * which was modified in the query cache are not taken from the query cache.
	 * Default setting is true.
	 * @return boolean value
	 */
	public boolean isOrderRelevant(){
		return orderRelevant;
	}

	/**
	 * Set order relevance to query. Information is from <code>isOrderRelevant()</code> method.
	 * @param newOrderRelevant value to set as order relevance boolean flag.
	 */
	public void setOrderRelevant(boolean newOrderRelevant){
		orderRelevant = newOrderRelevant;
	}

	/**
	 * Set the query time limit for the query object.
	 * @param qTimeLimit Time limit in milliseconds.
	 */
	protected void setQueryTimeLimit(int qTimeLimit){
		queryTimeLimit = qTimeLimit;
	}

	/**
	 * Set the maximum SQL query execute time after which warning will be
	 * reported in log file for current query object.
	 * @param maxExeTime Time unit in miliseconds.
	 */
	protected void setMaxExecuteTime(int maxExeTime){
		maxExecuteTime = maxExeTime;
	}

	/**
	 * @return result of query with decoded results
	 * @param res Query result stored inqueries in queuecache.
	 */
	public QueryResult getCachedResults(QueryResult res) throws DataObjectException{

		// Cache entries hold handle strings. Each is wrapped in a DOShell and filled from the
		// transaction cache or data cache if found. Otherwise it is queued in lazy.
		Vector tempVec = res.DOs;

		if(tempVec == null){
			// No results
			return null;
		}

		res.DOs = new Vector();
		res.lazy = new Vector();

	    DOShell shell           = null;
	    AppUserDO cacheDO = null;
	    AppUserDataStruct cacheDS = null;
	    String handle = "";
	    String cachePrefix = getLogicalDatabase() + ".APPUSER.";

		for(int i=0;i<tempVec.size();i++){

	        if(tempVec.get(i) != null){
				cacheDO = null;
				cacheDS = null;
				handle = (String)tempVec.get(i);
				shell   = new DOShell(handle);

				// Lookup failures are ignored, and the handle simply falls through to the next
				// source or to lazy.
				if(transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData){
					try{
						cacheDO = (AppUserDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix+handle);
					}catch(Exception e){}
				}

 				if(cacheDO == null ){
	 				cacheDS = (AppUserDataStruct)AppUserDO.cache.getDataStructByHandle(cachePrefix+handle);
	 				if(cacheDS != null){
						try{
		 					cacheDO =AppUserDO.ceInternal(cacheDS.get_OId(),transaction);
						}catch(Exception e){}
					}
				}
				if(cacheDO == null){
					res.lazy.add(shell);
				}else
					shell.dataObject = cacheDO;

				// Every handle stays in DOs in its original order. Lazy only lists the shells
				// still missing a DO.
				res.DOs.add(shell);
			}
		}
		return res;
	}

	/**
	 * Method prints out query result as a xml text.
	 * @param ow Writer slots where output is to be written.
	 * @see java.io.Writer
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions.
	 * @throws NonUniqueQueryException
	 */
	public void writeXML(Writer ow)
		throws DataObjectException,NonUniqueQueryException
	{

		AppUserDO[] arr = getDOArray();
		try{
			// The XML is built in memory first, so nothing reaches ow if an error occurs partway
			// through.
			Writer w = new StringWriter();

			AppUserDataStruct.writeXMLhead(w);
			writeXMLProperties(w);

			AppUserDataStruct.writeXMLMetadata(w);

			w.write("  <wrs:data>\n");
			for (int i=0; i<arr.length; i++ )
				arr[i].get_DataStruct().writeXMLData(w);

			w.write("  </wrs:data>\n");
			w.write("</wrs:webRowSet>\n");

			ow.write(w.toString());
		}catch(DataObjectException e){
			throw e;
		}catch(Exception e){
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	private void writeXMLProperties(Writer w) throws DataObjectException{
		try{
			w.write("  <wrs:properties>\n");
			w.write("    <wrs:command>"+builder.getSQLwithParms()+"</wrs:command>\n");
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
			w.write("    <wrs:table-name>APPUSER</wrs:table-name>\n");
			w.write("    <wrs:url></wrs:url>\n");
			w.write("    <wrs:sync-provider>\n");
			w.write("      <wrs:sync-provider-name>" + getClass().getName() +
			        "</wrs:sync-provider-name>\n");
			w.write("      <wrs:sync-provider-vendor>Together" +
			        " Relational Objects</wrs:sync-provider-vendor>\n");
			w.write("      <wrs:sync-provider-version>7.0-5"
			        + "</wrs:sync-provider-version>\n");
			w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
			w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
                             w.write("    </wrs:sync-provider>\n");
                               w.write("  </wrs:properties>\n");

		}catch(Exception e){
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	/**
	 * Method <code>getDOArray</code> retrieves
	 * <code>AppUserDO</code> objects found by this query and returns
	 * them  as <code>AppUserDO[]</code> array.
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions.
	 * @throws NonUniqueQueryException
	 * @see AppUserDO
	 * @see #setUnique
	 * @see #setReadSkip
	 * @return en array of AppUserDO objects to be returned.
	 */
	public AppUserDO[] getDOArray()
		throws DataObjectException, NonUniqueQueryException
	{
		// The same array is returned on each call until reset() allows the query to run again.
		if (needToRun)
			runQuery();

		return DOs;
	}

	/**
	 * Method <code>getNextDO</code> retrieves
	 * the next <code>AppUserDO</code> object found by this query.
	 * If no more DO objects are found, null is returned. Method
	 * throws an exception if unique instance was required and
	 * the query returns more than one <code>AppUserDO</code>.
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions on
	 * exeptional state.
	 * @throws NonUniqueQueryException
	 * @see AppUserDO
	 * @return <code>AppUserDO</code>
	 */
	public AppUserDO getNextDO()
		throws DataObjectException, NonUniqueQueryException
	{
		// The query runs lazily on the first fetch. Later calls walk the stored array until it
		// ends, then return null.
		if (needToRun)
			runQuery();
		if (null == DOs)
			return null;
		else
			if (arrayIndex < DOs.length)
				return DOs[arrayIndex++];
		else
			return null;
	}

	/**
	 * Method <code>setQueryOId</code> sets the query to
 	 * retrieve database information based on its OId object.
	 * ObjectId is unique identifier of persitent object and thus it imply one
 	 * specific object to be in result set of query.
	 * @param oid <code>ObjectId</code> which must be equal to selected <code>AppUserDO</code>(s).
     * @see com.lutris.appserver.server.sql.ObjectId
	 */
	public void setQueryOId(ObjectId oid)
	{
		// The handle has the form "<logical database>.APPUSER.<oid>", the same form the caches use
		// as a key.
		String handle = getLogicalDatabase()+".APPUSER."+oid.toString();
		if (( AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded)){

			// keep only cache hits with this handle
			AppUserDataStruct DS = null;
			// For full caching, only the hit with this handle is kept. The index steps back after
			// a removal so no element is skipped.
			for(int i=0;i< cacheHits.size();i++){
				DS = (AppUserDataStruct)cacheHits.elementAt(i);
				String cacheHandle = null;
				try{
				cacheHandle = DS.get_CacheHandle();
			    }catch(Exception e){
			    }
			    if(cacheHandle != null)
				if(!cacheHandle.equals(handle)){
					cacheHits.removeElementAt(i--);
			    }
			}
		}

		// A second OId condition on the same query marks it as not a pure OId query. The first
		// handle stays as currentHandle.
		if( isQueryByOId ){ // if oid query was made on the same query
			hasNonOidCond = true;
		}else{
			currentHandle = handle; // set oid handle
		}

		isQueryByOId = true;
		try {
			Condition cond = new Condition(AppUserDataStruct.COLUMN_OID, handle, "=");
			queryItem.addCond(cond);
		} catch(Exception e) {
			AppUserDO.printMsg(7, " AppUserQuery class\n : condition are not added");
		}
		// The SQL condition is always added, so the database path gives the same answer as the
		// cache path.
		builder.addWhere(AppUserDO.PrimaryKey, oid.toBigDecimal(), "=");
	}

	/**
	 * Method <code>setQueryHandle</code> sets the query to
 	 * retrieve database information based on its handle object.
	 * @see #setQueryOId
	 * @param handle to querying object. <code>Handle</code> which must be equal to selected <code>AppUserDO</code>(s).
	 * @exception ObjectIdException Thrown if the handle is not a valid object id.
	 */
	public void setQueryHandle(String handle) throws ObjectIdException {
		ObjectId oid = new ObjectId(handle);
		setQueryOId(oid);
	}

	/**
	 * Method <code>requireUniqueInstance</code> checks and
	 * throws exception if any more than one <code>AppUserDO</code>
	 * is found for the current query.
	 */
	public void requireUniqueInstance()
	{
		uniqueInstance	=true;
	}

	/**
	 * When value of this attribute is set, retreiving method will load all
	 * properties declared by <code>AppUserDO</code> object.
	 * The flag is cleared by <code>reset()</code>.
	 * @param newValue boolean value of data loading.
	 */
	public void setLoadData(boolean newValue){
		loadData = newValue;
	}

	/**
	 * Returns true if data loading was set, or if lazy loading or caching
	 * is used for this table.
	 * @return loadData boolean value
	 */
	public boolean getLoadData(){
		if(loadData)
			return true;
		else
			return (AppUserDO.getConfigurationAdministration().getTableConfiguration()
						.isLazyLoading() || isCaching());
	}

	/**
	 * Method <code>reset</code> reinitializes query
	 * for use. Reset is also invoked when the query object is created.<br>
	 * If full caching is used, cache hits are collected from the full cache,
	 * unless asynchronous cache loading is still needed (then the query goes
	 * down to the database) or the table was modified in the current transaction
	 * (then <code>tableModified</code> is set and cache hits stay empty).
	 */
	public void reset() {
		// Once the cached row count passes the configured full-cache limit, full caching is
		// switched off for the whole DO class, not just this query.
		if ( (AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded) &&
		AppUserDO.cache.getTableConfiguration().getFullCacheCountLimit()>0 &&
		AppUserDO.cache.getCacheAdministration(0).getCacheSize() > AppUserDO.cache.getTableConfiguration().getFullCacheCountLimit() ) {
			AppUserDO.isFullCacheNeeded = false;
		}
		tableModified = false;
		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded){
			cacheHits = new Vector();
			// If asynchronous cache loading is still pending, the full cache is incomplete and the
			// query must go to the database.
			if( AppUserDO.isAsynchCacheLoadNeeded() ){
				hitDatabase();
			} else {
				if(transaction != null && _tr_(transaction).isTableModified("APPUSER")){
					tableModified = true;
				} else {
					Map m = AppUserDO.cache.getCacheContent();
					if (null != m)
					{
						// The cache map is synchronized while its values are copied, so other
						// threads cannot change it mid-copy.
						synchronized(m) {
		 					cacheHits.addAll(m.values());
						}
					}
				}
			}
		}
		// Reset clears the conditions and run state, but keeps skip, limit, unique, user, timeouts
		// and max rows.
		DOs			=null;
		uniqueInstance	=false;
		needToRun	=true;
		isQueryByOId	=false;
		hasNonOidCond	=false;
		loadData = false;
		builder.reset();
		// Only second-level caching keeps query-cache items. Otherwise queryItem keeps its earlier
		// value.
		if(AppUserDO.cache.getLevelOfCaching() == 2)
			queryItem = ((QueryCache)AppUserDO.cache).newQueryCacheItemInstance(logicalDatabase);

			// Without a simple cache, every query is treated as needing the database.
			if( !AppUserDO.isSimpleCacheUsed()){
				hitDb = true;
			}
	}

	/**
	 * Returns the given flag.
	 * @return exact boolean flag
	 * @param exact boolean flag to return.
	 */
	private boolean exactFlag(boolean exact){
		return exact;
	}

	/**
	 * The query is prepared and performed direct to the underlying
	 * database, using the current fetch size, query timeout and maximum
	 * execute time. The returned <code>ResultSet</code> is also kept by this query.
	 * @return <code>ResultSet</code> array.
	 * @param conn <code>DBConnection</code> connection which will be used for query execution.
	 * @exception SQLException when SQL-specific exceptions appears during
	 * statement execution or on database-related problems.
	 */
	public ResultSet executeQuery(DBConnection conn) throws SQLException{
		// Fetch size, timeout and execute-time limit are applied on every run, because the builder
		// may have been reset or changed since.
		builder.setCurrentFetchSize(iCurrentFetchSize);
		builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
		builder.setMaxExecuteTime(maxExecuteTime);
		resultSet	=builder.executeQuery(conn);
		return resultSet;
	}

	/**
	 * Not to be used; use <code>getNextDO()</code> method.
	 * @param rs <code>ResultSet</code> result executed SQL query instance.
	 * @exception ObjectIdException Always thrown.
	 * @see #getNextDO()
	 * @throws SQLException
	 * @throws ObjectIdException
	 * @return Object
	 */
	public Object next(ResultSet rs)
		throws SQLException,ObjectIdException
	{
		// Rows are converted by _runQuery, not through this hook.
		throw new ObjectIdException("next()\tshould not be used.\t"+
				" Use getNextDO() instead.");
	}

	/**
	 * Substitute instance of <code>setUserStringWildcard</code>, <code>setUserStringSingleWildcard</code>
	 * in the string <code>userSearchValue</code>, provided by user, with the
     * instance of <code>setUserStringWildcardEscape</code> , <code>setUserStringSingleWildcardEscape</code> to
     * prepare it for the use with a database wildcard.
	 * @param userSearchValue <code>String</code> the string from the user.
	 * @return <code>String</code> conversion from <code>String</code>.
	 */
	public String convertUserSearchValue(String userSearchValue)
	{
		return builder.convertUserSearchValue(userSearchValue);
	}

	/**
	 * Method checks presence of database wildcard in the string <code>dbSearchValue</code>
 	 * to be used for database search.
	 * @param  dbSearchValue <code>String</code> containing conversion to be tested.
	 * @return <code>boolean</code> true or false value if <code>String</code> contains wildcard.
	 */
	public boolean containsWildcards(String dbSearchValue)
	{
		return builder.containsWildcards(dbSearchValue);
	}

	/**
	 * Method retrieves number of matching
 	 * <code>AppUserDO</code>s specified by
	 * the conditions in this query. If the query was not run yet and no
	 * database limit is set, a count query is executed; otherwise the
	 * length of the result array is returned.
	 * @exception DataObjectException Thrown by internal com.lutris.dods.builder.generator.query.DODSDataBaseExceptions.
	 * @exception NonUniqueQueryException Thrown by not unique query.
	 * @throws SQLException
	 * @throws DatabaseManagerException
	 * @return func count <code>int</code> count value.
	 */
	public int getCount()
		throws NonUniqueQueryException, DataObjectException,
		       SQLException, DatabaseManagerException
	{
		int rowCount = 0;

		// Without a limit, and before a run, a COUNT(*) query avoids loading DOs. Otherwise the
		// query runs and the array length is the count, which reflects skip, limit and access
		// rules.
		if( needToRun &&
		    databaseLimit == 0){
		    	rowCount = selectCount();
		}else{
			if(needToRun)
				runQuery();
			rowCount = DOs.length;
		}
		return rowCount;
	}

	/**
	 * Method <code>set_CursorType</code> sets cursor type for result set in
	 * prepared statement.
	 * @param resultSetType <code>int</code> result set type, one of
	 * <code>ResultSet.TYPE_FORWARD_ONLY</code>, <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>
	 * or <code>ResultSet.TYPE_SCROLL_SENSITIVE</code>.
	 * @param resultSetConcurrency <code>int</code> result set concurrency.
	 */
	public void set_CursorType( int resultSetType, int resultSetConcurrency ){
		builder.setCursorType(resultSetType, resultSetConcurrency);
	}

	/**
	 * Method <code>set_FetchSize</code> sets custom fetch size for result set in
	 * prepared statement.
	 * @param iCurrentFetchSizeIn <code>int</code> maps new value of JDBC ResultSet fetch size.
	 */
	public void set_FetchSize(int iCurrentFetchSizeIn){
		iCurrentFetchSize = iCurrentFetchSizeIn;
	}

	/**
	 * Method <code>get_FetchSize</code> returns fetch size for result set in
	 * prepared statement, or the default one if no fetch size is set.
	 */
	public int get_FetchSize(){
		// A negative fetch size means "not set", and the builder's default is reported instead.
		return iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize ;
	}

	/**
	 * Method <code>get_QueryTimeout</code> returns custom timeout for result set in
	 * prepared statement.
	 */
	public int get_QueryTimeout(){
		return iCurrentQueryTimeout ;
	}

	/**
	 * Method <code>set_QueryTimeout</code> sets custom timeout value for result set in
	 * prepared statement. A negative value sets the default timeout.
	 * @param iQueryTimeoutIn <code>int</code> value of new timeout.
	 */
	public void set_QueryTimeout(int iQueryTimeoutIn){
		// A negative timeout is replaced by the builder's default at once, so the getter never
		// returns a negative value.
		iCurrentQueryTimeout = iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn ;
	}

	/**
	 * Methods retrieves number of all matching objects described in query builder.
	 * SQL query doesnot use limiting parameters such as skip and read limit.
	 * @return <code>int</code> indicating number of all constrained rows described with
	 * condition.
	 * @throws SQLException
	 * @throws DatabaseManagerException
	 */
	public int selectCount()
		throws SQLException, DatabaseManagerException
	{
		int rowCount = 0;
		String tempClause = builder.getSelectClause();
		// The select clause is swapped for COUNT(*) and restored afterwards, so the same where
		// clause is reused.
		builder.setSelectClause(" count(*)"+" as \"counter\" ");
		DBQuery dbQuery	=null;
		try{
			dbQuery	=AppUserDO.createQuery(transaction);
			dbQuery.query(this);
			// COUNT(*) always returns exactly one row, so next() is not checked.
			resultSet.next();
			rowCount = resultSet.getInt("counter");
		} finally{
			if(dbQuery != null)
				dbQuery.release();
			// The builder's statement is closed and resultSet is cleared, so later runs do not read
			// the count row.
			builder.close();
			resultSet		=null;
			builder.setSelectClause(tempClause);
		}
		return rowCount;
	}

	/**
	 * Indicate if object caching is used for current query.
	 * @return <code>boolean</code> indicates if caching is used for current query.
 	 * false otherwise.
 	 */
	private boolean isCaching(){
		// A percentage of -1 turns caching off and 0 turns it on unconditionally. Any other value
		// compares table usage with that fraction times 100.
		double cachePercentage = AppUserDO.cache.getCachePercentage();
		double usedPercentage = 0;
		// if -1 then cache is not used
		if(cachePercentage == -1.0){
			return false;
		}
		// if 0, then cache is used
		if(cachePercentage == 0.0){
			return true;
		}
		// get capacity of current table
		try{
			usedPercentage = AppUserDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
		} catch (Exception ex){
			return false;
		}
		if(usedPercentage > (AppUserDO.cache.getCachePercentage() * 100.0)){
			return true;
		}
		return false;
	}


	/**
	 * Return transaction casted to CachedTransaction
	 * @param dbt DBTransaction which is not null
	 * @return CachedTransaction revered value.
	 */
	private static CachedDBTransaction _tr_(DBTransaction dbt){
		return (CachedDBTransaction) dbt;
	}

	/**
	 * If the table is configured as case sensitive, returns the case sensitive
	 * form of the comparison operator (<code>%X%</code>, <code>X%</code>, <code>%X</code>,
	 * <code>X</code>, <code>U</code>, or <code>=</code> for <code>%xxxx</code>).
	 * Otherwise the operator is returned unchanged.
	 * @param cmp_op <code>String</code> comparison operator.
	 * @return <code>String</code> operator to be used.
	 */
	private String fixCaseSensitiveCondition(String cmp_op){
		if(AppUserDO.getConfigurationAdministration().getTableConfiguration()
				.isCaseSensitive()){
			// For case-sensitive tables, lowercase operators are mapped to their uppercase forms.
			// "%xxxx" becomes plain equality.
			if(cmp_op.equals("%x%")){
				cmp_op = "%X%";
			}else if (cmp_op.equals("x%")){
				cmp_op = "X%";
			}else if (cmp_op.equals("%x")){
				cmp_op = "%X";
			}else if (cmp_op.equals("%xxxx")){
				cmp_op = "=";
			}else if (cmp_op.equals("x")){
				cmp_op = "X";
			}else if (cmp_op.equals("u")){
				cmp_op = "U";
			}
		}
		return cmp_op;
	}

	/**
	 * Collecting all Id's for specified query. Method uses current builder
	 * query and selects only the OId column.
	 * @throws java.sql.SQLException if problems with database occure during execution of sql query.
	 * @return <code>Vector</code> holden collected OId's
	 */
	Vector collectOIds() throws java.sql.SQLException{
		Vector res = new Vector();
		String _OId;
		String tempClause = builder.getSelectClause();
		// Only the OId column is selected. Each result is prefixed into the handle form used by
		// the caches.
		builder.setSelectClause(" APPUSER." + AppUserDO.get_OIdColumnName() + " ");
		DBQuery dbQuery = null;
		try{
			dbQuery = AppUserDO.createQuery(transaction);
			dbQuery.query(this);
			while(resultSet.next()){
				_OId = logicalDatabase + ".APPUSER." + resultSet.getBigDecimal(AppUserDO.get_OIdColumnName()).toString();
				res.add(_OId);
			}
		} catch(Exception dme){
			dme.printStackTrace();
			// Any failure, including a null OId value, is rethrown as one SQLException. The
			// finally block still restores the select clause.
			throw new java.sql.SQLException("collect OId failed");
		} finally{
			if(dbQuery != null)
				dbQuery.release();
			builder.close();
			resultSet		=null;
			builder.setSelectClause(tempClause);
		}
		return res;
	}

	/**
	 * Set database conditional where clause to test if database parameter
	 * <em>FIRSTNAME</em> fits
 	 * the database comparison <code>cmp_op</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @param cmp_op comparation database operator
	 * @exception QueryException
	 */
	public void setQueryFIRSTNAME(String x, String cmp_op)
			throws DataObjectException, QueryException
	{
		String cachePrefix = getLogicalDatabase() + ".APPUSER.";
		// Any field condition stops the query from counting as a pure OId lookup.
		hasNonOidCond = true; // query with Non-Oid query data
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond  = null;

 		// create new condition and add that to query Item
		cond = new Condition(AppUserDataStruct.COLUMN_FIRSTNAME,x,cmp_op);
		// The condition is recorded in queryItem so the query-cache entry can be matched against
		// later data changes.
		queryItem.addCond(cond);

		// for simple operators reduce the full cache hits to matching objects
	  		  		if( !cmp_op.equals("x") &&
	    		  		  		!cmp_op.equals("X")&&
	    		  		  		!cmp_op.equals("U")&&
	    		  		  		!cmp_op.equals("u")){
	    	// test and reduce caching hits.
	    		  		  		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded ){
	    			AppUserDO DO =null;
							AppUserDataStruct DS = null;

							// test if table is modified in curent transaction
							if( !tableModified && transaction != null && _tr_(transaction).isTableModified("")){
								tableModified = true;
								cacheHits.clear();
							}

							if(!tableModified){
								// Each hit is tested with QueryBuilder.compare using the same
								// operator, and non-matching hits are removed. The index steps
								// back after each removal.
								for(int i=0;i< cacheHits.size();i++){

			// get real data
			try{
							// test transaction cache
							boolean findInTransactionCache = false;
							DS = (AppUserDataStruct)cacheHits.elementAt(i);

							if(transaction != null && _tr_(transaction).getTransactionCache() != null){
				        		   				DO = (AppUserDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
					        		   		  if(DO != null) findInTransactionCache = true;
					        	    		 }
							if(!findInTransactionCache)
		    			    					 DO = AppUserDO.ceInternal(DS.get_OId(),transaction);
			}catch(Exception ex){
				System.out.println("Error in query member stuff");
			}

			String m = DO.getFIRSTNAME();
			if(!QueryBuilder.compare(m, x, cmp_op)){
				// if value is not satisfied, then remove this DO from hit cache
				cacheHits.removeElementAt(i--);
			}
		}
							}
	    		  		  		}
	    	}else{
	    		hitDb = true; // detect that matching is performed down to db
	    	}

		// The SQL condition is added in every case, so cache and database paths use the same
		// criteria.
		builder.addWhere(AppUserDO.FIRSTNAME,x,cmp_op);
	}

	/**
	 * Set database conditional where clause to test if database parameter
	 * <em>FIRSTNAME</em> fits
 	 * the database comparison <code>cmp_op = "="</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @exception QueryException
	 */
	public void setQueryFIRSTNAME(String x)
		throws DataObjectException, QueryException
	{
		setQueryFIRSTNAME(x,"=");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>FIRSTNAME</em> field in specified order.
	 * Order is set by <code>direction_flag</code> field which mean value true ascending order and false - descending order.
	 * @param direction_flag indicate direction of order.
	 */
	public void addOrderByFIRSTNAME(boolean direction_flag){
		// Ordering cannot be applied to cache hits, so any ORDER BY forces the database.
		hitDb = true;
		builder.addOrderByColumn("FIRSTNAME", (direction_flag == true)?"ASC":"DESC");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>FIRSTNAME</em> field in ASCending order.
	 */
	public void addOrderByFIRSTNAME(){
		hitDb = true;
		builder.addOrderByColumn("FIRSTNAME","ASC");
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>FIRSTNAME</em> field LIKE
 	 * demanded interprepted query data values. The conversion values from <code>setUserString<em>NAME</em></code>
	 * accordingly to database wildcard are also included.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setUserMatchFIRSTNAME(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchFIRSTNAME(y);
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>FIRSTNAME</em> field LIKE
 	 * demanded interprepted query data values. Without wildcards an
	 * equality condition is used.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setDBMatchFIRSTNAME(String x)
		throws DataObjectException, QueryException
	{
 		// Without wildcards and without auto-append, a match is plain equality and can still use
 		// the cache. A real LIKE always forces the database.
 		if(!containsWildcards(x) && !builder.getUserStringAppendWildcard())
 		{
 			setQueryFIRSTNAME(x,"=");
 		} else {
 			builder.addMatchClause(AppUserDO.FIRSTNAME,x);
			hitDb = true;
 		}
	}

		/**
	 * Set database conditional where clause to test if database parameter
	 * <em>LASTNAME</em> fits
 	 * the database comparison <code>cmp_op</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @param cmp_op comparation database operator
	 * @exception QueryException
	 */
	public void setQueryLASTNAME(String x, String cmp_op)
			throws DataObjectException, QueryException
	{
		String cachePrefix = getLogicalDatabase() + ".APPUSER.";
		// The same rules as setQueryFIRSTNAME apply, with only the field and its condition slot
		// changed.
		hasNonOidCond = true; // query with Non-Oid query data
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond  = null;

 		// create new condition and add that to query Item
		cond = new Condition(AppUserDataStruct.COLUMN_LASTNAME,x,cmp_op);
		queryItem.addCond(cond);

		// for simple operators reduce the full cache hits to matching objects
	  		  		if( !cmp_op.equals("x") &&
	    		  		  		!cmp_op.equals("X")&&
	    		  		  		!cmp_op.equals("U")&&
	    		  		  		!cmp_op.equals("u")){
	    	// test and reduce caching hits.
	    		  		  		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded ){
	    			AppUserDO DO =null;
							AppUserDataStruct DS = null;

							// test if table is modified in curent transaction
							if( !tableModified && transaction != null && _tr_(transaction).isTableModified("")){
								tableModified = true;
								cacheHits.clear();
							}

							if(!tableModified){
								for(int i=0;i< cacheHits.size();i++){

			// get real data
			try{
							// test transaction cache
							boolean findInTransactionCache = false;
							DS = (AppUserDataStruct)cacheHits.elementAt(i);

							if(transaction != null && _tr_(transaction).getTransactionCache() != null){
				        		   				DO = (AppUserDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
					        		   		  if(DO != null) findInTransactionCache = true;
					        	    		 }
							if(!findInTransactionCache)
		    			    					 DO = AppUserDO.ceInternal(DS.get_OId(),transaction);
			}catch(Exception ex){
				System.out.println("Error in query member stuff");
			}

			String m = DO.getLASTNAME();
			if(!QueryBuilder.compare(m, x, cmp_op)){
				// if value is not satisfied, then remove this DO from hit cache
				cacheHits.removeElementAt(i--);
			}
		}
							}
	    		  		  		}
	    	}else{
	    		hitDb = true; // detect that matching is performed down to db
	    	}

		builder.addWhere(AppUserDO.LASTNAME,x,cmp_op);
	}

	/**
	 * Set database conditional where clause to test if database parameter
	 * <em>LASTNAME</em> fits
 	 * the database comparison <code>cmp_op = "="</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @exception QueryException
	 */
	public void setQueryLASTNAME(String x)
		throws DataObjectException, QueryException
	{
		setQueryLASTNAME(x,"=");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>LASTNAME</em> field in specified order.
	 * Order is set by <code>direction_flag</code> field which mean value true ascending order and false - descending order.
	 * @param direction_flag indicate direction of order.
	 */
	public void addOrderByLASTNAME(boolean direction_flag){
		hitDb = true;
		builder.addOrderByColumn("LASTNAME", (direction_flag == true)?"ASC":"DESC");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>LASTNAME</em> field in ASCending order.
	 */
	public void addOrderByLASTNAME(){
		hitDb = true;
		builder.addOrderByColumn("LASTNAME","ASC");
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>LASTNAME</em> field LIKE
 	 * demanded interprepted query data values. The conversion values from <code>setUserString<em>NAME</em></code>
	 * accordingly to database wildcard are also included.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setUserMatchLASTNAME(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchLASTNAME(y);
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>LASTNAME</em> field LIKE
 	 * demanded interprepted query data values. Without wildcards an
	 * equality condition is used.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setDBMatchLASTNAME(String x)
		throws DataObjectException, QueryException
	{
 		if(!containsWildcards(x) && !builder.getUserStringAppendWildcard())
 		{
 			setQueryLASTNAME(x,"=");
 		} else {
 			builder.addMatchClause(AppUserDO.LASTNAME,x);
			hitDb = true;
 		}
	}

		/**
	 * Set database conditional where clause to test if database parameter
	 * <em>USERNAME</em> fits
 	 * the database comparison <code>cmp_op</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @param cmp_op comparation database operator
	 * @exception QueryException
	 */
	public void setQueryUSERNAME(String x, String cmp_op)
			throws DataObjectException, QueryException
	{
		String cachePrefix = getLogicalDatabase() + ".APPUSER.";
		// The same rules as setQueryFIRSTNAME apply, with only the field and its condition slot
		// changed.
		hasNonOidCond = true; // query with Non-Oid query data
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond  = null;

 		// create new condition and add that to query Item
		cond = new Condition(AppUserDataStruct.COLUMN_USERNAME,x,cmp_op);
		queryItem.addCond(cond);

		// for simple operators reduce the full cache hits to matching objects
	  		  		if( !cmp_op.equals("x") &&
	    		  		  		!cmp_op.equals("X")&&
	    		  		  		!cmp_op.equals("U")&&
	    		  		  		!cmp_op.equals("u")){
	    	// test and reduce caching hits.
	    		  		  		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded ){
	    			AppUserDO DO =null;
							AppUserDataStruct DS = null;

							// test if table is modified in curent transaction
							if( !tableModified && transaction != null && _tr_(transaction).isTableModified("")){
								tableModified = true;
								cacheHits.clear();
							}

							if(!tableModified){
								for(int i=0;i< cacheHits.size();i++){

			// get real data
			try{
							// test transaction cache
							boolean findInTransactionCache = false;
							DS = (AppUserDataStruct)cacheHits.elementAt(i);

							if(transaction != null && _tr_(transaction).getTransactionCache() != null){
				        		   				DO = (AppUserDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
					        		   		  if(DO != null) findInTransactionCache = true;
					        	    		 }
							if(!findInTransactionCache)
		    			    					 DO = AppUserDO.ceInternal(DS.get_OId(),transaction);
			}catch(Exception ex){
				System.out.println("Error in query member stuff");
			}

			String m = DO.getUSERNAME();
			if(!QueryBuilder.compare(m, x, cmp_op)){
				// if value is not satisfied, then remove this DO from hit cache
				cacheHits.removeElementAt(i--);
			}
		}
							}
	    		  		  		}
	    	}else{
	    		hitDb = true; // detect that matching is performed down to db
	    	}

		builder.addWhere(AppUserDO.USERNAME,x,cmp_op);
	}

	/**
	 * Set database conditional where clause to test if database parameter
	 * <em>USERNAME</em> fits
 	 * the database comparison <code>cmp_op = "="</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @exception QueryException
	 */
	public void setQueryUSERNAME(String x)
		throws DataObjectException, QueryException
	{
		setQueryUSERNAME(x,"=");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>USERNAME</em> field in specified order.
	 * Order is set by <code>direction_flag</code> field which mean value true ascending order and false - descending order.
	 * @param direction_flag indicate direction of order.
	 */
	public void addOrderByUSERNAME(boolean direction_flag){
		hitDb = true;
		builder.addOrderByColumn("USERNAME", (direction_flag == true)?"ASC":"DESC");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>USERNAME</em> field in ASCending order.
	 */
	public void addOrderByUSERNAME(){
		hitDb = true;
		builder.addOrderByColumn("USERNAME","ASC");
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>USERNAME</em> field LIKE
 	 * demanded interprepted query data values. The conversion values from <code>setUserString<em>NAME</em></code>
	 * accordingly to database wildcard are also included.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setUserMatchUSERNAME(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchUSERNAME(y);
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>USERNAME</em> field LIKE
 	 * demanded interprepted query data values. Without wildcards an
	 * equality condition is used.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setDBMatchUSERNAME(String x)
		throws DataObjectException, QueryException
	{
 		if(!containsWildcards(x) && !builder.getUserStringAppendWildcard())
 		{
 			setQueryUSERNAME(x,"=");
 		} else {
 			builder.addMatchClause(AppUserDO.USERNAME,x);
			hitDb = true;
 		}
	}

		/**
	 * Set database conditional where clause to test if database parameter
	 * <em>PASSWORD</em> fits
 	 * the database comparison <code>cmp_op</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @param cmp_op comparation database operator
	 * @exception QueryException
	 */
	public void setQueryPASSWORD(String x, String cmp_op)
			throws DataObjectException, QueryException
	{
		String cachePrefix = getLogicalDatabase() + ".APPUSER.";
		// The same rules as setQueryFIRSTNAME apply, with only the field and its condition slot
		// changed.
		hasNonOidCond = true; // query with Non-Oid query data
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond  = null;

 		// create new condition and add that to query Item
		cond = new Condition(AppUserDataStruct.COLUMN_PASSWORD,x,cmp_op);
		queryItem.addCond(cond);

		// for simple operators reduce the full cache hits to matching objects
	  		  		if( !cmp_op.equals("x") &&
	    		  		  		!cmp_op.equals("X")&&
	    		  		  		!cmp_op.equals("U")&&
	    		  		  		!cmp_op.equals("u")){
	    	// test and reduce caching hits.
	    		  		  		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded ){
	    			AppUserDO DO =null;
							AppUserDataStruct DS = null;

							// test if table is modified in curent transaction
							if( !tableModified && transaction != null && _tr_(transaction).isTableModified("")){
								tableModified = true;
								cacheHits.clear();
							}

							if(!tableModified){
								for(int i=0;i< cacheHits.size();i++){

			// get real data
			try{
							// test transaction cache
							boolean findInTransactionCache = false;
							DS = (AppUserDataStruct)cacheHits.elementAt(i);

							if(transaction != null && _tr_(transaction).getTransactionCache() != null){
				        		   				DO = (AppUserDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
					        		   		  if(DO != null) findInTransactionCache = true;
					        	    		 }
							if(!findInTransactionCache)
		    			    					 DO = AppUserDO.ceInternal(DS.get_OId(),transaction);
			}catch(Exception ex){
				System.out.println("Error in query member stuff");
			}

			String m = DO.getPASSWORD();
			if(!QueryBuilder.compare(m, x, cmp_op)){
				// if value is not satisfied, then remove this DO from hit cache
				cacheHits.removeElementAt(i--);
			}
		}
							}
	    		  		  		}
	    	}else{
	    		hitDb = true; // detect that matching is performed down to db
	    	}

		builder.addWhere(AppUserDO.PASSWORD,x,cmp_op);
	}

	/**
	 * Set database conditional where clause to test if database parameter
	 * <em>PASSWORD</em> fits
 	 * the database comparison <code>cmp_op = "="</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @exception QueryException
	 */
	public void setQueryPASSWORD(String x)
		throws DataObjectException, QueryException
	{
		setQueryPASSWORD(x,"=");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>PASSWORD</em> field in specified order.
	 * Order is set by <code>direction_flag</code> field which mean value true ascending order and false - descending order.
	 * @param direction_flag indicate direction of order.
	 */
	public void addOrderByPASSWORD(boolean direction_flag){
		hitDb = true;
		builder.addOrderByColumn("PASSWORD", (direction_flag == true)?"ASC":"DESC");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>PASSWORD</em> field in ASCending order.
	 */
	public void addOrderByPASSWORD(){
		hitDb = true;
		builder.addOrderByColumn("PASSWORD","ASC");
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>PASSWORD</em> field LIKE
 	 * demanded interprepted query data values. The conversion values from <code>setUserString<em>NAME</em></code>
	 * accordingly to database wildcard are also included.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setUserMatchPASSWORD(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchPASSWORD(y);
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>PASSWORD</em> field LIKE
 	 * demanded interprepted query data values. Without wildcards an
	 * equality condition is used.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setDBMatchPASSWORD(String x)
		throws DataObjectException, QueryException
	{
 		if(!containsWildcards(x) && !builder.getUserStringAppendWildcard())
 		{
 			setQueryPASSWORD(x,"=");
 		} else {
 			builder.addMatchClause(AppUserDO.PASSWORD,x);
			hitDb = true;
 		}
	}

		/**
	 * Set database conditional where clause to test if database parameter
	 * <em>ROLE</em> fits
 	 * the database comparison <code>cmp_op</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @param cmp_op comparation database operator
	 * @exception QueryException
	 */
	public void setQueryROLE(String x, String cmp_op)
			throws DataObjectException, QueryException
	{
		String cachePrefix = getLogicalDatabase() + ".APPUSER.";
		// The same rules as setQueryFIRSTNAME apply, with only the field and its condition slot
		// changed.
		hasNonOidCond = true; // query with Non-Oid query data
		cmp_op = fixCaseSensitiveCondition(cmp_op);
		Condition cond  = null;

 		// create new condition and add that to query Item
		cond = new Condition(AppUserDataStruct.COLUMN_ROLE,x,cmp_op);
		queryItem.addCond(cond);

		// for simple operators reduce the full cache hits to matching objects
	  		  		if( !cmp_op.equals("x") &&
	    		  		  		!cmp_op.equals("X")&&
	    		  		  		!cmp_op.equals("U")&&
	    		  		  		!cmp_op.equals("u")){
	    	// test and reduce caching hits.
	    		  		  		if(AppUserDO.cache.isFull() && AppUserDO.isFullCacheNeeded ){
	    			AppUserDO DO =null;
							AppUserDataStruct DS = null;

							// test if table is modified in curent transaction
							if( !tableModified && transaction != null && _tr_(transaction).isTableModified("")){
								tableModified = true;
								cacheHits.clear();
							}

							if(!tableModified){
								for(int i=0;i< cacheHits.size();i++){

			// get real data
			try{
							// test transaction cache
							boolean findInTransactionCache = false;
							DS = (AppUserDataStruct)cacheHits.elementAt(i);

							if(transaction != null && _tr_(transaction).getTransactionCache() != null){
				        		   				DO = (AppUserDO) _tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
					        		   		  if(DO != null) findInTransactionCache = true;
					        	    		 }
							if(!findInTransactionCache)
		    			    					 DO = AppUserDO.ceInternal(DS.get_OId(),transaction);
			}catch(Exception ex){
				System.out.println("Error in query member stuff");
			}

			String m = DO.getROLE();
			if(!QueryBuilder.compare(m, x, cmp_op)){
				// if value is not satisfied, then remove this DO from hit cache
				cacheHits.removeElementAt(i--);
			}
		}
							}
	    		  		  		}
	    	}else{
	    		hitDb = true; // detect that matching is performed down to db
	    	}

		builder.addWhere(AppUserDO.ROLE,x,cmp_op);
	}

	/**
	 * Set database conditional where clause to test if database parameter
	 * <em>ROLE</em> fits
 	 * the database comparison <code>cmp_op = "="</code> with value <code>x</code>.
	 * @param x java type of defined projection method.
	 * @exception QueryException
	 */
	public void setQueryROLE(String x)
		throws DataObjectException, QueryException
	{
		setQueryROLE(x,"=");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>ROLE</em> field in specified order.
	 * Order is set by <code>direction_flag</code> field which mean value true ascending order and false - descending order.
	 * @param direction_flag indicate direction of order.
	 */
	public void addOrderByROLE(boolean direction_flag){
		hitDb = true;
		builder.addOrderByColumn("ROLE", (direction_flag == true)?"ASC":"DESC");
	}

	/**
	 * The method adds the requirement that the resultset should be
	 * ordered by <em>ROLE</em> field in ASCending order.
	 */
	public void addOrderByROLE(){
		hitDb = true;
		builder.addOrderByColumn("ROLE","ASC");
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>ROLE</em> field LIKE
 	 * demanded interprepted query data values. The conversion values from <code>setUserString<em>NAME</em></code>
	 * accordingly to database wildcard are also included.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setUserMatchROLE(String x)
		throws DataObjectException, QueryException
	{
		String y = convertUserSearchValue(x);
		setDBMatchROLE(y);
	}

	/**
	 * Set database conditional match clause to test if database
	 * <em>ROLE</em> field LIKE
 	 * demanded interprepted query data values. Without wildcards an
	 * equality condition is used.
	 *  @param  x java type of defined projection method
	 * @exception QueryException
	 */
	public void setDBMatchROLE(String x)
		throws DataObjectException, QueryException
	{
 		if(!containsWildcards(x) && !builder.getUserStringAppendWildcard())
 		{
 			setQueryROLE(x,"=");
 		} else {
 			builder.addMatchClause(AppUserDO.ROLE,x);
			hitDb = true;
 		}
	}

	/**
	 * Method return handler to query builder. It is used if condition in query
	 * is to complex and can not be set with existing methods to set and compare
	 * integer, string, date... values.
	 * @return <code>QueryBuilder</code> which is used in query.
	 */
	public QueryBuilder getQueryBuilder(){
		// Conditions added straight to the builder cannot be mirrored in the caches, so the
		// database is always used.
		hitDb = true;
		return builder;
	}

	/**
	 * Add "OR" clause in the sql query
 	 *
	 */
	public void or() {
		// OR and parentheses cannot be evaluated against the filtered cache hits, so the query
		// goes to the database.
		hitDb = true;
		builder.addWhereOr();
	}

	/**
	 * Sets the open parantheses sign in SQL query
 	 *
	 */
	public void openParen() {
		hitDb = true;
		builder.addWhereOpenParen();
	}

	/**
	 * Sets the close parantheses sign in SQL query
 	 *
	 */
	public void closeParen() {
		hitDb = true;
		builder.addWhereCloseParen();
	}

}
