/*
 * Maps rows of the FODOCUMENTPARAM table (NAME, CONTENT and a required FODOCUMENTREF link to a
 * FoDocumentDO) to data objects, each holding a committed struct and, once changed, a writable
 * copy. Reads pass through checkLoad, which fills the committed struct from the shared static
 * cache or from a unique query by OId. Setters duplicate that struct into the copy and record
 * which columns changed. save, commit and delete choose or create a transaction and hand off to
 * modifyDO, which may save the referenced document first and then queues an insert, update or
 * delete. The statement builders and finalize hooks then write the row and fold the copy back into
 * the committed struct and the cache, which class loading configures and may preload.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CachedDBTransaction;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedDBConnection;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.standard.DatabaseConfiguration;
import com.lutris.appserver.server.sql.standard.StandardLogicalDatabase;
import com.lutris.classloader.MultiClassLoader;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBColumnValue;
import com.lutris.dods.builder.generator.query.RDBRow;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.transaction.TransactionManager;

import org.enhydra.dods.Common;
import org.enhydra.dods.DODS;
import org.enhydra.dods.DriverDependencies;
import org.enhydra.dods.cache.CacheAdministration;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.ConfigurationAdministration;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.UpdateConfigurationAdministration;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;

/**
 * Each instance holds up to two structs: originalData, the committed read-only values shared with
 * the cache, and data, a private writable duplicate made on the first change; get_Data prefers the
 * copy. Static state (cache, statistics, logical database name, driver flags) is shared by every
 * instance and set up once in the static block below.
 */
public class FoDocumentParamDO extends GenericDO implements FoDocumentParamDOI, Serializable {

	public static final String tableName = "FODOCUMENTPARAM";

	public static final RDBTable table = new RDBTable("FODOCUMENTPARAM");

	/**
	 * Three states taken from the OrderedResultSet driver property: null for oldStyle or an unset
	 * property, true for withPrefix, false for noPrefix. A non-null value also makes
	 * ceInternal(ResultSet, DBTransaction) build a new DO by OId first and then read the columns.
	 */
	private static Boolean useOrderedWithTable = null;
	/**
	 * When true, CONTENT is read as a byte stream and turned into a String; otherwise it is read
	 * as a character stream. Taken from the UseBinaryStreamForLongvarchar driver property, default
	 * false.
	 */
	private static boolean useBinaryStreamForLongvarchar;

	/**
	 * Column list built by initColumnsNameString: FODOCUMENTPARAM.* for the null setting,
	 * otherwise every column qualified with a prefix that depends on the flag.
	 */
	static String columnsNameString = null;

	/**
	 * Set by delete(dbt, rootDO); modifyDO resets the transaction's deleted-DO list only when this
	 * is true.
	 */
	private  boolean isRootDeleteNode = true; 

	/**
	 * -1 means not read yet; objectIdentityType() fills it from the table configuration on first
	 * use and keeps it for all instances.
	 */
	private  static int objectIdentityType = -1;

	/**
	 * Set in the static block when the cache reports a non-negative asynchronous load priority;
	 * cleared once __refreshCache or __enableCaching has finished loading.
	 */
	private static boolean asynchCacheLoadNeeded = false;
	/**
	 * Cleared by calculateCacheParameters when the row count reaches the simple-cache limit, at
	 * which point the simple query cache's maximum size is set to 0.
	 */
	private static boolean simpleCacheUsed = true;

	/**
	 * Used to select and match primary keys in refresh(String) and in the ceInternal overloads
	 * that take an RDBRow or RDBColumnValue.
	 */
	public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

	/**
	 * Passed to the superclass by the two constructors that create new, unsaved objects.
	 */
	protected static final boolean notUsingOId = false;

	/**
	 * Reports the database recorded in the current struct, which the constructors set from the
	 * transaction's database name or from the logical default.
	 */
	public String get_OriginDatabase() {
		return get_DataStruct().get_Database();
	}

	public String getTableName() {
		return "FODOCUMENTPARAM";
	}

	/**
	 * Writable copy; null until a setter or checkLoad(true) duplicates originalData, and set back
	 * to null by syncStructs after a successful insert or update.
	 */
	private FoDocumentParamDataStruct data = null;
	/**
	 * Bound at most once through setTransaction; save, commit, delete and the transaction cache
	 * lookups use it when no transaction is passed in.
	 */
	private DBTransaction transaction = null;

	protected static Statistics statistics;

	/**
	 * Shared by all instances and also cast to ConfigurationAdministration and QueryCache, so the
	 * implementation chosen in the static block must implement those types.
	 */
	protected static DataStructCache cache;
	/**
	 * True when the whole table is meant to be held in the cache; decided in __refreshCache and
	 * __enableCaching from the full-cache count limit, and read by addToCache and ceInternal.
	 */
	protected static boolean isFullCacheNeeded = false;
	/**
	 * JNDI name of the JTA transaction manager; __beginTx fills it once and __endTx reuses it.
	 */
	protected static String __tmln;

	/**
	 * Set by disableCaching; __enableCaching reloads the cache only while this is true.
	 */
	private static boolean isDisabledCaching = false;
	/**
	 * Resolved lazily by get_logicalDBName and replaced by setLogicalDBName.
	 */
	private static String logicalDbName;

	/**
	 * Driver dependencies read from the logical database in the static block.
	 */
	static DriverDependencies tweak;

	static {
		// Registers the table, this class and the referenced FoDocumentDO class with an extended
		// transaction factory through reflection, so the code links even without that factory; a
		// missing class or method is ignored and other reflection errors are only printed.
		try {
			Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory").getMethod("registerDO", new Class[] { String.class, String.class, (new String[0]).getClass(), (new String[0]).getClass() });
			m.invoke(null, new Object[] { "FODOCUMENTPARAM", "org.enhydra.dm.data.FoDocumentParamDO", new String[] {}, new String[] { "org.enhydra.dm.data.FoDocumentDO" } });
		} catch (ClassNotFoundException e) {
		} catch (IllegalAccessException e) {
			System.err.println("Oops!" + e);
		} catch (InvocationTargetException e) {
			System.err.println("Oops!" + e);
		} catch (IllegalArgumentException e) {
			System.err.println("Oops!" + e);
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		}
		// Driver properties are read first, then the cache is built, configured and possibly
		// loaded; an exception at any step skips the rest of the setup and is not rethrown.
		try {
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();
			// set UseBinaryStreamForLongvarchar
			// default value is false
			String dbName = logicalDbName;
			// An unrecognised property value keeps the default false and is logged.
			useBinaryStreamForLongvarchar = false;
			try {
				String useBinaryStreamStr = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
				if (useBinaryStreamStr != null) {
					if (useBinaryStreamStr.equalsIgnoreCase("true")) {
						useBinaryStreamForLongvarchar = true;
					} else if (useBinaryStreamStr.equalsIgnoreCase("false")) {
						useBinaryStreamForLongvarchar = false;
					} else {
						FoDocumentParamDO.printMsg(7, "FoDocumentParamDO : " + "Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
					}
				}
			} catch (DatabaseManagerException e) {
				FoDocumentParamDO.printMsg(7, "FoDocumentParamDO : " + "Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
			}
			// oldStyle and an absent property both produce the FODOCUMENTPARAM.* column list with
			// useOrderedWithTable left null; withPrefix and noPrefix store true or false and
			// produce a qualified list.
			useOrderedWithTable = null;
			try {
				String orderedResultSetStr = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");

				if (orderedResultSetStr != null) {
					if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
						initColumnsNameString(null);
					} else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
						useOrderedWithTable = new Boolean(true);
						initColumnsNameString(useOrderedWithTable);
					} else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
						useOrderedWithTable = new Boolean(false);
						initColumnsNameString(useOrderedWithTable);
					} else {
						FoDocumentParamDO.printMsg(7, "FoDocumentParamDO : " + "Invalid value for OrderedResultSet parameter. Using default. ");
					}
				} else {
					initColumnsNameString(null);
				}
				// Read inside the same try block, so a failure in the OrderedResultSet lookup also
				// leaves tweak unset.
				tweak = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDriverDependencies();
			} catch (DatabaseManagerException e) {
				FoDocumentParamDO.printMsg(7, "FoDocumentParamDO : " + "Unable to read configuration for OrderedResultSet. Using default. ");
			}

			// set query cache

			XMLConfig dodsConf = Common.getDodsConf();

			String cacheClassPath = null;
			String cacheClassName = null;

			String queryCacheImplClass = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();

			try {

				// Cache implementation choice: a class named in the database configuration wins;
				// otherwise, when both CacheJar and CacheClassName are set in the DODS
				// configuration, that class is loaded from the jar path; otherwise QueryCacheImpl
				// is used.
				if (queryCacheImplClass == null) {
					cacheClassPath = dodsConf.getText("CacheJar");
					cacheClassName = dodsConf.getText("CacheClassName");
					if (cacheClassPath != null && cacheClassName != null) {
						MultiClassLoader loader = new MultiClassLoader(null);
						loader.setClassPath(cacheClassPath);
						Class cacheClass = loader.loadClass(cacheClassName);
						// The reflectively created object acts as a factory: the cache actually
						// kept is the result of its own newInstance().
						cache = (DataStructCache) cacheClass.newInstance();
						cache = cache.newInstance();
					} else {
						cache = new QueryCacheImpl();
					}
				} else {
					Class cacheClass = Class.forName(queryCacheImplClass);
					cache = (DataStructCache) cacheClass.newInstance();
					cache = cache.newInstance();
				}
			} catch (Exception e) {
			}
			// Falls back to the default implementation when loading failed, because the catch
			// above leaves cache unset.
			if (cache == null) {
				cache = new QueryCacheImpl();
			}

			// Order matters: configuration is read before statistics and size limits come from the
			// cache, and calculateCacheParameters may set the asynchronous priority that the check
			// below reads.
			readCacheConfiguration(get_logicalDBName());
			get_statistics();
			calculateCacheParameters();

			// A non-negative priority defers loading and only raises asynchCacheLoadNeeded;
			// otherwise the cache is loaded now, with start and end logged only when the
			// data-struct cache size is not 0, since __refreshCache loads nothing at size 0.
			if (getAsynchLoadPriority() >= 0) {
				asynchCacheLoadNeeded = true;
			} else {
				if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
					DODS.getLogChannel(Thread.currentThread()).write(6, "Starting synchronous cache load for class: org.enhydra.dm.data.FoDocumentParamDO");
					refreshCache();
					DODS.getLogChannel(Thread.currentThread()).write(6, "Finished synchronous cache load for class: org.enhydra.dm.data.FoDocumentParamDO");
				} else {
					refreshCache();
				}
			}
		} catch (Exception e) {
		}
	}

	public DBTransaction get_transaction() {
		return transaction;
	}

	/**
	 * Binds the DO to a transaction once: returns true when none was bound (binding trans, even a
	 * null one) or when trans equals the bound one, and returns false and keeps the old binding
	 * otherwise. Example: bound to T1, setTransaction(T2) gives false and the DO stays on T1.
	 */
	protected boolean setTransaction(DBTransaction trans) {
		boolean isOK = false;
		if (this.get_transaction() == null) {
			this.transaction = trans;
			isOK = true;
		} else if (this.get_transaction().equals(trans)) {
			isOK = true;
		}
		return isOK;
	}

	public boolean isReadOnly() {
		return getConfigurationAdministration().getTableConfiguration().isReadOnly();
	}

	/**
	 * Reads the table configuration only while the shared value is still -1.
	 */
	public int objectIdentityType() {
		if (objectIdentityType == -1) {
			objectIdentityType = getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
		}
		return objectIdentityType;
	}

	public void set_Data(Object data) {
		this.data = (FoDocumentParamDataStruct) data;
	}

	public void originalData_set(Object value) {
		originalData = (FoDocumentParamDataStruct) value;
	}

	/**
	 * Returns the writable copy when present, else the committed struct; every getter goes through
	 * here, so unsaved changes are visible before they are written.
	 */
	public Object get_Data() {
		return null != data ? data : originalData;
	}

	public FoDocumentParamDataStruct getDataStruct() {
		return get_DataStruct();
	}

	public FoDocumentParamDataStruct get_DataStruct() {
		return (FoDocumentParamDataStruct) get_Data();
	}

	public Object originalData_get() {
		return originalData;
	}

	/**
	 * Loads the row when there is no committed struct or the current struct is empty. With
	 * duplicateToo it also prepares for a change: it rejects an object already deleted from the
	 * database and creates a writable duplicate if none exists. Load failures are wrapped in
	 * DataObjectException.
	 */
	private void checkLoad(boolean duplicateToo) throws DataObjectException {
		if (null == originalData || get_DataStruct().isEmpty()) {
			try {
				loadData();
			} catch (Exception e) {
				throw new DataObjectException("Unable to load data for FoDocumentParamDO id=" + get_OId() + ", error = ", e);
			}
		}
		if (duplicateToo) {
			if (this.isDeletedFromDatabase) {
				throw new DataObjectException("Object " + get_OId() + " is deleted");
			}
			if (null == data) {
				data = ((FoDocumentParamDataStruct) originalData).duplicate();
				// Copies are writable while committed structs stay read-only, because addToCache
				// refuses writable structs.
				data.readOnly = false;
			}
		}
	}

	/**
	 * Used for views and by createCopy; when transaction checking is configured it logs that a DO
	 * without a transaction was created, with a stack trace.
	 */
	protected FoDocumentParamDO(boolean is_view) throws ObjectIdException, DatabaseManagerException {
		super(is_view);
		if (this.isTransactionCheck()) {
			// For a view the database, oid and version are left out of the message.
			FoDocumentParamDO.printMsg(4, "DO without transaction context is created :" + (is_view ? "" : (" Database: " + get_OriginDatabase() + " FoDocumentParamDO class, oid: " + get_Handle() + ", version: " + get_Version())) + " \n");
			new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}
	}

	/**
	 * Binds the transaction, records its database name in the struct (or the logical default when
	 * there is no transaction or it has no name), and registers the DO in that transaction's
	 * cache.
	 */
	protected FoDocumentParamDO(boolean is_view, DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
		super(is_view);

		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null) {
			originDatabase = dbTrans.getDatabaseName();
		}
		if (originDatabase == null) {
			originDatabase = get_logicalDBName();
		}

		get_DataStruct().set_Database(originDatabase);

		addToTransactionCache(this, dbTrans);
	}

	// used by createVirgin()
	protected FoDocumentParamDO() throws ObjectIdException, DatabaseManagerException {
		// Creates a new, unsaved object in the logical database; createVirgin() uses this when JTA
		// is not enabled.
		super(notUsingOId);

		get_DataStruct().set_Database(get_logicalDBName());

		if (this.isTransactionCheck()) {
			FoDocumentParamDO.printMsg(4, "DO without transaction context is created :" + " Database: " + get_OriginDatabase() + " FoDocumentParamDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
			new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}

		// Saves the new row only when auto-save is allowed, virgin auto-save is configured and a
		// transaction is bound; a failed save is logged and the object is still returned.
		if (this.autoSaveAllowed && isAutoSaveCreateVirgin() && null != get_transaction()) {
			try {
				save(get_transaction(), false);
			} catch (Exception ex) {
				FoDocumentParamDO.printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() + " FoDocumentParamDO class\n");
			}
		}
	}

	// used by createVirgin(dbTrans)
	protected FoDocumentParamDO(DBTransaction dbTrans) throws ObjectIdException, DatabaseManagerException {
		super(notUsingOId);
		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null) {
			originDatabase = dbTrans.getDatabaseName();
		}
		if (originDatabase == null) {
			originDatabase = get_logicalDBName();
		}

		get_DataStruct().set_Database(originDatabase);

		addToTransactionCache(this, dbTrans);

		// Same auto-save rule as the constructor without a transaction, here with the transaction
		// just bound and registered.
		if (this.autoSaveAllowed && isAutoSaveCreateVirgin() && null != get_transaction()) {
			try {
				save(get_transaction(), false);
			} catch (Exception ex) {
				FoDocumentParamDO.printMsg(7, "Failed to AutoSave virgin DO: " + get_OriginDatabase() + " FoDocumentParamDO class\n");
			}
		}
	}

	/**
	 * Loaded means a committed struct exists and the current struct, copy or committed, is not
	 * empty.
	 */
	public boolean isLoaded() {
		return null != originalData && !get_DataStruct().isEmpty();
	}

	/**
	 * Fetches this DO's row by OId through a unique query in the bound transaction and adopts the
	 * result's state through makeIdentical. Nothing happens when there is no OId or the DO is not
	 * yet persistent; no matching row throws DataObjectException and a non-unique result becomes
	 * ObjectIdException.
	 */
	public void loadData() throws SQLException, ObjectIdException, DataObjectException {
		// With no struct at all, set_OId builds an empty one that carries the remembered handle.
		if (null == get_DataStruct()) {
			set_OId(new ObjectId(__the_handle));
		}
		if (null == originalData && !get_DataStruct().isEmpty()) {
			originalData = new FoDocumentParamDataStruct();
		}
		ObjectId id = get_OId();
		if (null == id) {
			return;
		}
		if (!isPersistent()) {
			return;
		}

		FoDocumentParamQuery query = new FoDocumentParamQuery(get_transaction());
		query.setQueryOId(id);
		query.requireUniqueInstance();
		try {
			// Load data is requested so the returned DO carries its column values and not only its
			// id.
			query.setLoadData(true);
			FoDocumentParamDO obj = query.getNextDO();

			if (null == obj) {
				throw new DataObjectException("FoDocumentParamDO DO not found for id=" + id);
			}
			makeIdentical(obj);
		} catch (NonUniqueQueryException e) {
			throw new ObjectIdException("Duplicate ObjectId");
		}
	}

	/**
	 * Creates a DO for an existing OId without reading its row; the row is read later through
	 * checkLoad or ceInternal.
	 */
	protected FoDocumentParamDO(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super(id);
		get_DataStruct().set_Database(get_logicalDBName());
		if (this.isTransactionCheck()) {
			FoDocumentParamDO.printMsg(4, "DO without transaction context is created :" + " Database: " + get_OriginDatabase() + " FoDocumentParamDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
			new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}

	}

	protected FoDocumentParamDO(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super(id);
		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null) {
			originDatabase = dbTrans.getDatabaseName();
		}
		if (originDatabase == null) {
			originDatabase = get_logicalDBName();
		}

		get_DataStruct().set_Database(originDatabase);

		addToTransactionCache(this, dbTrans);
	}

	/**
	 * Replaces the static statistics reference with the cache's; the static block calls this once
	 * so later inserts, updates, deletes and lazy loads can be counted.
	 */
	public static Statistics get_statistics() {
		statistics = cache.getStatistics();
		return statistics;
	}

	public static void refreshStatistics() {
		cache.refreshStatistics();
	}

	public static String[] getUsedLogicalDatabases() {
		return get_UsedLogicalDatabases();
	}

	/**
	 * The class works against a single logical database at a time.
	 */
	public static String[] get_UsedLogicalDatabases() {
		return new String[] { get_logicalDBName() };
	}

	/**
	 * Reads the table section DB.<database>.FODOCUMENTPARAM and its .cache subsection from the
	 * database manager configuration. A missing section is logged and passed on as null, and the
	 * cache then uses its defaults. Throws CacheObjectException while caching is disabled.
	 * Example: database main reads DB.main.FODOCUMENTPARAM and DB.main.FODOCUMENTPARAM.cache.
	 */
	public static void readCacheConfiguration(String database) throws CacheObjectException {
		if (getConfigurationAdministration().isDisabled()) {
			throw new CacheObjectException("Caching is disabled");
		}
		Config tableConfig = null;
		Config cacheConfig = null;
		try {
			tableConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database + ".FODOCUMENTPARAM");
		} catch (Exception ex) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "Using default configuration for 'FODOCUMENTPARAM' table");
		}
		try {
			cacheConfig = (Config) DODS.getDatabaseManager().getConfig().getSection("DB." + database + ".FODOCUMENTPARAM.cache");
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "Using default cache configuration for 'FODOCUMENTPARAM' table");
		}
		cache.readConfiguration(tableConfig, cacheConfig, database);
	}

	public static boolean isAsynchCacheLoadNeeded() {
		return asynchCacheLoadNeeded;
	}

	public static int getAsynchLoadPriority() {
		return cache.getAsynchLoadPriority();
	}

	public static boolean isSimpleCacheUsed() {
		return simpleCacheUsed;
	}

	public static String getCacheDodsTableName() {
		return "FODOCUMENTPARAM";
	}

	/**
	 * The cache object doubles as the configuration administration interface.
	 */
	public static ConfigurationAdministration getConfigurationAdministration() {
		return (ConfigurationAdministration) cache;
	}

	/**
	 * Starts a JTA transaction only when JTA is enabled for the database (DB.<ldb>.JTA, defaulting
	 * to defaults.JTA, then false) and the manager has no transaction in progress. Returns true
	 * only when it began one, which tells the caller to end it with __endTx; lookup or begin
	 * failures are logged and give false.
	 */
	protected static boolean __beginTx(String ldb) {
		try {
			if (!DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
				return false;
			}
			// The manager's JNDI name comes from the database configuration the first time and is
			// kept in __tmln.
			if (null == __tmln) {
				DatabaseConfiguration lDbConf = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(ldb)).getDatabaseConfiguration();
				__tmln = lDbConf.getXaTransactionManagerLookupName();
			}
			TransactionManager tm = (TransactionManager) new InitialContext().lookup(__tmln);
			if (null == tm || javax.transaction.Status.STATUS_NO_TRANSACTION != tm.getStatus()) {
				return false;
			}
			// The JTA setTransactionTimeout call takes its value in seconds.
			tm.setTransactionTimeout(4800);
			tm.begin();
			return true;
		} catch (Exception e) {
			DODS.getLogChannel().write(4, "", e);
		}
		return false;
	}

	/**
	 * Commits through the manager named in __tmln; errors are logged, not thrown. Callers invoke
	 * it only after __beginTx returned true.
	 */
	protected static void __endTx() {
		try {
			TransactionManager tm = (TransactionManager) new InitialContext().lookup(__tmln);
			tm.commit();
		} catch (Exception e) {
			DODS.getLogChannel().write(4, "", e);
		}
	}

	/**
	 * Wraps __refreshCache in a JTA transaction when __beginTx can start one, and commits that
	 * transaction in finally even if the refresh throws.
	 */
	public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		boolean localTx = false;
		try {
			localTx = __beginTx(get_logicalDBName());
			DODS.getLogChannel().write(7, "REFRESH cache started utx:" + localTx);
			__refreshCache();
		} finally {
			if (localTx) {
				__endTx();
			}
		}
	}

	/**
	 * Reloads the cache: refreshes the data-struct cache (administration 0), decides
	 * isFullCacheNeeded when the cache reports itself full, then runs the initial cache query if
	 * one is configured. Nothing is loaded when the maximum cache size is 0; statistics are
	 * refreshed and the asynchronous-load flag is cleared whenever no exception occurs.
	 */
	private static void __refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		getConfigurationAdministration().getCacheAdministration(0).refresh();
		String querySnt = cache.getInitialQueryCache();
		int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
		int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
		int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
		int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();
		if (maxSize != 0) {
			cache.checkFull();
			if (cache.isFull()) {
				// Full-cache count limit: 0 turns full caching off, a positive limit turns it on
				// only when the table has fewer rows, and a negative limit always turns it on.
				// Example: limit 100 with 80 rows gives true; with 150 rows, false.
				if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
					isFullCacheNeeded = false;
				} else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
					int numOfRows = 0;
					DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
					// to ensure it doesn't make use of persistent objects from
					// transaction cache :
					_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
					// The temporary transaction's cache was emptied just above, so the count and
					// the load read the database and not objects already held by the transaction.
					FoDocumentParamQuery query = new FoDocumentParamQuery(tmpTransaction);
					// Timeout, time limit and execution limit from the cache-initialisation
					// settings are applied only when positive.
					if (queryTimeoutCacheInit > 0)
						query.set_QueryTimeout(queryTimeoutCacheInit);
					if (queryTimeLimitCacheInit > 0)
						query.setQueryTimeLimit(queryTimeLimitCacheInit);
					if (maxExecuteTimeCacheInit > 0)
						query.setMaxExecuteTime(maxExecuteTimeCacheInit);
					try {
						numOfRows = query.getCount();
						tmpTransaction.release();
					} catch (NonUniqueQueryException ex) {
						throw new ObjectIdException("Duplicate ObjectId");
					}
					if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
						isFullCacheNeeded = true;
					} else {
						isFullCacheNeeded = false;
					}
				} else {
					isFullCacheNeeded = true;
				}
			}
			if (querySnt != null) {
				DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
				// to ensure it doesn't make use of persistent objects from
				// transaction cache :
				_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
				FoDocumentParamQuery query = new FoDocumentParamQuery(tmpTransaction);
				if (queryTimeoutCacheInit > 0)
					query.set_QueryTimeout(queryTimeoutCacheInit);
				if (queryTimeLimitCacheInit > 0)
					query.setQueryTimeLimit(queryTimeLimitCacheInit);
				if (maxExecuteTimeCacheInit > 0)
					query.setMaxExecuteTime(maxExecuteTimeCacheInit);
				query.hitDatabase();
				// An initial data-struct cache size caps the load and turns full caching off when
				// it is below the maximum or the maximum is unbounded (negative). Example: initial
				// 500 with maximum -1 loads up to 500 rows; initial 500 with maximum 200 keeps
				// 200.
				int initMaxSize = 0;
				if (cache.getInitialDSCacheSize() > 0) {
					initMaxSize = cache.getInitialDSCacheSize();
				}
				if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
					isFullCacheNeeded = false;
					maxSize = initMaxSize;
				}
				if (maxSize > 0) {
					try {
						query.setMaxRows(maxSize);
					} catch (NonUniqueQueryException nuEx) {
						System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
					}
				}
				// An initial query of * loads every row; any other text is added as a WHERE
				// condition.
				if (!querySnt.equals("*")) {
					QueryBuilder builder = query.getQueryBuilder();
					builder.addWhere(querySnt);
				}
				try {
					if (cache.getInitialCacheFetchSize() > 0) {
						query.set_FetchSize(cache.getInitialCacheFetchSize());
					}
					query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
					query.setLoadData(true);
					// A single getNextDO call runs the configured query; the returned object is
					// not used here.
					query.getNextDO();
					tmpTransaction.release();
				} catch (NonUniqueQueryException ex) {
					throw new ObjectIdException("Duplicate ObjectId");
				}
			}
		}
		cache.refreshStatistics();
		asynchCacheLoadNeeded = false;
	}

	/**
	 * Marks caching disabled and disables the data-struct cache; enableCaching later reloads it.
	 */
	public static void disableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		isDisabledCaching = true;
		getConfigurationAdministration().getCacheAdministration(0).disable();
	}

	/**
	 * Wraps __enableCaching in a JTA transaction when __beginTx can start one, ending it in
	 * finally.
	 */
	public static void enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		boolean localTx = false;
		try {
			localTx = __beginTx(get_logicalDBName());
			DODS.getLogChannel().write(7, "ENABLE cache started utx:" + localTx);
			__enableCaching();
		} finally {
			if (localTx) {
				__endTx();
			}
		}
	}

	/**
	 * Acts only after disableCaching. Re-enables the data-struct cache and reloads it with the
	 * same full-cache decision and initial-query steps as __refreshCache; unlike that method it
	 * does not call checkFull beforehand or refresh statistics.
	 */
	public static void __enableCaching() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		if (isDisabledCaching) {
			getConfigurationAdministration().getCacheAdministration(0).enable();
			int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
			int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
			int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
			int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();
			if (maxSize != 0) {
				if (cache.isFull()) {
					if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
						isFullCacheNeeded = false;
					} else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
						int numOfRows = 0;
						DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
						// to ensure it doesn't make use of persistent objects
						// from transaction cache :
						_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
						FoDocumentParamQuery query = new FoDocumentParamQuery(tmpTransaction);
						if (queryTimeoutCacheInit > 0)
							query.set_QueryTimeout(queryTimeoutCacheInit);
						if (queryTimeLimitCacheInit > 0)
							query.setQueryTimeLimit(queryTimeLimitCacheInit);
						if (maxExecuteTimeCacheInit > 0)
							query.setMaxExecuteTime(maxExecuteTimeCacheInit);
						try {
							numOfRows = query.getCount();
							tmpTransaction.release();
						} catch (NonUniqueQueryException ex) {
							throw new ObjectIdException("Duplicate ObjectId");
						}
						if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
							isFullCacheNeeded = true;
						} else {
							isFullCacheNeeded = false;
						}
					} else {
						isFullCacheNeeded = true;
					}
				}
				String querySnt = cache.getInitialQueryCache();
				if (querySnt != null) {
					DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
					// to ensure it doesn't make use of persistent objects from
					// transaction cache :
					_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
					FoDocumentParamQuery query = new FoDocumentParamQuery(tmpTransaction);

					if (queryTimeoutCacheInit > 0)
						query.set_QueryTimeout(queryTimeoutCacheInit);
					if (queryTimeLimitCacheInit > 0)
						query.setQueryTimeLimit(queryTimeLimitCacheInit);
					if (maxExecuteTimeCacheInit > 0)
						query.setMaxExecuteTime(maxExecuteTimeCacheInit);

					query.hitDatabase();

					int initMaxSize = 0;
					if (cache.getInitialDSCacheSize() > 0) {
						initMaxSize = cache.getInitialDSCacheSize();
					}

					if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0)) {
						isFullCacheNeeded = false;
						maxSize = initMaxSize;
					}

					if (maxSize > 0) {
						try {
							query.setMaxRows(maxSize);
						} catch (NonUniqueQueryException nuEx) {
							System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
						}
					}

					if (!querySnt.equals("*")) {
						QueryBuilder builder = query.getQueryBuilder();
						builder.addWhere(querySnt);
					}
					try {
						if (cache.getInitialCacheFetchSize() > 0) {
							query.set_FetchSize(cache.getInitialCacheFetchSize());
						}
						query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(), cache.getTableConfiguration().getInitCachesResultSetConcurrency());
						query.setLoadData(true);
						query.getNextDO();
						tmpTransaction.release();
					} catch (NonUniqueQueryException ex) {
						throw new ObjectIdException("Duplicate ObjectId");
					}
				}
			}
			asynchCacheLoadNeeded = false;
		}
	}

	/**
	 * Only read-only structs may enter the shared cache; a writable one raises an Error after
	 * being logged. An empty struct is also rejected while the cache is full and full caching is
	 * needed.
	 */
	public static synchronized void addToCache(FoDocumentParamDataStruct newDS) {
		if (newDS.isEmpty() && cache.isFull() && isFullCacheNeeded) {
			Error err = new Error("empty DS");
			DODS.getLogChannel().write(3, newDS.toString(), err);
			throw err;
		}
		if (!newDS.readOnly) {
			Error err = new Error("not read only goes to Hollywood");
			DODS.getLogChannel().write(3, newDS.toString(), err);
			throw err;
		} else {
			cache.addDataStruct(newDS);
		}
	}

	public void addToCache() {
		FoDocumentParamDO.addToCache((FoDocumentParamDataStruct) originalData_get());
	}

	/**
	 * Returns the struct the cache now holds, or the struct passed in when the cache returns null.
	 */
	public static synchronized FoDocumentParamDataStruct updateCache(FoDocumentParamDataStruct updDS) {
		FoDocumentParamDataStruct ret = (FoDocumentParamDataStruct) cache.updateDataStruct(updDS);
		if (ret == null) {
			return updDS;
		}
		return ret;
	}

	public void updateCache() {
		FoDocumentParamDO.updateCache((FoDocumentParamDataStruct) originalData_get());
	}

	public static synchronized FoDocumentParamDataStruct deleteFromCache(FoDocumentParamDataStruct data) {
		cache.deleteDataStruct(data);
		return data;
	}

	/**
	 * Builds the key <dbName>.FODOCUMENTPARAM.<handle>; for example main and 42 give
	 * main.FODOCUMENTPARAM.42, the same form as get_CacheHandle.
	 */
	public static synchronized void removeFromCache(String dbName, String handle) {
		String cacheHandle = dbName + "." + getCacheDodsTableName() + "." + handle;
		cache.removeDataStruct(cacheHandle);
	}

	public void deleteFromCache() {
		FoDocumentParamDO.deleteFromCache((FoDocumentParamDataStruct) originalData_get());
	}

	public static synchronized FoDocumentParamDataStruct removeFromCache(FoDocumentParamDataStruct data) {
		return (FoDocumentParamDataStruct) cache.removeDataStruct(data);
	}

	/**
	 * Only a DO that is persistent is removed from the cache.
	 */
	public void evict() {
		// A virgin object was never cached, so only a persistent one is removed.
		if (isPersistent())
			removeFromCache((FoDocumentParamDataStruct) originalData_get());
	}

	public static void evict(FoDocumentParamDataStruct[] DSs) {
		for (int i = 0; i < DSs.length; i++) {
			removeFromCache(DSs[i]);
		}
	}

	/**
	 * A null array does nothing; each handle becomes a key as in removeFromCache(String, String).
	 */
	public static void evict(String dbName, String[] handles) {
		if (handles != null) {
			for (int i = 0; i < handles.length; i++) {
				removeFromCache(dbName, handles[i]);
			}
		}
	}

	/**
	 * Counts the table's rows once, only when the cache size is not 0 and a positive
	 * synchronous-load or simple-cache row limit is set. Reaching the synchronous limit while no
	 * asynchronous priority is set passes the row count to setAsynchLoadPriority, which the static
	 * block then reads through getAsynchLoadPriority. Reaching the simple-cache limit clears
	 * simpleCacheUsed and sets the simple query cache (administration 1) size to 0. Example:
	 * synchronous limit 1000 with 5000 rows.
	 */
	private static void calculateCacheParameters() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
		if (maxSize != 0) {
			int numOfRows = 0;
			int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
			int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();

			if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {

				DBTransaction tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
				FoDocumentParamQuery query = new FoDocumentParamQuery(tmpTransaction);
				try {
					numOfRows = query.getCount();
					tmpTransaction.release();
				} catch (NonUniqueQueryException ex) {
					throw new ObjectIdException("Duplicate ObjectId");
				}

				if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit && getAsynchLoadPriority() < 0) {
					cache = (DataStructCache) UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
				}

				if (simpleCacheRowCountLimit > 0 && numOfRows >= simpleCacheRowCountLimit) {
					simpleCacheUsed = false;
					CacheAdministration simpleCache = (CacheAdministration) cache.getCacheAdministration(1);
					simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
				}
			}
		}
	}

	/**
	 * Re-reads this DO's row through loadData and wraps any failure in DataObjectException.
	 */
	public void refresh() throws DataObjectException {
		try {
			loadData();
		} catch (Exception e) {
			throw new DataObjectException("Unable to load data for FoDocumentParamDO id=" + get_OId() + ", error = ", e);
		}
	}

	public static void refresh(FoDocumentParamDO[] DOs) throws DataObjectException {
		for (int i = 0; i < DOs.length; i++) {
			DOs[i].refresh();
		}
	}

	/**
	 * Removes from the shared cache every row whose primary key matches the given SQL condition;
	 * it does not load them. Any error, including the QueryException thrown inside, ends in the
	 * outer catch and is printed, not rethrown.
	 */
	public static void refresh(String querySnt) throws QueryException {
		try {
			QueryBuilder qb = new QueryBuilder();
			qb.select(PrimaryKey);
			qb.addWhere(querySnt);
			RDBRow row;
			String database = get_logicalDBName();

			try {
				while (null != (row = qb.getNextRow())) {
					// The key is read as a BigDecimal and its string form is used as the handle.
					BigDecimal objId = row.get(PrimaryKey).getBigDecimal();
					String handle = objId.toString();
					removeFromCache(database, handle);
				}
			} catch (Exception e) {
				throw new QueryException(" Query Exception occured,");
			}
		} catch (Exception ex) {
			System.out.println("Error in refresh(String) of DO object.");
		}
	}

	/**
	 * With JTA enabled for the logical database, the new object is bound to a fresh transaction;
	 * otherwise, or when the configuration cannot be read, it is created without one.
	 */
	public static FoDocumentParamDO createVirgin() throws DatabaseManagerException, ObjectIdException {
		try {
			if(DODS.getDatabaseManager().getConfig().getBoolean("DB." + get_logicalDBName() + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))){
				return (FoDocumentParamDO)FoDocumentParamDO.createVirgin(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
			}
		} catch (ConfigException e) {
			// uninitialized config in database manager
		} catch (SQLException e) {
		}
		return new FoDocumentParamDO();
	}

	public static FoDocumentParamDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
		return new FoDocumentParamDO(dbTrans);
	}

	/**
	 * Looks the row up by OId through a query in the logical database; a null value gives null.
	 */
	public static FoDocumentParamDO createExisting(BigDecimal bd) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return publicCreateExisting(null, bd, null);
	}

	/**
	 * Internal factory that consults the transaction and shared caches before the database; see
	 * ceInternal(ObjectId, DBTransaction).
	 */
	public static FoDocumentParamDO ceInternal(BigDecimal bd) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == bd)
			return null;
		return ceInternal(new ObjectId(bd));
	}

	public static FoDocumentParamDO ceInternal(BigDecimal bd, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == bd)
			return null;
		return ceInternal(new ObjectId(bd), dbTrans);
	}

	public static FoDocumentParamDO createExisting(BigDecimal bd, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return publicCreateExisting(null, bd, dbTrans);
	}

	/**
	 * Parses the handle as a BigDecimal; a malformed handle or any lookup error is logged and
	 * gives null instead of an exception.
	 */
	public static FoDocumentParamDO createExisting(String handle) {
		FoDocumentParamDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = publicCreateExisting(null, bd, null);
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "Create existing failed");
		}
		return ret;
	}

	public static FoDocumentParamDO ceInternal(String handle) {
		FoDocumentParamDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = ceInternal(bd);
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "Create existing failed");
		}
		return ret;
	}

	public static FoDocumentParamDO createExisting(String handle, DBTransaction dbTrans) {
		FoDocumentParamDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = publicCreateExisting(null, bd, dbTrans);
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "Create existing failed");
		}
		return ret;
	}

	public static FoDocumentParamDO ceInternal(String handle, DBTransaction dbTrans) {
		FoDocumentParamDO ret = null;
		try {
			BigDecimal bd = new BigDecimal(handle);
			ret = ceInternal(bd, dbTrans);
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "Create existing failed");
		}
		return ret;
	}

	/**
	 * Resolves a DO for an OId, preferring the instance already in the transaction cache under
	 * <logical db>.FODOCUMENTPARAM.<oid> and otherwise creating one. An empty struct is then
	 * filled from the shared cache when the key is found there. An instance taken from the
	 * transaction cache keeps its own persistent and clean state, while a new one is marked
	 * persistent and clean.
	 */
	public static FoDocumentParamDO ceInternal(ObjectId id, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == id)
			return null;

		boolean isNewDO = true;
		String cacheHandle = get_logicalDBName() + "." + getCacheDodsTableName() + "." + id.toString();
		FoDocumentParamDO ret = null;

		FoDocumentParamDataStruct data = null;
		if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
			ret = (FoDocumentParamDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
			isNewDO = (ret == null);
		}
		if (ret == null) {
			ret = (FoDocumentParamDO) createDO(id, dbTrans);
		}
		if (ret.get_DataStruct().isEmpty()) {
			data = FoDocumentParamDO.findCachedObjectByHandle(cacheHandle);
			if (data != null) {
				ret.originalData_set(data);
			} else {
				// A key starting with null. means the logical database name was null and is logged
				// with a stack trace; when the full cache should hold every row, a miss is logged
				// with the sizes of the four cache administrations.
				if (cacheHandle.startsWith("null.")) {
					DODS.getLogChannel().write(3, "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(), new Throwable());
				} else if (cache.isFull() && isFullCacheNeeded && DODS.getLogChannel().isEnabled(7)) {
					printMsg(7, "==================");
					printMsg(7, "datastruct cache size " + cache.getCacheAdministration(0).getCacheSize());
					printMsg(7, "simple qry cache size " + cache.getCacheAdministration(1).getCacheSize());
					printMsg(7, "complex qy cache size " + cache.getCacheAdministration(2).getCacheSize());
					printMsg(7, "multij qry cache size " + cache.getCacheAdministration(3).getCacheSize());
					printMsg(7, "cache content " + cache.getCacheContent());
					printMsg(7, "data not found in cache for " + cacheHandle);
					printMsg(7, "==================");
				}
			}
		}

		// Only an object not taken from the transaction cache is marked persistent here, since it
		// stands for an existing OId.
		if (isNewDO) {
			ret.setPersistent(true);
		}
		// With lazy loading, the row is not read now unless the full cache is active and needed;
		// otherwise an object still empty after the cache lookup is loaded from the database.
		if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) {
			statistics.incrementLazyLoadingNum();
		} else {
			if (ret.get_DataStruct().isEmpty()) {
				ret.loadData();
			}
		}
		if (isNewDO) {
			ret.markClean();
		}

		return ret;
	}

	protected static FoDocumentParamDO ceInternal(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == id)
			return null;

		return ceInternal(id, null);
	}

	/**
	 * Always builds a new DO from the current row, with no transaction and no cache lookup.
	 */
	protected static FoDocumentParamDO ceInternal(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == rs)
			return null;
		FoDocumentParamDO ret = null;

		ret = new FoDocumentParamDO(rs);

		return ret;
	}

	/**
	 * Builds a DO from the current result-set row. The OId column gives the transaction-cache key;
	 * a cached object is reused and filled from the row only if it is not loaded yet. Otherwise a
	 * new object is made either by OId followed by initFromResultSet, when the OrderedResultSet
	 * setting is non-null, or through the ResultSet constructor.
	 */
	protected static FoDocumentParamDO ceInternal(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == rs)
			return null;
		FoDocumentParamDO ret = null;
		BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
		String cacheHandle = get_logicalDBName() + "." + getCacheDodsTableName() + "." + tmpOid;

		if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
			ret = (FoDocumentParamDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
		}
		if (null != ret) {
			if (!ret.isLoaded()) {
				ret.initFromResultSet(rs);
			}
		} else {
			if (useOrderedWithTable != null) {
				ret = new FoDocumentParamDO(new ObjectId(tmpOid), dbTrans);
				ret.initFromResultSet(rs);
			} else {
				ret = new FoDocumentParamDO(rs, dbTrans);
			}
		}
		return ret;
	}

	/**
	 * Accepts only rows that carry this table's PrimaryKey column; any failure, including one
	 * while creating the object, is reported as a missing primary key.
	 */
	protected static FoDocumentParamDO ceInternal(RDBRow row) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == row)
			return null;
		RDBColumnValue pk = null;
		try {
			pk = row.get(PrimaryKey);
			return ceInternal(pk);
		} catch (Exception e) {
			throw new DataObjectException("Cannot create FoDocumentParamDO, row does not contain FoDocumentParamDO primary key.");
		}
	}

	protected static FoDocumentParamDO ceInternal(RDBRow row, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == row)
			return null;
		RDBColumnValue pk = null;
		try {
			pk = row.get(PrimaryKey);
			return ceInternal(pk, dbTrans);
		} catch (Exception e) {
			throw new DataObjectException("Cannot create FoDocumentParamDO, row does not contain FoDocumentParamDO primary key.");
		}
	}

	/**
	 * The value must belong to PrimaryKey; a null BigDecimal inside it gives null rather than an
	 * error.
	 */
	protected static FoDocumentParamDO ceInternal(RDBColumnValue pk) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == pk)
			return null;
		else if (!pk.equals(PrimaryKey)) {
			throw new DataObjectException("Cannot create FoDocumentParamDO, RDBColumnValue is not FoDocumentParamDO.PrimaryKey.");
		}

		BigDecimal bd = null;
		try {
			bd = pk.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException("Cannot create FoDocumentParamDO, bad primary key.");
		}
		if (null == bd)
			return null;
		else
			return ceInternal(bd);
	}

	protected static FoDocumentParamDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == pk)
			return null;
		else if (!pk.equals(PrimaryKey)) {
			throw new DataObjectException("Cannot create FoDocumentParamDO, RDBColumnValue is not FoDocumentParamDO.PrimaryKey.");
		}

		BigDecimal bd = null;
		try {
			bd = pk.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException("Cannot create FoDocumentParamDO, bad primary key.");
		}
		if (null == bd)
			return null;
		else
			return ceInternal(bd, dbTrans);
	}

	/**
	 * Wraps an existing struct in a new view object without a transaction; the struct is shared,
	 * and the object is not marked clean or persistent.
	 */
	public static FoDocumentParamDO createCopy(FoDocumentParamDataStruct data) throws DatabaseManagerException, ObjectIdException {
		FoDocumentParamDO ret = new FoDocumentParamDO(true);
		ret.originalData_set(data);
		return ret;
	}

	public static FoDocumentParamDO createCopy(FoDocumentParamDataStruct data, DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
		FoDocumentParamDO ret = new FoDocumentParamDO(true, dbTrans);
		ret.originalData_set(data);
		ret.markClean();
		return ret;
	}

	/**
	 * Shares the source's committed struct, transaction and persistence; a source without a
	 * committed struct gives an empty view object.
	 */
	public static FoDocumentParamDO createCopy(FoDocumentParamDO orig) throws DatabaseManagerException, ObjectIdException {
		if (null == orig)
			return null;
		FoDocumentParamDO ret = new FoDocumentParamDO(true);
		if (null != orig.originalData_get()) {
			ret.originalData_set(orig.originalData_get());
			ret.markClean();
			ret.transaction = orig.transaction;
			ret.setPersistent(orig.isPersistent());
		}
		return ret;
	}

	/**
	 * Like createCopy(orig), but binds dbTrans instead of taking the source's transaction.
	 */
	public static FoDocumentParamDO createCopy(FoDocumentParamDO orig, DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
		if (null == orig)
			return null;
		FoDocumentParamDO ret = new FoDocumentParamDO(true, dbTrans);
		if (null != orig.originalData_get()) {
			ret.originalData_set(orig.originalData_get());
			ret.markClean();
			ret.setPersistent(orig.isPersistent());
		}
		return ret;
	}

	/**
	 * Drops both structs; the next checkLoad finds none, and loadData rebuilds one from the
	 * remembered handle and reads the row again.
	 */
	public void reload() {
		data = null;
		originalData = null;
	}

	// set by set_OId(); null until an ObjectId is assigned
	private String __the_handle;

	/**
	 * Throws when no OId has been assigned yet.
	 */
	public String get_Handle() throws DatabaseManagerException {
		if (null == this.__the_handle)
			throw new DatabaseManagerException("ID not set ");
		else
			return this.__the_handle;
	}

	/**
	 * Key for the shared cache: <origin database>.FODOCUMENTPARAM.<handle>, for example
	 * main.FODOCUMENTPARAM.42.
	 */
	public String get_CacheHandle() throws DatabaseManagerException {
		return (get_OriginDatabase() + "." + getTableName() + "." + get_Handle());
	}

	public static GenericDO createDO(ObjectId oid) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return new FoDocumentParamDO(oid);
	}

	public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return new FoDocumentParamDO(oid, dbTrans);
	}

	/**
	 * Compares the bare handle, not the full cache key; false when no OId is set.
	 */
	public boolean hasMatchingHandle(String handle) {
		boolean ret = false;
		if (null == this.__the_handle)
			return false;
		ret = this.__the_handle.equals(handle);
		return ret;
	}

	/**
	 * Expects the full cache key; returns null without a bound transaction or transaction cache.
	 */
	public FoDocumentParamDO findTransactionCachedObjectByHandle(String cacheHandle) {
		if (null == cacheHandle) {
			return null;
		}
		if ((this.get_transaction() != null) && (_tr_(this.get_transaction()).getTransactionCache() != null)) {
			return (FoDocumentParamDO) _tr_(this.get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
		}
		return null;
	}

	public static FoDocumentParamDataStruct findCachedObjectByHandle(String cacheHandle) {
		if (null == cacheHandle) {
			return null;
		}
		return (FoDocumentParamDataStruct) cache.getDataStructByHandle(cacheHandle);
	}

	/**
	 * Shares both structs of orig instead of copying them; loadData relies on this to adopt the
	 * row it queried.
	 */
	protected void makeIdentical(FoDocumentParamDO orig) {
		super.makeIdentical(orig);
		originalData = orig.originalData;
		data = orig.data;
	}

	/**
	 * Version of the writable copy when there is one, otherwise the superclass's value.
	 */
	public int get_Version() {
		return null != data ? data.get_Version() : super.get_Version();
	}

	public int get_NewVersion() {
		if (null != data)
			return data.get_Version();
		return super.get_Version();
	}

	/**
	 * Refuses to lower the version: a smaller value only prints a stack trace. Example: at version
	 * 5, set_Version(4) leaves 5, while set_Version(6) writes 6 into the copy, or into the
	 * superclass when there is no copy.
	 */
	public void set_Version(int _ver) {
		if (_ver < get_Version()) {
			new Throwable("WOW, (" + get_OId() + ") oldVer:" + get_Version() + ", new one is " + _ver).printStackTrace();
		} else {
			if (null != data)
				data.set_Version(_ver);
			else
				super.set_Version(_ver);
		}
	}

	/**
	 * The argument is not used; the version is raised through doTouch, and a failure is only
	 * logged.
	 */
	public void set_NewVersion(int _ver) {
		try {
			doTouch();
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " FoDocumentParamDO class\n : " + "can't set new version ");
		}
	}

	/**
	 * sets object as readOnly
	 */
	public void makeReadOnly() {
		// Makes a writable copy first when none exists, so only the copy is flagged and the
		// committed struct stays as it is.
		if (null == data) {
			try {
				checkLoad(true);
			} catch (Exception ex) {
				FoDocumentParamDO.printMsg(7, " MakeReadOnly failed: Database: " + get_OriginDatabase() + " FoDocumentParamDO class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
				new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
			}
		}
		data.readOnly = true;
	}

	/**
	 * sets object as readWrite
	 */
	public void makeReadWrite() {
		if (null == data) {
			try {
				checkLoad(true);
			} catch (Exception ex) {
				FoDocumentParamDO.printMsg(7, " MakeReadWrite failed: Database: " + get_OriginDatabase() + " FoDocumentParamDO class, oid: " + get_OId() + ", version: " + get_Version() + " \n");
				new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
			}
		}
		data.readOnly = false;
	}

	/**
	 * Finds the object with the given handle in the transaction cache.
	 * 
	 * @return the cached FoDocumentParamDO, or null if not found
	 */
	public static FoDocumentParamDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
		// The key uses the transaction's database name: <db>.FODOCUMENTPARAM.<handle>.
		if (null == handle || null == cbt || null == cbt.getTransactionCache())
			return null;
		String key = (cbt.getDatabaseName() + "." + getCacheDodsTableName() + "." + handle.toString());
		return (FoDocumentParamDO) cbt.getTransactionCache().getDOByHandle(key);
	}

	public ObjectId get_OId() {
		return get_DataStruct().get_OId();
	}

	/**
	 * Creates an empty committed struct when none exists, stores the OId, keeps its string form as
	 * the handle used by equals, hashCode and cache keys, and registers the object in the
	 * transaction cache.
	 */
	protected void set_OId(ObjectId _oId) {
		if (get_DataStruct() == null) {
			originalData = new FoDocumentParamDataStruct();
		}
		get_DataStruct().set_OId(_oId);
		this.__the_handle = _oId.toString();
		addToTransactionCache(this, get_transaction());
	}

	/**
	 * Creates a new object in the same transaction whose writable copy duplicates this object's
	 * current data but keeps the clone's own OId and version 0, then sets all three column-changed
	 * flags of this instance; failures are logged and the clone is still returned.
	 */
	public synchronized Object cloneUnique() throws DatabaseManagerException, ObjectIdException {
		FoDocumentParamDO _clone = new FoDocumentParamDO(get_transaction());
		try {
			checkLoad(false);
			FoDocumentParamDataStruct toClone = (null != get_Data() ? (FoDocumentParamDataStruct) get_Data() : (FoDocumentParamDataStruct) originalData_get());
			if (null != toClone) {
				_clone.set_Data(toClone.duplicate());
				((FoDocumentParamDataStruct) _clone.get_Data()).set_OId(((FoDocumentParamDataStruct) _clone.originalData_get()).get_OId());
				((FoDocumentParamDataStruct) _clone.get_Data()).set_Version(0);
				changedFlags_set(true);
			}
		} catch (Exception e) {
			FoDocumentParamDO.printMsg(7, " cloneUnique failed: Database: " + get_OriginDatabase() + " FoDocumentParamDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
			new Throwable().printStackTrace(DODS.getLogChannel().getLogWriter(4));
		}

		return _clone;
	}

	/**
	 * Set by modifyDO after a delete is queued, or by a failed insert of a virgin; separate from
	 * isDeletedFromDatabase, which is set when the delete statement is built.
	 */
	protected boolean deleted;

	public boolean isDeleted() {
		return this.deleted;
	}

	public void setDeleted(boolean flag) {
		this.deleted = flag;
	}

	/**
	 * Handles an insert's outcome: a failed insert of a never-persisted object marks it deleted,
	 * and a successful one folds the copy into the committed struct and updates the cache.
	 */
	public void finalizeInsert(boolean success) {
		if (!success && !isPersistent()) {
			setDeleted(true);
		}
		super.finalizeInsert(success);

		if (success) {
			syncStructs(true);
		}
	}

	public void finalizeUpdate(boolean success) {
		super.finalizeUpdate(success);

		if (success) {
			syncStructs(true);
		}
	}

	/**
	 * After a successful delete, the committed struct is removed from the shared cache.
	 */
	public void finalizeDelete(boolean success) {
		super.finalizeDelete(success);

		if (success) {
			deleteFromCache();
		}
	}

	/**
	 * Promotes the writable copy, if any, to the committed struct, clears the copy and the changed
	 * flags, and makes the committed struct read-only before it reaches the cache, as addToCache
	 * requires. _updateCache picks updateCache (after an insert or update) or addToCache (after
	 * reading a row).
	 */
	private synchronized void syncStructs(boolean _updateCache) {
		if (null != data) {
			originalData = data;
		}
		data = null;
		changedFlags_set(false);
		((FoDocumentParamDataStruct) originalData).readOnly = true;
		if (_updateCache) {
			updateCache();
		} else {
			addToCache();
		}
	}

	public boolean isVirgin() {
		return !isPersistent();
	}

	/**
	 * Requires the cache to be a QueryCache; an unset handle is only printed.
	 */
	public void makeVisible() {
		try {
			((QueryCache) cache).makeVisible(this.get_CacheHandle());
		} catch (DatabaseManagerException dme) {
			System.err.println("makeVisible for " + super.toString() + "failed");
		}
	}

	public void makeInvisible() {
		try {
			((QueryCache) cache).makeInvisible(this.get_CacheHandle());
		} catch (DatabaseManagerException dme) {
			System.err.println("makeInvisible for " + super.toString() + "failed");
		}
	}

	/**
	 * Skips the statement when nothing is dirty; after it runs, the changed flags are cleared so a
	 * later update sends only new changes.
	 */
	public synchronized void executeInsert(DBConnection conn) throws SQLException {
		if (dirty) {
			super.executeInsert(conn);
			changedFlags_set(false);
		}
	}

	public synchronized void executeUpdate(DBConnection conn) throws SQLException {
		if (dirty) {
			super.executeUpdate(conn);
			changedFlags_set(false);
		}
	}

	/**
	 * Each of these configuration readers looks up one flag of the origin database's configuration
	 * and returns false when the lookup fails.
	 */
	protected boolean isAutoSave() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(this.get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isAutoSaveCreateVirgin() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(this.get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isTransactionCheck() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(this.get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isTransactionCaches() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(this.get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected boolean isDeleteCheckVersion() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(this.get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
		} catch (Exception ex) {
		}
		return flag;
	}

	// Read-only dod
	protected static boolean isAllReadOnly() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
		} catch (Exception ex) {
		}
		return flag;
	}

	protected void checkLoad() throws DataObjectException {
		checkLoad(false);
	}

	/**
	 * Needs a bound transaction. Restores the committed values into a fresh copy while keeping the
	 * current version: an object deleted only in the transaction is undeleted, one already deleted
	 * in the database becomes a virgin to be inserted again, and a changed one gets its copy
	 * reset. Auto-save then writes the result; nothing happens when there is no copy and the
	 * object is not deleted. Any failure becomes a generic DataObjectException.
	 */
	public void undo() throws DataObjectException {
		try {
			if (null == this.transaction)
				throw new DataObjectException("Error during Undo operation");
			if ((data != null) || ((data == null) && isDeleted())) {
				int tempVersion = get_Version();
				if (isDeleted() && !isDeletedFromDatabase) {
					unDelete(this.transaction);
				} else if (isDeleted() && isDeletedFromDatabase) {
					this.data = ((FoDocumentParamDataStruct) this.originalData).duplicate();
					set_Version(tempVersion);
					this.persistent = false;
					this.deleted = false;
					this.isDeletedFromDatabase = false;
					if (isAutoSave()) {
						save(this.transaction, false);
					}
				} else {
					this.data = ((FoDocumentParamDataStruct) this.originalData).duplicate();
					set_Version(tempVersion);
					if (isAutoSave()) {
						save(this.transaction, false);
					}
				}
			}
		} catch (Exception ex) {
			throw new DataObjectException("Error during Undo operation");
		}
	}

	/**
	 * Saves after each changing setter when auto-save is configured and a transaction is bound;
	 * autoSaveAllowed is false while initFromResultSet fills the columns, so reading a row
	 * triggers no save.
	 */
	private void doAutoSave() throws DataObjectException {
		if (this.autoSaveAllowed && null != this.transaction && isAutoSave()) {
			try {
				save(this.transaction, false);
			} catch (Exception ex) {
				throw new DataObjectException("Error during transaction's writting data into database", ex);
			}
		}
	}

	/**
	 * dumps datastructures keeping the state
	 * 
	 * @param incrementVersion
	 *                if set to true object's version will be incremented
	 */
	public void dumpData(boolean incrementVersion) {
		// Clears both structs but keeps identity: set_OId rebuilds an empty committed struct with
		// the old OId, and the version is restored, plus one when incrementVersion is true.
		// Example: version 3 with incrementVersion gives 4.
		ObjectId _oid = get_OId();
		// keep a version in object, too:
		int _version = (incrementVersion ? 1 : 0) + this.get_Version();
		data = null;
		originalData = null;
		set_OId(_oid);
		set_Version(_version);
	}

	/**
	 * Reloads the data from the datasource
	 */
	public void reloadData() throws SQLException, ObjectIdException, DataObjectException {
		// Dumping first forces loadData to read the row again instead of keeping the current
		// structs.
		this.dumpData(false);
		this.loadData();
	}

	/**
	 * Runs a unique query by OId. When no transaction is given and JTA is enabled for the
	 * database, a new transaction is created for the query. Returns null for a null OId, otherwise
	 * whatever getNextDO yields.
	 */
	private static FoDocumentParamDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == _oid) {
			return null;
		}
		if (null == _dbName) {
			_dbName = get_logicalDBName();
		}
		try {
			if (null == dbt && DODS.getDatabaseManager().getConfig().getBoolean("DB." + _dbName + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
				dbt = DODS.getDatabaseManager().createTransaction(_dbName);
			}
		} catch (ConfigException e) {
			// uninitialized config in database manager
		} catch (Exception e) {
			e.printStackTrace();
		}
		FoDocumentParamQuery qry = new FoDocumentParamQuery(dbt);
		qry.setLogicalDatabase(_dbName);
		qry.setQueryOId(new ObjectId(_oid));
		qry.requireUniqueInstance();
		try {
			return qry.getNextDO();
		} catch (NonUniqueQueryException nuqe) {
			throw new DataObjectException("Query didn't give unique result.");
		}
	}

	/**
	 * Identity is the handle string, so equals and hashCode agree for any two objects with the
	 * same OId, whatever their database or data.
	 */
	public int hashCode() {
		return __the_handle.hashCode();
	}

	/**
	 * Writes the WebRowSet properties block; the command selects all columns when data is loaded
	 * and only the OId and version columns otherwise, restricted to this object's handle and
	 * version.
	 */
	void writeXMLProperties(Writer w) throws DataObjectException {
		try {
			w.write("  <wrs:properties>\n");
			w.write("    <wrs:command>" + "SELECT " + (null != originalData && !get_DataStruct().isEmpty() ? "*" : get_OIdColumnName() + ", " + get_versionColumnName()) + " FROM " + tableName + " WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND " + get_versionColumnName() + "=" + get_Version() + "</wrs:command>\n");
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
			w.write("    <wrs:table-name>" + tableName + "</wrs:table-name>\n");
			w.write("    <wrs:url></wrs:url>\n");
			w.write("    <wrs:sync-provider>\n");
			w.write("      <wrs:sync-provider-name>" + getClass().getName() + "</wrs:sync-provider-name>\n");
			w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
			w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
			w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
			w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
			w.write("    </wrs:sync-provider>\n");
			w.write("  </wrs:properties>\n");
		} catch (Exception e) {
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	/**
	 * The whole document is built in a StringWriter first, so ow receives nothing when any part
	 * fails.
	 */
	public void writeXML(Writer ow) throws DataObjectException {
		try {
			Writer w = new StringWriter();
			FoDocumentParamDataStruct.writeXMLhead(w);
			writeXMLProperties(w);
			FoDocumentParamDataStruct.writeXMLMetadata(w);
			w.write("  <wrs:data>\n");
			get_DataStruct().writeXMLData(w);
			w.write("  </wrs:data>\n");
			w.write("</wrs:webRowSet>\n");
			ow.write(w.toString());
		} catch (DataObjectException doe) {
			throw doe;
		} catch (Exception e) {
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	public boolean equals(Object obj) {
		return (obj instanceof FoDocumentParamDO && __the_handle.equals(((FoDocumentParamDO) obj).__the_handle));
	}

	// NAME

	private boolean changedNAME = false;

	/**
	 * Column indexes that compareCond uses to dispatch a condition to the right getter.
	 */
	public static final int COLUMN_NAME = 0;
	/**
	 * Passed to markNewValue as the length limit for NAME; CONTENT passes 0 in that place.
	 */
	public static final int NAME_MaxLength = 80;

	public static final RDBColumn NAME = new RDBColumn(table, "NAME", true);

	/**
	 * Returns String value for NAME of this object, blocking if necessary.
	 */
	public String getNAME() throws DataObjectException {
		// Loads on first access; the value comes from the copy when one exists.
		checkLoad(false);
		return get_DataStruct().getNAME();
	}

	/**
	 * Returns String value for NAME from the original data of this object,
	 * blocking if necessary.
	 */
	public String originalData_getNAME() throws DataObjectException {
		checkLoad(false);
		return ((FoDocumentParamDataStruct) originalData_get()).getNAME();
	}

	/**
	 * Sets/updates String value for NAME of this object.
	 */
	public void setNAME(String value) throws DataObjectException {
		this._setNAME(value);
	}

	/**
	 * Creates the writable copy when needed, stores the value through markNewValue and records
	 * whether the column changed; auto-save runs once NAME has changed.
	 */
	protected void _setNAME(String value) throws DataObjectException {
		checkLoad(true);
		data.set_Empty(false);
		data.setNAME(markNewValue(data.getNAME(), value, 0, NAME_MaxLength, false));
		// The or-assignment keeps the flag true after an earlier change even when this call sets
		// an equal value, until the next write clears it.
		changedNAME |= colChanged;
		if (changedNAME) {
			this.doAutoSave();
		}
	}

	// CONTENT

	private boolean changedCONTENT = false;

	public static final int COLUMN_CONTENT = 1;

	public static final RDBColumn CONTENT = new RDBColumn(table, "CONTENT", true);

	/**
	 * Returns String value for CONTENT of this object, blocking if necessary.
	 */
	public String getCONTENT() throws DataObjectException {
		checkLoad(false);
		return get_DataStruct().getCONTENT();
	}

	/**
	 * Returns String value for CONTENT from the original data of this object,
	 * blocking if necessary.
	 */
	public String originalData_getCONTENT() throws DataObjectException {
		checkLoad(false);
		return ((FoDocumentParamDataStruct) originalData_get()).getCONTENT();
	}

	/**
	 * Sets/updates String value for CONTENT of this object.
	 */
	public void setCONTENT(String value) throws DataObjectException {
		this._setCONTENT(value);
	}

	protected void _setCONTENT(String value) throws DataObjectException {
		checkLoad(true);
		data.set_Empty(false);
		data.setCONTENT(markNewValue(data.getCONTENT(), value, 0, 0, false));
		changedCONTENT |= colChanged;
		if (changedCONTENT) {
			this.doAutoSave();
		}
	}

	// FODOCUMENTREF - Reference to org.enhydra.dm.data.FoDocumentDO

	private boolean changedFODOCUMENTREF = false;

	/**
	 * Cached referenced object; filled lazily by getFODOCUMENTREF and cleared whenever the foreign
	 * key changes.
	 */
	private FoDocumentDO valueOfFODOCUMENTREF = null;

	public static final int COLUMN_FODOCUMENTREF = 2;

	public static final RDBColumn FODOCUMENTREF = new RDBColumn(table, "FODOCUMENTREF", true);

	/**
	 * Returns corresponding referenced org.enhydra.dm.data.FoDocumentDO using
	 * the FODOCUMENTREF value for this object, blocking if necessary.
	 */
	public FoDocumentDO getFODOCUMENTREF() throws DataObjectException {
		// Resolves the reference once through FoDocumentDO.ceInternal in this object's transaction
		// and keeps it; a null foreign key gives null.
		if (null == valueOfFODOCUMENTREF) {
			ObjectId fk = objectId_getFODOCUMENTREF();	
			if (null != fk) {
				try {
					valueOfFODOCUMENTREF = (FoDocumentDO) FoDocumentDO.ceInternal(fk, get_transaction());
				} catch (Exception e) {
					throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.FoDocumentDO with ObjectId:" + fk, e);
				}
			}
		}
		return valueOfFODOCUMENTREF;
	}

	/**
	 * Returns ObjectId for FODOCUMENTREF, blocking if necessary. Functionally
	 * similar to: oid_getFODOCUMENTREF() but returns an ObjectId instead of a
	 * BigDecimal.
	 */
	public ObjectId objectId_getFODOCUMENTREF() throws DataObjectException {
		checkLoad(false);
		return get_DataStruct().getFODOCUMENTREF();
	}

	/**
	 * Returns BigDecimal value for FODOCUMENTREF, blocking if necessary.
	 */
	public BigDecimal oid_getFODOCUMENTREF() throws DataObjectException {
		ObjectId ret = objectId_getFODOCUMENTREF();
		return null == ret ? null : ret.toBigDecimal();
	}

	/**
	 * Returns corresponding referenced org.enhydra.dm.data.FoDocumentDO using
	 * the FODOCUMENTREF value from the original data of this object, blocking
	 * if necessary.
	 */
	public FoDocumentDO originalData_getFODOCUMENTREF() throws DataObjectException {
		// Not cached: each call resolves the committed foreign key anew.
		FoDocumentDO ret = null;
		ObjectId fk = originalData_objectId_getFODOCUMENTREF();
		if (null != fk) {
			try {
				ret = (FoDocumentDO) FoDocumentDO.ceInternal(fk, get_transaction());
			} catch (Exception e) {
				throw new DataObjectException("Failed to create referenced org.enhydra.dm.data.FoDocumentDO with ObjectId:" + fk, e);
			}
		}
		return ret;
	}

	/**
	 * Returns ObjectId for FODOCUMENTREF from the original data of this object,
	 * blocking if necessary. Functionally similar to:
	 * originalData_oid_getFODOCUMENTREF() but returns an ObjectId instead of a
	 * BigDecimal.
	 */
	public ObjectId originalData_objectId_getFODOCUMENTREF() throws DataObjectException {
		checkLoad(false);
		return ((FoDocumentParamDataStruct) originalData_get()).getFODOCUMENTREF();
	}

	/**
	 * Returns BigDecimal value for FODOCUMENTREF from the original data of this
	 * object, blocking if necessary.
	 */
	public BigDecimal originalData_oid_getFODOCUMENTREF() throws DataObjectException {
		ObjectId ret = originalData_objectId_getFODOCUMENTREF();
		return null == ret ? null : ret.toBigDecimal();
	}

	/**
	 * Sets/updates the corresponding referenced org.enhydra.dm.data.FoDocumentDO
	 * by setting the FODOCUMENTREF value to the given value.
	 */
	public void setFODOCUMENTREF(FoDocumentDO value) throws DataObjectException {
		this._setFODOCUMENTREF(value);
	}

	/**
	 * Rejects a referenced object bound to a different transaction. The cache field is assigned
	 * after oid_setFODOCUMENTREF because that call clears it.
	 */
	protected void _setFODOCUMENTREF(FoDocumentDO value) throws DataObjectException {
		if (transaction != null && value != null && value.get_transaction() != null && !value.get_transaction().equals(transaction)) {
			throw new DataObjectException("Referenced DO doesn't belong this transaction ");
		} else {
			this.oid_setFODOCUMENTREF(null != value ? value.get_OId() : null);
			valueOfFODOCUMENTREF = value;
		}
	}

	/**
	 * Sets/updates PrimaryKey of the corresponding referenced
	 * org.enhydra.dm.data.FoDocumentDO by setting the FODOCUMENTREF value
	 * using the given value.
	 */
	public void oid_setFODOCUMENTREF(ObjectId value) throws DataObjectException {
		// Stores the key in the writable copy and clears the cached referenced object so
		// getFODOCUMENTREF resolves the new key.
		checkLoad(true);
		data.set_Empty(false);
		data.setFODOCUMENTREF(markNewValue(data.getFODOCUMENTREF(), value));
		changedFODOCUMENTREF |= colChanged;
		valueOfFODOCUMENTREF = null;
		if (changedFODOCUMENTREF) {
			this.doAutoSave();
		}
	}

	/**
	 * Sets/updates PrimaryKey of the corresponding referenced
	 * org.enhydra.dm.data.FoDocumentDO by setting the FODOCUMENTREF value
	 * using the given value.
	 */
	public void oid_setFODOCUMENTREF(BigDecimal value) throws DataObjectException {
		// A null value stays null; other values are wrapped in an ObjectId, and a failure there
		// becomes DataObjectException.
		try {
			oid_setFODOCUMENTREF(null == value ? (ObjectId) null : new ObjectId(value));
		} catch (DataObjectException e) {
			throw e;
		} catch (ObjectIdException e) {
			throw new DataObjectException("Failed to set", e);
		}
	}

	/**
	 * Sets/updates PrimaryKey of the corresponding referenced
	 * org.enhydra.dm.data.FoDocumentDO by setting the FODOCUMENTREF value
	 * using the given value.
	 */
	public void oid_setFODOCUMENTREF(String value) throws DataObjectException {
		try {
			oid_setFODOCUMENTREF(null == value ? (ObjectId) null : new ObjectId(value));
		} catch (DataObjectException e) {
			throw e;
		} catch (ObjectIdException e) {
			throw new DataObjectException("Failed to set", e);
		}
	}

	/**
	 * Evaluates one cache query condition against this object by column index; a set reference is
	 * compared through the referenced object's struct. Unknown columns and any exception,
	 * including a failed load, give false.
	 */
	public boolean compareCond(Condition cond) {
		try {
			switch (cond.getColumnIndex()) {
				case COLUMN_NAME:
					return QueryBuilder.compare(this.getNAME(), cond.getValue(), cond.getOperator());
				case COLUMN_CONTENT:
					return QueryBuilder.compare(this.getCONTENT(), cond.getValue(), cond.getOperator());
				case COLUMN_FODOCUMENTREF:
					if (this.getFODOCUMENTREF() != null) {
						CoreDataStruct xDataStruct = (CoreDataStruct) this.getFODOCUMENTREF().get_DataStruct();
						return QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
					} else {
						return QueryBuilder.compare(this.getFODOCUMENTREF(), cond.getValue(), cond.getOperator());
					}
				default:
					return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A null or empty name falls back to the database manager's default.
	 */
	public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
		if (null == logicalDbNameInConfFile || 0 == logicalDbNameInConfFile.length()) {
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();
		} else {
			logicalDbName = logicalDbNameInConfFile;
		}
	}

	public static synchronized String get_logicalDBName() {
		if (null == logicalDbName) {
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();
		}
		return logicalDbName;
	}

	/**
	 * Creates a transaction on the logical database and names it, so objects built in it record
	 * that database. On failure the rethrown message names the configuration entries that are
	 * needed.
	 */
	public static DBTransaction createTransaction() throws DatabaseManagerException, SQLException {
		try {
			DBTransaction ret = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
			ret.setDatabaseName(get_logicalDBName());
			return ret;
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = ("ERROR: Could not create a DBTransaction.  FoDocumentParamDO.logicalDbName='" + get_logicalDBName() + "'.  " + "The application .conf file must list this name in " + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB." + get_logicalDBName() + " settings.");
			}
			throw new DatabaseManagerException(err, e);
		}
	}

	public static DBQuery createQuery() throws DatabaseManagerException, SQLException {
		try {
			return DODS.getDatabaseManager().createQuery(get_logicalDBName());
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = ("ERROR: Could not create a DBQuery.  FoDocumentParamDO.logicalDBName='" + get_logicalDBName() + "'.  " + "The application .conf file must list this name in " + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB." + get_logicalDBName() + " settings.");
			}
			throw new DatabaseManagerException(err, e);
		}
	}

	/**
	 * A null transaction falls back to a query on the logical database.
	 */
	public static DBQuery createQuery(DBTransaction trans) throws DatabaseManagerException, SQLException {
		try {
			return null == trans ? createQuery() : trans.createQuery();
		} catch (DatabaseManagerException e) {
			String err = "";
			if (null != get_logicalDBName()) {
				err = ("ERROR: Could not create a DBQuery.  FoDocumentParamDO.logicalDBName='" + get_logicalDBName() + "'.  " + "The application .conf file must list this name in " + "DatabaseManager.Databases[], and there must be " + "DatabaseManager.DB." + get_logicalDBName() + " settings.");
			}
			throw new DatabaseManagerException(err, e);
		}
	}

	protected FoDocumentParamDO(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		this(rs, null);
	}

	/**
	 * Builds a persistent object from the current row: binds the transaction, records its
	 * database, reads the columns, registers the object in the transaction cache and, with a
	 * transaction, passes it to dbTrans.lockDO.
	 */
	protected FoDocumentParamDO(ResultSet rs, DBTransaction dbTrans) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super(rs);

		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null) {
			originDatabase = dbTrans.getDatabaseName();
		}
		if (originDatabase == null) {
			originDatabase = get_logicalDBName();
		}

		get_DataStruct().set_Database(originDatabase);

		initFromResultSet(rs);
		addToTransactionCache(this, dbTrans);
		if (dbTrans != null) {
			dbTrans.lockDO(this);
		}
	}

	private boolean autoSaveAllowed = true;

	/**
	 * Reads NAME, CONTENT, FODOCUMENTREF and, with versioning, the version into the writable copy
	 * through the setters. It then marks the object persistent and clean and promotes the copy to
	 * the committed, read-only struct that is added to the shared cache. autoSaveAllowed stays off
	 * throughout so the setters do not save.
	 */
	private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		autoSaveAllowed = false;
		if (null == get_DataStruct())
			originalData = new FoDocumentParamDataStruct();
		if (null == data) {
			data = ((FoDocumentParamDataStruct) originalData).duplicate();
			data.readOnly = false;
		}
		data.set_Empty(false);

		if (versioning) {
			set_Version(rs.getInt(get_versionColumnName()));
		}

		setNAME(rs.getString("NAME"));
		InputStream is = null;
		Reader ir = null;
		if (useBinaryStreamForLongvarchar) {
			is = rs.getBinaryStream("CONTENT");
		} else {
			ir = rs.getCharacterStream("CONTENT");
		}
		StringBuffer sb = new StringBuffer();
		// CONTENT is read in chunks of 2000 bytes or chars until the stream ends, so a value of
		// any length is read completely.
		int bufSize = 2000;
		if (is == null && ir == null) {
			if (this.get_OriginDatabase() != null) {
				setCONTENT(null);
			} else {
				setCONTENT(null);
			}
		} else {
			int n = 0;
			try {
				if (useBinaryStreamForLongvarchar) {
					byte[] bbuf = new byte[bufSize];
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					while (-1 != (n = is.read(bbuf))) {
						bos.write(bbuf, 0, n);
					}
					// ByteArrayOutputStream.toString decodes the bytes with the platform default
					// charset.
					sb.append(bos.toString());
				} else {
					char[] cbuf = new char[bufSize];
					while (-1 != (n = ir.read(cbuf))) {
						sb.append(cbuf, 0, n);
					}
				}
			} catch (Exception e) {
				throw new DataObjectException("IO error processing input stream for column " + "CONTENT" + ": ", e);
			}
			// Close failures are ignored because the content has already been read.
			try {
				if (is != null) {
					is.close();
				}
				if (ir != null) {
					ir.close();
				}
			} catch (Exception e) {
			}
			is = null;
			ir = null;
			setCONTENT(sb.toString());
		}
		oid_setFODOCUMENTREF(rs.getBigDecimal("FODOCUMENTREF"));
		setPersistent(true);
		// The values just read are marked clean before syncStructs so they do not count as unsaved
		// changes.
		markClean();
		syncStructs(false);
		autoSaveAllowed = true;
	}

	private static void initColumnsNameString(Boolean para) {
		if (para == null) {
			columnsNameString = tableName + ".*";
		} else {
			columnsNameString = "";
			String tName;
			if (para) {
				tName = "@T@_" + tableName + "_@@.";
			} else {
				tName = "@F@_" + tableName + "_@@.";
			}

			String oidStr = get_OIdColumnName();
			String verStr = get_versionColumnName();

			columnsNameString = columnsNameString + tName + oidStr + ", ";

			if (versioning) {
				columnsNameString = columnsNameString + tName + verStr + ", ";
			}

			columnsNameString = columnsNameString + tName + "NAME" + ", ";
			columnsNameString = columnsNameString + tName + "CONTENT" + ", ";
			columnsNameString = columnsNameString + tName + "FODOCUMENTREF" + ", ";

			if (versioning) {
				columnsNameString = columnsNameString + tName + verStr;
			} else {
				columnsNameString = columnsNameString.substring(0, columnsNameString.length() - 2);
			}
		}
	}

	/**
	 * Set when the delete statement is built; insert, update, locking and checkLoad(true) refuse
	 * to proceed afterwards until undo or unDelete clears it.
	 */
	private boolean isDeletedFromDatabase = false;

	/**
	 * Builds the insert for NAME, CONTENT, FODOCUMENTREF and the version, adding the OId column
	 * when the identity type is 1: five placeholders then, four otherwise. Type 2 prepares the
	 * statement through ExtendedDBConnection with an extra true argument. The version written is
	 * get_NewVersion.
	 */
	public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
		if (this.isDeletedFromDatabase) {
			throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
		}
		PreparedStatement stmt = null;
		// identity type 1: OId column is written explicitly
		String stmtStr = "insert into " + tableName + " ( NAME, CONTENT, FODOCUMENTREF " + (objectIdentityType() == 1 ? ", " + get_OIdColumnName() : " ") + ", " + get_versionColumnName() + " )";
		if (objectIdentityType() == 1) {
			stmtStr = stmtStr + " values ( ?, ?, ?, ?, ?)";
		} else {
			stmtStr = stmtStr + " values ( ?, ?, ?, ?)";
		}
		if (objectIdentityType() == 2) {
			stmt = ((ExtendedDBConnection) conn).prepareStatement(stmtStr, true);
		} else {
			stmt = conn.prepareStatement(stmtStr);
		}

		// The one-element array carries the next parameter index, starting at 1, across the
		// setPrepStmtParam calls.
		int[] param = new int[1];
		param[0] = 1;

		try {
			setPrepStmtParam_String(stmt, param, getNAME());
			setPrepStmtParam_String(stmt, param, getCONTENT());
			// A referenced object held in memory supplies its current OId, so the foreign key is
			// taken from that object at the time the statement is built.
			if (null != valueOfFODOCUMENTREF) {
				this.oid_setFODOCUMENTREF(valueOfFODOCUMENTREF.get_OId().toBigDecimal());
			}
			setPrepStmtParam_BigDecimal(stmt, param, oid_getFODOCUMENTREF());

			if (objectIdentityType() == 1) {
				setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
			}
			setPrepStmtParam_int(stmt, param, get_NewVersion());
		} catch (Exception e) {
			throw new SQLException("Data Object error: " + e.getMessage());
		}

		// Counted when the statement is built, not when it runs.
		statistics.incrementInsertNum();

		return stmt;
	}

	// lockDO It is false by default
	private boolean _lockDO = false;

	/**
	 * Decides whether executeLockingStatement does any work on later lock requests.
	 */
	public void doCheck(boolean value) {
		_lockDO = value;
	}

	/**
	 * Asks the transaction to lock this object without a version increase; _lockDO is forced true
	 * for the call, which lets executeLockingStatement proceed if it is invoked then, and is
	 * restored afterwards.
	 */
	public void doLock() throws SQLException {
		if (null != transaction) {
			// lock without incrementing the version
			incrementVersionToo = false;
			boolean _ol = _lockDO;
			_lockDO = true;
			transaction.lockDO(this);
			_lockDO = _ol;
		}
	}

	private boolean incrementVersionToo = true;

	/**
	 * Like doLock, but it first loads a writable copy, marks the object changed and asks for a
	 * version increase.
	 */
	public void doTouch() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		if (null != transaction) {
			// If not loaded object have to be loaded
			checkLoad(true);
			markNewValue();
			incrementVersionToo = true;
			boolean _ol = _lockDO;
			_lockDO = true;
			transaction.lockDO(this);
			_lockDO = _ol;
		}
	}

	/**
	 * Runs UPDATE FODOCUMENTPARAM SET version = ? WHERE oid = ? AND version = ? against the
	 * current version. Example: at version 5 with incrementVersionToo it writes 6, matches 5 and
	 * then sets this object to 6; without the increment it writes 5 where the version is 5.
	 */
	public void executeLockingStatement(DBConnection conn) throws SQLException {
		if (!_lockDO) {
			return;
		}
		StringBuffer updateStmt = new StringBuffer();
		PreparedStatement stmt = null;

		if (isDeletedFromDatabase) {
			throw new SQLException(tableName + " (" + get_OId() + ") is already deleted, " + "cannot lock it.");
		}

		int[] param = new int[1];
		param[0] = 1;

		try {
			updateStmt.append("Update " + tableName + " set ");

			updateStmt.append(get_versionColumnName() + " = ? ");

			updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
			stmt = conn.prepareStatement(updateStmt.toString());

			setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
			setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
			setPrepStmtParam_int(stmt, param, get_Version());
			if (null != stmt) {
				conn.executeUpdate(stmt, "execute update");
				if (incrementVersionToo) {
					set_Version(get_Version() + 1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException("Data Object error: " + e.getMessage());
		}
	}

	/**
	 * Builds an optimistic update: the version column is always set, each changed column is added,
	 * and the WHERE clause matches the OId and the previous version. The copy's version is raised
	 * first, so get_Version gives the new value and get_Version() - 1 the old one. Example:
	 * version 5 becomes SET version = 6 WHERE version = 5. Each changed flag is cleared as its
	 * value is bound.
	 */
	public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
		StringBuffer updateStmt = new StringBuffer();
		if (this.isDeletedFromDatabase) {
			throw new SQLException("Object " + get_OId() + " is already deleted");
		}
		data.set_Version(get_Version() + 1);

		int[] param = new int[1];
		param[0] = 1;
		PreparedStatement stmt = null;
		try {
			updateStmt.append("Update " + tableName + " set ");
			updateStmt.append(get_versionColumnName() + " = ? ");

			if (changedNAME) {
				updateStmt.append(", " + "NAME" + " = ? ");
			}
			if (changedCONTENT) {
				updateStmt.append(", " + "CONTENT" + " = ? ");
			}
			if (changedFODOCUMENTREF) {
				updateStmt.append(", " + "FODOCUMENTREF" + " = ? ");
			}
			updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");

			stmt = conn.prepareStatement(updateStmt.toString());

			setPrepStmtParam_int(stmt, param, get_Version());
			if (changedNAME) {
				setPrepStmtParam_String(stmt, param, getNAME());
				changedNAME = false;
			}
			if (changedCONTENT) {
				setPrepStmtParam_String(stmt, param, getCONTENT());
				changedCONTENT = false;
			}
			if (changedFODOCUMENTREF) {
				if (null != valueOfFODOCUMENTREF) {
					this.oid_setFODOCUMENTREF(valueOfFODOCUMENTREF.get_OId().toBigDecimal());
				}
				setPrepStmtParam_BigDecimal(stmt, param, oid_getFODOCUMENTREF());
				changedFODOCUMENTREF = false;
			}
			setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
			setPrepStmtParam_int(stmt, param, get_Version() - 1);

		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException("Data Object error: " + e.getMessage());
		}

		statistics.incrementUpdateNum();

		return stmt;
	}

	/**
	 * With delete version checking configured, the row must still carry this object's version;
	 * otherwise only the OId is matched. isDeletedFromDatabase is set as soon as the statement is
	 * built.
	 */
	public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {

		String sql = "";
		if (isDeleteCheckVersion()) {
			sql = ("delete from " + tableName + " where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
		} else {
			sql = ("delete from " + tableName + " where " + get_OIdColumnName() + " = ?");
		}

		PreparedStatement stmt = conn.prepareStatement(sql);
		stmt.setBigDecimal(1, this.get_OId().toBigDecimal());

		if (isDeleteCheckVersion()) {
			stmt.setInt(2, this.get_Version());
		}

		statistics.incrementDeleteNum();
		this.isDeletedFromDatabase = true;
		return stmt;
	}

	public String toString() {
		return toString(1);
	}

	/**
	 * Each line is prefixed with indentCount copies of ". ", so 2 gives ". . ". Column values and
	 * the superclass text are added only when loaded, and an unset OId shows as virgin.
	 */
	public String toString(int indentCount) {
		String indent = "";
		for (int i = 0; i < indentCount; i++) {
			indent = indent + ". ";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(indent + "FoDocumentParamDO:");
		ObjectId oid = this.get_OId();
		String id = "virgin";
		if (null != oid) {
			id = oid.toString();
		}
		sb.append(" OID=" + id + ",VERSION=" + get_Version());
		if (this.isLoaded()) {
			sb.append("\n" + indent + "NAME=" + this.get_DataStruct().getNAME());
			sb.append("\n" + indent + "CONTENT=" + this.get_DataStruct().getCONTENT());
			sb.append("\n" + indent + "FODOCUMENTREF=" + this.get_DataStruct().getFODOCUMENTREF());
			sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
		}
		return sb.toString();
	}

	// To be overriden
	protected void okToCommit() throws RefAssertionException {
	}

	// To be overriden
	protected void okToDelete() throws RefAssertionException {
	}

	// Save/Update
	public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		commit(null);
	}

	/**
	 * Refused for a read-only table. Uses dbt, else the bound transaction, else a new transaction
	 * on the origin database that it commits and releases itself; a dbt different from the bound
	 * transaction is refused.
	 */
	public void commit(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {

		if (getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			throw new AssertionDataObjectException("FoDocumentParamDO's cache is read-only. " + "Therefore, DML opertions are not allowed.");
		}
		try {
			DBTransaction dbtlocal = dbt;
			boolean needToCommit = false;
			if (dbtlocal == null) {
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
					dbtlocal.setDatabaseName(this.get_OriginDatabase());
					needToCommit = true;
				} else {
					dbtlocal = transaction;
				}
			} else if (this.get_transaction() != null && !this.get_transaction().equals(dbt)) {
				throw new DatabaseManagerException("DO doesn't belong this transaction.");
			}
			try {
				modifyDO(dbtlocal, false);
				if (needToCommit) {
					dbtlocal.commit();
				}
			} finally {
				if (needToCommit) {
					dbtlocal.release();
				}
			}
		} catch (DataObjectException e) {
			modifyDO(dbt, false);
		}
	}

	public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		save(get_transaction(), true);
	}

	public void save(boolean references) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		save(get_transaction(), references);
	}

	public void save(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		save(dbt, true);
	}

	/**
	 * Same transaction choice as commit; references decides whether modifyDO saves a dirty
	 * referenced FoDocumentDO first.
	 */
	public void save(DBTransaction dbt, boolean references) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {

		if (getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			throw new AssertionDataObjectException("FoDocumentParamDO's cache is read-only. " + "Therefore, DML opertions are not allowed.");
		}
		try {
			DBTransaction dbtlocal = dbt;
			boolean needToCommit = false;
			if (dbtlocal == null) {
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
					dbtlocal.setDatabaseName(this.get_OriginDatabase());
					needToCommit = true;
				} else {
					dbtlocal = transaction;
				}
			} else if (this.get_transaction() != null && !this.get_transaction().equals(dbt)) {
				throw new DatabaseManagerException("DO doesn't belong this transaction.");
			}
			try {
				modifyDO(dbtlocal, false, references);
				if (needToCommit) {
					dbtlocal.commit();
				}
			} finally {
				if (needToCommit) {
					dbtlocal.release();
				}
			}
		} catch (DataObjectException e) {
			modifyDO(dbt, false);
		}
	}

	// Delete
	public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		delete(get_transaction(), true);
	}

	public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		delete(dbt, true);
	}

	public void unDelete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		unDelete(get_transaction());
	}

	/**
	 * rootDO tells whether this call starts the delete; only the root resets the transaction's
	 * deleted-DO list after its delete is queued.
	 */
	public void delete(DBTransaction dbt, boolean rootDO) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		this.isRootDeleteNode = rootDO;

		if (getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			throw new AssertionDataObjectException("FoDocumentParamDO's cache is read-only. " + "Therefore, DML opertions are not allowed.");
		}
		try {
			DBTransaction dbtlocal = dbt;
			boolean needToCommit = false;
			if (dbtlocal == null) {
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
					dbtlocal.setDatabaseName(this.get_OriginDatabase());
					needToCommit = true;
				} else {
					dbtlocal = transaction;
				}
			} else if (this.get_transaction() != null && !this.get_transaction().equals(dbtlocal)) {
				throw new DatabaseManagerException("DO doesn't belong this transaction.");
			}

			try {
				modifyDO(dbtlocal, true);
				if (needToCommit) {
					dbtlocal.commit();
				}
			} finally {
				if (needToCommit) {
					dbtlocal.release();
				}
			}
		} catch (DataObjectException e) {
			modifyDO(dbt, true);
		}
	}

	/**
	 * Clears the deleted flags and marks the object not persistent, so modifyDO queues an insert
	 * that writes the row back. A DataObjectException restores the persistent and deleted flags,
	 * while SQL errors propagate.
	 */
	public void unDelete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {

		if (getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			throw new AssertionDataObjectException("FoDocumentParamDO's cache is read-only. " + "Therefore, DML opertions are not allowed.");
		}
		try {
			DBTransaction dbtlocal = dbt;
			boolean needToCommit = false;
			if (dbtlocal == null) {
				if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
					dbtlocal.setDatabaseName(this.get_OriginDatabase());
					needToCommit = true;
				} else {
					dbtlocal = transaction;
				}
			} else if (this.get_transaction() != null && !this.get_transaction().equals(dbtlocal)) {
				throw new DatabaseManagerException("DO didn't belong this transaction.");
			}
			this.setDeleted(false);
			this.isDeletedFromDatabase = false;
			this.persistent = false;
			modifyDO(dbtlocal, false);
			if (needToCommit) {
				dbtlocal.commit();
				dbtlocal.release();
			}
			this.isDeletedFromDatabase = false;
		} catch (DataObjectException e) {
			this.persistent = true;
			this.setDeleted(true);
		}
	}

	// To be overriden
	protected void okToCommitFODOCUMENTREF(FoDocumentDO member) throws RefAssertionException {
	}

	// To be overriden
	protected void okToDeleteFODOCUMENTREF(FoDocumentDO member) throws RefAssertionException {
	}

	protected void modifyDO(DBTransaction dbt, boolean delete) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		modifyDO(dbt, delete, true);
	}

	/**
	 * Runs the okToDelete or okToCommit hook, then uses dbt, the bound transaction or its own
	 * transaction, which it commits, rolls back on SQLException and releases. A delete registers
	 * the object as deleted and queues dbt.delete. A save with references requires a non-null
	 * FODOCUMENTREF other than itself and saves it first when dirty. The object is queued as an
	 * update when persistent or an insert otherwise, and only when loaded or when virgin auto-save
	 * is configured.
	 */
	protected void modifyDO(DBTransaction dbt, boolean delete, boolean references) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {

		if (delete) {
			okToDelete();
		} else {
			okToCommit();
		}

		boolean ownTransaction = false;
		try {
			if (null == dbt) {
				if (null == get_transaction()) {
					DatabaseManager dbm = DODS.getDatabaseManager();
					dbt = dbm.createTransaction(this.get_OriginDatabase());
					dbt.setDatabaseName(this.get_OriginDatabase());
					ownTransaction = true;
				} else {
					dbt = transaction;
				}
			} else if (this.get_transaction() != null && !this.get_transaction().equals(dbt)) {
				throw new DatabaseManagerException("DO doesn't belong this transaction.");
			}

			if (null == dbt) {
				throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
			} else {
				if (delete) {
					_tr_(dbt).addDeletedDO(this);
				} else if (references) {
					//
					// Cascading save. Try to save first the main reference
					//
					FoDocumentDO FODOCUMENTREF_DO = this.getFODOCUMENTREF();
					if (null == FODOCUMENTREF_DO || this.equals(FODOCUMENTREF_DO)) {
						throw new RefAssertionException("Cannot commit FoDocumentParamDO" + " ( " + toString() + " ) because FODOCUMENTREF is not allowed to be null.");
					} else if (FODOCUMENTREF_DO.isDirty()) {
						boolean tmpDirty = true;
						if (this.isDirty()) {
							// keep this DO clean while the referenced DO is
							// saved, so it is not committed twice
							this.markClean();
							tmpDirty = false;
						}

						// Hook for validation
						okToCommitFODOCUMENTREF(FODOCUMENTREF_DO);

						if (!getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
							FODOCUMENTREF_DO.save(dbt);
							if (!tmpDirty) {
								// mark this DO dirty again
								this.markNewValue();
							}
						}
					}
				}

				if (delete) {
					dbt.delete(this);
					this.setDeleted(true);
					if (this.isRootDeleteNode) {
						_tr_(dbt).resetDeletedDOs();
					}
				} else {
					if (this.isLoaded() || this.isAutoSaveCreateVirgin()) {
						if (this.isPersistent()) {
							dbt.update(this);
						} else {
							dbt.insert(this);
						}
					}
				}
			}
			if (ownTransaction) {
				dbt.commit();
			}
		} catch (SQLException sqle) {
			// On SQLException only an own transaction is rolled back; a rollback failure is put in
			// front of the message, and the error is rethrown as a new SQLException.
			StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
			message.append(sqle.getMessage());
			if (ownTransaction) {
				try {
					dbt.rollback();
				} catch (SQLException sqle2) {
					message.insert(0, "\n");
					message.insert(0, sqle2.getMessage());
					message.insert(0, "Rollback failed: ");
				}
			}
			throw new SQLException(message.toString());
		} finally {
			if (ownTransaction) {
				dbt.release();
			}
		}
	}

	/**
	 * Sets all three per-column flags together; getUpdateStatement includes exactly the columns
	 * whose flag is true.
	 */
	private void changedFlags_set(boolean value) {

		changedNAME = value;
		changedCONTENT = value;
		changedFODOCUMENTREF = value;
	}
}
